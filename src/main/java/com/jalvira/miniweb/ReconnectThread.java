package com.jalvira.miniweb;

import util.helper;

/**
 * Started when the switch is turned off while a connection is still starting or stopping: waits
 * until that is over, then frees the switch for the next turn.
 */
class ReconnectThread extends Thread {
    final VpnToggleListener listener;

    ReconnectThread(VpnToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        for (int i = 0; i < 20; i++) {
            synchronized (helper.stateLock) {
                if (!helper.stateConnected && !helper.stateConnecting) {
                    break;
                }
            }
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                break;
            }
        }
        synchronized (helper.stateLock) {
            helper.stateStopping = false;
        }
    }
}

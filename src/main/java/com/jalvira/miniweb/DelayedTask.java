package com.jalvira.miniweb;

import util.helper;

/** Scheduled by VpnAppGuard when the app's signature does not match: stops the VPN and the screen. */
class DelayedTask implements Runnable {
    @Override
    public void run() {
        helper.startDisconnect();
        if (helper.mainActivity != null) {
            helper.mainActivity.finish();
        }
    }
}

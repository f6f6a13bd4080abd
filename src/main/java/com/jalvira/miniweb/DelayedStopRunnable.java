package com.jalvira.miniweb;

import util.helper;

class DelayedStopRunnable implements Runnable {
    final VpnToggleListener toggleListener;

    DelayedStopRunnable(VpnToggleListener listener) {
        toggleListener = listener;
    }

    @Override
    public void run() {
        helper.logMessage(helper.protect("047209198205189199204210209210204202126126126198191204194202195208144"));
        boolean isIdle;
        synchronized (helper.stateLock) {
            isIdle = helper.stateIdle;
        }
        helper.logMessage(helper.protect("047209198205189199204210209210204202126126126198191204194202195208144") + isIdle);
        if (isIdle) {
            helper.postMessage(helper.protect("080242261268261257275265270263192242261275271277274259261275206192240268261257275261192279257265276192262261279192275261259271270260275"));
            helper.startDisconnect();
        }
    }
}

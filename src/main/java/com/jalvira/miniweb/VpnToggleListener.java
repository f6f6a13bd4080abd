package com.jalvira.miniweb;

import android.os.Handler;
import android.widget.CompoundButton;

import util.helper;

class VpnToggleListener implements CompoundButton.OnCheckedChangeListener {
    final MainActivity mainActivity;

    VpnToggleListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            helper.logMessage(helper.protect("128376323360357355363357356301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301301"));
            this.mainActivity.connect();
        } else {
            boolean mustWait = false;
            synchronized (helper.waitLock) {
                helper.serviceActive = true;
                helper.waitLock.notify();
            }
            synchronized (helper.stateLock) {
                if (helper.stateIdle) {
                    return;
                }
            }
            helper.logMessage(helper.protect("132385350343310332369366364372366365310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310310"));
            synchronized (helper.stateLock) {
                if (helper.stateStopping) {
                    return;
                }
            }
            synchronized (helper.stateLock) {
                helper.stopRequested = true;
            }
            synchronized (helper.stateLock) {
                if (helper.stateConnected || helper.stateConnecting) {
                    helper.isLocked = false;
                    helper.stateStopping = true;
                    try {
                        new Handler().postDelayed(new DelayedStopRunnable(this), 3000);
                    } catch (Exception e) {
                    }
                    helper.showStatus(helper.protect("038144181191175187186186177175192181186179122122122"));
                    mustWait = true;
                }
            }
            if (mustWait) {
                new ReconnectThread(this).start();
            }
        }
    }
}

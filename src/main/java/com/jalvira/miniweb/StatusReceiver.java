package com.jalvira.miniweb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import util.helper;

/** The VPN's stop broadcast (helper.sendStopBroadcast): the main screen shows the stopped state. */
class StatusReceiver extends BroadcastReceiver {
    final MainActivity mainActivity;

    StatusReceiver(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        helper.stateConnected = false;
        if (MainActivity.toggleSwitch != null) {
            MainActivity.toggleSwitch.setChecked(false);
        }
        mainActivity.updateBalance();
    }
}

package com.jalvira.miniweb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import util.helper;

/** Screen and network state: the tunnel is paused while the screen is off. */
public class DeviceStateReceiver extends BroadcastReceiver {
    public static boolean paused;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            paused = true;
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            paused = false;
        } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
            helper.networkAvailable = helper.isNetworkAvailable();
        }
        helper.pausedFlag = paused;
    }
}

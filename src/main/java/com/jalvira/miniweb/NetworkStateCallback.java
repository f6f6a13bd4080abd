package com.jalvira.miniweb;

import android.net.ConnectivityManager;
import android.net.Network;

import util.helper;

/** Keeps helper.networkAvailable in step with the system's default network. */
public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public void onAvailable(Network network) {
        helper.networkAvailable = true;
        helper.waitingForNetwork = false;
    }

    @Override
    public void onLost(Network network) {
        helper.networkAvailable = false;
        helper.waitingForNetwork = true;
    }
}

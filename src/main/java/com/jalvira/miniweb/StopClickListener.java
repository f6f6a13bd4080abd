package com.jalvira.miniweb;

import android.view.View;

import util.helper;

/** The unlock button: stops the VPN. */
class StopClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    StopClickListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View view) {
        helper.startDisconnect();
    }
}

package com.jalvira.miniweb;

import android.view.View;

/** The connect image: flips the switch, whose listener connects or stops the VPN. */
class ConnectClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    ConnectClickListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.toggleSwitch.setChecked(!MainActivity.toggleSwitch.isChecked());
    }
}

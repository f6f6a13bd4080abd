package com.jalvira.miniweb;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

/** The chat button: asks for the location permission; once granted, the request screen opens. */
class ConnectClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    ConnectClickListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityCompat.requestPermissions(mainActivity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, 111);
    }
}

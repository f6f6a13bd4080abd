package com.jalvira.miniweb;

import android.content.Intent;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import util.helper;

/** The location settings check: when location is on, opens the request screen that uses it. */
class LocationSuccessListener implements OnCompleteListener<LocationSettingsResponse> {
    final MainActivity mainActivity;

    LocationSuccessListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onComplete(Task<LocationSettingsResponse> task) {
        if (task.isSuccessful()) {
            mainActivity.startActivity(new Intent(mainActivity, ScrollingActivity.class));
        } else {
            helper.postMessage(task.getException().getMessage());
        }
    }
}

package com.jalvira.miniweb.reseller;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/** "Yes" on the storage permission's explanation: asks for the permission again. */
class PermissionRationaleListener implements DialogInterface.OnClickListener {
    final Main2Activity activity;

    PermissionRationaleListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }
}

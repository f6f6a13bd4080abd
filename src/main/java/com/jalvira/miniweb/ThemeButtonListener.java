package com.jalvira.miniweb;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/** The theme picker's pick button: chooses a background image from the gallery. */
class ThemeButtonListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final AlertDialog alert;

    ThemeButtonListener(MainActivity activity, AlertDialog alert) {
        this.mainActivity = activity;
        this.alert = alert;
    }

    @Override
    public void onClick(View view) {
        alert.dismiss();
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mainActivity.startActivityForResult(pick, mainActivity.pickFileRequest);
    }
}

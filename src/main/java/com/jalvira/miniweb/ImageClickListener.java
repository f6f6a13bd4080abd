package com.jalvira.miniweb;

import android.view.View;

/** The background image: opens the theme picker. */
class ImageClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    ImageClickListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View view) {
        mainActivity.showThemePicker();
    }
}

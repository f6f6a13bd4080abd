package com.jalvira.miniweb;

import android.view.View;

/** The theme picker's download button: fetches the app's files again in the background. */
class DownloadButtonListener implements View.OnClickListener {
    final MainActivity mainActivity;

    DownloadButtonListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View view) {
        mainActivity.runBackgroundTask();
    }
}

package com.jalvira.miniweb;

import android.os.AsyncTask;

import java.io.File;

import util.helper;

/** Copies the app's server map out of its assets again, then refreshes the screen. */
class BackgroundTask extends AsyncTask<String, Void, Void> {
    final MainActivity mainActivity;

    BackgroundTask(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    protected Void doInBackground(String... unused) {
        new File(mainActivity.getFilesDir(), helper.assetFileName).delete();
        helper.copyAssetToFiles(mainActivity);
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        mainActivity.updateBalance();
    }
}

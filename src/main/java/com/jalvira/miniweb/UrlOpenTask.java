/*
 * Opens one fixed web address through an ACTION_VIEW intent, started from an AsyncTask that holds
 * the MainActivity passed in.
 */
package com.jalvira.miniweb;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import util.helper;

class UrlOpenTask extends AsyncTask {
    final MainActivity activity;

    UrlOpenTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object args[]) {
        try {
            String urlToOpen = helper.protect("054213225225221167156156225226219219210217212226223226155208220218156225213210218210");
            Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToOpen));
            // If no app can show the address, the exception is swallowed, nothing is opened, and
            // the task ends with null.
            activity.startActivity(openUrlIntent);
        } catch (Exception ignored) { }
        return null;
    }
}

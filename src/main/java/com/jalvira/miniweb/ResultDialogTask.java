package com.jalvira.miniweb;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;

import util.helper;

/** After a profile is chosen: logs its parts and shows them in a dialog. */
class ResultDialogTask extends AsyncTask<Void, Void, String> {
    final MainActivity mainActivity;
    final Context context;
    final String profileId, profileType, credential, licenseType;

    ResultDialogTask(MainActivity activity, Context context, String profileId, String profileType,
            String credential, String licenseType) {
        this.mainActivity = activity;
        this.context = context;
        this.profileId = profileId;
        this.profileType = profileType;
        this.credential = credential;
        this.licenseType = licenseType;
    }

    @Override
    protected String doInBackground(Void... unused) {
        String result = profileId + " " + profileType + " " + licenseType;
        helper.log(result);
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        new AlertDialog.Builder(context).setMessage(result).setPositiveButton(android.R.string.ok, null).show();
    }
}

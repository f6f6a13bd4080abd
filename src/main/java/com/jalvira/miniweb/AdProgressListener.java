package com.jalvira.miniweb;

import android.app.ProgressDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/** Shows the interstitial once it loads; the progress dialog goes when the ad loads or fails. */
class AdProgressListener extends AdListener {
    final MainActivity mainActivity;
    final ProgressDialog progressDialog;
    final InterstitialAd interstitialAd;

    AdProgressListener(MainActivity activity, ProgressDialog dialog, InterstitialAd ad) {
        this.mainActivity = activity;
        this.progressDialog = dialog;
        this.interstitialAd = ad;
    }

    @Override
    public void onAdLoaded() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        interstitialAd.show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}

package com.jalvira.miniweb;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import util.helper;

/** The ads service is ready. */
class MobileAdsInitListener implements OnInitializationCompleteListener {
    final MainActivity mainActivity;

    MobileAdsInitListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        helper.logMessage("" + status);
    }
}

package com.jalvira.miniweb;

import android.view.View;

/** The time-left button: more time comes from a rewarded ad. */
class StartClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    StartClickListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View view) {
        mainActivity.loadRewardedAd();
    }
}

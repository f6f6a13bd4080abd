package com.jalvira.miniweb;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import util.helper;

/** Keeps the rewarded ad when one loads; otherwise says why none came. */
class RewardLoadCallback extends RewardedInterstitialAdLoadCallback {
    final MainActivity mainActivity;

    RewardLoadCallback(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd ad) {
        mainActivity.rewardedAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        mainActivity.rewardedAd = null;
        helper.postMessage(error.getMessage());
    }
}

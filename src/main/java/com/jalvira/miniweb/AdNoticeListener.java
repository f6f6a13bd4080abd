package com.jalvira.miniweb;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/** Shows the interstitial once it loads and wakes whoever waits on the lock when it closes. */
class AdNoticeListener extends AdListener {
    final MainActivity mainActivity;
    final Object lock;
    final InterstitialAd interstitialAd;

    AdNoticeListener(MainActivity activity, Object lock, InterstitialAd ad) {
        this.mainActivity = activity;
        this.lock = lock;
        this.interstitialAd = ad;
    }

    @Override
    public void onAdLoaded() {
        interstitialAd.show();
    }

    @Override
    public void onAdClosed() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}

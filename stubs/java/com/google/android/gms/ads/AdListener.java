/* Stand-in for Google Mobile Ads (stubs/): an ad service is not rebuilt. It loads no ad and grants no reward. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}

/* Stand-in for Google Mobile Ads (stubs/): an ad service is not rebuilt. It loads no ad and grants no reward. */
package com.google.android.gms.ads;

import android.content.Context;

/** Never loaded: loadAd answers "no fill" to the listener, and show() shows nothing. */
public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}

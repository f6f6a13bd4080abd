/*
 * Reacts to interstitial ad events for MainActivity through state shared in helper. Closing an ad
 * sets helper.adClosed and, when helper.restartPending (read under helper.stateLock) is true,
 * unregisters the activity's status receiver and relaunches the app's own launch intent. A loaded
 * ad is shown only once helper.adClosed is true, after helper.saveTimestamp runs.
 */
package com.jalvira.miniweb;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import util.helper;

class InterstitialListener extends AdListener {
	final InterstitialAd interstitialAd;
	final MainActivity mainAty;

	InterstitialListener(MainActivity mainAty,
			InterstitialAd interstitialAdinterstitialAd) {
		this.mainAty = mainAty;
		this.interstitialAd = interstitialAdinterstitialAd;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		helper.adClosed = true;
		boolean mw = false;
		// The flag is copied out under helper.stateLock so the relaunch decision uses one
		// consistent read while the lock is not held during startActivity.
		synchronized (helper.stateLock)
			{mw = helper.restartPending;}
		if (mw) {
			Intent startApp1 = helper.appContext.getPackageManager()
					.getLaunchIntentForPackage(helper.appContext.getPackageName());
			// FLAG_ACTIVITY_CLEAR_TOP makes Android finish the activities above an existing launch
			// activity in the task instead of stacking a new copy.
			startApp1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			mainAty.unregisterStatusReceiver();
			helper.mainActivity.startActivity(startApp1);
		}
	}

	@Override
	public void onAdLoaded() {
		if (helper.adClosed) {
			helper.saveTimestamp();
			interstitialAd.show();
		}
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
	}
}

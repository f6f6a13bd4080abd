package com.jalvira.miniweb;

import android.content.DialogInterface;

/** "OK" on the low-balance dialog: balance is added by watching a rewarded ad. */
class LowBalanceOkListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    LowBalanceOkListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        mainActivity.loadRewardedAd();
    }
}

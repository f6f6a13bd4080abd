package com.jalvira.miniweb.reseller;

import com.jalvira.miniweb.ResellerPage;

/** Tries the reseller page's start again, on the screen that scheduled it. */
class RetryTask implements Runnable {
    @Override
    public void run() {
        if (ResellerPage.activity instanceof Main2Activity) {
            ((Main2Activity) ResellerPage.activity).loadStartPage();
        }
    }
}

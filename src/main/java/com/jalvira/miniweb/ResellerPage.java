package com.jalvira.miniweb;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import util.helper;

/** The reseller page: the screen that shows it, its WebView and the app's context. */
public class ResellerPage {
    public static WebView webView;
    public static Activity activity;
    public static Context context;

    /** Whether the SIM's country is one that the reseller page serves. */
    public static boolean matchesCountryCode() {
        return helper.isSpecialCarrier();
    }
}

/* Stand-in for Google Mobile Ads (stubs/): an ad service is not rebuilt. It loads no ad and grants no reward. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

/* Stand-in for Google Mobile Ads (stubs/): an ad service is not rebuilt. It loads no ad and grants no reward. */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

// Stand-in for Google Mobile Ads (an outside ad service, not rebuilt): the switch a test sets so that
// every ad load of the stand-in network fails ("no fill") instead of succeeding.
package com.google.android.gms.ads;

public final class MobileAdsTestSwitch {
    /** When true, every load reports onAdFailedToLoad with a "no fill" error. */
    public static volatile boolean failLoads = false;

    /** How many full-screen ads (interstitial and app-open) the stand-in has shown. */
    public static volatile int fullScreenShown = 0;

    /** How many banner / native loads the stand-in has served. */
    public static volatile int viewLoads = 0;

    private MobileAdsTestSwitch() {
    }

    static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", MobileAds.ERROR_DOMAIN);
    }

    public static void reset() {
        failLoads = false;
        fullScreenShown = 0;
        viewLoads = 0;
    }
}

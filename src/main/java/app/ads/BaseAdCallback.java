/*
 * Base callback type that fixes the ad callback's result type to an SDK interstitial ad.
 */
package app.ads;

import ads.cache.AdCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class BaseAdCallback implements AdCallback<InterstitialAd> {
}

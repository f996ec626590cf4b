package app.appopen;

import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.cache.AdCallback;

/**
 * Load callback of the app-open manager (the twin of {@code app.ads.BaseAdCallback} for interstitials).
 */
public abstract class AdResultHolderBase implements AdCallback<AppOpenAd> {
}

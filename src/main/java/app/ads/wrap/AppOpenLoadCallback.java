/*
 * Adapts app-open load outcomes for the listener AdManager passes in. On success the listener gets
 * a new AdResult wrapping a fresh AdResponseInfo; on failure it gets the same AdLoadError. A null
 * listener receives neither.
 */
package app.ads.wrap;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.appopen.AdResultHolderBase;

import ads.cache.AdCallback;

import ads.cache.AdLoadError;

public final class AppOpenLoadCallback extends AdResultHolderBase {

    public final AdManager owner;
    public final AdCallback listener;

    public AppOpenLoadCallback(AdManager owner, AdCallback listener) {

        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(ads.result.AdResult result) {
        // A value that is not an AppOpenAd throws ClassCastException before the listener is told.
        final AppOpenAd ad = (AppOpenAd) result.value;
        final AdResponseInfo ret = new AdResponseInfo();
        final AdResult res = new AdResult(ret);
        // Throws NullPointerException here when owner is null, before the listener is reached.
        this.owner.getClass();

        if (this.listener != null) {
            this.listener.onAdLoaded(res);
        }
    }

    @Override
    public final void onAdFailed(AdLoadError error) {
        if (this.listener != null) {
            this.listener.onAdFailed(error);
        }
    }
}

/*
 * Relays interstitial show events to an optional AdCallback delegate; the AdCallback base is
 * constructed with 3. AdManager.show creates one of these for each show request. Each event is
 * forwarded only when delegate is non-null, so with no delegate every method returns without
 * effect.
 */
package app.ads.wrap;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.cache.AdLoadError;

import app.startup.AdCallback;


public final class InterstitialForwarder extends AdCallback {

    public final AdCallback delegate;

    public InterstitialForwarder() {
        super(3);
        this.delegate = null;
    }

    @Override
    public final void onAdReady(@NonNull ads.result.AdResult result) {
        if (this.delegate != null) {
            final InterstitialAd ad = (InterstitialAd) result.value;
            final AdResponseInfo ret = new AdResponseInfo();
            final app.ads.wrap.AdResult res = new app.ads.wrap.AdResult(ret);
            this.delegate.onAdReady(res);
        }
    }

    @Override
    public final void onAdComplete(boolean shown) {
        if (this.delegate != null) {
            this.delegate.onAdComplete(shown);
        }
    }

    @Override
    public final void onAdError(AdLoadError error) {
        if (this.delegate != null) {
            this.delegate.onAdError(error);
        }
    }

    @Override
    public final void onAdShowed() {
        if (this.delegate != null) {
            this.delegate.onAdShowed();
        }
    }

    @Override
    public final void onAdClicked() {
        if (this.delegate != null) {
            this.delegate.onAdClicked();
        }
    }

    @Override
    public final void onAdImpression() {
        if (this.delegate != null) {
            this.delegate.onAdImpression();
        }
    }

    @Override
    public final void onAdDismissed() {
        if (this.delegate != null) {
            this.delegate.onAdDismissed();
        }
    }
}

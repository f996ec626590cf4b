package app.ads.wrap;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.cache.AdLoadError;

import display.ShowCallback;

import holder.ValueHolder;

import meta.Annotations;

public final class InterstitialForwarder extends ShowCallback {

    public final ShowCallback delegate;

    public InterstitialForwarder() {
        super(3);
        this.delegate = null;
    }

    @Override
    public final void onResult(@NonNull ValueHolder result) {
        if (this.delegate != null) {
            final InterstitialAd ad = (InterstitialAd) result.value;
            final Annotations ret = new Annotations();
            final AdResult res = new AdResult(ret);
            this.delegate.onResult(res);
        }
    }

    @Override
    public final void onFinished(boolean isLast) {
        if (this.delegate != null) {
            this.delegate.onFinished(isLast);
        }
    }

    @Override
    public final void onFailed(AdLoadError error) {
        if (this.delegate != null) {
            this.delegate.onFailed(error);
        }
    }

    @Override
    public final void onShown() {
        if (this.delegate != null) {
            this.delegate.onShown();
        }
    }

    @Override
    public final void onClicked() {
        if (this.delegate != null) {
            this.delegate.onClicked();
        }
    }

    @Override
    public final void onImpression() {
        if (this.delegate != null) {
            this.delegate.onImpression();
        }
    }

    @Override
    public final void onDismissed() {
        if (this.delegate != null) {
            this.delegate.onDismissed();
        }
    }
}

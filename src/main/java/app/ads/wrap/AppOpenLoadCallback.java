package app.ads.wrap;

import com.google.android.gms.ads.appopen.AppOpenAd;

import appopen.BaseAppOpenCallback;

import cache.AdCallback;

import holder.ValueHolder;

import meta.Annotations;

import app.util.Analytics;

public final class AppOpenLoadCallback extends BaseAppOpenCallback {

    public final AdManager owner;
    public final AdCallback listener;

    public AppOpenLoadCallback(AdManager owner, AdCallback listener) {

        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onLoaded(ValueHolder result) {
        final AppOpenAd ad = (AppOpenAd) result.value;
        final Annotations ret = new Annotations();
        final AdResult res = new AdResult(ret);
        this.owner.getClass();

        if (this.listener != null) {
            this.listener.onAdLoaded(res);
        }
    }

    @Override
    public final void onError(Analytics error) {
        if (this.listener != null) {
            this.listener.onAdFailed(error);
        }
    }
}

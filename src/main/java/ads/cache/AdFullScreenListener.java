/*
 * Relays the full-screen lifecycle of one shown ad to an optional AdCallback while keeping
 * AdLoader's shared static state and ad cache in step. Show and impression events only update
 * AdLoader.adShowing or forward to the callback. Dismissal and failure to show follow the same
 * path. If the ad was still available, lastShownTime may be stamped. Then adShowing is cleared,
 * the cached ad is dropped and the request state is set to -1. A fresh load starts if the holder
 * is visible and the context is still alive. The callback is notified last, with onAdComplete
 * reporting true for a dismissal and false for a failure.
 */
package ads.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.startup.AdCallback;

import codec2.ByteTextDecoder;

import ads.consent.AdRequest2;

import java.lang.ref.WeakReference;

/**
 * 广告展示回调
 */
public final class AdFullScreenListener extends FullScreenContentCallback {
    public final AdLoader loader;
    public final AdCallback callback;
    public final DialogEntry holder;
    /**
     * Held weakly so a pending listener does not keep the context alive; every use first checks
     * get() for null.
     */
    public final WeakReference contextRef;

    public AdFullScreenListener(
            AdLoader loader, AdCallback callback,
            DialogEntry holder, WeakReference contextRef) {
        this.loader = loader;
        this.callback = callback;
        this.holder = holder;
        this.contextRef = contextRef;
    }

    @Override
    public final void onAdClicked() {
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

        if (this.callback != null) {
            this.callback.onAdClicked();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

        // Checked before the cache entry is removed below, because hasAvailableAd needs the cached
        // ad, state 1 and no retry due. Only retry limits 0, 1 and 2 stamp lastShownTime, so a
        // limit of 3 leaves the previous time in place.
        if (this.loader.hasAvailableAd((AdRequest2) this.holder.payload)) {
            switch (this.loader.getRetryLimit()) {
                case 0:
                case 1:
                case 2: {
                    AdLoader.lastShownTime = System.currentTimeMillis();
                }
                break;
            }
        }

        // Cleared before any reload or callback runs, so code reacting to the dismissal already
        // sees no ad on screen.
        AdLoader.adShowing = false;
        // 广告消失，删除缓存
        this.loader.removeAdByKey((AdRequest2) this.holder.payload);
        ((AdRequest2) this.holder.payload).setState(-1);
        // 重新加载
        if (this.holder.visible && this.contextRef.get() != null) {
            // Reloads through a new holder built from the same request, using the application
            // context and no listener, so the result only refills the cache.
            this.loader.loadAd(
                    ((Context) this.contextRef.get()).getApplicationContext(),
                    this.loader.createHolder((AdRequest2) this.holder.payload),
                    null
            );
        }

        if (this.callback != null) {
            this.callback.onAdDismissed();
            // A normal dismissal counts as a completed show.
            this.callback.onAdComplete(true);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

        if (this.loader.hasAvailableAd((AdRequest2) this.holder.payload)) {
            switch (this.loader.getRetryLimit()) {
                case 0:
                case 1:
                case 2: {
                    AdLoader.lastShownTime = System.currentTimeMillis();
                }
                break;
            }
        }

        // Same cleanup as dismissal, except the state is set before the cache entry is removed.
        AdLoader.adShowing = false;
        // 播放广告失败，删除缓存
        ((AdRequest2) this.holder.payload).setState(-1);
        this.loader.removeAdByKey((AdRequest2) this.holder.payload);
        // 重新加载
        if (this.holder.visible && this.contextRef.get() != null) {
            this.loader.loadAd(
                    ((Context) this.contextRef.get()).getApplicationContext(),
                    this.loader.createHolder((AdRequest2) this.holder.payload),
                    null
            );
        }

        if (this.callback != null) {
            // A null error reaches the callback as null; otherwise it is wrapped in AdLoadError,
            // and completion is reported as false.
            this.callback.onAdError(error == null ? null : new AdLoadError(error));
            this.callback.onAdComplete(false);
        }
    }

    @Override
    public final void onAdImpression() {
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

        if (this.callback != null) {
            this.callback.onAdImpression();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

        // Set here and cleared only by the dismiss and failure paths above.
        AdLoader.adShowing = true;

        if (this.callback != null) {
            this.callback.onAdShowed();
        }
    }
}

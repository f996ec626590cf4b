/*
 * Receives the outcome of one ad load and applies it to the loader's cache and the request's state
 * before telling an optional listener. On success the ad is cached under the request, the state
 * becomes 1 and the listener gets the ad wrapped in AdResult. On failure the cache entry is
 * removed and the state becomes 2. A new load is then scheduled through scheduleLoad with the same
 * holder, provided the request has an ad id and the context is still alive. The listener is
 * notified last in both paths.
 */
package ads.cache;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

import codec2.ByteTextDecoder;

import ads.result.AdResult;

import ads.consent.AdRequest2;

import java.lang.ref.WeakReference;

/**
 * 广告加载回调
 */
public final class AdLoadRelay extends AdLoadCallback<Object> {
    public final AdLoader loader;
    public final AdLoadHolder holder;
    public final WeakReference contextRef;
    public final AdCallback listener;

    public AdLoadRelay(AdLoader loader, AdLoadHolder holder, WeakReference contextRef,
                       AdCallback listener) {
        this.loader = loader;
        this.holder = holder;
        this.contextRef = contextRef;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(@NonNull Object data) {
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

        // 广告加载完成，更新缓存
        this.loader.putAdByKey((AdRequest2) this.holder.payload, data);
        // 广告加载状态更新
        ((AdRequest2) this.holder.payload).setState(1);

        // Only an empty lastError is replaced, with a value from BaseAdCache.generateId(); a
        // non-empty one is kept across reloads.
        if (((AdRequest2) this.holder.payload).lastError.isEmpty()) {
            ((AdRequest2) this.holder.payload).lastError = BaseAdCache.generateId();
        }

        if (this.listener != null) {
            this.listener.onAdLoaded(new AdResult(data));
        }
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

        // 广告加载失败，删除缓存
        this.loader.removeAdByKey((AdRequest2) this.holder.payload);
        // 广告加载状态更新
        ((AdRequest2) this.holder.payload).setState(2);

        // 广告失败，重试
        if (!TextUtils.isEmpty(((AdRequest2) this.holder.payload).adId) && this.contextRef.get() != null) {
            // The retry reuses this holder and passes no listener, so the current listener hears
            // only about this failure.
            this.loader.scheduleLoad(
                    (Context) this.contextRef.get(),
                    this.holder,
                    (AdRequest2) this.holder.payload,
                    null
            );
        }

        if (this.listener != null) {
            this.listener.onAdFailed(error == null ? null : new AdLoadError(error));
        }
    }
}

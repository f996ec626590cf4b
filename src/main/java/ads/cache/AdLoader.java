/*
 * Cache-backed ad loader that, for each request, returns a cached ad, waits on a load already in
 * progress, or starts a new load. It reads the request's state, where 0 means loading, 1 loaded
 * and 2 failed, with -1 set after a shown ad is dismissed or fails to show. Listeners that arrive
 * while a load runs are chained in pendingCallback. The adShowing and lastShownTime statics are
 * shared by every loader and written by the full-screen listener. Per-request load callbacks live
 * in a map that is accessed only while synchronized on that map.
 */
package ads.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

import app.startup.AdCallback;

import codec2.ByteTextDecoder;

import ads.result.AdResult;

import ads.consent.AdManager;
import ads.consent.AdRequest2;

import java.lang.ref.WeakReference;

public abstract class AdLoader<A,
        LC extends AdLoadHolder, LCB extends ads.cache.AdCallback<A>,
        SCB extends AdCallback, SC extends DialogEntry,
        IC extends AdBase> extends BaseAdCache<A, LC, LCB, IC> {

    /**
     * Static, so it is one flag for all loaders and ad types together.
     */
    public static boolean adShowing;
    public static long lastShownTime;

    /**
     * Holds the listener, or the chain of listeners, waiting on the running load; notifyLoadFailed
     * clears it after delivery.
     */
    public LCB pendingCallback = null;

    /**
     * Keyed by AdRequest2, so lookups rely on that class's equals and hashCode; get, put and
     * remove all lock on the map itself.
     */
    public final ArrayMap<AdRequest2, AdLoadCallback<A>> loadCallbacks = new ArrayMap<>();

    @Nullable
    public final AdLoadCallback<A> getLoadCallback(final AdRequest2 adRequest) {
        synchronized (this.loadCallbacks) {
            return this.loadCallbacks.get(adRequest);
        }
    }

    public final void putLoadCallback(final AdRequest2 adRequest, final AdLoadRelay callback) {
        synchronized (this.loadCallbacks) {
            this.loadCallbacks.put(adRequest, (AdLoadCallback) callback);
        }
    }

    public final AdLoadCallback<A> removeLoadCallback(final AdRequest2 adRequest) {
        synchronized (this.loadCallbacks) {
            return this.loadCallbacks.remove(adRequest);
        }
    }

    /** Parks a callback until the load already running ends; a callback parked before it still gets the result. */
    public final void parkCallback(@Nullable final LCB listener) {
        // With nothing parked the listener is stored as is, and a null listener changes nothing.
        // Otherwise both are wrapped in one callback that calls the older one first. Parking A,
        // then B, then C yields a chain that delivers to A, B and C in that order.
        final LCB parked = pendingCallback;
        if (parked == null || listener == null) {
            if (listener != null) {
                pendingCallback = listener;
            }
            return;
        }
        pendingCallback = (LCB) new ads.cache.AdCallback<A>() {
            @Override
            public void onAdLoaded(AdResult result) {
                parked.onAdLoaded(result);
                listener.onAdLoaded(result);
            }

            @Override
            public void onAdFailed(AdLoadError error) {
                parked.onAdFailed(error);
                listener.onAdFailed(error);
            }
        };
    }

    public final void notifyLoadFailed(@NonNull LoadAdError error) {
        // Clearing after delivery makes each waiting listener hear about a failed load only once.
        if (pendingCallback != null) {
            pendingCallback.onAdFailed(new AdLoadError(error));
        }
        pendingCallback = null;
    }

    /**
     * 是否有可展示的广告
     *
     * @return true - 可展示；false - 不可展示
     */
    public final boolean canShow(AdRequest2 request) {
        // Differs from hasAvailableAd only by also requiring a non-empty ad id.
        if (getAdByKey(request) == null) {
            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
        }
        return !TextUtils.isEmpty(request.adId) && getAdByKey(request) != null
                && request.state == 1 && !request.isRetryDue();
    }

    public boolean hasAvailableAd(AdRequest2 request) {
        // An ad counts as available only when it is cached, the request state is 1 (loaded) and no
        // retry is due.
        return getAdByKey(request) != null && request.state == 1 && !request.isRetryDue();
    }

    public final void loadAd(Context context, AdRequest2 request, @Nullable LCB listener) {
        // The whole check and dispatch runs under the cache lock, so concurrent loadAd calls on
        // one loader are serialized.
        synchronized (this.lock) {
            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

            WeakReference<Context> contextRef = new WeakReference<>(context);

            // A missing context, a null request or an empty ad id fails at once with a null error,
            // and nothing is loaded.
            if (contextRef.get() == null || request == null || TextUtils.isEmpty(request.adId)) {
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

                if (listener != null) {
                    listener.onAdFailed(null);
                }
                return;
            }

            // The holder-based load below always gets the application context rather than the
            // context that was passed in.
            context = contextRef.get().getApplicationContext();

            AdManager.INSTANCE.checkSettings();
            // Delegates to the holder-based load with a new holder from createHolder, after
            // AdManager settings have been checked.
            this.loadAd(context, (LC) this.createHolder(request), listener);
        }
    }

    public final void preload(Context context, AdRequest2 request) {
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
        // Preloading is a request with no listener, so it only fills the cache or joins a load
        // already running.
        requestAd(context, request, null);
    }

    public final void requestAd(Context context, AdRequest2 request, @Nullable LCB listener) {

        WeakReference<Context> contextRef = new WeakReference<>(context);

        if (contextRef.get() == null || request == null || TextUtils.isEmpty(request.adId)) {
            if (listener != null) {listener.onAdFailed(null);}
            return;
        }

        // For example, state -1 or 2, or a retry that is due, starts a new load. State 0 parks the
        // listener on the running load. State 1 with a cached ad returns that ad at once. State 1
        // with no cached ad falls through to a new load.
        int state = request.state;
        if (state != -1 && state != 2 && !request.isRetryDue()
                && (request.state == 0 || this.getAdByKey(request) != null)) {
            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
            // 正在加载时等待结果，否则直接返回已缓存的广告
            if (request.state == 0) {
                parkCallback(listener);
            } else if (listener != null) {
                listener.onAdLoaded(new AdResult(getAdByKey(request)));
            }
        } else {
            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
            loadAd(contextRef.get(), request, listener);
        }
    }

    /**
     * Subclasses build the holder that ties a request to one load.
     */
    public abstract AdLoadHolder createHolder(AdRequest2 request);
}

/*
 * Shared base for ad caches: it stores loaded ads per request, keeps one delayed retry task per
 * container object, and sends analytics events. scheduleLoad cancels any earlier task for the same
 * container, then schedules a LoadRetryTask whose delay grows with the request's failure count;
 * that task later calls the subclass's loadAd. The four static log helpers all pass a decoded
 * event type to logAnalytics, which fills a Bundle and hands it to Firebase Analytics. Three
 * monitors are in play: the instance for the synchronized methods, adsByKey for the ad map, and
 * lock for ViewAdCache's delayed task.
 */
package ads.cache;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import codec2.ByteTextDecoder;
import ads.consent.AdManager;
import ads.consent.AdRequest2;
import ads.consent.AnalyticsHolder;
import app.task.TaskScheduler;

public abstract class BaseAdCache<A, LC extends AdHolderBase, LCB extends LoadCallback<A>, IC extends BaseCacheConfig> {
    /**
     * Simple name of the runtime subclass, so each concrete cache reports under its own name.
     */
    public final String logTag = this.getClass().getSimpleName();
    /**
     * Monitor taken by ViewAdCache's delayed load task; it is separate from the instance monitor
     * that the synchronized methods use.
     */
    public final Object lock = new Object();
    /**
     * Loaded ads per request; the three helpers below lock on this map itself, not on the cache.
     */
    public final ArrayMap<AdRequest2, A> adsByKey = new ArrayMap<>();
    /**
     * At most one pending retry task per container object, because scheduleLoad cancels and
     * replaces the task for the same object.
     */
    public final HashMap<Object, Runnable> retryTasksByObject = new HashMap<>();
    public final HashMap<AdRequest2, Boolean> keyFlags = new HashMap<>();

    /**
     * Random UUID string with a decoded substring stripped out; ViewAdCache.ensureTag uses it as a
     * view tag.
     */
    public static String generateId() {
        return UUID.randomUUID().toString()
                .replace(ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Each of these helpers differs from the others only in the decoded event-type string it
     * passes to logAnalytics.
     */
    public static void logLoadEvent(Context context, AdRequest2 key, String adNetwork) {
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
        logAnalytics(context, key, adNetwork, ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }

    public static void logShowEvent(Context context, AdRequest2 key, String adNetwork) {
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
        logAnalytics(context, key, adNetwork,
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }

    public static void logClickEvent(Context context, AdRequest2 key, String adNetwork) {
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
        logAnalytics(context, key, adNetwork,
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }

    public static void logErrorEvent(Context context, AdRequest2 key, String adNetwork) {
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
        logAnalytics(context, key, adNetwork,
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Does nothing unless the context and key are non-null and the network name, the key's adId
     * and the event type are all non-empty.
     */
    public static void logAnalytics(Context context, AdRequest2 key, String adNetwork,
                                     String eventType) {
        if (context != null && key != null && !TextUtils.isEmpty(adNetwork) && !TextUtils.isEmpty(key.adId) && !TextUtils.isEmpty(eventType)) {
            // Three decoded parameter names map to the network, the ad id and the event type, so
            // every value here is a String.
            HashMap<String, Object> params = new HashMap<>();
            params.put(ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{}), adNetwork);
            params.put(ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{}), key.adId);
            params.put(ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{}), eventType);
            // Make sure the shared analytics holder exists.
            synchronized (AnalyticsHolder.class) {
                if (AnalyticsHolder.instance == null) {
                    AnalyticsHolder.instance = new AnalyticsHolder();
                }
            }
            // If the decoded event name is empty, no event is sent.
            String eventName = ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
            if (!TextUtils.isEmpty(eventName)) {
                // Failures while building the bundle or logging are caught and printed, not
                // rethrown to the caller.
                try {
                    // Copy the parameters into a bundle by value type.
                    Bundle bundle = new Bundle();
                    // Order matters: String is tested before CharSequence so strings go through
                    // putString, and a value that matches no branch is left out of the bundle.
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        String paramKey = entry.getKey();
                        Object value = entry.getValue();
                        if (value instanceof Byte) {
                            bundle.putByte(paramKey, (Byte) value);
                            continue;
                        }
                        if (value instanceof String) {
                            bundle.putString(paramKey, (String) value);
                            continue;
                        }
                        if (value instanceof Character) {
                            bundle.putChar(paramKey, (Character) value);
                            continue;
                        }
                        if (value instanceof Short) {
                            bundle.putShort(paramKey, (Short) value);
                            continue;
                        }
                        if (value instanceof Float) {
                            bundle.putFloat(paramKey, (Float) value);
                            continue;
                        }
                        if (value instanceof CharSequence) {
                            bundle.putCharSequence(paramKey, (CharSequence) value);
                            continue;
                        }
                        if (value instanceof Parcelable) {
                            bundle.putParcelable(paramKey, (Parcelable) value);
                            continue;
                        }
                        if (value instanceof Parcelable[]) {
                            bundle.putParcelableArray(paramKey, (Parcelable[]) value);
                            continue;
                        }
                        // Any ArrayList is put as a parcelable list, whatever its elements are.
                        if (value instanceof ArrayList) {
                            bundle.putParcelableArrayList(paramKey, (ArrayList) value);
                            continue;
                        }
                        if (value instanceof SparseArray) {
                            bundle.putSparseParcelableArray(paramKey, (SparseArray) value);
                            continue;
                        }
                        // Last resort, which takes types not matched above, such as Integer, Long
                        // or Boolean, since those are Serializable.
                        if (value instanceof Serializable) {
                            bundle.putSerializable(paramKey, (Serializable) value);
                        }
                    }
                    FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Null when no ad is stored for the key.
     */
    @Nullable
    public final A getAdByKey(AdRequest2 key) {
        synchronized(this.adsByKey) {
            return this.adsByKey.get(key);
        }
    }

    public final void putAdByKey(AdRequest2 key, A ad) {
        synchronized(this.adsByKey) {
            this.adsByKey.put(key, ad);
        }
    }

    /**
     * Returns the removed ad, or null if none was stored.
     */
    public final A removeAdByKey(AdRequest2 key) {
        synchronized(this.adsByKey) {
            return this.adsByKey.remove(key);
        }
    }

    /**
     * Cancels the scheduled task with the scheduler and forgets it; this is a no-op when the
     * object has no task.
     */
    public final synchronized void cancelTask(Object container) {
        Runnable task = this.retryTasksByObject.get(container);
        if (task != null) {
            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
            TaskScheduler.getInstance().cancel(task);
            this.retryTasksByObject.remove(container);
        }

    }

    /**
     * Runs on the cache's monitor, so it and cancelTask do not interleave; entry.payload must be
     * an AdRequest2 or the delay computation throws ClassCastException.
     */
    public final synchronized void scheduleLoad(Context context, AdHolderBase entry, Object container, LoadCallback<?> callback) {
        this.cancelTask(container);
        AdManager adManager = AdManager.INSTANCE;
        adManager.checkSettings();
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
        // Held weakly so a pending task does not keep the context alive; LoadRetryTask fails the
        // callback if the context is gone.
        WeakReference<Context> contextRef = new WeakReference<>(context);

        final LoadRetryTask task = new LoadRetryTask(this, contextRef, callback, entry);

        this.retryTasksByObject.remove(container);
        // A null container or an empty String container gets no task, so the task built above is
        // dropped and nothing loads.
        if (container != null && (!(container instanceof String) || !TextUtils.isEmpty(container.toString()))) {
            this.retryTasksByObject.put(container, task);
            // Delay is retryCount * maxLoads^failureCount, truncated to long; e.g. retryCount
            // 1000, maxLoads 2 and failureCount 3 give 1000 * 8 = 8000.
            TaskScheduler.getInstance().schedule(task, adManager.getSettings().retryCount * (long) Math.pow(adManager.getSettings().maxLoads, ((AdRequest2)entry.payload).failureCount));
        }

    }

    /**
     * Called by LoadRetryTask and by ViewAdCache's delayed task once the context is alive, loading
     * is allowed and the network is up.
     */
    public abstract void loadAd(Context context, LC entry, @Nullable LCB callback);

    /**
     * ViewAdCache casts the result to CacheConfig, so its subclasses must return one.
     */
    public abstract IC getConfigSettings();

    public abstract int getRetryLimit();
}

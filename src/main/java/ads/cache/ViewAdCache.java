/*
 * Cache for ads shown in view containers, built on BaseAdCache. Ads and states are stored either
 * per request key or per container tag, and the config's enabled flag picks which. loadPending
 * copies the config's entries into pendingLoaders, and loadNext starts them one at a time through
 * the subclass's startLoad, moving on after each success or failure and running the completion
 * once the list is empty. load schedules a delayed task that waits until the request has a tag and
 * an entry, the network is up and the tag is not active, then marks the entry and calls loadAd;
 * otherwise it reschedules itself.
 */
package ads.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;

import ads.result.AdResult;
import ads.consent.AdManager;
import ads.consent.AdRequest2;
import app.task.TaskScheduler;
import app.device.NetworkUtil;
import app.startup.AdFlags;
import codec2.ByteTextDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class ViewAdCache<A, PL extends CacheEntry, LC extends AdContainer, LCB extends ChainLoadCallback<A>, IC extends CacheConfig>
        extends BaseAdCache<A, LC, LCB, IC> {
    /**
     * One pending load task per request; each load call cancels and replaces the previous one.
     */
    public final HashMap<AdRequest2, Runnable> retryTasks = new HashMap<>();
    /**
     * Queue that loadNext consumes from index 0; loadPending clears and refills it.
     */
    public final ArrayList<PL> pendingLoaders = new ArrayList<>();

    // Gives the container a generated tag if it has none and returns the tag.
    public static String ensureTag(AdContainer entry) {
        // Without a live container the result is the empty string and nothing is tagged.
        if (entry.getContainer() == null) {
            return "";
        }
        // A null tag or an empty-string tag counts as missing and is replaced; an existing tag is
        // kept and returned unchanged.
        Object tag = entry.getContainer().getTag();
        if (tag == null || tag.equals("")) {
            entry.getContainer().setTag(generateId());
        }
        return entry.getContainer().getTag().toString();
    }

    /**
     * Weak, so the listener must be held elsewhere or getListener returns null.
     */
    public WeakReference<LCB> listener = null;
    /**
     * Used only when the config is enabled; tagStates is used otherwise, and the two are never
     * merged, so a state put in one mode is not seen in the other.
     */
    public final ArrayMap<AdRequest2, Integer> keyStates = new ArrayMap<>();
    public final ArrayMap<String, Integer> tagStates = new ArrayMap<>();
    /**
     * Entry per container tag; load's task reaches it through tagsByKey.
     */
    public final HashMap<String, LC> entriesByTag = new HashMap<>();
    public final HashMap<AdRequest2, AdListener> adListeners = new HashMap<>();
    public final ArrayMap<String, LCB> loaderCallbacks = new ArrayMap<>();
    public final ArrayMap<String, A> adsByTag = new ArrayMap<>();
    /**
     * Links a request to its container tag; load's task keeps rescheduling until a tag appears
     * here.
     */
    public final ArrayMap<AdRequest2, String> tagsByKey = new ArrayMap<>();
    /**
     * Per-tag count; isActive treats 2 or 3 as active, and a missing tag reads as 0.
     */
    public final ArrayMap<String, Integer> tagCounts = new ArrayMap<>();

    /**
     * Cancels through the scheduler and forgets the task; this is a no-op when none is pending.
     */
    public final synchronized void cancelRetry(AdRequest2 request) {
        Runnable task = this.retryTasks.get(request);
        if (task != null) {
            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
            TaskScheduler.getInstance().cancel(task);
            this.retryTasks.remove(request);
        }

    }

    public final synchronized void putAdListener(AdRequest2 key, AdListener adListener) {
        if (this.adListeners != null) {
            this.adListeners.put(key, adListener);
        }

    }

    @Nullable
    public final synchronized AdListener getAdListener(AdRequest2 key) {
        return this.adListeners.get(key);
    }

    public final synchronized void removeAdListener(AdRequest2 key) {
        this.adListeners.remove(key);
    }

    /**
     * Wrapped weakly, so this cache does not keep the listener alive.
     */
    public final synchronized void setListener(LCB listener) {
        this.listener = new WeakReference<>(listener);
    }

    public final synchronized void putTagForKey(AdRequest2 key, String tag) {
        this.tagsByKey.put(key, tag);
    }

    public final synchronized void removeTagForKey(AdRequest2 key) {
        this.tagsByKey.remove(key);
    }

    @Nullable
    public final synchronized LCB getLoaderCallback(String tag) {
        return this.loaderCallbacks.get(tag);
    }

    public final synchronized void putLoaderCallback(String tag, LCB callback) {
        if (this.loaderCallbacks != null) {
            this.loaderCallbacks.put(tag, callback);
        }

    }

    public final synchronized void removeLoaderCallback(String tag) {
        this.loaderCallbacks.remove(tag);
    }

    public final synchronized int getTagCount(String tag) {
        return this.tagCounts.get(tag) == null ? 0 : this.tagCounts.get(tag);
    }

    public final synchronized void putTagCount(String tag, int count) {
        this.tagCounts.put(tag, count);
    }

    public final synchronized void removeTagCount(String tag) {
        this.tagCounts.remove(tag);
    }

    /**
     * Returns -1 when no state is stored; whether the key or the tag is used depends on the
     * enabled flag.
     */
    public final synchronized int getState(AdRequest2 key, String tag) {
        if (((CacheConfig)this.getConfigSettings()).enabled) {
            if (this.keyStates.get(key) == null) {
                return -1;
            }

            return this.keyStates.get(key);
        }

        if (this.tagStates.get(tag) == null) {
            return -1;
        }

        return this.tagStates.get(tag);
    }

    public final synchronized void putState(AdRequest2 key, String tag, int state) {
        if (((CacheConfig)this.getConfigSettings()).enabled) {
            this.keyStates.put(key, state);
        } else {
            this.tagStates.put(tag, state);
        }

    }

    public final synchronized void removeState(AdRequest2 key, String tag) {
        if (((CacheConfig)this.getConfigSettings()).enabled) {
            this.keyStates.remove(key);
        } else {
            this.tagStates.remove(tag);
        }

    }

    /**
     * True only for a count of 2 or 3; a missing tag counts as 0 and is inactive.
     */
    public final synchronized boolean isActive(String tag) {
        return this.getTagCount(tag) == 2 || this.getTagCount(tag) == 3;
    }

    @Nullable
    public final synchronized LC getEntry(String tag) {
        return this.entriesByTag.get(tag);
    }

    public final synchronized void putEntry(String tag, LC entry) {
        this.entriesByTag.put(tag, entry);
    }

    @Nullable
    public final synchronized LC removeEntry(String tag) {
        return this.entriesByTag.remove(tag);
    }

    /**
     * A null key gives null. In key mode the map lookup comes first, then a scan for the very same
     * key object (==) with a non-null ad, and a hit is written back; the tag is ignored. In tag
     * mode only the tag is used.
     */
    public final A getAd(AdRequest2 key, String tag) {
        if (key == null) {
            return null;
        }

        if (((CacheConfig)this.getConfigSettings()).enabled) {
            if (getAdByKey(key) != null) {
                return getAdByKey(key);
            }

            for(Map.Entry<AdRequest2, A> entry : this.adsByKey.entrySet()) {
                if (key == entry.getKey() && entry.getValue() != null) {
                    putAdByKey(key, entry.getValue());
                    return entry.getValue();
                }
            }

            return null;
        }

        return this.adsByTag.get(tag);
    }

    /**
     * Same key-or-tag choice as getState, so putAd and getAd must run under the same enabled
     * setting to find each other's ads.
     */
    public final synchronized void putAd(AdRequest2 key, String tag, A ad) {
        if (((CacheConfig)this.getConfigSettings()).enabled) {
            this.putAdByKey(key, ad);
        } else {
            this.adsByTag.put(tag, ad);
        }

    }

    @Nullable
    public final synchronized void removeAd(AdRequest2 key, String tag) {
        if (((CacheConfig)this.getConfigSettings()).enabled) {
            removeAdByKey(key);
        } else {
            this.adsByTag.remove(tag);
        }

    }

    public final synchronized LCB getListener() {
        return this.listener == null ? null : this.listener.get();
    }

    /**
     * Expired once elapsed time since stateChangedAt reaches getTimeoutMillis; e.g. with a timeout
     * of 30000 and a change 31000 ms ago, 31000 >= 30000 gives true.
     */
    public final boolean isRequestExpired(AdRequest2 request) {
        return System.currentTimeMillis() - request.stateChangedAt >= ((CacheConfig)this.getConfigSettings()).getTimeoutMillis();
    }

    /**
     * A null entry or a missing payload also counts as expired.
     */
    public final boolean isEntryExpired(LC entry) {
        return entry == null || entry.payload == null || System.currentTimeMillis() - ((AdRequest2)entry.payload).stateChangedAt >= ((CacheConfig)this.getConfigSettings()).getTimeoutMillis();
    }

    /**
     * A load is needed when the state is 2 or nothing is stored (-1).
     */
    public final boolean needsLoad(AdRequest2 key, String tag) {
        return this.getState(key, tag) == 2 || this.getState(key, tag) == -1;
    }

    /**
     * Linear scan over all tagged entries that compares payloads by identity, not equals.
     */
    public final synchronized boolean hasEntryForKey(AdRequest2 key) {
        for(Map.Entry<String, LC> entry : this.entriesByTag.entrySet()) {
            if (((AdRequest2)entry.getValue().payload) == key) {
                return true;
            }
        }

        return false;
    }

    public final synchronized String getTagForKey(AdRequest2 key) {
        return this.tagsByKey.get(key);
    }

    /**
     * With no configured entries, onComplete runs at once on the calling thread.
     */
    public final void loadPending(Runnable onComplete) {
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
        this.pendingLoaders.clear();
        if (((CacheConfig)this.getConfigSettings()).entries.isEmpty()) {
            onComplete.run();
        } else {
            this.pendingLoaders.addAll(((CacheConfig)this.getConfigSettings()).entries);
            // Starts the first entry; loadNext's callback pulls the rest.
            this.loadNext(this.pendingLoaders.remove(0), onComplete);
        }

    }

    // Keeps rescheduling itself until the entry has a tag, the network is up and the tag is not active.
    public final synchronized void load(Context context, LC entry, @Nullable LCB callback) {
        // entry.payload must be an AdRequest2; it is the key for retryTasks and tagsByKey.
        final AdRequest2 request = (AdRequest2)entry.payload;
        // Cancels any earlier task for this request so only one stays scheduled.
        this.cancelRetry(request);
        AdManager.INSTANCE.checkSettings();
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        final ViewAdCache<A, PL, LC, LCB, IC> self = this;
        Runnable task = new Runnable() {
            public final void run() {
                // A collected context fails the callback with a null error and stops retrying.
                if (contextRef.get() == null) {
                    if (callback != null) {
                        callback.onAdFailed(null);
                    }

                } else {
                    // The body runs under the cache's lock object, not the instance monitor taken
                    // by the synchronized helpers it calls.
                    synchronized(self.lock) {
                        String tag = self.getTagForKey((AdRequest2)entry.payload);
                        // No tag yet: try again after timeoutMillis (30000).
                        if (TextUtils.isEmpty(tag)) {
                            String logTag = self.logTag;
                            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                            TaskScheduler.getInstance().schedule(this, ((CacheConfig)self.getConfigSettings()).timeoutMillis);
                            return;
                        }

                        LC loadEntry = self.getEntry(tag);
                        // A tag without an entry ends the task silently, with no callback and no
                        // reschedule.
                        if (loadEntry == null) {
                            return;
                        }

                        // Same gating as LoadRetryTask: settings absent, or lifecycle state
                        // neither 4 nor 5.
                        if (AdManager.INSTANCE.settings == null || AdFlags.lifecycleState != 4 && AdFlags.lifecycleState != 5) {
                            // A container with no tag is checked as the empty tag.
                            if (NetworkUtil.isNetworkAvailable(contextRef.get()) && !self.isActive(loadEntry.getContainer() != null && loadEntry.getContainer().getTag() != null ? loadEntry.getContainer().getTag().toString() : "")) {
                                String logTag = self.logTag;
                                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                                // Both flags are set before loadAd is called.
                                loadEntry.loading = true;
                                loadEntry.ready = true;
                                self.loadAd(contextRef.get().getApplicationContext(), loadEntry, callback);
                                return;
                            }
                        }

                        String logTag = self.logTag;
                        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                        // Network down, loading not allowed or tag active: check again after
                        // timeoutMillis.
                        TaskScheduler.getInstance().schedule(this, ((CacheConfig)self.getConfigSettings()).timeoutMillis);
                    }
                }
            }
        };
        // Registered before scheduling so cancelRetry can stop it; the first run comes after
        // timeoutMillis, not at once.
        this.retryTasks.remove(request);
        this.retryTasks.put(request, task);
        TaskScheduler.getInstance().schedule(task, ((CacheConfig)this.getConfigSettings()).timeoutMillis);
    }

    /**
     * Success and failure advance in the same way, so one failing loader does not stop the chain.
     * Each step starts only from startLoad's callback, so loaders run strictly in order, and if
     * startLoad calls back synchronously the calls nest one level per entry.
     */
    public final void loadNext(PL entry, final Runnable onComplete) {
        this.startLoad(entry, new ChainLoadCallback<A>() {
            public final void onAdFailed(AdLoadError error) {
                String logTag = ViewAdCache.this.logTag;
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                if (ViewAdCache.this.pendingLoaders.isEmpty()) {
                    onComplete.run();
                } else {
                    ViewAdCache.this.loadNext(ViewAdCache.this.pendingLoaders.remove(0), onComplete);
                }

            }

            public final void onAdLoaded(AdResult e) {
                String logTag = ViewAdCache.this.logTag;
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                if (ViewAdCache.this.pendingLoaders.isEmpty()) {
                    onComplete.run();
                } else {
                    ViewAdCache.this.loadNext(ViewAdCache.this.pendingLoaders.remove(0), onComplete);
                }

            }
        });
    }

    /**
     * The chain advances only when this calls back; a loader that never does leaves the remaining
     * entries unloaded and onComplete unrun.
     */
    public abstract void startLoad(CacheEntry loader, @Nullable ChainLoadCallback<A> callback);
}

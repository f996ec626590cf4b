/*
 * Manages banner AdView instances through a process-wide singleton built on ViewAdCache, keyed by
 * an AdRequest2 unit plus a string tag read from the host ViewGroup's tag. Hosts drive it through
 * resumeAd, pauseAd and destroyAd; resumeAd either re-attaches a view that is already loaded or
 * falls through to loadAd. loadAd builds an AdListener, binds it to the cached AdView, and then
 * starts a fresh request through createAndRequest and requestAd or replays a finished load to the
 * stored callback. Listener callbacks record per-tag state (0 when requested, 1 when loaded, 2
 * when failed), log events, schedule retries and attach loaded views to the holder's container.
 * getConfig().enabled switches most paths between this cached flow and a direct flow that only
 * touches the AdView found in the container, while startLoad serves cache-chain requests under the
 * tag "".
 */
package ads.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import codec2.ByteTextDecoder;

import ads.consent.AdManager;
import ads.consent.AdRequest2;
import ads.cache.AdContainer;
import ads.cache.AdLoadError;
import ads.cache.AdHolderBase;
import ads.cache.BaseAdCache;
import ads.cache.BaseCacheConfig;
import ads.cache.CacheEntry;
import ads.cache.ChainLoadCallback;
import ads.cache.LoadCallback;
import ads.cache.ViewAdCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class BannerAdManager extends ViewAdCache {
    /**
     * The annotation sits on INSTANCE, the one shared manager; the AdViews it creates are built
     * with the application context obtained from AdManager settings.
     */
    @SuppressLint({"StaticFieldLeak"})

    public static final BannerAdManager INSTANCE;

    /**
     * Scans only direct children in index order and returns the first AdView. An AdView nested
     * deeper in the hierarchy is not found, and a null or childless group yields null.
     */
    public static AdView findAdView(final ViewGroup viewGroup) {
        if (viewGroup != null && viewGroup.getChildCount() > 0) {
            for (int i = 0, len = viewGroup.getChildCount(); i < len; ++i) {
                final View child = viewGroup.getChildAt(i);
                if (child instanceof AdView) {
                    return (AdView) child;
                }
            }
        }
        return null;
    }

    /**
     * Removes every direct AdView child and accepts a null group. When the config is disabled it
     * returns before looking at the group, so the calls made from destroyAd's disabled branch
     * leave the children as they are.
     */
    public static void removeAdViews(final ViewGroup viewGroup) {
        if (!getConfig().enabled) {
            return;
        }
        if (viewGroup != null && viewGroup.getChildCount() > 0) {
            // Walk backwards so removals don't shift the children still to visit.
            for (int i = viewGroup.getChildCount() - 1; i >= 0; --i) {
                final View child = viewGroup.getChildAt(i);
                if (child instanceof AdView) {
                    viewGroup.removeView(child);
                }
            }
        }
    }

    static {
        // Eager initialization in the static block, so the singleton exists before any static
        // method can use INSTANCE.
        INSTANCE = new BannerAdManager();
    }

    /**
     * Read afresh from AdManager settings on each call rather than cached, so a change to the
     * settings shows up on the next lifecycle call; enabled and timeoutMillis are the fields this
     * class reads.
     */
    public static AdCacheEntry getConfig() {
        return AdManager.INSTANCE.getSettings().adapterF;
    }

    /**
     * Moves adView into container while holding the shared lock. The view is resumed before any
     * placement check, so even the early returns leave it resumed.
     */
    public final void attachView(final ViewGroup container, final AdView adView) {
        if (!getConfig().enabled) {
            return;
        }
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
        synchronized (this.lock) {
            if (container != null && adView != null) {
                adView.resume();
                // The view is already the first AdView child of this container, so no re-parenting
                // is needed and the container keeps its current children.
                if (findAdView(container) == adView && adView.getParent() != null && adView.getParent() == container) {
                    ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                    return;
                }
                // Clears any other banner first, so the container ends up holding at most one
                // AdView.
                removeAdViews(container);
                // If the container's tag is reported active, the method returns here and the
                // container is left with its AdViews already removed.
                if (container.getTag() != null && isActive(container.getTag().toString())) {
                    return;
                }
                // A View can have only one parent, and addView throws IllegalStateException if it
                // still has one, so every AdView is stripped from the old parent first. A fresh
                // view has a null parent, which removeAdViews accepts.
                removeAdViews((ViewGroup) adView.getParent());
                container.addView(adView);
                container.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the cached view for (unit, tag) with a new AdView wired to listener. Both holder
     * flags are cleared, so a later resumeAd path decides them again, and any listener parked by
     * putAdListener for the unit is dropped before the request starts.
     */
    public final void createAndRequest(final BannerAdHolder holder, final String tag, final AdListener listener) {
        final BaseAdView adView = new AdView(AdManager.INSTANCE.settings.getApplicationContext());
        adView.setAdSize(holder.adSize);
        adView.setAdUnitId(((AdRequest2) holder.payload).adId);
        adView.setAdListener(listener);
        holder.loading = false;
        holder.ready = false;
        this.removeAdListener((AdRequest2) holder.payload);
        this.putAd((AdRequest2) holder.payload, tag, adView);
        this.requestAd(holder);
    }

    /**
     * Stamps totalElapsed with the current time, which resumeAd compares against timeoutMillis,
     * then resets the tag to state 0 and cancels any pending retry and task before loading.
     */
    public final void requestAd(final BannerAdHolder holder) {
        synchronized (this.lock) {
            final long currentTimeMillis = System.currentTimeMillis();
            ((AdRequest2) holder.payload).totalElapsed = currentTimeMillis;
            final String ensureTag = ViewAdCache.ensureTag(holder);
            this.putEntry(ViewAdCache.ensureTag(holder), holder);
            this.cancelRetry((AdRequest2) holder.payload);
            this.cancelTask(ensureTag);
            // State 0 marks a request in flight; resumeAd returns early on it, and loadAd parks a
            // listener instead of issuing a second request.
            this.putState((AdRequest2) holder.payload, ensureTag, 0);
            holder.loading = false;
            this.putEntry(ensureTag, holder);
            // When no AdView is cached for the tag, no request is made, but the state set above
            // stays at 0.
            final BaseAdView entry = (AdView) this.getAd((AdRequest2) holder.payload, ensureTag);
            if (entry != null) {
                final AdRequest.Builder builder = new AdRequest.Builder();
                getConfig();
                // Each request uses a fixed 60-second HTTP timeout built into the AdRequest.
                entry.loadAd(builder.setHttpTimeoutMillis(60000).build());
            }
        }
    }

    /**
     * Tears down the banner tied to the container's tag and records tag count 3, which is cleared
     * again at the end. The holder entry is removed under the instance monitor rather than
     * this.lock.
     */
    public final void destroyAd(final ViewGroup viewGroup) {
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
        if (viewGroup != null && viewGroup.getTag() != null) {
            final String tag = viewGroup.getTag().toString();
            this.putTagCount(tag, 3);
            AdContainer cacheEntry;
            synchronized (this) {
                cacheEntry = this.removeEntry(tag);
            }
            final BannerAdHolder bannerAdHolder = (BannerAdHolder) cacheEntry;
            // No holder is cached for this tag, so only the AdView found directly in the container
            // is detached from its listener and destroyed.
            if (bannerAdHolder == null) {
                final BaseAdView adView = findAdView(viewGroup);
                if (adView != null) {
                    adView.setAdListener(null);
                    adView.destroy();
                }
                removeAdViews(viewGroup);
                return;
            }
            this.cancelTask(tag);
            final BaseAdView adView2 = (AdView) this.getAd((AdRequest2) bannerAdHolder.payload, tag);
            if (getConfig().enabled) {
                // The cached view is destroyed and its unit bookkeeping erased only when
                // hasEntryForKey reports false for the unit. Otherwise the view and its state are
                // kept, though the holder entry itself is already gone.
                if (!this.hasEntryForKey((AdRequest2) bannerAdHolder.payload) && adView2 != null) {
                    this.cancelRetry((AdRequest2) bannerAdHolder.payload);
                    // Clears the shared listener before destroy, so no further callbacks are
                    // routed through it.
                    this.setListener(null);
                    adView2.setAdListener(null);
                    adView2.destroy();
                    ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                    this.removeAd((AdRequest2) bannerAdHolder.payload, tag);
                    this.removeState((AdRequest2) bannerAdHolder.payload, tag);
                    this.removeTagForKey((AdRequest2) bannerAdHolder.payload);
                } else {
                    ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                }
            }
            else {
                final BaseAdView adView3 = findAdView(viewGroup);
                if (adView3 != null) {
                    adView3.setAdListener(null);
                    adView3.destroy();
                }
                this.removeAd((AdRequest2) bannerAdHolder.payload, tag);
                this.removeState((AdRequest2) bannerAdHolder.payload, tag);
            }
            // Drops the per-tag loader callback in both modes, so a later loadAd for a reused tag
            // registers its own callback again.
            this.removeLoaderCallback(tag);
            removeAdViews(viewGroup);
            // Clearing the container's tag makes later resume and pause calls on the same
            // container return at their null-tag check.
            final Reference containerRef = bannerAdHolder.containerRef;
            if (containerRef != null) {
                final ViewGroup container = (ViewGroup) containerRef.get();
                if (container != null) {
                    container.setTag(null);
                }
                bannerAdHolder.containerRef = null;
            }
            this.removeTagCount(tag);
        }
    }

    /**
     * Records tag count 2, pauses the cached view and marks this tag as the current owner of the
     * unit.
     */
    public final void pauseAd(final ViewGroup viewGroup) {
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
        if (viewGroup != null && viewGroup.getTag() != null) {
            final String tag = viewGroup.getTag().toString();
            this.putTagCount(tag, 2);
            final BannerAdHolder bannerAdHolder = (BannerAdHolder) this.getEntry(tag);
            // An unknown tag is ignored, but the tag count above has already been stored.
            if (bannerAdHolder == null) {
                return;
            }
            final BaseAdView adView = (AdView) this.getAd((AdRequest2) bannerAdHolder.payload, tag);
            if (adView != null) {
                adView.pause();
            }
            this.putTagForKey((AdRequest2) bannerAdHolder.payload, tag);
            if (getConfig().enabled) {
                final Object lock = this.lock;
                synchronized (lock) {
                    // Drops a pending FALSE flag, so an impression arriving after the pause no
                    // longer triggers logErrorEvent in onAdImpression.
                    if (this.keyFlags.get((AdRequest2) bannerAdHolder.payload) != null && Boolean.FALSE.equals(this.keyFlags.get((AdRequest2) bannerAdHolder.payload))) {
                        this.keyFlags.remove((AdRequest2) bannerAdHolder.payload);
                    }
                }
            }
            else {
                // Disabled mode pauses the AdView that sits in the container rather than the
                // cached one.
                final BaseAdView adView2 = findAdView(viewGroup);
                if (adView2 != null) {
                    adView2.pause();
                }
            }
        }
    }

    /**
     * Records tag count 1 and decides whether the container can reuse its existing banner or needs
     * loadAd. checkSettings runs before any tag check, so it runs even for containers that end up
     * ignored.
     */
    public final void resumeAd(final ViewGroup viewGroup) {
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
        final AdManager instance = AdManager.INSTANCE;
        instance.checkSettings();
        if (viewGroup != null && viewGroup.getTag() != null) {
            final String tag = viewGroup.getTag().toString();
            this.putTagCount(tag, 1);
            final BannerAdHolder bannerAdHolder = (BannerAdHolder) this.getEntry(tag);
            if (bannerAdHolder == null) {
                return;
            }
            // Held weakly, so the holder does not keep a destroyed container alive; onAdLoaded and
            // loadAd reach the container through the holder.
            bannerAdHolder.containerRef = new WeakReference<>(viewGroup);
            final AdView adView = (AdView) this.getAd((AdRequest2) bannerAdHolder.payload, tag);
            if (adView != null) {
                adView.resume();
            }
            if (getConfig().enabled) {
                getConfig();
                // Reload once the refresh interval has passed or the entry has expired.
                final boolean reload;
                // Example: with a request stamped at 1000 and timeoutMillis of 30000, a resume at
                // 25000 gives 24000 ≤ 30000, so reload stays false unless the entry is expired; a
                // resume at 40000 gives 39000 and sets reload.
                if (System.currentTimeMillis() - ((AdRequest2) bannerAdHolder.payload).totalElapsed <= getConfig().timeoutMillis && !this.isEntryExpired(bannerAdHolder)) {
                    reload = false;
                } else {
                    reload = true;
                }
                final String tagForKey = this.getTagForKey((AdRequest2) bannerAdHolder.payload);
                // Points the shared listener at this tag's loader callback, so callbacks from here
                // on go to the container being resumed.
                if (this.getListener() != this.getLoaderCallback(tag)) {
                    this.setListener((AdViewCallback) this.getLoaderCallback(tag));
                }
                // The shortcuts below apply only when this tag already owns the unit; a different
                // tag always falls through and claims the unit.
                if (tag.equals(tagForKey)) {
                    // A request is still in flight, so its listener will attach the view when it
                    // finishes.
                    if (this.getState((AdRequest2) bannerAdHolder.payload, tag) == 0) {
                        return;
                    }
                    if (!reload) {
                        // The banner is already the container's AdView, so there is nothing to
                        // redo.
                        if (adView != null && findAdView(viewGroup) == adView && adView.getParent() != null && adView.getParent() == viewGroup) {
                            return;
                        }
                        if (findAdView(viewGroup) == null) {
                            // The container is empty but the ad finished loading: the result is
                            // replayed to the loader callback and the view is re-attached without
                            // a new request. hasEntryForKey gates only the call to load, not the
                            // replay.
                            if (this.getLoaderCallback(tag) != null && this.getState((AdRequest2) bannerAdHolder.payload, tag) == 1) {
                                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                                if (!this.hasEntryForKey((AdRequest2) bannerAdHolder.payload)) {
                                    this.load(instance.settings.getApplicationContext(), bannerAdHolder, (AdViewCallback) this.getLoaderCallback(tag));
                                }
                                ((AdViewCallback) this.getLoaderCallback(tag)).onAdLoaded(new WrappedObject(adView));
                                this.attachView(viewGroup, adView);
                            }
                            return;
                        }
                    }
                }
                this.putTagForKey((AdRequest2) bannerAdHolder.payload, tag);
                // loading=true makes loadAd replace the view through createAndRequest. ready=true
                // suppresses the show and click logging in loadAd and sends it down the
                // keyFlags.remove branch instead of storing FALSE.
                bannerAdHolder.loading = reload;
                bannerAdHolder.ready = true;
                this.loadAd(instance.settings.getApplicationContext(), bannerAdHolder, (AdViewCallback) this.getLoaderCallback(tag));
            }
            else {
                // Disabled mode resumes the AdView found in the container and re-requests only
                // when the entry is expired. A container without an AdView gets no request here.
                this.putTagForKey((AdRequest2) bannerAdHolder.payload, tag);
                final BaseAdView adView2 = findAdView(viewGroup);
                if (adView2 != null) {
                    adView2.resume();
                    getConfig();
                    if (this.isEntryExpired(bannerAdHolder)) {
                        this.requestAd(bannerAdHolder);
                    }
                }
            }
        }
    }

    /**
     * Requires a non-null holder with a container; otherwise the callback, if any, receives
     * onAdFailed(null). Returns early when the tag is active, so the shared maps are not touched
     * twice for one tag.
     */
    public final void loadAd(final Context context, final BannerAdHolder holder, @Nullable final AdViewCallback adViewCallback) {
        final AdManager instance = AdManager.INSTANCE;
        instance.checkSettings();
        if (holder != null && holder.getContainer() != null) {
            final String ensureTag = ViewAdCache.ensureTag(holder);
            synchronized (this.lock) {
                if (this.isActive(ensureTag)) {
                    return;
                }
                if (getConfig().enabled) {
                    // The first callback registered for a tag wins; later calls keep it and ignore
                    // their own adViewCallback for routing in enabled mode.
                    if (this.getLoaderCallback(ensureTag) == null) {
                        this.putLoaderCallback(ensureTag, adViewCallback);
                    }
                    this.setListener((AdViewCallback) this.getLoaderCallback(ensureTag));
                }
                this.putEntry(ensureTag, holder);
                this.putTagForKey((AdRequest2) holder.payload, ensureTag);
                if (!holder.ready) {
                    // Logged only when holder.ready is false, which is the case on a first load
                    // rather than on one driven by resumeAd.
                    BaseAdCache.logShowEvent(context, (AdRequest2) holder.payload, (String) holder.dialog);
                }
            }
            // Held weakly so the listener below does not pin an Activity context; the failure path
            // checks it before scheduling a retry.
            final WeakReference<Context> weakReference = new WeakReference<>(context);
            if (instance.getSettings().debugFlag) {
                final String testAdId = ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                ((AdRequest2) holder.payload).adId = testAdId;
            }
            if (weakReference.get() != null) {
                final AdRequest2 adUnit = (AdRequest2) holder.payload;
                // A missing unit or an empty adId skips the whole listener setup and ends at the
                // failure branch after this block.
                if (adUnit != null && !TextUtils.isEmpty(adUnit.adId)) {
                    final AdListener adListener = new AdListener() {
                        // Captures the unit at creation. Each callback then resolves the tag that
                        // currently owns the unit, so events follow whichever container last
                        // claimed it, with the captured holder as fallback.
                        public final AdRequest2 request = (AdRequest2) holder.payload;

                        @Override
                        public final void onAdClicked() {
                            final BannerAdManager manager = BannerAdManager.this;
                            final String logTag = manager.logTag;
                            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                            final String tagForKey = manager.getTagForKey(this.request);
                            final AdViewCallback loaderCallback = (AdViewCallback) manager.getLoaderCallback(tagForKey);
                            BannerAdHolder bannerAdHolder = (BannerAdHolder) manager.getEntry(tagForKey);
                            if (bannerAdHolder == null) {
                                bannerAdHolder = holder;
                            }
                            final AdRequest2 clickedUnit = (AdRequest2) bannerAdHolder.payload;
                            final String key = (String) bannerAdHolder.dialog;
                            // The click callback logs through logLoadEvent for the holder that
                            // currently owns the unit.
                            BaseAdCache.logLoadEvent(context, clickedUnit, key);
                            final boolean enabled = BannerAdManager.getConfig().enabled;
                        }

                        @Override
                        public final void onAdClosed() {
                            final BannerAdManager manager = BannerAdManager.this;
                            final String logTag = manager.logTag;
                            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                            if (BannerAdManager.getConfig().enabled) {
                                final AdViewCallback loaderCallback = (AdViewCallback) manager.getLoaderCallback(manager.getTagForKey(this.request));
                            }
                        }

                        @Override
                        public final void onAdFailedToLoad(final LoadAdError loadAdError) {
                            final BannerAdManager manager = BannerAdManager.this;
                            final String logTag = manager.logTag;
                            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                            final AdRequest2 failedUnit = this.request;
                            final String tagForKey = manager.getTagForKey(failedUnit);
                            final LoadCallback loadCallback = (AdViewCallback) manager.getLoaderCallback(tagForKey);
                            BannerAdHolder bannerAdHolder = (BannerAdHolder) manager.getEntry(tagForKey);
                            if (bannerAdHolder == null) {
                                bannerAdHolder = holder;
                            }
                            // Marks the tag failed and drops the impression flag, so a failed ad
                            // logs no first impression.
                            manager.putState(failedUnit, tagForKey, 2);
                            manager.keyFlags.remove(failedUnit);
                            final boolean enabled = BannerAdManager.getConfig().enabled;
                            final AdLoadError noError = null;
                            if (enabled) {
                                if (!TextUtils.isEmpty(failedUnit.adId)) {
                                    final Reference<Context> reference = weakReference;
                                    if (reference.get() != null) {
                                        BannerAdManager.getConfig();
                                        final Context applicationContext = reference.get().getApplicationContext();
                                        loadAdError.getCode();
                                        loadAdError.getDomain();
                                        loadAdError.getMessage();
                                        // Retries go through scheduleLoad only when the unit still
                                        // has an adId and the context is alive; the error code,
                                        // domain and message are read but not passed on.
                                        manager.scheduleLoad(applicationContext, bannerAdHolder, tagForKey, loadCallback);
                                    }
                                }
                                if (loadCallback != null) {
                                    // The tag's callback is told in either case, wrapping the
                                    // LoadAdError or passing null.
                                    loadCallback.onAdFailed(loadAdError != null ? new AdLoadError(loadAdError) : noError);
                                }
                            }
                            else {
                                // Disabled mode reports to the callback passed to this loadAd
                                // call, not to the per-tag callback.
                                final LoadCallback originalCallback = adViewCallback;
                                if (originalCallback != null) {
                                    originalCallback.onAdFailed(loadAdError != null ? new AdLoadError(loadAdError) : noError);
                                }
                            }
                        }

                        @Override
                        public final void onAdImpression() {
                            final BannerAdManager manager = BannerAdManager.this;
                            final String logTag = manager.logTag;
                            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                            final AdRequest2 shownUnit = this.request;
                            final String tagForKey = manager.getTagForKey(shownUnit);
                            final AdViewCallback loaderCallback = (AdViewCallback) manager.getLoaderCallback(tagForKey);
                            BannerAdHolder bannerAdHolder = (BannerAdHolder) manager.getEntry(tagForKey);
                            if (bannerAdHolder == null) {
                                bannerAdHolder = holder;
                            }
                            final HashMap<AdRequest2, Boolean> keyFlags = manager.keyFlags;
                            // Only an ad flagged FALSE in loadAd is logged, and removing the flag
                            // means only its first impression calls logErrorEvent.
                            if (keyFlags.get(shownUnit) != null && Boolean.FALSE.equals(keyFlags.get(shownUnit))) {
                                keyFlags.remove(shownUnit);
                                final String key = (String) bannerAdHolder.dialog;
                                BaseAdCache.logErrorEvent(context, shownUnit, key);
                            }
                            final boolean enabled = BannerAdManager.getConfig().enabled;
                        }

                        @Override
                        public final void onAdLoaded() {
                            final BannerAdManager manager = BannerAdManager.this;
                            final String logTag = manager.logTag;
                            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                            final String tagForKey = manager.getTagForKey(this.request);
                            final AdViewCallback loaderCallback = (AdViewCallback) manager.getLoaderCallback(tagForKey);
                            BannerAdHolder bannerAdHolder = (BannerAdHolder) manager.getEntry(tagForKey);
                            if (bannerAdHolder == null) {
                                bannerAdHolder = holder;
                            }
                            ((AdRequest2) bannerAdHolder.payload).stateChangedAt = System.currentTimeMillis();
                            final AdRequest2 loadedUnit = (AdRequest2) bannerAdHolder.payload;
                            final long stateChangedAt = loadedUnit.stateChangedAt;
                            manager.putState(loadedUnit, tagForKey, 1);
                            final AdView adView = (AdView) manager.getAd((AdRequest2) bannerAdHolder.payload, tagForKey);
                            if (BannerAdManager.getConfig().enabled) {
                                if (loaderCallback != null) {
                                    final WrappedObject loadedWrappedAd = new WrappedObject(adView);
                                    System.currentTimeMillis();
                                    loaderCallback.onAdLoaded(loadedWrappedAd);
                                }
                                // After notifying, load is also called with the same holder and
                                // callback in enabled mode.
                                manager.load(context, bannerAdHolder, loaderCallback);
                            }
                            else {
                                final LoadCallback originalCallback = adViewCallback;
                                if (originalCallback != null) {
                                    final WrappedObject loadedWrappedAd2 = new WrappedObject(adView);
                                    System.currentTimeMillis();
                                    originalCallback.onAdLoaded(loadedWrappedAd2);
                                }
                            }
                            // Attaches the loaded view to the holder's container if the weak
                            // reference still resolves to one.
                            if (bannerAdHolder.getContainer() != null) {
                                manager.attachView(bannerAdHolder.getContainer(), adView);
                            }
                        }

                        @Override
                        public final void onAdOpened() {
                            final BannerAdManager manager = BannerAdManager.this;
                            final String logTag = manager.logTag;
                            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                            if (BannerAdManager.getConfig().enabled) {
                                final AdViewCallback loaderCallback = (AdViewCallback) manager.getLoaderCallback(manager.getTagForKey(this.request));
                            }
                        }
                    };
                    // A cached view gets the new listener here; without one, the listener is
                    // passed on to createAndRequest or parked below.
                    final AdView adView = (AdView) this.getAd((AdRequest2) holder.payload, ensureTag);
                    if (adView != null) {
                        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                        adView.setAdListener(adListener);
                    }
                    else {
                        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                    }
                    // The cached view is reused only when enabled, present and not expired; any
                    // other case drops to the flag and request logic below.
                    if (getConfig().enabled && adView != null && !this.isEntryExpired(holder)) {
                        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                        if (!holder.ready) {
                            BaseAdCache.logClickEvent(context, (AdRequest2) holder.payload, (String) holder.dialog);
                        }
                        // Forced by resumeAd's reload or by needsLoad, the cached view is replaced
                        // with a new one and requested.
                        if (holder.loading || this.needsLoad((AdRequest2) holder.payload, ensureTag)) {
                            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                            this.createAndRequest(holder, ensureTag, adListener);
                        }
                        else {
                            // A finished load (state 1) is replayed to the tag's callback instead
                            // of being requested again.
                            if (this.getLoaderCallback(ensureTag) != null && this.getState((AdRequest2) holder.payload, ensureTag) == 1) {
                                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                                if (!this.hasEntryForKey((AdRequest2) holder.payload)) {
                                    this.load(weakReference.get(), holder, (AdViewCallback) this.getLoaderCallback(ensureTag));
                                }
                                ((AdViewCallback) this.getLoaderCallback(ensureTag)).onAdLoaded(new WrappedObject(adView));
                            }
                        }
                        if (holder.getContainer() != null) {
                            this.attachView(holder.getContainer(), adView);
                        }
                        return;
                    }
                    // Marks an ad not yet shown so its first impression gets logged.
                    if (!holder.ready) {
                        this.keyFlags.put((AdRequest2) holder.payload, Boolean.FALSE);
                    }
                    else {
                        this.keyFlags.remove((AdRequest2) holder.payload);
                    }
                    synchronized (this.lock) {
                        // No reusable cached view exists: if a reload is forced or the tag is not
                        // in state 0, a new view is created and requested. With a request already
                        // in flight, the listener is parked through putAdListener for it to pick
                        // up.
                        if (holder.loading || this.getState((AdRequest2) holder.payload, ensureTag) != 0) {
                            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                            this.createAndRequest(holder, ensureTag, adListener);
                            return;
                        }
                        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                        this.putAdListener((AdRequest2) holder.payload, adListener);
                    }
                    return;
                }
            }
            // An empty or missing adId marks the tag failed, and the callback gets
            // onAdFailed(null).
            this.putState((AdRequest2) holder.payload, ensureTag, 2);
            if (adViewCallback != null) {
                adViewCallback.onAdFailed(null);
            }
            return;
        }
        // Reached when the holder or its container is null; nothing is cached and the callback is
        // told that loading failed.
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
        if (adViewCallback != null) {
            adViewCallback.onAdFailed(null);
        }
    }
    
    /**
     * Bridges the generic cache API to the banner overload; the casts throw ClassCastException if
     * other holder or callback types are passed in.
     */
    @Override
    public final void loadAd(final Context context, final AdHolderBase adHolderBase, @Nullable final LoadCallback loadCallback) {
        this.loadAd(context, (BannerAdHolder) adHolderBase, (AdViewCallback) loadCallback);
    }
    
    /**
     * Exposes the same settings object that getConfig returns as the cache's configuration.
     */
    @Override
    public final BaseCacheConfig getConfigSettings() {
        return getConfig();
    }

    /**
     * Serves cache-chain loads under the tag "", keeping them apart from container tags. A loaded,
     * unexpired view is handed over at once; otherwise a view is created or reused, bound to an
     * AdListenerForwarder and requested.
     */
    @Override
    public final void startLoad(final CacheEntry adContainer, @Nullable final ChainLoadCallback viewLoadCallback) {
        final BannerRequest bannerRequest = (BannerRequest) adContainer;
        final AdManager instance = AdManager.INSTANCE;
        instance.checkSettings();
        if (getConfig().enabled && bannerRequest != null) {
            if (instance.getSettings().debugFlag) {
                final String testAdId = ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                bannerRequest.key.adId = testAdId;
            }
            final AdRequest2 adUnit = bannerRequest.key;
            if (adUnit != null && !TextUtils.isEmpty(adUnit.adId)) {
                BaseAdView adView = (AdView) this.getAd(bannerRequest.key, "");
                // Reuse needs the view, state 1 and a request that isRequestExpired does not
                // report as expired.
                if (adView != null && this.getState(bannerRequest.key, "") == 1 && !this.isRequestExpired(bannerRequest.key)) {
                    viewLoadCallback.onAdLoaded(new WrappedObject(adView));
                }
                else {
                    synchronized (this.lock) {
                        // A request that was never marked loaded while the tag is still in state 0
                        // is reported as failed instead of issuing a second request.
                        if (!bannerRequest.loaded && this.getState(bannerRequest.key, "") == 0) {
                            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                            viewLoadCallback.onAdFailed(null);
                        } else {
                            final AdListenerForwarder adListener = new AdListenerForwarder(this, viewLoadCallback, bannerRequest, 0);
                            if (adView != null) {
                                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                                adView.setAdListener(adListener);
                            } else {
                                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                            }
                            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                            if (adView == null) {
                                adView = new AdView(instance.settings.getApplicationContext());
                                adView.setAdSize(bannerRequest.adSize);
                                adView.setAdUnitId(bannerRequest.key.adId);
                                adView.setAdListener(adListener);
                            }
                            // The view is stored and the tag reset to state 0 before the load
                            // starts, and any pending retry for the key is cancelled.
                            this.putAd(bannerRequest.key, "", adView);
                            this.putState(bannerRequest.key, "", 0);
                            this.cancelRetry(bannerRequest.key);
                            final AdRequest.Builder builder = new AdRequest.Builder();
                            getConfig();
                            adView.loadAd(builder.setHttpTimeoutMillis(60000).build());
                        }
                    }
                }
            } else {
                // An empty adId marks the key failed when the key exists; the callback is told
                // either way.
                final AdRequest2 failedUnit = bannerRequest.key;
                if (failedUnit != null) {
                    this.putState(failedUnit, "", 2);
                }
                viewLoadCallback.onAdFailed(null);
            }
        } else {
            viewLoadCallback.onAdFailed(null);
        }
    }

    @Override
    public final int getRetryLimit() {
        throw null;
    }
}

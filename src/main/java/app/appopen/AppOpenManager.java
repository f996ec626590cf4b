/*
 * Manages app-open ads for the process through one shared instance, in which activity callbacks
 * track the started activity and foreground events drive three scheduled tasks. Going to the
 * background sets shouldShow and schedules checkTask. When the payload's state is 2, checkTask
 * re-requests the ad after a growing delay; otherwise it schedules loadTask to reload once the
 * config timeout runs out. The first resume after that schedules showAdTask, which hands the
 * current activity to showWithDialog, and showWithDialog routes to showAd, sometimes behind a
 * timed dialog. None of this fires until reinitialize has registered the callbacks.
 */
package app.appopen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.wrap.AdResponseInfo;
import app.ads.wrap.InterstitialRequest;
import app.startup.AdCallback;
import app.startup.AdFlags;
import app.startup.AppLifecycleObserver;
import codec2.ByteTextDecoder;
import ads.result.AdResult;
import ads.consent.AdManager;
import ads.consent.AdRequest2;
import ads.banner.WrappedObject;
import ads.cache.AdHolderBase;
import ads.cache.AdLoadError;
import ads.cache.AdLoadHolder;
import ads.cache.AdLoadRelay;
import ads.cache.AdLoader;
import ads.cache.AdLoaderProvider;
import ads.cache.BaseAdCache;
import ads.cache.BaseCacheConfig;
import ads.cache.LoadCallback;
import app.task.TaskScheduler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class AppOpenManager extends AdLoaderProvider {

    /**
     * The single shared manager; every task and callback below reads and writes this instance's
     * fields.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static final AppOpenManager instance = new AppOpenManager();
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    public Runnable checkTask;
    public AppLifecycleObserver lifecycleListener;
    public Runnable loadTask;
    /**
     * Weak reference to the most recently started activity, read by showAdTask; cleared when that
     * activity is destroyed.
     */
    public WeakReference<Activity> currentActivity = null;
    /**
     * Step count for checkTask's linear backoff: each step adds 30 000 ms of waiting. It is reset
     * to 1 by reinitialize and when no created activity remains.
     */
    public int retryCount = 1;
    /**
     * Set on background and cleared on the first resume before showAdTask is scheduled; checkTask
     * acts only while it is true, and showAdTask only while it is false.
     */
    public boolean shouldShow = false;
    /**
     * While true, showAd refuses every request, so two app-open ads cannot be shown through this
     * manager at once.
     */
    public boolean showing = false;
    public Runnable showAdTask;
    /**
     * Time of the last backoff retry that checkTask issued; the 0 start makes the first retry due
     * at once.
     */
    public long lastShowTime = 0;

    public AppOpenManager() {
        // Only start and destroy are handled: start records the activity, and destroy forgets it
        // and resets show and backoff state when no created activity is left.
        this.lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public final void onActivityDestroyed(@NonNull Activity activity) {
                // The field is cleared only when the destroyed activity is the recorded one, so an
                // activity started later stays tracked.
                if (AppOpenManager.this.currentActivity != null && AppOpenManager.this.currentActivity.get() == activity) {
                    AppOpenManager.this.currentActivity = null;
                }
                // With no created activity left, the pending show is dropped and the backoff
                // starts over at 1 × 30 s.
                if (AdManager.INSTANCE.settings.createdActivityCount <= 0) {
                    AppOpenManager.this.shouldShow = false;
                    AppOpenManager.this.retryCount = 1;
                    AppOpenManager.this.lastShowTime = 0;
                }
            }

            @Override
            public final void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public final void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public final void onActivityStarted(@NonNull Activity activity) {
                // A weak reference, so the manager does not keep a finished activity alive until
                // showAdTask reads it.
                AppOpenManager.this.currentActivity = new WeakReference(activity);
            }

            @Override
            public final void onActivityStopped(@NonNull Activity activity) {
            }
        };
        // Runs 100 ms after the first resume that follows a background. onFirstResumed clears
        // shouldShow before scheduling this task, so the guard passes only when no newer
        // background event has set it again.
        this.showAdTask = new Runnable() {
            @Override
            public final void run() {
                if (!AppOpenManager.this.shouldShow) {
                    ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                    // enabled is a final field set to true, so this branch always runs.
                    if (AppOpenManager.getAppOpenConfig().enabled) {
                        String placementId = AppOpenManager.getAppOpenConfig().placementId;
                        AdCallback listener = AppOpenManager.getAppOpenConfig().listener;
                        // The show is refused when no live activity is recorded, when it is an
                        // AdActivity, or when its class is in activityClasses. The listener then
                        // gets an error followed by a not-shown completion.
                        if (AppOpenManager.this.currentActivity == null || AppOpenManager.this.currentActivity.get() == null || (AppOpenManager.this.currentActivity.get() instanceof AdActivity) || AppOpenManager.getAppOpenConfig().activityClasses.contains((AppOpenManager.this.currentActivity.get()).getClass())) {
                            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                            if (listener != null) {
                                listener.onAdError(null);
                                listener.onAdComplete(false);
                            }
                        } else {
                            // Otherwise a request built from the config's adConfig and placementId
                            // goes to showWithDialog, which applies the cooldown and dialog rules.
                            AppOpenManager.this.showWithDialog(AppOpenManager.this.currentActivity.get(), new InterstitialRequest(AppOpenManager.getAppOpenConfig().adConfig, placementId, null, 1000, 0, true), listener);
                        }
                        return;
                    }
                    ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                }
            }
        };
        // Scheduled by checkTask. It reloads only when the payload is not in state 0, which is the
        // state loadAd sets just before it issues a request, so a load already in flight is not
        // doubled.
        this.loadTask = new Runnable() {
            @Override
            public final void run() {
                AppOpenManager.this.getClass();
                if (AppOpenManager.getAppOpenConfig().adConfig.state != 0) {
                    AppOpenManager.this.cancelTask(AppOpenManager.getAppOpenConfig().adConfig);
                    AppOpenManager.this.loadAd(AdManager.INSTANCE.settings, AppOpenManager.getAppOpenConfig().adConfig, null);
                }
            }
        };
        // Scheduled 200 ms after a background or stop event. It decides whether to retry now,
        // wait, or schedule loadTask.
        this.checkTask = new Runnable() {
            @Override
            public final void run() {
                // With no created activity the task only reads the log tag and does nothing else.
                int i = AdManager.INSTANCE.settings.createdActivityCount <= 0 ? 1 : 0;
                String tag;
                if (i != 0) {
                    tag = AppOpenManager.this.logTag;
                    ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                } else {
                    try {
                        // The task goes on only while a show is pending, the config payload exists
                        // and no load is in flight (state 0).
                        if (!AppOpenManager.this.shouldShow) {
                            return;
                        }
                        if (AppOpenManager.getAppOpenConfig().adConfig == null) {
                            return;
                        }
                        long j;
                        if (AppOpenManager.getAppOpenConfig().adConfig.state == 0) {
                            return;
                        }
                        // State 2 gets a retry once retryCount × 30 000 ms have passed since
                        // lastShowTime. Example: with retryCount 1 and lastShowTime 0 the first
                        // retry fires at once; it then sets retryCount to 2 and stamps
                        // lastShowTime, so the next retry needs 60 s and the one after that 90 s.
                        if (AppOpenManager.getAppOpenConfig().adConfig.state == 2) {
                            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                            j = (long) AppOpenManager.this.retryCount;
                            long time = System.currentTimeMillis() - (AppOpenManager.this.lastShowTime + (j * 30000));
                            if (time >= 0) {
                                AppOpenManager.this.cancelTask(AppOpenManager.getAppOpenConfig().adConfig);
                                AppOpenManager.this.retryCount++;
                                AppOpenManager.this.lastShowTime = System.currentTimeMillis();
                                AppOpenManager.this.requestAd(AdManager.INSTANCE.settings, AppOpenManager.getAppOpenConfig().adConfig, null);
                                return;
                            }
                            // Too early: nothing is rescheduled here, and the next stop or
                            // background event runs the check again.
                            return;
                        }
                        // For any other state, j is what remains of the config timeout since
                        // stateChangedAt. Example: a timeout of 14 040 000 ms and a change 40 000
                        // ms ago give j = 14 000 000.
                        j = AppOpenManager.getAppOpenConfig().timeoutMillis - (System.currentTimeMillis() - AppOpenManager.getAppOpenConfig().adConfig.stateChangedAt);
                        // A j above the timeout (stateChangedAt in the future) or at or below zero
                        // (already expired) is replaced by the full timeout. loadTask is therefore
                        // never scheduled with a negative or oversized delay.
                        if (j > AppOpenManager.getAppOpenConfig().timeoutMillis || j <= 0) {
                            j = AppOpenManager.getAppOpenConfig().timeoutMillis;
                        }
                        TaskScheduler.getInstance().schedule(AppOpenManager.this.loadTask, j);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Foreground events: background arms a show, the first resume fires it, and stop re-runs
        // the check.
        this.lifecycleListener = new AppLifecycleObserver() {
            @Override
            public final void onFirstStarted() {
                AppOpenManager.this.getClass();
                AppOpenManager.getAppOpenConfig().getClass();
            }

            // Pending show and check tasks are cancelled first, so only one of each is queued. The
            // check restarts only when an ad is held for adConfig.
            public final void onStop() {
                AppOpenManager.this.getClass();
                AppOpenManager.getAppOpenConfig().getClass();
                TaskScheduler.getInstance().cancel(AppOpenManager.this.showAdTask);
                TaskScheduler.getInstance().cancel(AppOpenManager.this.checkTask);
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                if (AppOpenManager.this.getAdByKey(AppOpenManager.getAppOpenConfig().adConfig) != null) {
                    TaskScheduler.getInstance().schedule(AppOpenManager.this.checkTask, 200);
                }
            }

            public final void onPause() {
                AppOpenManager.this.getClass();
                AppOpenManager.getAppOpenConfig().getClass();
            }

            @Override
            public final void onFirstResumed() {
                // A pending reload is dropped on every first resume, whether or not a show
                // follows.
                TaskScheduler instance = TaskScheduler.getInstance();
                instance.cancel(AppOpenManager.this.loadTask);
                AppOpenManager.getAppOpenConfig().getClass();
                if (!AppOpenManager.this.shouldShow) {
                    ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                    return;
                }
                // Clearing shouldShow here is what lets showAdTask's own guard pass when it runs.
                AppOpenManager.this.shouldShow = false;
                instance.cancel(AppOpenManager.this.checkTask);
                instance.cancel(AppOpenManager.this.showAdTask);
                instance.schedule(AppOpenManager.this.showAdTask, 100);
            }

            @Override
            public final void onClosed() {
                AppOpenManager.this.getClass();
                AppOpenManager.getAppOpenConfig().getClass();
            }

            @Override
            public final void onBackgrounded() {
                // Arms the show and replaces any queued check with one due in 200 ms.
                AppOpenManager.this.shouldShow = true;
                AppOpenManager.getAppOpenConfig().getClass();
                TaskScheduler.getInstance().cancel(AppOpenManager.this.showAdTask);
                TaskScheduler.getInstance().cancel(AppOpenManager.this.checkTask);
                TaskScheduler.getInstance().schedule(AppOpenManager.this.checkTask, 200);
            }
        };
    }

    /**
     * Reads the config from the shared AdManager settings on every call. Only loadAd's
     * retry-interval line checks the result for null.
     */
    public static AppOpenConfig getAppOpenConfig() {
        return AdManager.INSTANCE.getSettings().adapterC;
    }

    /**
     * Resets show and backoff state, then removes and re-adds the activity callbacks and the
     * foreground listener so that repeated calls do not register them twice. Finally it requests
     * an ad for adRequest with the application context.
     */
    public final void reinitialize(AdFlags adFlags, @NonNull AdRequest2 adRequest) {
        this.showing = false;
        this.retryCount = 1;
        this.lastShowTime = 0;
        adFlags.unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
        AppLifecycleObserver lifecycleListener = this.lifecycleListener;
        ArrayList arrayList = adFlags.foregroundCallbacks;
        arrayList.remove(lifecycleListener);
        adFlags.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
        arrayList.add(this.lifecycleListener);
        requestAd(adFlags.getApplicationContext(), adRequest, null);
    }

    /**
     * Starts an AppOpenAd load for the holder's payload unless an ad is already cached or a load
     * is in flight. A null context or an empty ad id fails the callback at once. A cached ad
     * answers with onAdLoaded, and a payload in state 0 has its callback parked instead of
     * starting a second load.
     */
    @Override
    public final void loadAd(Context context, AdHolderBase adHolderBase, @Nullable LoadCallback loadCallback) {
        AppOpenLoadRequest appOpenLoadRequest = (AppOpenLoadRequest) adHolderBase;
        AdResultHolderBase adResultHolderBase = (AdResultHolderBase) loadCallback;
        AdManager adManager = AdManager.INSTANCE;
        adManager.checkSettings();
        if (context == null) {
            if (loadCallback != null) {
                ((app.ads.wrap.AppOpenLoadCallback) loadCallback).onAdFailed(null);
            }
            return;
        }
        if (adManager.getSettings().debugFlag) {
            String str = ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
            ((AdRequest2) appOpenLoadRequest.payload).adId = str;
        }
        ((AdRequest2) appOpenLoadRequest.payload).retryIntervalMillis = getAppOpenConfig() == null ? ((long) 234) * 60000 : getAppOpenConfig().timeoutMillis;
        // Only the application context is kept, and only weakly, so the load does not hold on to
        // an activity.
        WeakReference weakReference = new WeakReference(context.getApplicationContext());
        if (weakReference.get() == null || TextUtils.isEmpty(((AdRequest2) appOpenLoadRequest.payload).adId)) {
            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
            if (loadCallback != null) {
                ((app.ads.wrap.AppOpenLoadCallback) loadCallback).onAdFailed(null);
            }
            return;
        }
        // The cache and in-flight checks and the state change share one lock, so two loadAd calls
        // on this manager cannot both pass the checks and start duplicate loads.
        synchronized (this.lock) {
            if (!appOpenLoadRequest.loading) {
                if (canShow((AdRequest2) appOpenLoadRequest.payload)) {
                    ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                    if (adResultHolderBase != null) {
                        AppOpenAd appOpenAd = (AppOpenAd) getAdByKey((AdRequest2) appOpenLoadRequest.payload);
                        app.ads.wrap.AppOpenLoadCallback adResultHolder = (app.ads.wrap.AppOpenLoadCallback) adResultHolderBase;
                        app.ads.wrap.AdResult adResultWrapper = new app.ads.wrap.AdResult(new AdResponseInfo());
                        adResultHolder.owner.getClass();
                        LoadCallback callback = adResultHolder.listener;
                        if (callback != null) {
                            callback.onAdLoaded(adResultWrapper);
                        }
                    }
                    return;
                }
                if (((AdRequest2) appOpenLoadRequest.payload).state == 0) {
                    ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                    this.parkCallback(adResultHolderBase);
                    return;
                }
            }
            ((AdRequest2) appOpenLoadRequest.payload).setState(0);
            appOpenLoadRequest.loading = false;
        }
        this.showing = false;
        this.cancelTask((AdRequest2) appOpenLoadRequest.payload);
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
        AdRequest.Builder builder = new AdRequest.Builder();
        getAppOpenConfig().getClass();
        // The ad request gets a 60 000 ms HTTP timeout.
        AdRequest build = builder.setHttpTimeoutMillis(60000).build();
        ((AdRequest2) appOpenLoadRequest.payload).totalElapsed = System.currentTimeMillis();
        // The relay, holding the caller's callback and a weak context, is stored under the payload
        // key before the load starts.
        putLoadCallback((AdRequest2) appOpenLoadRequest.payload, new AdLoadRelay(this, appOpenLoadRequest, new WeakReference((Context) weakReference.get()), adResultHolderBase));
        // The ad id is trimmed, so surrounding whitespace in the configured id is not passed to
        // AppOpenAd.load. Results go to AppOpenLoadCallback with this manager and holder.
        AppOpenAd.load(((Context) weakReference.get()).getApplicationContext(), ((AdRequest2) appOpenLoadRequest.payload).adId.trim(), build, new AppOpenLoadCallback(this, appOpenLoadRequest));
    }

    @Override
    public final int getRetryLimit() {
        return 1;
    }

    @Override
    public final BaseCacheConfig getConfigSettings() {
        return getAppOpenConfig();
    }

    @Override
    public final AdLoadHolder createHolder(AdRequest2 adRequest2) {
        // loadAd casts its holder to AppOpenLoadRequest, so every payload is wrapped in that type
        // here.
        return new AppOpenLoadRequest(adRequest2, true);
    }

    /**
     * Shows the cached ad for request.payload after a chain of guards. Each refusal reports
     * onAdError(null) and then onAdComplete(false). The null-activity, missing-id and no-ad
     * refusals clear showing; the cooldown, already-showing and global-showing refusals leave it
     * as it is.
     */
    public final void showAd(Activity activity, InterstitialRequest request, AdCallback adCallback) {
        AdManager adManager = AdManager.INSTANCE;
        adManager.checkSettings();
        if (activity == null) {
            this.showing = false;
            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
            adCallback.onAdError(null);
            adCallback.onAdComplete(false);
            return;
        } else if (System.currentTimeMillis() - AdLoader.lastShownTime <= adManager.getSettings().cacheDurationMillis) {
            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
            adCallback.onAdError(null);
            adCallback.onAdComplete(false);
            return;
        } else if (((AdRequest2) request.payload) == null || TextUtils.isEmpty(((AdRequest2) request.payload).adId)) {
            this.showing = false;
            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
            adCallback.onAdError(null);
            adCallback.onAdComplete(false);
            return;
        } else {
            WeakReference weakReference = new WeakReference(activity);
            // The show attempt is logged once the request has a payload and an id, before the
            // showing checks run.
            BaseAdCache.logShowEvent(adManager.settings.getApplicationContext(), (AdRequest2) request.payload, (String) request.dialog);
            if (this.showing) {
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                adCallback.onAdError(null);
                adCallback.onAdComplete(false);
                return;
            } else if (AdLoader.adShowing) {
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                adCallback.onAdError(null);
                adCallback.onAdComplete(false);
                return;
            } else {
                // request.dismissed both skips the session handler here and sets immersive mode
                // below.
                if (!request.dismissed && getAppOpenConfig().sessionHandler != null) {
                    SessionHandler sessionHandler = getAppOpenConfig().sessionHandler;
                    Activity shownActivity = (Activity) weakReference.get();
                    sessionHandler.getClass();
                }
                AppOpenAd appOpenAd = (AppOpenAd) getAdByKey((AdRequest2) request.payload);
                // Without a cached, available ad, a preload starts and the caller gets the refusal
                // now.
                if (appOpenAd == null || !hasAvailableAd((AdRequest2) request.payload)) {
                    this.showing = false;
                    ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                    preload((Context) weakReference.get(), (AdRequest2) request.payload);
                    adCallback.onAdError(null);
                    adCallback.onAdComplete(false);
                    return;
                }
                // onAdReady fires before show, with the AppOpenAd wrapped.
                adCallback.onAdReady(new WrappedObject(appOpenAd));
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                appOpenAd.setImmersiveMode(request.dismissed);
                // Later events arrive through AppOpenFullScreenCallback, which is given the
                // manager, request, callback and ad.
                appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this, weakReference, request, adCallback, appOpenAd));
                appOpenAd.show((Activity) weakReference.get());
                return;
            }
        }
    }

    /**
     * Routes a request by its type. Only type 1 with a dialog2 differs from a plain showAd through
     * ShowCallback: it applies a cooldown shortened by request.timestamp and, when an ad is
     * available, shows dialog2 and starts the ad after request.timestamp ms through
     * ShowAppOpenRunnable. The type 2 check and every other case call showAd at once.
     */
    public final void showWithDialog(Activity activity, @NonNull InterstitialRequest request, AdCallback adCallback) {
        int type = request.type;
        WeakReference weakReference = new WeakReference(activity);
        AdCallback showCallback = new ShowCallback(type, request, adCallback);
        if (type == 0) {
            showAd((Activity) weakReference.get(), request, showCallback);
        } else if (type != 1 || request.dialog2 == null) {
            if (type == 2 && request.dialog2 != null && !hasAvailableAd((AdRequest2) request.payload)) {
                showAd((Activity) weakReference.get(), request, showCallback);
                return;
            }
            showAd((Activity) weakReference.get(), request, showCallback);
        } else if (System.currentTimeMillis() - AdLoader.lastShownTime <= AdManager.INSTANCE.getSettings().cacheDurationMillis - request.timestamp) {
            // This refusal goes straight to the caller and not through ShowCallback, so showing is
            // not touched.
            if (adCallback != null) {
                adCallback.onAdError(null);
                adCallback.onAdComplete(false);
            }
        } else if (hasAvailableAd((AdRequest2) request.payload)) {
            request.dialog2.show();
            TaskScheduler.getInstance().schedule(new ShowAppOpenRunnable(this, request, weakReference, showCallback, adCallback), request.timestamp);
        } else {
            showAd((Activity) weakReference.get(), request, showCallback);
        }
    }

    // Forwards show events to the caller's callback and keeps the showing flag in sync.
    final class ShowCallback extends AdCallback {
        /**
         * Exposed so that DismissDialogTask clears showing on this same manager.
         */
        final AppOpenManager manager = AppOpenManager.this;
        private final int adType;
        private final InterstitialRequest request;
        private final AdCallback delegate;

        ShowCallback(int adType, InterstitialRequest request, AdCallback delegate) {
            super(4);
            this.adType = adType;
            this.request = request;
            this.delegate = delegate;
        }

        @Override
        public final void onAdReady(@NonNull AdResult adResult) {
            if (delegate != null) {
                delegate.onAdReady(adResult);
            }
        }

        @Override
        public final void onAdComplete(boolean shown) {
            // For type 2 with a dialog2 and a shown ad, completion waits: dialog2 is shown, and
            // after request.timestamp ms DismissDialogTask dismisses it, clears showing and
            // forwards the completion. In every other case showing is cleared and the completion
            // is forwarded at once.
            if (adType != 2 || request.dialog2 == null || !shown) {
                AppOpenManager.this.showing = false;
                if (delegate != null) {
                    delegate.onAdComplete(shown);
                }
            } else if (request.dialog2 != null) {
                request.dialog2.show();
                TaskScheduler.getInstance().schedule(new DismissDialogTask(this, request, delegate, shown), request.timestamp);
            }
        }

        @Override
        public final void onAdImpression() {
            // The impression is logged with the payload and request.dialog before it is forwarded.
            BaseAdCache.logLoadEvent(AdManager.INSTANCE.settings.getApplicationContext(), (AdRequest2) request.payload, (String) request.dialog);
            if (delegate != null) {
                delegate.onAdImpression();
            }
        }

        @Override
        public final void onAdShowed() {
            if (delegate != null) {
                delegate.onAdShowed();
            }
        }

        @Override
        public final void onAdError(AdLoadError adLoadError) {
            if (delegate != null) {
                delegate.onAdError(adLoadError);
            }
        }

        @Override
        public final void onAdDismissed() {
            if (delegate != null) {
                delegate.onAdDismissed();
            }
        }

        @Override
        public final void onAdClicked() {
            // A click marks the manager as showing, so showAd refuses new requests until a
            // completion clears the flag again.
            AppOpenManager.this.showing = true;
            BaseAdCache.logClickEvent(AdManager.INSTANCE.settings.getApplicationContext(), (AdRequest2) request.payload, (String) request.dialog);
            if (delegate != null) {
                delegate.onAdClicked();
            }
        }
    }
}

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
import com.vungle.ads.l_2;

import ac.AdCallback;
import ad.AdFlags;
import ad.LifecycleListener;
import b9.AdResponseInfo;
import eb.ByteTextDecoder;
import j2.AdResult;
import j7.AdManager;
import j7.AdRequest2;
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
import m7.AdResultHolder;
import m7.AdResultWrapper;
import s7.TaskScheduler;
import tb.SessionHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class AppOpenManager extends AdLoaderProvider {

    @SuppressLint({"StaticFieldLeak"})
    public static final AppOpenManager instance = new AppOpenManager();
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    public Runnable checkTask;
    public LifecycleListener lifecycleListener;
    public Runnable loadTask;
    public WeakReference<Activity> currentActivity = null;
    public int retryCount = 1;
    public boolean shouldShow = false;
    public boolean showing = false;
    public Runnable showAdTask;
    public long lastShowTime = 0;

    public AppOpenManager() {
        this.lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
            }

            @Override
            public final void onActivityDestroyed(@NonNull Activity activity) {
                AppOpenManager appOpenManager = AppOpenManager.this;
                if (appOpenManager.currentActivity != null && appOpenManager.currentActivity.get() == activity) {
                    appOpenManager.currentActivity = null;
                }
                if (AdManager.instance.context.lock <= 0) {
                    appOpenManager.shouldShow = false;
                    appOpenManager.retryCount = 1;
                    appOpenManager.lastShowTime = 0;
                }
            }

            @Override
            public final void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public final void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }

            @Override
            public final void onActivityStarted(@NonNull Activity activity) {
                AppOpenManager appOpenManager = AppOpenManager.this;
                appOpenManager.currentActivity = new WeakReference(activity);
            }

            @Override
            public final void onActivityStopped(@NonNull Activity activity) {
            }
        };
        this.showAdTask = new Runnable() {
            @Override
            public final void run() {
                if (!AppOpenManager.this.shouldShow) {
                    ByteTextDecoder.decode(new byte[]{}, new byte[]{});
                    if (AppOpenManager.getAppOpenConfig().enabled) {
                        String placementId = AppOpenManager.getAppOpenConfig().placementId;
                        AdCallback listener = AppOpenManager.getAppOpenConfig().listener;
                        if (AppOpenManager.this.currentActivity == null || AppOpenManager.this.currentActivity.get() == null || (AppOpenManager.this.currentActivity.get() instanceof AdActivity) || AppOpenManager.getAppOpenConfig().activityClasses.contains((AppOpenManager.this.currentActivity.get()).getClass())) {
                            ByteTextDecoder.decode(new byte[]{}, new byte[]{});
                            if (listener != null) {
                                listener.onAdFailed(null);
                                listener.onFinished(false);
                            }
                        } else {
                            AppOpenManager.this.showWithDialog((Activity) AppOpenManager.this.currentActivity.get(), new CountryPickerDialog(AppOpenManager.getAppOpenConfig().adConfig, placementId, null, 1000, 0, true), listener);
                        }
                        return;
                    }
                    ByteTextDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        };
        this.loadTask = new Runnable() {
            @Override
            public final void run() {
                AppOpenManager.this.getClass();
                if (AppOpenManager.getAppOpenConfig().adConfig.adType != 0) {
                    AppOpenManager.this.prepareLoad(AppOpenManager.getAppOpenConfig().adConfig);
                    AppOpenManager.this.reloadAd(AdManager.instance.context, AppOpenManager.getAppOpenConfig().adConfig, null);
                }
            }
        };
        this.checkTask = new Runnable() {
            @Override
            public final void run() {
                int i = AdManager.instance.context.lock <= 0 ? 1 : 0;
                String tag;
                if (i != 0) {
                    tag = AppOpenManager.this.logTag;
                    ByteTextDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    try {
                        if (!AppOpenManager.this.shouldShow) {
                            return;
                        }
                        if (AppOpenManager.getAppOpenConfig().adConfig == null) {
                            return;
                        }
                        long j;
                        if (AppOpenManager.getAppOpenConfig().adConfig.adType == 0) {
                            return;
                        }
                        if (AppOpenManager.getAppOpenConfig().adConfig.adType == 2) {
                            ByteTextDecoder.decode(new byte[]{}, new byte[]{});
                            j = (long) AppOpenManager.this.retryCount;
                            long time = System.currentTimeMillis() - (AppOpenManager.this.lastShowTime + (j * 30000));
                            if (time >= 0) {
                                AppOpenManager.this.prepareLoad(AppOpenManager.getAppOpenConfig().adConfig);
                                AppOpenManager.this.retryCount++;
                                AppOpenManager.this.lastShowTime = System.currentTimeMillis();
                                AppOpenManager.this.requestAd(AdManager.instance.context, AppOpenManager.getAppOpenConfig().adConfig, null);
                                return;
                            }
                            return;
                        }
                        j = AppOpenManager.getAppOpenConfig().timeoutMillis - (System.currentTimeMillis() - AppOpenManager.getAppOpenConfig().adConfig.loadedAtMillis);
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
        this.lifecycleListener = new LifecycleListener() {
            @Override
            public final void onStart() {
                AppOpenManager.this.getClass();
                AppOpenManager.getAppOpenConfig().getClass();
            }

            @Override
            public final void onStop() {
                AppOpenManager.this.getClass();
                AppOpenManager.getAppOpenConfig().getClass();
                TaskScheduler.getInstance().cancel(AppOpenManager.this.showAdTask);
                TaskScheduler.getInstance().cancel(AppOpenManager.this.checkTask);
                ByteTextDecoder.decode(new byte[]{}, new byte[]{});
                if (AppOpenManager.this.getAd(AppOpenManager.getAppOpenConfig().adConfig) != null) {
                    AppOpenManager.this.scheduleCheck(AppOpenManager.getAppOpenConfig().adConfig);
                }
            }

            @Override
            public final void onPause() {
                AppOpenManager.this.getClass();
                AppOpenManager.getAppOpenConfig().getClass();
            }

            @Override
            public final void onResume() {
                TaskScheduler instance = TaskScheduler.getInstance();
                instance.cancel(AppOpenManager.this.loadTask);
                AppOpenManager.getAppOpenConfig().getClass();
                if (!AppOpenManager.this.shouldShow) {
                    ByteTextDecoder.decode(new byte[]{}, new byte[]{});
                    return;
                }
                AppOpenManager.this.shouldShow = false;
                instance.cancel(AppOpenManager.this.checkTask);
                instance.cancel(AppOpenManager.this.showAdTask);
                instance.schedule(AppOpenManager.this.showAdTask, 100);
            }

            @Override
            public final void onDestroy() {
                AppOpenManager.this.getClass();
                AppOpenManager.getAppOpenConfig().getClass();
            }

            @Override
            public final void onBackground() {
                AppOpenManager.this.shouldShow = true;
                AppOpenManager.getAppOpenConfig().getClass();
                TaskScheduler.getInstance().cancel(AppOpenManager.this.showAdTask);
                TaskScheduler.getInstance().cancel(AppOpenManager.this.checkTask);
                TaskScheduler.getInstance().schedule(AppOpenManager.this.checkTask, 200);
            }
        };
    }

    public static AppOpenConfig getAppOpenConfig() {
        return AdManager.instance.getConfig().appOpen;
    }

    public final void reinitialize(AdFlags adFlags, @NonNull AdRequest2 adRequest) {
        this.showing = false;
        this.retryCount = 1;
        this.lastShowTime = 0;
        adFlags.unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
        LifecycleListener lifecycleListener = this.lifecycleListener;
        ArrayList arrayList = adFlags.listeners;
        arrayList.remove(lifecycleListener);
        adFlags.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
        arrayList.add(this.lifecycleListener);
        requestAd(adFlags.getApplicationContext(), adRequest, null);
    }

    @Override
    public final void loadAd(Context context, AdHolderBase adHolderBase, @Nullable LoadCallback loadCallback) {
        AppOpenLoadRequest appOpenLoadRequest = (AppOpenLoadRequest) adHolderBase;
        AdResultHolderBase adResultHolderBase = (AdResultHolderBase) loadCallback;
        AdManager adManager = AdManager.instance;
        adManager.ensureInitialized();
        if (context == null) {
            if (loadCallback != null) {
                ((AdResultHolder) loadCallback).notifyFailure(null);
            }
            return;
        }
        if (adManager.getConfig().adsEnabled) {
            String str = ByteTextDecoder.decode(new byte[]{}, new byte[]{});
            ((AdRequest2) appOpenLoadRequest.request).adUnitId = str;
        }
        ((AdRequest2) appOpenLoadRequest.request).timeoutMillis = getAppOpenConfig() == null ? ((long) 234) * 60000 : getAppOpenConfig().timeoutMillis;
        WeakReference weakReference = new WeakReference(context.getApplicationContext());
        if (weakReference.get() == null || TextUtils.isEmpty(((AdRequest2) appOpenLoadRequest.request).adUnitId)) {
            ByteTextDecoder.decode(new byte[]{}, new byte[]{});
            if (loadCallback != null) {
                ((AdResultHolder) loadCallback).notifyFailure(null);
            }
            return;
        }
        synchronized (this.lock) {
            if (!appOpenLoadRequest.loading) {
                if (canShow((AdRequest2) appOpenLoadRequest.request)) {
                    ByteTextDecoder.decode(new byte[]{}, new byte[]{});
                    if (adResultHolderBase != null) {
                        AppOpenAd appOpenAd = (AppOpenAd) getAd((AdRequest2) appOpenLoadRequest.request);
                        AdResultHolder adResultHolder = (AdResultHolder) adResultHolderBase;
                        AdResultWrapper adResultWrapper = new AdResultWrapper(new AdResponseInfo());
                        adResultHolder.source.getClass();
                        LoadCallback callback = adResultHolder.callback;
                        if (callback != null) {
                            callback.onLoaded(adResultWrapper);
                        }
                    }
                    return;
                }
                if (((AdRequest2) appOpenLoadRequest.request).adType == 0) {
                    ByteTextDecoder.decode(new byte[]{}, new byte[]{});
                    this.pendingCallback = adResultHolderBase;
                    return;
                }
            }
            ((AdRequest2) appOpenLoadRequest.request).setState(0);
            appOpenLoadRequest.loading = false;
        }
        this.showing = false;
        this.prepareLoad((AdRequest2) appOpenLoadRequest.request);
        ByteTextDecoder.decode(new byte[]{}, new byte[]{});
        AdRequest.Builder builder = new AdRequest.Builder();
        getAppOpenConfig().getClass();
        AdRequest build = builder.setHttpTimeoutMillis(60000).build();
        ((AdRequest2) appOpenLoadRequest.request).requestedAtMillis = System.currentTimeMillis();
        putLoadCallback((AdRequest2) appOpenLoadRequest.request, new AdLoadRelay(this, appOpenLoadRequest, new WeakReference((Context) weakReference.get()), adResultHolderBase));
        AppOpenAd.load(((Context) weakReference.get()).getApplicationContext(), ((AdRequest2) appOpenLoadRequest.request).adUnitId.trim(), build, new AppOpenLoadCallback(this, appOpenLoadRequest));
    }

    @Override
    public final int getRetryLimit() {
        return 1;
    }

    @Override
    public final BaseCacheConfig getConfig() {
        return getAppOpenConfig();
    }

    @Override
    public final AdLoadHolder createHolder(AdRequest2 adRequest2) {
        return new AppOpenLoadRequest(adRequest2, true);
    }

    public final void showAd(Activity activity, CountryPickerDialog countryPickerDialog, AdCallback adCallback) {
        AdManager adManager = AdManager.instance;
        adManager.ensureInitialized();
        if (activity == null) {
            this.showing = false;
            ByteTextDecoder.decode(new byte[]{}, new byte[]{});
            adCallback.onAdFailed(null);
            adCallback.onFinished(false);
            return;
        } else if (System.currentTimeMillis() - AdLoader.lastShownTime <= adManager.getConfig().sessionTimeoutMillis) {
            ByteTextDecoder.decode(new byte[]{}, new byte[]{});
            adCallback.onAdFailed(null);
            adCallback.onFinished(false);
            return;
        } else if (((AdRequest2) countryPickerDialog.request) == null || TextUtils.isEmpty(((AdRequest2) countryPickerDialog.request).adUnitId)) {
            this.showing = false;
            ByteTextDecoder.decode(new byte[]{}, new byte[]{});
            adCallback.onAdFailed(null);
            adCallback.onFinished(false);
            return;
        } else {
            WeakReference weakReference = new WeakReference(activity);
            BaseAdCache.logShowEvent(adManager.context.getApplicationContext(), (AdRequest2) countryPickerDialog.request, (String) countryPickerDialog.placementId);
            if (this.showing) {
                ByteTextDecoder.decode(new byte[]{}, new byte[]{});
                adCallback.onAdFailed(null);
                adCallback.onFinished(false);
                return;
            } else if (AdLoader.adShowing) {
                ByteTextDecoder.decode(new byte[]{}, new byte[]{});
                adCallback.onAdFailed(null);
                adCallback.onFinished(false);
                return;
            } else {
                if (!countryPickerDialog.checkSession && getAppOpenConfig().sessionHandler != null) {
                    SessionHandler sessionHandler = getAppOpenConfig().sessionHandler;
                    Activity shownActivity = (Activity) weakReference.get();
                    sessionHandler.getClass();
                }
                AppOpenAd appOpenAd = (AppOpenAd) getAd((AdRequest2) countryPickerDialog.request);
                if (appOpenAd == null || !hasAvailableAd((AdRequest2) countryPickerDialog.request)) {
                    this.showing = false;
                    ByteTextDecoder.decode(new byte[]{}, new byte[]{});
                    preload((Context) weakReference.get(), (AdRequest2) countryPickerDialog.request);
                    adCallback.onAdFailed(null);
                    adCallback.onFinished(false);
                    return;
                }
                adCallback.onAdResult(new WrappedObject(appOpenAd));
                ByteTextDecoder.decode(new byte[]{}, new byte[]{});
                appOpenAd.setImmersiveMode(countryPickerDialog.immersive);
                appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this, weakReference, countryPickerDialog, adCallback, appOpenAd));
                appOpenAd.show((Activity) weakReference.get());
                return;
            }
        }
    }

    public final void showWithDialog(Activity activity, @NonNull CountryPickerDialog countryPickerDialog, AdCallback adCallback) {
        int i = countryPickerDialog.adType;
        WeakReference weakReference = new WeakReference(activity);
        AdCallback showCallback = new ShowCallback(i, countryPickerDialog, adCallback);
        if (i == 0) {
            showAd((Activity) weakReference.get(), countryPickerDialog, showCallback);
        } else if (i != 1 || countryPickerDialog.dialog == null) {
            if (i == 2 && countryPickerDialog.dialog != null && !hasAvailableAd((AdRequest2) countryPickerDialog.request)) {
                showAd((Activity) weakReference.get(), countryPickerDialog, showCallback);
                return;
            }
            showAd((Activity) weakReference.get(), countryPickerDialog, showCallback);
        } else if (System.currentTimeMillis() - AdLoader.lastShownTime <= AdManager.instance.getConfig().sessionTimeoutMillis - countryPickerDialog.delayMillis) {
            if (adCallback != null) {
                adCallback.onAdFailed(null);
                adCallback.onFinished(false);
            }
        } else if (hasAvailableAd((AdRequest2) countryPickerDialog.request)) {
            countryPickerDialog.dialog.show();
            TaskScheduler.getInstance().schedule(new l_2(this, countryPickerDialog, weakReference, showCallback, adCallback, 1), countryPickerDialog.delayMillis);
        } else {
            showAd((Activity) weakReference.get(), countryPickerDialog, showCallback);
        }
    }

    // Forwards show events to the caller's callback and keeps the showing flag in sync.
    final class ShowCallback extends AdCallback {
        final AppOpenManager manager = AppOpenManager.this;
        private final int adType;
        private final CountryPickerDialog countryPickerDialog;
        private final AdCallback delegate;

        ShowCallback(int adType, CountryPickerDialog countryPickerDialog, AdCallback delegate) {
            super(4);
            this.adType = adType;
            this.countryPickerDialog = countryPickerDialog;
            this.delegate = delegate;
        }

        @Override
        public final void onAdResult(@NonNull AdResult adResult) {
            AdCallback adCallback = delegate;
            if (adCallback != null) {
                adCallback.onAdResult(adResult);
            }
        }

        @Override
        public final void onFinished(boolean z) {
            if (adType != 2 || countryPickerDialog.dialog == null || !z) {
                AppOpenManager.this.showing = false;
                if (delegate != null) {
                    delegate.onFinished(z);
                }
            } else if (countryPickerDialog.dialog != null) {
                countryPickerDialog.dialog.show();
                TaskScheduler.getInstance().schedule(new DismissDialogTask(this, countryPickerDialog, delegate, z), countryPickerDialog.delayMillis);
            }
        }

        @Override
        public final void onAdLoaded() {
            BaseAdCache.logLoadEvent(AdManager.instance.context.getApplicationContext(), (AdRequest2) countryPickerDialog.request, (String) countryPickerDialog.placementId);
            if (delegate != null) {
                delegate.onAdLoaded();
            }
        }

        @Override
        public final void onAdOpened() {
            if (delegate != null) {
                delegate.onAdOpened();
            }
        }

        @Override
        public final void onAdFailed(AdLoadError adLoadError) {
            if (delegate != null) {
                delegate.onAdFailed(adLoadError);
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
            AppOpenManager.this.showing = true;
            BaseAdCache.logClickEvent(AdManager.instance.context.getApplicationContext(), (AdRequest2) countryPickerDialog.request, (String) countryPickerDialog.placementId);
            if (delegate != null) {
                delegate.onAdClicked();
            }
        }
    }
}

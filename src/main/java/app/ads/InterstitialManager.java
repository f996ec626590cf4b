/*
 * Singleton that loads, caches and shows interstitial ads through the Google Mobile Ads SDK on top
 * of the AdLoaderProvider cache. loadAd validates the context and ad id, then under the shared
 * lock it serves a cached ad, parks the caller behind a running load, or resets the request and
 * starts a new SDK load that reports back through AdLoadCallback. showAd enforces a minimum gap
 * since the last show and refuses while another ad is showing. It then either shows a cached ad,
 * or preloads and reports failure. showWithFrequency wraps the caller's callback with logging and
 * chooses an immediate show or a show after a countdown dialog.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.cache.AdHolderBase;
import ads.cache.AdLoadHolder;
import ads.cache.AdLoadRelay;
import ads.cache.AdLoadError;
import ads.cache.AdLoader;
import ads.cache.AdLoaderProvider;
import ads.cache.BaseAdCache;
import ads.cache.BaseCacheConfig;
import ads.cache.LoadCallback;
import ads.consent.AdManager;
import ads.consent.AdRequest2;
import ads.result.AdResult;

import app.ads.wrap.InterstitialRequest;
import app.startup.AdCallback;
import app.task.TaskScheduler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import codec2.ByteTextDecoder;

import java.lang.ref.WeakReference;

public final class InterstitialManager extends AdLoaderProvider {


	public static final InterstitialManager INSTANCE = new InterstitialManager();

	/**
	 * Settings are read from AdManager on every call, so a change there takes effect without
	 * rebuilding this singleton.
	 */
	public static AdConfig getConfig() {
		return AdManager.INSTANCE.getSettings().adapterB;
	}

	public static synchronized InterstitialManager getInstance() {
		return INSTANCE;
	}

	/**
	 * With no request config the listener fails at once. Otherwise the listener is wrapped in
	 * OnceAdCallback, so the caller sees only the first result even if the load path reports more
	 * than one.
	 */
	public void tryShow(Context context, BaseAdCallback listener) {

		if (getConfig().config == null) {
			getConfig().getClass();

			if (listener != null) {
				listener.onAdFailed(null);
			}
			return;
		}

		OnceAdCallback oAdcallback = new OnceAdCallback(listener);

		if (getConfig().config != null) {
			requestAd(context, getConfig().config, oAdcallback);
		}


		getConfig().getClass();
	}


	@Override
	public void loadAd(Context context, AdHolderBase adHolderBase, @Nullable LoadCallback loadCallback) {

		// The casts assume the holder came from createHolder and the callback is a BaseAdCallback.
		// Any other type throws ClassCastException.
		AdLoadRequest loadRequest = (AdLoadRequest) adHolderBase;
		BaseAdCallback baseloadCallback = (BaseAdCallback) loadCallback;
		AdManager.INSTANCE.checkSettings();
		if (context == null) {
			if (baseloadCallback != null) {
				baseloadCallback.onAdFailed(null);
			}
			return;
		}

		// Only the application context is kept, so a load in progress does not keep an activity
		// alive.
		WeakReference weakReference = new WeakReference(context.getApplicationContext());
		if (weakReference.get() == null) {
			if (baseloadCallback != null) {
				baseloadCallback.onAdFailed(null);
			}
			return;
		}

		// In debug mode the ad unit id is replaced before the emptiness check below.
		if (AdManager.INSTANCE.getSettings().debugFlag) {
			((AdRequest2) loadRequest.payload).adId = ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
		}

		((AdRequest2) loadRequest.payload).retryIntervalMillis = 3000000L;
		// The retry interval has just been set to 3,000,000 ms (50 minutes). A null or empty ad id
		// ends the call with a failure, because TextUtils.isEmpty treats both the same way.
		if (TextUtils.isEmpty(((AdRequest2) loadRequest.payload).adId)) {
			if (baseloadCallback != null) {
				baseloadCallback.onAdFailed(null);
			}
			return;
		}

		// The inherited lock makes the cached-ad check, the in-flight check and the state reset a
		// single atomic step relative to other loads.
		synchronized (lock) {

			// Hand out a cached ad if one is ready, or park the callback for the load already running.
			if (!loadRequest.loading) {
				if (canShow((AdRequest2) loadRequest.payload)) {
					ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
					if (baseloadCallback != null) {
						baseloadCallback.onAdLoaded(new app.ads.wrap.AdResult((InterstitialAd) getAdByKey((AdRequest2) loadRequest.payload)));
					}
					return;
				}

				// State 0 is what this method sets just before each new load. When it is found
				// here, the callback waits on that load instead of starting a second one.
				if (((AdRequest2) loadRequest.payload).state == 0) {

					ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
					parkCallback(baseloadCallback);
					return;
				}
			}

			((AdRequest2) loadRequest.payload).setState(0);
			// When the holder is flagged as loading, both checks above are skipped and a fresh
			// load always starts. The flag is then cleared.
			loadRequest.loading = false;
		}
		// Any task already scheduled for this request is cancelled before the new load begins.
		cancelTask((AdRequest2) loadRequest.payload);

		ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
		// The SDK request gets a 60,000 ms (one minute) HTTP timeout.
		AdRequest adRequest = new AdRequest.Builder()
				.setHttpTimeoutMillis(60000)
				.build();

		((AdRequest2) loadRequest.payload).totalElapsed = System.currentTimeMillis();

		// The relay is registered under the request before the load starts, so AdLoadCallback can
		// find it and remove it when the SDK answers. totalElapsed has just been stamped with the
		// load start time.
		putLoadCallback((AdRequest2) loadRequest.payload, new AdLoadRelay(this, loadRequest, new WeakReference(weakReference.get()), baseloadCallback));

		// The SDK answers asynchronously through AdLoadCallback, which reads the same holder's
		// payload.
		InterstitialAd.load((Context) weakReference.get(), ((AdRequest2) loadRequest.payload).adId, adRequest, new AdLoadCallback(this, loadRequest));
	}

	@Override
	public int getRetryLimit() {
		return 2;
	}

	@Override
	public BaseCacheConfig getConfigSettings() {
		return getConfig();
	}

	@Override
	public AdLoadHolder createHolder(AdRequest2 request) {
		return new AdLoadRequest(request, true);
	}

	/**
	 * Shows only when more than cacheDurationMillis has passed since AdLoader.lastShownTime and
	 * the activity is still present. For example, with a 30,000 ms gap and a last show 20,000 ms
	 * ago, control falls through to the failure at the end. Every failure path calls
	 * onAdError(null) and then onAdComplete(false).
	 */
	public void showAd(Activity activity, InterstitialRequest interstitialRequest, AdCallback baseAdCallback) {
		AdManager.INSTANCE.checkSettings();
		WeakReference weakReference = new WeakReference(activity);
		long curTime = System.currentTimeMillis();
		long defTime = AdManager.INSTANCE.getSettings().cacheDurationMillis;

		if (curTime - AdLoader.lastShownTime > defTime && weakReference.get() != null) {
			AdRequest2 adRequest = (AdRequest2) interstitialRequest.payload;
			if (adRequest != null) {
				// The show attempt is logged before the showing and availability checks, so it is
				// recorded even when nothing appears.
				BaseAdCache.logShowEvent(activity, adRequest, (String) interstitialRequest.dialog);

				// Only one interstitial may be on screen at a time.
				if (AdLoader.adShowing) {
					ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
					baseAdCallback.onAdError(null);
					baseAdCallback.onAdComplete(false);
					return;
				} else {
					InterstitialAd interstitialAd = (InterstitialAd) getAdByKey((AdRequest2) interstitialRequest.payload);
					// The ad must be both present and pass hasAvailableAd. If either check fails,
					// the code preloads and reports failure.
					if (interstitialAd != null && hasAvailableAd((AdRequest2) interstitialRequest.payload)) {

						ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
						// onAdReady fires and the full-screen callback is attached before show, so
						// no early event from the SDK is missed.
						baseAdCallback.onAdReady(new app.ads.wrap.AdResult(interstitialAd));

						interstitialAd.setImmersiveMode(interstitialRequest.dismissed);
						interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, weakReference, interstitialRequest, baseAdCallback, interstitialAd));

						interstitialAd.show((Activity) weakReference.get());
					} else {

						ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
						// The preload lets a later call find an ad; this call still fails.
						preload(((Activity) weakReference.get()).getApplicationContext(), (AdRequest2) interstitialRequest.payload);
						baseAdCallback.onAdError(null);
						baseAdCallback.onAdComplete(false);
					}
					return;
				}
			}
		}

		// Reached when the gap has not yet passed, the activity is gone, or the payload is null.
		long def = AdManager.INSTANCE.getSettings().cacheDurationMillis;
		long dif = System.currentTimeMillis() - AdLoader.lastShownTime;
		if (dif <= def) {
			ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
		}


		baseAdCallback.onAdError(null);
		baseAdCallback.onAdComplete(false);
	}


	/**
	 * Request type 0 shows at once. Type 1 with a dialog shows the dialog and schedules the ad
	 * show after interstitialRequest.timestamp milliseconds. Type 2 with a dialog shows the ad
	 * first and the dialog only after a shown ad. Every other case uses an immediate show.
	 */
	public void showWithFrequency(Activity activity, InterstitialRequest interstitialRequest, AdCallback adCallback) {
		AdManager adManager = AdManager.INSTANCE;
		adManager.checkSettings();
		WeakReference weakReference = new WeakReference(activity);
		int requestType = interstitialRequest.type;

		// The wrapper forwards each event to adCallback when it is not null, and adds click and
		// impression logging.
		AdCallback callback = new AdCallback(3) {
			@Override
			public final void onAdReady(@NonNull AdResult adResult) {
				String tag = InterstitialManager.this.logTag;


				ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

				if (adCallback != null) {
					adCallback.onAdReady(adResult);
				}
			}

			@Override
			public final void onAdComplete(boolean shown) {
				// For type 2, a shown ad is followed by the dialog. Completion is then handed to a
				// DismissDialogTask scheduled after interstitialRequest.timestamp instead of being
				// reported here.
				if (requestType == 2) {
					Dialog dialog = interstitialRequest.dialog2;
					if (dialog != null && shown) {
						dialog.show();
						TaskScheduler.getInstance().schedule(new DismissDialogTask(interstitialRequest, adCallback, shown), interstitialRequest.timestamp);
						return;
					}
				}
				if (adCallback != null) {
					adCallback.onAdComplete(shown);
				}
			}

			@Override
			public final void onAdImpression() {
				Context applicationContext = AdManager.INSTANCE.settings.getApplicationContext();
				AdRequest2 interstitialRequest2 = (AdRequest2) interstitialRequest.payload;
				String str = (String) interstitialRequest.dialog;
				InterstitialManager.this.getClass();

				// Impression and click logging use the application context from settings rather
				// than the activity.
				BaseAdCache.logLoadEvent(applicationContext, interstitialRequest2, str);

				if (adCallback != null) {
					adCallback.onAdImpression();
				}
			}

			@Override
			public final void onAdShowed() {
				if (adCallback != null) {
					adCallback.onAdShowed();
				}
			}

			@Override
			public final void onAdError(AdLoadError error) {
				if (adCallback != null) {
					adCallback.onAdError(error);
				}
			}

			@Override
			public final void onAdDismissed() {
				if (adCallback != null) {
					adCallback.onAdDismissed();
				}
			}

			@Override
			public final void onAdClicked() {
				Context applicationContext = AdManager.INSTANCE.settings.getApplicationContext();
				AdRequest2 interstitialRequest2 = (AdRequest2) interstitialRequest.payload;
				String str = (String) interstitialRequest.dialog;
				InterstitialManager.this.getClass();

				BaseAdCache.logClickEvent(applicationContext, interstitialRequest2, str);

				if (adCallback != null) {
					adCallback.onAdClicked();
				}
			}
		};

		if (requestType == 0) {
			ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
			showAd((Activity) weakReference.get(), interstitialRequest, callback);
			return;
		}
		Dialog dialog = interstitialRequest.dialog2;
		if (requestType == 1 && dialog != null) {


			ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});


			long def = adManager.getSettings().cacheDurationMillis;
			long delayMillis = interstitialRequest.timestamp;
			long dif = System.currentTimeMillis() - AdLoader.lastShownTime;
			// The gap check subtracts the dialog delay, because the show itself runs that much
			// later. For example, with a 60,000 ms gap and a 5,000 ms delay, a last show 50,000 ms
			// ago fails (50,000 <= 55,000). A last show 56,000 ms ago passes, and the delayed show
			// then runs at 61,000 ms.
			if (dif <= def - delayMillis) {

				if (adCallback != null) {
					adCallback.onAdError(null);
					adCallback.onAdComplete(false);
				}
				return;
			}
			// With no available ad, the dialog is skipped and the immediate show at the end
			// handles the missing ad.
			if (hasAvailableAd((AdRequest2) interstitialRequest.payload)) {
				dialog.show();
				// The runnable dismisses the dialog after the delay and shows the ad only if the
				// activity is still reachable.
				TaskScheduler.getInstance().schedule(new ShowAdRunnable(this, interstitialRequest, weakReference, activity, callback, adCallback), delayMillis);
				return;
			}
		} else if (requestType == 2 && dialog != null) {

			ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

			AdRequest2 adRequest2 = (AdRequest2) interstitialRequest.payload;

			if (!hasAvailableAd(adRequest2)) {
				showAd((Activity) weakReference.get(), interstitialRequest, callback);
				return;
			}
		}


		showAd((Activity) weakReference.get(), interstitialRequest, callback);
	}
}

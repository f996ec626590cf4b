/*
 * Receives the Google Mobile Ads interstitial load result for one request and passes it on in two
 * steps. It first calls the per-request callback that the manager stored under this request's
 * config, then removes it so it fires only once. On failure the manager is also notified of the
 * error. On success the ad is wrapped and handed to the manager's single pending callback, which
 * is then cleared.
 */
package app.ads;

import androidx.annotation.NonNull;

import ads.cache.LoadCallback;
import ads.consent.AdRequest2;

import app.ads.wrap.AdResult;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
	public final AdRequest2 config;

	public final InterstitialManager manager;

	public AdLoadCallback(InterstitialManager interstitialManager, AdLoadRequest loadRequest) {
		manager = interstitialManager;
		config = (AdRequest2) loadRequest.payload;
	}

	@Override
	public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

		if (manager.getLoadCallback(config) != null) {
			manager.getLoadCallback(config).onAdFailedToLoad(loadAdError);
		}
		manager.removeLoadCallback(config);

		manager.notifyLoadFailed(loadAdError);
	}

	@Override
	public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {


		if (manager.getLoadCallback(config) != null) {
			manager.getLoadCallback(config).onAdLoaded(interstitialAd);
		}
		manager.removeLoadCallback(config);

		// The wrapper gives the pending callback the app's own result type rather than the SDK ad
		// object.
		AdResult adResult = new AdResult(interstitialAd);
		LoadCallback pending = manager.pendingCallback;
		if (pending != null) {
			pending.onAdLoaded(adResult);
		}
		manager.pendingCallback = null;
	}
}

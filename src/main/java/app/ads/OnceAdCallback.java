package app.ads;

import ads.consent.AdStateListener;
import ads.result.BaseAdResult;

import app.util.Analytics;

/**
 * Delivers only the first result to the delegate.
 */
public final class OnceAdCallback extends BaseAdCallback {


	public final BaseAdCallback delegate;

	public boolean called = false;

	public OnceAdCallback(AdStateListener listener) {
		delegate = listener;
	}

	@Override
	public void onAdLoaded(Analytics analytics) {
		if (called) {
			return;
		}
		called = true;
		if (delegate != null) {
			delegate.onAdLoaded(analytics);
		}
	}

	@Override
	public void onAdFailed(BaseAdResult adResult) {
		if (called) {
			return;
		}
		called = true;
		if (delegate != null) {
			delegate.onAdFailed(adResult);
		}
	}
}

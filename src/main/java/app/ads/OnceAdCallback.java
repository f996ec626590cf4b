/*
 * Forwards whichever of failure or success arrives first to the delegate and drops every later
 * call. A null delegate swallows results.
 */
package app.ads;

import ads.cache.AdLoadError;
import ads.result.AdResult;

/**
 * Delivers only the first result to the delegate.
 */
public final class OnceAdCallback extends BaseAdCallback {


	public final BaseAdCallback delegate;

	public boolean called = false;

	public OnceAdCallback(BaseAdCallback listener) {
		delegate = listener;
	}

	@Override
	public void onAdFailed(AdLoadError error) {
		if (called) {
			return;
		}
		// The flag is set before forwarding, so a delegate that calls back into this object is
		// ignored.
		called = true;
		if (delegate != null) {
			delegate.onAdFailed(error);
		}
	}

	@Override
	public void onAdLoaded(AdResult adResult) {
		if (called) {
			return;
		}
		called = true;
		if (delegate != null) {
			delegate.onAdLoaded(adResult);
		}
	}
}

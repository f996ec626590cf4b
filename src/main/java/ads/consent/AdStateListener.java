/*
 * Sends the same ValueHolder(1) update to the banner manager and the native loader whether an ad
 * load succeeds or fails, so both react the same way to either outcome.
 */
package ads.consent;

import app.ads.BaseAdCallback;
import app.util.Analytics;
import results.AdResult;
import ads.banner.BannerAdManager;
import app.ads.nativead.NativeAdLoader;
import holders.ValueHolder;

public final class AdStateListener extends BaseAdCallback {

    @Override
    public final void onLoaded(Analytics adapterCallback) {
        BannerAdManager.INSTANCE.update(new ValueHolder(1));
        NativeAdLoader.instance.update(new ValueHolder(1));
    }

    @Override
    public final void onFailed(AdResult error) {
        BannerAdManager.INSTANCE.update(new ValueHolder(1));
        NativeAdLoader.instance.update(new ValueHolder(1));
    }
}

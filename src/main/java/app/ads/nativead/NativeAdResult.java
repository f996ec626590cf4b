package app.ads.nativead;

import ads.result.AdResult;

/**
 * entity of ad result for native
 */
public final class NativeAdResult extends AdResult {

    public NativeAdResult(Object ad) {
        super(ad);
    }
}

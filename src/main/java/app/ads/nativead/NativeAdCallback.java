package app.ads.nativead;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.cache.ChainLoadCallback;

/**
 * call back for an ad been loaded
 */
public abstract class NativeAdCallback implements ChainLoadCallback<NativeAd> {
}

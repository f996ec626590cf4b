/*
 * Receives a native ad for a request started by NativeAdLoader.startLoad. It stores the ad in the
 * owning loader under the request key with an empty tag and marks it loaded. It then notifies the
 * chain callback, if any, and the slot listener registered for that key.
 */
package app.ads.nativead;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.cache.ChainLoadCallback;
import codec2.ByteTextDecoder;

/**
 * listener when an ad is loaded
 */
public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdRequest request;
    public final ChainLoadCallback callback;
    public final NativeAdLoader owner;

    public NativeAdLoadListener(NativeAdLoader adLoader, NativeAdRequest adRequest, ChainLoadCallback loadCallback) {
        owner = adLoader;
        request = adRequest;
        callback = loadCallback;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

        request.key.stateChangedAt = System.currentTimeMillis();
        // State 1 means loaded; the empty tag matches the one startLoad uses for chain-loaded
        // entries.
        owner.putState(request.key, "", 1);
        owner.putAd(request.key, "", nativeAd);
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

        // With a null callback, only the cache and any slot listener see the ad.
        if (callback != null) {
            NativeAdResult adResult = new NativeAdResult(nativeAd);
            System.currentTimeMillis();
            callback.onAdLoaded(adResult);
        }

        // forward to a slot listener waiting on this key
        if (owner.listeners.get(request.key) != null) {
            owner.listeners.get(request.key).onNativeAdLoaded(nativeAd);
        }
    }
}

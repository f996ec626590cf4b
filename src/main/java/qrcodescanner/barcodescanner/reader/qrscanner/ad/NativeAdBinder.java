/*
 * Runnable that attaches a loaded NativeAd to its NativeAdView after fixing the view's layout
 * height at its current height.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.ad;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdBinder implements Runnable {
    public final NativeAdView nativeAdView;
    public final NativeAd nativeAd;

    public NativeAdBinder(NativeAdView nativeAdView, NativeAd nativeAd) {
        this.nativeAdView = nativeAdView;
        this.nativeAd = nativeAd;
    }

    @Override
    public void run() {
        // Pin the current height before binding the ad
        int adHeight = nativeAdView.getHeight();
        // Run this after layout: before the view is laid out, getHeight returns 0 and the height
        // would be pinned at 0.
        nativeAdView.getLayoutParams().height = adHeight;
        nativeAdView.setNativeAd(nativeAd);
    }
}

package app.ads;

import ads.cache.TypedLoadCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class BaseAdCallback implements TypedLoadCallback<InterstitialAd> {
}

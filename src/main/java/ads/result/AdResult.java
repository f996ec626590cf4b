package ads.result;

/**
 * A loaded ad handed to a load or show callback: {@code value} is the SDK's ad object (an AdView, a
 * NativeAd, an InterstitialAd, an AppOpenAd) or what the caller chose to wrap.
 */
public class AdResult {
    public final Object value;

    public AdResult(Object value) {
        this.value = value;
    }
}

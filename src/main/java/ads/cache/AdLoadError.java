package ads.cache;

import com.google.android.gms.ads.AdError;

import analytics.Analytics;

public final class AdLoadError
        extends Analytics {
    public AdLoadError(AdError e) {
        e.getCode();
        e.getDomain();
        e.getMessage();
    }
}

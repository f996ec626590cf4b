/*
 * Built from an ad SDK error, whose code, domain and message the constructor reads.
 */
package ads.cache;

import com.google.android.gms.ads.AdError;

public final class AdLoadError {
    public AdLoadError(AdError e) {
        e.getCode();
        e.getDomain();
        e.getMessage();
    }
}

/*
 * Holder that pairs an AdRequest2 with a boolean flag and passes both unchanged to the base
 * holder.
 */
package app.ads;

import ads.cache.AdLoadHolder;
import ads.consent.AdRequest2;

public final class AdLoadRequest extends AdLoadHolder {
    public AdLoadRequest(AdRequest2 adRequest, boolean z) {
        super(adRequest, z);
    }
}

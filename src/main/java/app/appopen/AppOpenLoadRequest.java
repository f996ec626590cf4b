/*
 * Load holder type for app-open ads; it passes the request and flag to AdLoadHolder unchanged.
 */
package app.appopen;

import ads.consent.AdRequest2;
import ads.cache.AdLoadHolder;

public final class AppOpenLoadRequest extends AdLoadHolder {

    public AppOpenLoadRequest(AdRequest2 adRequest2, boolean z) {
        super(adRequest2, z);
    }
}

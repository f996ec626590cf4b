/*
 * Holder for one AdRequest2 load; the constructor stores the request as payload and copies its
 * boolean argument into the inherited loading flag.
 */
package ads.cache;

import ads.consent.AdRequest2;

public class AdLoadHolder extends AdHolderBase {

    public AdLoadHolder(AdRequest2 payload, boolean visible) {
        this.payload = payload;
        this.loading = visible;
    }
}

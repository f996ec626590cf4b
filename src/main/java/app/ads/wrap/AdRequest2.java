/*
 * Loader holder that wraps an ads.consent.AdRequest2 config and a boolean flag.
 */
package app.ads.wrap;

import ads.cache.AdLoadHolder;

public final class AdRequest2 extends AdLoadHolder {

    public AdRequest2(ads.consent.AdRequest2 config, boolean cached) {
        super(config, cached);
    }
}

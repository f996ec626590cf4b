/*
 * Shared settings read by AdManager: an ad config, null until set, and a mode that defaults to 1.
 */
package app.ads.wrap;

import ads.cache.AdBase;

import ads.consent.AdRequest2;

public final class SessionState extends AdBase {

    @Override
    public final long getTimeoutMillis() {
        throw null;
    }

    public AdRequest2 config = null;
    /**
     * 1:插屏，2:开屏
     */
    public int mode = 1;
}

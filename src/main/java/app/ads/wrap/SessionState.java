package app.ads.wrap;

import ads.cache.AdBase;

import consent.AdUnit;

public final class SessionState extends AdBase {

    @Override
    public final long getTimeoutMillis() {
        throw null;
    }

    public AdUnit config = null;
    /**
     * 1:插屏，2:开屏
     */
    public int mode = 1;
}

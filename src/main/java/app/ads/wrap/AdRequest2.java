package app.ads.wrap;

import ads.cache.AdLoadHolder;

import consent.AdUnit;

public final class AdRequest2 extends AdLoadHolder {

    public AdRequest2(AdUnit config, boolean cached) {
        super(config, cached);
    }
}

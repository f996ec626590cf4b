/*
 * Immutable settings for one ad unit, fixed in the constructor and read through public fields or
 * getAdUnitId; timeout is boxed, so it may be null.
 */
package app.ads.listeners;

/**
 * Settings of a single ad unit.
 */
public final class AdUnitConfig {

    public final Integer timeout;
    public final String name;
    public final String tag;
    public final String screen;
    public final String adUnitId;

    public AdUnitConfig(String name, String tag, String screen, String adUnitId, Integer timeout) {
        this.name = name;
        this.tag = tag;
        this.screen = screen;
        this.adUnitId = adUnitId;
        this.timeout = timeout;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}

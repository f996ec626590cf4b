/*
 * Result wrapper that passes any ad object unchanged to ads.result.AdResult.
 */
package app.ads.wrap;

public final class AdResult extends ads.result.AdResult {

    public AdResult(Object ad) {
        super(ad);
    }
}

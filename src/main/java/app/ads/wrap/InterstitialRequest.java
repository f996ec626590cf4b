/*
 * Show request that carries a config, placement id, optional dialog, delay, type and visibility
 * flag.
 */
package app.ads.wrap;

import android.app.Dialog;

import ads.cache.DialogEntry;

public final class InterstitialRequest extends DialogEntry {
    /**
     * Short form with no dialog, a delayMillis of 1000L and type 0.
     */
    public InterstitialRequest(ads.consent.AdRequest2 request2, String placementId, boolean visible) {
        super(request2, placementId, null, 1000L, 0, visible);
    }

    public InterstitialRequest(ads.consent.AdRequest2 request2, String placementId, Dialog dialog, long delayMillis, int type, boolean visible) {
        super(request2, placementId, dialog, delayMillis, type, visible);
    }
}

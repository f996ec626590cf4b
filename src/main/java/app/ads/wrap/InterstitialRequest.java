package app.ads.wrap;

import android.app.Dialog;

import ads.cache.DialogEntry;

import consent.AdUnit;

public final class InterstitialRequest extends DialogEntry {
    public InterstitialRequest(AdUnit request2, String placementId, boolean visible) {
        super(request2, placementId, null, 1000L, 0, visible);
    }

    public InterstitialRequest(AdUnit request2, String placementId, Dialog dialog, long delayMillis, int type, boolean visible) {
        super(request2, placementId, dialog, delayMillis, type, visible);
    }
}

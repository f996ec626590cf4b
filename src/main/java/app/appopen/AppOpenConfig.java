/*
 * Holds the app-open ad settings that AppOpenManager reads: excluded activity classes, the request
 * payload, the listener, the placement id, an optional session handler and a reload timeout.
 */
package app.appopen;

import android.app.Activity;

import com.google.android.gms.ads.AdActivity;

import java.util.ArrayList;

import ads.consent.AdRequest2;
import app.startup.AdCallback;
import ads.cache.AdSlot;

public final class AppOpenConfig extends AdSlot {
    public final ArrayList<Class<? extends Activity>> activityClasses = new ArrayList();
    public AdRequest2 adConfig = null;
    public final boolean enabled = true;
    public AdCallback listener = null;
    public String placementId = "";
    public SessionHandler sessionHandler = null;
    /**
     * 234 × 60 000 = 14 040 000 ms, which is 234 minutes; checkTask uses it to schedule reloads
     * and loadAd stores it as the retry interval.
     */
    public final long timeoutMillis = ((long) 234) * 60000;

    public AppOpenConfig() {
        // AdActivity is excluded from the start, so showAdTask will not show an ad over the ad's
        // own activity.
        this.activityClasses.add(AdActivity.class);
    }

    @Override
    public final long getTimeoutMillis() {
        throw null;
    }
}

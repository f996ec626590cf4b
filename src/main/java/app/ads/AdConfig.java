/*
 * Configuration slot for interstitial ads: a nullable request config that decides whether showing
 * is tried, plus a list of activity classes.
 */
package app.ads;

import ads.cache.AdSlot;
import ads.consent.AdRequest2;

import android.app.Activity;

import java.util.ArrayList;

public final class AdConfig extends AdSlot {

    public AdRequest2 config = null;
    public final ArrayList<Class<? extends Activity>> activityClasses = new ArrayList();

    @Override
    public long getTimeoutMillis() {
        throw null;
    }
}

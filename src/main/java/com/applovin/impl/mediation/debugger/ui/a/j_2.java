package com.applovin.impl.mediation.debugger.ui.a;

import ads.consent.AdManager;
import ads.consent.AdRequest2;
import app.appopen.AppOpenManager;
import app.startup.AdFlags;

/**
 * The follow-up run once the ads SDK has started (after consent): it wires the app-open manager to the
 * app and preloads the app-open ad. (This R8-merged class also carried an AppLovin mediation-debugger
 * role, the SDK's own code, which is left out.)
 */
public final class j_2
{
    /**
     * a is the AdManager and c the AdFlags. b is null, so no chained call follows.
     */
    public void a() {
        AdManager adManager = (AdManager) a;
        adManager.checkSettings();
        AppOpenManager appOpenManager = AppOpenManager.instance;
        AdFlags adFlags = (AdFlags) c;
        AdRequest2 adRequest = adManager.getSettings().adapterC.adConfig;
        appOpenManager.reinitialize(adFlags, adRequest);
        // Continue with the chained callback, if one was given
        j_2 next = (j_2) b;
        if (next != null) next.a();
    }

    public j_2(AdManager adManager, AdFlags adFlags)
    {
        a = adManager;
        b = null;
        c = adFlags;
    }

    public final Object a;
    public final Object b;
    public final Object c;


}

package com.applovin.impl.mediation.debugger.ui.a;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

import ads.consent.AdManager;
import ads.consent.AdRequest2;
import app.appopen.AppOpenManager;
import app.startup.AdFlags;

/**
 * Field types depend on the constructor, so each method works only for instances built by the
 * matching constructor.
 */
public final class j_2 implements com.applovin.impl.sdk.utils.b.a_2
{
    public j_2(com.applovin.impl.mediation.debugger.b.a.a_2 adSource, com.applovin.impl.mediation.debugger.ui.d.a_2 adSourceNetwork, com.applovin.impl.sdk.n_2 sdk)
    {
        a = adSource;
        b = adSourceNetwork;
        c = sdk;
    }

    /**
     * Only for the AdManager constructor: a is cast to AdManager and c to AdFlags. There b is
     * null, so no chained call follows.
     */
    public void a() {
        AdManager adManager = (AdManager) a;
        adManager.checkSettings();
        AppOpenManager appOpenManager = AppOpenManager.instance;
        AdFlags adFlags = (AdFlags) c;
        AdRequest2 adRequest = adManager.getSettings().adConfig.adRequest;
        appOpenManager.reinitialize(adFlags, adRequest);
        // Continue with the chained callback, if one was given
        j_2 next = (j_2) b;
        if (next != null) next.a();
    }
    @Override
    public void onActivityCreated(Activity activity)
    {
        // Only for the first constructor; the activity must be a MaxDebuggerAdUnitDetailActivity.
        c_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) a, (com.applovin.impl.mediation.debugger.ui.d.a_2) b, (com.applovin.impl.sdk.n_2) c, (MaxDebuggerAdUnitDetailActivity)activity);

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

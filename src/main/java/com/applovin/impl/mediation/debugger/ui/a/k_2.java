package com.applovin.impl.mediation.debugger.ui.a;

import android.app.Activity;

import ads.consent.AdManager;
import ads.consent.ConsentDismissListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * When the consent information is up to date, shows the consent form if one is required. (This
 * R8-merged class also carried an AppLovin mediation-debugger role and Firebase Remote Config's
 * activate step, the SDKs' own code, which are left out.)
 */
public final class k_2 implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final Object a, b, c;

    public k_2(Object owner, Object task, Object fallback) {
        this.a = owner;
        this.b = task;
        this.c = fallback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        AdManager adManager = (AdManager) a;
        Activity activity = (Activity) b;
        j_2 adUnitDetailListener = (j_2) c;
        // UMP shows the form only when consent is required; the listener receives the manager, the
        // activity and the follow-up j_2.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,new ConsentDismissListener(adManager, activity, adUnitDetailListener));
    }
}

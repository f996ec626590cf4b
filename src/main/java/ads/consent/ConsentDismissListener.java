/*
 * Routes both consent-form dismissal and failed consent-info updates to AdManager.initialize with
 * the stored activity, the manager's settings and the callback. initialize guards itself with
 * atomic flags, so a call after an earlier initialize does not start the SDK again.
 */
package ads.consent;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import com.applovin.impl.mediation.debugger.ui.a.j_2;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final AdManager manager;
    public final Activity activity;
    public final j_2 callback;

    public ConsentDismissListener(AdManager manager, Activity activity, j_2 callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        this.manager.initialize(this.activity, this.manager.settings, this.callback);
    }

    // When the consent information cannot be updated, the ads SDK is started all the same.
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        onConsentFormDismissed(formError);
    }
}

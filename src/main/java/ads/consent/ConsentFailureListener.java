package ads.consent;

import android.app.Activity;

import com.applovin.impl.mediation.debugger.ui.a.j_2;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * When the consent information cannot be updated, the ads SDK is started anyway, as
 * {@link PreDrawConsentListener} does when the request throws.
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final AdManager manager;
    public final Activity activity;
    public final j_2 callback;

    public ConsentFailureListener(AdManager manager, Activity activity, j_2 callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        manager.initialize(activity, manager.settings, callback);
    }
}

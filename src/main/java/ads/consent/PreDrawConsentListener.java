/*
 * Runs the consent flow once, just before a ConsentRequester activity first draws. If SDK start
 * has already begun, it only asks the activity to show its form. Otherwise, when consent is
 * required and CountryDetector reports the target country, it requests a UMP consent update whose
 * failure listener calls AdManager.initialize, and it initializes at once if ads may already be
 * requested. In the remaining cases it shows the form once, guarded by activityInitialized.
 */
package ads.consent;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import com.applovin.impl.mediation.debugger.ui.a.k_2;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import app.device.CountryDetector;
import codec2.ByteTextDecoder;
import com.applovin.impl.mediation.debugger.ui.a.j_2;

public final class PreDrawConsentListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final Activity activity;

    public PreDrawConsentListener(View view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw() {
        // Removed first, so the work runs only on the first pre-draw pass even if what follows
        // returns early or throws.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        AdManager manager = AdManager.INSTANCE;
        manager.checkSettings();
        boolean status = manager.initStarted.get();
        Activity activity = this.activity;
        // The cast depends on AdActivityTracker adding this listener only to ConsentRequester
        // activities.
        if (status) {
            ((ConsentRequester) activity).showConsentForm();
        } else {
            boolean consentRequired = manager.getSettings().consentRequired;
            if (consentRequired) {
                boolean targetCountry = CountryDetector.isInTargetCountry(activity);
                if (targetCountry) {
                    // manager.settings is an AdFlags used as a Context. It must be set before this
                    // point, or getApplicationContext is called on null.
                    Context context = manager.settings;

                    j_2 runnable = manager.initCallback;

                    ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context.getApplicationContext());
                    if (activity != null && activity instanceof ConsentRequester) {
                        manager.getSettings().getClass();
                        // The enabledFlag that marks SDK requests as child-directed in AdManager
                        // also marks the consent request as under the age of consent.
                        ConsentRequestParameters params = new ConsentRequestParameters
                                .Builder()
                                .setTagForUnderAgeOfConsent(manager.getSettings().enabledFlag)
                                .build();
                        try {
                            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

                            k_2 onSuccess = new k_2(manager, activity, runnable);
                            ConsentDismissListener onFailure = new ConsentDismissListener(manager, activity, runnable);

                            // The update is asynchronous. Its listeners can call initialize later,
                            // after the canRequestAds check below has already run.
                            consentInformation.requestConsentInfoUpdate(activity, params, onSuccess, onFailure);

                        } catch (Exception e) {
                            // If the request cannot be issued, the SDK is started at once, and the
                            // current frame is still cancelled.
                            manager.initialize(activity, manager.settings, runnable);
                            e.printStackTrace();
                            return false;
                        }
                    }

                    // canRequestAds reads the consent state UMP already holds, so the SDK can
                    // start here without waiting for the update listeners.
                    boolean canRequestAds = consentInformation.canRequestAds();
                    if (canRequestAds) {
                        manager.initialize(activity, manager.settings, runnable);
                    }
                    // Returning here means the showConsentForm fallback below runs only when
                    // consent is not required or the country check fails.
                    return false;
                } else {
                    manager.getSettings().getClass();
                }
            }

            boolean alreadyInitialized = manager.activityInitialized.getAndSet(true);
            if (!alreadyInitialized) {
                ((ConsentRequester) activity).showConsentForm();
            }
        }
        // Returning false cancels this drawing pass. The listener has already been removed, so the
        // next pass draws normally.
        return false;
    }
}

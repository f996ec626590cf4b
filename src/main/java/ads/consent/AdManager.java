/*
 * Singleton that starts the mobile ads SDK once and shows the first consent form once. initialize
 * guards SDK start with initStarted and the first showConsentForm with activityInitialized. Both
 * flags flip with getAndSet, so repeated or concurrent calls act only once. initialize is reached
 * from PreDrawConsentListener and ConsentDismissListener, and getSettings throws until config is
 * assigned.
 */
package ads.consent;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import app.startup.AdFlags;
import codec2.ByteTextDecoder;
import com.applovin.impl.mediation.debugger.ui.a.j_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdManager {

    public static final AdManager INSTANCE = new AdManager();
    /**
     * Set on the first initialize call. PreDrawConsentListener reads it to skip the consent
     * request once SDK start has begun.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    public final AtomicBoolean activityInitialized = new AtomicBoolean(false);
    public AdFlags settings = null;
    public AdConfig config = null;
    public j_2 initCallback = null;
    public final AtomicBoolean consentShown = new AtomicBoolean(false);

    /**
     * checkSettings runs first, so calling initialize before config is set throws before any flag
     * changes.
     */
    public final void initialize(Activity activity, AdFlags context, @Nullable j_2 callback) {
        checkSettings();

        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

        if (!this.initStarted.getAndSet(true)) {
            // Outside the main process the SDK is not started, but the callback is still invoked
            // so callers waiting on it can continue.
            if (context.isMainProcess()) {
                if (this.getSettings().enabledFlag) {
                    // The child-directed request configuration is applied before
                    // MobileAds.initialize when enabledFlag is set.
                    MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                            .setTagForChildDirectedTreatment(1)
                            .setMaxAdContentRating(ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{}))
                            .build());
                }

                MobileAds.initialize(context.getApplicationContext(), new InitCompleteListener(this, callback));
            } else if (callback != null) {
                callback.a();
            }
        }

        // This part runs even when SDK start was skipped, so a later call can still show the form
        // if none has been shown yet.
        if (activity != null && activity instanceof ConsentRequester) {
            boolean status = this.activityInitialized.getAndSet(true);
            if (!status) {
                ((ConsentRequester) activity).showConsentForm();
            }
        }
    }

    public final AdConfig.Settings getSettings() {
        if (this.config != null) {
            return this.config.settings;
        }

        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

        // Without a config this fails with a NullPointerException.
        throw null;
    }

    /**
     * Called only for its side effect of throwing when config is null.
     */
    public final void checkSettings() {
        this.getSettings().getClass();
    }
}

package app.device;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Whether the user is in a region where ads need the consent form first: the European Economic Area,
 * the United Kingdom and Switzerland. The country is the SIM's, else the network's, else the locale's.
 */
public final class CountryDetector {
    private static final Set<String> CONSENT_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV",
            "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH"));

    private CountryDetector() {
    }

    public static boolean isInTargetCountry(Activity activity) {
        return CONSENT_COUNTRIES.contains(countryOf(activity));
    }

    static String countryOf(Context context) {
        if (context != null) {
            TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
            if (telephony != null) {
                String sim = telephony.getSimCountryIso();
                if (!TextUtils.isEmpty(sim)) {
                    return sim.toUpperCase(Locale.ROOT);
                }
                String network = telephony.getNetworkCountryIso();
                if (!TextUtils.isEmpty(network)) {
                    return network.toUpperCase(Locale.ROOT);
                }
            }
        }
        return Locale.getDefault().getCountry().toUpperCase(Locale.ROOT);
    }
}

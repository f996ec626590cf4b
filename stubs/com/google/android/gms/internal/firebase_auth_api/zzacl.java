// Stand-in for a Firebase Auth internal helper (Firebase is not served by the Maven registry): told
// when the reCAPTCHA page cannot be opened because no browser handles it. Sign-in is not offered by
// this build, so the failure is only logged.
package com.google.android.gms.internal.firebase_auth_api;

import android.content.Context;
import android.util.Log;

public final class zzacl {
    private zzacl() {
    }

    public static void zzb(Context context, String applicationId) {
        Log.w("zzacl", "no browser can open the reCAPTCHA page for " + applicationId);
    }
}

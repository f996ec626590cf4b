// Stand-in for Firebase Auth's reCAPTCHA screen (Firebase is not served by the Maven registry):
// only the activity type its custom-tab listener opens the check page from.
package com.google.firebase.auth.internal;

import android.app.Activity;

public class RecaptchaActivity extends Activity {
}

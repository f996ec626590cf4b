// Stand-in for Google Mobile Ads (an outside ad service, not rebuilt): the SDK's full-screen ad activity
// (referenced by class only; the stand-in shows its full-screen ads without an activity).
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}

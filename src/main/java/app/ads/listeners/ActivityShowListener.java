/*
 * Single-method callback that receives an Activity to show something in.
 */
package app.ads.listeners;

import android.app.Activity;

public interface ActivityShowListener {
    void show(Activity activity);
}

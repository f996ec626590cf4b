/*
 * Marker type for activity lifecycle listeners that ActivityLifecycleDispatcher relays events to.
 */
package app.startup;

import android.app.Application;

public interface ActivityCallback extends Application.ActivityLifecycleCallbacks {
}

package app.startup;

import android.app.NotificationManager;
import android.graphics.Insets;
import android.net.wifi.WifiNetworkSpecifier;
import android.view.WindowInsets;

/**
 * Static wrappers over API 29 calls: create a Wi-Fi network specifier builder, and set system
 * gesture insets on a builder.
 */
public final class NotificationApiHelper {

    public static WifiNetworkSpecifier.Builder createWifiSpecifierBuilder() {
        return new WifiNetworkSpecifier.Builder();
    }

    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        // Names the Google Play services package as this app's notification delegate, letting it
        // post notifications on the app's behalf.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void setGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }
}

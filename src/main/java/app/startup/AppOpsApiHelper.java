/*
 * Static one-line wrappers over API 29 platform calls. The usage-stats check returns the
 * AppOpsManager mode for the caller's uid and package without throwing.
 */
package app.startup;

import android.app.AppOpsManager;
import android.graphics.Insets;
import android.view.WindowInsets;

public final class AppOpsApiHelper {

    public static int checkUsageStatsOp(AppOpsManager appOpsManager, int uid, String packageName) {
        return appOpsManager.unsafeCheckOpNoThrow("android:get_usage_stats", uid, packageName);
    }

    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}

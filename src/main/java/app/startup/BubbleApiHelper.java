package app.startup;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.graphics.Insets;
import android.view.WindowInsets;

/**
 * Static wrappers over API 29 notification, shortcut and insets setters. resetNotificationDelegate
 * passes null to remove any package previously allowed to post notifications for this app. The
 * bubble and locus setters attach metadata to the supplied builders.
 */
public final class BubbleApiHelper {

    public static void setBubbleMetadata(Notification.Builder builder, Notification.BubbleMetadata bubbleMetadata) {
        builder.setBubbleMetadata(bubbleMetadata);
    }

    public static void resetNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    public static void setShortcutLocusId(ShortcutInfo.Builder shortcutInfo, LocusId locusId) {
        shortcutInfo.setLocusId(locusId);
    }

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets systemGestureInsets) {
        builder.setMandatorySystemGestureInsets(systemGestureInsets);
    }
}

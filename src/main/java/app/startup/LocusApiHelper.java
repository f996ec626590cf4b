package app.startup;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.LocusId;
import android.content.ServiceConnection;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.concurrent.Executor;

/**
 * Static wrappers over API 29 APIs for notifications, shortcuts, insets, WebView, styleable
 * attribute saving and service binding.
 */
public final class LocusApiHelper {

    public static void setNotificationLocusId(Notification.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setLongLived(ShortcutInfo.Builder shortcutInfo, boolean value) {
        shortcutInfo.setLongLived(value);
    }

    public static void setTappableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void clearRenderProcessClient(WebView webView) {
        webView.setWebViewRenderProcessClient(null);
    }

    /**
     * Passes 0 as defStyleAttr and defAttr as defStyleRes, the opposite order to
     * MiscApiHelper.saveCoordinatorStyleable.
     */
    public static void saveIndexedStyleableAttrs(CoordinatorLayout target, Context context, int[] attrs, AttributeSet attributeSet, TypedArray a, int defAttr) {
        target.saveAttributeDataForStyleable(context, attrs, attributeSet, a, 0, defAttr);
    }

    /**
     * Uses the executor overload of bindService, so connection callbacks run on the given
     * executor. It returns whether the bind request was accepted.
     */
    public static boolean bindServiceCompat(Context context, Intent intent, ServiceConnection connection, int flags, Executor executor) {
        return context.bindService(intent, flags, executor, connection);
    }
}

package app.startup;

import android.app.Notification;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaCodecInfo;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Map;

/**
 * Static wrappers that build or set API 29 values: codec performance points, accessibility
 * touch-delegate info, contextual notification actions, display cutouts and saved styleable data.
 */
public final class MiscApiHelper {

    /**
     * Builds a performance point from width, height and frame rate, in that order.
     */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    public static void applyContextual(Notification.Action.Builder builder, boolean contextual) {
        builder.setContextual(contextual);
    }

    public static void setDisplayCutout(WindowInsets.Builder builder, DisplayCutout display) {
        builder.setDisplayCutout(display);
    }

    /**
     * Passes defAttr as defStyleAttr and 0 as defStyleRes; contrast
     * LocusApiHelper.saveIndexedStyleableAttrs.
     */
    public static void saveCoordinatorStyleable(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet attributeSet, TypedArray a, int defAttr) {
        layout.saveAttributeDataForStyleable(context, attrs, attributeSet, a, defAttr, 0);
    }

    /**
     * Passes 0 for both default style attribute and default style resource.
     */
    public static void saveViewPagerStyleable(ViewPager2 target, Context context, int[] attrs, AttributeSet attributeSet, TypedArray a) {
        target.saveAttributeDataForStyleable(context, attrs, attributeSet, a, 0, 0);
    }
}

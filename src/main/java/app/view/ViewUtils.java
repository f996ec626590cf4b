/*
 * Small view helpers: dp-to-pixel conversion using the system display density, a check for whether
 * a view belongs to a scrolling type, and an easing curve that rises quickly and then settles
 * toward 1.
 */
package app.view;

import android.content.res.Resources;
import android.view.View;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

public final class ViewUtils implements Interpolator {

    /**
     * The density is read once from the system resources when the class loads.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    static {
        interpolate(1.0f);
        interpolate(1.0f);
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncation rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) ((density * dp) + 0.5f);
    }

    public static boolean isScrollable(View view) {
        // Containers that page or nest scrolling children also count as scrollable.
        boolean isScrollable = ((view instanceof AbsListView) || (view instanceof ScrollView) || (view instanceof ScrollingView) || (view instanceof WebView) || (view instanceof NestedScrollingChild));
        return isScrollable || (view instanceof ViewPager) || (view instanceof NestedScrollingParent);
    }

    @Override
    public float getInterpolation(float input) {
        return interpolate(input);
    }

    /**
     * The input is scaled by 8. Below 1 the curve is x - (1 - e^-x); above 1 it is an exponential
     * approach toward 1. Both branches give e^-1, about 0.368, at a scaled value of 1. An input of
     * 1 gives 0.632 * (1 - e^-7) + 0.368, about 0.9994.
     */
    public static float interpolate(float input) {
        float scaled = input * 8.0f;
        if (scaled < 1.0f) {
            return scaled - (1.0f - ((float) Math.exp(-scaled)));
        }
        return (1.0f - (float) Math.exp(1.0f - scaled)) * 0.63212055f + 0.36787945f;
    }
}

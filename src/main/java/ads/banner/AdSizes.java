/*
 * Computes banner sizes once, when the class is first initialized. The width comes from the system
 * display metrics in dp: for example, 1080 px at density 2.75 gives 392 dp after truncation.
 */
package ads.banner;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

import app.startup.AdFlags;

public final class AdSizes {

    public static final AdSize anchoredAdaptiveSize;
    public static final AdSize mediumRectangleSize;

    static {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float scaleDensity = displayMetrics.density;
        float adWidthPixels = displayMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / scaleDensity);
        // AdFlags.appContext is read during static initialization, so it must be set before
        // AdSizes is first touched.
        anchoredAdaptiveSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(AdFlags.appContext, adWidth);


        DisplayMetrics displayMetrics1 = Resources.getSystem().getDisplayMetrics();
        float scaleDensity1 = displayMetrics1.density;
        float adWidthPixels1 = displayMetrics1.widthPixels;
        int adWidth1 = (int) (adWidthPixels1 / scaleDensity1);
        AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(AdFlags.appContext, adWidth1);
        // This is the fixed 300×250 size, independent of the screen.
        mediumRectangleSize = AdSize.MEDIUM_RECTANGLE;

    }
}

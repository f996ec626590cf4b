package util

import android.content.res.Resources

/** Converts density-independent pixels to screen pixels for the current display. */
object DensityUtil {
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

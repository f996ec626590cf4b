package ui.resultlisteners

import android.view.View
import android.view.ViewTreeObserver
import com.applovin.impl.mediation.nativeAds.a.c_2
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultContactActivity

class ContactWebsiteLayoutListener(
    private val target: Any,
    private val viewType: Int
) : ViewTreeObserver.OnPreDrawListener {

    /**
     * viewType 0 handles the website row; any other viewType hands the call to c_2.a, so target
     * must then be a c_2.
     */
    override fun onPreDraw(): Boolean {
        when (viewType) {
            0 -> {
                val activity = target as ResultContactActivity
                // At two or more lines the icon shows and the row becomes clickable; INVISIBLE
                // keeps its space.
                if (activity.binding.tvContactWebsite.lineCount >= 2) {
                    activity.binding.ivResultContactWebsiteMore.visibility =
                        View.VISIBLE
                    activity.binding.clContactWebsite.setOnClickListener(activity)
                } else activity.binding.ivResultContactWebsiteMore.visibility = View.INVISIBLE
                return true
            }
            else -> return c_2.a(target as c_2)
        }
    }
}

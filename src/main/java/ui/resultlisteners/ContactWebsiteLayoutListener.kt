/*
 * Before drawing, shows a more indicator for the contact website row and makes the row clickable
 * when the website text takes two or more lines; otherwise it hides the indicator.
 */
package ui.resultlisteners

import android.view.View
import android.view.ViewTreeObserver
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultContactActivity

class ContactWebsiteLayoutListener(
    private val target: Any,
    private val viewType: Int
) : ViewTreeObserver.OnPreDrawListener {

    /**
     * viewType 0 handles the website row; any other viewType leaves the views as they are.
     */
    override fun onPreDraw(): Boolean {
        when (viewType) {
            0 -> {
                // Only viewType 0 needs target to be a contact result; for that viewType the cast
                // fails on anything else.
                val activity = target as ResultContactActivity
                if (activity.binding.tvContactWebsite.lineCount >= 2) {
                    activity.binding.ivResultContactWebsiteMore.visibility =
                        View.VISIBLE
                    activity.binding.clContactWebsite.setOnClickListener(activity)
                } else activity.binding.ivResultContactWebsiteMore.visibility = View.INVISIBLE
                return true
            }
            else -> return true
        }
    }
}

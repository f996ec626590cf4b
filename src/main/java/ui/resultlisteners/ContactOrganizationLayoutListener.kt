/*
 * Before each draw, shows the organization's "more" arrow and makes its row clickable once the
 * text runs to two or more lines; otherwise the arrow is hidden but keeps its space. Returning
 * true lets every draw go ahead.
 */
package ui.resultlisteners

import android.view.View
import android.view.ViewTreeObserver
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultContactActivity

class ContactOrganizationLayoutListener(
    private val activity: ResultContactActivity,
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        if (activity.binding.tvContactOrganization.lineCount >= 2) {
            activity.binding.ivResultContactOrganizationMore.visibility = View.VISIBLE
            activity.binding.clContactOrganization.setOnClickListener(activity)
        } else activity.binding.ivResultContactOrganizationMore.visibility = View.INVISIBLE
        return true
    }
}

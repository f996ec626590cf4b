/*
 * Before drawing the event result, shows a more indicator and makes the title row clickable once
 * the event title reaches two lines, and hides it for a single line; drawing always goes ahead.
 */
package ui.resultlisteners

import android.view.View
import android.view.ViewTreeObserver
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultEventActivity

class EventTitleLayoutListener(
    private val activity: ResultEventActivity,
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        if (activity.binding.tvEventTitle.lineCount >= 2) {
            activity.binding.ivResultEventTitleMore.visibility = View.VISIBLE
            activity.binding.clEventTitle.setOnClickListener(activity)
        } else activity.binding.ivResultEventTitleMore.visibility = View.INVISIBLE
        return true
    }
}

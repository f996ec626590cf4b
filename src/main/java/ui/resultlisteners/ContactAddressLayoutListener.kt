/*
 * Before drawing, shows or hides a more indicator for a location row based on how many lines its
 * text takes. viewType 0 treats the activity as a contact result and checks the contact address.
 * Any other viewType treats it as an event result and checks the event location.
 */
package ui.resultlisteners

import android.view.View
import android.view.ViewTreeObserver
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.BaseResultActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultContactActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultEventActivity

class ContactAddressLayoutListener(
    private val activity: BaseResultActivity,
    private val viewType: Int
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        when (viewType) {
            0 -> {
                val contactActivity = activity as ResultContactActivity
                // Two or more lines count as overflow, so 2 lines show the indicator and 1 line
                // hides it; the row only becomes clickable in that case.
                if (contactActivity.binding.tvContactAddress.lineCount >= 2) {
                    contactActivity.binding.ivResultContactLocationMore.visibility =
                        View.VISIBLE
                    contactActivity.binding.clContactAddress.setOnClickListener(contactActivity)
                } else contactActivity.binding.ivResultContactLocationMore.visibility =
                    View.INVISIBLE
            }
            else -> {
                val eventActivity = activity as ResultEventActivity
                if (eventActivity.binding.tvEventLocation.lineCount >= 2) {
                    eventActivity.binding.ivResultEventLocationMore.visibility =
                        View.VISIBLE
                    eventActivity.binding.clEventLocation.setOnClickListener(eventActivity)
                } else {
                    eventActivity.binding.ivResultEventLocationMore.visibility =
                        View.INVISIBLE
                }
            }
        }
        // Returning true lets the current draw pass go ahead in every branch.
        return true
    }
}

/*
 * Before drawing, toggles a more indicator for a text row by its line count. viewType 0 casts the
 * activity to the contact result and checks the contact name; any other viewType casts it to the
 * event result and checks the event description.
 */
package ui.resultlisteners

import android.view.View
import android.view.ViewTreeObserver
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.BaseResultActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultContactActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultEventActivity

class ContactNameLayoutListener(
    private val activity: BaseResultActivity,
    private val viewType: Int
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        when (viewType) {
            0 -> {
                val contactActivity = activity as ResultContactActivity
                if (contactActivity.binding.tvContactName.lineCount >= 2) {
                    contactActivity.binding.ivResultContactNameMore.visibility =
                        View.VISIBLE
                    contactActivity.binding.clContactName.setOnClickListener(contactActivity)
                } else contactActivity.binding.ivResultContactNameMore.visibility =
                    View.INVISIBLE
            }
            else -> {
                // A viewType other than 0 paired with a non-event activity makes this cast throw a
                // ClassCastException.
                val eventActivity = activity as ResultEventActivity
                // With 2 or more lines the indicator shows and the row gets the activity as its
                // click listener; a 1-line description hides the indicator but keeps any listener
                // set earlier.
                if (eventActivity.binding.tvEventDescription.lineCount >= 2) {
                    eventActivity.binding.ivResultEventDescriptionMore.visibility =
                        View.VISIBLE
                    eventActivity.binding.clEventDescription.setOnClickListener(eventActivity)
                } else {
                    eventActivity.binding.ivResultEventDescriptionMore.visibility =
                        View.INVISIBLE
                }
            }
        }
        return true
    }
}

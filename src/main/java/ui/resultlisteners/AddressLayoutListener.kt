/*
 * Before the address result view is drawn, shows a more indicator and makes the address row
 * clickable once the address text wraps past two lines; otherwise it hides the indicator.
 */
package ui.resultlisteners

import android.view.View
import android.view.ViewTreeObserver
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultAddressActivity

class AddressLayoutListener(
    private val target: Any,
    private val viewType: Int
) : ViewTreeObserver.OnPreDrawListener {
    /**
     * viewType 0 handles the address row; any other viewType leaves the views as they are.
     */
    override fun onPreDraw(): Boolean {
        when (viewType) {
            0 -> {
                val activity = target as ResultAddressActivity
                // Needs more than two lines: a two-line address keeps the indicator invisible and
                // a three-line one shows it. The click listener is never removed here.
                if (activity.binding.tvAddressResultLocation.lineCount > 2) {
                    activity.binding.ivResultAddressMore.visibility = View.VISIBLE
                    activity.binding.clResultAddressAddress.setOnClickListener(activity)
                } else {
                    activity.binding.ivResultAddressMore.visibility = View.INVISIBLE
                }
                return true
            }
            else -> return true
        }
    }
}

package bb

import java.util.ArrayList
import permission.PermissionCallback
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultContactActivity

/**
 * Answer to the contact screen's CALL_PHONE request: granted places the call; refused for good
 * marks the call as pending (1) and explains, in the no-permission dialog, where to allow it.
 */
class PhoneCallPermissionCallback(private val activity: ResultContactActivity) : PermissionCallback {
    override fun onGranted(allGranted: Boolean) {
        if (allGranted) {
            activity.callPhone()
        }
    }

    override fun onDenied(denied: ArrayList<String>?, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            activity.pendingAction = 1
            ResultContactActivity.showNoPermissionDialog(activity, activity.getString(R.string.phone1))
        }
    }
}

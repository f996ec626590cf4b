package callback

import java.util.ArrayList
import permission.PermissionCallback
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultPhoneActivity

/**
 * Answer to the phone screen's CALL_PHONE request: granted dials; refused for good marks the call
 * as pending (1, the code onActivityResult and onAllow read) and shows the no-permission dialog.
 */
class PermissionResultHandler(private val activity: ResultPhoneActivity) : PermissionCallback {
    override fun onGranted(allGranted: Boolean) {
        if (allGranted) {
            activity.dialPhone()
        }
    }

    override fun onDenied(denied: ArrayList<String>?, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            activity.pendingPermission = 1
            activity.showContactDialog(activity, activity.getString(R.string.phone1))
        }
    }
}

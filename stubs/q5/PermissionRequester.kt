// Stand-in for the permission library's requester (XXPermissions, not served by the Maven
// registry): checks the permissions, asks the system for the missing ones and reports to the
// listener what is granted now.
package q5

import android.app.Activity
import android.content.pm.PackageManager

object PermissionRequester {
    @JvmStatic
    fun request(activity: Activity, permissions: ArrayList<String>, listener: PermissionListener, callback: PermissionCallback?) {
        val denied = ArrayList(permissions.filter { activity.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED })
        if (denied.isEmpty()) {
            listener.onPermissionsResult(activity, permissions, ArrayList(permissions), true, callback)
        } else {
            activity.requestPermissions(denied.toTypedArray(), 0)
            listener.onPermissionsRejected(activity, permissions, denied, false, callback)
        }
    }
}

// Stand-in for the permission library's request interceptor (XXPermissions, not served by the
// Maven registry): hears the outcome of a request before the callback does.
package q5

import android.app.Activity

interface PermissionListener {
    fun onPermissionsResult(activity: Activity, permissions: ArrayList<String>, permissionResults: ArrayList<String>,
        passed: Boolean, callback: PermissionCallback?)

    fun onPermissionsRejected(activity: Activity, permissions: ArrayList<String>, permissionResults: ArrayList<String>,
        rejectable: Boolean, callback: PermissionCallback?)
}

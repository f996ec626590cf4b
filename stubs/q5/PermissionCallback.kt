// Stand-in for the permission library's result callback (XXPermissions, not served by the Maven
// registry): told whether the asked permissions were all granted, or which ones were denied.
package q5

interface PermissionCallback {
    fun onGranted(all: Boolean)

    fun onDenied(denied: ArrayList<*>?, never: Boolean) {}
}

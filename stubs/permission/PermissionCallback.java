// Part of a small working replacement for the app's runtime-permission library (an XXPermissions-like
// library the Maven registry does not serve): the result callback of PermissionHelper.request.
package permission;

import java.util.ArrayList;

public interface PermissionCallback {
    /** Called when at least one permission is granted; allGranted tells whether all of them are. */
    void onGranted(boolean allGranted);

    /**
     * Called with the permissions still denied; doNotAskAgain is true when none of them may be asked
     * for again (the user has to grant them on the app's settings page).
     */
    default void onDenied(ArrayList<String> denied, boolean doNotAskAgain) {
    }
}

// Part of a small working replacement for the app's runtime-permission library (an XXPermissions-like
// library the Maven registry does not serve), written over Android's own permission API: checks
// permissions, requests them through the activity's ActivityResultRegistry and opens the app's
// settings page.
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class PermissionHelper {
    /** Request code of the settings page started by startPermissionActivity from an activity. */
    public static final int REQUEST_CODE = 1025;

    private static final String TAG = "PermissionHelper";
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final ArrayList<String> permissions = new ArrayList<>();
    private boolean checkManifest = true;

    public PermissionHelper(Context context) {
        this.context = context;
    }

    public static boolean isGranted(Context context, String... permissions) {
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void startPermissionActivity(Context context, String... permissions) {
        startPermissionActivity(context, Arrays.asList(permissions));
    }

    /** Opens the app's details page in the system settings, where the permissions can be granted. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        Activity activity = findActivity(context);
        if (activity != null) {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public PermissionHelper permission(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    /** Skips the check that every requested permission is declared in the manifest. */
    public PermissionHelper unchecked() {
        checkManifest = false;
        return this;
    }

    public void request(PermissionCallback callback) {
        String[] requested = permissions.toArray(new String[0]);
        if (checkManifest) {
            warnUndeclared(requested);
        }
        if (isGranted(context, requested)) {
            callback.onGranted(true);
            return;
        }
        Activity activity = findActivity(context);
        if (!(activity instanceof ComponentActivity)) {
            // Nothing to ask from: report what is missing.
            deliver(null, requested, callback);
            return;
        }
        ComponentActivity host = (ComponentActivity) activity;
        String key = "permission.PermissionHelper#" + NEXT_KEY.incrementAndGet();
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = host.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    holder[0].unregister();
                    deliver(host, requested, callback);
                });
        holder[0].launch(requested);
    }

    private void deliver(Activity activity, String[] requested, PermissionCallback callback) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : requested) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(true);
            return;
        }
        if (denied.size() < requested.length) {
            callback.onGranted(false);
        }
        boolean doNotAskAgain = activity != null;
        if (activity != null) {
            for (String permission : denied) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    doNotAskAgain = false;
                    break;
                }
            }
        }
        callback.onDenied(denied, doNotAskAgain);
    }

    private void warnUndeclared(String[] requested) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            List<String> declared = info.requestedPermissions == null
                    ? Collections.emptyList() : Arrays.asList(info.requestedPermissions);
            for (String permission : requested) {
                if (!declared.contains(permission)) {
                    Log.w(TAG, permission + " is not declared in the manifest");
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "cannot read the manifest's permissions", e);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

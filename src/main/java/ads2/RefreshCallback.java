/*
 * One callback object serves three unrelated roles, and each interface method casts the shared
 * target to a different type. For a permission result it is an AlbumActivity, for a failed token
 * refresh it is a TokenRefreshHost, and for a finished task continuation it is a
 * RecaptchaTokenHandler. A refresh failure schedules a retry with a delay that doubles each time,
 * up to a cap.
 */
package ads2;

import androidx.camera.core.impl.x_2;

import auth.RecaptchaTokenHandler;
import auth.TokenRefreshHost;
import auth.TokenRefresher;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import errors.ServiceException;

import java.util.ArrayList;

import permissions.PermissionCallback;

import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.AlbumActivity;

public final class RefreshCallback implements PermissionCallback, OnFailureListener, Continuation {

    /**
     * The runtime type must match the callback that is invoked, or the cast in that method throws
     * ClassCastException.
     */
    public Object target;

    public RefreshCallback(Object obj) {
        target = obj;
    }

    /**
     * This leaves target null, so it must be set before any callback path that casts it runs.
     */
    public RefreshCallback() {
    }

    @Override
    public void onPermissionResult(boolean granted) {
        if (granted) {
            ((AlbumActivity) target).openCamera();
        }
    }

    @Override
    public void onDenied(ArrayList list, boolean flag) {

    }

    @Override
    public void onFailure(Exception exception) {
        // Any other exception type is ignored, so no retry is scheduled for it.
        if(exception instanceof ServiceException) {
            TokenRefresher.logger.v("Failure to refresh token; scheduling refresh after failure");

            TokenRefresher helper = ((TokenRefreshHost) target).refresher;

            // doubles the delay up to 960 seconds; any other value starts again at 30
            switch ((int) helper.delaySeconds) {
                case 30:
                case 60:
                case 120:
                case 240:
                case 480:
                    // For example, a delay of 240 becomes 480, and 480 becomes 960; case 960 then
                    // leaves it unchanged, which holds the cap.
                    helper.delaySeconds *= 2;
                    break;
                case 960:
                    break;
                default:
                    helper.delaySeconds = 30L;
            }
            // The delay is in seconds and the stored time is in milliseconds: with 480 s,
            // nextRefreshTime is now + 480000.
            helper.nextRefreshTime = DefaultClock.getInstance().currentTimeMillis() + helper.delaySeconds * 1000;
            TokenRefresher.logger.v(x_2.a(helper.nextRefreshTime, "Scheduling refresh for "));
            // The same delay is used for the stored time and for the posted task, so the logged
            // time matches when refreshTask actually runs.
            helper.handler.postDelayed(helper.refreshTask, helper.delaySeconds * 1000);
        }
    }

    @Override
    public Object then(Task task) {
        if (!task.isSuccessful()) {
            Preconditions.checkNotNull(task.getException()).getMessage();
            // Any failure, whatever its cause, falls through to the fixed marker string instead of
            // a token.
            return ((RecaptchaTokenHandler) target).proceed("NO_RECAPTCHA");
        }
        // A successful result is cast to String, so a non-String result throws ClassCastException
        // here.
        return ((RecaptchaTokenHandler) target).proceed((String) task.getResult());
    }
}

/*
 * Registered by AdFlags.onCreate, this single lifecycle listener relays every activity event to
 * the app's activityCallbacks list. It also keeps the app's created, started and resumed activity
 * counters. When a counter goes from zero to one it notifies foregroundCallbacks and records a
 * lifecycleState code. When a counter falls back to zero it hands off to AdFlags.onAppClosed,
 * AdFlags.onAppBackgrounded, or a 700 ms delayed backgroundCheckTask. Lifecycle callbacks arrive
 * on the main thread, so the counters and flags are read and written without locking.
 */
package app.startup;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import codec2.ByteTextDecoder;

/**
 * Each override forwards to activityCallbacks in list order before touching any counters.
 * Registered callbacks therefore see an event before foregroundCallbacks react to the same
 * transition.
 */
public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {

    /**
     * Owner of the shared counters, flags, handler and listener lists; every method reads and
     * writes its fields directly.
     */
    public final AdFlags app;
    public ActivityLifecycleDispatcher(AdFlags app) {
        this.app = app;
    }
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        SharedInstance.getInstance().getClass();
        new WeakReference<>(activity);

        // A for-each over the ArrayList throws ConcurrentModificationException if a callback adds
        // or removes entries while events are being dispatched, so registration must happen
        // outside these calls.
        for (ActivityCallback registeredCb : this.app.activityCallbacks) {
            registeredCb.onActivityCreated(activity, bundle);
        }
        this.app.createdActivityCount++;
        // The first launch is only noticed when the count reaches exactly 1 while firstLaunch is
        // set. A second activity created alongside the first does not notify again, and neither
        // does a relaunch until onAppClosed resets firstLaunch.
        if (this.app.createdActivityCount == 1 && this.app.firstLaunch) {
            this.app.firstLaunch = false;
            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
            // Null entries in foregroundCallbacks are skipped rather than throwing.
            for (AppLifecycleObserver firstCreatedCb : this.app.foregroundCallbacks) {
                if (firstCreatedCb != null) {
                    firstCreatedCb.onFirstCreated();
                }
            }
            AdFlags.lifecycleState = 0;
        }
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        for (ActivityCallback adCallback : this.app.activityCallbacks) {
            adCallback.onActivityDestroyed(activity);
        }
        // Each destroy is assumed to pair with an earlier create, so the count returns to 0 when
        // the last activity is gone; onAppClosed then decides whether to report closing.
        this.app.createdActivityCount--;
        this.app.onAppClosed();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        for (ActivityCallback adCallback : this.app.activityCallbacks) {
            adCallback.onActivityPaused(activity);
        }
        // The count is decremented before the zero test, so pausing the only resumed activity
        // takes it from 1 to 0.
        --this.app.resumedActivityCount;
        if ((this.app.resumedActivityCount == 0)) {
            // The background check runs 700 ms later rather than at once, because a switch between
            // activities pauses A before B resumes. For example, A paused gives count 0 and posts
            // the task; B resumed gives count 1 and removes it in onActivityResumed before it
            // fires.
            this.app.mainHandler.postDelayed(this.app.backgroundCheckTask, 700L);
        }
    }

    @Override
    public final void onActivityPostCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // The pre and post callbacks below all use the same pattern: forward to each registered
        // callback only on API 29 (Q) and above, where these methods belong to the platform
        // interface. The version test sits inside the loop, so on older releases the loop still
        // runs but forwards nothing.
        Iterator<ActivityCallback> it = this.app.activityCallbacks.iterator();
        while (it.hasNext()) {
            ActivityCallback adCallback = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                adCallback.onActivityPostCreated(activity, bundle);
            }
        }
    }

    @Override
    public final void onActivityPostDestroyed(@NonNull Activity activity) {
        Iterator<ActivityCallback> it = this.app.activityCallbacks.iterator();
        while (it.hasNext()) {
            ActivityCallback adCallback = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                adCallback.onActivityPostDestroyed(activity);
            }
        }
    }

    @Override
    public final void onActivityPostPaused(@NonNull Activity activity) {
        Iterator<ActivityCallback> it = this.app.activityCallbacks.iterator();
        while (it.hasNext()) {
            ActivityCallback adCallback = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                adCallback.onActivityPostPaused(activity);
            }
        }
    }

    @Override
    public final void onActivityPostResumed(@NonNull Activity activity) {
        Iterator<ActivityCallback> it = this.app.activityCallbacks.iterator();
        while (it.hasNext()) {
            ActivityCallback adCallback = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                adCallback.onActivityPostResumed(activity);
            }
        }
    }

    @Override
    public final void onActivityPostSaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        Iterator<ActivityCallback> it = this.app.activityCallbacks.iterator();
        while (it.hasNext()) {
            ActivityCallback adCallback = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                adCallback.onActivityPostSaveInstanceState(activity, bundle);
            }
        }
    }

    @Override
    public final void onActivityPostStarted(@NonNull Activity activity) {
        Iterator<ActivityCallback> it = this.app.activityCallbacks.iterator();
        while (it.hasNext()) {
            ActivityCallback adCallback = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                adCallback.onActivityPostStarted(activity);
            }
        }
    }

    @Override
    public final void onActivityPostStopped(@NonNull Activity activity) {
        Iterator<ActivityCallback> it = this.app.activityCallbacks.iterator();
        while (it.hasNext()) {
            ActivityCallback adCallback = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                adCallback.onActivityPostStopped(activity);
            }
        }
    }

    @Override
    public final void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        Iterator<ActivityCallback> it = this.app.activityCallbacks.iterator();
        while (it.hasNext()) {
            ActivityCallback adCallback = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                adCallback.onActivityPreCreated(activity, bundle);
            }
        }
    }

    @Override
    public final void onActivityPreDestroyed(@NonNull Activity activity) {
        Iterator<ActivityCallback> it = this.app.activityCallbacks.iterator();
        while (it.hasNext()) {
            ActivityCallback adCallback = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                adCallback.onActivityPreDestroyed(activity);
            }
        }
    }

    @Override
    public final void onActivityPrePaused(@NonNull Activity activity) {
        Iterator<ActivityCallback> it = this.app.activityCallbacks.iterator();
        while (it.hasNext()) {
            ActivityCallback adCallback = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                adCallback.onActivityPrePaused(activity);
            }
        }
    }

    @Override
    public final void onActivityPreResumed(@NonNull Activity activity) {
        Iterator<ActivityCallback> it = this.app.activityCallbacks.iterator();
        while (it.hasNext()) {
            ActivityCallback adCallback = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                adCallback.onActivityPreResumed(activity);
            }
        }
    }

    @Override
    public final void onActivityPreSaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        Iterator<ActivityCallback> it = this.app.activityCallbacks.iterator();
        while (it.hasNext()) {
            ActivityCallback adCallback = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                adCallback.onActivityPreSaveInstanceState(activity, bundle);
            }
        }
    }

    @Override
    public final void onActivityPreStarted(@NonNull Activity activity) {
        Iterator<ActivityCallback> it = this.app.activityCallbacks.iterator();
        while (it.hasNext()) {
            ActivityCallback adCallback = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                adCallback.onActivityPreStarted(activity);
            }
        }
    }

    @Override
    public final void onActivityPreStopped(@NonNull Activity activity) {
        Iterator<ActivityCallback> it = this.app.activityCallbacks.iterator();
        while (it.hasNext()) {
            ActivityCallback adCallback = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                adCallback.onActivityPreStopped(activity);
            }
        }
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        SharedInstance.getInstance().getClass();
        new WeakReference<>(activity);
        for (ActivityCallback adCallback : this.app.activityCallbacks) {
            adCallback.onActivityResumed(activity);
        }
        // Paired with the decrement in onActivityPaused; its zero-to-one transition is the point
        // where a pending background check must be dropped.
        this.app.resumedActivityCount++;
        if (this.app.resumedActivityCount == 1) {
            // Only the first resume while firstResume is true notifies onFirstResumed and records
            // state 2. Every later zero-to-one transition takes the else branch instead.
            if (this.app.firstResume) {
                this.app.firstResume = false;
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                for (AppLifecycleObserver foregroundCb : this.app.foregroundCallbacks) {
                    if (foregroundCb != null) {
                        foregroundCb.onFirstResumed();
                    }
                }
                AdFlags.lifecycleState = 2;
            } else {
                // Cancels the delayed backgroundCheckTask posted when the resumed count last hit
                // 0, so a quick pause-then-resume is not treated as going to the background.
                this.app.mainHandler.removeCallbacks(this.app.backgroundCheckTask);
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        for (ActivityCallback adCallback : this.app.activityCallbacks) {
            adCallback.onActivitySaveInstanceState(activity, bundle);
        }
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        for (ActivityCallback adCallback : this.app.activityCallbacks) {
            adCallback.onActivityStarted(activity);
        }
        this.app.startedActivityCount++;
        // Foreground entry is reported only when the first started activity appears while
        // inBackground is set; onAppBackgrounded sets the flag again once the started count
        // returns to 0.
        if (this.app.startedActivityCount == 1 && this.app.inBackground) {
            this.app.inBackground = false;
            this.app.getClass();
            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
            for (AppLifecycleObserver foregroundCb : this.app.foregroundCallbacks) {
                if (foregroundCb != null) {
                    foregroundCb.onFirstStarted();
                }
            }
            // State code 1 means started, following the codes listed beside
            // AdFlags.lifecycleState.
            AdFlags.lifecycleState = 1;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        for (ActivityCallback adCallback : this.app.activityCallbacks) {
            adCallback.onActivityStopped(activity);
        }
        // The count is decremented before onAppBackgrounded checks it. Stopping the last started
        // activity therefore shows it 0.
        this.app.startedActivityCount--;
        this.app.onAppBackgrounded();
    }
}

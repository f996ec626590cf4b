/*
 * Base Application that keeps app-wide lifecycle state and startup status for the rest of the
 * code. onCreate stores the application context and registers ActivityLifecycleDispatcher, which
 * updates the counters and flags here and calls back into onAppClosed and onAppBackgrounded. In
 * processes other than the main one, onCreate also runs process setup and gives WebView a
 * per-process data directory suffix. It then starts a Firebase Remote Config fetch whose
 * completion InitCompleteListener turns into initStatus and the initCallbacks notifications.
 */
package app.startup;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import codec2.ByteTextDecoder;
import subprocess.ProcessSetup;

import java.util.ArrayList;

public abstract class AdFlags extends Application {

    public final ArrayList<AppStateListener> initCallbacks = new ArrayList<>();

    /**
     * Changed only by ActivityLifecycleDispatcher: created pairs create/destroy, started pairs
     * start/stop, resumed pairs resume/pause.
     */
    public int createdActivityCount = 0, startedActivityCount = 0, resumedActivityCount = 0;

    public boolean firstResume = true, inBackground = true, firstLaunch = true; // status flag

    public int initStatus = 0; // 0:initing 1:success, 2:failed

    public static int lifecycleState; // 0:created 1:started 2:resumed 4:stopped 5:destroyed

    /**
     * Bound to the main looper, so backgroundCheckTask posted here runs on the UI thread alongside
     * the lifecycle callbacks that change the counters.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @SuppressLint("StaticFieldLeak") // application Conext,not a activity Context
    public static Context appContext;


    /**
     * May hold null entries; every dispatch loop skips them.
     */
    public final ArrayList<AppLifecycleObserver> foregroundCallbacks = new ArrayList<>();

    public final ArrayList<ActivityCallback> activityCallbacks = new ArrayList<>();

    public AdFlags() {
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only once per process, so a later Application instance in the same process keeps the
        // first context.
        if (appContext == null) {
            appContext = getApplicationContext();
        }
        // Registered before the process check and the config fetch, so activity events are tracked
        // even while init is still pending.
        registerActivityLifecycleCallbacks(new ActivityLifecycleDispatcher(this));
        if (!isMainProcess()) {
            ProcessSetup.setUp(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    String processName = Application.getProcessName();
                    String dataDir = ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                    int indexOf = processName.indexOf(dataDir);
                    if (indexOf > -1) {
                        // WebView requires a distinct data directory per process from API 28
                        // onward, and the suffix must be set before any WebView is used in this
                        // process. The call throws if WebView is already initialised, and the
                        // catch below absorbs that.
                        WebView.setDataDirectorySuffix(processName.substring(indexOf));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
        initStatus = 0;
        // A fetch interval of 0 asks for fresh values instead of a cached result. The success step
        // maps the fetch result to a null Void task so InitCompleteListener receives a Task<Void>
        // either way.
        FirebaseRemoteConfig.getInstance().fetch(0L).onSuccessTask(TaskExecutors.MAIN_THREAD, fetched -> Tasks.<Void>forResult(null)).addOnCompleteListener(new InitCompleteListener(this));
    }

    /**
     * Starts from the package name and replaces it with the name of the running process whose pid
     * matches this one. If no entry matches, the comparison still sees the package name and
     * reports the main process.
     */
    public final boolean isMainProcess() {
        String mainProcess = getPackageName();
        int pid = android.os.Process.myPid();
        ActivityManager manager = getSystemService(ActivityManager.class);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                mainProcess = process.processName;
                break;
            }
        }
        return mainProcess.equals(getPackageName());
    }


    /**
     * Subclasses must handle success; failure is optional and ignored by default.
     */
    public static abstract class AppStateListener {
        public abstract void onInitSucceeded();

        public void onInitFailed() {
        }
    }


    public final void onAppClosed() {
        // Reports closing only when no created activity remains and the app is already marked as
        // in background. Resetting firstLaunch lets the next first creation notify again.
        if (createdActivityCount == 0 && inBackground) {
            mainHandler.removeCallbacks(backgroundCheckTask);
            firstLaunch = true;
            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
            for (AppLifecycleObserver listener : foregroundCallbacks) {
                if (listener != null) {
                    listener.onClosed();
                }
            }
            lifecycleState = 5; // destroyed
        }
    }

    public final void onAppBackgrounded() {
        // Fires only when the last started activity stops while firstResume is still true. It sets
        // inBackground so the next first start is reported by the dispatcher.
        if (startedActivityCount == 0 && firstResume) {
            inBackground = true;
            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
            for (AppLifecycleObserver listener : foregroundCallbacks) {
                if (listener != null) {
                    listener.onBackgrounded();
                }
            }
            lifecycleState = 4; // stopped
        }
    }

    /**
     * Posted 700 ms after the resumed count reaches 0. It is removed when an activity resumes
     * first or when onAppClosed runs.
     */
    public final BackgroundCheckTask backgroundCheckTask = new BackgroundCheckTask(this, 0);


}

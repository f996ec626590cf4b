package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The ad framework's scheduler: delayed jobs run on the main thread (and can be cancelled), background
 * jobs on one worker thread.
 */
public final class TaskScheduler {
    private static volatile TaskScheduler instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService background = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ad-tasks");
        thread.setDaemon(true);
        return thread;
    });

    public static TaskScheduler getInstance() {
        if (instance == null) {
            synchronized (TaskScheduler.class) {
                if (instance == null) {
                    instance = new TaskScheduler();
                }
            }
        }
        return instance;
    }

    /** Runs the task on the main thread after the delay; a task already waiting is not queued twice. */
    public void schedule(Runnable task, long delayMillis) {
        mainHandler.removeCallbacks(task);
        mainHandler.postDelayed(task, Math.max(0L, delayMillis));
    }

    public void cancel(Runnable task) {
        mainHandler.removeCallbacks(task);
    }

    /** Runs the task on the background thread. */
    public void execute(Runnable task) {
        background.execute(task);
    }
}

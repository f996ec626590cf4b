package app.startup;

/**
 * Posted 700 ms after the last activity paused (and removed when one resumes in time): when it runs with
 * no activity resumed, the app counts as paused ({@code firstResume} is armed again, so the next resume is a
 * return to the foreground) and {@link AdFlags#onAppBackgrounded()} checks whether it is also stopped.
 */
public final class BackgroundCheckTask implements Runnable {
    public final AdFlags app;
    public final int kind;

    public BackgroundCheckTask(AdFlags app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (app.resumedActivityCount == 0) {
            app.firstResume = true;
        }
        app.onAppBackgrounded();
    }
}

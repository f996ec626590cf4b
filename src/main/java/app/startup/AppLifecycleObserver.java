package app.startup;

/**
 * Process-wide lifecycle hooks that {@link AdFlags} and {@link ActivityLifecycleDispatcher} send to the
 * observers in {@code AdFlags.foregroundCallbacks}: the first activity created, the app coming to the
 * foreground (started, resumed), going to the background, and the last activity gone.
 */
public abstract class AppLifecycleObserver {
    public void onFirstCreated() {
    }

    public void onFirstStarted() {
    }

    public void onFirstResumed() {
    }

    public void onBackgrounded() {
    }

    public void onClosed() {
    }
}

package app.appopen;

/**
 * The hook the app-open configuration carries for the moment before an app-open ad is shown
 * ({@code AppOpenConfig.sessionHandler}); the app sets it with kind 21. The manager only checks that it is
 * there: nothing is run before the show.
 */
public final class SessionHandler {
    public final int kind;

    public SessionHandler(int kind) {
        this.kind = kind;
    }
}

/*
 * Holds one shared cached thread pool as a static constant, plus a per-instance executor field
 * that starts out null.
 */
package app.eventbus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncExecutor {

    public static final ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    public ExecutorService executor;
}

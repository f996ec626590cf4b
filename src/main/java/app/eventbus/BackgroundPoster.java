/*
 * Drains its own queue on one background thread and hands each post to the helper's
 * invokeSubscriber until the queue stays empty. The running flag is volatile so other threads see
 * whether a drain loop is active. The loop clears the flag whenever it exits, whether the queue is
 * idle or the thread is interrupted.
 */
package app.eventbus;

import java.util.logging.Level;

/**
 * Posts events in background.
 */
public final class BackgroundPoster implements Runnable{

    public final PendingPostQueue queue;
    public final DialogHelper eventBus;

    public volatile boolean running;

    public BackgroundPoster(DialogHelper eventBus) {
        this.eventBus = eventBus;
        queue = new PendingPostQueue();
    }

    @Override
    public final void run() {
        try {
            while(true) {
                // Waits up to one second for a post before treating the queue as idle.
                PendingPost pendingPost = queue.pollWithTimeout();
                if(pendingPost == null) {
                    // Polling again while holding this poster's lock makes the empty check and
                    // clearing running one step for any code that locks the same poster.
                    synchronized (this) {
                        // Check again, this time in synchronized
                        pendingPost = queue.poll();
                        if(pendingPost == null) {
                            running = false;
                            return;
                        }
                    }
                }
                eventBus.invokeSubscriber(pendingPost);
            }
        } catch (InterruptedException e) {
            eventBus.logger.log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
        }finally {
            // Runs on every exit path, including interruption, so running never stays true after
            // the loop has ended.
            running = false;
        }
    }

}

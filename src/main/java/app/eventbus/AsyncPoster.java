/*
 * Delivers exactly one queued post per run() call: each run takes the head of its own queue and
 * passes it to the helper's invokeSubscriber.
 */
package app.eventbus;

public final class AsyncPoster implements Runnable {

    public final PendingPostQueue queue;
    public final DialogHelper eventBus;

    public AsyncPoster(DialogHelper eventBus) {
        this.eventBus = eventBus;
        queue = new PendingPostQueue();
    }

    @Override
    public void run() {
        PendingPost pendingPost = queue.poll();
        // Each run must match an earlier enqueue one for one, so an empty queue here is reported
        // as an IllegalStateException.
        if(pendingPost == null) {
            throw new IllegalStateException("No pending post available");
        }
        eventBus.invokeSubscriber(pendingPost);
    }
}

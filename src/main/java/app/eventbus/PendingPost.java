/*
 * Node that links an event to its Subscription and is chained through next in a PendingPostQueue.
 * obtainPendingPost reuses an instance from the shared pool when one is available, resetting all
 * three fields. Otherwise it allocates a new one.
 */
package app.eventbus;

import java.util.ArrayList;

public final class PendingPost {

    /**
     * Shared across threads; every access here happens under the pool's own lock.
     */
    public final static ArrayList<PendingPost> pendingPostPool = new ArrayList<PendingPost>();

    public Object event;
    public Subscription subscription;
    public PendingPost next;

    public static PendingPost obtainPendingPost(Subscription subscription, Object event) {
        synchronized (pendingPostPool) {
            int size = pendingPostPool.size();
            if (size > 0) {
                // Removing from the end of the list avoids shifting the remaining elements.
                PendingPost pendingPost = pendingPostPool.remove(size - 1);
                pendingPost.event = event;
                pendingPost.subscription = subscription;
                pendingPost.next = null;
                return pendingPost;
            }
        }
        PendingPost pendingPost = new PendingPost();
        pendingPost.event = event;
        pendingPost.subscription = subscription;
        return pendingPost;
    }

}

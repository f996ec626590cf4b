/*
 * Singly linked FIFO of pending posts. Every method synchronizes on the queue, so head and tail
 * always change together. enqueue wakes any waiting threads, which lets pollWithTimeout return
 * early.
 */
package app.eventbus;

public final class PendingPostQueue {
    public PendingPost head;
    public PendingPost tail;

    public final synchronized void enqueue(PendingPost pendingPost) {
        PendingPost t = tail;
        if (t != null) {
            t.next = pendingPost;
            tail = pendingPost;
        } else if (head == null) {
            tail = head = pendingPost;
        } else{
            // A null tail with a non-null head breaks the rule that both are null or both are set.
            throw new IllegalStateException("Head present, but no tail");
        }
        notifyAll();
    }

    public final synchronized PendingPost poll() {
        PendingPost pendingPost = head;
        if (head != null) {
            head = head.next;
            if (head == null) {
                // When the last node is taken, tail is cleared as well, so the next enqueue starts
                // a new chain.
                tail = null;
            }
        }
        return pendingPost;
    }

    public final synchronized PendingPost pollWithTimeout() throws InterruptedException {
        if (head == null) {
            // Waits at most one second, or less if enqueue notifies; it can still return null when
            // nothing arrived.
            wait(1000);
        }
        return poll();
    }
}

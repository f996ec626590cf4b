/*
 * Delivers posts on the thread of the given Looper. enqueue adds a pooled post to the queue and
 * sends a handler message only when none is outstanding. handleMessage then drains the queue
 * through invokeSubscriber. handlerActive is read and written under this object's lock in enqueue
 * and in the empty check, and it records whether a message is pending or being handled.
 */
package app.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public final class HandlerPoster extends Handler {

    public final PendingPostQueue queue;
    public final int maxMillisInHandleMessage;
    public final DialogHelper eventBus;
    public boolean handlerActive;

    public HandlerPoster(DialogHelper eventBus, Looper looper ) {
        super(looper);
        this.eventBus = eventBus;
        // Time budget in milliseconds for one handleMessage call. After this budget, the loop
        // posts a fresh message and returns rather than keeping the looper busy.
        this.maxMillisInHandleMessage = 10;
        queue = new PendingPostQueue();
    }

    public final void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, event);
        synchronized (this) {
            queue.enqueue(pendingPost);
            // Only the first enqueue after the handler goes idle sends a message; later posts ride
            // on the message already in flight.
            if (!handlerActive) {
                handlerActive = true;
                if (!sendMessage(obtainMessage())) {
                    throw new EventBusException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        boolean rescheduled = false;
        try {
            long started = SystemClock.uptimeMillis();
            while (true) {
                PendingPost pendingPost = queue.poll();
                if (pendingPost == null) {
                    synchronized (this) {
                        // Check again, this time in synchronized
                        pendingPost = queue.poll();
                        if (pendingPost == null) {
                            handlerActive = false;
                            return;
                        }
                    }
                }
                eventBus.invokeSubscriber(pendingPost);
                long timeInMethod = SystemClock.uptimeMillis() - started;
                // Example: if started is 1000 and a subscriber returns at 1012, timeInMethod is
                // 12, which is at least 10. The rest of the queue then waits for the next message,
                // so other looper work can run in between.
                if (timeInMethod >= maxMillisInHandleMessage) {
                    if (!sendMessage(obtainMessage())) {
                        throw new EventBusException("Could not send handler message");
                    }
                    rescheduled = true;
                    return;
                }
            }
        } finally {
            // handlerActive stays true only when a follow-up message was sent. If a subscriber
            // throws, it drops to false, so the next enqueue sends a new message.
            handlerActive = rescheduled;
        }
    }
}

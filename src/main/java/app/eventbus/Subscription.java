/*
 * Binds a subscriber object to one SubscriberMethod. active is volatile so a delivering thread
 * sees it being cleared from another thread. Two subscriptions are equal only when they hold the
 * same subscriber instance and equal methods.
 */
package app.eventbus;

public final class Subscription {
    public final Object subscriber;
    public final SubscriberMethod subscriberMethod;
    public volatile boolean active;

    public Subscription(Object subscriber, SubscriberMethod subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
        active = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Subscription) {
            Subscription otherSubscription = (Subscription) other;
            return subscriber == otherSubscription.subscriber
                    && subscriberMethod.equals(otherSubscription.subscriberMethod);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Reads methodString directly, so initMethodString must have run on the method before
        // hashing; equals does this itself, but hashCode does not.
        return subscriber.hashCode() + subscriberMethod.methodString.hashCode();
    }
}

/*
 * Unchecked exception that carries only a message; it is thrown here when a handler message cannot
 * be sent.
 */
package app.eventbus;

public final class EventBusException extends RuntimeException {

    public EventBusException(String message) {
        super(message);
    }

}

/*
 * Unchecked exception, either bare or carrying a message and a cause.
 */
package app.coroutine;

public final class IllegalTypeException extends RuntimeException {

    public IllegalTypeException() {}

    public IllegalTypeException(String message, Throwable cause) {
        super(message, cause);
    }
}

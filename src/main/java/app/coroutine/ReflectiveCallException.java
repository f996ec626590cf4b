/*
 * Unchecked exception for failed reflective calls, built from a message, a cause, or both. A
 * ReflectiveOperationException argument selects its own overload, which wraps that cause directly.
 */
package app.coroutine;

public final class ReflectiveCallException extends RuntimeException {

    public ReflectiveCallException(String message) {
        super(message);
    }

    public ReflectiveCallException(String message, Throwable cause) {
        super(message, cause);
    }

    public ReflectiveCallException(Throwable cause) {
        super(cause);
    }

    public ReflectiveCallException(ReflectiveOperationException cause) {
        super(cause);
    }
}

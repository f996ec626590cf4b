/*
 * NullPointerException subtype that carries no message.
 */
package app.coroutine;

public final class NullValueException extends NullPointerException {

    public NullValueException() {
        super();
    }
}

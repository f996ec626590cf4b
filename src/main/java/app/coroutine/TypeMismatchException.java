package app.coroutine;

public final class TypeMismatchException extends ClassCastException {

    /**
     * Constructs a ClassCastException with the specified
     * detail message.
     * A detail message is a String that describes this particular exception.
     *
     * @param s the String that contains a detailed message
     */
    public TypeMismatchException(String s) {
        super(s);
    }
}

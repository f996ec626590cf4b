/*
 * Sentinel that SynchronizedLazy compares by identity to tell whether its value is still
 * uncomputed.
 */
package app.coroutine;

public final class UninitializedMarker {

    public static final UninitializedMarker UNINITIALIZED = new UninitializedMarker();
}

/*
 * Base for blocks that are started as a coroutine with a receiver and a completion continuation.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

public abstract class ContinuationBlock<P, T> {

    public abstract void startCoroutine(Object receiver, Continuation completion);
}

/*
 * Continuation that is also a ContinuationBlock. startCoroutine records the receiver and
 * completion, and resumeWith stores the result. Its context is always EmptyCoroutineContext.
 */
package app.coroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


public final class RestrictedContinuation<P, T> extends ContinuationBlock<P, T> implements Continuation<T> {
    public Function3<? super ContinuationBlock<?, ?>, Object, ? super Continuation<Object>, ?> block;
    public Object receiver;
    public Continuation<Object> completion;
    public Object result;

    @Override
    public void startCoroutine(Object receiver, Continuation completion) {
        this.completion = completion;
        this.receiver = receiver;

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        this.completion = null;
        this.result = result;
    }
}

package app.coroutine.wrap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend body that checks the incoming result and returns it unchanged.
 */
public final class SuspendLambdaWrapper extends ContinuationImpl {
    public SuspendLambdaWrapper(Continuation<Object> continuation, CoroutineContext block) {
        super(continuation, block);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The check throws for a failure result; otherwise the same object is returned as the
        // body's result.
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}

package app.coroutine.wrap;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

/**
 * Suspend body that checks the incoming result and returns it unchanged.
 */
public final class UnitSuspendWrapper extends RestrictedContinuationImpl {
    public UnitSuspendWrapper(Continuation<Object> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This check runs first so a failure result is raised instead of being passed on as a
        // value.
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}

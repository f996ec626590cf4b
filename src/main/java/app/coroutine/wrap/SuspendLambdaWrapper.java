package app.coroutine.wrap;

import continuations.ContinuationHandle;
import continuations.ExecutionContext;

import results.ResultChecks;

import suspendable.SuspendBase;

/**
 * Suspend body that checks the incoming result and returns it unchanged.
 */
public final class SuspendLambdaWrapper extends SuspendBase {
    public SuspendLambdaWrapper(ContinuationHandle continuation, ExecutionContext block) {
        super(continuation, block);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The check throws for a failure result; otherwise the same object is returned as the
        // body's result.
        ResultChecks.checkResult(obj);
        return obj;
    }
}

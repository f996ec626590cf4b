package app.coroutine.wrap;

import continuations.ContinuationHandle;

import results.ResultChecks;

import suspendable.RestrictedSuspendBase;

/**
 * Suspend body that checks the incoming result and returns it unchanged.
 */
public final class UnitSuspendWrapper extends RestrictedSuspendBase {
    public UnitSuspendWrapper(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This check runs first so a failure result is raised instead of being passed on as a
        // value.
        ResultChecks.checkResult(obj);
        return obj;
    }
}

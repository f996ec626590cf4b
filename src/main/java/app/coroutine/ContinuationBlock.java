package app.coroutine;

import tasks.SuspendedTask;

public abstract class ContinuationBlock<P, T> {

    public abstract void startCoroutine(Object receiver, SuspendedTask completion);
}

package app.coroutine;

import context.EmptyExecutionContext;
import context.ExecutionContext;
import context.Resumable;

import functions.TriFunction;

import app.coroutine.wrap.CoroutineSuspendMarker;

import tasks.SuspendedTask;

public final class RestrictedContinuation<P, T> extends ContinuationBlock<P, T> implements Resumable<T> {
    public TriFunction<? super ContinuationBlock<?, ?>, Object, ? super Resumable<Object>, ?> block;
    public Object receiver;
    public Resumable<Object> completion;
    public Object result;

    @Override
    public void startCoroutine(Object receiver, SuspendedTask completion) {
        this.completion = completion;
        this.receiver = receiver;

        CoroutineSuspendMarker suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
    }

    @Override
    public ExecutionContext getContext() {
        return EmptyExecutionContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        this.completion = null;
        this.result = result;
    }
}

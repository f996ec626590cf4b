package app.coroutine;

import app.coroutine.wrap.CoroutineSuspendMarker;

public final class CoroutineSuspendHolder {

    public static final CoroutineSuspendMarker COROUTINE_SUSPENDED = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
}

/*
 * Exposes the Kotlin COROUTINE_SUSPENDED marker as a static field for Java callers.
 */
package app.coroutine;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CoroutineSuspendHolder {

    public static final CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
}

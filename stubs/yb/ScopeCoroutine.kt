// Stand-in for kotlinx-coroutines' ScopeCoroutine (its completing step is Kotlin `internal`): the
// completion of a scope block that hands the block's result on to the caller's continuation.
package yb

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

open class ScopeCoroutine<T>(override val context: CoroutineContext, @JvmField val uCont: Continuation<T>) : Continuation<T> {
    fun makeCompletingOnce(proposedUpdate: Any?): Any? = proposedUpdate

    override fun resumeWith(result: Result<T>) {
        uCont.resumeWith(result)
    }
}

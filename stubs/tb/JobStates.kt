// Stand-in for kotlinx-coroutines' internal job states (Kotlin `internal`, so not reachable from
// the app): the "still waiting for children" marker, a failed completion, and unwrapping a state.
package tb

@JvmField
val COMPLETING_WAITING_CHILDREN = Any()

open class CompletedExceptionally(@JvmField val cause: Throwable, handled: Boolean = false)

fun Any?.unboxState(): Any? = this

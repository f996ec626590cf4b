// Stand-in for kotlinx-coroutines' internal ThrowingCollector (Kotlin `internal`): a flow collector
// that fails with the exception it holds.
package wb

import kotlinx.coroutines.flow.FlowCollector

class ThrowingCollector(@JvmField val e: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw e
    }
}

// Stand-in for kotlinx-coroutines' cancel handler (Kotlin-internal in its jar): called with the cause on cancellation.
package coroutines

abstract class CancellationHandler {
    abstract fun invoke(cause: Any?)
}

// Stand-in for kotlinx-coroutines' Waiter (Kotlin-internal in its jar): told which segment cell was cancelled.
package coroutines

import queue.QueueSegment

interface CancellationWaiter {
    fun onCancellation(node: QueueSegment<*>, mode: Int)
}

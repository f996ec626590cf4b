// Stand-in for kotlinx-coroutines' internal Segment (Kotlin-internal in its jar); sync/ResumableState names it as a type only.
package queue

open class QueueSegment<S>

// Stand-in for the kotlinx-coroutines select instance that sync/ResumableState implements (its real one is sealed and internal).
package sync

interface Resumable {
    fun tryResume(o: Any?, op: Any?): Boolean
    fun cancel(e: Throwable?)
}

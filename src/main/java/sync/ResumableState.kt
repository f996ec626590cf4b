package sync

import coroutines.CancellationHandler
import coroutines.CancellationWaiter
import kotlinx.coroutines.CancellableContinuation
import queue.QueueSegment
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Lock-free state holder: every transition of [state] is done with compareAndSet.
 */
class ResumableState<R> : CancellationHandler(), Resumable, CancellationWaiter {

    inner class Cancelled

    @Volatile
    private var state: Any? = null

    companion object{
        @JvmField
        val stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(ResumableState::class.java,Any::class.java,"state")

    }
    override fun onCancellation(node: QueueSegment<*>, mode: Int) {}

    override fun tryResume(o: Any?, op: Any?): Boolean = tryComplete(o) == 0
    override fun cancel(e: Throwable?) {
        // Retries until CANCELLED is stored. A COMPLETED state is left untouched, so cancelling
        // after completion has no effect.
        atomic@while(true){
            val state = stateUpdater.get(this)
            if (state === StateMarkers.COMPLETED){
                return
            }
            if(stateUpdater.compareAndSet(this,state,StateMarkers.CANCELLED)){
                return
            }
        }
    }

    /**
     * Returns 1 once [data] has been registered, 2 when cancelled and 3 when already completed.
     */
    fun tryComplete(data:Any?):Int{
        atomic@while (true){
            val state = stateUpdater.get(this)
            // While a CancellableContinuation is installed, this spins and re-reads the state until
            // another thread replaces it.
            if(state is CancellableContinuation<*>){
                continue@atomic
            }
            if(state == StateMarkers.COMPLETED || state is ResumableState<*>.Cancelled){
                return 3
            }
            if(state == StateMarkers.CANCELLED){
                return 2
            }
            if(state == StateMarkers.REGISTERING || state == null){
                // The first registration replaces the REGISTERING marker (or the initial null state)
                // with the result of listOf(data).
                val result = listOf(data)
                // Retries only while the state is still the value read. Any other change goes back
                // to the outer loop so the new state is classified again.
                do {
                    if(stateUpdater.compareAndSet(this,state,result)){
                        return 1
                    }
                } while (stateUpdater.get(this) === state)
                continue@atomic
            }
            // Any state not handled above is treated as an invariant violation.
            if(state !is List<*>){
                throw IllegalStateException("Unexpected state: $state")
            }
            val updatedState = state + data
            do {
                if(stateUpdater.compareAndSet(this,state,updatedState)){
                    return 1
                }
            } while (stateUpdater.get(this) === state)
        }
    }

    override fun invoke(cause: Any?) {
        cancel(cause as Throwable?)
    }
}

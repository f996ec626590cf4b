// Stand-in for the private state symbols of kotlinx-coroutines' select: three distinct markers compared by identity.
package sync

object StateMarkers {
    @JvmField val COMPLETED = Any()
    @JvmField val CANCELLED = Any()
    @JvmField val REGISTERING = Any()
}

// Stand-in for kotlinx-serialization's internal per-class cache entry (Kotlin `internal`): the
// results already computed for one class, by its list of type arguments.
package caching

import java.util.concurrent.ConcurrentHashMap

class CacheEntry {
    @JvmField
    val map = ConcurrentHashMap<List<*>, Result<Any?>>()
}

// Stand-in for kotlinx-serialization's internal class-keyed cache (Kotlin `internal`): one
// CacheEntry per class, made on first use.
package caching

import java.util.concurrent.ConcurrentHashMap

class ConcurrentCacheMap {
    private val entries = ConcurrentHashMap<Class<*>, CacheEntry>()

    fun get(type: Class<*>): CacheEntry = entries.getOrPut(type) { CacheEntry() }
}

// Stand-in for kotlinx-serialization's internal cache entry (Kotlin `internal`): one looked-up
// serializer, or null when the class has none, kept so the lookup is not repeated.
package serialization

class CachedValue<T>(@JvmField val value: T?)

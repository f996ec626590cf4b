// Stand-in for kotlinx-serialization's internal parametrized serializer cache (Kotlin `internal`):
// the result of looking up a class with its type arguments, kept once computed.
package caching

import java.util.ArrayList
import kotlin.reflect.KClass

interface ClassCallback {
    fun invokeCached(context: KClass<*>, data: ArrayList<*>): Result<Any?>
}

// Stand-in for kotlinx-serialization's internal serializer cache interface (Kotlin `internal`):
// finds the serializer for a class.
package serialization

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

interface SerializerLookup {
    fun resolve(processArgs: KClass<*>): KSerializer<*>?
}

// Stand-in for kotlinx-serialization's internal polymorphic-lookup failure (Kotlin `internal`):
// no serializer is registered for a subclass under its base class.
package errors

import kotlinx.serialization.SerializationException
import kotlin.reflect.KClass

object PolymorphicErrors {
    @JvmStatic
    fun throwSubtypeNotRegistered(subClassName: String?, baseClass: KClass<*>): Nothing =
        throw SerializationException("No serializer registered for '$subClassName' as a subclass of '${baseClass.simpleName}'")
}

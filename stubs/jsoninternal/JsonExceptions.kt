// Stand-ins for kotlinx-serialization-json's internal exceptions (Kotlin `internal`): a JSON input
// that cannot be read, and a value that cannot be written as JSON.
package jsoninternal

import kotlinx.serialization.SerializationException

open class JsonDecodingException(message: String) : SerializationException(message)

open class JsonEncodingException(message: String) : SerializationException(message)

package json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Turns the app's beans into JSON and back, for what it keeps in Paper and passes in intents. */
object GsonHelper {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> parseArray(itemClass: Class<T>, json: String?): List<T> =
        gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, itemClass).type) ?: emptyList()
}

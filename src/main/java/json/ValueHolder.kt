package json

import android.content.Context
import android.graphics.PointF
import android.net.Uri
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation as DynamicKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation as StaticKeyframeAnimation
import com.airbnb.lottie.model.animatable.AnimatableValue as KeyframeSource
import app.coroutine.ReflectiveCallException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.lang.reflect.Constructor
import java.util.LinkedHashMap
import javax.inject.Provider
import com.airbnb.lottie.value.Keyframe
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject as ReadOnlyJsonMap
import org.objenesis.instantiator.ObjectInstantiator as InstanceFactory
import token.TokenResult

/**
 * Holds a single value whose meaning depends on the role the instance is used in.
 */
open class ValueHolder(@JvmField var value: Any?) : Continuation<Any?, Uri>, Provider<String>, KeyframeSource<PointF, PointF>, InstanceFactory<Any?> {

    /**
     * Starts with an empty LinkedHashMap, so putElement and toReadOnlyJsonMap work and keys keep
     * the order they were put in.
     */
    constructor() : this(LinkedHashMap<String, JsonElement>())

    /**
     * marker is ignored; value starts null and must be set before any role method runs, or its
     * cast fails.
     */
    constructor(marker: Int) : this(null)

    // Picks the animation type from whether the first keyframe is static.
    override fun createAnimation(): BaseKeyframeAnimation<PointF, PointF> {
        // The list must be non-empty, or list[0] throws.
        val list = keyframes
        return if ((list[0] as Keyframe<*>).isStatic()) StaticKeyframeAnimation(list) else DynamicKeyframeAnimation(list)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getKeyframes(): List<Keyframe<PointF>> = value as List<Keyframe<PointF>>

    // Wraps the collected entries in a read-only JSON map.
    val toReadOnlyJsonMap: ReadOnlyJsonMap
        @Suppress("UNCHECKED_CAST")
        get() {
            // The held map is passed, not copied, so later putElement calls show through the
            // returned map.
            return ReadOnlyJsonMap(value as LinkedHashMap<String, JsonElement>)
        }

    // Stores the element under the key and returns the previous one, if any.
    @Suppress("UNCHECKED_CAST")
    fun putElement(element: JsonElement, key: String): JsonElement? {
        // Returns null when the key was not present before.
        return (value as LinkedHashMap<String, JsonElement>).put(key, element)
    }

    // Reads the package name from the held context provider.
    override fun get(): String {
        // A null package name becomes a NullPointerException with the @Provides message.
        val packageName: String? = ((value as Provider<*>).get() as Context).packageName
        if (packageName == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }

    override fun isStatic(): Boolean {
        val list = value as List<*>
        // True only for exactly one static keyframe; an empty list gives false without reading
        // list[0].
        return list.size == 1 && (list[0] as Keyframe<*>).isStatic()
    }

    // Instantiates the held constructor with no arguments.
    override fun newInstance(): Any? {
        return try {
            (value as Constructor<*>).newInstance()
        } catch (e: java.lang.Exception) {
            // Any exception from the constructor call is rethrown wrapped in
            // ReflectiveCallException.
            throw ReflectiveCallException(e)
        }
    }

    // On success the token is put into the fragment of the held Uri.
    override fun then(task: Task<Any?>): Uri {
        val uri = value as Uri
        val builder = uri.buildUpon()
        if (task.isSuccessful) {
            val result = task.result as TokenResult
            if (result.error != null) {
                result.error.toString()
            }
            // Replaces any existing fragment; when the task fails, the Uri comes back unchanged.
            builder.fragment("fac=" + result.token)
        } else {
            task.exception?.message
        }
        return builder.build()
    }
}

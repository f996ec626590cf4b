/*
 * Plays one of several roles chosen by the constructor, and kind records which role. Methods cast
 * payload and buffer to the types their role stores, so a call meant for another role throws
 * ClassCastException. Kind 3 caches serializers computed by a function, and kind 2 keeps CodeEntry
 * slots for the rows of a Bounds. Kind 4 creates instances through a reflective ObjectInputStream
 * method. The int constructor sets up either an IntArray with a StringBuilder or two parallel
 * lists.
 */
package codec

import app.coroutine.ReflectiveCallException
import app.util.Analytics
import org.objenesis.instantiator.ObjectInstantiator as InstanceFactory
import kotlin.Function1 as ComputeFunction
import kotlin.reflect.KClass as ProcessArgs
import scan.Bounds
import scan.CodeEntry
import kotlinx.serialization.KSerializer as Serializer
import serialization.CachedValue
import serialization.SerializerLookup
import java.io.ObjectInputStream
import java.lang.reflect.Method
import java.util.Formatter
import java.util.concurrent.ConcurrentHashMap

/**
 * Multi-purpose holder; [kind] decides how [payload] and [buffer] are used.
 */
open class Holder : SerializerLookup, InstanceFactory<Any?> {
    @JvmField
    val kind: Int
    @JvmField
    val payload: Any
    @JvmField
    val buffer: Any

    constructor(compute: ComputeFunction<ProcessArgs<*>, Serializer<*>?>) : super() {
        this.kind = 3
        this.payload = compute
        this.buffer = ConcurrentHashMap<Any, Any>()
    }

    constructor(modulesDependencies: Bounds) : super() {
        this.kind = 2
        this.payload = Bounds(modulesDependencies)
        // Slots cover rows minY to maxY inclusive, so minY 10 and maxY 14 give 5 slots.
        this.buffer = arrayOfNulls<CodeEntry>((modulesDependencies.maxY - modulesDependencies.minY) + 1)
    }

    constructor(kind: Int) : super() {
        this.kind = kind
        when (kind) {
            1 -> {
                this.payload = IntArray(4)
                this.buffer = StringBuilder()
            }
            else -> {
                this.payload = ArrayList<Any?>()
                this.buffer = ArrayList<Any?>()
            }
        }
    }

    constructor(type: Class<*>) : super() {
        this.kind = 4
        this.payload = type
        val method: Method = try {
            ObjectInputStream::class.java.getDeclaredMethod(
                "newInstance",
                Class::class.java,
                Class::class.java
            ).also {
                it.isAccessible = true
            }
        } catch (e: RuntimeException) {
            throw ReflectiveCallException(e)
        } catch (e: NoSuchMethodException) {
            throw ReflectiveCallException(e as Throwable)
        }
        this.buffer = method
    }

    /**
     * On a miss, the function's result is wrapped in CachedValue, so a null serializer is cached
     * too. putIfAbsent keeps the first stored value, so concurrent callers get one instance even
     * if the function ran twice.
     */
    override fun resolve(processArgs: ProcessArgs<*>): Serializer<*>? {
        @Suppress("UNCHECKED_CAST")
        val cache = this.buffer as ConcurrentHashMap<Any, Any>
        val javaClass = Analytics.javaClassOf(processArgs)


        val cached = cache[javaClass] ?: run {
            CachedValue((payload as ComputeFunction<ProcessArgs<*>, Serializer<*>?>).invoke(processArgs)).let { computed ->
                cache.putIfAbsent(javaClass, computed) ?: computed
            }
        }
        return (cached as CachedValue<Serializer<*>>).value
    }

    override fun newInstance(): Any? {
        // The method is called with the payload class and Object, and its result is cast to the
        // payload class. Any failure, including the cast, becomes ReflectiveCallException.
        return try {
            (this.payload as Class<*>).cast(
                (this.buffer as Method).invoke(

                    null, this.payload, Any::class.java
                )
            )
        } catch (e: Exception) {
            throw ReflectiveCallException(e)
        }
    }
    /**
     * index is a row and must lie within minY..maxY, or entries[slot] throws. With minY 10 and
     * index 12, the slot is 2. If slot 2 is empty, slots 1 and 3 are tried, then 0 and 4, out to
     * distance 4, left before right. If all are empty, the result is null.
     */
    fun entryAt(index: Int): CodeEntry? {
        val slot = slotIndex(index)

        @Suppress("UNCHECKED_CAST")
        val entries = buffer as Array<CodeEntry?>
        val entry = entries[slot]
        if (entry != null) return entry

        // Search outwards from the slot for the nearest filled neighbour.
        val radius = 4
        for (i in 1..radius) {
            val leftIndex = slotIndex(index) - i
            if (leftIndex >= 0) {
                val e = entries[leftIndex]
                if (e != null) {
                    return e
                }
            }
            val rightIndex = slotIndex(index) + i
            if (rightIndex < entries.size) {
                val e = entries[rightIndex]
                if (e != null) {
                    return e
                }
            }
        }
        return null
    }

    fun slotIndex(index: Int): Int = index - (payload as Bounds).minY
    /**
     * Appends to both lists so the i-th string pairs with the i-th IntArray. This needs the
     * list-based int constructor.
     */
    fun addSymbol(s: String,TYPE: IntArray) {
         @Suppress("UNCHECKED_CAST")
         (payload as ArrayList<IntArray>).add(TYPE)
         @Suppress("UNCHECKED_CAST")
         (buffer as ArrayList<String>).add(s)
    }
    /**
     * For kind 2, prints one line per slot, numbered from 0 rather than by row. An entry with row
     * 5 and value 7 prints as "  0:   5|  7".
     */
    override fun toString(): String {
        if (kind == 2) {
            val formatter = Formatter()
            try {
                @Suppress("UNCHECKED_CAST")
                val entries = buffer as Array<CodeEntry?>
                var k = 0
                for (i in entries.indices) {
                    val entry = entries[i]
                    if (entry == null) {
                        formatter.format("%3d:    |   %n", k)
                        k++
                    } else {
                        formatter.format("%3d: %3d|%3d%n", k, entry.row, entry.value)
                        k++
                    }
                }
                return formatter.toString()
            } finally {
                formatter.close()
            }
        }
        return super.toString()
    }
}

/*
 * Bundles a permission listener, a triplet-packing text encoder for a Data Matrix EncoderContext,
 * and a companion of unrelated static helpers. The encoder runs encode, then encodeChar for each
 * character, then writeTriplet inside finishEncoding. Each character becomes one or more small
 * values in a local buffer, and every three values become two codewords. The context's position,
 * symbol info and codewords are the shared state these steps read and update. The permission
 * methods only forward results to the caller's PermissionCallback. The companion adds type helpers
 * over Kotlin reflection internals, coroutine and flow helpers, XOR decoding, clamping, duration
 * conversion, coordinate shifting and string interleaving.
 */
package codec2

import android.app.Activity
import kotlin.reflect.jvm.internal.ReflectProperties.Val as i_2
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt.replace
import kotlin.reflect.jvm.internal.impl.types.TypeAttributesKt.replaceAnnotations
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import q5.PermissionCallback
import q5.PermissionListener
import q5.PermissionRequester
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import tb.COMPLETING_WAITING_CHILDREN
import tb.CompletedExceptionally
import tb.unboxState
import kotlinx.coroutines.channels.ReceiveChannel as q_2
import kotlinx.coroutines.flow.FlowCollector
import wb.ThrowingCollector
import yb.ScopeCoroutine
import datamatrix.Encoder
import datamatrix.EncoderContext
import com.google.zxing.datamatrix.encoder.LookAhead as HighLevelEncoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.reflect.KProperty

/**
 * Open, so a subclass may override getMode and encodeChar while reusing the encode, backtracking
 * and packing steps.
 */
open class ByteTextDecoder : PermissionListener, Encoder {

    /**
     * Ignores both permission lists and reports only the passed flag to onGranted; a null callback
     * makes it a no-op.
     */
    override fun onPermissionsResult(activity: Activity, permissions: ArrayList<String>, permissionResults: ArrayList<String>,
        passed: Boolean, callback: PermissionCallback?) {
        callback?.onGranted(passed)
    }

    /**
     * Hands PermissionRequester a fresh copy of the list, so later changes to the caller's list
     * are not seen by the request, and registers this object as the listener.
     */
    open fun requestPermissions(activity: Activity, callback: PermissionCallback?, permissions: ArrayList<String>) {
        PermissionRequester.request(activity, ArrayList(permissions), this, callback)
    }

    /**
     * Reports the result list and the rejectable flag to onDenied; the requested permission list
     * is not passed on.
     */
    override fun onPermissionsRejected(activity: Activity, permissions: ArrayList<String>, permissionResults: ArrayList<String>, rejectable: Boolean, callback: PermissionCallback?) {
        callback?.onDenied(permissionResults, rejectable)
    }

    /**
     * Reads characters until the input ends or a look-ahead picks another mode, buffering values,
     * then hands the buffer to finishEncoding, which packs it into codewords.
     */
    override fun encode(context: EncoderContext) {
        val buffer = StringBuilder()
        while (context.hasMoreCharacters()) {
            val c = context.currentChar
            // Position advances before encoding, so every step back below must decrement pos to
            // point at the removed character again.
            context.pos++

            var count = encodeChar(c, buffer)

            // Only complete triplets count here, at two codewords each: a buffer of 7 values gives
            // (7 / 3) * 2 = 4.
            val encodedChars =  (buffer.length / 3) * 2
            val hasCodeWords = context.codewords.length
            // Sizes the symbol for the codewords already written plus full triplets, so
            // remainingChars below is the capacity left after them.
            context.updateSymbolInfo(encodedChars + hasCodeWords)
            val remainingChars = context.symbolInfo.dataCapacity - encodedChars - hasCodeWords
            if (!context.hasMoreCharacters()) {
                // Step back over the characters that do not fit into the remaining space
                val buf = StringBuilder()
                // With two values left over, the last character is kept only when exactly two
                // codewords remain; otherwise its values are removed.
                if (buffer.length % 3 == 2 && remainingChars != 2) {
                    val lastCount = buffer.length - count
                    buffer.delete(lastCount, buffer.length)
                    // Steps pos back onto the removed character; the next line re-encodes it into
                    // the scratch builder only to learn its value count, leaving buffer as
                    // trimmed.
                    context.pos--
                    count = encodeChar(context.currentChar, buf)
                    // Symbol info was sized for the longer buffer, so it is cleared for
                    // finishEncoding to recompute.
                    context.resetSymbolInfo()
                }
                // A single leftover value is backed off one character at a time; this stops once
                // the remainder is no longer 1, or once the count is at most 3 and exactly one
                // codeword remains. remainingChars is not recomputed inside the loop.
                while ((buffer.length % 3) == 1 && ((count > 3) || remainingChars != 1)) {
                    val lastCount = buffer.length - count
                    buffer.delete(lastCount, buffer.length)
                    context.pos--
                    count = encodeChar(context.currentChar, buf)
                    context.resetSymbolInfo()
                }
                break
            }

            // Mode changes are checked only at a triplet boundary, so breaking here never leaves a
            // partial triplet in the buffer.
            if ((buffer.length % 3) == 0) {
                val newMode = HighLevelEncoder.lookAheadTest(context.message, context.pos, getMode())
                if (newMode != getMode()) { // Switch back to ASCII encodation
                    context.signalEncoderChange(0)
                    break
                }
            }
        }
        // Both exits from the loop reach this call, including the mode switch, so buffered values
        // are flushed before the encoder changes.
        finishEncoding(context, buffer)
    }

    // Encodation mode handled by this encoder
    open fun getMode(): Int {
        return 1
    }

    /**
     * Appends the values for one character and returns how many it appended, which encode uses to
     * step back over that character. Space, digits and capitals take one value: space is 3,
     * '0'..'9' are 4..13 and 'A'..'Z' are 14..39. Other characters take a prefix 0, 1 or 2 plus a
     * value.
     */
    open fun encodeChar(c: Char, sb: StringBuilder): Int {
        return if (c.toInt() == 0x20) {
            sb.append(3.toChar())
            1
        }
        else if (c.toInt() in 0x30..0x39) {
            sb.append((c.toInt() - 44).toChar())
            1
        }
        else if (c.toInt() in 0x41..0x5A) {
            sb.append((c.toInt() - 51).toChar())
            1
        }
        else if (c.toInt() < 0x20) {
            // Control characters are stored as their own code after prefix 0, e.g. tab (9) gives
            // 0, 9.
            sb.append(0.toChar())
            sb.append(c)
            2
        }
        else if (c.toInt() <= 0x2f) {
            // Reached only for 0x21..0x2f, since space was handled above, giving values 0..14;
            // e.g. '!' gives 1, 0.
            sb.append(1.toChar())
            sb.append((c.toInt() - 33).toChar())
            2
        }
        else if (c.toInt() <= 0x40) {
            // 0x3a..0x40 map to 15..21, continuing the same prefix-1 set.
            sb.append(1.toChar())
            sb.append((c.toInt() - 43).toChar())
            2
        }
        else if (c.toInt() <= 0x5f) {
            // 0x5b..0x5f map to 22..26.
            sb.append(1.toChar())
            sb.append((c.toInt() - 69).toChar())
            2
        }
        else if (c.toInt() <= 0x7f) {
            // 0x60..0x7f use prefix 2 with values 0..31, e.g. 'a' (0x61) gives 2, 1.
            sb.append(2.toChar())
            sb.append((c.toInt() - 96).toChar())
            2
        }
        else {
            // Upper shift, then the character reduced by 128
            sb.append("\u0001\u001e")
            // The count adds the two prefix values to the recursive count, e.g. 0xC1 becomes 1,
            // 30, 14 and returns 3. A char at 0x100 or above is still over 0x7f after subtracting
            // 128, so the prefix repeats.
            2 + encodeChar((c.toInt() - 128).toChar(), sb)
        }
    }

    /**
     * Packs the buffer into codewords according to how many values are left over and how much
     * space remains.
     */
    open fun finishEncoding(context: EncoderContext, buffer: StringBuilder) {
        val encodedChars =  (buffer.length / 3) * 2
        // Values that do not fill a triplet: 0, 1 or 2.
        val unencodedRest = buffer.length % 3
        val hasCodeWords = context.codewords.length

        context.updateSymbolInfo(encodedChars + hasCodeWords)
        val remainingChars = context.symbolInfo.dataCapacity - encodedChars - hasCodeWords

        // Two leftover values are padded with a zero value to make a full triplet, e.g. [5, 7]
        // becomes [5, 7, 0].
        if (unencodedRest == 2) {
            buffer.append(0.toChar())
            while (buffer.length >= 3) writeTriplet(context, buffer)
            if (context.hasMoreCharacters()) context.writeCodeword('\u00fe') // Unlatch
        } else if (remainingChars == 1 && unencodedRest == 1) {
            // One leftover value is allowed only when exactly one codeword remains; this loop
            // leaves that value in the buffer, unwritten.
            while (buffer.length >= 3) writeTriplet(context, buffer)
            if (context.hasMoreCharacters()) context.writeCodeword('\u00fe') // Unlatch
            // Steps pos back one, so the character behind the leftover value is read again after
            // the encoder change.
            context.pos--
        } else if (unencodedRest == 0) {
            while (buffer.length >= 3) writeTriplet(context, buffer)
            // With nothing left over, unlatch is written whenever space remains or input
            // continues; a completely full symbol at end of input gets none.
            if (remainingChars > 0 || context.hasMoreCharacters()) context.writeCodeword('\u00fe') // Unlatch
        } else {
            // Reached when one value is left over and the remaining capacity is not exactly one.
            throw IllegalStateException("Unexpected case. Please report!")
        }
        context.signalEncoderChange(0) // Reset to ASCII encodation
    }

    companion object {

        /**
         * Public and mutable, so other code can set or clear the shared instance directly.
         */
        @JvmField
        var instance: ByteTextDecoder? = null

        @JvmStatic
        fun getInstance(create: Boolean): ByteTextDecoder? {
            // Creates the instance only when none exists and create is true; with create false and
            // no instance, it returns null.
            if (instance == null && create) instance = ByteTextDecoder()
            return instance
        }

        /**
         * Replaces every argument of a type with a star projection and keeps its attributes, e.g.
         * Map<String, Int> becomes Map<*, *>. Each bound of a flexible type is treated separately.
         * Types with no parameters or no declaration descriptor pass through. The new type and the
         * original go through app.util.Analytics.inheritEnhancement, whose return value is the
         * result.
         */
        @JvmStatic
        fun KotlinType.withStarProjectedArguments(): UnwrappedType {
            val unwrapped = unwrap()
            // Only flexible and simple unwrapped kinds are handled; any other kind throws
            // NoWhenBranchMatchedException.
            val newType = when (unwrapped) {
                is FlexibleType -> {
                    var lowerBound = unwrapped.lowerBound
                    if (lowerBound.constructor.parameters.isNotEmpty() && lowerBound.constructor.declarationDescriptor != null) {
                        lowerBound = replace(lowerBound, lowerBound.constructor.parameters.map { StarProjectionImpl(it) }, lowerBound.attributes)
                    }
                    var upperBound = unwrapped.upperBound
                    if (upperBound.constructor.parameters.isNotEmpty() && upperBound.constructor.declarationDescriptor != null) {
                        upperBound = replace(upperBound, upperBound.constructor.parameters.map { StarProjectionImpl(it) }, upperBound.attributes)
                    }
                    KotlinTypeFactory.flexibleType(lowerBound, upperBound)
                }
                is SimpleType -> {
                    var simpleType: SimpleType = unwrapped
                    if (simpleType.constructor.parameters.isNotEmpty() && simpleType.constructor.declarationDescriptor != null) {
                        simpleType = replace(unwrapped, simpleType.constructor.parameters.map { StarProjectionImpl(it) }, unwrapped.attributes)
                    }
                    simpleType
                }
                else -> throw NoWhenBranchMatchedException()
            }
            return app.util.Analytics.inheritEnhancement(newType, unwrapped)
        }

        /**
         * Starts [block] on [receiver] in the current thread with [coroutine] as completion and
         * returns its result, or [COROUTINE_SUSPENDED] if it suspended or still waits for children.
         */
        @JvmStatic
        fun <T> runUndispatched(
            coroutine: ScopeCoroutine<T>,
            receiver: ScopeCoroutine<T>,
            block: suspend ScopeCoroutine<T>.() -> T
        ): Any? {
            // A throw from the block is turned into CompletedExceptionally, so it follows the same
            // completion path as a returned value.
            val result = try {
                block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            } catch (e: Throwable) {
                CompletedExceptionally(e, false)
            }
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            val state = coroutine.makeCompletingOnce(result)
            if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
            // A failure state is rethrown as its cause; any other state is unboxed into the plain
            // value.
            if (state is CompletedExceptionally) throw state.cause
            return state.unboxState()
        }

        // Packs three buffered values into two codewords
        @JvmStatic
        fun writeTriplet(context: EncoderContext, buffer: StringBuilder) {
            // Values stay below 40 (at most 39, for 'Z'), so the sum is at most 1600*39 + 40*39 +
            // 39 + 1 = 64000, which fits two bytes. E.g. [3, 4, 14] gives 4975, written as 19 and
            // 111.
            val value = 1600 * buffer[0].toInt() + 40 * buffer[1].toInt() + buffer[2].toInt() + 1
            val c1 = (value / 256).toChar()
            val c2 = (value % 256).toChar()
            val codeword = String(charArrayOf(c1, c2))

            context.codewords.append(codeword)
            // Removes the three values just packed; callers loop only while the buffer holds at
            // least three.
            buffer.delete(0, 3)
        }

        // XORs the message in place with the repeated key and decodes it as UTF-8
        @JvmStatic
        fun xorDecode(message: ByteArray, key: ByteArray): String {
            // The key index wraps, e.g. a 5-byte message with a 3-byte key uses key bytes 0, 1, 2,
            // 0, 1. A non-empty message with an empty key fails on key[0]. Malformed UTF-8 is
            // replaced rather than thrown by the String constructor.
            val msgLen = message.size
            val keyLen = key.size
            var j = 0

            for (i in 0 until msgLen) {
                if (j >= keyLen) {
                    j = 0
                }
                message[i] = (message[i].toInt() xor key[j++].toInt()).toByte()
            }

            return String(message, StandardCharsets.UTF_8)
        }

        /**
         * Same as xorDecode, including overwriting the caller's message array.
         */
        @JvmStatic
        fun decode(message: ByteArray, key: ByteArray): String = xorDecode(message, key)

        @JvmStatic
        fun KotlinType.createProjection(): TypeProjectionImpl = TypeProjectionImpl(this)

        // Upper limit is 2^30 - 1
        @JvmStatic
        fun clampInt(value: Int, min: Int): Int {
            // Raises the value to min and caps it at 1073741823, e.g. clampInt(5, 10) = 10 and
            // clampInt(2000000000, 0) = 1073741823. A min above the cap throws
            // IllegalArgumentException.
            require(min <= 1073741823) {"min ($min) must be less than or equal to max (1073741823)"}
            return minOf(maxOf(value, min), 1073741823)
        }

        /**
         * True if this type, or any of its arguments searched recursively, has the given
         * constructor. Arguments are matched to declared parameters by index. A star projection,
         * or an argument whose parameter is in visitedTypeParameters, is not searched. With no
         * visited set, only star projections are skipped.
         */
        @JvmStatic
        fun KotlinType.dependsOnTypeConstructor(
            constructor: TypeConstructor,
            visitedTypeParameters: Set<TypeParameterDescriptor>?
        ): Boolean {
            if (this.constructor == constructor) return true
            val typeParameters = this.constructor.declarationDescriptor?.let { declaration ->
                (declaration as? ClassifierDescriptorWithTypeParameters)?.declaredTypeParameters
            }
            return arguments.withIndex().any { (index, typeProjection) ->
                val parameter = typeParameters?.getOrNull(index)

                return@any !(parameter != null && visitedTypeParameters != null && parameter in visitedTypeParameters || typeProjection.isStarProjection) &&
                        typeProjection.type.dependsOnTypeConstructor(constructor, visitedTypeParameters)
            }
        }

        /**
         * Multiplies by how many target units make one source unit. When that count truncates to 0
         * because the source is finer, it divides by the reverse count instead, e.g. 1500.0 ms to
         * seconds is 1500 / 1000 = 1.5.
         */
        @JvmStatic
        inline fun convertDurationUnit(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double =
            targetUnit.toTimeUnit().convert(1L, sourceUnit.toTimeUnit()).let { rate ->
                if (rate > 0) value * rate else value / sourceUnit.toTimeUnit().convert(1L, targetUnit.toTimeUnit())
            }

        /**
         * Whole-number conversion through TimeUnit: finer to coarser truncates (1999 ms is 1
         * second), and overflow saturates at Long.MIN_VALUE or Long.MAX_VALUE.
         */
        @JvmStatic
        inline fun convertDurationUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
            targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

        /**
         * A variance equal to the parameter's declared one is redundant at the use site and
         * becomes INVARIANT, e.g. OUT on an out parameter; a null parameter keeps the given
         * variance.
         */
        @JvmStatic
        fun KotlinType.withVariance(variance: Variance, typeParameter: TypeParameterDescriptor?): TypeProjectionImpl =
            TypeProjectionImpl(if (typeParameter?.variance == variance) Variance.INVARIANT else variance, this)

        /**
         * A ThrowingCollector throws its stored exception before the try, so in that case the
         * channel is neither read nor cancelled.
         */
        @JvmStatic
        suspend fun <T> emitAllFrom(collector: FlowCollector<T>, channel: q_2<T>, consume: Boolean) {
            if (collector is ThrowingCollector) throw collector.e
            var cause: Throwable? = null
            try {
                for (element in channel) {
                    collector.emit(element)
                }
            } catch (e: Throwable) {
                cause = e
                throw e
            } finally {
                // With consume set, cancel also runs on normal completion, then with a null cause.
                // A failure that is not already a CancellationException is wrapped, with the
                // failure as its cause.
                if (consume) {
                    // A failing consumer cancels the channel with its failure as cause
                    channel.cancel(cause?.let {
                        it as? CancellationException
                            ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(it) }
                    })
                }
            }
        }

        /**
         * Identity is checked first, so two nulls are equal; a null against a non-null is false
         * without calling equals.
         */
        @JvmStatic
        fun objectsEqual(a: Any?, b: Any?): Boolean = a === b || a != null && a == b

        /**
         * Adds to 'to', in visit order, each type parameter reachable through this type's
         * arguments. Reaching baseType's own parameter walks its upper bounds instead of adding
         * it. Star projections, arguments whose parameter is in visitedTypeParameters, ones
         * already collected and ones with baseType's constructor are not entered.
         */
        @JvmStatic
        fun KotlinType.collectTypeParameters(
            baseType: SimpleType,
            to: LinkedHashSet<TypeParameterDescriptor>,
            visitedTypeParameters: Set<TypeParameterDescriptor>?
        ) {
            val descriptor = constructor.declarationDescriptor
            if (descriptor is TypeParameterDescriptor) {
                if (constructor != baseType.constructor) {
                    to.add(descriptor)
                } else {
                    for (upperBound in descriptor.upperBounds) {
                        upperBound.collectTypeParameters(baseType, to, visitedTypeParameters)
                    }
                }
            } else {
                val typeParameters = (constructor.declarationDescriptor as? ClassifierDescriptorWithTypeParameters)?.declaredTypeParameters
                for ((index, argument) in arguments.withIndex()) {
                    val parameter = typeParameters?.getOrNull(index)
                    if ((parameter == null || visitedTypeParameters == null || parameter !in visitedTypeParameters) &&
                        !argument.isStarProjection &&
                        argument.type.constructor.declarationDescriptor !in to &&
                        argument.type.constructor != baseType.constructor
                    ) {
                        argument.type.collectTypeParameters(baseType, to, visitedTypeParameters)
                    }
                }
            }
        }

        @JvmStatic
        fun KotlinType.getBuiltIns(): KotlinBuiltIns = constructor.builtIns

        // First upper bound that is a class (not an interface or annotation), else the first one
        @JvmStatic
        fun getPreferredUpperBound(typeParameter: TypeParameterDescriptor): KotlinType {
            typeParameter.upperBounds.isEmpty()
            // Falls back to first(), which throws NoSuchElementException when there are no upper
            // bounds.
            return typeParameter.upperBounds.firstOrNull { upperBound ->
                val classDescriptor = upperBound.constructor.declarationDescriptor as? ClassDescriptor
                classDescriptor != null && classDescriptor.kind != ClassKind.INTERFACE && classDescriptor.kind != ClassKind.ANNOTATION_CLASS
            } ?: typeParameter.upperBounds.first()
        }

        /**
         * The property argument p is not used; the result is just invoke() on the receiver.
         */
        @JvmStatic
        fun <T> i_2<T>.invokeWithReceiver(p: KProperty<*>): T = invoke()

        // Coordinates outside the covered area are returned unchanged
        @JvmStatic
        fun shiftCoordinates(latitude: Double, longitude: Double): DoubleArray {
            // Returns the inputs unchanged outside the box, edges inclusive: longitude 72.004 is
            // inside, 72.0 outside. Inside, x and y are offsets from (35, 105). dLat and dLon are
            // a polynomial in them plus three sine sums, each scaled by 2/3. These are divided by
            // latitude-dependent scale terms before being added to the inputs.
            return if (longitude < 72.004 || longitude > 137.8347 || latitude < 0.8293 || latitude > 55.8271) doubleArrayOf(latitude, longitude) else {
                val a = 6378245.0
                val ee = 0.006693421622965943
                val x = longitude - 105.0
                val y = latitude - 35.0
                var dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
                dLat += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
                dLat += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
                dLat += (160.0 * sin(y / 12.0 * PI) + 320.0 * sin(y * PI / 30.0)) * 2.0 / 3.0
                var dLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
                dLon += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
                dLon += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
                dLon += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
                val radLat = latitude / 180.0 * PI
                val sinLat = sin(radLat)
                val magic = 1.0 - ee * sinLat * sinLat
                val sqrtMagic = sqrt(magic)
                doubleArrayOf(
                    latitude + (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * PI),
                    longitude + (dLon * 180.0) / (a / sqrtMagic * cos(radLat) * PI)
                )
            }
        }

        // True if an upper bound refers back to the type parameter itself
        @JvmStatic
        fun hasRecursiveUpperBound(
            typeParameter: TypeParameterDescriptor,
            selfConstructor: TypeConstructor? = null,
            visitedTypeParameters: Set<TypeParameterDescriptor>? = null
        ): Boolean = typeParameter.upperBounds.any { upperBound ->
            upperBound.dependsOnTypeConstructor(typeParameter.defaultType.constructor, visitedTypeParameters) &&
                    (selfConstructor == null || upperBound.constructor == selfConstructor)
        }

        @JvmStatic
        fun KotlinType.isSubtypeOf(superType: KotlinType): Boolean =
            KotlinTypeChecker.DEFAULT.isSubtypeOf(this, superType)

        // Alternates the characters of both strings, starting with the first
        @JvmStatic
        fun interleave(first: String, second: String): String {
            // first must be as long as second or one longer, else IllegalArgumentException; e.g.
            // "ace" and "bd" give "abcde", and two empty strings give an empty result.
            val diff = first.length - second.length
            if (diff < 0 || diff > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val builder = StringBuilder(first.length + second.length)
            for (i in first.indices) {
                builder.append(first[i])
                if (second.length > i) {
                    builder.append(second[i])
                }
            }
            return builder.toString()
        }

        /**
         * Returns the same instance when neither side has annotations. Otherwise the unwrapped
         * type is rebuilt with its annotations replaced, so passing empty annotations strips
         * existing ones.
         */
        @JvmStatic
        fun withAnnotations(type: KotlinType, newAnnotations: Annotations): KotlinType {
            if (type.annotations.isEmpty() && newAnnotations.isEmpty()) return type
            return type.unwrap().replaceAttributes(replaceAnnotations(type.attributes, newAnnotations))
        }
    }
}

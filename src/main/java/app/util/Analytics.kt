/*
 * Encodes text as a Data Matrix barcode through the barcode Writer interface and receives load
 * results through ResultListener. Its companion holds stateless static helpers that do not call
 * one another except where noted. Kotlin type-model helpers compare types structurally and attach
 * or strip enhancements. JSON helpers build error messages that all go through minify to keep long
 * input short. The rest are a lazy-value factory, ASCII string and formatting helpers, Java/Kotlin
 * class mapping, argument checks and analytics event loggers. The only shared state is the
 * nullable instance field.
 */
package app.util

import android.net.Uri
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations as AnnotationSet
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations
import app.coroutine.IllegalTypeException
import kotlin.LazyThreadSafetyMode as LazyMode
import app.coroutine.LazyValue
import app.coroutine.PublicationLazy
import app.coroutine.SynchronizedLazy
import app.coroutine.UninitializedMarker
import app.coroutine.UnsafeLazy
import com.google.zxing.BarcodeFormat
import com.google.zxing.Writer as BarcodeWriter
import com.google.zxing.EncodeHintType
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.types.AbstractStubType as TypeVariableType
import com.google.zxing.datamatrix.DataMatrixWriter
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlinx.serialization.encoding.Encoder as ValueEncoder
import errors.PolymorphicErrors
import kotlin.Function0 as Initializer
import com.google.zxing.common.BitMatrix as BitGrid
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.jvm.InlineClassManglingRulesKt
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.lang.annotation.Annotation
import java.nio.charset.Charset
import java.util.Arrays
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import jsoninternal.JsonConstants
import jsoninternal.JsonDecodingException
import jsoninternal.JsonEncodingException
import jsoninternal.JsonLexer
import kotlin.reflect.KClass as KotlinClass
import kotlinx.serialization.descriptors.SerialKind as Kind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors
import listeners.ResultListener
import loading.LoadResult
import kotlinx.serialization.PolymorphicSerializer
import kotlin.reflect.KAnnotatedElement as Annotated
import kotlinx.serialization.SerializationStrategy
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypeWithEnhancement
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.SimpleTypeWithEnhancement
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancement
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker as TypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext

/**
 * Any barcode format is handled the same way, because both encode overloads hand their arguments
 * unchanged to a Data Matrix writer.
 */
public open class Analytics : ResultListener, BarcodeWriter
{
    
    public override fun encode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?
    ): BitGrid
    {
        // A new DataMatrixWriter is created on every call, so no encoder state carries over
        // between calls.
        return DataMatrixWriter().encode(contents, format, width, height, hints)
    }

    // Uses null hints, so callers of this overload get the writer's default encoding options.
    public override fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int): BitGrid =
        encode(contents, format, width, height, null)
    
    public override fun onResult(result: LoadResult)
    {
        
    }
    
    public companion object
    {
        // Starts as null and is exposed as a plain static field to Java, so every reader must
        // check for null before use.
        @JvmField
        public var instance: Analytics? = null

        // Copies the enhancement of origin onto type; if origin has none, enhancementOf gives null
        // and wrapEnhancement returns type stripped of any wrapper it already had.
        @JvmStatic
        public fun inheritEnhancement(type: UnwrappedType, origin: KotlinType): UnwrappedType {
            return wrapEnhancement(type, enhancementOf(origin))
        }

        @JvmStatic
        public fun isTypeVariable(type: KotlinType): Boolean {
            // Unwrapping first means an enhanced or otherwise wrapped type is judged by its
            // underlying type.
            val unwrapped = type.unwrap()
            // A flexible type counts when its delegate is a stub type; any other flexible type
            // returns false.
            return unwrapped is TypeVariableType ||
                unwrapped is FlexibleType && unwrapped.getDelegate() is TypeVariableType
        }

        @JvmStatic
        public fun isMediaUri(uri: Uri?): Boolean {
            // Null returns false; scheme and authority must match "content" and "media" exactly,
            // case included.
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        @JvmStatic
        public fun isUpperCaseAt(index: Int, s: String): Boolean {
            // Throws on an out-of-range index. The range 'A' up to but not including '[' is
            // exactly ASCII A–Z, so letters with accents or other non-ASCII capitals return false.
            val c = s[index]
            return 'A' <= c && c < '['
        }

        @JvmStatic
        public fun createLazy(mode: LazyMode, initializer: Initializer<Any?>): LazyValue<Any?> {
            // Branches on the ordinal of the standard LazyThreadSafetyMode: 0 is SYNCHRONIZED, 1
            // is PUBLICATION and 2 is NONE.
            val ordinal = mode.ordinal
            val lazy: LazyValue<Any?>
            if (ordinal != 0) {
                val uninitialized = UninitializedMarker.UNINITIALIZED
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // Any ordinal past 2 has no lazy type to map to, so it fails.
                        throw IllegalTypeException()
                    }
                    // Non-synchronized mode: the UnsafeLazy gets the initializer and is marked
                    // uninitialized.
                    val unsafeLazy = UnsafeLazy<Any?>()
                    lazy = unsafeLazy
                    unsafeLazy.initializer = initializer
                    unsafeLazy.currentValue = uninitialized
                } else {
                    // Publication mode, filled the same way as the UnsafeLazy branch.
                    val publicationLazy = PublicationLazy<Any?>(0)
                    lazy = publicationLazy
                    publicationLazy.initializer = initializer
                    publicationLazy.currentValue = uninitialized
                }
            } else {
                // Synchronized mode goes through the same construction as createSynchronizedLazy;
                // here only the initializer is assigned.
                lazy = SynchronizedLazy<Any?>(0).also { it.initializer = initializer }
            }
            return lazy
        }

        @JvmStatic
        public fun createSynchronizedLazy(initializer: Initializer<Any?>): SynchronizedLazy<Any?> {
            return SynchronizedLazy<Any?>(0).also { it.initializer = initializer }
        }

        @JvmStatic
        public fun lenientFormat(template: String, vararg args: Any?): String {
            // the caller's array is filled with the string forms in place
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            // First pass: turns every argument into a string, so the join below never calls
            // toString a second time.
            for (index in values.indices) {
                val arg = values[index]
                values[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // Builds the identity form, class name plus identity hash in hex, without
                        // calling the failing toString again.
                        val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }
            // Presizes for the template plus about 16 characters per argument, so a typical call
            // does not need to grow the buffer.
            val builder = StringBuilder(template.length + 16 * values.size)
            var templateStart = 0
            var argIndex = 0
            // Fills one "%s" per argument in order. Example: template "a %s b %s" with the single
            // argument 1 gives "a 1 b %s", because the loop ends once arguments run out.
            while (argIndex < values.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[argIndex])
                // Skips the two characters of "%s" so the next search starts after this
                // placeholder.
                templateStart = placeholderStart + 2
                argIndex++
            }
            // Copies whatever follows the last used placeholder, including any unused "%s".
            builder.append(template, templateStart, template.length)
            // Arguments left over after the placeholders run out are listed at the end. Example:
            // "x %s" with 1, 2, 3 gives "x 1 [2, 3]".
            if (argIndex < values.size) {
                builder.append(" [")
                builder.append(values[argIndex])
                for (rest in argIndex + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[rest])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        public fun minify(sequence: CharSequence, offset: Int): CharSequence {
            // Input shorter than 200 characters comes back as the same object, not a copy.
            if (sequence.length < 200) {
                return sequence
            }
            // An offset of -1 means no position, so only the last 60 characters are kept behind a
            // "....." marker. Example: length 250 keeps characters 190 to 249.
            if (offset == -1) {
                val start = sequence.length - 60
                if (start <= 0) {
                    return sequence
                }
                return "....." + sequence.subSequence(start, sequence.length).toString()
            }
            // Keeps a 60-character window centred on offset. Example: length 300 and offset 100
            // give characters 70 to 129, with "....." on both sides.
            val start = offset - 30
            val end = offset + 30
            // Dots mark only the sides that were cut. An offset of 10 gives start -20, so there is
            // no prefix and the text begins at 0.
            val prefix = if (start <= 0) "" else "....."
            val suffix = if (end >= sequence.length) "" else "....."
            val builder = StringBuilder(prefix)
            val from = if (start < 0) 0 else start
            val length = sequence.length
            // The end is clamped to the length, so an offset near or past the end still yields a
            // valid subsequence.
            return builder.append(sequence.subSequence(from, if (end > length) length else end).toString())
                .append(suffix).toString()
        }

        @JvmStatic
        public fun readFileText(file: File): String {
            // Reads the file as UTF-8, whatever the platform default charset is.
            val charset: Charset = Charsets.UTF_8
            val reader = InputStreamReader(FileInputStream(file), charset)
            // The use block closes the reader and its stream even if reading throws. A missing
            // file fails earlier, when the FileInputStream is created.
            return reader.use { it.readText() }
        }

        @JvmStatic
        public fun requireNonNull(value: Any?, message: String?) {
            if (value == null) {
                // A null message is allowed and gives an exception without detail text.
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        public fun requiresNameMangling(type: KotlinType): Boolean {
            // Returns true right away when the type's class is an inline value class other than
            // Result, or when the mangling rules require it for this type. Otherwise it falls
            // through to the type-alias check.
            val descriptor = type.getConstructor().getDeclarationDescriptor()
            // The ClassDescriptor cast runs only after both value-class and inline-class checks
            // have passed, because || stops at the first true operand.
            if (descriptor == null || (!InlineClassesUtilsKt.isValueClass(descriptor) ||
                    !InlineClassesUtilsKt.isInlineClass(descriptor) ||
                    DescriptorUtilsKt.getFqNameSafe(descriptor as ClassDescriptor) == StandardNames.RESULT_FQ_NAME) &&
                !InlineClassManglingRulesKt.isValueClassThatRequiresMangling(type)
            ) {
                // a type alias counts by the type it expands to
                val aliasDescriptor = type.getConstructor().getDeclarationDescriptor() as? TypeAliasDescriptor
                // Recurses on the expanded type, so a chain of aliases is followed until a
                // non-alias type decides the answer.
                if (aliasDescriptor == null || !requiresNameMangling(aliasDescriptor.expandedType)) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        public fun logScanResultClick(message: String){
            // Sends the event name with the caller's message unchanged; the same pattern holds for
            // every log helper below.
            analytics.Analytics.logEvent("scan_result_page_click", message)
        }

        @JvmStatic
        public fun logScanResultDisplay(message: String) {
            analytics.Analytics.logEvent("scan_result_page_display", message)
        }

        @JvmStatic
        public fun areEqualSimpleTypes(
            context: TypeSystemContext,
            first: SimpleTypeMarker,
            second: SimpleTypeMarker
        ): Boolean {
            // These four cheap checks must all match before any argument is looked at: argument
            // count, nullable mark, definitely-not-null status and type constructor.
            if (context.argumentsCount(first) == context.argumentsCount(second) &&
                context.isMarkedNullable(first) == context.isMarkedNullable(second) &&
                (context.asDefinitelyNotNullType(first) == null) == (context.asDefinitelyNotNullType(second) == null) &&
                context.areEqualTypeConstructors(context.typeConstructor(first), context.typeConstructor(second))
            ) {
                // When the context reports identical arguments, the loop over arguments is
                // skipped.
                if (context.identicalArguments(first, second)) {
                    return true
                }
                // The counts were already shown to be equal, so indexing second with first's count
                // stays in range.
                val count = context.argumentsCount(first)
                for (index in 0 until count) {
                    val firstArgument = context.getArgument(first, index)
                    val secondArgument = context.getArgument(second, index)
                    // A star projection only equals another star projection; when both are stars,
                    // variance and type are not compared.
                    if (context.isStarProjection(firstArgument) != context.isStarProjection(secondArgument)) {
                        return false
                    }
                    if (!context.isStarProjection(firstArgument)) {
                        if (context.getVariance(firstArgument) != context.getVariance(secondArgument)) {
                            return false
                        }
                        // Recurses through areEqualTypes, so nested arguments such as List<Map<K,
                        // V>> are compared all the way down.
                        if (!areEqualTypes(context, context.getType(firstArgument), context.getType(secondArgument))) {
                            return false
                        }
                    }
                }
                return true
            }
            return false
        }

        @JvmStatic
        public fun areEqualTypes(context: TypeSystemContext, first: TypeMarker, second: TypeMarker): Boolean {
            // Reference identity is a shortcut; structurally equal but distinct objects still go
            // through the checks below.
            if (first === second) {
                return true
            }
            val firstSimple = context.asSimpleType(first)
            val secondSimple = context.asSimpleType(second)
            if (firstSimple != null && secondSimple != null) {
                return areEqualSimpleTypes(context, firstSimple, secondSimple)
            }
            val firstFlexible = context.asFlexibleType(first)
            val secondFlexible = context.asFlexibleType(second)
            // Flexible types are equal only when both their lower and their upper bounds are
            // equal. A simple type compared with a flexible one falls through to false.
            if (firstFlexible != null && secondFlexible != null) {
                return areEqualSimpleTypes(context, context.lowerBound(firstFlexible), context.lowerBound(secondFlexible)) &&
                    areEqualSimpleTypes(context, context.upperBound(firstFlexible), context.upperBound(secondFlexible))
            }
            return false
        }

        @JvmStatic
        public fun failOnNonFiniteNumber(lexer: JsonLexer, number: Number) {
            // Passes the message and a configuration hint to the lexer's fail method, which
            // produces the error at the lexer's position.
            lexer.fail(
                "Unexpected special floating-point value " + number +
                    ". By default, non-finite floating point values are prohibited because they do not conform JSON specification",
                hint = "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'"
            )
        }

        @JvmStatic
        public fun toAsciiLowerCase(s: String): String {
            val builder = StringBuilder(s.length)
            val length = s.length
            for (index in 0 until length) {
                var c = s[index]
                // Only ASCII A–Z are lowered. Other characters, including non-ASCII capitals, are
                // copied unchanged, so the result always has the same length as s.
                if ('A' <= c && c < '[') {
                    c = Character.toLowerCase(c)
                }
                builder.append(c)
            }
            return builder.toString()
        }

        @JvmStatic
        public fun invalidFloatingPointMessage(number: Number, key: String, output: String): String {
            // minify with -1 appends only the tail of the output written so far. Example: a
            // 500-character output contributes "....." plus its last 60 characters.
            return "Unexpected special floating-point value " + number + " with key " + key +
                ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " +
                minify(output, -1)
        }

        @JvmStatic
        public fun wrapEnhancement(type: UnwrappedType, enhancement: KotlinType?): UnwrappedType {
            // Strips an existing wrapper first, so a type is never wrapped twice.
            if (type is TypeWithEnhancement) {
                return wrapEnhancement(type.getOrigin(), enhancement)
            }
            // With a null enhancement, or one equal to the type itself, the bare type is returned
            // and no wrapper is made.
            if (enhancement != null && enhancement != type) {
                // Only simple and flexible types have a wrapper class; any other UnwrappedType
                // throws.
                return when (type) {
                    is SimpleType -> SimpleTypeWithEnhancement(type, enhancement)
                    is FlexibleType -> FlexibleTypeWithEnhancement(type, enhancement)
                    else -> throw IllegalTypeException()
                }
            }
            return type
        }

        @JvmStatic
        public fun invalidFloatingPointEncoded(output: String, number: Number): JsonEncodingException {
            // Builds the same text as invalidFloatingPointMessage, without the key, and returns
            // the exception for the caller to throw.
            return JsonEncodingException(
                "Unexpected special floating-point value " + number +
                    ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " +
                    minify(output, -1)
            )
        }

        @JvmStatic
        public fun invalidKeyKind(keyDescriptor: SerialDescriptor): JsonEncodingException {
            // The text includes the key's serial name and kind, and names the
            // allowStructuredMapKeys setting.
            return JsonEncodingException(
                "Value of type '" + keyDescriptor.serialName +
                    "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" +
                    keyDescriptor.kind +
                    "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
            )
        }

        @JvmStatic
        public fun decodingException(offset: Int, message: String): JsonDecodingException {
            var text = message
            // A negative offset means the position is unknown, so the message is used without the
            // offset prefix.
            if (offset >= 0) {
                text = "Unexpected JSON token at offset " + offset + ": " + message
            }
            return JsonDecodingException(text)
        }

        @JvmStatic
        public fun decodingExceptionAt(input: CharSequence, offset: Int, message: String): JsonDecodingException {
            // Shows the input around the failing offset, about 30 characters on each side. A -1
            // offset shows the tail instead, and decodingException then leaves out the offset
            // prefix.
            return decodingException(offset, message + "\nJSON input: " + minify(input, offset))
        }

        @JvmStatic
        public fun numberPrimitive(number: Number): JsonPrimitive {
            return JsonPrimitive(number)
        }

        @JvmStatic
        public fun stringPrimitive(s: String?): JsonPrimitive {
            if (s == null) {
                // JsonNull is itself a JsonPrimitive, so null input still satisfies the return
                // type.
                return JsonNull
            }
            return JsonPrimitive(s)
        }

        @JvmStatic
        public fun logBookProductScanResult(message: String) {
            analytics.Analytics.logEvent("book_product_scan_result", message)
        }

        @JvmStatic
        public fun capitalizeAscii(s: String): String {
            // An empty string is returned as is, so indexing at 0 below never fails.
            if (s.length == 0) {
                return s
            }
            val first = s[0]
            // '{' follows 'z', so only ASCII a–z are uppercased; any other first character leaves
            // s unchanged.
            if ('a' <= first && first < '{') {
                return Character.toUpperCase(first).toString() + s.substring(1)
            }
            return s
        }

        @JvmStatic
        public fun checkEntryNotNull(key: Any?, value: Any?) {
            // The key is checked first, so when both are null the message reports the null key.
            if (key == null) {
                throw NullPointerException("null key in entry: null=" + value.toString())
            }
            if (value == null) {
                throw NullPointerException("null value in entry: " + key.toString() + "=null")
            }
        }

        @JvmStatic
        public fun checkNonnegative(value: Int, name: String) {
            // Zero passes; only values below zero throw.
            if (value < 0) {
                throw IllegalArgumentException(name + " cannot be negative but was: " + value)
            }
        }

        @JvmStatic
        public fun composeAnnotations(first: AnnotationSet, second: AnnotationSet): AnnotationSet {
            // If either set is empty, the other is returned itself, with no composite allocated.
            if (first.isEmpty()) {
                return second
            }
            if (!second.isEmpty()) {
                return CompositeAnnotations(first, second)
            }
            return first
        }

        @JvmStatic
        public fun logCreatePageClick(message: String) {
            analytics.Analytics.logEvent("create_page_click", message);
        }

        @JvmStatic
        public fun logScanResultPageView(message: String) {
            // Sends the same event name as logScanResultDisplay.
            analytics.Analytics.logEvent("scan_result_page_display", message)
        }

        @JvmStatic
        public fun failUnexpectedElement(element: JsonElement, expected: String) {
            // Always throws; the message names the element's runtime Kotlin class and the expected
            // kind.
            throw IllegalArgumentException(
                "Element " + element.javaClass.kotlin + " is not a " + expected
            )
        }

        @JvmStatic
        public fun findPolymorphicSerializer(
            serializer: PolymorphicSerializer<*>,
            encoder: ValueEncoder,
            value: Any
        ): SerializationStrategy<*> {
            // The lookup uses the value's runtime class within the declared base class of the
            // polymorphic serializer.
            val strategy = encoder.serializersModule.getPolymorphic(serializer.baseClass as KotlinClass<Any>, value)
            if (strategy == null) {
                // simpleName is null for anonymous and local classes, so the error falls back to
                // the class's full string form.
                val subClass: KotlinClass<*> = value.javaClass.kotlin
                val baseClass: KotlinClass<*> = serializer.baseClass
                val simpleName = subClass.simpleName
                PolymorphicErrors.throwSubtypeNotRegistered(simpleName ?: subClass.toString(), baseClass)
            }
            return strategy
        }

        @JvmStatic
        public fun annotationClass(annotation: Annotation): KotlinClass<*> {
            // Goes through kotlinClassOf, so the result is the KClass of the annotation type, not
            // of its proxy object.
            return kotlinClassOf(annotation.annotationType())
        }

        @JvmStatic
        public fun annotationCount(annotated: Annotated): Int {
            return annotated.annotations.size
        }

        @JvmStatic
        public fun booleanOrNull(primitive: JsonPrimitive): Boolean? {
            val content = primitive.content
            val escapeStrings = JsonConstants.ESCAPE_STRINGS
            // Matching ignores case, so "TRUE" and "False" are accepted. Any other content, such
            // as "1" or "yes", gives null, not an exception.
            return if (content.equals("true", ignoreCase = true)) {
                true
            } else if (content.equals("false", ignoreCase = true)) {
                false
            } else {
                null
            }
        }

        @JvmStatic
        public fun enhancementOf(type: KotlinType): KotlinType? {
            // Plain types give null, which wrapEnhancement reads as "no enhancement".
            return if (type is TypeWithEnhancement) type.getEnhancement() else null
        }

        @JvmStatic
        public fun javaClassOf(kClass: KotlinClass<*>): Class<*> {
            return kClass.java
        }

        @JvmStatic
        public fun javaObjectTypeOf(kClass: KotlinClass<*>): Class<*> {
            val type: Class<*> = kClass.java
            // Non-primitive classes come back unchanged. Example: Int::class maps to primitive int
            // in Java, which the switch below turns into Integer.
            if (!type.isPrimitive) {
                return type
            }
            // Matches on the primitive class names. The final else is reached only by a primitive
            // class not listed here.
            return when (type.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> type
            }
        }

        @JvmStatic
        public fun javaPrimitiveTypeOf(kClass: KotlinClass<*>): Class<*>? {
            val type: Class<*> = kClass.java
            // Already-primitive classes come back unchanged. Wrapper classes are matched by their
            // full Java name.
            if (type.isPrimitive) {
                return type
            }
            // Any class that is neither primitive nor a listed wrapper, such as String, gives
            // null.
            return when (type.name) {
                "java.lang.Integer" -> java.lang.Integer.TYPE
                "java.lang.Float" -> java.lang.Float.TYPE
                "java.lang.Short" -> java.lang.Short.TYPE
                "java.lang.Character" -> java.lang.Character.TYPE
                "java.lang.Boolean" -> java.lang.Boolean.TYPE
                "java.lang.Byte" -> java.lang.Byte.TYPE
                "java.lang.Long" -> java.lang.Long.TYPE
                "java.lang.Void" -> java.lang.Void.TYPE
                "java.lang.Double" -> java.lang.Double.TYPE
                else -> null
            }
        }

        @JvmStatic
        public fun kotlinClassOf(type: Class<*>): KotlinClass<*> {
            return type.kotlin
        }

        @JvmStatic
        public fun hashCodeImpl(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
            // Combines the serial name with the type parameters; Arrays.hashCode gives 0 for a
            // null array and 1 for an empty one.
            val result = descriptor.serialName.hashCode() * 31 + Arrays.hashCode(typeParams)
            var namesHash = 1
            // First pass hashes the serial name of each element descriptor in order, so reordering
            // elements changes the hash.
            val nameIterator: Iterator<*> = descriptor.elementDescriptors.iterator()
            while (nameIterator.hasNext()) {
                val name = (nameIterator.next() as SerialDescriptor).serialName
                namesHash = namesHash * 31 + (name?.hashCode() ?: 0)
            }
            var kindsHash = 1
            // Second pass over the same elements hashes their kinds. With no elements both running
            // hashes stay 1, so the result is (result * 31 + 1) * 31 + 1.
            val kindIterator: Iterator<*> = descriptor.elementDescriptors.iterator()
            while (kindIterator.hasNext()) {
                val kind: Kind? = (kindIterator.next() as SerialDescriptor).kind
                kindsHash = kindsHash * 31 + (kind?.hashCode() ?: 0)
            }
            return (result * 31 + namesHash) * 31 + kindsHash
        }
    }
    
}

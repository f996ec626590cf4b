package app.util

import android.net.Uri
import annotations.AnnotationSet
import annotations.CompositeAnnotations
import app.coroutine.IllegalTypeException
import app.coroutine.LazyMode
import app.coroutine.LazyValue
import app.coroutine.PublicationLazy
import app.coroutine.SynchronizedLazy
import app.coroutine.UninitializedMarker
import app.coroutine.UnsafeLazy
import barcode.BarcodeFormat
import barcode.BarcodeWriter
import barcode.Dimension
import barcode.EncodeHintType
import builtins.StandardNames
import checker.TypeVariableType
import codec2.ByteTextDecoder
import datamatrix.Base256Encoder
import datamatrix.EdifactEncoder
import datamatrix.Encoder as ZEncoder
import datamatrix.EncoderContext
import datamatrix.EncodingUtils
import datamatrix.ErrorCorrection
import datamatrix.MinimalEncoder
import datamatrix.ModulePlacement
import datamatrix.SymbolInfo
import datamatrix.SymbolShape
import descriptors.ClassDescriptor
import descriptors.TypeAliasDescriptor
import encoding.ValueEncoder
import errors.PolymorphicErrors
import functions.Initializer
import grid.BitGrid
import inlineclasses.DescriptorChecks
import io.TextEncoder
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.lang.annotation.Annotation
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.AbstractMap
import java.util.Arrays
import java.util.logging.Level
import java.util.logging.Logger
import json.JsonElement
import json.JsonLiteral
import json.JsonNull
import json.JsonPrimitive
import jsoninternal.JsonConstants
import jsoninternal.JsonDecodingException
import jsoninternal.JsonEncodingException
import jsoninternal.JsonLexer
import kclass.KotlinClass
import kinds.IteratorWrapper
import kinds.Kind
import kinds.SerialDescriptor
import kotlin.math.max
import kotlin.math.min
import listeners.ResultListener
import loading.LoadResult
import matrix.MatrixBuilder
import polymorphic.PolymorphicSerializer
import reflection.Annotated
import resolve.FqNames
import serialization.SerializationStrategy
import streams.AppInstallChecker
import text.Encodings
import types.FlexibleType
import types.FlexibleTypeWithEnhancement
import types.KotlinType
import types.SimpleType
import types.SimpleTypeWithEnhancement
import types.TypeWithEnhancement
import types.UnwrappedType
import typesystem.SimpleTypeMarker
import typesystem.TypeMarker
import typesystem.TypeSystemContext

public open class Analytics : ResultListener, BarcodeWriter
{
    
    public override fun encode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: AbstractMap<*, *>?
    ): BitGrid
    {

        var contents: String = contents

        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }

        require(format == BarcodeFormat.DATA_MATRIX) { "$format" }

        require(width >= 0 && height >= 0) { "$width$height" }

        var shape: SymbolShape = SymbolShape.FORCE_NONE
        var minSize: Dimension? = null
        var maxSize: Dimension? = null
        if (hints != null) {
            val requestedShape = hints[EncodeHintType.DATA_MATRIX_SHAPE] as SymbolShape?
            if (requestedShape != null) {
                shape = requestedShape
            }
            minSize = hints[EncodeHintType.MIN_SIZE] as Dimension?
            maxSize = hints[EncodeHintType.MAX_SIZE] as Dimension?
        }
        //1. step: Data encodation
        val encoded: String = if (hints != null &&
            hints.containsKey(EncodeHintType.DATA_MATRIX_COMPACT) &&
            java.lang.Boolean.parseBoolean(hints[EncodeHintType.DATA_MATRIX_COMPACT]!!.toString())
        ) {
            val hasGS1FormatHint =
                hints.containsKey(EncodeHintType.GS1_FORMAT) && java.lang.Boolean.parseBoolean(
                    hints[EncodeHintType.GS1_FORMAT]!!.toString()
                )
            var defaultEncodation: Charset? = null
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                defaultEncodation = Charset.forName(hints[EncodeHintType.CHARACTER_SET]!!.toString())
            }
            val fnc1 = if (hasGS1FormatHint) 0x1D else -1
            val macroId: Int
            if (contents.startsWith("") && contents.endsWith("")) {
                contents = androidx.browser.trusted.e.f(2, 7, contents)
                macroId = 5
            } else if (contents.startsWith("") && contents.endsWith("")) {
                contents = androidx.browser.trusted.e.f(2, 7, contents)
                macroId = 6
            } else {
                macroId = 0
            }
            val input = MinimalEncoder.Input(contents, defaultEncodation, fnc1, shape, macroId)
            val inputLength = input.bytes.size
            // one row of candidate edges per input position, one column per encodation mode
            val edges = Array(inputLength + 1) { arrayOfNulls<MinimalEncoder.Edge>(6) }
            MinimalEncoder.addEdges(input, edges, 0, null)
            for (i in 1..inputLength) {
                for (j in 0 until 6) {
                    val edge = edges[i][j]
                    if (edge != null && i < inputLength) {
                        MinimalEncoder.addEdges(input, edges, i, edge)
                    }
                }
                for (j in 0 until 6) {
                    edges[i - 1][j] = null
                }
            }
            var minimalSize = Int.MAX_VALUE
            var minimalJ = -1
            for (j in 0 until 6) {
                val edge = edges[inputLength][j]
                if (edge != null) {
                    var size = edge.cachedTotalSize
                    // modes 1 to 3 are counted with one extra codeword
                    if (j >= 1 && j <= 3) {
                        size++
                    }
                    if (size < minimalSize) {
                        minimalSize = size
                        minimalJ = j
                    }
                }
            }
            if (minimalJ < 0) {
                throw RuntimeException("" + input + "\"")
            }
            val result = MinimalEncoder.Result(edges[inputLength][minimalJ])
            String(result.bytes, StandardCharsets.ISO_8859_1)
        } else {
            val c40Encoder = ByteTextDecoder()
            val encoders = arrayOf<ZEncoder>(
                EncodingUtils(),
                c40Encoder,
                EdifactEncoder(),
                Base256Encoder(),
                AppInstallChecker(),
                TextEncoder()
            )
            val ctx = EncoderContext(contents)
            ctx.shape = shape
            ctx.minSize = minSize
            ctx.maxSize = maxSize
            if (contents.startsWith("") && contents.endsWith("")) {
                ctx.writeChar('\u00ec')
                ctx.skipAtEnd = 2
                ctx.pos += 7
            } else if (contents.startsWith("") && contents.endsWith("")) {
                ctx.writeChar('\u00ed')
                ctx.skipAtEnd = 2
                ctx.pos += 7
            }
            val codewords: StringBuilder = ctx.codewords
            var newMode = 0
            if (hints != null &&
                hints.containsKey(EncodeHintType.FORCE_C40) &&
                java.lang.Boolean.parseBoolean(hints[EncodeHintType.FORCE_C40]!!.toString())
            ) {
                val sb = StringBuilder()
                var lastCharBeforeNewline = ctx.pos
                var lastValuesBeforeNewline = 0
                var lastCharSize = 0
                var c: Char
                while (ctx.hasMore) {
                    c = ctx.currentChar
                    ctx.pos++
                    lastCharSize = c40Encoder.encodeChar(c, sb)
                    if (sb.length % 3 == 0) {
                        lastCharBeforeNewline = ctx.pos
                        lastValuesBeforeNewline = sb.length
                    }
                }
                if (lastValuesBeforeNewline != sb.length) {
                    val count = codewords.length + (sb.length / 3) * 2 + 1
                    ctx.updateSymbolInfo(count)
                    val available = ctx.symbolInfo.dataCapacity - count
                    val remaining = sb.length % 3
                    if (remaining == 2 && available != 2 ||
                        remaining == 1 && (lastCharSize > 3 || available != 1)
                    ) {
                        sb.setLength(lastValuesBeforeNewline)
                        ctx.pos = lastCharBeforeNewline
                    }
                }
                if (sb.isNotEmpty()) {
                    ctx.writeChar('\u00e6')
                }
                c40Encoder.finishEncoding(ctx, sb)
                newMode = ctx.newEncoding
                ctx.newEncoding = -1
            }
            while (ctx.hasMore) {
                encoders[newMode].encode(ctx)
                if (ctx.newEncoding >= 0) {
                    newMode = ctx.newEncoding
                    ctx.newEncoding = -1
                }
            }
            val length = codewords.length
            ctx.updateSymbolInfo(length)
            val dataCapacity = ctx.symbolInfo.dataCapacity
            if (length < dataCapacity) {
                if (newMode != 0 
                    && newMode != 5 
                    && newMode != 4) {
                    ctx.writeChar('\u00fe')
                }
            }
            if (codewords.length < dataCapacity) {
                codewords.append('\u0081')
            }

            // fill the remaining capacity with pseudo-random pad codewords
            while (codewords.length < dataCapacity) {
                val pseudoRandom = (codewords.length + 1) * 149 % 253
                var randomized = pseudoRandom + 130
                if (randomized > 254) {
                    randomized = pseudoRandom - 124
                }
                codewords.append(randomized.toChar())
            }
            codewords.toString()
        }
        val symbolInfo: SymbolInfo = SymbolInfo.lookup(encoded.length, shape, minSize, maxSize)
        val ecc: IntArray = ErrorCorrection.table
        val dataCapacity = symbolInfo.dataCapacity
        if (encoded.length != dataCapacity) {
            throw IllegalArgumentException("The number of codewords does not match the selected symbol")
        }
        val errorCodewords = symbolInfo.errorCodewords
        val codewords: StringBuilder = StringBuilder(dataCapacity + errorCodewords)
        codewords.append(encoded)
        val blockCount = symbolInfo.blockCount
        if (blockCount == 1) {
            codewords.append(ErrorCorrection.encodeErrorCodewords(errorCodewords, encoded))
        } else {
            codewords.setLength(codewords.capacity())
            val dataSizes = IntArray(blockCount)
            val errorSizes = IntArray(blockCount)
            var i = 0
            while (i < blockCount) {
                dataSizes[i] = symbolInfo.getBlockLength(i + 1)
                errorSizes[i] = symbolInfo.errorCodewordsPerBlock
                i++
            }
            for (j in 0 until blockCount) {
                val dataSize = dataSizes[j]
                val buffer = StringBuilder(dataSize)
                var jj = j
                while (jj < dataCapacity) {
                    buffer.append(encoded[jj])
                    jj += blockCount
                }
                val errors = ErrorCorrection.encodeErrorCodewords(errorSizes[j], buffer.toString())
                var e = 0
                var k = j
                while (k < errorSizes[j] * blockCount) {
                    codewords.setCharAt(dataCapacity + k, errors[e])
                    e++
                    k += blockCount
                }
            }
        }
        val dataCodewords = codewords.toString()
        val placement = ModulePlacement(
            dataCodewords,
            symbolInfo.horizontalRegions() * symbolInfo.dataRegionWidth,
            symbolInfo.verticalRegions() * symbolInfo.dataRegionHeight
        )
        var idx = 0
        var row = 4
        var col = 0
        var numColumns: Int
        var numRows: Int
        do {
            numColumns = placement.cols
            numRows = placement.rows
            if (row == numRows && col == 0) {
                placement.setModule(numRows - 1, 0, idx, 1)
                placement.setModule(numRows - 1, 1, idx, 2)
                placement.setModule(numRows - 1, 2, idx, 3)
                placement.setModule(0, numColumns - 2, idx, 4)
                placement.setModule(0, numColumns - 1, idx, 5)
                placement.setModule(1, numColumns - 1, idx, 6)
                placement.setModule(2, numColumns - 1, idx, 7)
                placement.setModule(3, numColumns - 1, idx++, 8)
            }
            if (row == numRows - 2 && col == 0 && numColumns % 4 != 0) {
                placement.setModule(numRows - 3, 0, idx, 1)
                placement.setModule(numRows - 2, 0, idx, 2)
                placement.setModule(numRows - 1, 0, idx, 3)
                placement.setModule(0, numColumns - 4, idx, 4)
                placement.setModule(0, numColumns - 3, idx, 5)
                placement.setModule(0, numColumns - 2, idx, 6)
                placement.setModule(0, numColumns - 1, idx, 7)
                placement.setModule(1, numColumns - 1, idx++, 8)
            }
            if (row == numRows - 2 && col == 0 && numColumns % 8 == 4) {
                placement.setModule(numRows - 3, 0, idx, 1)
                placement.setModule(numRows - 2, 0, idx, 2)
                placement.setModule(numRows - 1, 0, idx, 3)
                placement.setModule(0, numColumns - 2, idx, 4)
                placement.setModule(0, numColumns - 1, idx, 5)
                placement.setModule(1, numColumns - 1, idx, 6)
                placement.setModule(2, numColumns - 1, idx, 7)
                placement.setModule(3, numColumns - 1, idx++, 8)
            }
            if (row == numRows + 4 && col == 2 && numColumns % 8 == 0) {
                placement.setModule(numRows - 1, 0, idx, 1)
                placement.setModule(numRows - 1, numColumns - 1, idx, 2)
                placement.setModule(0, numColumns - 3, idx, 3)
                placement.setModule(0, numColumns - 2, idx, 4)
                placement.setModule(0, numColumns - 1, idx, 5)
                placement.setModule(1, numColumns - 3, idx, 6)
                placement.setModule(1, numColumns - 2, idx, 7)
                placement.setModule(1, numColumns - 1, idx++, 8)
            }
            do {
                if (row < numRows && col >= 0 && placement.isEmptyAt(col, row)) {
                    placement.placeCell(row, col, idx++)
                }
                row -= 2
                col += 2
            } while (row >= 0 && col < numColumns)
            row += 1
            col += 3
            do {
                if (row >= 0 && col < numColumns && placement.isEmptyAt(col, row)) {
                    placement.placeCell(row, col, idx++)
                }
                row += 2
                col -= 2
            } while (row < numRows && col >= 0)
            row += 3
            col += 1
        } while (row < numRows || col < numColumns)
        if (placement.isEmptyAt(numColumns - 1, numRows - 1)) {
            placement.modules[numColumns * numRows - 1] = 1.toByte()
            placement.modules[numColumns * numRows - numColumns - 2] = 1.toByte()
        }
        val matrixWidth = symbolInfo.horizontalRegions() * symbolInfo.dataRegionWidth
        val matrixHeight = symbolInfo.verticalRegions() * symbolInfo.dataRegionHeight
        val matrixLayout: MatrixBuilder = MatrixBuilder(
            symbolInfo.symbolWidth(),
            symbolInfo.verticalRegions() * symbolInfo.dataRegionHeight + symbolInfo.verticalRegions() * 2
        )
        var y = 0
        var row_pos = 0
        while (row_pos < matrixHeight) {
            val row_pos_in_region = row_pos % symbolInfo.dataRegionHeight
            if (row_pos_in_region == 0) {
                var x = 0
                var col_pos = 0
                while (col_pos < symbolInfo.symbolWidth()) {
                    matrixLayout[x, y] = col_pos % 2 == 0
                    x += 1
                    col_pos += 1
                }
                y += 1
            }
            var x = 0
            var col_pos = 0
            while (col_pos < matrixWidth) {
                val col_pos_in_region = col_pos % symbolInfo.dataRegionWidth
                if (col_pos_in_region == 0) {
                    matrixLayout[x, y] = true
                    x += 1
                }
                matrixLayout[x, y] = placement.modules[row_pos * numColumns + col_pos] == 1.toByte()
                x += 1
                if (col_pos_in_region == symbolInfo.dataRegionWidth - 1) {
                    matrixLayout[x, y] = row_pos % 2 == 0
                    x += 1
                }
                col_pos++
            }
            y += 1
            if (row_pos_in_region == symbolInfo.dataRegionHeight - 1) {
                var x = 0
                var col_pos = 0
                while (col_pos < symbolInfo.symbolWidth()) {
                    matrixLayout[x, y] = true
                    x++
                    col_pos++
                }
                y++
            }
            row_pos++
        }
        //Scale the symbol matrix into the output grid
        val matrixWidth2 = matrixLayout.width
        val matrixHeight2 = matrixLayout.height
        val outputWidth = max(width, matrixWidth2)
        val outputHeight = max(height, matrixHeight2)
        val multiple = min(outputWidth / matrixWidth2, outputHeight / matrixHeight2)
        var leftPadding = (outputWidth - matrixWidth2 * multiple) / 2
        var topPadding = (outputHeight - matrixHeight2 * multiple) / 2
        val output: BitGrid
        if (height < matrixHeight2 || width < matrixWidth2) {
            output = BitGrid(matrixWidth2, matrixHeight2)
            leftPadding = 0
            topPadding = 0
        } else {
            output = BitGrid(width, height)
        }
        for (i in output.bits.indices) {
            output.bits[i] = 0
        }
        var inputY = 0
        var outputY = topPadding
        while (inputY < matrixHeight2) {
            // Write the contents of this row of the barcode
            var inputX = 0
            var outputX = leftPadding
            while (inputX < matrixWidth2) {
                if (matrixLayout[inputX, inputY] == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple)
                }
                inputX++
                outputX += multiple
            }
            inputY++
            outputY += multiple
        }
        return output
    }
    
    public override fun onResult(result: LoadResult)
    {
        
    }
    
    public companion object
    {
        @JvmField
        public var instance: Analytics? = null

        @JvmStatic
        public fun inheritEnhancement(type: UnwrappedType, origin: KotlinType): UnwrappedType {
            return wrapEnhancement(type, enhancementOf(origin))
        }

        @JvmStatic
        public fun isTypeVariable(type: KotlinType): Boolean {
            val unwrapped = type.unwrap()
            return unwrapped is TypeVariableType ||
                unwrapped is FlexibleType && unwrapped.getDelegate() is TypeVariableType
        }

        @JvmStatic
        public fun isMediaUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        @JvmStatic
        public fun isUpperCaseAt(index: Int, s: String): Boolean {
            val c = s[index]
            return 'A' <= c && c < '['
        }

        @JvmStatic
        public fun createLazy(mode: LazyMode, initializer: Initializer<Any?>): LazyValue<Any?> {
            val ordinal = mode.ordinal
            val lazy: LazyValue<Any?>
            if (ordinal != 0) {
                val uninitialized = UninitializedMarker.INSTANCE
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw IllegalTypeException()
                    }
                    val unsafeLazy = UnsafeLazy<Any?>()
                    lazy = unsafeLazy
                    unsafeLazy.initializer = initializer
                    unsafeLazy.currentValue = uninitialized
                } else {
                    val publicationLazy = PublicationLazy<Any?>(0)
                    lazy = publicationLazy
                    publicationLazy.initializer = initializer
                    publicationLazy.currentValue = uninitialized
                }
            } else {
                lazy = SynchronizedLazy(initializer)
            }
            return lazy
        }

        @JvmStatic
        public fun createSynchronizedLazy(initializer: Initializer<Any?>): SynchronizedLazy<Any?> {
            return SynchronizedLazy(initializer)
        }

        @JvmStatic
        public fun lenientFormat(template: String, vararg args: Any?): String {
            // the caller's array is filled with the string forms in place
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (index in values.indices) {
                val arg = values[index]
                values[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }
            val builder = StringBuilder(template.length + 16 * values.size)
            var templateStart = 0
            var argIndex = 0
            while (argIndex < values.size) {
                val placeholderStart = template.indexOf("", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[argIndex])
                templateStart = placeholderStart + 2
                argIndex++
            }
            builder.append(template, templateStart, template.length)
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
            if (sequence.length < 200) {
                return sequence
            }
            if (offset == -1) {
                val start = sequence.length - 60
                if (start <= 0) {
                    return sequence
                }
                return "....." + sequence.subSequence(start, sequence.length).toString()
            }
            val start = offset - 30
            val end = offset + 30
            val prefix = if (start <= 0) "" else "....."
            val suffix = if (end >= sequence.length) "" else "....."
            val builder = androidx.appcompat.view.a_2.m(prefix)
            val from = if (start < 0) 0 else start
            val length = sequence.length
            return builder.append(sequence.subSequence(from, if (end > length) length else end).toString())
                .append(suffix).toString()
        }

        @JvmStatic
        public fun readFileText(file: File): String {
            val charset: Charset = Encodings.UTF_8
            val reader = InputStreamReader(FileInputStream(file), charset)
            val text: String
            try {
                text = AppInstallChecker.readText(reader)
            } catch (e: Throwable) {
                TextEncoder.closeFinally(reader, e)
                throw e
            }
            TextEncoder.closeFinally(reader, null)
            return text
        }

        @JvmStatic
        public fun requireNonNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        public fun requiresNameMangling(type: KotlinType): Boolean {
            val descriptor = type.getConstructor().getDeclarationDescriptor()
            if (descriptor == null || (!DescriptorChecks.isValueClass(descriptor) ||
                    !DescriptorChecks.isInlineClass(descriptor) ||
                    FqNames.fqNameOf(descriptor as ClassDescriptor) == StandardNames.RESULT_FQ_NAME) &&
                !DescriptorChecks.isMangledType(type)
            ) {
                // a type alias counts by the type it expands to
                val aliasDescriptor = type.getConstructor().getDeclarationDescriptor() as? TypeAliasDescriptor
                if (aliasDescriptor == null || !requiresNameMangling(ByteTextDecoder.getExpandedType(aliasDescriptor))) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        public fun logScanResultClick(message: String){
            tracking.Analytics.logEvent("scan_result_page_click", message)
        }

        @JvmStatic
        public fun logScanResultDisplay(message: String) {
            tracking.Analytics.logEvent("scan_result_page_display", message)
        }

        @JvmStatic
        public fun areEqualSimpleTypes(
            context: TypeSystemContext,
            first: SimpleTypeMarker,
            second: SimpleTypeMarker
        ): Boolean {
            if (context.argumentsCount(first) == context.argumentsCount(second) &&
                context.isMarkedNullable(first) == context.isMarkedNullable(second) &&
                (context.asDefinitelyNotNullType(first) == null) == (context.asDefinitelyNotNullType(second) == null) &&
                context.areEqualTypeConstructors(context.typeConstructor(first), context.typeConstructor(second))
            ) {
                if (context.identicalArguments(first, second)) {
                    return true
                }
                val count = context.argumentsCount(first)
                for (index in 0 until count) {
                    val firstArgument = context.getArgument(first, index)
                    val secondArgument = context.getArgument(second, index)
                    if (context.isStarProjection(firstArgument) != context.isStarProjection(secondArgument)) {
                        return false
                    }
                    if (!context.isStarProjection(firstArgument)) {
                        if (context.getVariance(firstArgument) != context.getVariance(secondArgument)) {
                            return false
                        }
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
            if (firstFlexible != null && secondFlexible != null) {
                return areEqualSimpleTypes(context, context.lowerBound(firstFlexible), context.lowerBound(secondFlexible)) &&
                    areEqualSimpleTypes(context, context.upperBound(firstFlexible), context.upperBound(secondFlexible))
            }
            return false
        }

        @JvmStatic
        public fun failOnNonFiniteNumber(lexer: JsonLexer, number: Number) {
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
                if ('A' <= c && c < '[') {
                    c = Character.toLowerCase(c)
                }
                builder.append(c)
            }
            return builder.toString()
        }

        @JvmStatic
        public fun invalidFloatingPointMessage(number: Number, key: String, output: String): String {
            return "Unexpected special floating-point value " + number + " with key " + key +
                ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " +
                minify(output, -1)
        }

        @JvmStatic
        public fun wrapEnhancement(type: UnwrappedType, enhancement: KotlinType?): UnwrappedType {
            if (type is TypeWithEnhancement) {
                return wrapEnhancement(type.getOrigin(), enhancement)
            }
            if (enhancement != null && enhancement != type) {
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
            return JsonEncodingException(
                "Unexpected special floating-point value " + number +
                    ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " +
                    minify(output, -1)
            )
        }

        @JvmStatic
        public fun invalidKeyKind(keyDescriptor: SerialDescriptor): JsonEncodingException {
            return JsonEncodingException(
                "Value of type '" + keyDescriptor.getSerialName() +
                    "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" +
                    keyDescriptor.getKind() +
                    "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
            )
        }

        @JvmStatic
        public fun decodingException(offset: Int, message: String): JsonDecodingException {
            var text = message
            if (offset >= 0) {
                text = androidx.browser.browseractions.a_2.h(offset, "Unexpected JSON token at offset ", ": ", message)
            }
            return JsonDecodingException(text)
        }

        @JvmStatic
        public fun decodingExceptionAt(input: CharSequence, offset: Int, message: String): JsonDecodingException {
            return decodingException(offset, message + "\nJSON input: " + minify(input, offset))
        }

        @JvmStatic
        public fun numberPrimitive(number: Number): JsonPrimitive {
            return JsonLiteral(number, false)
        }

        @JvmStatic
        public fun stringPrimitive(s: String?): JsonPrimitive {
            if (s == null) {
                return JsonNull.INSTANCE
            }
            return JsonLiteral(s, true)
        }

        @JvmStatic
        public fun logBookProductScanResult(message: String) {
            tracking.Analytics.logEvent("book_product_scan_result", message)
        }

        @JvmStatic
        public fun capitalizeAscii(s: String): String {
            if (s.length == 0) {
                return s
            }
            val first = s[0]
            if ('a' <= first && first < '{') {
                return Character.toUpperCase(first).toString() + s.substring(1)
            }
            return s
        }

        @JvmStatic
        public fun checkEntryNotNull(key: Any?, value: Any?) {
            if (key == null) {
                throw NullPointerException("null key in entry: null=" + value.toString())
            }
            if (value == null) {
                throw NullPointerException("null value in entry: " + key.toString() + "=null")
            }
        }

        @JvmStatic
        public fun checkNonnegative(value: Int, name: String) {
            if (value < 0) {
                throw IllegalArgumentException(name + " cannot be negative but was: " + value)
            }
        }

        @JvmStatic
        public fun composeAnnotations(first: AnnotationSet, second: AnnotationSet): AnnotationSet {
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
            tracking.Analytics.logEvent("create_page_click", message);
        }

        @JvmStatic
        public fun logScanResultPageView(message: String) {
            tracking.Analytics.logEvent("scan_result_page_display", message)
        }

        @JvmStatic
        public fun failUnexpectedElement(element: JsonElement, expected: String) {
            throw IllegalArgumentException(
                "Element " + kotlin.jvm.internal.e0_2.a.b(element.javaClass) + " is not a " + expected
            )
        }

        @JvmStatic
        public fun findPolymorphicSerializer(
            serializer: PolymorphicSerializer<*>,
            encoder: ValueEncoder,
            value: Any
        ): SerializationStrategy<*> {
            val strategy = encoder.getSerializersModule().getPolymorphic(serializer.getBaseClass(), value)
            if (strategy == null) {
                val subClass: KotlinClass<*> = kotlin.jvm.internal.e0_2.a.b(value.javaClass)
                val baseClass: KotlinClass<*> = serializer.getBaseClass()
                val simpleName = subClass.getSimpleName()
                PolymorphicErrors.throwSubtypeNotRegistered(simpleName ?: subClass.toString(), baseClass)
            }
            return strategy
        }

        @JvmStatic
        public fun annotationClass(annotation: Annotation): KotlinClass<*> {
            return kotlinClassOf(annotation.annotationType())
        }

        @JvmStatic
        public fun annotationCount(annotated: Annotated): Int {
            return annotated.getAnnotations().size
        }

        @JvmStatic
        public fun booleanOrNull(primitive: JsonPrimitive): Boolean? {
            val content = primitive.getContent()
            val escapeStrings = JsonConstants.ESCAPE_STRINGS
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
            return if (type is TypeWithEnhancement) type.getEnhancement() else null
        }

        @JvmStatic
        public fun javaClassOf(kClass: KotlinClass<*>): Class<*> {
            return (kClass as kotlin.jvm.internal.d_2).h()
        }

        @JvmStatic
        public fun javaObjectTypeOf(kClass: KotlinClass<*>): Class<*> {
            val type: Class<*> = (kClass as kotlin.jvm.internal.d_2).h()
            if (!type.isPrimitive) {
                return type
            }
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
            val type: Class<*> = (kClass as kotlin.jvm.internal.d_2).h()
            if (type.isPrimitive) {
                return type
            }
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
            return kotlin.jvm.internal.e0_2.a.b(type)
        }

        @JvmStatic
        public fun hashCodeImpl(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
            val result = descriptor.getSerialName().hashCode() * 31 + Arrays.hashCode(typeParams)
            var namesHash = 1
            val nameIterator: Iterator<*> = IteratorWrapper(descriptor)
            while (nameIterator.hasNext()) {
                val name = (nameIterator.next() as SerialDescriptor).getSerialName()
                namesHash = namesHash * 31 + (name?.hashCode() ?: 0)
            }
            var kindsHash = 1
            val kindIterator: Iterator<*> = IteratorWrapper(descriptor)
            while (kindIterator.hasNext()) {
                val kind: Kind? = (kindIterator.next() as SerialDescriptor).getKind()
                kindsHash = kindsHash * 31 + (kind?.hashCode() ?: 0)
            }
            return (result * 31 + namesHash) * 31 + kindsHash
        }
    }
    
}

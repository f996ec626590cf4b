/*
 * Turns a string into a scaled Aztec barcode bitmap and, separately, picks an object instantiator
 * from the running VM's name; a companion object holds unrelated static helpers. Aztec encoding
 * runs in one pass: hints are parsed, the text is searched for its cheapest mode sequence, a layer
 * count is chosen, and check words are added. The bits are then laid out as layers, mode message,
 * bull's eye and reference grid, and the result is scaled. The helpers share no state and use one
 * another: countPaths uses binomial, interpolateColor uses the sRGB conversions, mapType uses
 * jvmInternalName, and the index checks build messages through outOfBoundsMessage. The three
 * override resolvers report null arguments through throwNotNullViolation.
 */
package app.barcode

import android.text.TextUtils
import annotations.AnnotationNames
import aztec.Encoder
import aztec.HighLevelEncoder
import aztec.SimpleToken
import aztec.State
import aztec.Token
import barcode.BarcodeFormat
import barcode.BarcodeWriter
import barcode.EncodeHintType
import builtins.BuiltInsProvider
import builtins.StandardNames
import builtins.SuspendFunctionTypes
import builtins.TypeUtils
import common.BitArray
import common.BitMatrix
import common.CharacterSetECI
import coroutines.BaseContinuationImpl
import coroutines.ContinuationImpl
import dalviknew.ModernDalvikInstantiator
import dalvikmid.MidDalvikInstantiator
import dalvikold.EarlyDalvikInstantiator
import declarations.ClassDescriptor
import declarations.ClassKind
import declarations.PackageFragmentDescriptor
import declarations.PackageFragmentProvider
import declarations.PackageFragmentProviderExt
import declarations.TypeAliasDescriptor
import declarations.TypeParameterDescriptor
import declarations.ValueParameterDescriptor
import descriptors.ClassSchemaBuilder
import descriptors.SchemaDescriptor
import descriptors.SchemaDescriptorImpl
import descriptors.SchemaKind
import descriptors.StructureKinds
import descriptorutil.DescriptorUtils
import durations.DurationConversions
import encoding.CodeEncoder
import errors.ErrorUtils
import flow.FlowCollector
import gcj.GcjInstantiator
import instantiation.ObjectInstantiator
import intrinsics.ContextCoroutine
import intrinsics.EmptyContextCoroutine
import java.io.IOException
import java.io.NotSerializableException
import java.io.ObjectInputStream
import java.io.Serializable
import java.lang.reflect.AccessibleObject
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.AbstractCollection
import java.util.AbstractMap
import java.util.Collections
import java.util.LinkedList
import json.JsonLiteral
import json.JsonNull
import json.ObjectBuilder
import jsonlexer.CharMappings
import jvmnames.JvmClassName
import jvmnames.JvmPrimitiveType
import jvmtypes.JvmType
import jvmtypes.JvmTypeFactory
import jvmtypes.TypeMappingConfiguration
import jvmtypes.TypeMappingMode
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import names.FqName
import names.Name
import names.SpecialNames
import objectcreation.InstantiatorStrategy
import objectcreation.PlatformInfo
import overrides.CollectingOverrideStrategy
import platform.JavaToKotlinMap
import reporting.ErrorReporter
import reporting.ReflectionFactoryInstantiator
import resolve.InlineClassUtils
import resolve.OverridingUtil
import resolve.VariantComparator
import runtime.IllegalTypeException
import runtime.ObjectCreationException
import runtimeutil.DeferredResult
import runtimeutil.TypeExpansion
import serialization.MissingFieldException
import serialization.SerializationException
import serialization.Serializer
import serializers.KeyValueSerializer
import serializers.NullableSerializer
import serializers.PercInstantiator
import serializers.StringSerializer
import shared.Utils
import streams.ObjectStreamInstantiator
import time.DurationMath
import time.DurationUnit
import types.FlexibleType
import types.IntersectionTypeConstructor
import types.KotlinType
import types.KotlinTypeFactory
import types.NullabilityUtils
import types.SimpleType
import types.TypeAttributes
import types.TypeConstructor
import types.Variance
import typesupport.SharedExtensions
import typesystem.TypeSystemContext
import unsafeinst.UnsafeInstantiator

/**
 * Implements three unrelated interfaces: encode produces the barcode matrix, and newInstantiatorOf
 * chooses how objects of a class get created. The companion functions are static entry points
 * usable without an instance.
 */
class AztecWriter : CodeEncoder, BarcodeWriter, InstantiatorStrategy {

    /**
     * Works only for BarcodeFormat.AZTEC; any other format throws after the hints are read. Width
     * and height are minimum output sizes: the symbol is never shrunk below one pixel per module.
     */
    override fun encode(contents: String, format: BarcodeFormat?, width: Int, height: Int, hints: AbstractMap<Any?, Any?>?): BitMatrix {
        // The default error-correction share, in percent of the data bits, unless the
        // ERROR_CORRECTION hint replaces it.
        var eccPercent = 33
        val charset: Charset?
        val layers: Int
        // With a null hints map there is no charset, the layer count is chosen automatically (0),
        // and ecc stays at 33.
        if (hints != null) {
            val charsetKey = EncodeHintType.CHARACTER_SET
            charset = if (hints.containsKey(charsetKey)) {
                // The hint value is read through toString, so either a Charset or its name works;
                // an unknown name makes Charset.forName throw.
                Charset.forName(hints[charsetKey]!!.toString())
            } else {
                null
            }
            val eccKey = EncodeHintType.ERROR_CORRECTION
            if (hints.containsKey(eccKey)) {
                // A non-numeric value throws NumberFormatException from parseInt; no range check
                // is made, so 0 or a negative value gives fewer ecc bits below.
                eccPercent = Integer.parseInt(hints[eccKey]!!.toString())
            }
            val layersKey = EncodeHintType.AZTEC_LAYERS
            layers = if (hints.containsKey(layersKey)) {
                // The layers hint follows a sign convention used further down: negative requests a
                // compact symbol and positive a full one, with the absolute value as the layer
                // count, and 0 means automatic.
                Integer.parseInt(hints[layersKey]!!.toString())
            } else {
                0
            }
        } else {
            layers = 0
            charset = null
        }
        if (format !== BarcodeFormat.AZTEC) {
            throw IllegalArgumentException("Can only encode AZTEC, but got $format")
        }
        // Without a charset hint the text is turned into bytes as ISO-8859-1, and no ECI prefix is
        // written.
        val bytes = contents.toByteArray(charset ?: StandardCharsets.ISO_8859_1)
        val highLevelEncoder = HighLevelEncoder(bytes, charset)
        var initialState = State.INITIAL_STATE
        if (charset != null) {
            // A charset with no ECI mapping is rejected here rather than producing a symbol that a
            // reader would decode with the wrong charset.
            val eci = CharacterSetECI.forCharset(charset)
                ?: throw IllegalArgumentException("No ECI code for character set $charset")
            // Only the first ECI value registered for the charset is written.
            val eciValue = eci.values[0]
            // FLG(n) is sent from punctuation mode
            val punctToken = initialState.shiftAndAppend(4, 0).token
            var token: SimpleToken
            val eciBits: Int
            // A negative ECI value is written as a single 3-bit count of 0 with no digits, so the
            // prefix costs 3 bits.
            if (eciValue < 0) {
                token = SimpleToken(punctToken, 0, 3)
                eciBits = 3
            } else {
                if (eciValue > 999999) {
                    throw IllegalArgumentException("ECI code must be between 0 and 999999")
                }
                // The ECI number is written as decimal digits: first a 3-bit digit count, then 4
                // bits per digit. For ECI 26 that is count 2, then '2' (50) minus 46 = 4 and '6'
                // (54) minus 46 = 8, for 3 + 2*4 = 11 bits.
                val digits = Integer.toString(eciValue).toByteArray(StandardCharsets.ISO_8859_1)
                token = SimpleToken(punctToken, digits.size, 3)
                for (digit in digits) {
                    token = SimpleToken(token, digit - 46, 4)
                }
                eciBits = digits.size * 4 + 3
            }
            // The prefix becomes the starting state: the token chain now begins with the ECI flag,
            // and bitCount already includes its eciBits, so later cost comparisons count the
            // prefix.
            initialState = State(token, initialState.mode, 0, initialState.bitCount + eciBits)
        }
        // The search keeps a list of alternative partial encodings; each character expands every
        // state into candidates, and simplifyStates trims the list before the next character.
        var states: List<State> = Collections.singletonList(initialState)
        val text = highLevelEncoder.text
        var index = 0
        while (index < text.size) {
            val nextIndex = index + 1
            // Past the last byte the lookahead is 0, which matches none of the pair rules below,
            // so a trailing CR or punctuation mark is encoded singly.
            val nextChar = if (nextIndex < text.size) text[nextIndex].toInt() else 0
            // two-character sequences that have a single punctuation code
            val pairCode = when (text[index].toInt()) {
                // In ASCII these pairs are CR LF, ". ", ", " and ": "; each gets one punctuation
                // code in place of two characters, and 0 means no pair.
                13 -> if (nextChar == 10) 2 else 0
                44 -> if (nextChar == 32) 4 else 0
                46 -> if (nextChar == 32) 3 else 0
                58 -> if (nextChar == 32) 5 else 0
                else -> 0
            }
            // Each pair candidate consumes two bytes, which is why index is advanced once here and
            // once more at the loop end.
            if (pairCode > 0) {
                val nextStates = LinkedList<State>()
                for (state in states) {
                    // Every non-binary option first closes any open binary shift at this index, so
                    // the pair is not counted as raw bytes as well.
                    val stateNoBinary = state.endBinaryShift(index)
                    nextStates.add(stateNoBinary.latchAndAppend(4, pairCode))
                    // A state already in mode 4 gets only the latch candidate, since a shift into
                    // the current mode would add nothing.
                    if (state.mode != 4) {
                        nextStates.add(stateNoBinary.shiftAndAppend(4, pairCode))
                    }
                    // Only pair codes 3 and 4 can also be written as two codes in mode 2: for code
                    // 3 that is 13 and then 1, for code 4 it is 12 and then 1.
                    if (pairCode == 3 || pairCode == 4) {
                        nextStates.add(stateNoBinary.latchAndAppend(2, 16 - pairCode).latchAndAppend(2, 1))
                    }
                    // A state already inside a binary shift may keep both bytes as raw bytes,
                    // which can be cheaper than closing the shift.
                    if (state.binaryShiftByteCount > 0) {
                        nextStates.add(state.addBinaryShiftChar(index).addBinaryShiftChar(nextIndex))
                    }
                }
                states = HighLevelEncoder.simplifyStates(nextStates)
                index = nextIndex
            } else {
                val nextStates = LinkedList<State>()
                for (state in states) {
                    // Masking with 0xff turns the signed byte into 0..255 so it can index
                    // CHAR_MAP; a negative byte would otherwise throw.
                    val ch = text[index].toInt() and 0xff
                    val charMap = HighLevelEncoder.CHAR_MAP
                    // A CHAR_MAP entry above 0 is the character's code in that mode; 0 means the
                    // mode cannot encode it.
                    val charInCurrentTable = charMap[state.mode][ch] > 0
                    var stateNoBinary: State? = null
                    for (mode in 0..4) {
                        val charInMode = charMap[mode][ch]
                        if (charInMode > 0) {
                            if (stateNoBinary == null) {
                                stateNoBinary = state.endBinaryShift(index)
                            }
                            // Latches are limited to cut the search: if the current mode can
                            // already encode the character, only staying in that mode or latching
                            // to mode 2 is tried.
                            if (!charInCurrentTable || mode == state.mode || mode == 2) {
                                nextStates.add(stateNoBinary.latchAndAppend(mode, charInMode))
                            }
                            // A one-character shift is tried only when the current mode lacks the
                            // character and SHIFT_TABLE allows a shift from this mode into the
                            // target.
                            if (!charInCurrentTable && HighLevelEncoder.SHIFT_TABLE[state.mode][mode] >= 0) {
                                nextStates.add(stateNoBinary.shiftAndAppend(mode, charInMode))
                            }
                        }
                    }
                    // Binary shift is extended when one is already open, or started when the
                    // current mode has no code for the byte, so every byte has at least one
                    // candidate.
                    if (state.binaryShiftByteCount > 0 || charMap[state.mode][ch] == 0) {
                        nextStates.add(state.addBinaryShiftChar(index))
                    }
                }
                states = HighLevelEncoder.simplifyStates(nextStates)
            }
            index++
        }
        // The final state is chosen by VariantComparator(1); the state list is never empty because
        // the initial state list has one entry and every step adds at least one candidate.
        val minState = Collections.min(states, VariantComparator(1))
        val symbols = ArrayList<Token>()
        // Closing the binary shift at text.size finishes any open raw-byte run. The tokens form a
        // backward-linked chain, so they are collected from last to first here.
        var symbol: Token? = minState.endBinaryShift(text.size).token
        while (symbol != null) {
            symbols.add(symbol)
            symbol = symbol.previous
        }
        val bits = BitArray()
        // The list is walked in reverse so the tokens write their bits in text order.
        for (i in symbols.size - 1 downTo 0) {
            symbols[i].appendTo(bits, text)
        }
        val dataBits = bits.size
        // ECC size is the chosen percentage of the data bits plus a fixed 11; for 100 data bits at
        // 33% that is 33 + 11 = 44, so 144 bits are needed in total.
        val eccBits = dataBits * eccPercent / 100 + 11
        val totalSizeBits = dataBits + eccBits
        val wordSizes = Encoder.WORD_SIZE
        var compact = false
        var layerCount = 0
        var totalBitsInLayer = 0
        var wordSize: Int
        var stuffedBits: BitArray?
        if (layers == 0) {
            // Automatic sizing tries sizes from smallest up: layerIndex 0..3 are compact symbols
            // with 1..4 layers, and 4..32 are full symbols with that many layers, so full symbols
            // with fewer than 4 layers are never chosen here.
            wordSize = 0
            stuffedBits = null
            var layerIndex = 0
            while (true) {
                if (layerIndex > 32) {
                    throw IllegalArgumentException("Data too large for an Aztec code")
                }
                // Worked capacity: compact layerIndex 0 means 1 layer and (16 + 88) * 1 = 104
                // bits; full layerIndex 4 means 4 layers and (64 + 112) * 4 = 704 bits.
                compact = layerIndex <= 3
                layerCount = if (compact) layerIndex + 1 else layerIndex
                totalBitsInLayer = (layerCount * 16 + (if (compact) 88 else 112)) * layerCount
                if (totalSizeBits <= totalBitsInLayer) {
                    // Bit stuffing depends only on the word size, so it is redone only when the
                    // word size changes between candidate layer counts.
                    if (stuffedBits == null || wordSize != wordSizes[layerCount]) {
                        wordSize = wordSizes[layerCount]
                        stuffedBits = Encoder.stuffBits(bits, wordSize)
                    }
                    // Only whole codewords fit, so the capacity is rounded down to a multiple of
                    // the word size.
                    val usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize
                    // Stuffing can add bits, so the fit is checked again with the stuffed size. A
                    // compact symbol also caps the data at 64 words, since its mode message stores
                    // the word count minus one in 6 bits (0..63).
                    if ((!compact || stuffedBits!!.size <= wordSize * 64) && stuffedBits!!.size + eccBits <= usableBitsInLayers) {
                        break
                    }
                }
                layerIndex++
            }
        } else {
            // An explicit layer count is used as given; compact allows at most 4 layers and full
            // at most 32, and out-of-range values throw before any word size is looked up.
            compact = layers < 0
            layerCount = Math.abs(layers)
            if (layerCount > (if (compact) 4 else 32)) {
                throw IllegalArgumentException("Illegal value $layers for layers")
            }
            totalBitsInLayer = (layerCount * 16 + (if (compact) 88 else 112)) * layerCount
            wordSize = wordSizes[layerCount]
            val usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize
            stuffedBits = Encoder.stuffBits(bits, wordSize)
            val stuffedSize = stuffedBits.size
            // Unlike automatic sizing, there is no retry with more layers: data that does not fit
            // the requested size throws.
            if (eccBits + stuffedSize > usableBitsInLayers) {
                throw IllegalArgumentException("Data to large for user specified layer")
            }
            if (compact && stuffedSize > wordSize * 64) {
                throw IllegalArgumentException("Data to large for user specified layer")
            }
        }
        // The stuffed data is padded out with check words to fill the whole layer capacity, so
        // messageBits has totalBitsInLayer bits for the placement loop below.
        val messageBits = Encoder.generateCheckWords(totalBitsInLayer, wordSize, stuffedBits!!)
        // Stuffing yields a whole number of words, so this division is exact; the count goes into
        // the mode message minus one.
        val messageSizeInWords = stuffedBits.size / wordSize
        val modeMessage = BitArray()
        val modeMessageBits: BitArray
        if (compact) {
            // Compact mode message: 2 bits of layer count minus one, 6 bits of word count minus
            // one, extended with check words to 28 bits in 4-bit words.
            modeMessage.appendBits(layerCount - 1, 2)
            modeMessage.appendBits(messageSizeInWords - 1, 6)
            // The full mode message uses 5 + 11 bits for the same two values and is extended to 40
            // bits.
            modeMessageBits = Encoder.generateCheckWords(28, 4, modeMessage)
        } else {
            modeMessage.appendBits(layerCount - 1, 5)
            modeMessage.appendBits(messageSizeInWords - 1, 11)
            modeMessageBits = Encoder.generateCheckWords(40, 4, modeMessage)
        }
        // The symbol size before grid lines; a compact 1-layer symbol is 4 + 11 = 15 modules and a
        // full 4-layer one is 16 + 14 = 30.
        val baseMatrixSize = layerCount * 4 + (if (!compact) 14 else 11)
        val alignmentMap = IntArray(baseMatrixSize)
        val matrixSize: Int
        if (compact) {
            for (i in 0 until baseMatrixSize) {
                alignmentMap[i] = i
            }
            matrixSize = baseMatrixSize
        } else {
            // full symbols get a reference grid line every 15 modules
            val origCenter = baseMatrixSize / 2
            // Full symbols insert a reference grid line every 15 modules from the center, adding
            // two modules per extra line pair. For 4 layers origCenter 15 gives 0 extra lines, so
            // 31; for 32 layers base 142 and origCenter 71 give 4 pairs, so 151.
            matrixSize = (origCenter - 1) / 15 * 2 + (baseMatrixSize + 1)
            val newCenter = matrixSize / 2
            for (i in 0 until origCenter) {
                // Maps each module position without grid lines to its real coordinate, skipping
                // one module for every 15 stepped from the center; i = 15 maps to offset 16.
                val newOffset = i / 15 + i
                alignmentMap[origCenter - i - 1] = newCenter - newOffset - 1
                alignmentMap[origCenter + i] = newOffset + newCenter + 1
            }
        }
        val matrix = BitMatrix(matrixSize, matrixSize)
        var rowOffset = 0
        for (i in 0 until layerCount) {
            // Layer i is a ring two modules wide, and each of its four sides holds rowSize * 2
            // bits. For a compact 1-layer symbol rowSize is 13, so the ring holds 13 * 8 = 104
            // bits, exactly its capacity.
            val rowSize = (layerCount - i) * 4 + (if (compact) 9 else 12)
            for (j in 0 until rowSize) {
                val columnOffset = j * 2
                for (k in 0 until 2) {
                    // Each group of rowSize * 2 bits fills one side of the ring, the four groups
                    // going round the symbol in turn; k selects the inner or outer module of the
                    // two-module band.
                    if (messageBits.get(rowOffset + columnOffset + k)) {
                        val base = i * 2
                        matrix.set(alignmentMap[base + k], alignmentMap[base + j])
                    }
                    if (messageBits.get(rowSize * 2 + rowOffset + columnOffset + k)) {
                        val base = i * 2
                        matrix.set(alignmentMap[base + j], alignmentMap[baseMatrixSize - 1 - base - k])
                    }
                    if (messageBits.get(rowSize * 4 + rowOffset + columnOffset + k)) {
                        val base = baseMatrixSize - 1 - i * 2
                        matrix.set(alignmentMap[base - k], alignmentMap[base - j])
                    }
                    if (messageBits.get(rowSize * 6 + rowOffset + columnOffset + k)) {
                        val base = i * 2
                        matrix.set(alignmentMap[baseMatrixSize - 1 - base - j], alignmentMap[base + k])
                    }
                }
            }
            // Each layer uses rowSize * 8 bits. Over a full 4-layer symbol rowSize runs 28, 24,
            // 20, 16, giving 88 * 8 = 704 bits, the same as totalBitsInLayer, so the layers use
            // every message bit.
            rowOffset += rowSize * 8
        }
        val center = matrixSize / 2
        if (compact) {
            // The compact mode message puts 7 bits on each side of a square 5 modules from the
            // center; bits 14..20 and 21..27 are read backwards so the bits run in one direction
            // around the square.
            for (i in 0 until 7) {
                val offset = center - 3 + i
                if (modeMessageBits.get(i)) {
                    matrix.set(offset, center - 5)
                }
                if (modeMessageBits.get(i + 7)) {
                    matrix.set(center + 5, offset)
                }
                if (modeMessageBits.get(20 - i)) {
                    matrix.set(offset, center + 5)
                }
                if (modeMessageBits.get(27 - i)) {
                    matrix.set(center - 5, offset)
                }
            }
        } else {
            for (i in 0 until 10) {
                // Full symbols spread 10 bits per side 7 modules from the center; i / 5 adds one
                // after the fifth bit to step over the central grid line.
                val offset = i / 5 + (center - 5 + i)
                if (modeMessageBits.get(i)) {
                    matrix.set(offset, center - 7)
                }
                if (modeMessageBits.get(i + 10)) {
                    matrix.set(center + 7, offset)
                }
                if (modeMessageBits.get(29 - i)) {
                    matrix.set(offset, center + 7)
                }
                if (modeMessageBits.get(39 - i)) {
                    matrix.set(center - 7, offset)
                }
            }
        }
        if (compact) {
            // The bull's eye size passed is 5 for compact and 7 for full, the same distances from
            // the center at which the mode message was drawn.
            Encoder.drawBullsEye(matrix, center, 5)
        } else {
            Encoder.drawBullsEye(matrix, center, 7)
            var i = 0
            var j = 0
            // Grid lines are drawn outward from the center: j moves 16 real modules for every 15
            // base modules that i moves, which matches the spacing of alignmentMap. Each line sets
            // every other module, starting at the center's parity.
            while (i < baseMatrixSize / 2 - 1) {
                var k = center and 1
                while (k < matrixSize) {
                    val low = center - j
                    matrix.set(low, k)
                    val high = center + j
                    matrix.set(high, k)
                    matrix.set(k, low)
                    matrix.set(k, high)
                    k += 2
                }
                i += 15
                j += 16
            }
        }
        val inputWidth = matrix.width
        val inputHeight = matrix.height
        // The requested size is raised to at least the matrix size, so a too-small request gives a
        // scale of 1 rather than 0.
        val outputWidth = Math.max(width, inputWidth)
        val outputHeight = Math.max(height, inputHeight)
        // The largest whole-number scale that fits both directions; leftover pixels are split as
        // padding. A 15-module symbol asked for 100x80 gets scale 5, 12 pixels of padding at the
        // left and 2 at the top.
        val multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight)
        val leftPadding = (outputWidth - inputWidth * multiple) / 2
        var outputY = (outputHeight - inputHeight * multiple) / 2
        val output = BitMatrix(outputWidth, outputHeight)
        var inputY = 0
        while (inputY < inputHeight) {
            var outputX = leftPadding
            var inputX = 0
            while (inputX < inputWidth) {
                if (matrix.get(inputX, inputY)) {
                    // Each dark module becomes a multiple-by-multiple square of set pixels.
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

    /**
     * Chooses an object instantiation strategy from the VM name reported by PlatformInfo, so the
     * same call works on several runtimes.
     */
    override fun newInstantiatorOf(type: Class<*>): ObjectInstantiator {
        val jvm: String = PlatformInfo.vmName
        // Any VM whose name lacks both standard JVM prefixes takes this branch; names with one of
        // those prefixes skip it and go to the checks below.
        if (!jvm.startsWith("Java HotSpot") && !jvm.startsWith("OpenJDK")) {
            if (jvm.startsWith("Dalvik")) {
                // On Dalvik, a runtime built on an OpenJDK-based library takes the Unsafe route
                // before the version is read.
                if (PlatformInfo.isAndroidOpenJdk) {
                    return UnsafeInstantiator(type)
                }
                val androidVersion: Int = PlatformInfo.androidVersion
                // Older Dalvik releases are split by API level: up to 10, 11..17, and 18 and above
                // each get their own instantiator.
                if (androidVersion <= 10) {
                    return EarlyDalvikInstantiator(type)
                }
                return if (androidVersion <= 17) {
                    MidDalvikInstantiator(type)
                } else {
                    ModernDalvikInstantiator(type)
                }
            }
            if (jvm.startsWith("BEA")) {
                return ReflectionFactoryInstantiator(type)
            }
            if (jvm.startsWith("GNU libgcj")) {
                return GcjInstantiator(type)
            }
            // VM names matching none of the listed prefixes fall back to the Unsafe-based
            // instantiator.
            return if (jvm.startsWith("PERC")) {
                PercInstantiator(type)
            } else {
                UnsafeInstantiator(type)
            }
        }
        // Only when a gaeVersion is reported do standard JVMs avoid the reflection-factory route
        // below.
        if (PlatformInfo.gaeVersion != null) {
            // Serializable classes are created through deserialization from a mock stream, so no
            // constructor of the class is called directly.
            if (Serializable::class.java.isAssignableFrom(type)) {
                val streamInstantiator = ObjectStreamInstantiator<Any?>()
                if (!Serializable::class.java.isAssignableFrom(type)) {
                    throw ObjectCreationException(NotSerializableException("$type not serializable"))
                } else {
                    try {
                        // An IOException while opening the mock stream is rethrown as an Error
                        // with its message, so callers need not catch a checked exception.
                        streamInstantiator.inputStream = ObjectInputStream(ObjectStreamInstantiator.MockStream(type))
                    } catch (e: IOException) {
                        throw Error("IOException: ${e.message}")
                    }
                    return streamInstantiator
                }
            }
            // Classes that are not serializable need a no-argument declared constructor; if it is
            // missing, getDeclaredConstructor throws and the error is wrapped in
            // ObjectCreationException.
            val constructorInstantiator = ObjectBuilder(0)
            var declaredConstructor: AccessibleObject? = null
            try {
                declaredConstructor = type.getDeclaredConstructor()
                constructorInstantiator.target = declaredConstructor
            } catch (e: Exception) {
                throw ObjectCreationException(e)
            }
            if (declaredConstructor != null) {
                // Marks the constructor accessible so private no-argument constructors can be used
                // as well.
                declaredConstructor.isAccessible = true
            }
            return constructorInstantiator
        }
        // The default for standard JVMs without a gaeVersion.
        return ReflectionFactoryInstantiator(type)
    }

    companion object {
        /**
         * Returns the only element, or throws naming the contents. An empty collection fails in
         * iterator().next() with NoSuchElementException. With seven elements the message lists the
         * first five and then ", ...".
         */
        @JvmStatic
        fun onlyElement(collection: AbstractCollection<*>): Any? {
            val it = collection.iterator()
            val first = it.next()
            if (!it.hasNext()) {
                return first
            }
            val sb = StringBuilder("expected one element but was: <$first")
            for (i in 0..3) {
                if (!it.hasNext()) {
                    break
                }
                sb.append(", ${it.next()}")
            }
            if (it.hasNext()) {
                sb.append(", ...")
            }
            sb.append('>')
            throw IllegalArgumentException(sb.toString())
        }

        // number of element widths combinations smaller than the given one (RSS value)
        @JvmStatic
        fun countPaths(widths: IntArray, maxWidth: Int, noNarrow: Boolean): Int {
            // Counts value combinations below the given widths by walking elements in order. For
            // each element it tries every smaller width k, counts the ways the remaining width can
            // be split among the remaining elements, then subtracts the splits that break the
            // rules. remainingTotal is the width still left for the current element and all later
            // ones.
            var remainingTotal = widths.sum()
            val length = widths.size
            var totalPoints = 0
            var narrowMask = 0
            // The last element is never iterated: once the earlier widths are fixed, its width is
            // forced by the total.
            for (j in 0 until length - 1) {
                // Bit j is set until the first k is counted; an element of width 1 never enters
                // the loop, so its bit stays set. narrowMask is therefore 0 only when no earlier
                // element, and not the current one, is width 1.
                narrowMask = narrowMask or (1 shl j)
                var k = 1
                while (k < widths[j]) {
                    val remaining = remainingTotal - k
                    val elementsLeft = length - j
                    // Splits of remaining width into elementsLeft - 1 positive parts, counted by
                    // stars and bars as C(remaining - 1, elementsLeft - 2).
                    var subValue = binomial(remaining - 1, elementsLeft - 2)
                    // When no narrow (width 1) element has been placed yet and narrow-free
                    // counting is requested, the splits that also have no narrow element are
                    // subtracted.
                    if (noNarrow && narrowMask == 0 && remaining - (elementsLeft - 1) >= elementsLeft - 1) {
                        subValue -= binomial(remaining - elementsLeft, elementsLeft - 2)
                    }
                    // Removes splits where some later element would exceed maxWidth: for each
                    // too-wide width i, the count of splits of the rest is multiplied by the
                    // elementsLeft - 1 positions that element could take.
                    subValue = if (elementsLeft - 1 > 1) {
                        var lessVal = 0
                        for (i in remaining - (elementsLeft - 2) downTo maxWidth + 1) {
                            lessVal += binomial(remaining - i - 1, elementsLeft - 3)
                        }
                        subValue - (elementsLeft - 1) * lessVal
                    } else {
                        // With only one element left, its width is the whole remainder, so exactly
                        // one split is invalid when the remainder exceeds maxWidth.
                        if (remaining > maxWidth) {
                            subValue - 1
                        } else {
                            subValue
                        }
                    }
                    totalPoints += subValue
                    k++
                    narrowMask = narrowMask and (1 shl j).inv()
                }
                // After the loop k equals widths[j], so this subtracts the element's actual width
                // before moving to the next element.
                remainingTotal -= k
            }
            return totalPoints
        }

        /**
         * Picks the infinite duration of the same sign as value; zero counts as positive.
         */
        @JvmStatic
        fun unitForSign(value: Long): Long = if (value < 0L) DurationMath.NEG_INFINITE else DurationMath.INFINITE

        /**
         * Only ContinuationImpl instances can be intercepted; any other continuation is returned
         * unchanged.
         */
        @JvmStatic
        fun intercept(continuation: Continuation<Any?>): Continuation<Any?> {
            return (continuation as? ContinuationImpl)?.intercepted() ?: continuation
        }

        /**
         * Providers of the extended type answer directly; others have their fragment list built
         * and checked, which costs a full collection.
         */
        @JvmStatic
        fun isEmptyPackage(packageFragmentProvider: PackageFragmentProvider, fqName: FqName): Boolean {
            return if (packageFragmentProvider is PackageFragmentProviderExt) {
                packageFragmentProvider.isEmpty(fqName)
            } else {
                getPackageFragments(packageFragmentProvider, fqName).isEmpty()
            }
        }

        /**
         * Unwrapping first means wrapped flexible types are recognized too, not only direct
         * FlexibleType instances.
         */
        @JvmStatic
        fun isFlexibleType(kotlinType: KotlinType): Boolean {
            return kotlinType.unwrap() is FlexibleType
        }

        /**
         * For a flexible type the lower bound is returned; a simple type is its own bound; any
         * other unwrapped kind throws IllegalTypeException.
         */
        @JvmStatic
        fun lowerBound(kotlinType: KotlinType): SimpleType {
            return when (val unwrapped = kotlinType.unwrap()) {
                is FlexibleType -> unwrapped.lowerBound
                is SimpleType -> unwrapped
                else -> throw IllegalTypeException()
            }
        }

        /**
         * Maps a Kotlin type to its JVM type by checking cases in order: suspend function types,
         * built-in and primitive classes, intersections, error types, arrays, ordinary classes,
         * type parameters and type aliases. writeGenericType gets each resolved class type so the
         * caller can record generic signatures. Many cases recurse with a rewritten type.
         */
        @JvmStatic
        fun mapType(
            kotlinType: KotlinType,
            mode: TypeMappingMode,
            writeGenericType: (KotlinType, Any, TypeMappingMode) -> Unit
        ): Any {
            val factory = JvmTypeFactory.INSTANCE
            val configuration = TypeMappingConfiguration.INSTANCE
            // A suspend function type is rewritten as an ordinary function type with a trailing
            // continuation parameter and a nullable Any return, then mapped again; its own
            // nullability is kept.
            if (TypeUtils.isSuspendFunctionType(kotlinType)) {
                // suspend function types are mapped as plain function types taking a continuation
                TypeUtils.isSuspendFunctionType(kotlinType)
                val builtIns = SharedExtensions.builtIns(kotlinType)
                val annotations = kotlinType.annotations
                val receiverType = TypeUtils.receiverTypeFromFunctionType(kotlinType)
                val contextReceiverTypes = TypeUtils.contextReceiverTypes(kotlinType)
                val parameterTypes = TypeUtils.valueParameterTypes(kotlinType).map { it.type }
                val continuationConstructor = SuspendFunctionTypes.FAKE_CONTINUATION_CLASS_DESCRIPTOR.typeConstructor
                TypeUtils.returnTypeFromFunctionType(kotlinType)
                // The last type argument of a function type is its return type, which becomes the
                // continuation's single type argument.
                val returnType = kotlinType.arguments.last().type
                val continuationType = KotlinTypeFactory.simpleType(
                    TypeAttributes.EMPTY,
                    continuationConstructor,
                    listOf(SharedExtensions.asTypeProjection(returnType)),
                    false,
                    null
                )
                val runtimeParameterTypes = parameterTypes + continuationType
                val nullableAnyType = SharedExtensions.builtIns(kotlinType).nullableAnyType
                return mapType(
                    TypeUtils.createFunctionType(
                        builtIns,
                        annotations,
                        receiverType,
                        contextReceiverTypes,
                        runtimeParameterTypes,
                        nullableAnyType,
                        false
                    ).makeNullableAsSpecified(kotlinType.isMarkedNullable), mode, writeGenericType
                )
            }
            val context = TypeSystemContext.Instance
            // For a flexible type the lower bound is used, so a platform type maps the same as its
            // non-null form.
            val simpleType = context.asSimpleType(kotlinType)
                ?: context.asFlexibleType(kotlinType)?.let { context.lowerBound(it) }
                ?: context.asSimpleType(kotlinType)!!
            val constructor: TypeConstructor = context.typeConstructor(simpleType)
            var builtInType: JvmType? = null
            if (context.isClassTypeConstructor(constructor)) {
                if (constructor !is TypeConstructor) {
                    throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}")
                }
                // A primitive built-in class maps to the JVM primitive, which is boxed to its
                // wrapper class when the type is nullable or carries the enhanced-nullability
                // annotation.
                val primitiveType = BuiltInsProvider.primitiveTypeOf(constructor.declarationDescriptor as ClassDescriptor)
                if (primitiveType != null) {
                    val primitive = factory.createPrimitiveType(primitiveType)
                    builtInType = primitive
                    val isNullable = context.isMarkedNullable(kotlinType) ||
                        context.hasAnnotation(kotlinType, AnnotationNames.ENHANCED_NULLABILITY_ANNOTATION)
                    if (isNullable) {
                        val wrapper = primitive.jvmPrimitiveType
                        if (wrapper != null) {
                            builtInType = JvmType.ObjectType(
                                JvmClassName.byFqNameWithoutInnerClasses(wrapper.wrapperFqName).internalName
                            )
                        }
                    }
                } else {
                    if (constructor !is TypeConstructor) {
                        throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}")
                    }
                    // Primitive arrays map straight to a descriptor: "[" plus the element's
                    // one-letter descriptor.
                    val arrayElementType = BuiltInsProvider.primitiveArrayTypeOf(constructor.declarationDescriptor as ClassDescriptor)
                    if (arrayElementType != null) {
                        val jvmPrimitive = JvmPrimitiveType.BY_PRIMITIVE_TYPE[arrayElementType]
                        if (jvmPrimitive == null) {
                            JvmPrimitiveType.reportNullResult(4)
                            throw NullPointerException()
                        }
                        builtInType = JvmTypeFactory.createFromString("[" + jvmPrimitive.desc)
                    } else {
                        if (constructor !is TypeConstructor) {
                            throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}")
                        }
                        val classifier = constructor.declarationDescriptor
                        // Classes under the Kotlin package that have a Java counterpart in
                        // JavaToKotlinMap are mapped to that Java class.
                        if (classifier != null && BuiltInsProvider.isUnderKotlinPackage(classifier)) {
                            if (constructor !is TypeConstructor) {
                                throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}")
                            }
                            val fqName = DescriptorUtils.fqNameUnsafe(constructor.declarationDescriptor as ClassDescriptor)
                            val classId = JavaToKotlinMap.mapKotlinToJava(fqName)
                            if (classId != null) {
                                // For the Java side of a read-only/mutable collection pair, the
                                // mapping is dropped unless the mode asks for Java collections;
                                // builtInType then stays null and the type is mapped as an
                                // ordinary class below.
                                builtInType = if (!mode.kotlinCollectionsToJavaCollections &&
                                    JavaToKotlinMap.mutabilityMappings.any { it.javaClassId == classId }
                                ) {
                                    null
                                } else {
                                    factory.createObjectType(JvmClassName.byClassId(classId).internalName)
                                }
                            }
                        }
                    }
                }
            }
            if (builtInType != null) {
                // needPrimitiveBoxing forces the wrapper class even for a non-null primitive, as
                // generic type arguments require.
                if (mode.needPrimitiveBoxing && builtInType is JvmType.Primitive) {
                    val wrapper = builtInType.jvmPrimitiveType
                    if (wrapper != null) {
                        builtInType = JvmType.ObjectType(
                            JvmClassName.byFqNameWithoutInnerClasses(wrapper.wrapperFqName).internalName
                        )
                    }
                }
                // The callback is called before returning so the caller sees the Kotlin type next
                // to the JVM type it mapped to.
                writeGenericType(kotlinType, builtInType, mode)
                return builtInType
            }
            val typeConstructor = kotlinType.constructor
            // Intersection types map through their alternative type if one exists, else through
            // the common supertype; arguments are replaced with star projections in both cases.
            if (typeConstructor is IntersectionTypeConstructor) {
                val alternativeType = typeConstructor.alternativeType
                if (alternativeType == null) {
                    val commonSupertype = configuration.commonSupertype(typeConstructor.supertypes)
                    return mapType(SharedExtensions.replaceArgumentsWithStarProjections(commonSupertype), mode, writeGenericType)
                }
                return mapType(SharedExtensions.replaceArgumentsWithStarProjections(alternativeType), mode, writeGenericType)
            }
            val descriptor = typeConstructor.declarationDescriptor
                ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")
            // Unresolved classes map to a fixed placeholder object type instead of throwing, so
            // mapping can continue past errors.
            if (ErrorUtils.isError(descriptor)) {
                val jvmType = factory.createObjectType("error/NonExistentClass")
                descriptor as ClassDescriptor
                return jvmType
            }
            val isClass = descriptor is ClassDescriptor
            val forAnnotationParameter = mode.isForAnnotationParameter
            // Arrays must have exactly one type argument. An in-projected element maps to Object,
            // since only Object is certain to accept every value the array may hold.
            if (isClass && BuiltInsProvider.isArray(kotlinType)) {
                if (kotlinType.arguments.size != 1) {
                    throw UnsupportedOperationException("arrays must have one type argument")
                }
                val memberProjection = kotlinType.arguments[0]
                val memberType = memberProjection.type
                val elementType: Any
                if (memberProjection.projectionKind == Variance.IN_VARIANCE) {
                    elementType = factory.createObjectType("java/lang/Object")
                } else {
                    val variance = memberProjection.projectionKind
                    // The element's mode depends on the projection's ordinal: 0 takes the
                    // invariant argument mode, 1 the contravariant one, others the general
                    // argument mode, each falling back to the current mode. Annotation parameters
                    // keep the current mode.
                    val argumentMode: TypeMappingMode = if (!forAnnotationParameter) {
                        when (variance.ordinal) {
                            0 -> mode.genericInvariantArgumentMode ?: mode
                            1 -> mode.genericContravariantArgumentMode ?: mode
                            else -> mode.genericArgumentMode ?: mode
                        }
                    } else {
                        mode
                    }
                    elementType = mapType(memberType, argumentMode, writeGenericType)
                }
                // The array descriptor is "[" plus the element's descriptor, so nested arrays get
                // one "[" per level.
                return JvmTypeFactory.createFromString("[" + JvmTypeFactory.toDescriptor(elementType as JvmType))
            }
            if (isClass) {
                // Unless the mode asks for wrapping, an inline class maps to its expanded
                // underlying type. The recursion copies the mode with its second constructor
                // argument set to true; if no expansion is found, the class is mapped as itself.
                if (InlineClassUtils.isInlineClass(descriptor) && !mode.needInlineClassWrapping) {
                    val expandedType = TypeExpansion.computeExpandedType(kotlinType, HashSet<Any?>()) as KotlinType?
                    if (expandedType != null) {
                        return mapType(
                            expandedType,
                            TypeMappingMode(
                                mode.needPrimitiveBoxing,
                                true,
                                mode.isForAnnotationParameter,
                                mode.skipDeclarationSiteWildcards,
                                mode.skipDeclarationSiteWildcardsIfPossible,
                                mode.genericArgumentMode,
                                mode.kotlinCollectionsToJavaCollections,
                                mode.genericContravariantArgumentMode,
                                mode.genericInvariantArgumentMode
                            ),
                            writeGenericType
                        )
                    }
                }
                // Inside annotation parameters a KClass maps to the JVM Class type.
                if (forAnnotationParameter) {
                    if (BuiltInsProvider.isConstructedFromGivenClass(descriptor as ClassDescriptor, StandardNames.FqNames.K_CLASS)) {
                        val classType = factory.javaLangClassType()
                        writeGenericType(kotlinType, classType, mode)
                        return classType
                    }
                }
                var classDescriptor = descriptor as ClassDescriptor
                classDescriptor.original
                // An enum entry has its own class descriptor but is mapped as its containing enum
                // class.
                if (classDescriptor.kind == ClassKind.ENUM_ENTRY) {
                    classDescriptor = classDescriptor.containingDeclaration as ClassDescriptor
                }
                val enumClassIfEnumEntry = classDescriptor.original
                val jvmType = factory.createObjectType(jvmInternalName(enumClassIfEnumEntry, configuration))
                writeGenericType(kotlinType, jvmType, mode)
                return jvmType
            }
            // A type parameter maps to its representative upper bound, made nullable if the use is
            // marked nullable. The no-op callback means no generic signature is reported for the
            // bound.
            if (descriptor is TypeParameterDescriptor) {
                val upperBound = SharedExtensions.representativeUpperBound(descriptor)
                return mapType(
                    if (kotlinType.isMarkedNullable) NullabilityUtils.makeNullableAsSpecified(upperBound, true) else upperBound,
                    mode
                ) { _, _, _ -> }
            }
            // Type aliases are expanded only when mode.mapTypeAliases is set; anything not matched
            // so far throws.
            if (descriptor !is TypeAliasDescriptor || !mode.mapTypeAliases) {
                throw UnsupportedOperationException("Unknown type $kotlinType")
            }
            return mapType(descriptor.expandedType, mode, writeGenericType)
        }

        /**
         * Gathers fragments for fqName through collectPackageFragments into a new list, which may
         * be empty.
         */
        @JvmStatic
        fun getPackageFragments(packageFragmentProvider: PackageFragmentProvider, fqName: FqName): ArrayList<Any?> {
            val arrayList = ArrayList<Any?>()
            collectPackageFragments(packageFragmentProvider, fqName, arrayList)
            return arrayList
        }

        /**
         * A null Boolean is stored as JSON null, not left out. The builder takes the value first
         * and the key second.
         */
        @JvmStatic
        fun putBoolean(builder: ObjectBuilder, key: String, value: Boolean?) {
            builder.put(
                if (value == null) JsonNull.INSTANCE else JsonLiteral(
                    value,
                    false
                ), key
            )
        }

        /**
         * Converting null is left to Utils.jsonPrimitive.
         */
        @JvmStatic
        fun putString(builder: ObjectBuilder, key: String, value: String?) {
            builder.put(Utils.jsonPrimitive(value), key)
        }

        /**
         * Nulls the half-open range fromIndex until toIndex; indices outside the array throw
         * ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun clearRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        /**
         * Runs override generation for one function name and returns what the
         * CollectingOverrideStrategy adds to the result set. LinkedHashSet keeps insertion order
         * and drops duplicates.
         */
        @JvmStatic
        fun resolveOverrides(
            name: Name?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: ClassDescriptor?,
            errorReporter: ErrorReporter?,
            overridingUtil: OverridingUtil?,
            isStaticContext: Boolean
        ): LinkedHashSet<Any?> {
            // Each null check passes its own index so the message names the parameter and the
            // calling method. Since throwNotNullViolation returns Nothing, the values are non-null
            // afterwards.
            if (name == null) throwNotNullViolation(12)
            if (membersFromSupertypes == null) throwNotNullViolation(13)
            if (classDescriptor == null) throwNotNullViolation(15)
            if (errorReporter == null) throwNotNullViolation(16)
            if (overridingUtil == null) throwNotNullViolation(17)
            // The set is handed to the strategy, which may add to it during
            // generateOverridesInFunctionGroup; this method only reads it back.
            val result = LinkedHashSet<Any?>()
            overridingUtil.generateOverridesInFunctionGroup(
                name,
                membersFromSupertypes,
                membersFromCurrent,
                classDescriptor,
                CollectingOverrideStrategy(errorReporter, result, isStaticContext)
            )
            return result
        }

        /**
         * Entry point for instance members: checks its own arguments with indexes 0..5, then
         * delegates with the static flag false.
         */
        @JvmStatic
        fun resolveOverridesForNonStaticMembers(
            errorReporter: ErrorReporter?,
            membersFromSupertypes: AbstractCollection<*>?,
            membersFromCurrent: Collection<*>?,
            name: Name?,
            classDescriptor: ClassDescriptor?,
            overridingUtil: OverridingUtil?
        ): LinkedHashSet<Any?> {
            if (name == null) throwNotNullViolation(0)
            if (classDescriptor == null) throwNotNullViolation(3)
            if (errorReporter == null) throwNotNullViolation(4)
            if (overridingUtil == null) throwNotNullViolation(5)
            return resolveOverrides(
                name,
                membersFromSupertypes,
                membersFromCurrent,
                classDescriptor,
                errorReporter,
                overridingUtil,
                false
            )
        }

        /**
         * Entry point for static members. Its first collection is membersFromCurrent and its
         * second membersFromSupertypes, the reverse of resolveOverrides' order; both are passed in
         * their correct positions and the static flag is true.
         */
        @JvmStatic
        fun resolveOverridesForStaticMembers(
            errorReporter: ErrorReporter?,
            membersFromCurrent: AbstractCollection<*>?,
            membersFromSupertypes: Collection<*>?,
            name: Name?,
            classDescriptor: ClassDescriptor?,
            overridingUtil: OverridingUtil?
        ): LinkedHashSet<Any?> {
            if (name == null) throwNotNullViolation(6)
            if (membersFromSupertypes == null) throwNotNullViolation(7)
            if (classDescriptor == null) throwNotNullViolation(9)
            if (errorReporter == null) throwNotNullViolation(10)
            if (overridingUtil == null) throwNotNullViolation(11)
            return resolveOverrides(
                name,
                membersFromSupertypes,
                membersFromCurrent,
                classDescriptor,
                errorReporter,
                overridingUtil,
                true
            )
        }

        /**
         * Subtracts two raw values in the given unit; on overflow it recomputes in a coarser unit
         * or returns an infinite duration.
         */
        @JvmStatic
        fun durationMinus(value: Long, other: Long, unit: DurationUnit): Long {
            // Long subtraction wraps silently, so the result is checked for overflow on the next
            // line.
            val result = value - other
            // the subtraction overflowed
            if (((result xor value) and (result xor other).inv()) < 0L) {
                // Overflow happens only when the operands have opposite signs and the result's
                // sign differs from value's: Long.MAX_VALUE - (-1) wraps to Long.MIN_VALUE and is
                // caught here.
                val milliseconds = DurationUnit.MILLISECONDS
                if (unit.compareTo(milliseconds) < 0) {
                    val unitsInMilli = SharedExtensions.convertDurationUnit(1L, milliseconds, unit)
                    // For units finer than milliseconds the difference is split into whole
                    // milliseconds plus the leftover sub-millisecond parts, which are too small to
                    // overflow, and the two durations are added.
                    val millisDifference = value / unitsInMilli - other / unitsInMilli
                    val remainderDifference = value % unitsInMilli - other % unitsInMilli
                    return DurationMath.plus(
                        DurationConversions.toDuration(millisDifference, milliseconds),
                        DurationConversions.toDuration(remainderDifference, unit)
                    )
                }
                // The wrapped result has the wrong sign, so negating its sign's infinity gives the
                // sign of the true difference: MAX - (-1) wraps negative, and this returns
                // positive infinity.
                return DurationMath.negate(unitForSign(result))
            }
            return DurationConversions.toDuration(result, unit)
        }

        /**
         * Chooses a single qualifier from candidates. In the covariant case, own wins unless low
         * is in the set and own is high. Otherwise the merged set must hold exactly one value.
         */
        @JvmStatic
        fun selectCandidate(
            set: Set<Any?>,
            low: Any?,
            high: Any?,
            own: Any?,
            isCovariant: Boolean
        ): Any? {
            if (isCovariant) {
                // low is preferred over high; if the set holds neither, the fallback is null.
                val supertypeQualifier = if (set.contains(low)) low else if (set.contains(high)) high else null
                return if (supertypeQualifier == low && own == high) null else own ?: supertypeQualifier
            }
            // Returns null whenever own and the set disagree: set {A} with own B becomes {A, B},
            // giving null, while own A gives A.
            return (if (own != null) (set + own).toSet() else set).singleOrNull()
        }

        /**
         * Builds a stepped progression over the same bounds; zero or negative steps throw.
         */
        @JvmStatic
        fun step(range: IntRange, step: Int): IntProgression {
            val isPositive = step > 0
            if (!isPositive) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            // The step keeps the direction of the range: a range with a non-positive step gets
            // -step. 1..10 with step 3 yields 1, 4, 7, 10.
            return IntProgression.fromClosedRange(range.first, range.last, if (range.step <= 0) -step else step)
        }

        /**
         * Rethrows errors that signal a broken VM or thread, namely VirtualMachineError,
         * ThreadDeath and LinkageError; any other throwable is ignored, so callers can then handle
         * it.
         */
        @JvmStatic
        fun rethrowFatal(throwable: Throwable) {
            if (throwable is VirtualMachineError) {
                throw throwable
            }
            if (throwable is ThreadDeath) {
                throw throwable
            }
            if (throwable is LinkageError) {
                throw throwable
            }
        }

        /**
         * Reports which required fields were not seen and always throws MissingFieldException.
         */
        @JvmStatic
        fun throwMissingFields(seenMask: Int, goldenMask: Int, descriptor: SchemaDescriptor) {
            val missingFields = ArrayList<String>()
            // Bits set in goldenMask but not in seenMask are the missing fields: seen 0b101 and
            // golden 0b111 leave 0b010, so element 1 is reported.
            var missingBits = seenMask.inv() and goldenMask
            // Only 32 element indices fit in one Int mask; each set bit's position is used as the
            // element index.
            for (index in 0 until 32) {
                if (missingBits and 1 != 0) {
                    missingFields.add(descriptor.elementName(index))
                }
                missingBits = missingBits ushr 1
            }
            val serialName: String = descriptor.serialName()
            // The wording depends on the count: one missing field gets a singular sentence, and
            // several are listed in a plural one.
            throw MissingFieldException(
                missingFields, if (missingFields.size == 1) {
                    "Field '" + missingFields[0] + "' is required for type with serial name '" + serialName + "', but it was missing"
                } else {
                    "Fields " + missingFields + " are required for type with serial name '" + serialName + "', but they were missing"
                }, null
            )
        }

        /**
         * Always throws SerializationException; a null subclass name means no discriminator was
         * present.
         */
        @JvmStatic
        fun throwUnregisteredSubclass(
            subClassName: String?,
            baseClass: KClass<*>,
        ) {
            val scope: String = "in the scope of '" + baseClass.simpleName + "'"
            // The scope text names the base class by its simple name in both messages.
            throw SerializationException(
                if (subClassName == null) "Class discriminator was missing and no default polymorphic serializers were registered " + scope else "Class '" + subClassName + "' is not registered for polymorphic serialization " + scope + ".\nMark the base class as 'sealed' or register the serializer explicitly."
            )
        }

        /**
         * Half-open range from until to: (0, 5) gives 0..4.
         */
        @JvmStatic
        fun rangeUntil(from: Int, to: Int): IntRange {
            val intRange: IntRange
            // to - 1 would wrap for Int.MIN_VALUE, so that case returns the empty range.
            if (to <= Int.MIN_VALUE) {
                intRange = IntRange.EMPTY
            } else {
                intRange = IntRange(from, to - 1)
            }
            return intRange
        }

        /**
         * Mirrors lowerBound: for a flexible type the upper bound is returned, and any other
         * unwrapped kind besides SimpleType throws.
         */
        @JvmStatic
        fun upperBound(kotlinType: KotlinType): SimpleType {
            return when (val unwrapped = kotlinType.unwrap()) {
                is FlexibleType -> unwrapped.upperBound
                is SimpleType -> unwrapped
                else -> throw IllegalTypeException()
            }
        }

        /**
         * Turns an index into a message naming the null parameter and its method. Indexes 0-5
         * belong to resolveOverridesForNonStaticMembers, 6-11 to resolveOverridesForStaticMembers,
         * 12-17 to resolveOverrides and 19-20 to getAnnotationParameterByName; 18 stands for a
         * null return value.
         */
        @JvmStatic
        fun throwNotNullViolation(index: Int): Nothing {
            // Index 18 uses a two-argument return-value message and throws IllegalStateException;
            // every other index has three arguments and throws IllegalArgumentException.
            val format = if (index != 18) "Argument for @NotNull parameter '%s' of %s.%s must not be null" else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (index != 18) 3 else 2)
            // Parameter names repeat every six indexes; indexes not listed, among them 0, 6, 12
            // and 19, fall to "name".
            when (index) {
                1, 7, 13 -> args[0] = "membersFromSupertypes"
                2, 8, 14 -> args[0] = "membersFromCurrent"
                3, 9, 15 -> args[0] = "classDescriptor"
                4, 10, 16 -> args[0] = "errorReporter"
                5, 11, 17 -> args[0] = "overridingUtil"
                18 -> args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
                20 -> args[0] = "annotationClass"
                else -> args[0] = "name"
            }
            if (index != 18) {
                args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
            } else {
                args[1] = "resolveOverrides"
            }
            // Index 18 leaves the third slot unset, which its two-placeholder format never reads.
            when (index) {
                6, 7, 8, 9, 10, 11 -> {
                    args[2] = "resolveOverridesForStaticMembers"
                }
                12, 13, 14, 15, 16, 17 -> {
                    args[2] = "resolveOverrides"
                }
                18 -> {
                }
                19, 20 -> {
                    args[2] = "getAnnotationParameterByName"
                }
                else -> {
                    args[2] = "resolveOverridesForNonStaticMembers"
                }
            }
            val message = String.format(format, *args)
            throw if (index != 18) IllegalArgumentException(message) else IllegalStateException(
                message
            )
        }

        /**
         * Returns a fresh DeferredResult built with true, after attachParent is called with a null
         * parent.
         */
        @JvmStatic
        fun newSettableFuture(): DeferredResult<Any?> {
            val deferred = DeferredResult<Any?>(true)
            deferred.attachParent(null)
            return deferred
        }

        /**
         * The sRGB decoding curve for one channel in 0..1: below 0.04045 it is linear (divide by
         * 12.92), above it a 2.4 power. For 0.5 that is about 0.214.
         */
        @JvmStatic
        fun srgbToLinear(component: Float): Float {
            return if (component <= 0.04045f) component / 12.92f else Math.pow(
                ((component + 0.055f) / 1.055f).toDouble(), 2.4000000953674316
            ).toFloat()
        }

        /**
         * Map serializer whose keys always use the String serializer.
         */
        @JvmStatic
        fun stringMapSerializer(valueSerializer: Serializer<*>): KeyValueSerializer<Any?, Any?> {
            return KeyValueSerializer(StringSerializer.INSTANCE, valueSerializer)
        }

        /**
         * Inverse of srgbToLinear: linear below 0.0031308, otherwise a 1/2.4 power scaled by 1.055
         * minus 0.055. For 0.5 that is about 0.735.
         */
        @JvmStatic
        fun linearToSrgb(component: Float): Float {
            return if (component <= 0.0031308f) component * 12.92f else (Math.pow(
                component.toDouble(),
                0.4166666567325592
            ) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }

        /**
         * Runs action with the cause. If the action throws something other than that cause, the
         * cause is attached as suppressed before rethrowing, so neither error is lost.
         */
        @JvmStatic
        suspend fun <T> invokeSafely(
            collector: FlowCollector<T>,
            action: suspend (FlowCollector<T>, Throwable?) -> Unit,
            cause: Throwable?
        ) {
            try {
                action(collector, cause)
            } catch (e: Throwable) {
                // Adding a throwable as suppressed to itself would throw, so the identity check
                // skips the case where the same exception comes back.
                if (cause != null && cause !== e) {
                    e.addSuppressed(cause)
                }
                throw e
            }
        }

        /**
         * Builds the message for an index already known to be out of range: negative indexes say
         * so; otherwise the index exceeds the size. A negative size is a caller error and throws
         * IllegalArgumentException instead.
         */
        @JvmStatic
        fun outOfBoundsMessage(index: Int, size: Int, desc: String?): String {
            return if (index < 0) Utils.lenientFormat("%s (%s) must not be negative", desc, index) else if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            } else {
                Utils.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
            }
        }

        /**
         * Builds a class-kind descriptor; the lambda fills the builder before the descriptor reads
         * its element names, so the element count is fixed when the lambda returns.
         */
        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String,
            typeParameters: Array<SchemaDescriptor>,
            builderAction: (ClassSchemaBuilder) -> Unit
        ): SchemaDescriptorImpl {
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
            val builder = ClassSchemaBuilder(serialName)
            builderAction(builder)
            // The element count is the number of names the builder holds after the lambda; the
            // type parameters are copied into a list.
            return SchemaDescriptorImpl(
                serialName,
                StructureKinds.ClassStructure.INSTANCE,
                builder.elementNames.size,
                typeParameters.toList(),
                builder
            )
        }

        /**
         * Same as buildSerialDescriptor, but for any kind except the class structure, which must
         * go through buildSerialDescriptor.
         */
        @JvmStatic
        fun buildDescriptor(
            serialName: String,
            kind: SchemaKind,
            typeParameters: Array<SchemaDescriptor>,
            builderAction: (ClassSchemaBuilder) -> Unit
        ): SchemaDescriptorImpl {
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
            require(kind != StructureKinds.ClassStructure.INSTANCE) {
                "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead"
            }
            val builder = ClassSchemaBuilder(serialName)
            builderAction(builder)
            return SchemaDescriptorImpl(serialName, kind, builder.elementNames.size, typeParameters.toList(), builder)
        }

        /**
         * Only characters below '~' are looked up in CHAR_TO_TOKEN; '~' and above give 0 without
         * indexing the table.
         */
        @JvmStatic
        fun lookupByte(c: Char): Byte {
            return if (c < '~') CharMappings.CHAR_TO_TOKEN[c.code] else 0
        }

        /**
         * Valid element indexes run from 0 to size - 1. The message tells a negative index from
         * one that is too large; a negative size throws IllegalArgumentException.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                message = Utils.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = Utils.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        /**
         * Throws NullPointerException with the given message when value is null; otherwise does
         * nothing.
         */
        @JvmStatic
        fun requireNonNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Position indexes may equal size (one past the last element), unlike element indexes; the
         * message comes from outOfBoundsMessage.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(outOfBoundsMessage(index, size, "index"))
            }
        }

        /**
         * Accepts 0 <= start <= end <= size. The message reports the first failing part, start,
         * then end, then their order; start 3 and end 2 with size 5 gives the ordering message.
         */
        @JvmStatic
        fun checkRangeBounds(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                val message: String = if (start < 0 || start > size) {
                    outOfBoundsMessage(start, size, "start index")
                } else if (end < 0 || end > size) {
                    outOfBoundsMessage(end, size, "end index")
                } else {
                    Utils.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        /**
         * Throws IllegalStateException with the message when condition is false.
         */
        @JvmStatic
        fun check(condition: Boolean, message: String?) {
            if (!condition) {
                throw IllegalStateException(message)
            }
        }

        /**
         * Clamps value into the symmetric range of plus or minus 4611686018427387903; values
         * inside it are returned as they are.
         */
        @JvmStatic
        fun clampDuration(value: Long): Long {
            return if (value < -4611686018427387903L) -4611686018427387903L else if (value > 4611686018427387903L) 4611686018427387903L else value
        }

        /**
         * Extended providers add fragments themselves; for any other provider its whole fragment
         * collection is appended, so earlier list contents are kept.
         */
        @JvmStatic
        fun collectPackageFragments(
            packageFragmentProvider: PackageFragmentProvider,
            fqName: FqName,
            list: ArrayList<Any?>,
        ) {
            if (packageFragmentProvider is PackageFragmentProviderExt) packageFragmentProvider.collectPackageFragments(
                fqName,
                list
            ) else list.addAll(packageFragmentProvider.packageFragments(fqName))
        }

        /**
         * Computes C(n, r) using only Int values. Divisions are interleaved with multiplications
         * to keep values small. C(4, 2): 4/1 = 4, then 12/2 = 6, giving 6.
         */
        @JvmStatic
        fun binomial(n: Int, r: Int): Int {
            var minDenom = n - r
            var maxDenom = r
            if (minDenom > maxDenom) {
                minDenom = r
                maxDenom = n - r
            }
            var value = 1
            var divisor = 1
            var factor = n
            // Multiplies n down to the larger denominator part. After m factors the product is
            // divisible by m!, so each interleaved division is exact.
            while (factor > maxDenom) {
                value *= factor
                if (divisor <= minDenom) {
                    value /= divisor
                    divisor++
                }
                factor--
            }
            // Divides out whatever part of the smaller factorial the first loop did not reach.
            while (divisor <= minDenom) {
                value /= divisor
                divisor++
            }
            return value
        }

        /**
         * Orders null before any value; two identical references, including two nulls, compare as
         * 0 without calling compareTo.
         */
        @JvmStatic
        fun compareNullable(comparable: Comparable<Any?>?, comparable2: Comparable<Any?>?): Int {
            if (comparable === comparable2) {
                return 0
            }
            if (comparable == null) {
                return -1
            }
            return if (comparable2 == null) 1 else comparable.compareTo(comparable2)
        }

        /**
         * Builds a slash-separated JVM internal name by walking up containing classes: Inner
         * inside Outer in package a.b gives "a/b/Outer$Inner".
         */
        @JvmStatic
        fun jvmInternalName(klass: ClassDescriptor, typeMappingConfiguration: TypeMappingConfiguration): String {
            typeMappingConfiguration.predefinedFullInternalName(klass)
            val container = klass.containingDeclaration
            var name = klass.name
            // Special or missing names are replaced by a fixed identifier so the internal name is
            // always a valid identifier.
            if (name != null) {
                if (name.isSpecial) {
                    name = SpecialNames.SAFE_IDENTIFIER_FOR_NO_NAME
                }
            } else {
                name = SpecialNames.SAFE_IDENTIFIER_FOR_NO_NAME
            }
            val identifier = name.identifier
            // A class directly in a package gets the package path with dots turned into slashes;
            // in the root package the bare identifier is used.
            if (container is PackageFragmentDescriptor) {
                val fqName = container.fqName
                return if (!fqName.isRoot) fqName.asString().replace('.', '/') + "/" + identifier else identifier
            }
            // Only packages and classes are valid containers; anything else, such as a local
            // scope, throws.
            val containerClass = container as? ClassDescriptor
                ?: throw IllegalArgumentException("Unexpected container: $container for $klass")
            typeMappingConfiguration.predefinedInternalName(containerClass)
            // Each nesting level adds "$" plus the nested class's identifier to the outer class's
            // internal name.
            return jvmInternalName(containerClass, typeMappingConfiguration) + "$" + identifier
        }

        /**
         * Creates an unstarted coroutine for block with the given receiver, resuming completion
         * when done.
         */
        @JvmStatic
        fun createCoroutine(
            block: (Any?, Continuation<Any?>) -> Any?,
            receiver: Any?,
            completion: Continuation<Any?>,
        ): Continuation<Any?> {
            // Blocks that are BaseContinuationImpl build their own continuation through create;
            // other lambdas are wrapped.
            return if (block is BaseContinuationImpl) {
                block.create(receiver, completion)
            } else {
                val context = completion.context
                // The context is compared by identity with EmptyCoroutineContext to pick the
                // lighter wrapper, which does not hold a context.
                if (context === EmptyCoroutineContext) {
                    EmptyContextCoroutine(block, receiver, completion)
                } else {
                    ContextCoroutine(completion, context, block, receiver)
                }
            }
        }

        /**
         * Escapes regex metacharacters with a backslash; null and empty strings are returned
         * unchanged. "a.b" becomes "a\.b".
         */
        @JvmStatic
        fun escapeRegex(text: String?): String? {
            var result = text
            if (!TextUtils.isEmpty(result)) {
                // The backslash must come first: escaping it later would double the backslashes
                // already added for the other characters.
                for (special in arrayOf("\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|")) {
                    if (result!!.contains(special)) {
                        result = result.replace(special, "\\" + special)
                    }
                }
            }
            return result
        }

        /**
         * Blends two ARGB colours: alpha is blended as stored, and RGB is blended in linear light
         * and converted back to sRGB. Equal colours are returned at once.
         */
        @JvmStatic
        fun interpolateColor(fraction: Float, startColor: Int, endColor: Int): Int {
            if (startColor == endColor) {
                return startColor
            }
            val startA = (startColor shr 24 and 255) / 255.0f
            val startR: Float = srgbToLinear(((startColor shr 16) and 255) / 255.0f)
            val startG: Float = srgbToLinear((startColor shr 8 and 255) / 255.0f)
            val startB: Float = srgbToLinear((startColor and 255) / 255.0f)
            val endR: Float = srgbToLinear((endColor shr 16 and 255) / 255.0f)
            val endG: Float = srgbToLinear((endColor shr 8 and 255) / 255.0f)
            val endB: Float = srgbToLinear((endColor and 255) / 255.0f)
            // Alpha is interpolated directly; fraction 0 gives the start colour and 1 the end, and
            // values outside 0..1 are not clamped.
            val alpha = ((endColor shr 24 and 255) / 255.0f - startA) * fraction + startA
            val red = (endR - startR) * fraction + startR
            val green = (endG - startG) * fraction + startG
            val blue = (endB - startB) * fraction + startB
            // Halfway between opaque black and white gives channel 188 rather than 128, because
            // linear 0.5 encodes to about 0.735 in sRGB.
            return (Math.round(alpha * 255.0f) shl 24) or (Math.round(linearToSrgb(red) * 255.0f) shl 16) or (Math.round(linearToSrgb(green) * 255.0f) shl 8) or Math.round(
                linearToSrgb(blue) * 255.0f
            )
        }

        /**
         * Finds the named value parameter of an annotation class's constructor. If the class does
         * not have exactly one constructor, null is returned.
         */
        @JvmStatic
        fun getAnnotationParameterByName(name: Name?, annotationClass: ClassDescriptor?): ValueParameterDescriptor? {
            if (name == null) throwNotNullViolation(19)
            if (annotationClass == null) throwNotNullViolation(20)
            val constructors = annotationClass.constructors
            // With zero or several constructors there is no single parameter list to search, so
            // the lookup gives up.
            if (constructors.size != 1) {
                return null
            }
            for (parameter in constructors.iterator().next().valueParameters) {
                if (parameter.name.equals(name)) {
                    return parameter
                }
            }
            return null
        }

        /**
         * Returns serializer as it is if its descriptor is already nullable, so nullable
         * serializers are never wrapped twice; otherwise it is wrapped in a NullableSerializer.
         */
        @JvmStatic
        fun asNullableSafe(serializer: Serializer<*>): Serializer<*> {
            return if (serializer.descriptor.isNullable()) serializer else NullableSerializer(serializer)
        }
    }
}

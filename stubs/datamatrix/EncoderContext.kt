// Stand-in for ZXing's package-private DataMatrix EncoderContext (com.google.zxing:core keeps it
// out of its public API): the message, the read position, the codewords written so far and the
// smallest symbol (ZXing's public SymbolInfo) that holds them.
package datamatrix

import com.google.zxing.Dimension
import com.google.zxing.datamatrix.encoder.SymbolInfo
import com.google.zxing.datamatrix.encoder.SymbolShapeHint

class EncoderContext(val message: String) {
    @JvmField var pos = 0
    @JvmField var skipAtEnd = 0
    @JvmField var newEncoding = -1
    @JvmField var shape = SymbolShapeHint.FORCE_NONE
    @JvmField var minSize: Dimension? = null
    @JvmField var maxSize: Dimension? = null
    val codewords = StringBuilder(message.length)
    private var info: SymbolInfo? = null

    val symbolInfo: SymbolInfo get() = info!!

    val currentChar: Char get() = message[pos]

    fun hasMoreCharacters(): Boolean = pos < message.length - skipAtEnd

    fun writeCodeword(codeword: Char) {
        codewords.append(codeword)
    }

    fun signalEncoderChange(encoding: Int) {
        newEncoding = encoding
    }

    fun updateSymbolInfo(len: Int) {
        if (info == null || len > info!!.dataCapacity) info = SymbolInfo.lookup(len, shape, minSize, maxSize, true)
    }

    fun resetSymbolInfo() {
        info = null
    }
}

// Stand-in for ZXing's package-private DataMatrix encoder interface (com.google.zxing:core keeps
// it out of its public API): one encodation mode that writes codewords into the context.
package datamatrix

interface Encoder {
    fun encode(context: EncoderContext)
}

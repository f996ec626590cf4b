// Stand-in for ZXing's package-private PDF417 Codeword (com.google.zxing:core keeps it out of its
// public API): a decoded codeword value and the row it was read in.
package scan

open class CodeEntry(@JvmField val row: Int, @JvmField val value: Int)

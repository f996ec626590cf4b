// Stand-in for ZXing's package-private PDF417 BoundingBox (com.google.zxing:core keeps it out of
// its public API): only the rows a codeword column spans.
package scan

open class Bounds(@JvmField val minY: Int, @JvmField val maxY: Int) {
    constructor(other: Bounds) : this(other.minY, other.maxY)
}

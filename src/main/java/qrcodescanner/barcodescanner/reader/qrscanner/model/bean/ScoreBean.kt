package qrcodescanner.barcodescanner.reader.qrscanner.model.bean

/**
 * Tracks a good-click flag, a show count, and a show time that defaults to creation time.
 */
class ScoreBean {
    var goodClick: Boolean = false
    var showTime = System.currentTimeMillis()
    var showCount = 0
}

/*
 * Serializable record of one created or scanned code, usable as a multi-item adapter entry whose
 * itemType picks the row layout. It holds the display titles and content, the icon, the barcode
 * format, timestamps, a selection flag and creation-form data kept as strings. Equality treats two
 * records of the same history type as one entry when they share an id or content.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.zxing.BarcodeFormat

class ResultBean(override val itemType: Int) : MultiItemEntity, java.io.Serializable {
    var id: String =  ""
    var resultTitle: String =  ""
    var resultHistoryTitle: String =  ""
    var historyContent: String? =  ""
    var historyIconName: String =  ""
    var historyIcon: Int = 0
    /**
     * Either HISTORY_TYPE_CREATE (0) or HISTORY_TYPE_SCAN (1); defaults to created.
     */
    var historyType: Int =  HISTORY_TYPE_CREATE
    var barcodeFormat:BarcodeFormat?=null
    /**
     * Defaults to the moment the object is built, in milliseconds.
     */
    var historyTime: Long = System.currentTimeMillis()
    var collectionTime = 0L
    var select = false
    var mCreateTag: String = ""
    var mCreateTitleString: String = ""
    var mCreateDataListString: String = ""
    var createTab = 0
    var myCard = false

    companion object {
        val HISTORY_TYPE_CREATE = 0
        val HISTORY_TYPE_SCAN = 1
    }

    /**
     * Equal when historyType matches and either id or historyContent matches; otherwise falls back
     * to reference identity. Example: two scans (type 1) with ids "a" and "b" but the same content
     * "abc" compare equal.
     */
    override fun equals(other: Any?): Boolean {
        val historyBean = other as ResultBean
        if (((historyBean.id == this.id) ||
                        (historyBean.historyContent == this.historyContent)
                        ) && historyBean.historyType == this.historyType
        ) {
            return true;
        } else {
            return super.equals(other);
        }
    }

    override fun toString(): String {
        return "HistoryBean(itemType=$itemType" +
                "$id', " +
                "historyTitle='$resultTitle', " +
                "historyContent='$historyContent', " +
                "historyIcon=$historyIconName, " +
                "historyType=$historyType, " +
                "historyTime=$historyTime, " +
                "collectionTime=$collectionTime, " +
                "select=$select)"
    }
}

/*
 * Mutable holder for a type string and a selection flag, unselected by default.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.model.bean

class CreateWiFiBean {
    var type: String = ""
    var select: Boolean = false
}

/*
 * Mutable holder that pairs a name with its content; both are empty by default.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.model.bean

class CreateResultData {
    var name: String = ""
    var content: String = ""
}

/*
 * Filter option with a display name, an analytics name and a selected flag; the one-argument
 * constructor sets only the name.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.model.bean

class FilterBean {
    var name: String = ""
    var analyticsName: String = ""
    var selected: Boolean = false

    constructor()
    constructor(inputName: String) {
        name = inputName
    }
}

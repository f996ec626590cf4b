package qrcodescanner.barcodescanner.reader.qrscanner.model.bean

/**
 * Holds a dialing code with short and full country names; the three-argument constructor stores
 * its first argument in isdCode, and the no-argument one leaves all three empty.
 */
class ISDCodeBean {
    var isdCode:String=""
    var countryShort:String=""
    var countryFull:String=""
    constructor()
    constructor(countryCode: String, countryShort: String, countryFull: String) {
        isdCode = countryCode
        this.countryShort = countryShort
        this.countryFull = countryFull
    }
}

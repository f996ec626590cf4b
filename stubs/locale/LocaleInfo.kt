// Stand-in for the locale-info interface that SystemLocaleInfo implements (its library is not
// known nor served): the device's language and time zone.
package locale

interface LocaleInfo {
    val language: String
    val timeZoneId: String
}

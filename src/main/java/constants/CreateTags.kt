package constants

/**
 * The kinds of code the app creates and scans, each under one label. The label is both the key the
 * created-code screen switches on ("createTag") and the title stored in the history, where the
 * history filter matches it against the English names of its chips, so TAG_X, X and xTag of one
 * kind are the same text.
 */
object CreateTags {
    const val TEXT = "Text"
    const val WIFI = "WiFi"
    const val BARCODE = "Barcode"
    const val WEBSITE = "Website"
    const val PHONE = "Phone"
    const val CONTACT = "Contact"
    const val EMAIL = "Email"
    const val MESSAGE = "Message"
    const val EVENT = "Event"
    const val GEOGRAPHY = "Address"

    const val TAG_TEXT = TEXT
    const val TAG_WIFI = WIFI
    const val TAG_BARCODE = BARCODE
    const val TAG_WEBSITE = WEBSITE
    const val TAG_PHONE = PHONE
    const val TAG_CONTACT = CONTACT
    const val TAG_EMAIL = EMAIL
    const val TAG_MESSAGE = MESSAGE
    const val TAG_CALENDAR = EVENT
    const val TAG_GEOGRAPHY = GEOGRAPHY

    const val textTag = TEXT
    const val wifiTag = WIFI
    const val barcodeTag = BARCODE
    const val websiteTag = WEBSITE
    const val phoneTag = PHONE
    const val contactTag = CONTACT
    const val emailTag = EMAIL
    const val messageTag = MESSAGE
    const val calendarTag = EVENT
    const val geographyTag = GEOGRAPHY
    const val bookTag = "Book"
    const val productTag = "Product"
}

package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create

import country.CountryHelper
import qrcodescanner.barcodescanner.reader.qrscanner.utils.DatabaseHelper

/**
 * Base of the editors that take a phone number: isdCode is the dial code of the device's country
 * ("+1", "+44"...), from the IsdCode table of Datas.db, or "" when the country is not listed.
 */
abstract class BaseCreatePhoneActivity : BaseCreateActivity() {
    val isdCode: String by lazy {
        val iso = CountryHelper.getInstance(this).getCurrentCountryIso()
        DatabaseHelper.getInstance(this).readableDatabase
            .rawQuery("select isd_code from IsdCode where country_short = ?", arrayOf(iso)).use { cursor ->
                if (cursor.moveToFirst()) "+" + cursor.getString(0) else ""
            }
    }
}

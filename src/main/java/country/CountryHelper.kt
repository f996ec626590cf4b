package country

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/** The device's country: the SIM's, else the network's, else the locale's, as an upper-case ISO code. */
class CountryHelper private constructor(private val context: Context) {

    fun getCurrentCountryIso(): String {
        val telephony = context.getSystemService(TelephonyManager::class.java)
        val iso = listOf(telephony?.simCountryIso, telephony?.networkCountryIso, Locale.getDefault().country)
            .firstOrNull { !it.isNullOrEmpty() } ?: ""
        return iso.uppercase(Locale.ROOT)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = CountryHelper(context.applicationContext)
    }
}

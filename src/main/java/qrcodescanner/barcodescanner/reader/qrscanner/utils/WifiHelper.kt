/*
 * Holds the system WifiManager, obtained from the application context. instance lazily creates one
 * shared WifiHelper under synchronized initialization.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import app.startup.AdFlags

@SuppressLint("MissingPermission")
class WifiHelper {
    val wifiManager: WifiManager = AdFlags.appContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    companion object {
        val instance: Lazy<WifiHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WifiHelper() }
    }
}

/*
 * ConnectivityManager network callback whose available and unavailable handlers both do nothing.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.utils

import android.net.ConnectivityManager
import android.net.Network

class WifiNetworkCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
    }

    override fun onUnavailable() {}
}

/*
 * Looks up the address for a coordinate pair with the platform Geocoder and hands the result to
 * LocationLabelTask on the UI thread.
 */
package ads

import android.location.Geocoder
import qrcodescanner.barcodescanner.reader.qrscanner.utils.AppUtils
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateGeographyActivity
import java.util.Locale

class ReverseGeocodeTask(
    val activity: CreateGeographyActivity,
    val latitude: Double,
    val longitude: Double
) : Runnable {

    override fun run() {
        try {
            // Asks for at most one address; getFromLocation blocks, so this Runnable is meant to
            // run off the main thread.
            val addresses = Geocoder(activity, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
            AppUtils.runOnUiThread(LocationLabelTask(addresses, activity, latitude, longitude))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

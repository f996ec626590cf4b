package ads

import android.location.Address
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.utils.IntentUtils
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateGeographyActivity

class LocationLabelTask(
    val addresses: List<Address>?,
    val activity: CreateGeographyActivity,
    val latitude: Double,
    val longitude: Double
) : Runnable {

    override fun run() {
        val addresses = this.addresses
        if (addresses != null && addresses.size > 0) {
            val location = listOfNotNull(addresses[0].countryName, addresses[0].locality, addresses[0].featureName).joinToString("")
            this.activity.binding.tvCreateCurrentLocation.text =
                if (location.isEmpty()) this.activity.getString(R.string.unknown) else location
        } else {
            this.activity.binding.tvCreateCurrentLocation.text = this.activity.getString(R.string.unknown)
        }
        this.activity.binding.tvCreateLanLon.text = IntentUtils.formatCoordinates(
            this.latitude, this.longitude
        )
    }
}

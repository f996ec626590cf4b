/*
 * Shows a geo code as two lines, a place label and the coordinates, and turns the same coordinates
 * into map, route and share actions. The binding is inflated on its first read in onCreate, which
 * also hands the native ad views to bindNativeAd. loadData calls the base first, so resultString
 * and resultBean are set, and then derives both lines from the scanned text through the
 * coordinates getter. The click handler lets the base act on the shared ids before it handles its
 * own.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import analytics.Analytics
import app.dialog.LocationDetailDialog
import ui.resultlisteners.AddressLayoutListener
import viewbinding.ViewBindingProperty
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityResultAddressBinding
import qrcodescanner.barcodescanner.reader.qrscanner.utils.IntentUtils

/**
 * Result screen for a scanned "geo:latitude,longitude" code: shows the point, opens it on a map or
 * as a route destination, and shares it.
 */
class ResultAddressActivity : BaseResultActivity() {

    val binding: ActivityResultAddressBinding by ViewBindingProperty(ActivityResultAddressBinding::class.java)
    private var locationDialog: LocationDetailDialog? = null

    /** "geo:48.85,2.35?q=Paris" gives "48.85,2.35". */
    private val coordinates: String
        get() = resultString.substring(resultString.indexOf(":") + 1).substringBefore("?")

    /**
     * The same favourite image serves as both the collection view and the collection icon.
     */
    override fun getCollectionView(): ImageView = binding.clAddressTitle.ivResultCollection
    override fun getCollectionIcon(): ImageView = binding.clAddressTitle.ivResultCollection
    override fun getAdsContainer(): RelativeLayout = binding.rlAddressInnerAds.rlScanResultAds
    override fun getAdsImage(): ImageView = binding.rlAddressInnerAds.ivRectangleAds
    /**
     * The shared text has two lines: the place label, then the coordinates line as shown on
     * screen.
     */
    override fun getShareText(): String =
        binding.tvAddressResultLocation.text.toString() + "\n" + binding.tvAddressResultLongitudeAndLatitude.text

    override fun setTitleText(newName: String) {
        binding.clAddressTitle.tvTextResultTitle.text = newName
    }

    override fun initListeners() {
        binding.clAddressTitle.ivTextResultBack.setOnClickListener(this)
        binding.clAddressTitle.tvTextResultTitle.setOnClickListener(this)
        binding.clAddressTitle.ivResultCollection.setOnClickListener(this)
        binding.clAddressTitle.ivResultDelete.setOnClickListener(this)
        binding.llViewCodeAndCopy.llTextResultCopy.setOnClickListener(this)
        binding.llViewCodeAndCopy.llTextResultViewCode.setOnClickListener(this)
        binding.llAddressShowOnMap.setOnClickListener(this)
        binding.llAddressMakeRoute.setOnClickListener(this)
        binding.llAddressShare.setOnClickListener(this)
    }

    override fun loadData() {
        super.loadData()
        binding.clAddressTitle.tvTextResultTitle.text =
            if (resultBean.resultTitle.isNullOrEmpty()) getString(R.string.address) else resultBean.resultTitle
        // With no "?q=" part the label is empty and the coordinates are shown instead;
        // "geo:48.85,2.35?q=Paris%20Nord" gives the label "Paris Nord" after Uri.decode.
        val label = resultString.substringAfter("?q=", "")
        binding.tvAddressResultLocation.text = if (label.isEmpty()) coordinates else Uri.decode(label)
        // A missing second part throws IndexOutOfBoundsException and a part that is not a number
        // throws NumberFormatException; the catch below takes both.
        val parts = coordinates.split(",")
        binding.tvAddressResultLongitudeAndLatitude.text = try {
            IntentUtils.formatCoordinates(parts[0].trim().toDouble(), parts[1].trim().toDouble())
        } catch (e: Exception) {
            // Not two numbers in range: the text is shown as scanned.
            coordinates
        }
        binding.tvAddressResultLocation.viewTreeObserver.addOnPreDrawListener(AddressLayoutListener(this, 0))
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // The dialog is built once and reused; each time it opens, it gets the current label
            // text.
            R.id.cl_result_address_address -> {
                if (locationDialog == null) locationDialog = LocationDetailDialog(this)
                locationDialog?.setContent(getString(R.string.address), binding.tvAddressResultLocation.text.toString())
                locationDialog?.showDialog()
            }
            R.id.ll_address_show_on_map -> {
                Analytics.logEvent("address,show_on_map")
                // The coordinates go in as both the point and the query, e.g.
                // "geo:48.85,2.35?q=48.85,2.35", for whatever map app handles ACTION_VIEW.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$coordinates?q=$coordinates")))
            }
            R.id.ll_address_make_route -> {
                Analytics.logEvent("address,make_route")
                // A web directions link with the coordinates as the destination.
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$coordinates"))
                )
            }
            R.id.ll_address_share -> {
                Analytics.logEvent("address,share")
                IntentUtils.shareText(this, getShareText())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first read of binding inflates the layout.
        setContentView(binding.root)
        binding.rlAddressInnerAds.adsTextResult.run {
            bindNativeAd(tvTitleAd, tvDescribeAd, ivImageAd, ratingBarAd, ratingNumAd, btnAd, unifiedNativeAdViewAd)
        }
    }

    override fun initView() {
        // Paints this screen's native ad area white.
        binding.rlAddressInnerAds.adsTextResult.unifiedNativeAdViewAd.setBackgroundColor(resources.getColor(R.color.white))
    }
}

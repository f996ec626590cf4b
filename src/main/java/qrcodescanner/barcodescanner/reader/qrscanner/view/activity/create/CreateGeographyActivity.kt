/*
 * Lets the user pick a point on a Google map and turn it into a "geo:lat,lon" code, either as a
 * new record or by editing a saved one. The map view is started in onCreate and configured in
 * onMapReady, while loadData positions it from the last known location or, when location
 * permission is missing, from a per-country default kept in pendingLatLng until the map is ready.
 * Each time the camera stops, the converted centre is written to latitude and longitude, and a
 * reverse geocode task runs on a background thread if the network is up. saveContent packs the
 * content and the two display rows for CreateResultActivity, and setCreateResults parses a saved
 * "geo:" string back onto the map.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create

import android.Manifest
import android.content.Intent
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import ads.ReverseGeocodeTask
import app.dialog.CenterDialog
import constants.CreateTags
import analytics.Analytics
import json.GsonHelper
import country.CountryHelper
import codec2.ByteTextDecoder
import viewbinding.ViewBindingProperty
import java.util.ArrayList
import app.dialog.NoPermissionDialog
import permission.PermissionCallback
import permission.PermissionHelper
import org.greenrobot.eventbus.EventBus
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityCreateGeographyBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventFinishCreateResult
import java.util.UUID
import qrcodescanner.barcodescanner.reader.qrscanner.utils.DatabaseHelper
import qrcodescanner.barcodescanner.reader.qrscanner.utils.LocationHelper
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils

class CreateGeographyActivity : BaseCreateActivity(), OnMapReadyCallback, View.OnClickListener, NoPermissionDialog.PermissionListener {
    /**
     * Stays null until onMapReady, so every camera call goes through map?. and does nothing before
     * the map exists.
     */
    var map: GoogleMap? = null
    var currentLocation: Location? = null
    /**
     * Created lazily on the first permanent denial and reused for later ones.
     */
    var dialog: NoPermissionDialog? = null
    val binding: ActivityCreateGeographyBinding by ViewBindingProperty(ActivityCreateGeographyBinding::class.java)
    /**
     * Filled only by setCreateResults from the saved "geo:" text; used to animate the camera to
     * the stored point.
     */
    var savedLatitude = 0.0
    var savedLongitude = 0.0
    /**
     * Country default chosen while location permission is not granted; onMapReady animates to it
     * at zoom 3 because loadData can run before the map is ready.
     */
    var pendingLatLng: LatLng? = null

    /**
     * The point that getContent2 writes into the code. It starts at 0.0 and changes on camera
     * idle, on the relocate button and after a location read, each time keeping the old value when
     * the location is null.
     */
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0

    /**
     * Moves the camera without animation at zoom 15 to the first two values returned by
     * ByteTextDecoder.shiftCoordinates. If fewer than two values come back, the camera stays where
     * it is.
     */
    private fun moveMapTo(lat: Double, lon: Double) {
        val lon = ByteTextDecoder.shiftCoordinates(lat, lon)
        if (lon.size > 1) {
            val lonLatLng = LatLng(lon[0], lon[1])
            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(lonLatLng, 15f))
        }
    }

    /**
     * Closes the permission dialog, opens the permission screen for fine location and shows a
     * toast asking for location permission.
     */
    override fun onAllow() {
        dialog?.dismissDialog()
        PermissionHelper.startPermissionActivity(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        ToastUtils.showToastRes(R.string.location_permission)
    }

    override fun initListeners() {
        binding.ivCreateLocation.setOnClickListener(this)
        binding.llGeographyCreateTopTitle.ivCreateBack.setOnClickListener(this)
        binding.tvCreateLocationCreate.setOnClickListener(this)
    }

    /**
     * Not run for records opened from the result list, since setCreateResults places those on the
     * map from their saved content.
     */
    override fun loadData() {
        if (isFromResultList) {
            return
        }

        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        val cm: ConnectivityManager? = getSystemService("connectivity") as ConnectivityManager?
        val networkInfo: NetworkInfo? = cm?.activeNetworkInfo

        // With no active or available network, the create button is disabled and both text rows
        // show "unknown", so nothing can be saved.
        if (networkInfo == null || !networkInfo.isAvailable) {
            binding.tvCreateLocationCreate.isEnabled = false
            binding.tvCreateLocationCreate.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
            binding.tvCreateLanLon.text = getString(R.string.unknown)
            binding.tvCreateCurrentLocation.text = getString(R.string.unknown)
            return
        }

        binding.tvCreateLocationCreate.isEnabled = true
        binding.tvCreateLocationCreate.setBackgroundResource(R.drawable.ripple_button_allow)


            // Requests fine and coarse location together, but only a missing fine-location grant
            // takes this branch.
            if (!PermissionHelper.isGranted(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                val permissionHelper = PermissionHelper(this)
                permissionHelper.permission(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                permissionHelper.request(object : PermissionCallback {
                    // The last known location may still be null right after the grant. In that
                    // case the map is not moved and latitude and longitude keep their values.
                    override fun onGranted(isAllPermissionGranted: Boolean) {
                        currentLocation = LocationHelper.getInstance(this@CreateGeographyActivity).lastLocation
                        currentLocation?.let { moveMapTo(it.latitude, it.longitude) }
                        latitude = currentLocation?.latitude ?: latitude
                        longitude = currentLocation?.longitude ?: longitude
                    }

                    override fun onDenied(deniedPermissions: ArrayList<String>, isPermanentDenial: Boolean) {
                        // Non-permanent denials are ignored. Only a permanent denial shows the
                        // dialog, whose onAllow opens the permission screen.
                        if (isPermanentDenial) {
                            val permissionText = getString(R.string.location1)
                            if (dialog == null) {
                                dialog = NoPermissionDialog(this@CreateGeographyActivity)
                            }
                            (dialog?.dialog as CenterDialog?)?.canceledOnTouchOutside = true
                            dialog?.listener = this@CreateGeographyActivity
                            dialog?.setPermissionText(permissionText)
                            dialog?.showDialog()
                        }
                    }
                })
                // 按当前国家代码取地图的默认位置
                val iso = CountryHelper.getInstance(this).getCurrentCountryIso()
                // The first row returned for the country becomes the default view. It is only
                // stored here; onMapReady performs the move.
                val latLng = DatabaseHelper.getInstance(this).queryLatLngs(iso)
                pendingLatLng=latLng.get(0)

            }
        else {
                // Permission already granted: the last known location is read at once, and when it
                // is null the map stays put and latitude and longitude keep their values.
                currentLocation = LocationHelper.getInstance(this@CreateGeographyActivity).lastLocation

                if (currentLocation!=null){
                    currentLocation?.let { moveMapTo(it.latitude, it.longitude) }
                }
                latitude = currentLocation?.latitude ?: latitude
                longitude = currentLocation?.longitude ?: longitude
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 4115 is the request code used by saveContent when it starts CreateResultActivity. With
        // result 8211, preview mode is set, so the next save updates the existing record instead
        // of creating a new one.
        if (requestCode == 4115 && resultCode == 8211) {
            isPreviewMode = true
        }
        // Re-runs loadData after request 1025 only if fine location is now granted, so the map is
        // positioned on return from the permission screen.
        if (requestCode == 1025 && PermissionHelper.isGranted(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            loadData()
        }
    }

    override fun onClick(v: View?) {
        // The base handler runs first for every click; this method handles only the relocate and
        // create buttons.
        super.onClick(v)
        when (v?.id) {
            R.id.iv_create_location -> {
                // Relocate button: re-reads the last known location, recentres the map and updates
                // the point to save, keeping the old point when the location is null.
                currentLocation = LocationHelper.getInstance(this@CreateGeographyActivity).lastLocation
                currentLocation?.let { moveMapTo(it.latitude, it.longitude) }
                latitude = currentLocation?.latitude ?: latitude
                longitude = currentLocation?.longitude ?: longitude
            }

            R.id.tv_create_location_create -> {
                saveContent()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The Maps SDK MapView must receive onCreate before getMapAsync. The remaining lifecycle
        // calls are forwarded in the overrides below.
        binding.mapGoogle.onCreate(savedInstanceState)
        binding.mapGoogle.getMapAsync(this)

        val tvTitleAd: TextView = binding.rlCreateGeographyAds.tvTitleAd
        val tvDescribeAd: TextView = binding.rlCreateGeographyAds.tvDescribeAd

        val ivImageAd: ImageView = binding.rlCreateGeographyAds.ivImageAd
        val ratingBarAd: RatingBar = binding.rlCreateGeographyAds.ratingBarAd
        val tvRatingNumsAd: TextView = binding.rlCreateGeographyAds.ratingNumAd
        val tvBtnActionAd: Button = binding.rlCreateGeographyAds.btnAd
        val unifiedNativeAdViewAd: NativeAdView =
            binding.rlCreateGeographyAds.unifiedNativeAdViewAd
        // Hands the native ad views from the included ad layout to the base class for binding.
        bindNativeAd(
            tvTitleAd,
            tvDescribeAd,
            ivImageAd,
            ratingBarAd,
            tvRatingNumsAd,
            tvBtnActionAd,
            unifiedNativeAdViewAd
        )

        binding.llGeographyCreateTopTitle.tvCreateTitle.text = getString(R.string.create_geography)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapGoogle?.onDestroy()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        // loadData may have read a location before the map existed, so the move is repeated here
        // once the map is ready.
        currentLocation?.let {
            moveMapTo(it.latitude, it.longitude)
        }

        // Runs after every camera stop, including the programmatic moves from moveMapTo and
        // pendingLatLng, so the saved point always follows the visible centre.
        map?.setOnCameraIdleListener(object: GoogleMap.OnCameraIdleListener{
            override fun onCameraIdle() {
                map?.cameraPosition?.target?.let {
                    val vLatitude = it.latitude
                    val vLongitude = it.longitude
                    // 反向换算地图中心的坐标
                    val ds = ByteTextDecoder.shiftCoordinates(vLatitude, vLongitude)
                    // Each coordinate becomes 2 × centre − shifted value; for example, a centre
                    // latitude of 10.0 with ds[0] = 10.2 gives 9.8.
                    val vvLatitude = vLatitude * 2 - ds[0]
                    val vvLongitude = vLongitude * 2 - ds[1]
                    val geoQueryThread = Thread(ReverseGeocodeTask(this@CreateGeographyActivity, vvLatitude, vvLongitude));
                    val cm = getSystemService("connectivity") as ConnectivityManager?
                    val networkInfo = cm?.activeNetworkInfo
                    // Offline, only a toast is shown and the thread is never started, but latitude
                    // and longitude are still updated below.
                    if (networkInfo == null || !networkInfo.isAvailable) {
                        val message = getString(R.string.please_turn_on_the_network)
                        ToastUtils.showToast(message)
                    } else {
                        geoQueryThread.start()
                    }
                    latitude = vvLatitude
                    longitude = vvLongitude
                    
                }
            }
        })

        // Runs after the current-location move, so when both are set the country view at zoom 3 is
        // what the user sees.
        pendingLatLng?.let {
            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 3f))
        }

    }

    override fun onPause() {
        super.onPause()
        binding.mapGoogle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapGoogle?.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.mapGoogle?.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapGoogle?.onStop()
    }

    /**
     * Parses saved content of the form "prefix:lat,lon". The text before the comma is cut after
     * its first ":", so "geo:12.5" gives 12.5, and with no ":" indexOf returns -1 and the whole
     * text is used. A NumberFormatException leaves the camera unmoved.
     */
    override fun setCreateResults(dataArrays: MutableList<CreateResultData>) {

        historyBean?.historyContent?.let {
            if (it.contains(",")) {
                val latlon = it.split(",")
                if (latlon.size == 2) {
                    val latstr = latlon[0]
                    try {
                        savedLongitude = latlon[1].toDouble()

                        val latstrArray = latstr.substring( latstr.indexOf(":") + 1)

                        savedLatitude = latstrArray.toDouble()

                        // Delayed by 1000 ms so that the map has time to become ready; if map is
                        // still null then, no move happens.
                        binding.mapGoogle.postDelayed({
                            map?.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(
                                        savedLatitude,
                                        savedLongitude
                                    ), 14f
                                )
                            )
                        }, 1000)
                    } catch (e: NumberFormatException) {
                        // 坐标格式不正确时不移动地图
                    }
                }
            }
        }
        // In this mode the create button reads "save".
        binding.tvCreateLocationCreate.text = getString(R.string.save)
    }

    override fun getAdView(): NativeAdView {
        return binding.rlCreateGeographyAds.unifiedNativeAdViewAd
    }

    /**
     * Produces "geo:" + latitude + "," + longitude, such as "geo:12.5,77.1", which is the format
     * setCreateResults parses. Otherwise the stored content is returned, and a null content
     * becomes the text "null" through toString.
     */
    override fun getContent2(): String {
        return if (isSaveTextShown) {
            "geo:" + latitude + "," + longitude
        } else {
            historyBean?.historyContent.toString()
        }
    }

    override fun getSaveTextView(): TextView? {
        return binding.tvCreateLocationCreate
    }

    /**
     * Runs from the create button. When the save text is shown, it stops if either the location
     * text or the lat/lon text is empty.
     */
    override fun saveContent() {
        Analytics.logEvent("Address")
        var content1String: CharSequence? = ""
        if (isSaveTextShown) {
            content1String = binding.tvCreateCurrentLocation?.text
            if (content1String?.length == 0)
                return
            content1String = binding.tvCreateLanLon?.text
            if (content1String?.length == 0)
                return
        }
        // Records opened from the result list post EventFinishCreateResult before the new result
        // screen starts.
        if (isFromResultList)
            EventBus.getDefault().post(EventFinishCreateResult())

        var resultBean: ResultBean? = null
        // Preview or result-list mode overwrites the content of the stored record with the same
        // id; otherwise a new create-type record gets a random UUID id.
        if (isPreviewMode || isFromResultList) {
            resultBean = ResultStorage.findById(historyBean?.id)
            resultBean.historyContent = getContent2()
        } else {
            resultBean = ResultBean(1)
            resultBean.id = UUID.randomUUID().toString()
            resultBean.historyType = ResultBean.HISTORY_TYPE_CREATE
            resultBean.historyContent = getContent2()
            resultBean.resultTitle = CreateTags.TAG_GEOGRAPHY
            resultBean.historyIconName = "icon_history_address"

        }
        val intent = Intent(this, CreateResultActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("historyBean", resultBean)
        val resultList = arrayListOf<CreateResultData>()
        // The two display rows (location name and coordinates) replace the activity's resultList,
        // so a repeated save does not append duplicates.
        if (isSaveTextShown) {
            var createResultData = CreateResultData().apply {
                name = getString(R.string.location1)
                content = binding.tvCreateCurrentLocation.text.toString()
            }
            resultList.add(createResultData)
            createResultData = CreateResultData().apply {
                name = getString(R.string.geography)
                content = binding.tvCreateLanLon.text.toString()
            }
            resultList.add(createResultData)

            this@CreateGeographyActivity.resultList.clear()
            this@CreateGeographyActivity.resultList.addAll(resultList)
        } else {
            // Inside let, resultList is the local list, so the activity's stored rows are copied
            // into the list that is serialized below.
            this@CreateGeographyActivity.resultList.let{resultList.addAll(it)}
            setCreateResults(this@CreateGeographyActivity.resultList)
        }

        bundle.putString("createResultList", GsonHelper.toJson(resultList))
        bundle.putString("createResultTitle", CreateTags.TAG_GEOGRAPHY)
        bundle.putString("createResultString", resultBean?.historyContent)
        bundle.putString("createTag", CreateTags.TAG_GEOGRAPHY)
        bundle.putBoolean("edit", isPreviewMode)
        bundle.putBoolean("historyCome", isFromResultList)
        intent.putExtras(bundle)
        // Request code 4115 is matched in onActivityResult to switch into preview mode.
        startActivityForResult(intent, 4115)
    }
}

/*
 * Shows a scanned Wi-Fi result and tries to join that network. loadData runs the superclass's
 * loadData, then parses resultString into the name, type and password TextViews. The connect,
 * copy-password and share actions all read those views back rather than the raw string, so they
 * only show parsed values after loadData has run. Connecting takes one of three routes. On the
 * three listed brands it uses a WifiNetworkSpecifier request on Android 10 and later, or a
 * WifiConfiguration added through WifiManager below that. On every other brand it opens the Wi-Fi
 * settings screen and copies the password to the clipboard. onCreate hands the native-ad views to
 * bindNativeAd, and the small overrides give the base class this layout's views.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import analytics.Analytics

import viewbinding.ViewBindingProperty

import app.startup.AdFlags
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityResultWiFiBinding
import qrcodescanner.barcodescanner.reader.qrscanner.utils.IntentUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.WifiHelper
import qrcodescanner.barcodescanner.reader.qrscanner.utils.WifiNetworkCallback

/**
 * Wi-Fi扫描结果显示页面
 */
class ResultWiFiActivity : BaseResultActivity() {

    val binding: ActivityResultWiFiBinding by ViewBindingProperty(ActivityResultWiFiBinding::class.java)

    override fun getCollectionView(): ImageView {
        return binding.clResultWifiTitle.ivResultCollection
    }

    override fun initListeners() {
        binding.clResultWifiTitle.ivTextResultBack.setOnClickListener(this)
        binding.clResultWifiTitle.tvTextResultTitle.setOnClickListener(this)
        binding.clResultWifiTitle.ivResultCollection.setOnClickListener(this)
        binding.clResultWifiTitle.ivResultDelete.setOnClickListener(this)
        binding.llWifiConnect.setOnClickListener(this)
        binding.llWifiCopyPassword.setOnClickListener(this)
        binding.llWifiShare.setOnClickListener(this)
        binding.clWifiResultCopyAndCode.llTextResultViewCode.setOnClickListener(this)
        binding.clWifiResultCopyAndCode.llTextResultCopy.setOnClickListener(this)
    }

    override fun loadData() {
        super.loadData()

        // A saved title from resultBean takes priority, and the string resource is the fallback,
        // so the title is always set even when parsing stops early.
        if (!resultBean.resultTitle.isNullOrEmpty()) {
            binding.clResultWifiTitle.tvTextResultTitle.text = resultBean.resultTitle
        } else {
            binding.clResultWifiTitle.tvTextResultTitle.text = getString(R.string.wifi)
        }

        // Text without any ':' leaves the name, type and password views untouched.
        if (!resultString.contains(":")) {
            return
        }
        // Drops everything up to and including the first ':'. For example,
        // "WIFI:S:Home;T:WPA;P:abc123;;" becomes "S:Home;T:WPA;P:abc123;;", which splits on ';'
        // into ["S:Home","T:WPA","P:abc123","",""].
        val resultTemp: String = resultString.substring(resultString.indexOf(":") + 1)
        val resultArray = resultTemp.split(";")
        // This first pass fills the fields by position, assuming the order name, type, password.
        // The name keeps only the text after its last ':', while type and password keep everything
        // after their first ':'. So "P:a:b" gives "a:b", but "S:a:b" gives "b" here.
        if (resultArray.size > 2) {
            binding.tvWifiName.text =
                resultArray[0].substring(resultArray[0].lastIndexOf(":") + 1)

            binding.tvWifiType.text =
                resultArray[1].substring(resultArray[1].indexOf(":") + 1)

            binding.tvWifiPassword.text = resultArray[2].substring(resultArray[2].indexOf(":") + 1)
        }
        // This second pass fills the fields by prefix and overrides the positional guesses. For
        // "T:WPA;S:Home;P:x;;", the first pass sets the name to "WPA" and the type to "Home", and
        // this loop corrects them to "Home" and "WPA". Because it cuts at the first ':', "S:a:b"
        // ends up as "a:b".
        for (item in resultArray) {
            if (item.startsWith("S:")) {
                binding.tvWifiName.text = item.substring(item.indexOf(":") + 1)
            }
            if (item.startsWith("T:")) {
                binding.tvWifiType.text = item.substring(item.indexOf(":") + 1)
            }
            if (item.startsWith("P:")) {
                binding.tvWifiPassword.text = item.substring(item.indexOf(":") + 1)
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ll_wifi_connect -> {
                Analytics.logEvent("wifi,connect")
                val brand = Build.BRAND
                // The brand must match one of these three strings exactly, including case. Any
                // other value falls through to the settings-screen route.
                if ("Huawei" == brand || "xiaomi" == brand || "google" == brand) {
                    // The SSID and password are read from the views that loadData filled, not
                    // reparsed from resultString. The helper's manager is used only to check and
                    // switch on Wi-Fi.
                    val wifiHelper = WifiHelper()
                    val ssid = binding.tvWifiName.text.toString()
                    val password = binding.tvWifiPassword.text.toString()
                    val wifiManager = wifiHelper.wifiManager
                    if (!wifiManager.isWifiEnabled) {
                        // From Android 10 the app cannot switch Wi-Fi on itself, so it only shows
                        // a toast. Execution still continues to the connection request below in
                        // both cases.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            ToastUtils.showToast(AdFlags.appContext.getString(R.string.please_turn_on_wifi))
                        } else {
                            wifiManager.isWifiEnabled = true
                        }
                    }
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= Build.VERSION_CODES.Q) {
                        try {
                            // The specifier assumes WPA2 whenever a password was scanned and an
                            // open network otherwise; the builder throws IllegalArgumentException
                            // on a passphrase it rejects, which is reported as a password format
                            // error.
                            val specifierBuilder = WifiNetworkSpecifier.Builder()
                                .setSsid(ssid)
                            if (password.isNotEmpty()) {
                                specifierBuilder.setWpa2Passphrase(password)
                            }
                            val specifier = specifierBuilder.build()
                            // Removing NET_CAPABILITY_INTERNET lets the request match a network
                            // that offers no internet access. A specifier request like this is
                            // confirmed by the user through the system before the callback reports
                            // a connection.
                            val request = NetworkRequest.Builder()
                                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                .setNetworkSpecifier(specifier)
                                .build()
                            // The service is taken from the application context, so the request is
                            // not tied to this activity's Context.
                            val connectivityManager = AdFlags.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            connectivityManager.requestNetwork(request, WifiNetworkCallback())
                        } catch (iae: IllegalArgumentException) {
                            ToastUtils.showToastRes(R.string.wifi_password_format_error)
                        }
                    } else {
                        // 新建WiFi配置对象
                        val quoteSsid = "\"" + ssid + "\""
                        val wifiConfig = WifiConfiguration()
                        // 热点的名称
                        wifiConfig.SSID = quoteSsid
                        // 热点的密码
                        if (password.isNotEmpty()) wifiConfig.preSharedKey = "\"" + password + "\""
                        // Marking the SSID as hidden makes the device probe for it by name, so the
                        // network can be joined even if it does not broadcast.
                        wifiConfig.hiddenSSID = true
                        wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                        wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                        // A scanned network without a password is open, so it gets no key management.
                        wifiConfig.allowedKeyManagement.set(if (password.isEmpty()) WifiConfiguration.KeyMgmt.NONE else WifiConfiguration.KeyMgmt.WPA_PSK)
                        wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                        wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                        wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
                        wifiConfig.status = WifiConfiguration.Status.ENABLED
                        var manager: WifiManager? = null
                        // From Android 6 the class-based getSystemService is used. Older versions
                        // look the service up by name on the application context and cast it only
                        // when it is non-null.
                        if (sdkInt >= Build.VERSION_CODES.M) {
                            manager = AdFlags.appContext.getSystemService(WifiManager::class.java)
                        } else {
                            val systemService =
                                AdFlags.appContext.applicationContext.getSystemService(Context.WIFI_SERVICE)
                            if (systemService != null) {
                                manager = systemService as WifiManager
                            }
                        }
                        if (manager != null) {
                            // Order matters here: leave the current network, add this
                            // configuration, then enable its id with disableOthers set to true so
                            // it becomes the only candidate, and finally reconnect. addNetwork
                            // returns -1 when the configuration is rejected.
                            manager.disconnect()
                            val wcgId = manager.addNetwork(wifiConfig)
                            manager.enableNetwork(wcgId, true)
                            manager.reconnect()
                        }
                    }
                } else {
                    // FLAG_ACTIVITY_NEW_TASK starts the system Wi-Fi settings in their own task.
                    // The password is copied first so the user can paste it there, and the
                    // connect_error toast tells them to connect by hand.
                    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    val data: String = binding.tvWifiPassword.text.toString()
                    val cm: ClipboardManager? =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                    cm?.setPrimaryClip(ClipData.newPlainText("clip", data))
                    ToastUtils.showToastRes(R.string.connect_error)
                }
            }
            R.id.ll_wifi_copy_password -> {
                Analytics.logEvent("wifi,password")
                // The password serves as both the clip label and the copied text. An empty
                // password is still copied, and the success toast still shows.
                val cm =
                    this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(
                    ClipData.newPlainText(
                        binding.tvWifiPassword.text.toString(),
                        binding.tvWifiPassword.text.toString()
                    )
                )
                ToastUtils.showToast(getString(R.string.copy_successfully))
            }
            R.id.ll_wifi_share -> {
                Analytics.logEvent("wifi,share")
                // getShareText rebuilds the shared text from the displayed views rather than from
                // the raw scan.
                IntentUtils.shareText(this, getShareText())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val titleText = binding.rlWifiInnerPromote.adsTextResult.tvTitleAd
        val describeText =
            binding.rlWifiInnerPromote.adsTextResult.tvDescribeAd
        val imgView = binding.rlWifiInnerPromote.adsTextResult.ivImageAd
        val ratingBar =
            binding.rlWifiInnerPromote.adsTextResult.ratingBarAd
        val ratingNum =
            binding.rlWifiInnerPromote.adsTextResult.ratingNumAd
        val btnValue =
            binding.rlWifiInnerPromote.adsTextResult.btnAd
        val adView =
            binding.rlWifiInnerPromote.adsTextResult.unifiedNativeAdViewAd
        bindNativeAd(titleText, describeText, imgView, ratingBar, ratingNum, btnValue, adView)

    }

    override fun initView() {
        binding.rlWifiInnerPromote.adsTextResult.unifiedNativeAdViewAd.setBackgroundColor(resources.getColor(R.color.white) )
    }

    override fun getAdsContainer(): RelativeLayout {
        return binding.rlWifiInnerPromote.rlScanResultAds
    }

    override fun getCollectionIcon(): ImageView {
        return binding.clResultWifiTitle.ivResultCollection
    }

    override fun getShareText(): String {
        // Joins name, password and type on three lines in that order. For the example above, the
        // result is "Home\nabc123\nWPA".
        return binding.tvWifiName.text.toString() + "\n" +
                binding.tvWifiPassword.text.toString() + "\n" +
                binding.tvWifiType.text.toString()
    }

    override fun getAdsImage(): ImageView {
        return binding.rlWifiInnerPromote.ivRectangleAds
    }

    override fun setTitleText(newName: String) {
        binding.clResultWifiTitle.tvTextResultTitle.text = newName
    }


}

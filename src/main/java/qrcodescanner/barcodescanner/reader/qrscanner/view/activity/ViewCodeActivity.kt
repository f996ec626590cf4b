/*
 * Displays a scanned value as a barcode image built from intent extras, and lets the user save,
 * share or print that image or switch it between its original format and QR. loadData reads the
 * text, title and format, encodes codeBitmap and shows it. onClick then works on whatever
 * codeBitmap currently holds, and the exchange button replaces it. For non-QR formats,
 * showingAlternate tracks which rendering is on screen, while QR input hides the exchange button
 * entirely.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.print.PrintHelper
import analytics.Analytics
import com.google.zxing.BarcodeFormat
import util.DensityUtil
import barcode.encode.BarcodeEncoder
import viewbinding.ViewBindingProperty
import app.startup.AdFlags
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityViewCodeBinding
import qrcodescanner.barcodescanner.reader.qrscanner.utils.AppUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.FileUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.IntentUtils

class ViewCodeActivity : BaseActivity(), View.OnClickListener {

    private val viewBindingDelegate = ViewBindingProperty(ActivityViewCodeBinding::class.java)
    private val binding by viewBindingDelegate

    /**
     * Assigned only in loadData when extras exist; without extras the format stays QR_CODE, so the
     * exchange branch that reads this never runs.
     */
    lateinit var scanResult: String
    private var codeBitmap: Bitmap? = null
    /**
     * True while the image shows the original non-QR format, false while it shows the QR
     * rendering; each exchange click flips it.
     */
    var showingAlternate = true
    private var barcodeFormat = BarcodeFormat.QR_CODE

    override fun initListeners() {
        binding.clViewCodeSave.setOnClickListener(this)
        binding.clViewCodeShare.setOnClickListener(this)
        binding.clViewCodePrint.setOnClickListener(this)
        binding.ivViewCodeExchange.setOnClickListener(this)
        binding.ivViewCodeBack.setOnClickListener(this)
    }

    override fun loadData() {
        intent?.extras?.let {
            // The string template turns a missing extra into the text null rather than a null
            // reference.
            scanResult = "${it.getString("scanResult")}"
            binding.tvViewCodeTitle.text = it.getString("viewCodeTitle")
            // Falls back to the default QR_CODE when the extra is absent or null.
            barcodeFormat = it.getSerializable("barcodeFormat") as BarcodeFormat? ?: barcodeFormat
            // QR input has no other rendering to switch to, so the exchange button is hidden and a
            // square 167 dp QR code is drawn.
            if (barcodeFormat == BarcodeFormat.QR_CODE) {
                binding.ivViewCodeExchange.visibility = View.GONE
                codeBitmap = BarcodeEncoder.encodeQrBitmap(DensityUtil.dp2px(167f), scanResult)
            } else {
                showingAlternate = true
                // A non-QR code is first drawn at 110 by 60 dp; toggling back to it later redraws
                // it at 232 by 109 dp.
                codeBitmap = BarcodeEncoder.encodeBitmap(
                    scanResult,
                    barcodeFormat,
                    DensityUtil.dp2px(110f),
                    DensityUtil.dp2px(60f)
                )
            }
            binding.ivViewCodeCode.setImageBitmap(codeBitmap)
        }


    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_view_code_back -> {
                finish()
            }
            R.id.cl_view_code_save -> {
                Analytics.logEvent("scan_result_page_click", "save")
                val title = binding.tvViewCodeTitle.text.toString()
                // Writes the current bitmap into the app's external files folder
                // Projects/ViewCodeSave, named as the title plus the current millis plus .jpg
                // (title Text at millis 123 gives Text123.jpg), then adds that file to the
                // gallery.
                FileUtils.addToGallery(
                    FileUtils.saveBitmapToFile(
                        codeBitmap,
                        AdFlags.appContext.getExternalFilesDir("Projects/ViewCodeSave")!!.path +
                            "/" + title + System.currentTimeMillis() + ".jpg"
                    )
                )
                val message = getString(R.string.save_successfully)
                // The toast is posted through AppUtils.runOnUiThread with the application context,
                // and is skipped if the string resource is empty.
                if (!TextUtils.isEmpty(message)) {
                    AppUtils.runOnUiThread {
                        Toast.makeText(
                            AdFlags.appContext,
                            message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            R.id.cl_view_code_share -> {
                Analytics.logEvent("scan_result_page_click", "share")
                // The bitmap is saved through FileUtils.saveBitmap, and the result is handed to
                // sharePdf.
                IntentUtils.sharePdf(this, FileUtils.saveBitmap(codeBitmap))
            }
            R.id.cl_view_code_print -> {
                Analytics.logEvent("scan_result_page_click", "print")
                // Printing is skipped while no bitmap exists; SCALE_MODE_FIT scales the whole code
                // onto the page without cropping.
                codeBitmap?.let {
                    val printHelper = PrintHelper(this)
                    printHelper.scaleMode = PrintHelper.SCALE_MODE_FIT
                    printHelper.printBitmap("droids.jpg - test print", it)
                }
            }
            R.id.iv_view_code_exchange -> {
                Analytics.logEvent("view_code_page_click", "change")
                // Only non-QR formats toggle; for QR input the click is logged and nothing else
                // changes.
                if (barcodeFormat != BarcodeFormat.QR_CODE) {
                    if (showingAlternate) {
                        showingAlternate = false
                        codeBitmap = BarcodeEncoder.encodeQrBitmap(
                            DensityUtil.dp2px(167f),
                            scanResult
                        )
                    } else {
                        showingAlternate = true
                        codeBitmap = BarcodeEncoder.encodeBitmap(
                            scanResult,
                            barcodeFormat,
                            DensityUtil.dp2px(232f),
                            DensityUtil.dp2px(109f)
                        )
                    }
                    binding.ivViewCodeCode.setImageBitmap(codeBitmap)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Binds the views of the included native-ad layout; initView then gives that ad view a
        // white background.
        bindNativeAd(
            binding.adsViewCode.tvTitleAd,
            binding.adsViewCode.tvDescribeAd,
            binding.adsViewCode.ivImageAd,
            binding.adsViewCode.ratingBarAd,
            binding.adsViewCode.ratingNumAd,
            binding.adsViewCode.btnAd,
            binding.adsViewCode.unifiedNativeAdViewAd
        )

    }

    /**
     * Ignores colorRes and always uses the green status bar.
     */
    override fun setStatusBarColor(colorRes: Int) {
        super.setStatusBarColor(R.color.green_00be)

    }

    override fun initView() {
        binding.adsViewCode.unifiedNativeAdViewAd.setBackgroundColor(resources.getColor(R.color.white))
    }
}

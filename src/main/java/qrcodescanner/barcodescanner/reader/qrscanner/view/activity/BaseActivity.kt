/*
 * Base screen that fixes the app theme and runs a fixed start-up sequence for every subclass:
 * theme, the initView, loadData and initListeners hooks, then the status bar colour. It also fills
 * a house ad card that promotes one of three package names. The pick comes from a random number
 * and from which of those packages are already installed. The pick records its number in adType
 * and wires the card's click listeners to that package.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAdView
import com.bumptech.glide.request.RequestOptions
import adhost.AdHost
import com.gyf.immersionbar.ImmersionBar
import qrcodescanner.barcodescanner.reader.qrscanner.R
import util.DensityUtil
import appcheck.AppInstallChecker
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import ads2.AppLaunchClickListener
import ads2.AppLaunchOnClickListener

open class BaseActivity : AppCompatActivity(), AdHost {
    /**
     * Set by bindNativeAd to 0 (scanner), 1 (editor) or 2 (reader). Branches that pick no new app
     * leave the previous value in place.
     */
    var adType = defaultAdType

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that the window is created with it.
        setTheme(R.style.MainAppTheme)
        super.onCreate(savedInstanceState)
        // Subclasses run their own code after super.onCreate returns, so these hooks run before
        // anything a subclass does there, such as its setContentView.
        initView()
        loadData()
        initListeners()
        setStatusBarColor(R.color.green_00bb)
    }

    override fun onDestroy() {
        super.onDestroy()
        // ImmersionBar lets go of the activity by itself when it is destroyed
    }

    /**
     * Builds an ImmersionBar setup that fits system windows and uses light status-bar icons, and
     * applies it with init. colorRes is a colour resource id resolved through ContextCompat.
     */
    open fun setStatusBarColor(colorRes: Int) {
        val statusBarHelper = ImmersionBar.with(this)
        statusBarHelper.fitsSystemWindows(true)
        val statusBarColor = ContextCompat.getColor(this, colorRes)
        statusBarHelper.statusBarColorInt(statusBarColor)
        statusBarHelper.statusBarDarkFont(false)
        statusBarHelper.init()
    }

    open fun initView() {}

    open fun loadData() {}

    open fun initListeners() {}

    open fun bindNativeAd(
        tvTitle: TextView,
        tvDescribe: TextView,
        ivImage: ImageView,
        ratingBar: RatingBar,
        ratingNum: TextView,
        btnInstall: Button,
        unifiedNativeAdView: NativeAdView
    ) {
        val installedScanner: Boolean =
            AppInstallChecker.isAppInstalled(this, "pdf.scanner.pdf.reader.image.scan")
        val installedEditor: Boolean =
            AppInstallChecker.isAppInstalled(this, "pdfreader.pdfeditor.pdf.viewer")
        val installedReader: Boolean =
            AppInstallChecker.isAppInstalled(this, "pdfreader.all.document.pdf.viewer")
        // Math.random() is in [0,1), so per falls in [0,100). The bands are (50,75], [0,50] and
        // (75,100).
        val per: Double = Math.random() * 100
        // Defaults are the scanner texts and package with icon_reader. Reader branches never set
        // iconId, so a reader promotion keeps icon_reader.
        var adTitle = getString(R.string.ads_title_scanner)
        var adDescribe = getString(R.string.ads_desc_inner_promote_scanner)
        var packageName = "pdf.scanner.pdf.reader.image.scan"
        var iconId: Int = R.drawable.icon_reader
        // Randomly pick which sibling app to promote, preferring ones not installed yet
        when {
            // The middle quarter prefers the editor, then the scanner, then the reader. Example:
            // per = 60 with the editor installed and the scanner not gives adType 0 and the
            // scanner texts and package.
            per > 50.0 && per <= 75.0 -> {
                when {
                    !installedEditor -> {
                        adType = 1
                        adTitle = getString(R.string.ads_title_editor)
                        adDescribe = getString(R.string.ads_desc_inner_promote_editor)
                        packageName = "pdfreader.pdfeditor.pdf.viewer"
                        iconId = R.drawable.icon_editor
                    }
                    !installedScanner -> {
                        adType = 0
                        adTitle = getString(R.string.ads_title_scanner)
                        adDescribe = getString(R.string.ads_desc_inner_promote_scanner)
                        packageName = "pdf.scanner.pdf.reader.image.scan"
                        iconId = R.drawable.icon_pdf_scanner
                    }
                    !installedReader -> {
                        adType = 2
                        adTitle = getString(R.string.ads_title_reader)
                        adDescribe = getString(R.string.ads_desc_inner_promote_reader)
                        packageName = "pdfreader.all.document.pdf.viewer"
                    }
                    else -> {
                        // With all three installed, only the icon changes. Texts, package and
                        // adType keep their current values.
                        iconId = R.drawable.icon_pdf_scanner
                    }
                }
            }
            // Reached only when per <= 50, because the previous case took (50,75].
            per <= 75.0 -> {
                when {
                    !installedScanner -> {
                        // This sets only the icon. Title, description and package stay as the
                        // scanner defaults, and adType is left unchanged.
                        iconId = R.drawable.icon_pdf_scanner
                    }
                    !installedEditor -> {
                        adType = 1
                        adTitle = getString(R.string.ads_title_editor)
                        adDescribe = getString(R.string.ads_desc_inner_promote_editor)
                        packageName = "pdfreader.pdfeditor.pdf.viewer"
                        iconId = R.drawable.icon_editor
                    }
                    !installedReader -> {
                        adType = 2
                        adTitle = getString(R.string.ads_title_reader)
                        adDescribe = getString(R.string.ads_desc_inner_promote_reader)
                        packageName = "pdfreader.all.document.pdf.viewer"
                    }
                    else -> {
                        iconId = R.drawable.icon_pdf_scanner
                    }
                }
            }
            else -> {
                // The top quarter (per > 75) prefers the reader, then the scanner, then the
                // editor.
                when {
                    !installedReader -> {
                        adType = 2
                        adTitle = getString(R.string.ads_title_reader)
                        adDescribe = getString(R.string.ads_desc_inner_promote_reader)
                        packageName = "pdfreader.all.document.pdf.viewer"
                    }
                    !installedScanner -> {
                        adType = 0
                        adTitle = getString(R.string.ads_title_scanner)
                        adDescribe = getString(R.string.ads_desc_inner_promote_scanner)
                        packageName = "pdf.scanner.pdf.reader.image.scan"
                        iconId = R.drawable.icon_pdf_scanner
                    }
                    !installedEditor -> {
                        adType = 1
                        adTitle = getString(R.string.ads_title_editor)
                        adDescribe = getString(R.string.ads_desc_inner_promote_editor)
                        packageName = "pdfreader.pdfeditor.pdf.viewer"
                        iconId = R.drawable.icon_editor
                    }
                    else -> {
                        iconId = R.drawable.icon_pdf_scanner
                    }
                }
            }
        }
        tvTitle.text = adTitle
        tvDescribe.text = adDescribe
        // Corner radius is 8 dp converted to pixels, applied through Glide's RoundedCorners
        // transform.
        val roundedCornerTransform = RoundedCorners(DensityUtil.dp2px(8f))
        var mOption: RequestOptions = RequestOptions()
        mOption = mOption.transform(
            roundedCornerTransform
        )
        Glide.with(this)
            .load(iconId)
            .apply(mOption)
            .into(ivImage)
        // Rating and count are fixed values, the same for whichever app was picked.
        ratingBar.rating = 4.5f
        ratingNum.text = "4.7"
        btnInstall.text = getString(R.string.download)
        // The whole ad view and the install button both get listeners built with the picked
        // packageName.
        unifiedNativeAdView.setOnClickListener(
            AppLaunchOnClickListener(this, packageName))
        btnInstall.setOnClickListener(
            AppLaunchClickListener(this, packageName))
    }

    companion object {
        /**
         * Matches the scanner's adType value, which is also what bindNativeAd uses when it
         * promotes the scanner.
         */
        const val defaultAdType = 0
    }
}

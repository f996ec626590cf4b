/*
 * Shows a scanned book or product barcode and looks up its details by loading a shopping search
 * page in a hidden WebView. loadData sorts the code into book or product by its first three
 * digits, shows the matching link row and starts a loading animation, then loads the search page.
 * When the page finishes, its HTML goes to ProductPageCallback, which posts fields to uiHandler.
 * uiHandler stops the animation and fills in the name, price, image and author. onClick opens
 * store or search pages for the code, and isBook and resultLoaded decide which analytics events
 * are logged.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat

import analytics.Analytics

import appcheck.AppInstallChecker

import viewbinding.ViewBindingProperty

import ui.resultlisteners.ProductPageCallback

import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityBookAndProductResultBinding
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils

@SuppressLint("HandlerLeak")
class ResultBookAndProductActivity : BaseResultActivity(), View.OnClickListener {

    /**
     * Adds no overrides, so the WebView keeps the default chrome behaviour.
     */
    class ResultChromeClient : WebChromeClient()

    /**
     * Returns the same view as getCollectionIcon.
     */
    override fun getCollectionView(): ImageView = binding.clBookAndProductTitle.ivResultCollection

    /**
     * Set to true only in loadData when the code's prefix is 977 to 979; otherwise it stays false
     * and every product branch is taken.
     */
    var isBook = false
    /**
     * Becomes true only when uiHandler gets a name message (what 1). Until then, the Google Books
     * button opens the plain books page and back presses log a loading_back event.
     */
    var resultLoaded = false
    /**
     * Set by both back paths (the title back icon and the system back key), but not read anywhere
     * in this class.
     */
    var backPressed = false
    /**
     * The same search URL serves the hidden WebView lookup and the Amazon buttons, so both use the
     * same query.
     */
    private val amazonSearchUrl = "https://www.amazon.com/s?k="
    private val amazonSuffix = "&rh=p_n_availability%3A-1&linkCode=osi&tag=xyz-20"
    private val googleBooksSearchUrl = "https://www.google.com/search?tbm=bks&q="
    private val googleBooksUrl = "https://books.google.com/"
    private val ebaySearchUrl =
        "https://www.ebay.com/sch/i.html?_from=R40&_trksid=p2380057.m570.l1313&_nkw="
    private val ebaySuffix = "&_sacat=0"
    private val walmartSearchUrl = "https://www.walmart.com/search?q="

    /**
     * The binding is created lazily through ViewBindingProperty, and onCreate passes its root to
     * setContentView.
     */
    private val binding: ActivityBookAndProductResultBinding by ViewBindingProperty(
        ActivityBookAndProductResultBinding::class.java
    )

    // msg.what: 1 = name, 2 = price, 3 = image url, 5 = author
    val uiHandler: Handler = object : Handler() {
        // Runs for each posted message, in the order the messages arrive.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // Any message, whatever its what value, ends the loading state: both animations stop
            // and the result block is shown. So the first field that arrives reveals the result,
            // even if it is not the name.
            binding.apply {
                lavBook.visibility = View.INVISIBLE
                lavProduct.visibility = View.INVISIBLE
                lavProduct.cancelAnimation()
                lavBook.cancelAnimation()
                clCodeResult.visibility = View.VISIBLE
            }

            when (msg.what) {
                1 -> {
                    if (isBook) {
                        Analytics.logEvent("book,success")
                    } else {
                        Analytics.logEvent("product,success")
                    }

                    // msg.obj must be a String for every handled code, or the cast throws.
                    binding.tvBookAndProductName.text = msg.obj as String

                    // Only the name marks the lookup as loaded, so a page that gives a price or
                    // image but no name leaves resultLoaded false.
                    resultLoaded = true
                }

                2 -> {
                    binding.tvBookAndProductPrice.text = msg.obj as String
                }

                3 -> {
                    // Glide.with throws if given an activity that is already destroyed, and a
                    // message can still arrive after the user has left.
                    if (!isDestroyed) {
                        Glide.with(this@ResultBookAndProductActivity)
                            .load(msg.obj as String)
                            .into(binding.ivBookAndProductImage)
                    }
                }

                5 -> {
                    binding.tvBookAndProductAuthor.text = msg.obj as String
                }
            }
        }
    }

    /**
     * Every clickable view is routed to this activity's onClick, which tells them apart by id.
     */
    override fun initListeners() {
        binding.apply {
            clTextResultViewCodeAndCopy.apply {
                llTextResultViewCode.setOnClickListener(this@ResultBookAndProductActivity)
                llTextResultCopy.setOnClickListener(this@ResultBookAndProductActivity)
            }

            llBookGoogleBook.setOnClickListener(this@ResultBookAndProductActivity)
            llBookAmazon.setOnClickListener(this@ResultBookAndProductActivity)
            llBookEbay.setOnClickListener(this@ResultBookAndProductActivity)
            llBookGoogleSearch.setOnClickListener(this@ResultBookAndProductActivity)

            llProductAmazon.setOnClickListener(this@ResultBookAndProductActivity)
            llProductEbay.setOnClickListener(this@ResultBookAndProductActivity)
            llProductWalmart.setOnClickListener(this@ResultBookAndProductActivity)
            llProductGoogleSearch.setOnClickListener(this@ResultBookAndProductActivity)

            clBookAndProductTitle.apply {
                ivTextResultBack.setOnClickListener(this@ResultBookAndProductActivity)
                tvTextResultTitle.setOnClickListener(this@ResultBookAndProductActivity)
                ivResultCollection.setOnClickListener(this@ResultBookAndProductActivity)
                ivResultDelete.setOnClickListener(this@ResultBookAndProductActivity)
            }
        }
    }

    /**
     * Gives the native ad view a white background before the ad is bound in onCreate.
     */
    override fun initView() {
        binding.rlBookAndProductInnerAds.adsTextResult.unifiedNativeAdViewAd
            .setBackgroundColor(resources.getColor(R.color.white))
    }

    override fun loadData() {
        // resultString and resultBean are read only after the parent's loadData has run.
        super.loadData()

        intent?.extras?.let {
            barcodeFormat = it.getSerializable("barcodeFormat") as BarcodeFormat

            // Shows the raw code and its format together, separated by a comma.
            binding.tvBookAndProductCode.text = "$resultString,$barcodeFormat"

            // Codes of three characters or fewer skip sorting altogether. Neither link row is set
            // visible and no animation starts, but the page lookup below still runs.
            if (resultString.length > 3) {
                // EAN prefixes 977-979 mark books and periodicals
                if (resultString.subSequence(0, 3)
                        .toString()
                        .toInt() in 977..979
                ) {
                    // A title saved on resultBean takes priority; otherwise a generic book label
                    // is used.
                    if (resultBean.resultTitle.isNullOrEmpty()) {
                        binding.clBookAndProductTitle.tvTextResultTitle.text = getString(R.string.book)
                    } else {
                        binding.clBookAndProductTitle.tvTextResultTitle.text = resultBean.resultTitle
                    }
                    binding.llBookResultOption.visibility = View.VISIBLE
                    binding.llProductResultOption.visibility = View.GONE
                    binding.lavBook.visibility = View.VISIBLE
                    // The animation keeps repeating until uiHandler cancels it when the first
                    // message arrives.
                    binding.lavBook.playAnimation()
                    binding.lavBook.repeatMode = 1
                    binding.lavBook.repeatCount = -1

                    isBook = true
                } else {
                    if (resultBean.resultTitle.isNullOrEmpty()) {
                        binding.clBookAndProductTitle.tvTextResultTitle.text =
                            getString(R.string.product)
                    } else {
                        binding.clBookAndProductTitle.tvTextResultTitle.text = resultBean.resultTitle
                    }
                    binding.llBookResultOption.visibility = View.GONE
                    binding.llProductResultOption.visibility = View.VISIBLE
                    binding.lavProduct.visibility = View.VISIBLE
                    binding.lavProduct.playAnimation()
                    binding.lavProduct.repeatMode = 1
                    binding.lavProduct.repeatCount = -1
                }
            }
        }

        // JavaScript must be on for evaluateJavascript in onPageFinished to return the page's
        // HTML.
        binding.wvAmazon.settings.javaScriptEnabled = true
        binding.wvAmazon.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The page is read only after it finishes loading; the script returns the whole
                // html element as one string, which goes to ProductPageCallback to extract the
                // fields posted to uiHandler.
                view?.evaluateJavascript(
                    "(function() {\n" + "    var content = document.getElementsByTagName('html')[0].innerHTML;\n" + "    return '<html>' + content + '</html>';\n" + "})();",
                    ProductPageCallback(this@ResultBookAndProductActivity)
                )
            }
        }

        binding.wvAmazon.webChromeClient = ResultChromeClient()
        // This load starts the whole lookup chain. It runs for every code, including short ones
        // that were not sorted.
        binding.wvAmazon.loadUrl(amazonSearchUrl + resultString + amazonSuffix)
    }

    override fun onClick(v: View?) {
        // The parent's onClick runs first for each click, before the ids handled here.
        super.onClick(v)
        when (v?.id) {
            // Only records the back press and logs an event if the lookup was still loading.
            R.id.iv_text_result_back -> {
                backPressed = true
                if (!resultLoaded) {
                    if (isBook) {
                        Analytics.logEvent("book,loading_back")
                    } else {
                        Analytics.logEvent("product,loading_back")
                    }
                }
            }

            R.id.ll_book_google_book -> {
                Analytics.logClick("book,google_book")
                // With a loaded name, for example "Dune", Uri.encode escapes it and it is added to
                // the Google Books search query. Without a name, the books home page opens
                // instead.
                val uri = Uri.parse(
                    if (resultLoaded) {
                        googleBooksSearchUrl + Uri.encode(binding.tvBookAndProductName.text.toString())
                    } else {
                        googleBooksUrl
                    }
                )
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }

            // Book and product rows share one branch for each store, because both search by the
            // scanned code.
            R.id.ll_book_amazon, R.id.ll_product_amazon -> {
                Analytics.logClick("barcode,amazon")
                val uri = Uri.parse(amazonSearchUrl + resultString + amazonSuffix)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }

            R.id.ll_book_ebay, R.id.ll_product_ebay -> {
                Analytics.logClick("barcode,ebay")
                val uri = Uri.parse(ebaySearchUrl + resultString + ebaySuffix)
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }

            R.id.ll_book_google_search, R.id.ll_product_google_search -> {
                Analytics.logClick("barcode,search")
                // The intent is aimed at Chrome's own dispatcher class, so it is sent only when
                // Chrome is installed. Otherwise the user is shown a toast.
                if (AppInstallChecker.isAppInstalled(this, "com.android.chrome")) {
                    val url = Uri.parse("https://www.google.com/search?q=$resultString")
                    val chrome = Intent(Intent.ACTION_VIEW, url)
                    chrome.setClassName(
                        "com.android.chrome", "com.google.android.apps.chrome.IntentDispatcher"
                    )
                    try {
                        startActivity(chrome)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                } else {
                    ToastUtils.showToastRes(R.string.please_install_app_first)
                }
            }

            // Walmart is offered only in the product row, so it has no book id.
            R.id.ll_product_walmart -> {
                Analytics.logClick("product,walmart")
                val uri = Uri.parse(walmartSearchUrl + resultString)
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    }

    /**
     * The content view must be set before the ad views from the binding are handed to
     * bindNativeAd.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.apply {
            val tvTitleAd = rlBookAndProductInnerAds.adsTextResult.tvTitleAd
            val tvDescribeAd = rlBookAndProductInnerAds.adsTextResult.tvDescribeAd
            val ivImageAd = rlBookAndProductInnerAds.adsTextResult.ivImageAd
            val ratingBarAd = rlBookAndProductInnerAds.adsTextResult.ratingBarAd
            val ratingNumAd = rlBookAndProductInnerAds.adsTextResult.ratingNumAd
            val btnAd = rlBookAndProductInnerAds.adsTextResult.btnAd
            val unifiedNativeAdViewAd = rlBookAndProductInnerAds.adsTextResult.unifiedNativeAdViewAd
            bindNativeAd(
                tvTitleAd,
                tvDescribeAd,
                ivImageAd,
                ratingBarAd,
                ratingNumAd,
                btnAd,
                unifiedNativeAdViewAd
            )
        }
    }

    /**
     * handleBackPress runs first. The flag and the loading_back event then follow the same rules
     * as the title back icon.
     */
    override fun onBackPressed() {
        handleBackPress()

        backPressed = true
        if (!resultLoaded) {
            if (isBook) {
                Analytics.logEvent("book,loading_back")
            } else {
                Analytics.logEvent("product,loading_back")
            }
        }
    }

    /**
     * The raw scanned code is shared, not the looked-up product name.
     */
    override fun getShareText(): String = resultString

    override fun getAdsContainer(): RelativeLayout = binding.rlBookAndProductInnerAds.rlScanResultAds

    override fun getAdsImage(): ImageView = binding.rlBookAndProductInnerAds.ivRectangleAds

    override fun getCollectionIcon(): ImageView = binding.clBookAndProductTitle.ivResultCollection

    /**
     * Replaces the title that loadData set from resultBean or the book or product label.
     */
    override fun setTitleText(newName: String) {
        binding.clBookAndProductTitle.tvTextResultTitle.text = newName
    }

}

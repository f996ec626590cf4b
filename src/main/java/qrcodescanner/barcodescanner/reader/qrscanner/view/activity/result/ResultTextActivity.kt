/*
 * Shows a plain-text scan result and offers sharing and a web search for it. loadData first runs
 * the superclass's loadData, which supplies resultBean and resultString, then fills the title and
 * body views and records the barcode format from the intent extras. Every clickable view reports
 * to this activity's onClick, which passes each click to the superclass before handling share and
 * web search itself. onCreate inflates the binding and hands the native-ad views to bindNativeAd,
 * and the remaining overrides give the base class the views and text it asks for.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result

import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.google.zxing.BarcodeFormat

import analytics.Analytics

import viewbinding.ViewBindingProperty

import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityTextResultBinding
import qrcodescanner.barcodescanner.reader.qrscanner.utils.IntentUtils

/**
 * 扫描结果界面显示页面
 */
class ResultTextActivity : BaseResultActivity(), View.OnClickListener {

    /** 绑定该界面的视图 */
    val binding: ActivityTextResultBinding by ViewBindingProperty(ActivityTextResultBinding::class.java)

    override fun getCollectionView(): ImageView {
        return binding.clTextTitle.ivResultCollection
    }

    override fun initListeners() {
        binding.clTextResultViewCodeAndCopy.llTextResultCopy.setOnClickListener(this)
        binding.clTextResultViewCodeAndCopy.llTextResultViewCode.setOnClickListener(this)
        binding.llTextResultShare.setOnClickListener(this)
        binding.llTextResultBrowser.setOnClickListener(this)
        binding.clTextTitle.tvTextResultTitle.setOnClickListener(this)
        binding.clTextTitle.ivTextResultBack.setOnClickListener(this)
        binding.clTextTitle.ivResultDelete.setOnClickListener(this)
        binding.clTextTitle.ivResultCollection.setOnClickListener(this)
    }

    override fun loadData() {
        super.loadData()
        // The "barcodeTitle" extra only decides whether a title is set at all, and a saved
        // resultBean.resultTitle wins over it. If the extra is missing or empty, the title view
        // keeps its layout text even when resultBean has a title.
        if (!TextUtils.isEmpty(intent.getStringExtra("barcodeTitle"))) {
            if (resultBean.resultTitle.isNullOrEmpty()) {
                binding.clTextTitle.tvTextResultTitle.text = intent.getStringExtra("barcodeTitle")
            } else {
                binding.clTextTitle.tvTextResultTitle.text = resultBean.resultTitle
            }
        }
        binding.tvTextResultResult.text = resultString

        // If the extras hold no "barcodeFormat", barcodeFormat keeps the value it already had. A
        // non-null value is cast directly to BarcodeFormat.
        intent.extras?.let {
            if (it.getSerializable("barcodeFormat") != null) {
                barcodeFormat = it.getSerializable("barcodeFormat") as BarcodeFormat
            }
        }
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
        // Every click reaches the superclass first. Ids not matched below, such as copy, view
        // code, back, delete, collection and title, get nothing more here.
        super.onClick(v)
        when (v?.id) {

            R.id.ll_text_result_share -> {
                // Share the text
                Analytics.logEvent("text,share")
                IntentUtils.shareText(this, resultString)
            }

            R.id.ll_text_result_browser -> {
                // Search the web for the result text.
                Analytics.logEvent("text,browser")
                // ACTION_WEB_SEARCH with SearchManager.QUERY hands the raw decoded text to
                // whichever app handles web searches. startActivity throws
                // ActivityNotFoundException if no app does.
                val intent = Intent()
                intent.action = Intent.ACTION_WEB_SEARCH
                intent.putExtra(SearchManager.QUERY, resultString)
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding delegate's root must be the content view, because every other override
        // returns views taken from this same binding.
        setContentView(binding.root)
        val titleText = binding.rlTextResultInnerAds.adsTextResult.tvTitleAd
        val describeText =
            binding.rlTextResultInnerAds.adsTextResult.tvDescribeAd
        val imgView = binding.rlTextResultInnerAds.adsTextResult.ivImageAd
        val ratingBar =
            binding.rlTextResultInnerAds.adsTextResult.ratingBarAd
        val ratingNum =
            binding.rlTextResultInnerAds.adsTextResult.ratingNumAd
        val btnValue =
            binding.rlTextResultInnerAds.adsTextResult.btnAd
        val adView =
            binding.rlTextResultInnerAds.adsTextResult.unifiedNativeAdViewAd
        bindNativeAd(titleText, describeText, imgView, ratingBar, ratingNum, btnValue, adView)

    }

    override fun initView() {
        binding.rlTextResultInnerAds.adsTextResult.unifiedNativeAdViewAd.setBackgroundColor(resources.getColor(R.color.white) )
    }
    override fun getAdsContainer(): RelativeLayout {
        return binding.rlTextResultInnerAds.rlScanResultAds
    }
    override fun getCollectionIcon(): ImageView {
        return binding.clTextTitle.ivResultCollection
    }

    /**
     * The decoded text is shared exactly as scanned, with no title or format added.
     */
    override fun getShareText(): String {
        return resultString
    }

    override fun getAdsImage(): ImageView {
        return binding.rlTextResultInnerAds.ivRectangleAds
    }

    override fun setTitleText(newName: String) {
        binding.clTextTitle.tvTextResultTitle.text = newName
    }


}

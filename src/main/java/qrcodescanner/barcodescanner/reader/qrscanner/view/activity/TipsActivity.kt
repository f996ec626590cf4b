/*
 * Shows the tips page with a native ad bound into its included ad layout and an adaptive banner
 * loaded into its own container; the back arrow closes the page through TipsCloseListener.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity

import android.os.Bundle
import android.view.View
import viewbinding.ViewBindingProperty
import ads2.TipsBannerAdListener
import ads2.TipsCloseListener
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.ad.AdHelper
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityTipsBinding

class TipsActivity : BaseActivity() {


    private val viewBindingDelegate = ViewBindingProperty(ActivityTipsBinding::class.java)

    val binding by viewBindingDelegate

    /**
     * Ignores colorRes and always uses the green status bar; the back-arrow listener is attached
     * in this hook rather than in onCreate.
     */
    override fun setStatusBarColor(colorRes: Int) {
        super.setStatusBarColor(R.color.green_00be)
        binding.ivTipsBack.setOnClickListener(TipsCloseListener(this))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        bindNativeAd(
            binding.adTips.tvTitleAd,
            binding.adTips.tvDescribeAd,
            binding.adTips.ivImageAd,
            binding.adTips.ratingBarAd,
            binding.adTips.ratingNumAd,
            binding.adTips.btnAd,
            binding.adTips.unifiedNativeAdViewAd
        )
        binding.adTips.unifiedNativeAdViewAd.setBackgroundColor(resources.getColor(R.color.white))
        // The ad container is made visible before the banner request, which is tagged with the
        // Adaptive_TipsPage placement name.
        binding.rlAdsTips.visibility = View.VISIBLE
        AdHelper.loadBanner(this, binding.rlAdaptiveBannerAdsTips, "Adaptive_TipsPage",
            TipsBannerAdListener(this@TipsActivity)
        )


    }


}

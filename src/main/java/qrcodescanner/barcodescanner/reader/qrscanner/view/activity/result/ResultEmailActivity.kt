/*
 * Shows a scanned email result. loadData sets the title from the stored result or a default label,
 * then takes an address out of the raw result text and puts it in tvEmail. That TextView is the
 * only source for the send action, the share action and getShareText, so whatever it shows is what
 * leaves the screen. onCreate sets the layout and passes the inner native-ad views to
 * bindNativeAd. The remaining overrides give the base activity the title bar views, the ad
 * container and image, and a way to rename the title.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import com.google.android.gms.ads.nativead.NativeAdView
import analytics.Analytics
import viewbinding.ViewBindingProperty
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityResultEmailBinding
import qrcodescanner.barcodescanner.reader.qrscanner.utils.IntentUtils

class ResultEmailActivity : BaseResultActivity() {

    /**
     * Layout binding used by every override. The title bar, the copy and view-code row, and the ad
     * block are included sub-layouts reached through it.
     */
    private val binding by ViewBindingProperty(ActivityResultEmailBinding::class.java)
    /**
     * Returns the same ImageView as getCollectionIcon, so the base class gets one view through
     * either hook.
     */
    override fun getCollectionView(): ImageView {
        return binding.clResultEmailTitle.ivResultCollection
    }

    /**
     * Every registered view routes to this activity's onClick. Only send and share have cases of
     * their own there; all other ids get only the base call.
     */
    override fun initListeners() {
        binding.clResultEmailTitle.ivTextResultBack.setOnClickListener(this)
        binding.clResultEmailTitle.tvTextResultTitle.setOnClickListener(this)
        binding.clResultEmailTitle.ivResultCollection.setOnClickListener(this)
        binding.clResultEmailTitle.ivResultDelete.setOnClickListener(this)
        binding.clEmailResultCopyAndCode.llTextResultCopy.setOnClickListener(this)
        binding.clEmailResultCopyAndCode.llTextResultViewCode.setOnClickListener(this)
        binding.llEmailSend.setOnClickListener(this)
        binding.llEmailShare.setOnClickListener(this)
    }

    override fun loadData() {
        super.loadData()
        // A null or empty saved title falls back to the generic email label.
        if (resultBean.resultTitle.isNullOrEmpty()) {
            binding.clResultEmailTitle.tvTextResultTitle.text =
                getString(R.string.email1)
        } else {
            binding.clResultEmailTitle.tvTextResultTitle.text = resultBean.resultTitle
        }

        // Only the part before the first ';' is used, and of that part only the text after its
        // last ':'. For example, "TO:name@host;SUB:Hi" gives "TO:name@host" and then "name@host".
        // With no ':' lastIndexOf returns -1, so the whole part is kept.
        val list: List<String> = resultString.split(";")
        if (list.isNotEmpty()) binding.tvEmail.text =
            list[0].substring(list[0].lastIndexOf(":") + 1)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ll_email_send -> {
                Analytics.logEvent("email,send_email")
                // The mailto URI is built from the displayed text, so it carries exactly what
                // loadData extracted.
                val uri: Uri = Uri.parse("mailto:" + binding.tvEmail.text.toString())
                val intent = Intent(Intent.ACTION_SENDTO, uri)
                startActivity(intent)
            }

            R.id.ll_email_share -> {
                Analytics.logEvent("email,share")
                IntentUtils.shareText(this, binding.tvEmail.text.toString())
            }
        }
    }

    /**
     * The layout is set first. The ad subviews are then collected and passed to bindNativeAd in
     * this fixed order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val mCTATextView = binding.rlEmailInnerPromote.adsTextResult.tvTitleAd
        val mBodyTextView = binding.rlEmailInnerPromote.adsTextResult.tvDescribeAd
        val mImageView = binding.rlEmailInnerPromote.adsTextResult.ivImageAd
        val mRatingView: RatingBar = binding.rlEmailInnerPromote.adsTextResult.ratingBarAd
        val mTextRatingView = binding.rlEmailInnerPromote.adsTextResult.ratingNumAd
        val mButtonView = binding.rlEmailInnerPromote.adsTextResult.btnAd
        val mNativeAdView: NativeAdView =
            binding.rlEmailInnerPromote.adsTextResult.unifiedNativeAdViewAd
        bindNativeAd(
            mCTATextView,
            mBodyTextView,
            mImageView,
            mRatingView,
            mTextRatingView,
            mButtonView,
            mNativeAdView
        )
    }

    /**
     * Forces a white background on the native ad view.
     */
    override fun initView() {
        binding.rlEmailInnerPromote.adsTextResult.unifiedNativeAdViewAd.setBackgroundColor(
            resources.getColor(
                R.color.white
            )
        )
    }

    override fun getAdsContainer(): RelativeLayout {
        return binding.rlEmailInnerPromote.rlScanResultAds
    }

    override fun getCollectionIcon(): ImageView {
        return binding.clResultEmailTitle.ivResultCollection
    }

    /**
     * Shares only the extracted address, not the full raw result.
     */
    override fun getShareText(): String {
        return binding.tvEmail.text.toString()
    }

    override fun getAdsImage(): ImageView {
        return binding.rlEmailInnerPromote.ivRectangleAds
    }

    /**
     * Lets the base class update the title after a rename. It changes only the TextView, not
     * resultBean.
     */
    override fun setTitleText(newName: String) {
        binding.clResultEmailTitle.tvTextResultTitle.text = newName
    }
}

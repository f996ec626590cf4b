/*
 * Shows a scanned SMS result split into a phone number and a message body, and lets the user send
 * or share it. After the base class loads the raw string, loadData parses it into phoneNumber and
 * messageContent, which the send button and getShareText both read. Sending builds an smsto:
 * intent, so a messaging app opens with the number and body filled in. messageContent is lateinit,
 * so getShareText and the send action depend on loadData having run first.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import analytics.Analytics
import viewbinding.ViewBindingProperty
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityResultSmsBinding
import qrcodescanner.barcodescanner.reader.qrscanner.utils.IntentUtils

class ResultSmsActivity : BaseResultActivity(){
    private val binding: ActivityResultSmsBinding by ViewBindingProperty(
        ActivityResultSmsBinding::class.java)
    /**
     * Starts empty so the parsing can test isEmpty when the string has no colon.
     */
    private var phoneNumber:String = ""
    private lateinit var messageContent:String

    override fun getCollectionView(): ImageView = binding.clSmsTitle.ivResultCollection
    /**
     * Joins number and message with a newline, so "123" and "hi" give "123\nhi".
     */
    override fun getShareText()= StringBuilder(phoneNumber).append("\n")
        .append(messageContent).toString()

    override fun setTitleText(newName: String) {
        binding.clSmsTitle.tvTextResultTitle.text = newName
    }

    override fun initListeners() {
        binding.llSmsViewAndCopy.llTextResultViewCode.setOnClickListener(this)
        binding.llSmsViewAndCopy.llTextResultCopy.setOnClickListener(this)
        binding.clSmsTitle.ivTextResultBack.setOnClickListener(this)
        binding.clSmsTitle.tvTextResultTitle.setOnClickListener(this)
        binding.clSmsTitle.ivResultCollection.setOnClickListener(this)
        binding.clSmsTitle.ivResultDelete.setOnClickListener(this)
        binding.llSmsSend.setOnClickListener(this)
        binding.llSmsShare.setOnClickListener(this)
    }

    override fun loadData() {
        super.loadData()

        // A stored custom title wins; a null or empty one falls back to the default message label.
        if (resultBean.resultTitle.isNullOrEmpty()) {
            binding.clSmsTitle.tvTextResultTitle.text =
                getString(R.string.message)
        } else {
            binding.clSmsTitle.tvTextResultTitle.text = resultBean.resultTitle
        }
        // For "SMSTO:123:hi" this gives "123"; with no colon the number stays empty.
        if (resultString.contains(":")) {phoneNumber = resultString.split(":")[1]}

        // The message starts one character past the number, skipping the colon after it:
        // "SMSTO:123:hi" gives "hi". With no number, or nothing after it, the message is empty.
        val messageStart = resultString.indexOf(phoneNumber)+phoneNumber.length+1
        // For "SMSTO:123" the start is 6+3+1=10, past the 9-character string, so this check keeps
        // substring in range.
        messageContent = if (phoneNumber.isEmpty() || messageStart > resultString.length) "" else resultString.substring(messageStart)
        binding.tvSmsPhone.text = phoneNumber
        binding.tvSmsContent.text = messageContent
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.ll_sms_send->{
                Analytics.logEvent("sms,send")
                // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the number,
                // and sms_body fills in the text; the user still sends it from there.
                val uri=Uri.parse("smsto:$phoneNumber")
                val intent=Intent(Intent.ACTION_SENDTO,uri)
                intent.putExtra("sms_body",messageContent)
                startActivity(intent)
            }
            R.id.ll_sms_share->{
                Analytics.logEvent("sms,share")
                // Only the message body is shared here, unlike getShareText, which also puts the
                // number in front.
                IntentUtils.shareText(this,binding.tvSmsContent.text.toString())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before the binding's ad views are passed to bindNativeAd.
        setContentView(binding.root)
        binding.rlResultSmsInnerAds.adsTextResult.run {with(this) {
            bindNativeAd(
                tvTitleAd, tvDescribeAd,
                ivImageAd, ratingBarAd, ratingNumAd, btnAd, unifiedNativeAdViewAd
            )
        }}
    }

    /**
     * Gives the native ad view a white background.
     */
    override fun initView() {
        binding.rlResultSmsInnerAds.adsTextResult.unifiedNativeAdViewAd.setBackgroundColor(
            resources.getColor(R.color.white))
    }

    override fun getAdsContainer(): RelativeLayout = binding.rlResultSmsInnerAds.rlScanResultAds

    override fun getAdsImage(): ImageView = binding.rlResultSmsInnerAds.ivRectangleAds

    override fun getCollectionIcon(): ImageView = binding.clSmsTitle.ivResultCollection

}

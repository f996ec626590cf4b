/*
 * Shows a scanned text result, picks an icon and button labels from the prefix of a result tag,
 * and lets the user share the text, open it in a browser or send it to a matching app. loadData
 * copies the intent extras into the views and into resultTag and title; onClick later reads
 * resultTag and the shown text, so loadData has to run before a button can act usefully. Each view
 * registered in initListeners reports to onClick, which hands the click to the base class before
 * handling the share, search and open ids itself. The other overrides give the base class the
 * views it needs for ads, the title and the collection icon.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import viewbinding.ViewBindingProperty

import appcheck.AppInstallChecker

import analytics.Analytics

import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityNormalResultBinding
import qrcodescanner.barcodescanner.reader.qrscanner.utils.IntentUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils

class ResultNormalActivity : BaseResultActivity() {



    /**
     * Every other member reads its views through this one binding; its root becomes the content
     * view in onCreate.
     */
    private val binding : ActivityNormalResultBinding by ViewBindingProperty(ActivityNormalResultBinding::class.java)

    /**
     * Assigned and read only inside the extras block of loadData, so if the intent has no extras
     * it is never set.
     */
    private lateinit var title : String

    /**
     * Returns the same ImageView as getCollectionIcon, so the base class gets one view under both
     * names.
     */
    override fun getCollectionView(): ImageView {
        return binding.clNormalResultTitle.ivResultCollection
    }


    /**
     * Registers this activity for nine views, but this class's onClick handles only the share,
     * search and open-app ids; the rest reach only super.onClick.
     */
    override fun initListeners() {
        binding.clNormalResultTitle.ivTextResultBack.setOnClickListener(this)
        binding.clNormalResultViewAndCopy.llTextResultViewCode.setOnClickListener(this)
        binding.clNormalResultViewAndCopy.llTextResultCopy.setOnClickListener(this)
        binding.llNormalResultSearch.setOnClickListener(this)
        binding.llNormalResultShare.setOnClickListener(this)
        binding.llNormalResultOpenApp.setOnClickListener(this)
        binding.clNormalResultTitle.tvTextResultTitle.setOnClickListener(this)
        binding.clNormalResultTitle.ivResultCollection.setOnClickListener(this)
        binding.clNormalResultTitle.ivResultDelete.setOnClickListener(this)

    }

    /**
     * Stays null until loadData finds a "resultTag" extra; with null, every startsWith test below
     * is false.
     */
    private var resultTag: String? = null
    override fun loadData() {
        // The base class loads first, before any extra is read here.
        super.loadData()
        intent?.extras?.let {
            // getInt returns 0 when "drawableId" is missing.
            val drawableId = it.getInt("drawableId")
            // A missing "title" extra becomes the text "null" here, because toString on a null
            // String? returns that word.
            title = it.getString("title").toString()

            val text = it.getString("scanResult")

            resultTag = it.getString("resultTag")

            binding.ivNormalResultIcon.setImageResource(drawableId)
            // A non-empty resultTitle from the base class takes precedence over the title extra.
            if (!this.resultBean.resultTitle.isNullOrEmpty())
                binding.clNormalResultTitle.tvTextResultTitle.text = resultBean.resultTitle
            else
                binding.clNormalResultTitle.tvTextResultTitle.text = title
            binding.tvNormalResult.text = text

            if (resultTag?.startsWith("https://www.instagram.com") == true) {
                binding.ivOpenApp.setImageResource(R.drawable.icon_result_instagram)
                binding.tvOpenApp.text = getString(R.string.open) + " Instagram"
                binding.tvNormalResultShare.text = getString(R.string.share) + " Instagram"
            } else if (resultTag?.startsWith("whatsapp:") == true) {
                binding.ivOpenApp.setImageResource(R.drawable.icon_result_whatsapp)
                binding.tvOpenApp.text = getString(R.string.open) + " Whatsapp"
                binding.tvNormalResultShare.text = getString(R.string.share) + " Whatsapp"
                // Only the WhatsApp tag hides the search button; every other branch leaves it as
                // the layout set it.
                binding.llNormalResultSearch.visibility = View.GONE
            } else if (resultTag?.startsWith("https://www.telegram.com") == true) {
                binding.ivOpenApp.setImageResource(R.drawable.icon_result_telegram)
                binding.tvOpenApp.text = getString(R.string.open) + " Telegram"
                binding.tvNormalResultShare.text = getString(R.string.share) + " Telegram"
            } else if (resultTag?.startsWith("https://www.facebook.com") == true) {
                binding.ivOpenApp.setImageResource(R.drawable.icon_result_facebook)
                binding.tvOpenApp.text = getString(R.string.open) + " Facebook"
                binding.tvNormalResultShare.text = getString(R.string.share) + " Facebook"
            } else if (resultTag?.startsWith("https://twitter.com") == true) {
                binding.ivOpenApp.setImageResource(R.drawable.icon_result_twitter)
                binding.tvOpenApp.text = getString(R.string.open) + " Twitter"
                binding.tvNormalResultShare.text = getString(R.string.share) + " Twitter"
            } else if (resultTag?.startsWith("https://www.tiktok.com") == true) {
                binding.ivOpenApp.setImageResource(R.drawable.icon_result_tiktok)
                binding.tvOpenApp.text = getString(R.string.open) + " Tiktok"
                binding.tvNormalResultShare.text = getString(R.string.share) + " Tiktok"
            } else if (resultTag?.startsWith("https://www.youtube.com") == true) {
                binding.ivOpenApp.setImageResource(R.drawable.icon_result_youtube)
                binding.tvOpenApp.text = getString(R.string.open) + " Youtube"
                binding.tvNormalResultShare.text = getString(R.string.share) + " Youtube"
            } else {
                binding.ivOpenApp.setImageResource(R.drawable.icon_result_website)
                binding.tvOpenApp.text = getString(R.string.open_website)
                binding.tvNormalResultShare.text = getString(R.string.share_website)
            }
        }
    }

    override fun onClick(v: View?) {
        // The base class sees every click first; ids this when doesn't match fall into the empty
        // else.
        super.onClick(v)
        when (v?.id) {
            R.id.ll_normal_result_share ->{
                Analytics.logEvent("app,share")
                // Shares the text shown on screen, the same value getShareText returns.
                IntentUtils.shareText(this, getShareText())
            }
            R.id.ll_normal_result_search ->{
                Analytics.logEvent("app,search")
                // The shown text, not resultTag, becomes the URI.
                val uri = Uri.parse(binding.tvNormalResult.text.toString())
                // The browser component is pinned only when that package is installed; otherwise
                // the user sees a toast and no intent is sent.
                if (AppInstallChecker.isAppInstalled(
                        this,
                        "com.android.chrome"
                    )
                ) {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.setClassName(
                        "com.android.chrome",
                        "com.google.android.apps.chrome.IntentDispatcher"
                    )
                    try {
                        startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        // A failed launch is only printed, with no message to the user.
                        ex.printStackTrace()
                    }
                } else ToastUtils.showToastRes(R.string.please_install_app_first)
            }
            R.id.ll_normal_result_open_app ->{
                // The trailing slash is appended only to the text used for the app-specific
                // intent, and only when that text has no query string; the plain website branch
                // below parses the text without it.
                val uri = binding.tvNormalResult.text.toString().let { if (it.contains("?")) it else "$it/" }
                val web = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                // This intent is built before the tag is checked, so each app branch below only
                // narrows it with setClassName.
                web.addCategory(Intent.CATEGORY_DEFAULT)

                // Branch order matters: a tag is tested against these prefixes top to bottom, and
                // the first match alone decides which intent is sent. The social tags also start
                // with "http", so the plain website tag is tested last.
                if (resultTag?.startsWith("https://www.instagram.com") == true) {
                    Analytics.logEvent("app,instagram")
                    if (AppInstallChecker.isAppInstalled(
                            this,
                            "com.instagram.android"
                        )
                    )
                        // setClassName sends the view intent straight to this activity of the app
                        // instead of letting the system choose a handler.
                        web.setClassName(
                            "com.instagram.android",
                            "com.instagram.url.UrlHandlerLauncherActivity"
                        ) else ToastUtils.showToastRes(R.string.please_install_app_first)
                } else if (resultTag?.startsWith("whatsapp:") == true) {
                    Analytics.logEvent("app,whatsapp")
                    if (AppInstallChecker.isAppInstalled(
                            this,
                            "com.whatsapp"
                        )
                    )
                        web.setClassName(
                            "com.whatsapp",
                            "com.whatsapp.TextAndDirectChatDeepLink"
                        ) else ToastUtils.showToastRes(R.string.please_install_app_first)
                } else if (resultTag?.startsWith("https://www.telegram.com") == true) {
                    Analytics.logEvent("app,telegram")
                    if (AppInstallChecker.isAppInstalled(
                            this,
                            "org.telegram.messenger"
                        )
                    )
                        web.setClassName(
                            "org.telegram.messenger",
                            "org.telegram.ui.LaunchActivity"
                        ) else ToastUtils.showToastRes(R.string.please_install_app_first)
                } else if (resultTag?.startsWith("https://www.facebook.com") == true) {
                    Analytics.logEvent("app,facebook")
                    if (AppInstallChecker.isAppInstalled(
                            this,
                            "com.facebook.katana"
                        )
                    )
                        web.setClassName(
                            "com.facebook.katana",
                            "com.facebook.katana.IntentUriHandler"
                        ) else ToastUtils.showToastRes(R.string.please_install_app_first)
                } else if (resultTag?.startsWith("https://twitter.com") == true) {
                    Analytics.logEvent("app,twitter")
                    if (AppInstallChecker.isAppInstalled(
                            this,
                            "com.twitter.android"
                        )
                    )
                        web.setClassName(
                            "com.twitter.android",
                            "com.twitter.deeplink.implementation.UrlInterpreterActivity"
                        ) else ToastUtils.showToastRes(R.string.please_install_app_first)
                } else if (resultTag?.startsWith("https://www.tiktok.com") == true) {
                    Analytics.logEvent("app,tiktok")
                    if (AppInstallChecker.isAppInstalled(
                            this,
                            "com.zhiliaoapp.musically"
                        )
                    )
                        web.setClassName(
                            "com.zhiliaoapp.musically",
                            "com.ss.android.ugc.aweme.deeplink.AppLinkHandlerV2"
                        ) else ToastUtils.showToastRes(R.string.please_install_app_first)
                } else if (resultTag?.startsWith("https://www.youtube.com") == true) {
                    Analytics.logEvent("app,youtube")
                    if (AppInstallChecker.isAppInstalled(
                            this,
                            "com.google.android.youtube"
                        )
                    )
                        web.setClassName(
                            "com.google.android.youtube",
                            "com.google.android.youtube.UrlActivity"
                        ) else ToastUtils.showToastRes(R.string.please_install_app_first)
                } else if (resultTag?.startsWith("http") == true) {
                    try {
                        val websiteUri = Uri.parse(binding.tvNormalResult.text.toString())
                        val webSiteIntent = Intent(Intent.ACTION_VIEW, websiteUri)
                        startActivity(webSiteIntent)
                    } catch (e: Exception) {
                        // Any exception from parsing or starting the activity, including no
                        // installed handler, ends in the same toast.
                        ToastUtils.showToastRes(R.string.url_is_not_correct)
                    }
                    return
                }
                // Every app path reaches this launch, including the ones that only showed the
                // install toast, so the generic view intent still goes out without a pinned
                // component.
                try {
                    // Assigning flags replaces any flags already on the intent with this one.
                    web.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(web)
                } catch (e: Exception) {
                    // Also catches the case where a pinned component cannot be started.
                    ToastUtils.showToastRes(R.string.url_is_not_correct)
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding's root becomes the content view before any ad view inside it is bound.
        setContentView(binding.root)
        binding.rlNormalResultAds.adsTextResult.run {
            // The seven views of the native ad layout are passed together to bindNativeAd.
            bindNativeAd(tvTitleAd, tvDescribeAd, ivImageAd, ratingBarAd, ratingNumAd, btnAd, unifiedNativeAdViewAd)
        }

    }

    override fun getShareText(): String {
        // Reads the view at call time, so the value follows whatever text loadData put there.
        return binding.tvNormalResult.text.toString()
    }

    override fun setTitleText(newName: String) {
        // Overwrites the title that loadData chose from resultTitle or the title extra.
        binding.clNormalResultTitle.tvTextResultTitle.text = newName
    }

    override fun getAdsContainer(): RelativeLayout {
        return binding.rlNormalResultAds.rlScanResultAds
    }

    override fun getCollectionIcon(): ImageView {
        return binding.clNormalResultTitle.ivResultCollection
    }

    override fun getAdsImage(): ImageView {
        return binding.rlNormalResultAds.ivRectangleAds
    }

    override fun initView() {
        // Gives the native ad view a white background from the color resources.
        binding.rlNormalResultAds.adsTextResult.unifiedNativeAdViewAd.setBackgroundColor(resources.getColor(R.color.white))
    }
}

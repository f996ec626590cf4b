/*
 * Builds a three-tab YouTube QR creation screen. A view pager holds a video-ID fragment, a
 * channel-ID fragment and a URL fragment, and the tab strip's titles follow the same order. The
 * saved history entry's createTab decides which fragment answers each base-class hook: 0, 1 and 2
 * map to those fragments, and any other value, or no history entry, does nothing. initView must
 * run before getContent2, saveContent, setCreateResults or onActivityResult, because those read
 * the lateinit fragments.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create

import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAdView
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityCreateYouTubeBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.view.adapter.CreateInstagramAdapter
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.BaseCreateFragment
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.YouTubeChannelIDFragment
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.YouTubeURLFragment
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.YouTubeVideoIDFragment
import viewbinding.ViewBindingProperty

class CreateYouTubeActivity : BaseCreateActivity() {
    lateinit var idFragment: YouTubeVideoIDFragment
    lateinit var channelIdFragment: YouTubeChannelIDFragment
    lateinit var urlFragment: YouTubeURLFragment
    private lateinit var adapter : CreateInstagramAdapter
    private val binding by ViewBindingProperty(ActivityCreateYouTubeBinding::class.java)
    /**
     * The pager's pages in tab order; each fragment's position in this list is the createTab index
     * that the when branches below switch on.
     */
    private val fragments = ArrayList<BaseCreateFragment>()
    private val tabTitles = ArrayList<String>()

    override fun initView() {
        idFragment = YouTubeVideoIDFragment()
        channelIdFragment = YouTubeChannelIDFragment()
        urlFragment = YouTubeURLFragment()
        fragments.add(idFragment)
        fragments.add(channelIdFragment)
        fragments.add(urlFragment)
        tabTitles.add(getString(R.string.video_id))
        tabTitles.add(getString(R.string.channel_id))
        tabTitles.add(getString(R.string.url))
        adapter =
            CreateInstagramAdapter(fragments, supportFragmentManager)
        binding.vpYoutube.adapter = adapter
        binding.stlCreateYoutube.setViewPager(binding.vpYoutube, tabTitles.toTypedArray())
        binding.stlCreateYoutube.currentTab = 0
        // A limit of 2 keeps all three fragments alive whichever tab is showing, so any of them
        // can be reached later by createTab.
        binding.vpYoutube.offscreenPageLimit = 2
        super.initView()
        // This is set after super.initView(), so it replaces any title text that call may write.
        binding.llCreateYoutubeTopTitle.tvCreateTitle.text = getString(R.string.create)+" Youtube"
    }

    override fun initListeners() {
        binding.llCreateYoutubeTopTitle.ivCreateBack.setOnClickListener(this)
    }

    override fun getContent2(): String {
        // A null history entry or an out-of-range tab yields an empty string.
        return when (historyBean?.createTab) {
            0 -> idFragment.buildContent(isSaveTextShown)
            1 -> channelIdFragment.buildContent(isSaveTextShown)
            2 -> urlFragment.getContent5(isSaveTextShown)
            else -> ""
        }

    }

    override fun loadData() {

    }

    override fun saveContent() {
        // The event is logged before the tab check, so it fires even when no fragment creates a
        // result.
        Analytics.logCreate("YouTube")
        when (historyBean?.createTab) {
            0 -> idFragment.createResult(isSaveTextShown)
            1 -> channelIdFragment.createResult(isSaveTextShown)
            2 -> urlFragment.createResult(isSaveTextShown)
            else -> {}
        }
    }

    override fun getSaveTextView(): TextView {
        // Refreshes every fragment's create button; the returned TextView is newly made and is not
        // placed in any layout.
        for (item in fragments) {
            item.updateCreateButton()
        }
        return TextView(this)
    }

    /**
     * Moves the pager and tab strip to the saved tab before the delayed task runs, so the results
     * land on the matching page.
     */
    override fun setCreateResults(content2: MutableList<CreateResultData>) {
        val historyBean = historyBean
        if (historyBean!= null){
            val createTab = historyBean.createTab
            binding.vpYoutube.currentItem = createTab
            binding.stlCreateYoutube.currentTab = createTab
        }
        // The block runs 200 ms later. Each branch reads content2[0], so the list must hold at
        // least one entry whenever createTab is 0, 1 or 2.
        binding.vpYoutube.postDelayed({
            when (historyBean?.createTab) {
                0 -> idFragment.restoreData(content2[0].content, historyBean?.id)
                1 -> channelIdFragment.restoreData(content2[0].content, historyBean?.id)
                2 -> urlFragment.restoreData(content2[0].content, historyBean?.id)
            }
        },200)
    }

    override fun getAdView(): NativeAdView {
        return binding.adsYoutube.unifiedNativeAdViewAd
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On this request and result code pair, preview mode turns on and each fragment gets the
        // history entry's id as its result content. With no id, the fragments are left unchanged.
        if (requestCode==4103 && resultCode==8199) {
            isPreviewMode = true
            historyBean?.id?.let { idFragment.resultContent = it }
            historyBean?.id?.let { channelIdFragment.resultContent = it }
            historyBean?.id?.let { urlFragment.resultContent = it }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val title = binding.adsYoutube.tvTitleAd
        val describe = binding.adsYoutube.tvDescribeAd
        val ivAd = binding.adsYoutube.ivImageAd
        val ratingBar = binding.adsYoutube.ratingBarAd
        val ratingNumber = binding.adsYoutube.ratingNumAd
        val adButton = binding.adsYoutube.btnAd
        val nativeAdView = binding.adsYoutube.unifiedNativeAdViewAd
        bindNativeAd(title, describe, ivAd, ratingBar, ratingNumber, adButton, nativeAdView)
    }
}

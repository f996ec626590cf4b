/*
 * Builds a TikTok QR entry through two fragments, an author ID tab and a URL tab, shown in a
 * ViewPager with a tab strip. The activity hands content building, saving and restoring to
 * whichever fragment historyBean.createTab selects, 0 for the ID fragment and 1 for the URL
 * fragment. Both fragments are lateinit and created in initView, which must run before
 * getContent2, saveContent or setCreateResults touch them. After a matching result from the result
 * screen, both fragments receive the saved record id and the screen switches to preview mode.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create

import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAdView
import viewbinding.ViewBindingProperty
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityCreateTikTokBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.view.adapter.CreateInstagramAdapter
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.BaseCreateFragment
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.TikTokAuthorIDFragment
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.TikTokURLFragment

class CreateTikTokActivity : BaseCreateActivity() {
    val binding by ViewBindingProperty(ActivityCreateTikTokBinding::class.java)
    lateinit var mAdapter: CreateInstagramAdapter
    /**
     * Index 0 is the ID fragment and index 1 is the URL fragment, matching both the createTab
     * values and the order of tabTitles.
     */
    val fragments = ArrayList<BaseCreateFragment>()
    val tabTitles = arrayListOf<String>()
    lateinit var mIDFragment: TikTokAuthorIDFragment
    lateinit var mURLFragment: TikTokURLFragment

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        bindNativeAd(
            binding.adsTiktok.tvTitleAd,
            binding.adsTiktok.tvDescribeAd,
            binding.adsTiktok.ivImageAd,
            binding.adsTiktok.ratingBarAd,
            binding.adsTiktok.ratingNumAd,
            binding.adsTiktok.btnAd,
            binding.adsTiktok.unifiedNativeAdViewAd
        )
    }

    override fun getContent2(): String {
        // A createTab other than 0 or 1, including a null historyBean, yields an empty string.
        return when (historyBean?.createTab) {
            0 -> mIDFragment.buildContent(isSaveTextShown)
            1 -> mURLFragment.getContentText(isSaveTextShown)
            else -> ""
        }
    }

    override fun getAdView(): NativeAdView {
        return binding.adsTiktok.unifiedNativeAdViewAd
    }

    override fun getSaveTextView(): TextView {
        // Each fragment refreshes its own create button, and the returned TextView is a new view
        // that is not attached to the layout.
        fragments.map {
            it.updateCreateButton()
        }
        return TextView(this)
    }

    override fun initListeners() {
        binding.llCreateTiktokTopTitle.ivCreateBack.setOnClickListener(this)
    }

    override fun saveContent() {
        Analytics.logEvent("Tiktok")
        // Nothing is saved when createTab is null or outside 0 and 1.
        when (historyBean?.createTab) {
            0 -> {
                mIDFragment.createResult(isSaveTextShown)
            }
            1 -> {
                mURLFragment.createResult(isSaveTextShown)
            }
        }
    }

    override fun initView() {
        mIDFragment = TikTokAuthorIDFragment()
        mURLFragment = TikTokURLFragment()
        fragments.add(mIDFragment)
        fragments.add(mURLFragment)
        tabTitles.add(getString(R.string.authorID))
        tabTitles.add(getString(R.string.url))
        mAdapter = CreateInstagramAdapter(fragments, supportFragmentManager)
        binding.vpTiktok.adapter = mAdapter
        binding.stlCreateTiktok.setViewPager(binding.vpTiktok, tabTitles.toTypedArray())
        binding.stlCreateTiktok.currentTab = 0
        // super.initView runs only after the fragments, adapter and tab strip are set up.
        super.initView()
        binding.llCreateTiktokTopTitle.tvCreateTitle.text = "${getString(R.string.create)} Tiktok"
    }

    override fun loadData() {
    }

    override fun setCreateResults(list: MutableList<CreateResultData>) {
        // The pager and tab strip both jump to the saved tab, then restoring is posted 200 ms
        // later. list[0] is read, so the list must hold at least one entry.
        historyBean?.createTab?.let {
            binding.vpTiktok.currentItem = it
            binding.stlCreateTiktok.currentTab = it
        }
        binding.vpTiktok.postDelayed({
            when (historyBean?.createTab) {
                0 -> mIDFragment.restoreData(list[0].content, historyBean?.id)
                1 -> mURLFragment.restoreData(list[0].content, historyBean?.id)
            }
        }, 200)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Coming back from the result screen switches to edit mode and hands the saved id to both tabs
        if (requestCode == 4104 && resultCode == 8200) {
            isPreviewMode = true
            historyBean?.id?.let { mIDFragment.resultContent = it }
            historyBean?.id?.let { mURLFragment.resultContent = it }
        }
    }
}

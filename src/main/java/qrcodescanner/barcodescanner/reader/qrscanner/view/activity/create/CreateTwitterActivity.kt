/*
 * Builds the Twitter create screen, where a tab strip and view pager hold two fragments, one for a
 * username and one for a URL. The hooks overridden from BaseCreateActivity hand content building,
 * restoring and result creation to one of these fragments. The fragment is chosen by the createTab
 * value of historyBean: 0 means the username fragment and 1 means the URL fragment. The fragments
 * list and tabTitles list share that same index order.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.util.Analytics
import com.google.android.gms.ads.nativead.NativeAdView
import viewbinding.ViewBindingProperty
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityCreateTwitterBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.view.adapter.CreateInstagramAdapter
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.BaseCreateFragment
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.TwitterURLFragment
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.TwitterUsernameFragment

class CreateTwitterActivity : BaseCreateActivity() {
    val binding: ActivityCreateTwitterBinding by ViewBindingProperty(ActivityCreateTwitterBinding::class.java)
    lateinit var mUsernameFragment: TwitterUsernameFragment
    lateinit var mURLFragment: TwitterURLFragment
    lateinit var mAdapter: CreateInstagramAdapter
    /**
     * Index 0 holds the username fragment and index 1 the URL fragment, matching tabTitles and the
     * createTab values used in the when branches below.
     */
    val fragments = arrayListOf<BaseCreateFragment>()
    val tabTitles = arrayListOf<String>()
    override fun initListeners() {
        binding.llCreateTwitterTopTitle.ivCreateBack.setOnClickListener(this)
    }

    override fun loadData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Preview mode turns on only when both codes match. Each fragment then gets the history
        // entry's id as its resultContent, and this is skipped when historyBean or its id is null.
        if (requestCode == 4105 && resultCode == 8201) {
            isPreviewMode = true
            historyBean?.id?.let {
                mUsernameFragment.resultContent = it;
            }
            historyBean?.id?.let {
                mURLFragment.resultContent = it
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root);
        bindNativeAd(
            binding.adsTwitter.tvTitleAd,
            binding.adsTwitter.tvDescribeAd,
            binding.adsTwitter.ivImageAd,
            binding.adsTwitter.ratingBarAd,
            binding.adsTwitter.ratingNumAd,
            binding.adsTwitter.btnAd,
            binding.adsTwitter.unifiedNativeAdViewAd
        )
    }

    /**
     * The lists are filled before the adapter is built, and the adapter is attached before
     * setViewPager, so the tab strip gets as many titles as the pager has pages. super.initView
     * runs once the tabs exist, and the title is set after it.
     */
    override fun initView() {
        mUsernameFragment = TwitterUsernameFragment()
        mURLFragment = TwitterURLFragment()
        fragments.add(mUsernameFragment)
        fragments.add(mURLFragment)
        tabTitles.add(this.getString(R.string.username))
        tabTitles.add(this.getString(R.string.url))
        mAdapter = CreateInstagramAdapter(fragments, this.supportFragmentManager)
        binding.vpTwitter.adapter = mAdapter
        binding.stlCreateTwitter.setViewPager(binding.vpTwitter, tabTitles.toTypedArray())
        binding.stlCreateTwitter.currentTab = 0;
        super.initView()
        binding.llCreateTwitterTopTitle.tvCreateTitle.text = this.getString(R.string.create) + " Twitter";
    }

    /**
     * A null createTab leaves the pager where it is, and the delayed block then matches no branch,
     * so nothing is restored. Only dataArrays[0].content is passed on. The restore is posted 200
     * ms later on the pager, after the page switch.
     */
    override fun setCreateResults(dataArrays: MutableList<CreateResultData>) {
        val createtab = historyBean?.createTab
        createtab?.let {
            binding.vpTwitter.setCurrentItem(it)
            binding.stlCreateTwitter.currentTab = it
        }
        binding.vpTwitter.postDelayed({
            when (createtab) {
                0 -> mUsernameFragment.restoreData(dataArrays[0].content, historyBean?.id)
                1 -> mURLFragment.restoreData(dataArrays[0].content, historyBean?.id)
            }
        }, 200)
    }

    override fun getAdView(): NativeAdView? {
        return binding.adsTwitter.unifiedNativeAdViewAd
    }

    /**
     * Returns "" when createTab is null or not 0 or 1. Otherwise the selected fragment builds the
     * text, and isSaveTextShown is passed through.
     */
    override fun getContent2(): String {
        var content = ""
        val createtab = historyBean?.createTab
        createtab?.let {
            when (it) {
                0 -> {
                    content = mUsernameFragment.buildContent(isSaveTextShown)
                }

                1 -> {
                    content = mURLFragment.getInputContent(isSaveTextShown)
                }
            }
        }
        return content
    }

    /**
     * Asks every fragment to refresh its create button, then returns a new TextView that is not
     * part of this layout.
     */
    override fun getSaveTextView(): TextView {
        for (fragment in fragments) {
            fragment.updateCreateButton()
        }
        return TextView(this)
    }

    /**
     * After logging the page view, only the fragment named by createTab creates the result. With a
     * null createTab nothing else happens.
     */
    override fun saveContent() {
        Analytics.logScanResultPageView("Twitter")
        val createtab = historyBean?.createTab
        createtab?.let {
            when (it) {
                0 -> {
                    mUsernameFragment.createResult(isSaveTextShown)
                }

                1 -> {
                    mURLFragment.createResult(isSaveTextShown)
                }
            }
        }
    }
}

/*
 * Lets the user build an Instagram entry on one of two tabbed pages, username or URL, each a
 * fragment shown in a view pager with a matching tab strip. initView fills the fragment list and
 * the tab titles in the same order, so tab 0 is userFragment and tab 1 is urlFragment. Restoring,
 * building content and saving all pick the fragment by historyBean's createTab, and do nothing (or
 * yield an empty string) when it is null or any other value.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAdView
import viewbinding.ViewBindingProperty
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityCreateInstagramBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.view.adapter.CreateInstagramAdapter
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.BaseCreateFragment
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.InstagramURLFragment
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.InstagramUsernameFragment

class CreateInstagramActivity : BaseCreateActivity() {
    /**
     * Shares its index order with tabTitles; the adapter and the createTab checks below rely on
     * index 0 being the username page.
     */
    private val fragments = ArrayList<BaseCreateFragment>()
    lateinit var userFragment: InstagramUsernameFragment
    lateinit var urlFragment: InstagramURLFragment
    private val tabTitles = ArrayList<String>()
    private val binding by ViewBindingProperty(ActivityCreateInstagramBinding::class.java)

    lateinit var adapter: CreateInstagramAdapter
    override fun getAdView(): NativeAdView {
        return binding.adsInstagram.unifiedNativeAdViewAd
    }

    override fun initView() {
        userFragment = InstagramUsernameFragment()
        urlFragment = InstagramURLFragment()
        fragments.add(userFragment)
        fragments.add(urlFragment)
        tabTitles.add(getString(R.string.username))
        tabTitles.add(getString(R.string.url))

        // The adapter pages through the same list object, so the two fragments added above are the
        // only pages.
        adapter = CreateInstagramAdapter(fragments, supportFragmentManager)
        binding.vpInstagram.adapter = adapter
        binding.stlCreateInstagram.setViewPager(
            binding.vpInstagram, tabTitles.toTypedArray()
        )
        binding.stlCreateInstagram.currentTab = 0
        super.initView()
        // Joins the localized "create" string with a fixed " Instagram" suffix, set after
        // super.initView.
        binding.llCreateInstagramTopTitle.tvCreateTitle.text = getString(R.string.create) + " Instagram"
    }

    override fun initListeners() {
        binding.llCreateInstagramTopTitle.ivCreateBack.setOnClickListener(this)
    }

    override fun loadData() {

    }

    /**
     * Switches the pager and tab strip to the stored tab, then hands only the first entry's
     * content to that tab's fragment; dataArrays needs at least one entry when createTab is 0 or
     * 1.
     */
    override fun setCreateResults(dataArrays: MutableList<CreateResultData>) {
        historyBean?.createTab?.let {
            binding.vpInstagram.currentItem = it
            binding.stlCreateInstagram.currentTab = it
        }
        // The restore runs 200 ms later through the pager's message queue, after the tab switch
        // above has been requested.
        binding.vpInstagram.postDelayed({
            when (historyBean?.createTab) {
                0 -> {
                    userFragment.restoreData(dataArrays[0].content, historyBean?.id)
                }

                1 -> {
                    urlFragment.restoreData(dataArrays[0].content, historyBean?.id)
                }
            }
        }, 200)
    }

    /**
     * The username page builds its text with buildHistoryContent, the URL page with getContent; a
     * null createTab gives "".
     */
    override fun getContent2(): String {
        return when (historyBean?.createTab) {
            0 -> {
                userFragment.buildHistoryContent(isSaveTextShown)
            }

            1 -> {
                urlFragment.getContent(isSaveTextShown)
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Asks every fragment to refresh its own create button and returns a new TextView built here,
     * not one from this layout.
     */
    override fun getSaveTextView(): TextView {
        fragments.forEach { fragment ->  fragment.updateCreateButton() }
        return TextView(this)
    }

    /**
     * Hands saving to the fragment of the stored tab; with no createTab nothing is saved.
     */
    override fun saveContent() {
        when (historyBean?.createTab) {
            0 -> {
                userFragment.createResult(isSaveTextShown)
            }

            1 -> {
                urlFragment.createResult(isSaveTextShown)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(binding) {
            bindNativeAd(
                adsInstagram.tvTitleAd,
                adsInstagram.tvDescribeAd,
                adsInstagram.ivImageAd,
                adsInstagram.ratingBarAd,
                adsInstagram.ratingNumAd,
                adsInstagram.btnAd,
                adsInstagram.unifiedNativeAdViewAd
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On this request and result code pair it enters preview mode and gives both fragments the
        // history id, whichever tab is active.
        if (requestCode == 4101 && resultCode == 8197) {
            isPreviewMode = true
            historyBean?.id?.let {
                userFragment.resultContent = it
            }
            historyBean?.id?.let {
                urlFragment.resultContent = it
            }

        }
    }

}

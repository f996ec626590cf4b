/*
 * Hosts a two-tab screen for building a Facebook code, with an ID tab and a URL tab, each backed
 * by its own fragment in a view pager linked to a tab strip. initView builds both fragments and
 * wires the pager before calling the base setup. After that, the base class's hooks send save,
 * content and restore work to whichever fragment matches historyBean's createTab. A native ad is
 * bound into the layout's ad block on creation and returned through getAdView.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import analytics.Analytics
import com.google.android.gms.ads.nativead.NativeAdView
import viewbinding.ViewBindingProperty
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityCreateFacebookBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.view.adapter.CreateInstagramAdapter
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.BaseCreateFragment
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.FacebookIDFragment
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.FacebookURLFragment

class CreateFacebookActivity : BaseCreateActivity() {
    private val bindingDelegate = ViewBindingProperty(ActivityCreateFacebookBinding::class.java)
    private val binding by bindingDelegate

    /**
     * Both are lateinit and assigned only in initView, so touching them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var idFragment: FacebookIDFragment
    lateinit var urlFragment: FacebookURLFragment

    /**
     * Kept in tab order, with index 0 for ID and 1 for URL, matching titles and the createTab
     * values dispatched on below.
     */
    private val fragments = ArrayList<BaseCreateFragment>()
    private val titles = ArrayList<String>()
    private lateinit var adapter: CreateInstagramAdapter

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request and result code pair switches to preview mode, and the history
        // record's id, when present, goes to both fragments rather than just the active tab.
        if (requestCode == 4128 && resultCode == 8224) {
            isPreviewMode = true
            val id = historyBean?.id
            if (id != null) {
                idFragment.resultContent = id
            }

            val id1 = historyBean?.id
            if (id1 != null) {
                urlFragment.resultContent = id1
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.adsFacebook.run {
            bindNativeAd(tvTitleAd, tvDescribeAd, ivImageAd, ratingBarAd, ratingNumAd, btnAd, unifiedNativeAdViewAd)
        }
    }

    override fun loadData() {

    }

    override fun initView() {
        idFragment = FacebookIDFragment()
        urlFragment = FacebookURLFragment()

        fragments.add(idFragment)
        fragments.add(urlFragment)

        titles.add("Facebook ID")
        titles.add(getString(R.string.url))

        adapter = CreateInstagramAdapter(fragments, supportFragmentManager)
        binding.vpFacebook.setAdapter(adapter)
        binding.stlCreateFacebook.setViewPager(
            binding.vpFacebook,
            titles.toTypedArray()
        )
        binding.stlCreateFacebook.currentTab = 0

        // Base setup runs after the pager is wired, so anything it triggers finds the fragments
        // and adapter already set.
        super.initView()
        binding.llCreateFacebookTopTitle.tvCreateTitle.setText("${getString(R.string.create)} Facebook")
    }

    override fun initListeners() {
        binding.llCreateFacebookTopTitle.ivCreateBack.setOnClickListener(this)
    }

    override fun saveContent() {
        Analytics.logEvent("Facebook")
        // A null historyBean, or a tab other than 0 or 1, creates nothing, though the event above
        // is still logged.
        when (historyBean?.createTab) {
            0 -> {
                idFragment.createResult(isSaveTextShown)
            }

            1 -> {
                urlFragment.createResult(isSaveTextShown)
            }
        }
    }

    override fun getContent2(): String {
        // Uses the same tab dispatch as saveContent; the URL tab's text comes from getContent3,
        // and any other case yields an empty string.
        return when (historyBean?.createTab) {
            0 -> {
                idFragment.buildContent(isSaveTextShown)
            }

            1 -> {
                urlFragment.getContent3(isSaveTextShown)
            }

            else -> {
                ""
            }
        }
    }

    override fun getSaveTextView(): TextView {
        // Refreshes the create button in both fragments, then returns a new TextView that is not
        // attached to any layout.
        for (index in fragments.indices) {
            fragments[index].updateCreateButton()
        }
        return TextView(this)
    }

    override fun setCreateResults(createResults: MutableList<CreateResultData>) {
        historyBean?.let {
            binding.vpFacebook.setCurrentItem(it.createTab)
            binding.stlCreateFacebook.currentTab = it.createTab
        }
        // Delayed by 200 ms so both fragments can attach to the pager before receiving results; the
        // saved tab's fragment gets the first entry and the record's id.
        binding.vpFacebook.postDelayed({
            when (historyBean?.createTab) {
                // Assumes createResults holds at least one entry; with createTab 0 or 1, an empty
                // list throws IndexOutOfBoundsException when this delayed block runs.
                0 -> idFragment.restoreData(createResults[0].content, historyBean?.id)
                1 -> urlFragment.restoreData(createResults[0].content, historyBean?.id)
            }
        }, 200)
    }

    override fun getAdView(): NativeAdView {
        return binding.adsFacebook.unifiedNativeAdViewAd
    }
}

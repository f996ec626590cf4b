/*
 * Shows the favourites read from ResultStorage, newest first by collectionTime, with an
 * empty-state panel when there are no items. It also binds a native ad and loads an adaptive
 * banner. initView builds the adapter, and onResume reloads and re-sorts storage each time the
 * screen returns, so initView must run before the first onResume. Tapping an item waits for an
 * interstitial callback, then either reopens a scanned code or starts CreateResultActivity with
 * the entry's saved fields.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.history

import app.startup.AdCallback
import ads2.ScanResultOpener
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.BannerAdListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.ad.AdHelper
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityCollectionBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.BaseActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateResultActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.adapter.CollectionAdapter
import viewbinding.ViewBindingProperty

class HistoryCollectionActivity : BaseActivity(), View.OnClickListener, OnItemClickListener {

    val binding by ViewBindingProperty(ActivityCollectionBinding::class.java)
    private lateinit var adapter: CollectionAdapter
    private val scanResultOpener = ScanResultOpener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        //initAd
        val title = binding.adCollection.tvTitleAd
        val describe = binding.adCollection.tvDescribeAd
        val ivAd = binding.adCollection.ivImageAd
        val ratingBar = binding.adCollection.ratingBarAd
        val ratingNumber = binding.adCollection.ratingNumAd
        val adButton = binding.adCollection.btnAd
        val nativeAdView = binding.adCollection.unifiedNativeAdViewAd
        bindNativeAd(title, describe, ivAd,ratingBar, ratingNumber, adButton, nativeAdView)
        // The ad container is made visible unconditionally once the native ad views are bound.
        binding.rlAdsCollection.visibility = View.VISIBLE

        AdHelper.loadBanner(this,binding.rlAdaptiveBannerAdsCollection,"Adaptive_HistoryCollectionPage",
            BannerAdListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Reading storage again on every resume means entries added or removed while another
        // screen was in front show up here.
        val collection: MutableList<ResultBean> = ResultStorage.getCollection()
        // Sorts newest first by the time each item was added to the favourites.
        collection.sortWith(compareByDescending { it.collectionTime })
        // setList replaces the adapter data, and the emptiness check reads that data, which does
        // not count the footer.
        adapter.setList(collection)
        if (adapter.data.isEmpty()) {
            binding.llCollectionEmpty.visibility = View.VISIBLE
            binding.rvCollection.visibility = View.GONE
        } else {
            binding.llCollectionEmpty.visibility = View.GONE
            binding.rvCollection.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        binding.llCollectionTitle.tvCreateTitle.text = getString(R.string.favorite)
        binding.llCollectionTitle.ivCreateBack.setOnClickListener(this)
        val collection = ResultStorage.getCollection()
        // This is the same sort as in onResume, so the first display and later resumes show the
        // same order.
        collection.sortWith(compareByDescending { it.collectionTime })
        adapter = CollectionAdapter(R.layout.item_collection, collection)
        binding.rvCollection.layoutManager = LinearLayoutManager(this)
        binding.rvCollection.adapter = adapter
        val v = LayoutInflater.from(this).inflate(
            R.layout.layout_history_fragment_footer, null
        )
        // The footer sits below the items but is not part of adapter.data, so it does not stop the
        // empty state from showing.
        adapter.addFooterView(v)
        if (adapter.data.isEmpty()) {
            binding.llCollectionEmpty.visibility = View.VISIBLE
            binding.rvCollection.visibility = View.GONE
        } else {
            binding.llCollectionEmpty.visibility = View.GONE
            binding.rvCollection.visibility = View.VISIBLE
        }
        adapter.setOnItemClickListener(this)
    }

    override fun onClick(v: View) {
        // Only the back arrow registers this listener, so any click here closes the screen.
        finish()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item opens in onAdComplete whether or not the ad was shown, because the shown flag
        // is never checked.
        AdHelper.loadInterstitial(this,"Inter_LocatorPageClick",object : AdCallback(3) {
            override fun onAdComplete(shown: Boolean) {
                // position indexes the adapter's data as it stands when the callback fires, not
                // when the tap happened.
                val resultBean1 = this@HistoryCollectionActivity.adapter.data[position]
                if (resultBean1.historyType == ResultBean.HISTORY_TYPE_SCAN) {
                    scanResultOpener.handleResult(
                        this@HistoryCollectionActivity,
                        resultBean1.historyContent,
                        resultBean1.barcodeFormat,
                        false,
                        resultBean1.resultTitle
                    )
                    // One second after the scan result is opened, the list scrolls back to its top
                    // item.
                    binding.rvCollection.postDelayed(
                        { binding.rvCollection.scrollToPosition(0) }, 1000
                    )
                } else {
                    // create result page
                    val intent = Intent(this@HistoryCollectionActivity, CreateResultActivity::class.java)
                    // Any entry that is not a scan goes to the create result page. The whole bean
                    // travels as extras along with its stored list, title, content and tag
                    // strings, with edit set to false and historyCome set to true.
                    val bundle = Bundle()
                    bundle.putSerializable("historyBean", resultBean1)
                    bundle.putString(
                        "createResultList",
                        resultBean1.mCreateDataListString
                    )
                    bundle.putString(
                        "createResultTitle",
                        resultBean1.mCreateTitleString
                    )
                    bundle.putString(
                        "createResultString",
                        resultBean1.historyContent
                    )
                    bundle.putString("createTag", resultBean1.mCreateTag)
                    bundle.putBoolean("edit", false)
                    bundle.putBoolean("historyCome", true)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        })
    }
}

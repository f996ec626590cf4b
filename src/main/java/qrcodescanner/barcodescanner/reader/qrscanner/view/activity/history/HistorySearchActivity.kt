/*
 * Shows the stored history as a list of date headers and result rows, and filters that list as the
 * user types. loadData rebuilds the full list into historyItems, which is the list the adapter is
 * built on. onTextChanged either builds a filtered list in searchResults and hands it to the
 * adapter, or reloads the full list when the text is empty. Tapping a row runs
 * AdHelper.loadInterstitial and reopens the entry in its completion callback. Deletions arrive as
 * EventDeleteHistory events on EventBus (registered in onCreate, unregistered in onDestroy), and
 * the handler removes the deleted rows and any headers left with no rows under them.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.history

import app.startup.AdCallback
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import viewbinding.ViewBindingProperty
import java.util.Collections
import ads2.ScanResultOpener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.ad.AdHelper
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivitySearchHistoryBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventDeleteHistory
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.utils.TimeUtils
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.BaseActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateResultActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.adapter.HistoryAdapter

/**
 * The activity is its own click, text and item-click listener, so initView wires all three to
 * this.
 */
class HistorySearchActivity : BaseActivity(), View.OnClickListener, TextWatcher, OnItemClickListener {

    val binding by ViewBindingProperty(ActivitySearchHistoryBinding::class.java)

    lateinit var mAdapter: HistoryAdapter
    /**
     * Full list as shown: a header bean built with ResultBean(0), then that group's rows.
     * onItemClick and onEventDelete tell headers apart from rows by itemType 0.
     */
    val historyItems = ArrayList<ResultBean>()
    /**
     * Copy of the full list taken after loadData. onTextChanged ignores typing while it is empty,
     * which is the case when there is no history.
     */
    val historyCopy = ArrayList<ResultBean>()
    /**
     * Scratch buffer for one date group during a search. It is cleared after each group, so it
     * starts every group empty.
     */
    val matchedGroup = ArrayList<ResultBean>()
    /**
     * Filtered list of headers and rows, rebuilt on every non-empty keyword.
     */
    val searchResults = ArrayList<ResultBean>()
    val resultOpener = ScanResultOpener()

    override fun initView() {
        binding.ivSearchHistoryBack.setOnClickListener(this)
        binding.ivSearchHistoryClear.setOnClickListener(this)
        binding.etSearchHistory.addTextChangedListener(this)
        // The adapter is given historyItems, so loadData refills it in place and then only needs
        // notifyDataSetChanged.
        mAdapter = HistoryAdapter(historyItems)
        binding.rvSearchHistory.setLayoutManager(LinearLayoutManager(this))
        binding.rvSearchHistory.setAdapter(mAdapter)
        mAdapter.setOnItemClickListener(this)
    }

    override fun loadData() {
        historyItems.clear()
        historyCopy.clear()
        // Map from group time to that group's results. When it is empty, only the no-history view
        // shows and both lists stay cleared.
        val sorted = ResultStorage.getHistory()
        if (sorted.isEmpty()) {
            binding.llSearchEmpty.setVisibility(View.INVISIBLE)
            binding.rvSearchHistory.setVisibility(View.INVISIBLE)
            binding.llHistoryEmpty.setVisibility(View.VISIBLE)
            return
        }
        binding.rvSearchHistory.setVisibility(View.VISIBLE)
        binding.llSearchEmpty.setVisibility(View.INVISIBLE)
        binding.llHistoryEmpty.setVisibility(View.INVISIBLE)
        // Each key adds one header, titled with the relative date, followed by all rows stored
        // under that key.
        for (time in sorted.keys) {
            val milliseconds = time.toLong()
            val bean = ResultBean(0)
            val title = TimeUtils.DateFormatter.formatRelativeDate(milliseconds)
            bean.resultTitle = title
            bean.historyTime = milliseconds
            historyItems.add(bean)
            historyItems.addAll(sorted.getValue(milliseconds))
        }
        // Sorts newest first by history time. Headers carry the group time (the day's last
        // millisecond), so each header sorts above its own rows.
        Collections.sort(historyItems, compareByDescending<ResultBean> { it.historyTime })
        historyCopy.addAll(historyItems)
        mAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // A date header opens nothing.
        if (mAdapter.data[position].itemType == 0) return
        // The entry opens whether or not the ad was shown. The position is read again inside the
        // callback.
        AdHelper.loadInterstitial(this, "Inter_LocatorPageClick", object : AdCallback(3) {
            override fun onAdComplete(shown: Boolean) {
                val result = mAdapter.data[position]
                // historyType 1 entries are reopened through the scan-result opener with their
                // stored format. All other entries open CreateResultActivity with their stored
                // create data.
                if (result.historyType == ResultBean.HISTORY_TYPE_SCAN) {
                    resultOpener.handleResult(
                        this@HistorySearchActivity,
                        result.historyContent,
                        result.barcodeFormat,
                        false,
                        result.resultTitle
                    )
                    //delay 1s
                    binding.rvSearchHistory.postDelayed({
                    }, 1000)
                } else {
                    // CreateResultActivity gets the whole bean and, as separate extras, its stored
                    // create list, title, content and tag, with edit set to false and historyCome
                    // set to true.
                    val intent = Intent(
                        this@HistorySearchActivity,
                        CreateResultActivity::class.java
                    )
                    val bundle = Bundle()
                    bundle.putSerializable("historyBean", result)
                    bundle.putString("createResultList", result.mCreateDataListString)
                    bundle.putString("createResultTitle", result.mCreateTitleString)
                    bundle.putString("createResultString", result.historyContent)
                    bundle.putString("createTag", result.mCreateTag)
                    bundle.putBoolean("edit", false)
                    bundle.putBoolean("historyCome", true)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        })
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Without loaded history there is nothing to filter, so the empty and list views stay as
        // loadData left them.
        if (historyCopy.isEmpty()) return
        val keyword = s.toString()
        // An empty keyword restores the full list and removes the highlight.
        if (TextUtils.isEmpty(keyword)) {
            loadData()
            mAdapter.searchKeyword = ""
            binding.ivSearchHistoryClear.setVisibility(View.INVISIBLE)
            if (mAdapter.data.isEmpty()) {
                binding.llSearchEmpty.setVisibility(View.INVISIBLE)
            } else {
                setResultsVisible(true)
            }
            return
        }
        binding.ivSearchHistoryClear.setVisibility(View.VISIBLE)
        matchedGroup.clear()
        searchResults.clear()
        // Keys are sorted ascending so that the insert at index 0 below leaves the newest group at
        // the top.
        val sorted = ResultStorage.getHistory()
        val times = ArrayList(sorted.keys)
        times.sort()
        for (i in times.indices) {
            val items = ArrayList<ResultBean>()
            // This header gets only a title and no historyTime. Order here comes from insertion,
            // not from sorting.
            val bean = ResultBean(0)
            val dateStr = TimeUtils.DateFormatter.formatRelativeDate(times[i].toLong())
            bean.resultTitle = dateStr
            for (result in sorted.getValue(times[i])) {
                // The match is case-insensitive and tests the result title and the content.
                if (result.resultTitle.contains(keyword, true) ||
                    result.historyContent?.contains(keyword, true) == true) {
                    items.add(result)
                }
            }
            if (items.isNotEmpty()) {
                matchedGroup.add(bean)
                matchedGroup.addAll(items)
            }
            // Example: for times t1 < t2 < t3 with matches only in t1 and t3, searchResults goes
            // [H1,a], stays the same for t2 because the insert is empty, then becomes [H3,c,H1,a].
            searchResults.addAll(0, matchedGroup)
            matchedGroup.clear()
        }
        // No matching row in any group shows the no-match view and leaves the adapter's list
        // unchanged.
        if (searchResults.isEmpty()) {
            setResultsVisible(false)
            return
        }
        setResultsVisible(true)
        // setList copies searchResults into the adapter's list; the keyword is highlighted in the
        // titles.
        mAdapter.searchKeyword = keyword
        mAdapter.setList(searchResults)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEventDelete(event: EventDeleteHistory) {
        // Each deleted bean is removed from the adapter's current list, whether that is the full
        // list or search results.
        val list = event.historyList
        if (list != null && list.isNotEmpty()) {
            for (i in list.indices) {
                mAdapter.remove(list[i])
            }
        }
        // Drop date headers that no longer have any items below them
        val data = mAdapter.data
        // The loop walks backward so that removing index i never shifts the indices still to
        // visit. A header goes when the next item is also a header or when it is last. Example:
        // [H1,H2,b] keeps H2 (followed by b) and drops H1, leaving [H2,b].
        for (i in data.indices.reversed()) {
            if (data[i].itemType == 0) {
                if (data.size > i + 1) {
                    if (data[i + 1].itemType == 0) {
                        mAdapter.removeAt(i)
                    }
                } else {
                    mAdapter.removeAt(i)
                }
            }
        }
        // With nothing left, non-empty search text shows the no-match view and empty text shows
        // the no-history view.
        if (mAdapter.data.isEmpty()) {
            if (binding.etSearchHistory.getText().toString().length != 0) {
                binding.llHistoryEmpty.setVisibility(View.INVISIBLE)
                binding.llSearchEmpty.setVisibility(View.VISIBLE)
            } else {
                binding.llHistoryEmpty.setVisibility(View.VISIBLE)
                binding.llSearchEmpty.setVisibility(View.INVISIBLE)
            }
            binding.rvSearchHistory.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * The back button closes the screen. The clear button empties the search and reloads the full
     * history.
     */
    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.iv_search_history_back -> finish()
            R.id.iv_search_history_clear -> {
                // Setting empty text also fires onTextChanged with an empty keyword.
                binding.etSearchHistory.setText("")
                binding.ivSearchHistoryClear.setVisibility(View.INVISIBLE)
                loadData()
            }
        }
    }

    /**
     * Switches only between the list and the no-match view. The no-history view is left as it is.
     */
    fun setResultsVisible(visible: Boolean) {
        if (visible) {
            binding.rvSearchHistory.setVisibility(View.VISIBLE)
            binding.llSearchEmpty.setVisibility(View.INVISIBLE)
        } else {
            binding.rvSearchHistory.setVisibility(View.INVISIBLE)
            binding.llSearchEmpty.setVisibility(View.VISIBLE)
        }
    }
}

package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.history

import callback.AdCallback
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.zxing.BarcodeFormat
import viewbinding.ViewBindingProperty
import java.util.Collections
import opener.ScanResultOpener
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

class HistorySearchActivity : BaseActivity(), View.OnClickListener, TextWatcher, OnItemClickListener {

    val binding by ViewBindingProperty(ActivitySearchHistoryBinding::class.java)

    lateinit var mAdapter: HistoryAdapter
    val historyItems = ArrayList<ResultBean>()
    val historyCopy = ArrayList<ResultBean>()
    val matchedGroup = ArrayList<ResultBean>()
    val searchResults = ArrayList<ResultBean>()
    val resultOpener = ScanResultOpener()

    override fun initView() {
        binding.ivSearchHistoryBack.setOnClickListener(this)
        binding.ivSearchHistoryClear.setOnClickListener(this)
        binding.etSearchHistory.addTextChangedListener(this)
        mAdapter = HistoryAdapter(historyItems)
        binding.rvSearchHistory.setLayoutManager(LinearLayoutManager(this))
        binding.rvSearchHistory.setAdapter(mAdapter)
        mAdapter.setOnItemClickListener(this)
    }

    override fun loadData() {
        historyItems.clear()
        historyCopy.clear()
        val sorted = ResultStorage.readHistory()
        if (sorted.isEmpty()) {
            binding.llSearchEmpty.setVisibility(View.INVISIBLE)
            binding.rvSearchHistory.setVisibility(View.INVISIBLE)
            binding.llHistoryEmpty.setVisibility(View.VISIBLE)
            return
        }
        binding.rvSearchHistory.setVisibility(View.VISIBLE)
        binding.llSearchEmpty.setVisibility(View.INVISIBLE)
        binding.llHistoryEmpty.setVisibility(View.INVISIBLE)
        for (time in sorted.keys) {
            val milliseconds = time.toLong()
            val bean = ResultBean(0)
            val title = TimeUtils.formatDate(milliseconds).toString()
            bean.setResultTitle(title)
            bean.setHistoryTime(milliseconds)
            historyItems.add(bean)
            // Each date key gets a synthetic header bean of type 0, followed by that date's stored
            // results.
            historyItems.addAll(sorted.getValue(milliseconds))
        }
        // Sorts newest first by history time. Both values are narrowed to Int before subtracting,
        // so only the low 32 bits of each millisecond time are compared. Headers carry the group
        // time, so each header sorts next to its own rows only if the rows carry the same time.
        Collections.sort(historyItems, Comparator { o1: ResultBean?, o2: ResultBean? ->
            if (o1 != null && o2 != null) o2.getHistoryTime()
                .toInt() - o1.getHistoryTime().toInt() else 0
        })
        historyCopy.addAll(historyItems)
        mAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        AdHelper.showInterstitial(this, "Inter_LocatorPageClick", object : AdCallback(3) {
            override fun onAdFinished(click: Boolean) {
                // The item is looked up when the ad finishes, not when it is clicked. The position
                // refers to whatever mAdapter.data holds at that time.
                val result = mAdapter.data[position] as ResultBean
                // historyType 1 entries are reopened through the scan-result opener as QR codes.
                // All other entries open CreateResultActivity with their stored create data.
                if (result.historyType == 1) {
                    resultOpener.openResult(
                        this@HistorySearchActivity,
                        result.historyContent,
                        BarcodeFormat.QR_CODE,
                        false,
                        result.resultTitle
                    )
                    //delay 1s
                    binding.rvSearchHistory.postDelayed({
                    }, 1000)
                } else {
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
                    // The result screen opens read-only ("edit" false) and is marked as coming
                    // from history.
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
        // No history was loaded, so there is nothing to filter. The empty-history view set by
        // loadData stays as it is.
        if (historyCopy.isEmpty()) return
        val keyword = s.toString()
        // An empty keyword restores the full grouped list from storage instead of reusing
        // searchResults.
        if (TextUtils.isEmpty(keyword)) {
            loadData()
            mAdapter.setSearchKeyword("")
            binding.ivSearchHistoryClear.setVisibility(View.INVISIBLE)
            if (mAdapter.data.isEmpty()) {
                setResultsVisible(false)
            } else {
                setResultsVisible(true)
            }
            return
        }
        binding.ivSearchHistoryClear.setVisibility(View.VISIBLE)
        matchedGroup.clear()
        searchResults.clear()
        val sorted = ResultStorage.readHistory()
        val times = ArrayList(sorted.keys)
        times.sort()
        for (i in times.indices) {
            val items = ArrayList<ResultBean>()
            val bean = ResultBean(0)
            val dateStr = TimeUtils.formatDate(times[i].toLong())
            bean.setResultTitle(dateStr.toString())
            for (result in sorted.getValue(times[i])) {
                // The match is case-insensitive and tests only the result title, not the content.
                if (result.resultTitle.contains(keyword, true)) {
                    items.add(result)
                }
            }
            if (items.isNotEmpty()) {
                matchedGroup.add(bean)
                matchedGroup.addAll(items)
            }
            // Each matched group is put in at index 0, so older dates are pushed down. Iterating
            // the times in ascending order therefore yields newest-first output. matchedGroup
            // holds one date group at a time and is cleared after each pass.
            searchResults.addAll(0, matchedGroup)
            matchedGroup.clear()
        }
        if (searchResults.isEmpty()) {
            setResultsVisible(false)
            return
        }
        setResultsVisible(true)
        // setList is given searchResults itself, and this list is cleared again on the next
        // keystroke.
        mAdapter.setList(searchResults)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The activity is registered here and unregistered in onDestroy, so delete events are
        // received only while it exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEventDelete(event: EventDeleteHistory) {
        val list = event.historyList
        if (list != null && list.isNotEmpty()) {
            for (i in list.indices) {
                mAdapter.remove(list[i])
            }
        }
        // Drop date headers that no longer have any items below them
        val data = mAdapter.data
        // Walks backwards so that removeAt(i) never shifts an index that is still to be visited. A
        // header (itemType 0) is dropped when it is the last row or when the next row is another
        // header. For example, [H1, H2, a] becomes [H2, a].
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
        // The list is empty after deletions. With a keyword present, the no-match view is shown;
        // otherwise the no-history view is shown.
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

    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.iv_search_history_back -> finish()
            R.id.iv_search_history_clear -> {
                // Setting the text to empty also fires onTextChanged, which already reloads the
                // list. The loadData call below repeats that reload.
                binding.etSearchHistory.setText("")
                binding.ivSearchHistoryClear.setVisibility(View.INVISIBLE)
                loadData()
            }
        }
    }

    /**
     * Switches between the list and the no-match view only. The no-history view is left unchanged.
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

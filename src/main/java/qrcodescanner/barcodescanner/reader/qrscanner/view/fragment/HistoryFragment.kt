/*
 * Shows the saved scan and create history as one list: date header rows, each followed by that
 * day's records, newest first. The user can filter by title, open a record, or go to the delete,
 * search and favourites screens. refreshHistory loads ResultStorage.getHistory() into
 * mDisplayList, the adapter's own backing list, and copies the sorted result into mAllHistory;
 * applyFilter either restores mAllHistory or rebuilds a grouped list from storage. EventBus
 * handlers, registered from onCreate to onDestroy, rebuild the list after history changes and
 * prune records and emptied headers after deletions. mAdapter and mBinding must already be set
 * before refreshHistory or applyFilter runs.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.fragment

import app.startup.AdCallback
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.gyf.immersionbar.ImmersionBar
import io.paperdb.Paper
import java.util.Collections
import java.util.UUID
import app.dialog.FilterDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.ad.AdHelper
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.FragmentHistoryBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.FilterBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventDeleteHistory
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventHistoryNotify
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.utils.TimeUtils
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateResultActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.history.HistoryCollectionActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.history.HistoryDeleteActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.history.HistorySearchActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.adapter.HistoryAdapter
import analytics.Analytics
import util.DensityUtil

class HistoryFragment : BaseScanFragment(), View.OnClickListener, FilterDialog.FilterListener,
    OnItemClickListener, OnItemLongClickListener {
    private lateinit var mBinding: FragmentHistoryBinding
    private lateinit var mAdapter: HistoryAdapter
    /**
     * Built on the first tap of the filter icon and reused on every later tap.
     */
    private var mFilterDialog: FilterDialog? = null
    /**
     * True while a non-empty filter is applied; it decides whether a history change reapplies the
     * filter and whether a long press hands the shown rows to the delete screen.
     */
    private var mInFilter = false

    //已选的过滤数据
    val selectedFilters = ArrayList<FilterBean>()

    //列表展示
    private val mDisplayList = ArrayList<ResultBean>()

    //历史全部数据，用于重置filter
    private val mAllHistory = ArrayList<ResultBean>()

    //过滤时组装数据
    private val mGroupBuffer = ArrayList<ResultBean>()

    //缓存filter完成的列表数据
    private val mFilteredResults = ArrayList<ResultBean>()
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_history_filter -> {
                Analytics.logEvent("history_page_click", "filter_icon")
                // The dialog and its empty selection lists are set up only once; later taps show
                // the same instance with whatever state it holds.
                if (mFilterDialog == null) {
                    mFilterDialog = FilterDialog(requireContext(), DensityUtil.dp2px(470F))
                    mFilterDialog!!.listener = this@HistoryFragment
                    mFilterDialog!!.selectedBeans = ArrayList()
                    mFilterDialog!!.selectedAnalytics = ArrayList()
                }
                mFilterDialog!!.dialog!!.show()
            }
            R.id.iv_history_collection -> {
                Analytics.logEvent("history_page_click", "favorite_icon")
                startActivity(Intent(context, HistoryCollectionActivity::class.java))
            }
            R.id.iv_history_search -> {
                Analytics.logEvent("history_page_click", "search_icon")
                startActivity(Intent(context, HistorySearchActivity::class.java))
            }
            R.id.iv_history_delete -> {
                Analytics.logEvent("history_page_click", "delete_icon")
                startActivity(Intent(context, HistoryDeleteActivity::class.java))
            }
            else -> {}
        }
    }

    /**
     * Visibility is first chosen from the previous mAllHistory, then refreshHistory reloads
     * storage and sets it again. mInFilter is left as it is, so a following history change makes
     * onEventNotify call applyFilter with the now empty selectedFilters, which takes the show-all
     * branch and sets mInFilter to false.
     */
    override fun onFilterReset() {
        Analytics.logEvent("filter_dialog_click", "reset")
        selectedFilters.clear()
        if (mAllHistory.isEmpty()) { //没有历史数据
            mBinding.rvHistory.visibility = View.INVISIBLE
            mBinding.llHistoryEmpty.visibility = View.VISIBLE
        } else {
            mBinding.rvHistory.visibility = View.VISIBLE
            mBinding.llHistoryEmpty.visibility = View.INVISIBLE
        }
        refreshHistory()
        mBinding.ivHistoryFilter.setImageResource(R.drawable.icon_history_filter)
    }

    /**
     * selectedFilters gets its own copy of the chosen entries, so a later history change can
     * reapply them.
     */
    override fun onFilterConfirm(filterList: ArrayList<FilterBean>, analyticsList: ArrayList<String>) {
        selectedFilters.clear()
        selectedFilters.addAll(filterList)
        applyFilter(filterList)
        Analytics.logEvent("filter_dialog_click", analyticsList.toString())
    }

    /**
     * Either shows the stored unfiltered rows again without reading storage, or rebuilds a
     * date-grouped list from ResultStorage, keeping a record when its resultTitle equals the name
     * of a chosen FilterBean.
     */
    fun applyFilter(filterList: ArrayList<FilterBean>) {
        Analytics.logEvent("filter_dialog_click", "finish")
        if (filterList.isEmpty()) { //未选择任何 type，显示全部结果
            mInFilter = false
            mAdapter.setList(mAllHistory)
            if (mAllHistory.isNotEmpty()) {
                mBinding.rvHistory.visibility = View.VISIBLE
                mBinding.llHistoryEmpty.visibility = View.INVISIBLE
            } else {
                mBinding.rvHistory.visibility = View.INVISIBLE
                mBinding.llHistoryEmpty.visibility = View.VISIBLE
            }
            mBinding.ivHistoryFilter.setImageResource(R.drawable.icon_history_filter)
        } else { //筛选分组数据
            mInFilter = true
            mBinding.ivHistoryFilter.setImageResource(R.drawable.icon_history_filter_selected)
            mGroupBuffer.clear()
            mFilteredResults.clear()
            // Keys are sorted ascending here, and the insert-at-front step below turns that into
            // newest first. Example: days d1 < d2 with filter URL, where d1 holds [URL a, Text b]
            // and d2 holds [URL c]: after d1 the result is [H1, a], and after d2 it is [H2, c, H1,
            // a].
            val history = ResultStorage.getHistory()
            val timestamps = history.keys.sorted()
            if (timestamps.isEmpty()) {
                mBinding.rvHistory.visibility = View.INVISIBLE
                mBinding.llHistoryEmpty.visibility = View.VISIBLE
            } else {
                mBinding.rvHistory.visibility = View.VISIBLE
                mBinding.llHistoryEmpty.visibility = View.INVISIBLE
                for (timestamp in timestamps) {
                    val temp = ArrayList<ResultBean>() //temp 用于组装当天内所选的结果
                    // Unlike the headers built in refreshHistory, this header gets no id and no
                    // historyTime.
                    val dateResultBean = ResultBean(0)
                    dateResultBean.resultTitle = TimeUtils.DateFormatter.formatRelativeDate(timestamp)
                    dateResultBean.historyContent = TimeUtils.DateFormatter.formatRelativeDate(timestamp)
                    //对当天数据做筛选，符合的单独存入 temp 中
                    val beanList = history.getValue(timestamp)
                    for (bean in beanList) {
                        //没有选中的自动被过滤剔除
                        for (i in filterList.indices) {
                            val filterName: String = filterList[i].name
                            if (bean.resultTitle == filterName) {
                                temp.add(bean)
                            }
                        }
                    }
                    if (temp.isNotEmpty()) { //如果当天所选数据不为空，组装数据
                        mGroupBuffer.add(dateResultBean)
                        mGroupBuffer.addAll(temp)
                    }
                    // Runs once per date key, oldest first, so each key's group is inserted at the
                    // front of the list; the newest date therefore ends up on top. Keys with no
                    // match add nothing, because the buffer is empty.
                    mFilteredResults.addAll(0, mGroupBuffer)
                    mGroupBuffer.clear()
                }
                // Reached when storage has days but none of them match; the empty list is still
                // handed to the adapter so the old rows go away.
                if (mFilteredResults.isEmpty()) {
                    mBinding.rvHistory.visibility = View.INVISIBLE
                    mBinding.llHistoryEmpty.visibility = View.VISIBLE
                }
                mAdapter.setList(mFilteredResults)
            }
        }
    }

    /**
     * position indexes mAdapter.data, which in filter mode holds the filtered rows. Those rows are
     * written to Paper under inFilter, so the position passed along refers to that stored list.
     */
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // A date header is no record to delete.
        if (mAdapter.data[position].itemType == 0) return false
        val intent = Intent(context, HistoryDeleteActivity::class.java)
        if (mInFilter) {
            intent.putExtra("inFilter", true)
            Paper.book().write("inFilter", this.mAdapter.data)
        }
        intent.putExtra("longClickPosition", position)
        startActivity(intent)
        return true
    }

    override fun setListeners() {
        mBinding.ivHistoryFilter.setOnClickListener(this)
        mBinding.ivHistoryCollection.setOnClickListener(this)
        mBinding.ivHistorySearch.setOnClickListener(this)
        mBinding.ivHistoryDelete.setOnClickListener(this)
    }

    override fun initData() {
        refreshHistory()
    }

    /**
     * Rebuilds the full list from storage with one header per day key, followed by that day's
     * records, then sorts the whole flat list. The sorted result is copied into mAllHistory, which
     * applyFilter restores when no filter is chosen.
     */
    fun refreshHistory() {
        mDisplayList.clear()
        mAllHistory.clear()
        val history = ResultStorage.getHistory()
        val timestamps = history.keys
        if (timestamps.isEmpty()) {
            mBinding.rvHistory.visibility = View.INVISIBLE
            mBinding.llHistoryEmpty.visibility = View.VISIBLE
        } else {
            mBinding.rvHistory.visibility = View.VISIBLE
            mBinding.llHistoryEmpty.visibility = View.INVISIBLE
            for (timestamp in timestamps) {
                val bean = ResultBean(0)
                bean.resultTitle = TimeUtils.DateFormatter.formatRelativeDate(timestamp)
                bean.historyContent = TimeUtils.DateFormatter.formatRelativeDate(timestamp)
                // Each header gets a new random id on every rebuild.
                val id = UUID.randomUUID().toString()
                bean.id = id
                bean.historyTime = timestamp
                mDisplayList.add(bean)
                val beanList = history.getValue(timestamp)
                mDisplayList.addAll(beanList)
            }
        }

        // Sorting is done newest first by historyTime after headers and entries have been flattened
        // into one list; a header carries its day key (the day's last millisecond), so it stays
        // above its own entries.
        Collections.sort(
            mDisplayList,
            compareByDescending<ResultBean> { it.historyTime }
        )
        mAllHistory.addAll(mDisplayList)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The record is read and handled only inside onAdComplete, and that code acts the same whether
     * success is true or false.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A date header opens nothing.
        if (mAdapter.data[position].itemType == 0) return
        AdHelper.loadInterstitial(activity, "Inter_LocatorPageClick", object :
            AdCallback(3) {
            override fun onAdComplete(success: Boolean) {
                val resultBean = mAdapter.data[position]

                // Scanned records go to scanHelper. Every other historyType opens
                // CreateResultActivity with the stored creation data, with edit set to false and
                // historyCome set to true.
                if (resultBean.historyType == ResultBean.HISTORY_TYPE_SCAN) {
                    scanHelper.handleResult(
                        context,
                        resultBean.historyContent,
                        resultBean.barcodeFormat,
                        false,
                        resultBean.resultTitle
                    )
                    Analytics.logEvent("history_page_click", "scan_result")
                } else {
                    Analytics.logEvent("history_page_click", "create_result")
                    val intent = Intent(context, CreateResultActivity::class.java)
                    val bundle = Bundle()
                    if (resultBean.barcodeFormat != null) {
                        bundle.putSerializable("barcodeFormat", resultBean.barcodeFormat)
                    }
                    bundle.putSerializable("historyBean", resultBean)
                    bundle.putString("createResultList", resultBean.mCreateDataListString)
                    bundle.putString("createResultTitle", resultBean.mCreateTitleString)
                    bundle.putString("createResultString", resultBean.historyContent)
                    bundle.putString("createTag", resultBean.mCreateTag)
                    bundle.putBoolean("edit", false)
                    bundle.putBoolean("historyCome", true)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentHistoryBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts until onDestroy, so both @Subscribe handlers can run for the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        // The adapter wraps mDisplayList itself; refreshHistory, applyFilter and the event
        // handlers all depend on mAdapter being set here.
        mAdapter = HistoryAdapter(mDisplayList)
        mBinding.rvHistory.setLayoutManager(LinearLayoutManager(context))
        mBinding.rvHistory.setAdapter(mAdapter)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_history_fragment_footer, null)
        mAdapter.addFooterView(view)
        mAdapter.setOnItemClickListener(this)
        mAdapter.setOnItemLongClickListener(this)

        // 埋点上报：历史记录页被打开的次数，即此页的曝光次数
        Analytics.logEvent("history_page_display")
    }

    override fun onResume() {
        super.onResume()
        val statusBar = ImmersionBar.with(this)
        // A color int of 0 is fully transparent, and it is paired here with dark status bar icons.
        statusBar.barParams.statusBarColor = 0
        statusBar.statusBarDarkFont(true)
        statusBar.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEventNotify(event: EventHistoryNotify) {
        refreshHistory()
        if (mInFilter) {
            applyFilter(selectedFilters)
        }
    }

    @Subscribe
    fun onEventDelete(event: EventDeleteHistory) {
        // handle delete result
        val deleteHisList = event.historyList
        if (deleteHisList != null && deleteHisList.isNotEmpty()) { // delete list
            for (i in deleteHisList.indices) {
                mAdapter.remove(deleteHisList[i])
            }
            mAllHistory.removeAll(deleteHisList)
            // Keeps a header only when the next row is a record. For example, [H1, a, H2] becomes
            // [H1, a], and [H1, H2, c] becomes [H2, c].
            val keptHistory = mAllHistory.filterIndexed { idx, b ->
                b.itemType != 0 || (idx + 1 < mAllHistory.size && mAllHistory[idx + 1].itemType != 0)
            }
            mAllHistory.clear()
            mAllHistory.addAll(keptHistory)
        }
        // delete left time group
        val adapterList = mAdapter.data
        var i = 0
        // After a removal, i-- keeps i on the same index, since the next row has shifted into it.
        // Example: with [H1, H2, b, H3], H1 is followed by a header and is removed, H2 and b stay,
        // and H3 is last and is removed, leaving [H2, b].
        while (i < adapterList.size) {
            var nextItem: ResultBean
            val bean = adapterList[i]
            if (bean.itemType == 0) {
                if (adapterList.size > i + 1) {
                    nextItem = adapterList[i + 1]
                    if (nextItem.itemType == 0) {
                        mAdapter.removeAt(i)
                        i--
                    }
                } else {
                    mAdapter.removeAt(i)
                    i--
                }
            }
            i++
        }
        // Only the empty state is set here; a non-empty list keeps whatever visibility it already
        // had.
        if (mAdapter.data.isEmpty()) {
            mBinding.llHistoryEmpty.visibility = View.VISIBLE
            mBinding.rvHistory.visibility = View.INVISIBLE
        }
    }
}

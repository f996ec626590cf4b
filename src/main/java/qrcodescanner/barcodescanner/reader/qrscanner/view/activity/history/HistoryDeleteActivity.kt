/*
 * Shows the saved scan history as a selectable list and deletes the chosen entries. initView
 * creates the adapter over resultList, and loadData then fills that same list, either from a list
 * stored in Paper or from ResultStorage's history grouped into dated headers. Taps and the
 * select-all box keep selectedItems and the delete button in step. Confirming the dialog removes
 * the selection from the adapter and storage, drops headers left with no entries, and posts an
 * EventDeleteHistory on EventBus.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.history

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.dialog.CenterDialog
import app.dialog.NormalDialog
import io.paperdb.Paper
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityHistoryDeleteBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventDeleteHistory
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.utils.TimeUtils
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.BaseActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.adapter.HistoryDeleteAdapter
import viewbinding.ViewBindingProperty

class HistoryDeleteActivity : BaseActivity(), OnItemClickListener, View.OnClickListener, NormalDialog.DeleteListener {

    private val binding by ViewBindingProperty(ActivityHistoryDeleteBinding::class.java)
    private lateinit var mAdapter: HistoryDeleteAdapter
    private var confirmDialog: NormalDialog? = null

    /**
     * Backing list handed to the adapter in initView, so loadData fills it in place and then
     * notifies the adapter; it mixes headers (itemType 0) and entries.
     */
    private val resultList = arrayListOf<ResultBean>()
    /**
     * Entries only, without headers; its size is the total that the select-all box compares
     * against.
     */
    private val historyItems = arrayListOf<ResultBean>()
    private val selectedItems = arrayListOf<ResultBean>()

    /**
     * Position in resultList to preselect and scroll to, read from the intent; -1 means none.
     */
    private var longClickPosition = -1

    private var inFilter = false

    /**
     * Entries are removed one by one from both the adapter and storage before any header cleanup,
     * so the header scan below sees the list as it is after deletion.
     */
    override fun onDelete() {
        selectedItems.forEach {
            mAdapter.remove(it)
            ResultStorage.removeFromHistory(it)
        }

        // Date headers that are followed by another header or by nothing have no entries left
        val historyTitles = mutableListOf<ResultBean>()

        // Headers to drop are only collected during the walk and removed afterwards, so the list
        // is not changed while it is being iterated.
        val iterator = mAdapter.data.iterator()
        var index = 0

        iterator.forEach {
            // For example, with data [H1, H2, e1], H1 is collected because the next item is a
            // header; with [H1, e1, H2], H2 is collected because nothing follows it.
            if (it.itemType == 0) {
                val nextIndex = index + 1

                if (mAdapter.data.size > nextIndex) {
                    val nextBean = mAdapter.data[nextIndex]
                    if (nextBean.itemType == 0) {
                        historyTitles.add(mAdapter.data[index])
                    }
                } else {
                    historyTitles.add(mAdapter.data[index])
                }
            }

            index += 1
        }

        historyTitles.forEachIndexed { _, any ->
            any.toString()
            mAdapter.remove(any)
        }

        // Once nothing is left, the empty view replaces the list and the select-all bar is hidden.
        if (mAdapter.data.isEmpty()) {
            binding.llHistoryEmpty.visibility = View.VISIBLE
            binding.rvDeleteHistory.visibility = View.INVISIBLE
            binding.clHistoryDeleteAll.visibility = View.GONE
        }

        val eventDeleteHistory = EventDeleteHistory()
        // The event carries the selectedItems list itself, not a copy.
        eventDeleteHistory.historyList = selectedItems
        EventBus.getDefault().post(eventDeleteHistory)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val resultBean = mAdapter.data[position]

        // Header rows ignore taps.
        if (resultBean.itemType == 0) return

        when {
            selectedItems.contains(resultBean) -> {
                resultBean.select = false
                selectedItems.remove(resultBean)
            }
            else -> {
                resultBean.select = true
                selectedItems.add(resultBean)
            }
        }

        // The box is checked only when every entry is selected, e.g. 3 of 3, and is cleared again
        // as soon as one is deselected.
        binding.cbDeleteHistoryAll.isChecked = selectedItems.size == historyItems.size

        mAdapter.notifyItemChanged(position)

        // The delete button is enabled only while at least one entry is selected.
        when {
            selectedItems.isEmpty() -> {
                binding.tvDeleteHistoryDelete.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                binding.tvDeleteHistoryDelete.isEnabled = false
            }
            else -> {
                binding.tvDeleteHistoryDelete.setBackgroundResource(R.drawable.ripple_button_allow)
                binding.tvDeleteHistoryDelete.isEnabled = true
            }
        }
    }

    override fun initListeners() {
        binding.apply {
            llDeleteHistoryTitle.ivCreateBack.setOnClickListener(this@HistoryDeleteActivity)
            tvDeleteHistoryDelete.setOnClickListener(this@HistoryDeleteActivity)
            cbDeleteHistoryAll.setOnClickListener(this@HistoryDeleteActivity)
        }
    }

    /**
     * Uses mAdapter, so initView must have run before this.
     */
    override fun loadData() {
        intent.extras?.run {
            longClickPosition = getInt("longClickPosition", -1)
            inFilter = getBoolean("inFilter", false)
        }

        resultList.clear()
        historyItems.clear()

        // In filter mode, the list saved under "inFilter" already contains headers and entries, so
        // it is copied as it is, and only itemType 1 beans count as entries.
        if (inFilter) {
            val list = Paper
                .book().read<MutableList<ResultBean>>("inFilter")!!
            resultList.addAll(list)

            list.forEachIndexed { _, resultBean ->
                if (resultBean.itemType == 1) historyItems.add(resultBean)
            }
        } else {
            val historyMap: Map<Long, List<ResultBean>> = ResultStorage.getHistory()

            // With no history, the empty state is shown, and the method returns before any
            // selection or adapter update.
            if (historyMap.isEmpty()) {
                binding.llHistoryEmpty.visibility = View.VISIBLE
                binding.rvDeleteHistory.visibility = View.INVISIBLE
                binding.clHistoryDeleteAll.visibility = View.GONE
                return
            }

            historyMap.keys.forEach {
                val currentKey = it
                // Each map key becomes a header bean whose historyTime is the key itself, so the
                // sort below places it among its group's entries by that time; sortWith is stable,
                // so a header that ties with an entry stays ahead of it.
                val resultBean = ResultBean(0)

                resultBean.resultTitle = TimeUtils.DateFormatter.formatRelativeDate(currentKey)
                resultBean.historyContent = TimeUtils.DateFormatter.formatRelativeDate(currentKey)
                resultBean.historyTime = currentKey
                resultBean.id = UUID.randomUUID().toString()

                resultList.add(resultBean)

                val list = historyMap.getValue(currentKey)
                historyItems.addAll(historyMap.getValue(currentKey))
                resultList.addAll(list)
            }

            // Newest first.
            resultList.sortWith(compareByDescending { it.historyTime })
        }

        // The index refers to resultList after sorting, e.g. longClickPosition 3 marks
        // resultList[3] as selected and adds it as the first selection.
        if (longClickPosition != -1) {
            resultList.forEachIndexed { index, _ ->
                if (index == longClickPosition) resultList[index].select = true
            }

            selectedItems.add(resultList[longClickPosition])

            binding.tvDeleteHistoryDelete.setBackgroundResource(R.drawable.ripple_button_allow)
            binding.tvDeleteHistoryDelete.isEnabled = true
        } else {
            binding.tvDeleteHistoryDelete.isEnabled = false
        }

        // A single entry preselected by a long press out of one entry gives 1 == 1, so the box
        // starts checked.
        if (historyItems.size == selectedItems.size) {
            binding.cbDeleteHistoryAll.isChecked = true
        }

        mAdapter.notifyDataSetChanged()

        // Scrolls so the preselected row is visible.
        if (longClickPosition != -1) binding.rvDeleteHistory.scrollToPosition(longClickPosition)
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.iv_create_back -> {
                finish()
            }

            // The dialog is created once and reused; taps outside it do not dismiss it, and it
            // gets this activity as its DeleteListener so that it can reach onDelete.
            R.id.tv_delete_history_delete -> {
                if (confirmDialog == null) {
                    confirmDialog = NormalDialog(this)
                }

                confirmDialog?.let { (it.dialog as CenterDialog).canceledOnTouchOutside = false }

                confirmDialog?.let { it.listener = this }
                confirmDialog?.showDialog()
            }

            // The checkbox has already toggled when this runs, so isChecked is its new state. The
            // selection is rebuilt from scratch each time rather than toggled.
            R.id.cb_delete_history_all -> {
                selectedItems.clear()

                if (binding.cbDeleteHistoryAll.isChecked) {
                    selectedItems.addAll(historyItems)
                    // Every row's select flag, headers included, follows the box, while
                    // selectedItems receives entries only.
                    mAdapter.data.forEachIndexed { _, any ->
                        any.select = true
                    }
                } else {
                    mAdapter.data.forEachIndexed { _, any ->
                        any.select = false
                    }
                }

                mAdapter.notifyDataSetChanged()

                when {
                    selectedItems.isEmpty() -> {
                        binding.tvDeleteHistoryDelete.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                        binding.tvDeleteHistoryDelete.isEnabled = false
                    }
                    else -> {
                        binding.tvDeleteHistoryDelete.setBackgroundResource(R.drawable.ripple_button_allow)
                        binding.tvDeleteHistoryDelete.isEnabled = true
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
    }

    override fun initView() {
        binding.apply {
            llDeleteHistoryTitle.tvCreateTitle.text = getString(R.string.delete)

            // The adapter wraps resultList directly, which is why loadData must fill that list
            // rather than replace it.
            mAdapter = HistoryDeleteAdapter(resultList)
            rvDeleteHistory.layoutManager = LinearLayoutManager(this@HistoryDeleteActivity)
            rvDeleteHistory.adapter = mAdapter

            mAdapter.setOnItemClickListener(this@HistoryDeleteActivity)
        }
    }
}

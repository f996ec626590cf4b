/*
 * Shows a bottom sheet of filter chips in three grids (types, apps and contact kinds), lets the
 * user toggle chips, and reports the choice through FilterListener. initViews builds the lists and
 * adapters, then loadFilters fills the lists with new FilterBean objects. Item clicks flip a
 * bean's selected flag in place. The finish button gathers the selected beans and their
 * analyticsName values in group order for the listener, while reset rebuilds the beans and calls
 * onFilterReset.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.DialogFilterBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.FilterBean
import qrcodescanner.barcodescanner.reader.qrscanner.view.adapter.FilterDialogAdapter

/**
 * The dialog is the click listener for its three buttons and for all three adapters, so onClick
 * tells sources apart by view id and onItemClick by adapter identity.
 */
class FilterDialog(context: Context, theme: Int) : BaseBottomSheet(context, theme), View.OnClickListener,
    OnItemClickListener {

    lateinit var binding: DialogFilterBinding
    lateinit var typeList: ArrayList<FilterBean>
    lateinit var appList: ArrayList<FilterBean>
    lateinit var contactList: ArrayList<FilterBean>
    lateinit var typeAdapter: FilterDialogAdapter
    lateinit var appAdapter: FilterDialogAdapter
    lateinit var contactAdapter: FilterDialogAdapter
    /**
     * The listener receives this same list object, so a later confirm or reset clears what it was
     * given.
     */
    var selectedBeans = ArrayList<FilterBean>()
    /**
     * Refilled on each confirm together with selectedBeans.
     */
    var selectedAnalytics = ArrayList<String>()
    /**
     * Must be assigned before reset or finish is tapped, or reading it throws
     * UninitializedPropertyAccessException; the close path never reads it.
     */
    lateinit var listener: FilterListener

    override fun createContentView(): LinearLayout {
        binding = DialogFilterBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    /**
     * Needs binding, so it must run after createContentView.
     */
    override fun initViews() {
        typeList = ArrayList()
        appList = ArrayList()
        contactList = ArrayList()
        binding.run {
            ivFilterDialogClose.setOnClickListener(this@FilterDialog)
            tvFilterReset.setOnClickListener(this@FilterDialog)
            tvFilterFinish.setOnClickListener(this@FilterDialog)
        }
        typeAdapter = FilterDialogAdapter(typeList).also {
            binding.rv1FilterDialog.adapter = it
            // Three columns: the three type chips fill one row, the eight app chips three rows and
            // the six contact chips two.
            binding.rv1FilterDialog.layoutManager = GridLayoutManager(context, 3)
            it.setOnItemClickListener(this)
        }
        appAdapter = FilterDialogAdapter(appList).also {
            binding.rv2FilterDialog.adapter = it
            binding.rv2FilterDialog.layoutManager = GridLayoutManager(context, 3)
            it.setOnItemClickListener(this)
        }
        contactAdapter = FilterDialogAdapter(contactList).also {
            binding.rv3FilterDialog.adapter = it
            binding.rv3FilterDialog.layoutManager = GridLayoutManager(context, 3)
            it.setOnItemClickListener(this)
        }
        // Called last because loadFilters notifies all three adapters, which stay unassigned until
        // the lines above run.
        loadFilters()
    }

    /**
     * Clears the lists and adds new beans, so selected flags set on the previous beans are dropped
     * with them. Labels come from string resources except the literal app names, while
     * analyticsName is a fixed English string and is what confirm reports.
     */
    fun loadFilters() {
        typeList.clear()
        appList.clear()
        contactList.clear()
        FilterBean(context.getString(R.string.text)).also {
            it.analyticsName = "Text"
            typeList.add(it)
        }
        FilterBean(context.getString(R.string.wifi)).also {
            it.analyticsName = "WiFi"
            typeList.add(it)
        }
        FilterBean(context.getString(R.string.barcode)).also {
            it.analyticsName = "Barcode"
            typeList.add(it)
        }
        FilterBean(context.getString(R.string.website)).also {
            it.analyticsName = "Website"
            appList.add(it)
        }
        FilterBean("Whatsapp").also {
            it.analyticsName = "Whatsapp"
            appList.add(it)
        }
        FilterBean("Instagram").also {
            it.analyticsName = "Instagram"
            appList.add(it)
        }
        FilterBean("Telegram").also {
            it.analyticsName = "Telegram"
            appList.add(it)
        }
        FilterBean("Facebook").also {
            it.analyticsName = "Facebook"
            appList.add(it)
        }
        FilterBean("YouTube").also {
            it.analyticsName = "YouTube"
            appList.add(it)
        }
        FilterBean("Tiktok").also {
            it.analyticsName = "Tiktok"
            appList.add(it)
        }
        FilterBean("Twitter").also {
            it.analyticsName = "Twitter"
            appList.add(it)
        }
        FilterBean(context.getString(R.string.phone1)).also {
            it.analyticsName = "Phone"
            contactList.add(it)
        }
        FilterBean(context.getString(R.string.contact)).also {
            it.analyticsName = "Contact"
            contactList.add(it)
        }
        FilterBean(context.getString(R.string.email1)).also {
            it.analyticsName = "E-mail"
            contactList.add(it)
        }
        FilterBean(context.getString(R.string.message)).also {
            it.analyticsName = "Message"
            contactList.add(it)
        }
        FilterBean(context.getString(R.string.event)).also {
            it.analyticsName = "Event"
            contactList.add(it)
        }
        FilterBean(context.getString(R.string.address1)).also {
            it.analyticsName = "Address"
            contactList.add(it)
        }

        typeAdapter.notifyDataSetChanged()
        appAdapter.notifyDataSetChanged()
        contactAdapter.notifyDataSetChanged()
    }

    /**
     * Picks the list by comparing the adapter with each field. For example, position 1 in
     * typeAdapter flips the WiFi bean and redraws only that cell.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (adapter) {
            typeAdapter -> typeList[position].run {
                selected = !selected
                typeAdapter.notifyItemChanged(position)
            }
            appAdapter -> appList[position].run {
                selected = !selected
                appAdapter.notifyItemChanged(position)
            }
            contactAdapter -> contactList[position].run {
                selected = !selected
                contactAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun onClick(v: View?) {
        // Runs before the when, so close, reset and finish all dismiss the sheet.
        dialog.dismiss()
        when (v?.id) {
            R.id.iv_filter_dialog_close -> {}
            R.id.tv_filter_reset -> {
                selectedBeans.clear()
                loadFilters()
                listener.onFilterReset()
            }
            R.id.tv_filter_finish -> {
                selectedBeans.clear()
                selectedAnalytics.clear()
                // Collects the selected items of all three groups
                val totalList = ArrayList<FilterBean>()
                // Reads adapter.data in type, app, contact order, so with WiFi and Telegram ticked
                // the listener gets those two beans and ["WiFi", "Telegram"] at matching indexes.
                totalList.addAll(typeAdapter.data)
                totalList.addAll(appAdapter.data)
                totalList.addAll(contactAdapter.data)
                totalList.forEach {
                    if (it.selected) {
                        selectedBeans.add(it)
                        selectedAnalytics.add(it.analyticsName)
                    }
                }
                listener.onFilterConfirm(selectedBeans, selectedAnalytics)
            }
        }
    }


    interface FilterListener {
        fun onFilterConfirm(filterList: ArrayList<FilterBean>, analytics: ArrayList<String>)
        fun onFilterReset()
    }
}

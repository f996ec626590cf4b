/*
 * Shows the history list in a delete mode that mixes date header rows with result rows carrying a
 * selection mark. itemType 0 picks the time header layout and 1 picks the delete-row layout
 * registered in init. Result rows show the icon, title, content, type badge and HH:mm time, plus a
 * selected or unselected mark read from item.select. Titles are shown plain, without keyword
 * highlight. A change to select shows only after the row is bound again.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import qrcodescanner.barcodescanner.reader.qrscanner.BarcodeAndQRApplication
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.utils.TimeUtils

class HistoryDeleteAdapter(
        data: MutableList<ResultBean>?
) : BaseMultiItemQuickAdapter<ResultBean, BaseViewHolder>(data) {
    init {
        addItemType(0, R.layout.item_history_time_layout)
        addItemType(1, R.layout.item_history_delete_layout)
    }

    override fun convert(helper: BaseViewHolder, item: ResultBean) {
        // Only itemType 0 and 1 are handled. Any other value binds nothing.
        when (item.itemType) {
            0 -> {
                helper.setText(R.id.tv_item_history_time,item.resultTitle)
            }
            1 ->{

                // A null or empty name falls back to historyIcon as a drawable id. Otherwise the
                // name is looked up at bind time, and getIdentifier returns 0 when no drawable
                // matches.
                if (TextUtils.isEmpty(item.historyIconName)){
                    helper.setImageResource(R.id.iv_item_history_result_icon, item.historyIcon)
                }else{
                    val historyIconName: String = item.historyIconName
                    val drawableId  = BarcodeAndQRApplication.instance.resources.getIdentifier(historyIconName, "drawable", BarcodeAndQRApplication.instance.packageName)
                    helper.setImageResource(R.id.iv_item_history_result_icon, drawableId)
                }

                helper.setText(R.id.tv_item_history_result_title, item.resultTitle)
                helper.setText(R.id.tv_item_history_result_content, item.resultHistoryTitle)
                // historyType 1 gets the scan label and the blue badge. Every other value gets the
                // create label and the green badge.
                if (item.historyType == 1){
                    helper.setText(R.id.tv_item_history_result_type,context.getString(R.string.scan))
                    helper.setBackgroundResource(R.id.tv_item_history_result_type,R.drawable.shape_item_history_scan_bg)
                    helper.setTextColor(R.id.tv_item_history_result_type,context.resources.getColor(R.color.blue_0084))
                }else{
                    helper.setText( R.id.tv_item_history_result_type,context.getString(R.string.create))
                    helper.setTextColor(R.id.tv_item_history_result_type,context.resources.getColor(R.color.green_00ba))
                    helper.setBackgroundResource(R.id.tv_item_history_result_type,R.drawable.shape_item_history_create_bg)
                }
                helper.setText(R.id.tv_item_history_result_time,
                        TimeUtils.DateFormatter.formatDate(item.historyTime, "HH:mm"))
                // Both branches set the mark, so a recycled row never keeps another item's
                // selection state.
                if (item.select){
                    helper.setImageResource(R.id.iv_history_delete_status,R.drawable.icon_history_delete_selected)
                }else{
                    helper.setImageResource(R.id.iv_history_delete_status,R.drawable.icon_history_delete_unselected)
                }
            }
        }

    }
}

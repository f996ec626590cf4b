/*
 * Shows each saved ResultBean as a collection row: an icon, the title, the history title, a scan
 * or create badge, a relative date and an HH:mm time. convert uses only the item and its position
 * in data. The icon comes from historyIconName, looked up as a drawable by name, or from the
 * historyIcon resource id when that name is empty.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import qrcodescanner.barcodescanner.reader.qrscanner.BarcodeAndQRApplication
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.utils.TimeUtils

class CollectionAdapter(
        layoutId: Int,
        list: MutableList<ResultBean>?
) : BaseQuickAdapter<ResultBean, BaseViewHolder>(layoutId, list) {
    override fun convert(helper: BaseViewHolder, item: ResultBean) {
        // A null or empty name falls back to historyIcon, which is used directly as a drawable id.
        if (TextUtils.isEmpty(item.historyIconName)){
            helper.setImageResource(R.id.iv_item_collection_result_icon, item.historyIcon)
        }else{
            val historyIconName: String = item.historyIconName
            // getIdentifier looks the name up among this app's drawables at bind time. It returns
            // 0 when no drawable has that name.
            val drawableId  = BarcodeAndQRApplication.instance.resources.getIdentifier(historyIconName, "drawable", BarcodeAndQRApplication.instance.packageName)
            helper.setImageResource(R.id.iv_item_collection_result_icon, drawableId)
        }
        helper.setText(R.id.tv_item_collection_result_title, item.resultTitle)
        helper.setText(R.id.tv_item_collection_result_content, item.resultHistoryTitle)
        // The divider is hidden only on the row whose item is found at the last index of data.
        helper.setVisible(R.id.view_line_collection_item, this.getItemPosition(item) != this.data.size-1)
        // historyType 1 gets the scan label and the blue badge. Every other value, including 0,
        // gets the create label and the green badge.
        if (item.historyType == 1){
            helper.setText(R.id.tv_item_collection_result_type,context.getString(R.string.scan))
            helper.setBackgroundResource(R.id.tv_item_collection_result_type,R.drawable.shape_item_history_scan_bg)
            helper.setTextColor(R.id.tv_item_collection_result_type,context.resources.getColor(R.color.blue_0084))
        }else{
            helper.setText(R.id.tv_item_collection_result_type,context.getString(R.string.create))
            helper.setTextColor(R.id.tv_item_collection_result_type,context.resources.getColor(R.color.green_00ba))
            helper.setBackgroundResource(R.id.tv_item_collection_result_type,R.drawable.shape_item_history_create_bg)
        }
        // The date and the time come from the same historyTime: one is shown as a relative date,
        // the other as HH:mm, such as 14:05.
        helper.setText(R.id.tv_item_collection_result_date,TimeUtils.DateFormatter.formatRelativeDate(item.historyTime))
        helper.setText(R.id.tv_item_collection_result_time,TimeUtils.DateFormatter.formatDate(item.historyTime,"HH:mm"))
    }

}

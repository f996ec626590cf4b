/*
 * Binds each CreateWiFiBean to one list row, showing its type text and styling the row as chosen
 * or not from the bean's select flag.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateWiFiBean

class WiFiTypeAdapter : BaseQuickAdapter<CreateWiFiBean, BaseViewHolder> {
    constructor() : super(0, null)

    constructor(layoutResId: Int, data: MutableList<CreateWiFiBean>?) : super(layoutResId, data)

    /**
     * The background and the text colour are set in both branches, so a recycled row never keeps
     * the selected style of an earlier item; a selected item gets the green background and green
     * text, and any other item gets the plain background and dark text.
     */
    override fun convert(holder: BaseViewHolder, item: CreateWiFiBean) {
        holder.setText(R.id.tv_create_wifi_type_item, item.type)
        if (item.select) {
            holder.setBackgroundResource(R.id.tv_create_wifi_type_item, R.drawable.shape_create_wifi_type_item_select_bg)
            holder.setTextColor(R.id.tv_create_wifi_type_item, ContextCompat.getColor(context, R.color.green_00bb))
        } else {
            holder.setBackgroundResource(R.id.tv_create_wifi_type_item, R.drawable.shape_create_wifi_type_item_normal_bg)
            holder.setTextColor(R.id.tv_create_wifi_type_item, ContextCompat.getColor(context, R.color.black_4f4f))
        }
    }
}

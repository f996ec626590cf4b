package qrcodescanner.barcodescanner.reader.qrscanner.view.adapter

import androidx.appcompat.widget.c_2
import androidx.appcompat.widget.d_2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateWiFiBean

class WiFiTypeAdapter : BaseQuickAdapter<Any, BaseViewHolder> {
    constructor() : super(0, null)

    constructor(layoutResId: Int, data: MutableList<Any>?) : super(layoutResId, data)

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items must be CreateWiFiBean; any other type throws ClassCastException here.
        val createWiFiBean = item as CreateWiFiBean
        holder.setText(R.id.tv_create_wifi_type_item, createWiFiBean.type)
        // Both branches set background and text color, because recycled holders keep the previous
        // item's look.
        if (createWiFiBean.select) {
            holder.setBackgroundResource(R.id.tv_create_wifi_type_item, R.drawable.shape_create_wifi_type_item_select_bg)
            holder.setTextColor(R.id.tv_create_wifi_type_item, c_2.b(context))
        } else {
            holder.setBackgroundResource(R.id.tv_create_wifi_type_item, R.drawable.shape_create_wifi_type_item_normal_bg)
            holder.setTextColor(R.id.tv_create_wifi_type_item, d_2.B(context))
        }
    }
}

/*
 * Shows each string as the text of one row, in list order.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import qrcodescanner.barcodescanner.reader.qrscanner.R

class WebsiteAdapter(layoutResId: Int, data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        // The string is shown as it is, with no formatting.
        helper.setText(R.id.tv_create_website_item_name,item)
    }
}

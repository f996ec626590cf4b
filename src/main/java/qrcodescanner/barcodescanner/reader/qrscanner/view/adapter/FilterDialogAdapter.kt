package qrcodescanner.barcodescanner.reader.qrscanner.view.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.FilterBean

class FilterDialogAdapter(filterList: MutableList<FilterBean>) :
        BaseQuickAdapter<FilterBean, BaseViewHolder>(R.layout.item_filter_dialog, filterList) {
    override fun convert(helper: BaseViewHolder, item: FilterBean) {
        helper.setText(R.id.tv_filter_text, item.name)
        // Selected filters get the filter-item ripple and the green text; others get
        // the fafafa ripple and dark grey text. Both branches set both, so recycled rows reset.
        if (item.selected) {
            helper.setBackgroundResource(R.id.tv_filter_text, R.drawable.ripple_button_filter_item)
            helper.setTextColor(R.id.tv_filter_text, ContextCompat.getColor(context, R.color.green_00bb))
        } else {
            helper.setBackgroundResource(R.id.tv_filter_text, R.drawable.ripple_button_fafafa)
            helper.setTextColor(R.id.tv_filter_text, ContextCompat.getColor(context, R.color.black_4f4f))
        }
    }
}

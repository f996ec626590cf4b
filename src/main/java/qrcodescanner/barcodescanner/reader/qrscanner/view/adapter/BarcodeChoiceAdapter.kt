package qrcodescanner.barcodescanner.reader.qrscanner.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import o4.a_2
import qrcodescanner.barcodescanner.reader.qrscanner.R

class BarcodeChoiceAdapter(layoutResId: Int, data: MutableList<a_2>?) :
        BaseQuickAdapter<a_2, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: a_2) {
        val bean = item
        helper.setText(R.id.tv_barcode_choice_item_name, bean.name)
        // The divider is hidden only on the last row of the list.
        if (getItemPosition(bean) == data.size-1){
            helper.setVisible(R.id.view_barcode_line,false)
        }
    }
}

/*
 * Lists BarcodeFormat values by their enum name, with a divider under every row but the last.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.zxing.BarcodeFormat
import qrcodescanner.barcodescanner.reader.qrscanner.R

class BarcodeChoiceAdapter(layoutResId: Int, data: MutableList<BarcodeFormat>?) :
        BaseQuickAdapter<BarcodeFormat, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: BarcodeFormat) {
        helper.setText(R.id.tv_barcode_choice_item_name, item.name)
        // getItemPosition looks the item up in data. With 3 formats, only the one at index 2 hides
        // its line.
        helper.setVisible(R.id.view_barcode_line, getItemPosition(item) != data.size-1)
    }
}

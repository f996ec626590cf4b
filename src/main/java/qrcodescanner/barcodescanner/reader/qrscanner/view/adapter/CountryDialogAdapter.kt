/*
 * Shows each ISDCodeBean as a country picker row with a flag image, the full country name and the
 * dialing code.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ISDCodeBean

class CountryDialogAdapter(
        layoutId: Int,
        list: MutableList<ISDCodeBean>?
) : BaseQuickAdapter<ISDCodeBean, BaseViewHolder>(layoutId, list) {
    override fun convert(helper: BaseViewHolder, item: ISDCodeBean) {
        val countryCode = item.countryShort
        // The flag drawable is found by name, so countryShort "US" becomes flag_us. Kotlin's
        // lowercase does not depend on locale, so the name is the same in every device language.
        val resId = context.resources.getIdentifier("flag_" + countryCode.lowercase(), "drawable", context.packageName)
        Glide.with(context).load(resId).into(helper.getView<ImageView>(R.id.iv_country_dialog_item))
        helper.setText(R.id.tv_country_dialog_item_name, item.countryFull)
        // isdCode is turned into text so it is shown as a number and not read as a string resource
        // id.
        helper.setText(R.id.tv_country_dialog_item_code, item.isdCode.toString())
    }
}

/*
 * Shows each AlbumBean as a row of an album picker: a cover thumbnail, the album name and its
 * picture count, with the selected album drawn in green. convert reads only the item. A change to
 * isSelected therefore shows only after the row is bound again.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.AlbumBean

class AlbumChoiceAdapter(layoutResId: Int, list: MutableList<AlbumBean>?) :
        BaseQuickAdapter<AlbumBean, BaseViewHolder>(layoutResId, list) {
    override fun convert(helper: BaseViewHolder, item: AlbumBean) {
        val nameView = helper.getView<TextView>(R.id.tv_album_bean_name)
        val countView = helper.getView<TextView>(R.id.tv_album_bean_count)
        // Both branches set the arrow icon and both text colours, so a recycled row drops the
        // previous album's highlight.
        if (item.isSelected) {
            helper.setImageResource(R.id.iv_album_choice_enter, R.drawable.icon_album_choice_enter_selected)
            nameView.setTextColor(context.resources.getColor(R.color.green_00bb))
            countView.setTextColor(context.resources.getColor(R.color.green_00bb))
        } else {
            helper.setImageResource(R.id.iv_album_choice_enter, R.drawable.icon_album_choice_enter_normal)
            nameView.setTextColor(context.resources.getColor(R.color.black_4f4f))
            countView.setTextColor(context.resources.getColor(R.color.black_4f4f))
        }
        helper.setText(R.id.tv_album_bean_name, item.name)
        // count is turned into text, so the number is shown rather than passed to the overload
        // that takes a string resource id.
        helper.setText(R.id.tv_album_bean_count, item.count.toString())
        // The cover is the album's firstImagePath, center-cropped into the thumbnail.
        Glide.with(context).load(item.firstImagePath).centerCrop().into(helper.getView<ImageView>(R.id.iv_album_choice_image))
    }
}

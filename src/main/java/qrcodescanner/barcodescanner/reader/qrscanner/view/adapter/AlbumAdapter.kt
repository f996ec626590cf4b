/*
 * Shows each AlbumShowBean as a square grid cell that is either a camera tile or a picture
 * thumbnail. BaseQuickAdapter calls convert for every bound row. A null picturePath picks the
 * camera tile. Any other path shows the picture container and loads that path into the image view
 * with Glide.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.adapter

import android.content.res.Resources
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.AlbumShowBean
import com.bumptech.glide.load.engine.DiskCacheStrategy
import util.DensityUtil

class AlbumAdapter(layoutResId: Int, list: MutableList<AlbumShowBean>?) :
        BaseQuickAdapter<AlbumShowBean, BaseViewHolder>(layoutResId, list) {

    override fun convert(helper: BaseViewHolder, item: AlbumShowBean) {
        // Both branches set both views, so a recycled cell never keeps the other cell's tile.
        if (item.picturePath == null) {
            helper.setVisible(R.id.cl_picture, false)
            helper.setVisible(R.id.rl_camera, true)
        } else {
            helper.setVisible(R.id.cl_picture, true)
            helper.setVisible(R.id.rl_camera, false)
        }
        // Cells are square, a third of the screen width after 28 dp is taken off. With 1080
        // px width and 84 px taken off, each side is 332 px.
        val layoutParams = helper.getView<ConstraintLayout>(R.id.cl_album).layoutParams
        // The width comes from the system display metrics, not from the adapter's context. Both
        // sides are set again on every bind.
        layoutParams.width = (Resources.getSystem().displayMetrics.widthPixels - DensityUtil.dp2px(28f)) / 3
        layoutParams.height = (Resources.getSystem().displayMetrics.widthPixels - DensityUtil.dp2px(28f)) / 3
        val imagePath = item.picturePath
        val imageView = helper.getView<ImageView>(R.id.iv_album_picture)
        // centerCrop fills the square and cuts off the overflow. DiskCacheStrategy.ALL keeps both
        // the source image and the cropped result on disk.
        Glide.with(context).load(imagePath).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView)
    }
}

/*
 * Shows a centred 280dp-wide dialog with a title and a detail text that callers fill through
 * setContent, closed by its close button.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.DialogLocationDetailBinding
import text.TextStyler
import util.DensityUtil

class LocationDetailDialog(context: Context) : DialogHolder(context), View.OnClickListener {
    val binding = DialogLocationDetailBinding.inflate(LayoutInflater.from(context))

    init {
        (dialog as CenterDialog).setContentView(
            binding.root, ViewGroup.LayoutParams(DensityUtil.dp2px(280f), ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        binding.tvDialogLocationClose.setOnClickListener(this)
        // Styles the detail text with the golden colour
        TextStyler(TextStyler.Builder().apply {
            normalColor = 0xFFF5D0
            highlightColor = 0xFFF5D0
            textSize = 24f
            textView = binding.tvDialogLocationDetail
            highlightColor = context.resources.getColor(R.color.golden_fff5)
            textSize = 20f
            normalColor = context.resources.getColor(R.color.golden_fff5)
        })
    }

    /**
     * A null title gives the title view empty text.
     */
    fun setContent(title: String?, content: String) {
        binding.tvDialogDetailTitle.text = title
        binding.tvDialogLocationDetail.text = content
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_dialog_location_close -> {
                dismissDialog()
            }
        }
    }


}

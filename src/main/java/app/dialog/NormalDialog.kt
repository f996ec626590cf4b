/*
 * Shows a centred 280dp-wide confirmation with delete and cancel buttons and reports only delete,
 * through DeleteListener.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.DialogNormalWithoutTitleBinding
import util.DensityUtil

class NormalDialog(context: Context) : DialogHolder(context), View.OnClickListener {
    val binding = DialogNormalWithoutTitleBinding.inflate(LayoutInflater.from(context))
    /**
     * Must be assigned before delete is tapped, or reading it throws.
     */
    lateinit var listener: DeleteListener

    init {
        (dialog as CenterDialog).run {
            setContentView(binding.root, ViewGroup.LayoutParams(DensityUtil.dp2px(280f), ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        binding.tvNormalDialogDelete.setOnClickListener(this)
        binding.tvNormalDialogCancel.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_normal_dialog_delete -> {
                // The dialog is dismissed before onDelete runs, and cancel only dismisses.
                dismissDialog()
                listener.onDelete()
            }
            R.id.tv_normal_dialog_cancel -> {
                dismissDialog()
            }
        }
    }


    interface DeleteListener {
        fun onDelete()
    }

}

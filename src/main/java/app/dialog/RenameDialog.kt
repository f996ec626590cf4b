/*
 * Shows a fixed 280 by 172dp dialog with a name field and done, cancel and clear buttons, and
 * passes a non-empty name to the optional RenameListener.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.DialogRenameBinding
import qrcodescanner.barcodescanner.reader.qrscanner.utils.AppUtils
import util.DensityUtil

class RenameDialog(context: Context) : DialogHolder(context), View.OnClickListener {
    val binding = DialogRenameBinding.inflate(LayoutInflater.from(context))
    var listener: RenameListener? = null

    init {
        (dialog as CenterDialog).run {
            setContentView(
                binding.root, ViewGroup.LayoutParams(
                    DensityUtil.dp2px(280f), DensityUtil.dp2px(172f)
                )
            )
        }
        binding.run {
            tvRenameDone.setOnClickListener(this@RenameDialog)
            tvRenameCancel.setOnClickListener(this@RenameDialog)
            ivRenameClear.setOnClickListener(this@RenameDialog)
        }
    }

    /**
     * Before the base show, asks AppUtils to bring up the keyboard after a delay and puts focus
     * and the caret at the end of any text already in the field.
     */
    override fun showDialog() {
        AppUtils.delayShowKeyboard()
        binding.etRenameInputName.run {
            requestFocus()
            setSelection(text.length)
        }
        super.showDialog()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_rename_done -> {
                val inputName = binding.etRenameInputName.text.toString()
                // Empty input closes without calling the listener, but a name of only spaces is
                // not empty and is passed on.
                if (inputName.isEmpty()) {
                    dismissDialog()
                    return
                }
                listener?.onRename(inputName)
                // Done and cancel both empty the field, so the next showing starts blank unless
                // the caller sets text.
                binding.etRenameInputName.setText("")
                dismissDialog()
            }
            R.id.tv_rename_cancel -> {
                binding.etRenameInputName.setText("")
                dismissDialog()
            }
            R.id.iv_rename_clear -> {
                // Clear empties the field and keeps the dialog open.
                binding.etRenameInputName.setText("")
            }
        }
    }

    interface RenameListener {
        fun onRename(name: String)
    }
}

/*
 * Shows a centred 283dp-wide notice about a missing permission with a single allow button that
 * calls the listener and then closes the dialog.
 */
package app.dialog

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.DialogNoPermissionBinding
import util.DensityUtil

class NoPermissionDialog(private val context: Context) : DialogHolder(context), View.OnClickListener {

    val binding = DialogNoPermissionBinding.inflate(LayoutInflater.from(context))
    lateinit var listener: PermissionListener

    init {
        val dialog = dialog as CenterDialog
        dialog.setContentView(
            binding.root, ViewGroup.LayoutParams(
                DensityUtil.dp2px(283f), ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        binding.tvNoPermissionAllow.setOnClickListener(this)
        // Taps outside the dialog do not close it.
        dialog.canceledOnTouchOutside = false
    }

    /**
     * Only the allow button is registered, so every click here means allow, and listener must be
     * set beforehand.
     */
    override fun onClick(v: View?) {
        listener.onAllow()
        dismissDialog()
    }

    fun setPermissionText(permission: String?) {
        // The permission name is wrapped in a blue font tag, and the whole string is parsed as
        // HTML. A null name prints as "null".
        val text = context.getString(R.string.dialog_no_permission_desc) + "<font color='#0084FE'>$permission</font>"
        binding.tvNoPermissionPermission.text = Html.fromHtml(text)
    }

    interface PermissionListener {
        fun onAllow()
    }
}

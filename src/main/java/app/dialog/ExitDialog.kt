/*
 * Bottom sheet offering two choices, exiting the app or viewing scanning tips. binding is set only
 * in createContentView, so initViews must run after it. Every click closes the sheet, logs which
 * option was chosen, and passes the choice to mListener, which must be assigned first.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import analytics.Analytics
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.DialogExitBinding

class ExitDialog(context: Context, theme: Int) : BaseBottomSheet(context, theme),
    View.OnClickListener {

    lateinit var mListener: ExitDialogListener
    private lateinit var binding: DialogExitBinding

    override fun createContentView(): LinearLayout {
        binding = DialogExitBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }
    override fun initViews() {
        binding.tvDialogExitExit.setOnClickListener(this)
        binding.tvDialogExitTips.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The sheet closes before the id is checked, so a click on any view with an unmatched id
        // still dismisses it.
        dialog.dismiss()
        when (v?.id) {
            R.id.tv_dialog_exit_exit -> {
                Analytics.logEvent("quit_dialog_click", "exit_app")
                mListener.onExitClick()
            }

            R.id.tv_dialog_exit_tips -> {
                Analytics.logEvent("quit_dialog_click", "tips_for_scanning")
                mListener.onTipsClick()
            }
        }
    }

    interface ExitDialogListener {
        fun onExitClick()
        fun onTipsClick()
    }

}

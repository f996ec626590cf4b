/*
 * Builds a dialog entirely in code, as a vertical stack of the message, then the builder's view at
 * a fixed share of the screen height, then an end-aligned negative button. Most Builder values are
 * read once while the dialog is constructed; the negative listener is looked up on the builder
 * only when the button is clicked.
 */
package customdialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * The app's plain dialog built from a [Builder]: an optional message, the builder's view, and a
 * row with the negative button. The positive listener is the dialog's show listener; the negative
 * button runs its listener and closes the dialog.
 */
class CountryPickerDialog(builder: Builder) : Dialog(builder.context!!) {

    fun interface OnButtonClickListener {
        fun onClick()
    }

    /**
     * The context may be null here, but the dialog's constructor forces it with !!, so building
     * from a Builder with a null context throws.
     */
    class Builder(val context: Context?) {
        var view: View? = null
        var message: CharSequence? = null
        /**
         * Zero means no negative button is added at all.
         */
        @StringRes
        var negativeTextRes: Int = 0
        var positiveListener: DialogInterface.OnShowListener? = null
        var negativeListener: OnButtonClickListener? = null
        var cancelable: Boolean = true
        var canceledOnTouchOutside: Boolean = true

        fun setView(view: View): Builder {
            this.view = view
            return this
        }

        fun setNegativeButton(@StringRes textRes: Int): Builder {
            negativeTextRes = textRes
            return this
        }
    }

    /**
     * These are created before the init block below, because Kotlin runs property initializers and
     * init blocks in declaration order; moving init above them would use them before they exist.
     */
    val messageView: TextView = TextView(context)
    val negativeButton: TextView = TextView(context)

    init {
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        messageView.text = builder.message
        messageView.visibility = if (builder.message.isNullOrEmpty()) View.GONE else View.VISIBLE
        content.addView(messageView)
        builder.view?.let {
            // The view (a web page) takes most of the screen height.
            val height = (context.resources.displayMetrics.heightPixels * 0.7f).toInt()
            // The height is 70% of the screen: on a display 2000 px tall the view gets 1400 px.
            content.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        }
        if (builder.negativeTextRes != 0) {
            negativeButton.setText(builder.negativeTextRes)
            negativeButton.gravity = Gravity.CENTER
            // This is 12 dp in pixels: a density of 2.75 gives 33 px on each side.
            val padding = (12 * context.resources.displayMetrics.density).toInt()
            negativeButton.setPadding(padding, padding, padding, padding)
            // The dialog closes even when no negative listener is set.
            negativeButton.setOnClickListener {
                builder.negativeListener?.onClick()
                dismiss()
            }
            content.addView(negativeButton, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f
            ).also { it.gravity = Gravity.END })
        }
        setContentView(content)
        setCancelable(builder.cancelable)
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside)
        setOnShowListener(builder.positiveListener)
    }
}

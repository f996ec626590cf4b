/*
 * Shared base for the create screens. Subclasses supply the input field through getEditText and
 * build the code in createResult, while this class sends the create and paste clicks to them.
 * restoreData marks the fragment as opened from history and keeps the id that a subclass later
 * passes to ResultStorage.findById.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.fragment

import android.view.View
import android.widget.EditText

import device.ClipboardUtils

import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils

abstract class BaseCreateFragment : BaseFragment(), View.OnClickListener {
    var historyCome = false

    val createResultList = ArrayList<CreateResultData>() // 此容器存放生成的第一个item类型，编辑时也是此容器
    var resultContent: String? = ""
    open fun restoreData(data: String, resultContent: String?) {
        historyCome = true
        this.resultContent = resultContent
    }

    /**
     * Subclasses override this to return their on-screen input; paste in onClick writes into
     * whatever this returns.
     */
    open fun getEditText(): EditText {
        return EditText(context)
    }

    abstract fun createResult(isCreate: Boolean)
    open fun updateCreateButton() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_create_create -> {
                createResult(true)
            }
            R.id.tv_create_paste -> {
                val clipboardText = ClipboardUtils.getClipboardText(context)
                // Text made only of spaces counts as empty here and shows the clipboard-empty
                // toast.
                if (clipboardText.isNullOrEmpty() || clipboardText.isBlank()) {
                    ToastUtils.showToastRes(R.string.clipboard_empty)
                } else {
                    // Pasted text goes in at the cursor only when the cursor sits after the first
                    // character. For example, with 5 characters and the cursor at 3 it is inserted
                    // at 3, while a cursor at 0, or -1 for no selection, appends it to the end.
                    val pos = getEditText().selectionStart
                    val edit = getEditText().editableText
                    if (pos in 1..edit.length) {
                        edit.insert(pos, clipboardText)
                    } else {
                        edit.append(clipboardText)
                    }
                }
            }
        }
    }
}

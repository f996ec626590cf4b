/*
 * Backs an Instagram URL entry on the create screen. A text field drives a length counter, a clear
 * icon and the button and border backgrounds as the user types or focuses it. createResult either
 * builds a new history record with a random id or loads the stored one by resultContent. It
 * encodes that record's content into a QR bitmap as a check, then starts CreateResultActivity with
 * request code 4101, passing the record, a URL list as JSON and flags. binding is set in
 * onCreateView, so every other method that touches views needs that to have run first.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import analytics.Analytics
import barcode.encode.BarcodeEncoder
import org.greenrobot.eventbus.EventBus
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventFinishCreateResult
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.FragmentInstagramUrlBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.BaseCreateActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateResultActivity
import util.DensityUtil
import json.GsonHelper
import java.util.UUID

class InstagramURLFragment : BaseCreateFragment(), View.OnFocusChangeListener {

    /**
     * Record handed to the result screen; it is replaced on each createResult call and read by
     * getContent outside QR mode.
     */
    var historyBean: ResultBean? = null
    lateinit var binding: FragmentInstagramUrlBinding

    override fun setListeners() {
        binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.setOnClickListener(this)
        binding.llCreateInstagramUrlCreateAndPaste.tvCreatePaste.setOnClickListener(this)
        binding.ivCreateInstagramUrlClear.setOnClickListener(this)
        binding.etCreateInstagramUrl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length over 100, e.g. typing "abc" gives 3/100.
                binding.tvCreateInstagramUrlInputCount.text = "${s?.length}/100"
                if (s != null && s.isNotEmpty()) {
                    binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
                    binding.llCreateInstagramUrl.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                    binding.ivCreateInstagramUrlClear.visibility = View.VISIBLE
                } else {
                    // On empty text only the button and clear icon change, so the border keeps
                    // whatever colour it had until focus or a failed create changes it.
                    binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                    binding.ivCreateInstagramUrlClear.visibility = View.INVISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.etCreateInstagramUrl.onFocusChangeListener = this
    }

    /**
     * Refills the field with a saved result and puts the cursor at its end; setText also fires the
     * watcher above, which updates the counter and clear icon.
     */
    override fun restoreData(result: String, logoName: String?) {
        super.restoreData(result, logoName)
        binding.etCreateInstagramUrl.setText(result)
        binding.etCreateInstagramUrl.setSelection(result.length)
        binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
        binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.text = getString(R.string.save)
    }

    override fun getEditText(): EditText = binding.etCreateInstagramUrl

    override fun updateCreateButton() {
        binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.text = getString(R.string.save)
    }

    override fun createResult(isQRCode: Boolean) {
        Analytics.logEvent("Instagram")
        // Only QR mode validates: an empty field turns the border red and stops before any record
        // or activity is touched, while non-QR mode skips the check and works from the stored
        // list.
        if (isQRCode) {
            val text = binding.etCreateInstagramUrl.text.toString()
            if (text.isEmpty()) {
                binding.llCreateInstagramUrl.setBackgroundResource(R.drawable.shape_bg_edit_text_red)
                return
            }
        }
        if (historyCome) {
            // Opened from history: a non-QR result just closes the screen
            if (!isQRCode) {
                activity?.finish()
                return
            }
            // In QR mode from history, this event is posted on the default EventBus before the
            // result screen is opened again.
            EventBus.getDefault().post(EventFinishCreateResult())
        }
        // The bean is assigned before its content is read, as getContent falls back to it
        if (!(activity as BaseCreateActivity).isPreviewMode && !historyCome) {
            // A new record with a random id is built only when creating fresh. Preview mode and
            // history both reuse the stored record under resultContent.
            historyBean = ResultBean(1)
            historyBean?.apply {
                id = UUID.randomUUID().toString()
                historyType = ResultBean.HISTORY_TYPE_CREATE
                historyContent = getContent(isQRCode)
                resultTitle = "Instagram"
                historyIconName = "icon_history_instagram"
                createTab = 1
            }
        } else {
            // If no record matches resultContent, historyBean becomes null and the content line
            // below does nothing.
            historyBean = ResultStorage.findById(resultContent)
            historyBean?.historyContent = getContent(isQRCode)
        }
        // The bitmap only checks that the content encodes, at 150dp converted to pixels; a null
        // result shows an error toast and stops before navigation.
        val bitmapScan = BarcodeEncoder.encodeQrBitmap(DensityUtil.dp2px(150f), historyBean?.historyContent)
        if (bitmapScan == null) {
            ToastUtils.showToastRes(R.string.create_qrcode_error)
            return
        }
        val intent = Intent(context, CreateResultActivity::class.java)
        val bundle = Bundle()
        // Tells the result screen whether preview mode was on.
        bundle.putBoolean("edit", (activity as BaseCreateActivity).isPreviewMode)
        bundle.putSerializable("historyBean", historyBean)
        val createResultList = mutableListOf<CreateResultData>()
        if (isQRCode) {
            CreateResultData().apply {
                name = getString(R.string.url)
                content = binding.etCreateInstagramUrl.text.toString()
                createResultList.add(this)
            }
            // Copies the one-item list into the inherited shared list so that a later non-QR call
            // can rebuild the field from it.
            this.createResultList.clear()
            this.createResultList.addAll(createResultList)
        } else {
            createResultList.addAll(this.createResultList)
            // Reads index 0, so this branch needs an earlier QR-mode call to have filled the
            // shared list.
            binding.etCreateInstagramUrl.setText(this.createResultList[0].content)
        }
        // The list travels as a JSON string rather than a serializable object.
        bundle.putString("createResultList", GsonHelper.toJson(createResultList))
        bundle.putString("createResultTitle", "Instagram")
        bundle.putString("createResultString", historyBean?.historyContent)
        bundle.putString("createTag", "Instagram")
        bundle.putBoolean("historyCome", historyCome)
        intent.putExtras(bundle)
        (activity as BaseCreateActivity).startActivityForResult(intent, 4101)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            when (v.id) {
                // Clearing fires the watcher, which switches the button to its disabled look and
                // hides this icon.
                R.id.iv_create_instagram_url_clear -> binding.etCreateInstagramUrl.setText(
                    ""
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInstagramUrlBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Gaining focus turns the border green; losing focus leaves it unchanged.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v != null) {
            if (v.id == R.id.et_create_instagram_url) {
                if (hasFocus) {
                    binding.llCreateInstagramUrl.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                }
            }
        }
    }

    /**
     * QR mode takes the live text; otherwise it returns historyBean's content, which becomes the
     * string "null" when the bean or its content is null.
     */
    fun getContent(isQRCode: Boolean): String {
        return if (isQRCode) binding.etCreateInstagramUrl.text.toString() else historyBean?.historyContent.toString()
    }
}

/*
 * Builds a plain-text QR entry. Saving either creates a new create-type history record or updates
 * a stored one, checks that the content can be encoded as a QR bitmap, then opens
 * CreateResultActivity with the record and a JSON-encoded field list. The inherited flags steer
 * each step: isSaveTextShown picks live editor text over stored history content, and isPreviewMode
 * or isFromResultList picks reusing an existing record over making a new one. setCreateResults
 * refills the editor from saved fields. A matching result from the result screen sets
 * isPreviewMode, so the next save reloads the record instead of creating one.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create

import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import barcode.encode.BarcodeEncoder
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.Gson
import constants.CreateTags
import viewbinding.ViewBindingProperty
import org.greenrobot.eventbus.EventBus
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityCreateTextBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventFinishCreateResult
import qrcodescanner.barcodescanner.reader.qrscanner.utils.AppUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils
import util.DensityUtil
import java.util.UUID

class CreateTextActivity : BaseCreateActivity() {
    val binding by ViewBindingProperty(ActivityCreateTextBinding::class.java)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        bindNativeAd(
            binding.adsCreateText.tvTitleAd,
            binding.adsCreateText.tvDescribeAd,
            binding.adsCreateText.ivImageAd,
            binding.adsCreateText.ratingBarAd,
            binding.adsCreateText.ratingNumAd,
            binding.adsCreateText.btnAd,
            binding.adsCreateText.unifiedNativeAdViewAd
        )
    }

    override fun getAdView(): NativeAdView {
        return binding.adsCreateText.unifiedNativeAdViewAd
    }

    /**
     * While isSaveTextShown is true this returns the live editor text; otherwise it returns the
     * stored history content, and a null historyBean or null content becomes the literal string
     * "null" through the nullable toString().
     */
    override fun getContent2(): String {
        return if (isSaveTextShown) {
            binding.etCreateTextEnterText.text.toString()
        } else {
            historyBean?.historyContent.toString()
        }
    }

    override fun createEditText(): EditText {
        return binding.etCreateTextEnterText
    }

    override fun getSaveTextView(): TextView {
        return binding.llCreateTextCreateAndPaste.tvCreateCreate
    }

    /**
     * Only the first entry is used, and an empty list leaves the screen untouched. The cursor
     * moves to the end of the text, the button gets the enabled look and the Save label, and the
     * counter is refreshed, so 12 characters show "12/400".
     */
    override fun setCreateResults(dataArrays: MutableList<CreateResultData>) {
        if (dataArrays.isNotEmpty()) {
            binding.etCreateTextEnterText.setText(dataArrays[0].content)
            binding.etCreateTextEnterText.setSelection(dataArrays[0].content.length)
            binding.llCreateTextCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
            binding.llCreateTextCreateAndPaste.tvCreateCreate.text = getString(R.string.save)
            binding.tvCreateTextTextCount.text = "${binding.etCreateTextEnterText.text.length}/400"
        }
    }

    override fun initListeners() {
        binding.llCreateTextTopTitle.ivCreateBack.setOnClickListener(this)
        binding.llCreateTextCreateAndPaste.tvCreatePaste.setOnClickListener(this)
        binding.llCreateTextCreateAndPaste.tvCreateCreate.setOnClickListener(this)
    }

    override fun saveContent() {
        Analytics.logEvent("Text")

        if (isSaveTextShown) {
            // The empty check applies only when isSaveTextShown is true; otherwise the stored
            // content is saved without any typed input.
            if (binding.etCreateTextEnterText.text.length == 0) {
                ToastUtils.showToast(getString(R.string.please_input_name_first))
                return
            }
        }
        // The event is posted before the encode check below, so it is sent even when encoding
        // fails and the method returns early.
        if (isFromResultList) {
            EventBus.getDefault().post(EventFinishCreateResult())
        }

        // Preview or result-list mode reloads the record by historyBean id and overwrites only its
        // content, keeping its id; any other case builds a new record with a random UUID.
        val bean = if (isPreviewMode || isFromResultList) {
            ResultStorage.findById(historyBean?.id).also { it.historyContent = getContent2() }
        } else {
            ResultBean(1).apply {
                id = UUID.randomUUID().toString()
                historyType = ResultBean.HISTORY_TYPE_CREATE
                historyContent = getContent2()
                resultTitle = CreateTags.TAG_TEXT
                historyIconName = "icon_history_text"
            }
        }
        // A trial encode at 150 dp: a null bitmap means the content cannot become a QR code, so an
        // error toast is shown and no result screen opens.
        if (BarcodeEncoder.encodeQrBitmap(DensityUtil.dp2px(150f), bean.historyContent) == null) {
            ToastUtils.showToastRes(R.string.create_qrcode_error)
            return
        }
        val resultIntent = Intent(this, CreateResultActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("edit", isPreviewMode)
        bundle.putSerializable("historyBean", bean)
        val createResultList = mutableListOf<CreateResultData>()
        // With the editor in use, a single "Text" field replaces resultList; otherwise the
        // existing resultList is forwarded and also written back into the editor.
        if (isSaveTextShown) {
            createResultList += CreateResultData().apply {
                name = getString(R.string.text)
                content = binding.etCreateTextEnterText.text.toString()
            }
            resultList.clear()
            resultList.addAll(createResultList)
        } else {
            createResultList += resultList
            setCreateResults(resultList)
        }
        // The receiver must decode this Gson JSON string as a list of CreateResultData.
        bundle.putString("createResultList", Gson().toJson(createResultList))
        bundle.putString("createResultString", binding.etCreateTextEnterText.text.toString())
        bundle.putString("createResultTitle", getString(R.string.create_text))
        bundle.putString("createTag", CreateTags.TAG_TEXT)
        bundle.putBoolean("historyCome", isFromResultList)
        resultIntent.putExtras(bundle)
        // Request code 4117 must match the check in onActivityResult for the edit-mode switch to
        // happen.
        startActivityForResult(resultIntent, 4117)
    }

    override fun initView() {
        super.initView()
        binding.llCreateTextTopTitle.tvCreateTitle.text = getString(R.string.create_text)

        binding.etCreateTextEnterText.setOnClickListener(this)
        binding.etCreateTextEnterText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            // Any non-empty text gives the button its enabled background, and empty text gives it
            // the disabled one; the counter shows length over 400, for example "5/400".
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (charSequence?.isNotEmpty() == true) {
                    binding.llCreateTextCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
                } else {
                    binding.llCreateTextCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                }
                binding.tvCreateTextTextCount.text = "${charSequence?.length}/400"
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        // showKeyboard is posted to run 200 ms later instead of immediately during setup.
        binding.etCreateTextEnterText.postDelayed({
            showKeyboard()
        }, 200)
        AppUtils.delayShowKeyboard()
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        // Tapping the editor shows the keyboard again, in addition to the base click handling.
        if (view?.id == R.id.et_create_text_enter_text) {
            showKeyboard()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back from the result screen switches this screen to edit mode
        if (requestCode == 4117 && resultCode == 8213) {
            isPreviewMode = true
        }
    }
}

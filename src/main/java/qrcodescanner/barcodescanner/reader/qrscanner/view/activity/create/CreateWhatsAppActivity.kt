/*
 * Builds a WhatsApp QR entry from a dial code and a phone number, either as a new history record
 * or as an edit of an existing one. A text watcher keeps the number field, the clear icon and the
 * create button in step, and a reused country dialog supplies the dial code. saveContent checks
 * the field, assembles the text through getContent2 and confirms that a QR bitmap can be encoded.
 * It then opens CreateResultActivity with request code 4100. A reply of 8196 to that request sets
 * preview mode, so the next save reuses the record found by ResultStorage.findById instead of
 * building a new one.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import analytics.Analytics
import barcode.encode.BarcodeEncoder
import viewbinding.ViewBindingProperty
import app.dialog.CountryCodeDialog
import org.greenrobot.eventbus.EventBus
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityCreateWhatsAppBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ISDCodeBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventFinishCreateResult
import qrcodescanner.barcodescanner.reader.qrscanner.utils.AppUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils
import util.DensityUtil
import json.GsonHelper
import java.util.UUID

/**
 * Implements the dialog's listener so the dialog can call back into onCountrySelected with the
 * chosen code.
 */
class CreateWhatsAppActivity : BaseCreatePhoneActivity(), CountryCodeDialog.OnCountrySelectedListener {
    val binding by ViewBindingProperty(ActivityCreateWhatsAppBinding::class.java)

    /**
     * Created on the first tap of the country label and then kept for reuse, so it stays null
     * until that first tap.
     */
    private var countryDialog: CountryCodeDialog? = null

    /**
     * Only the visible label changes here, and getContent2 reads this label when it joins the
     * parts.
     */
    override fun onCountrySelected(isdCodeBean: ISDCodeBean) {
        binding.tvCreateWhatsappChoiceCountry.text = isdCodeBean.isdCode
    }


    override fun initListeners() {
        binding.ivCreateWhatsappClear.setOnClickListener(this)

        binding.etCreateWhatsappInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A length of 0 gives the button its disabled look and hides the clear icon. Any
                // text restores the button and replaces the red error background that saveContent
                // may have set with the green one.
                if (s?.length == 0) {
                    binding.llCreateWhatsappCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                    binding.ivCreateWhatsappClear.visibility = View.INVISIBLE
                } else {
                    binding. llCreateWhatsappCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
                    binding.llCreateWhatsappPhone.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                    binding.ivCreateWhatsappClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.llCreateWhatsappCreateAndPaste.tvCreateCreate.setOnClickListener(this)
        binding.llCreateWhatsappCreateAndPaste.tvCreatePaste.setOnClickListener(this)
        binding.llCreateWhatsappTopTitle.ivCreateBack.setOnClickListener(this)
        binding.tvCreateWhatsappChoiceCountry.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 4100 is the request code used in saveContent, and the result code must also be 8196
        // before preview mode is switched on.
        if (requestCode == 4100 && resultCode == 8196) {
            isPreviewMode = true
        }
    }

    override fun onClick(v: View?) {
        // The base class handles the click first, and this method then handles only the country
        // label and the clear icon.
        super.onClick(v)
        when (v?.id) {
            R.id.tv_create_whatsapp_choice_country -> {
                if (countryDialog == null) {
                    countryDialog = CountryCodeDialog(this)
                }
                // Empties any search text left from a previous opening, because the dialog
                // instance is reused.
                countryDialog?.binding?.etCountryDialogSearch?.setText("")
                countryDialog?.mListener = this
                countryDialog?.showDialog()
            }
            R.id.iv_create_whatsapp_clear -> {
                binding.etCreateWhatsappInput.setText("")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Gathers the native ad's views from the included layout and hands them to bindNativeAd.
        val title = binding.adsCreateWhatsapp.tvTitleAd
        val content = binding.adsCreateWhatsapp.tvDescribeAd
        val image = binding.adsCreateWhatsapp.ivImageAd
        val rating = binding.adsCreateWhatsapp.ratingBarAd
        val ratingNum = binding.adsCreateWhatsapp.ratingNumAd
        val button = binding.adsCreateWhatsapp.btnAd
        val adView = binding.adsCreateWhatsapp.unifiedNativeAdViewAd
        bindNativeAd(title, content, image, rating, ratingNum, button, adView)
    }

    override fun initView() {
        super.initView()
        binding.llCreateWhatsappTopTitle.tvCreateTitle.text = getString(R.string.create) + " Whatsapp"

        // The 200 ms delay runs the focus request and showSoftInput after the current layout work
        // has been queued.
        binding.etCreateWhatsappInput.postDelayed({
            binding.etCreateWhatsappInput.requestFocus()
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(binding.etCreateWhatsappInput, InputMethodManager.SHOW_IMPLICIT)
        }, 200L)

        AppUtils.delayShowKeyboard()
        // The label starts from the inherited isdCode, and onCountrySelected replaces it later.
        binding.tvCreateWhatsappChoiceCountry.text = isdCode
    }

    override fun getAdView() = binding.adsCreateWhatsapp.unifiedNativeAdViewAd

    override fun getSaveTextView() = binding.llCreateWhatsappCreateAndPaste.tvCreateCreate

    override fun createEditText() = binding.etCreateWhatsappInput


    /**
     * Only the first entry is read, and an empty list leaves the fields unchanged.
     */
    override fun setCreateResults(dataArrays: MutableList<CreateResultData>) {
        if (dataArrays.isNotEmpty()) {
            val originTextSB = dataArrays[0].content
            // The stored content is name + country code + number, so removing the name text and the
            // leading dial code, which initView puts back in its own view, leaves the number in the
            // field. replace drops every occurrence of the name text, not only the leading one.
            val originText = originTextSB.replace(binding.tvCreateWhatsappName.text.toString(), "")
                .removePrefix(isdCode)
            binding.etCreateWhatsappInput.setText(originText)
            // Puts the cursor after the restored number and sets the button's label to save.
            binding.etCreateWhatsappInput.setSelection(originText.length)
            binding.llCreateWhatsappCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
            binding.llCreateWhatsappCreateAndPaste.tvCreateCreate.text = getString(R.string.save)
            binding.ivCreateWhatsappClear.visibility = View.VISIBLE
        }
    }

    /**
     * In the save-text case the name label, dial code label and number are joined with no
     * separator: code "+1" and number "5551234" give the name text followed by "+15551234".
     * Otherwise the history content is returned, which becomes the string "null" if historyBean or
     * its content is null.
     */
    override fun getContent2(): String {
        return if (isSaveTextShown) {
            StringBuilder().append(binding.tvCreateWhatsappName.text).append(binding.tvCreateWhatsappChoiceCountry.text).append(
                binding.etCreateWhatsappInput.text
            ).toString()
        } else {
            historyBean?.historyContent.toString()
        }
    }

    override fun saveContent() {
        Analytics.logEvent("Whatsapp")
        if (isSaveTextShown) {
            // Trimming makes a field holding only spaces count as empty. The phone row turns red
            // and nothing is saved.
            if (binding.etCreateWhatsappInput.text.trim().isEmpty()) {
                binding.llCreateWhatsappPhone.setBackgroundResource(R.drawable.shape_bg_edit_text_red)
                return
            }
        }
        // This event is posted before the bean is built or encoded, so it is still sent if
        // encoding later fails.
        if (isFromResultList) {
            EventBus.getDefault().post(EventFinishCreateResult())
        }

        // In preview or result-list mode the stored record is reused and only its content is
        // replaced. Otherwise a new record with a random UUID is created.
        val bean: ResultBean = if (isPreviewMode || isFromResultList) {
            ResultStorage.findById(historyBean?.id).apply {
                historyContent = getContent2()
            }
        } else {
            ResultBean(1).apply {
                id = UUID.randomUUID().toString()
                historyType = ResultBean.HISTORY_TYPE_CREATE
                historyContent = getContent2()
                resultTitle = "Whatsapp"
                historyIconName = "icon_history_whatsapp"
            }
        }

        // The 150 dp bitmap serves only as a check and is discarded. A null result shows a toast
        // and returns before any navigation.
        val qrHeight = DensityUtil.dp2px(150f)
        val content = bean.historyContent
        BarcodeEncoder.encodeQrBitmap(qrHeight, content) ?: run {
            ToastUtils.showToastRes(R.string.create_qrcode_error)
            return
        }

        val intent = Intent(this, CreateResultActivity::class.java).apply {
            val b = Bundle()

            // Tells the result screen whether this save edits an existing entry.
            b.putBoolean("edit", isPreviewMode)
            b.putSerializable("historyBean", bean)

            val list = ArrayList<CreateResultData>()

            // In the save-text case the list holds one entry with the same joined text as
            // getContent2, and it replaces resultList. Otherwise the existing resultList is
            // forwarded and also written back into the fields through setCreateResults.
            if (isSaveTextShown) {
                val createResultData = CreateResultData()
                createResultData.name = "Whatsapp"
                createResultData.content = StringBuilder().append(binding.tvCreateWhatsappName.text)
                    .append(binding.tvCreateWhatsappChoiceCountry.text).append(binding.etCreateWhatsappInput.text).toString()
                list.add(createResultData)

                resultList.clear()
                resultList.addAll(list)
            } else {
                list.addAll(resultList)
                setCreateResults(resultList)
            }

            // The list travels as a JSON string and the bean as a Serializable.
            b.putString("createResultList", GsonHelper.toJson(list))
            b.putString("createResultTitle", "Whatsapp")
            b.putString("createResultString", bean.historyContent)
            b.putString("createTag", "Whatsapp")
            b.putBoolean("historyCome",isFromResultList)

            putExtras(b)
        }
        // The 4100 request code is matched in onActivityResult.
        startActivityForResult(intent, 4100)
    }
}

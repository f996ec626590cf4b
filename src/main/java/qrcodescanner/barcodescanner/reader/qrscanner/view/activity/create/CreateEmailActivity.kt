/*
 * Edits one e-mail address and turns it into a MATMSG QR payload. Fields from BaseCreateActivity
 * decide each save. isSaveTextShown chooses whether the payload comes from the text box or the
 * stored record. isPreviewMode and isFromResultList choose between a new ResultBean and one loaded
 * from ResultStorage. resultList holds the name/content rows shown on the result screen.
 * saveContent builds that record and encodes a 150dp QR bitmap to check the payload. It then opens
 * CreateResultActivity with request code 4113. When that screen answers with 8209, the activity
 * switches to preview mode, so the next save updates the stored record instead of creating one.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import app.util.Analytics

import org.greenrobot.eventbus.EventBus

import barcode.encode.BarcodeEncoder

import constants.CreateTags

import com.google.android.gms.ads.nativead.NativeAdView

import viewbinding.ViewBindingProperty

import util.DensityUtil

import json.GsonHelper

import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityCreateEmailBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventFinishCreateResult
import java.util.UUID
import qrcodescanner.barcodescanner.reader.qrscanner.utils.AppUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils

class CreateEmailActivity : BaseCreateActivity(){

    /**
     * The binding comes lazily from this delegate and becomes the content view in onCreate.
     */
    private val bindingDelegate = ViewBindingProperty(ActivityCreateEmailBinding::class.java)
    private val binding: ActivityCreateEmailBinding by bindingDelegate

    override fun initView() {
        super.initView()
        binding.llCreateEmailTopTitle.tvCreateTitle.text = getString(R.string.create_email)
        // Focus and the soft keyboard are requested 200 ms after the field is posted. The view is
        // in the window by then, so showSoftInput has something to attach to.
        binding.etCreateEmail.postDelayed({
            binding.etCreateEmail.requestFocus()
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(binding.etCreateEmail, InputMethodManager.SHOW_IMPLICIT)
        },200)
        AppUtils.delayShowKeyboard()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The shared ad layout's views are handed to the base class, which fills the native ad
        // into them.
        bindNativeAd(binding.adsCreateEmail.tvTitleAd,
            binding.adsCreateEmail.tvDescribeAd,
            binding.adsCreateEmail.ivImageAd,
            binding.adsCreateEmail.ratingBarAd,
            binding.adsCreateEmail.ratingNumAd,
            binding.adsCreateEmail.btnAd,
            binding.adsCreateEmail.unifiedNativeAdViewAd)
    }

    override fun initListeners() {
        binding.etCreateEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Runs on every edit. Empty text greys out the create button and hides the clear icon.
            // Any text enables the button and turns the box border green.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.isEmpty() == true){
                    binding.llCreateEmailCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                    binding.ivCreateEmailClear.visibility = View.INVISIBLE
                }else{
                    binding.llCreateEmailCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)

                    binding.llCreateEmail.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                    binding.ivCreateEmailClear.visibility = View.VISIBLE

                }
                // The counter shows the current length against 100, e.g. "abc" shows "3/100".
                binding.tvCreateEmailInputCount.text = "${s?.length}/100"

            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.llCreateEmailCreateAndPaste.tvCreateCreate.setOnClickListener(this)
        binding.llCreateEmailCreateAndPaste.tvCreatePaste.setOnClickListener(this)
        binding.llCreateEmailTopTitle.ivCreateBack.setOnClickListener(this)
        // The clear icon shares the base click handler, and onClick below handles its id.
        binding.ivCreateEmailClear.setOnClickListener(this)
    }

    override fun createEditText(): EditText {
        return binding.etCreateEmail
    }

    override fun getSaveTextView(): TextView {
        return binding.llCreateEmailCreateAndPaste.tvCreateCreate
    }

    /**
     * Only the first entry is used: its content fills the box with the cursor at the end. The
     * button is relabelled "save" and the counter and clear icon are set to match.
     */
    override fun setCreateResults(dataArrays: MutableList<CreateResultData>) {
        if (dataArrays.isNotEmpty()){
            binding.etCreateEmail.setText(dataArrays[0].content)
            binding.etCreateEmail.setSelection(dataArrays[0].content.length)
            binding.llCreateEmailCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
            binding.llCreateEmailCreateAndPaste.tvCreateCreate.text = getString(R.string.save)
            binding.tvCreateEmailInputCount.text = "${binding.etCreateEmail.text.length}/100"
            binding.ivCreateEmailClear.visibility = View.VISIBLE
        }
    }

    override fun getAdView(): NativeAdView {
        return binding.adsCreateEmail.unifiedNativeAdViewAd
    }
    /**
     * Order matters here. The empty check runs first, then the list-screen event, then building
     * the record. The bitmap check comes before the intent is sent, so a failed encode opens
     * nothing.
     */
    override fun saveContent() {
        Analytics.logScanResultPageView("E-mail")

        // In edit mode an empty address only marks the box red and returns, so no record or
        // navigation happens.
        if (isSaveTextShown && binding.etCreateEmail.text.isEmpty()){
            binding.llCreateEmail.setBackgroundResource(R.drawable.shape_bg_edit_text_red)
            return
        }
        if (isFromResultList){
            EventBus.getDefault().post(EventFinishCreateResult())
        }
        val historyBean: ResultBean
        // A new record with a random UUID is made only for a fresh creation. Preview mode and
        // entries from the result list reload the existing record by id and just replace its
        // content.
        if (!isPreviewMode && !isFromResultList){
            historyBean = ResultBean(1)
            historyBean.id = UUID.randomUUID().toString()
            historyBean.historyType = ResultBean.HISTORY_TYPE_CREATE
            historyBean.historyContent = getContent2()
            historyBean.resultTitle = CreateTags.TAG_EMAIL
            historyBean.historyIconName = "icon_history_email"
        }else{
            historyBean = ResultStorage.findById(this.historyBean?.id)
            historyBean.historyContent = getContent2()
        }
        val startIntent = Intent(this, CreateResultActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("historyBean", historyBean)
        val mArrays: MutableList<CreateResultData> = mutableListOf()
        // In edit mode the typed address becomes the single row and replaces resultList. Otherwise
        // the rows kept in resultList are reused and pushed back into the UI.
        if (isSaveTextShown){
            mArrays.add(CreateResultData().apply {
                this.name = getString(R.string.email1)
                this.content = binding.etCreateEmail.text.toString()
            })
            resultList.clear()
            resultList.addAll(mArrays)
        }else{
            mArrays.addAll(resultList)
            setCreateResults(resultList)
        }
        val content = historyBean.historyContent

        // Encoding at 150dp checks that the payload can become a QR code; a null result shows an
        // error toast and stops the save.
        val bitmap = BarcodeEncoder.encodeQrBitmap(DensityUtil.dp2px(150f),content)
        if (bitmap == null) {
            ToastUtils.showToastRes(R.string.create_qrcode_error)
            return
        }
        // The rows go to the result screen as a JSON string; the raw payload, tag and mode flags
        // go alongside.
        bundle.putString("createResultList", GsonHelper.toJson(mArrays))
        bundle.putString("createResultTitle", CreateTags.TAG_EMAIL)
        //保存的文本
        bundle.putString("createResultString", historyBean.historyContent)
        //创建类型
        bundle.putString("createTag", CreateTags.TAG_EMAIL)
        bundle.putBoolean("edit", isPreviewMode)
        bundle.putBoolean("historyCome",isFromResultList)

        startIntent.putExtras(bundle)
        startActivityForResult(startIntent, 4113)
    }

    override fun getContent2(): String {
        return if (isSaveTextShown){
            "MATMSG:TO:${binding.etCreateEmail.text};SUB:"
        }else{
            historyBean?.historyContent.toString()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request/result pair changes state: later saves then take the existing-record
        // branch.
        if (requestCode == 4113 && resultCode == 8209){
            isPreviewMode = true
        }
    }

    /**
     * The base class handles the shared buttons first. Clearing the text fires the watcher, which
     * disables the button and hides the clear icon.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.iv_create_email_clear ->{
                binding.etCreateEmail.setText("")
            }
        }
    }
}

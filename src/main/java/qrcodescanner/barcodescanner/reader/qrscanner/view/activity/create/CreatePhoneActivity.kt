/*
 * Lets the user build a phone-number QR code from a dial-code label and a number field, then opens
 * CreateResultActivity with the result. Listeners set up in initListeners keep the create button
 * and clear icon in step with the field, and the country dialog writes the chosen dial code into
 * the label. saveContent checks the input, then reuses the stored history record in preview or
 * result-list mode, or builds a new one otherwise. It confirms the content encodes and starts the
 * result screen with request code 4112. When that screen answers 8208, preview mode is switched
 * on, so the next save takes the lookup branch instead of building a new record.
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
import analytics.Analytics
import constants.CreateTags
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.Gson
import viewbinding.ViewBindingProperty
import app.dialog.CountryCodeDialog
import org.greenrobot.eventbus.EventBus
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityCreatePhoneBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ISDCodeBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventFinishCreateResult
import qrcodescanner.barcodescanner.reader.qrscanner.utils.AppUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils
import util.DensityUtil
import barcode.encode.BarcodeEncoder
import java.util.ArrayList
import java.util.Random

/**
 * State used below but not declared here (isPreviewMode, isFromResultList, isSaveTextShown,
 * historyBean, resultList, isdCode) comes from BaseCreatePhoneActivity. The listener interface is
 * what lets the country dialog report a choice back.
 */
class CreatePhoneActivity : BaseCreatePhoneActivity(), CountryCodeDialog.OnCountrySelectedListener {
    /**
     * Built on the first tap of the dial-code label and kept, so later taps show the same dialog
     * instance.
     */
    private var countryDialog: CountryCodeDialog? = null
    val binding: ActivityCreatePhoneBinding by ViewBindingProperty(ActivityCreatePhoneBinding::class.java)

    /**
     * Only the label is written, not isdCode, so setCreateResults still strips the prefix held in
     * isdCode.
     */
    override fun onCountrySelected(isdCodeBean: ISDCodeBean) {
        binding.tvCreatePhoneChoiceCountry.text = isdCodeBean.isdCode
    }

    override fun initListeners() {
        // Runs on each edit. An empty field gives the create button its disabled background and
        // hides the clear icon. Any text enables the button, turns the field border green
        // (replacing the red a failed save sets) and shows the clear icon.
        binding.etCreatePhoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.isEmpty() == true) {
                    binding.llCreatePhoneCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                    binding.ivCreatePhoneClear.visibility = View.INVISIBLE
                } else {
                    binding.llCreatePhoneCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
                    binding.llCreatePhonePhone.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                    binding.ivCreatePhoneClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
        // Create, paste and back are not matched in onClick's when, so whatever they do comes from
        // super.onClick; the label and the clear icon are handled there.
        binding.llCreatePhoneCreateAndPaste.tvCreateCreate.setOnClickListener(this)
        binding.llCreatePhoneCreateAndPaste.tvCreatePaste.setOnClickListener(this)
        binding.llCreatePhoneTopTitle.ivCreateBack.setOnClickListener(this)
        binding.tvCreatePhoneChoiceCountry.setOnClickListener(this)
        binding.ivCreatePhoneClear.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 4112 is the request code saveContent passes to startActivityForResult. Only a result of
        // 8208 from that launch turns preview mode on.
        if (requestCode == 4112) {
            if (resultCode == 8208) {
                isPreviewMode = true
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        when(v?.id) {
            R.id.tv_create_phone_choice_country -> {
                if (countryDialog == null) {
                    countryDialog = CountryCodeDialog(this)
                }
                // The search text is cleared and the listener set again on every open, because the
                // dialog object is reused across taps.
                countryDialog?.binding?.etCountryDialogSearch?.setText("")
                countryDialog?.mListener = this
                countryDialog?.showDialog()
            }
            R.id.iv_create_phone_clear -> {
                // Emptying the field fires the text watcher, which resets the button background
                // and hides this icon.
                binding.etCreatePhoneInput.setText("")
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Hands the seven views of the included ad layout to the inherited bindNativeAd; getAdView
        // returns the same container view.
        bindNativeAd(
            binding.adsCreatePhone.tvTitleAd,
            binding.adsCreatePhone.tvDescribeAd,
            binding.adsCreatePhone.ivImageAd,
            binding.adsCreatePhone.ratingBarAd,
            binding.adsCreatePhone.ratingNumAd,
            binding.adsCreatePhone.btnAd,
            binding.adsCreatePhone.unifiedNativeAdViewAd
        )
    }
    override fun initView() {
        super.initView()

        binding.llCreatePhoneTopTitle.tvCreateTitle.text = getString(R.string.create_phone)
        // Focus the input and open the keyboard once the screen has been laid out
        binding.etCreatePhoneInput.postDelayed(Runnable {
            binding.etCreatePhoneInput.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etCreatePhoneInput, 0)
        }, 200)
        AppUtils.delayShowKeyboard()
        // Uses the isdCode value from the base class.
        binding.tvCreatePhoneChoiceCountry.text = isdCode
    }


    override fun saveContent() {
        // 统计
        Analytics.logCreate("Phone")

        // The typed number is checked only when the save text is shown. An empty field turns its
        // border red and stops the save before any event is posted or record made.
        if (isSaveTextShown) {
            val content: CharSequence = binding.etCreatePhoneInput.text
            if (content.isEmpty()) {
                binding.llCreatePhonePhone.setBackgroundResource(R.drawable.shape_bg_edit_text_red)
                return
            }
        }
        // This is posted before the record is built and before the QR check, so it goes out even
        // if encoding then fails.
        if (isFromResultList) {
            EventBus.getDefault().post(EventFinishCreateResult())
        }
        val historyBean: ResultBean
        // 判断历史记录中是否已存在原记录，不存在则新建
        if (isPreviewMode || isFromResultList) {
            // Looks up the stored record by the base historyBean's id and overwrites only its
            // content. If findById returns null, the !! throws a NullPointerException.
            historyBean = ResultStorage.findById(this@CreatePhoneActivity.historyBean?.id)!!
            historyBean.historyContent = getContent2()
        } else {
            historyBean = ResultBean(1)
            // The id is a random value from 0 to 999999998, stored as text. Type, icon name and
            // the phone tag mark the record as a created phone entry.
            historyBean.id = Random().nextInt(999999999).toString()
            historyBean.historyType = ResultBean.HISTORY_TYPE_CREATE
            historyBean.historyContent = getContent2()
            historyBean.resultTitle = CreateTags.TAG_PHONE
            historyBean.historyIconName ="icon_history_phone"
        }
        val content = historyBean.historyContent
        // Encodes at 150dp converted to pixels. The bitmap only serves as a check here and is not
        // passed on; the result screen gets the content string instead.
        val bitmap = BarcodeEncoder.encodeQrBitmap(
            DensityUtil.dp2px(150F),
            content
        )
        if (bitmap == null) {
            ToastUtils.showToastRes(R.string.create_qrcode_error)
            return
        }

        val resultIntent = Intent(this@CreatePhoneActivity, CreateResultActivity::class.java)
        val resultBundle = Bundle()

        resultBundle.putBoolean("edit", isPreviewMode)
        resultBundle.putSerializable("historyBean", historyBean)
        val gson = Gson()
        val createResultList = ArrayList<CreateResultData>()
        // With the save text shown, the list is rebuilt as one entry whose content is label,
        // space, number (e.g. "+44 2071234"), and resultList is replaced by it. Otherwise the
        // existing resultList is sent as is and written back into the field through
        // setCreateResults.
        if (isSaveTextShown) {
            val createResultData = CreateResultData()
            createResultData.name = (getString(R.string.phone1))
            createResultData.content = binding.tvCreatePhoneChoiceCountry.text.toString() + " " + binding.etCreatePhoneInput.text
            createResultList.add(createResultData)
            resultList.clear()
            resultList.addAll(createResultList)
        } else {
            createResultList.addAll(resultList)
            setCreateResults(resultList)
        }
        // The list goes as Gson JSON text, beside the record itself, which goes as a Serializable.
        resultBundle.putString("createResultList", gson.toJson(createResultList))
        resultBundle.putString("createResultTitle", CreateTags.TAG_PHONE)
        resultBundle.putString("createResultString", historyBean.historyContent)
        resultBundle.putString("createTag", CreateTags.TAG_PHONE)
        resultBundle.putBoolean("historyCome", isFromResultList)
        resultIntent.putExtras(resultBundle)
        startActivityForResult(
            resultIntent,
            4112
        )
    }

    override fun setCreateResults(dataArrays: MutableList<CreateResultData>) {
        // Returns at once on an empty list; only the first entry is read.
        if (!dataArrays.isNotEmpty()) return
        // The entry reads dial code, space, number; the dial code goes back to its own view in
        // initView, so only the number is put in the field.
        val number = dataArrays[0].content.removePrefix("$isdCode ")
        // With isdCode "+44" and content "+44 2071234", the field gets "2071234". Content without
        // that exact prefix is put in whole, so a dial code picked later in the dialog is not
        // removed.
        binding.etCreatePhoneInput.setText(number)
        binding.etCreatePhoneInput.setSelection(number.length)
        // Marks the button enabled and relabels it as save, because this path fills the field from
        // existing data.
        binding.llCreatePhoneCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
        binding.llCreatePhoneCreateAndPaste.tvCreateCreate.text = getString(R.string.save)
        binding.ivCreatePhoneClear.visibility = View.VISIBLE
    }

    override fun getAdView(): NativeAdView =
        binding.adsCreatePhone.unifiedNativeAdViewAd

    /**
     * With the save text shown, builds "tel:" plus label, space and number, so "+44" and "2071234"
     * give "tel:+44 2071234". Otherwise it reuses the content already stored on the base
     * historyBean.
     */
    override fun getContent2(): String =
        if (isSaveTextShown) {
            "tel:" + "${binding.tvCreatePhoneChoiceCountry.text} ${binding.etCreatePhoneInput.text}"
        } else historyBean?.historyContent.toString()
    /**
     * These two hand the input field and the save button to the base class.
     */
    override fun createEditText(): EditText = binding.etCreatePhoneInput
    override fun getSaveTextView(): TextView = binding.llCreatePhoneCreateAndPaste.tvCreateCreate
}

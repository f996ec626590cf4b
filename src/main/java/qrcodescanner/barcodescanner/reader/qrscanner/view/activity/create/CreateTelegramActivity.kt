/*
 * Builds a Telegram QR code from the text of a name label followed by the typed input, then opens
 * CreateResultActivity with it. initListeners ties the input to the create button and clear icon,
 * and a reusable country dialog can rewrite the dial-code label. saveContent checks the field,
 * then reuses the stored history record in preview or result-list mode, or creates a new one
 * otherwise. It confirms the content encodes and starts the result screen with request code 4102.
 * An 8198 answer from that screen turns on preview mode for later saves, and setCreateResults
 * strips the label text to put stored content back into the field.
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
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.Gson
import viewbinding.ViewBindingProperty
import app.dialog.CountryCodeDialog
import org.greenrobot.eventbus.EventBus
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityCreateTelegramBinding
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
 * historyBean, resultList) comes from BaseCreateActivity. The listener interface lets the country
 * dialog report a choice back.
 */
class CreateTelegramActivity : BaseCreateActivity(), CountryCodeDialog.OnCountrySelectedListener {
    /**
     * Created on the first tap of the country label and reused for every later tap.
     */
    private var countryDialog: CountryCodeDialog? = null
    val binding: ActivityCreateTelegramBinding by ViewBindingProperty(ActivityCreateTelegramBinding::class.java)
    /**
     * Writes the chosen code into the country label only.
     */
    override fun onCountrySelected(isdCodeBean: ISDCodeBean) {
        binding.tvCreateTelegramChoiceCountry.text = isdCodeBean.isdCode
    }

    override fun initListeners() {
        // Runs on each edit. Empty input gives the create button its disabled background and hides
        // the clear icon. Any text turns the field border green (replacing the red a failed save
        // sets), enables the button and shows the clear icon.
        binding.etCreateTelegramInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.isEmpty() == true) {
                    binding.llCreateTelegramCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                    binding.ivCreateTelegramClear.visibility = View.INVISIBLE
                } else {
                    binding.llCreateTelegramPhone.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                    binding.llCreateTelegramCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
                    binding.ivCreateTelegramClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
        // Create, paste and back are not matched in onClick's when, so any handling they get comes
        // from super.onClick.
        binding.llCreateTelegramCreateAndPaste.tvCreateCreate.setOnClickListener(this)
        binding.llCreateTelegramCreateAndPaste.tvCreatePaste.setOnClickListener(this)
        binding.llCreateTelegramTopTitle.ivCreateBack.setOnClickListener(this)
        binding.tvCreateTelegramChoiceCountry.setOnClickListener(this)
        binding.ivCreateTelegramClear.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 4102 matches the request code used in saveContent. Only a result of 8198 from that
        // launch switches preview mode on.
        if (requestCode == 4102) {
            if (resultCode == 8198) {
                isPreviewMode = true
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        when(v?.id) {

            R.id.tv_create_telegram_choice_country -> {
                if (countryDialog == null) {
                    countryDialog = CountryCodeDialog(this)
                }
                // Because the dialog is reused, its search text is cleared and its listener set
                // again before each show.
                countryDialog?.binding?.etCountryDialogSearch?.setText("")
                countryDialog?.mListener = this
                countryDialog?.showDialog()
            }
            R.id.iv_create_telegram_clear -> {
                // Emptying the field triggers the text watcher, which resets the button and hides
                // this icon.
                binding.etCreateTelegramInput.setText("")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Passes the seven views of the included ad layout to the inherited bindNativeAd;
        // getAdView returns the same container.
        bindNativeAd(
            binding.adsCreateTelegram.tvTitleAd,
            binding.adsCreateTelegram.tvDescribeAd,
            binding.adsCreateTelegram.ivImageAd,
            binding.adsCreateTelegram.ratingBarAd,
            binding.adsCreateTelegram.ratingNumAd,
            binding.adsCreateTelegram.btnAd,
            binding.adsCreateTelegram.unifiedNativeAdViewAd
        )
    }
    override fun initView() {
        super.initView()

        // The screen title is the create string with " Telegram" appended.
        binding.llCreateTelegramTopTitle.tvCreateTitle.text = getString(R.string.create) + " Telegram"
        // Focus the input and open the keyboard once the screen has been laid out
        binding.etCreateTelegramInput.postDelayed(Runnable {
            binding.etCreateTelegramInput.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etCreateTelegramInput, 0)
        }, 200)
        AppUtils.delayShowKeyboard()
    }
    override fun setCreateResults(dataArrays: MutableList<CreateResultData>) {
        // Returns at once on an empty list; only the first entry is used.
        if (!dataArrays.isNotEmpty()) return
        // replace removes every occurrence of the label text, not only the leading one. With label
        // "ab" and content "abxab", the field gets "x".
        val content = dataArrays[0].content.replace(binding.tvCreateTelegramName.text.toString(), "")
        binding.etCreateTelegramInput.setText(content)
        binding.etCreateTelegramInput.setSelection(content.length)
        binding.llCreateTelegramCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
        binding.llCreateTelegramCreateAndPaste.tvCreateCreate.text = getString(R.string.save)
        binding.ivCreateTelegramClear.visibility = View.VISIBLE
    }

    override fun saveContent() {
        // 统计
        Analytics.logCreate("Telegram")

        // The input is checked only while the save text is shown. An empty field turns its border
        // red and ends the save before any event or record.
        if (isSaveTextShown) {
            val content: CharSequence = binding.etCreateTelegramInput.text
            if (content.isEmpty()) {
                binding.llCreateTelegramPhone.setBackgroundResource(R.drawable.shape_bg_edit_text_red)
                return
            }
        }

        // Sent before the record is built and before the QR check, so it is posted even if
        // encoding then fails.
        if (isFromResultList) {
            EventBus.getDefault().post(EventFinishCreateResult())
        }
        val historyBean: ResultBean
        // 判断历史记录中是否已存在原记录，不存在则新建
        if (isPreviewMode || isFromResultList) {
            // Fetches the stored record by the base historyBean's id and replaces only its
            // content. A null from findById makes the !! throw a NullPointerException.
            historyBean = ResultStorage.findById(this@CreateTelegramActivity.historyBean?.id)!!
            historyBean.historyContent = getContent2()
        } else {
            historyBean = ResultBean(1)
            // Random id in 0 to 999999998, kept as text. The type, title and icon name mark it as
            // a created Telegram entry.
            historyBean.id = Random().nextInt(999999999).toString()
            historyBean.historyType = ResultBean.HISTORY_TYPE_CREATE
            historyBean.historyContent = getContent2()
            historyBean.resultTitle = "Telegram"
            historyBean.historyIconName ="icon_history_telegram"
        }
        val content = historyBean.historyContent
        // Encodes at 150dp in pixels only to confirm the content can become a QR code. A null
        // bitmap shows an error toast and stops before the result screen opens; the bitmap itself
        // is not passed on.
        val bitmap = BarcodeEncoder.encodeQrBitmap(
            DensityUtil.dp2px(150F),
            content
        )
        if (bitmap == null) {
            ToastUtils.showToastRes(R.string.create_qrcode_error)
            return
        }

        val resultIntent = Intent(this@CreateTelegramActivity, CreateResultActivity::class.java)
        val resultBundle = Bundle()

        resultBundle.putBoolean("edit", isPreviewMode)
        resultBundle.putSerializable("historyBean", historyBean)
        val gson = Gson()
        val createResultList = ArrayList<CreateResultData>()
        // With the save text shown, the list becomes one entry named Telegram whose content is
        // label text plus input, with no space, and resultList is replaced by it. Otherwise the
        // current resultList is sent unchanged and fed back into the field through
        // setCreateResults.
        if (isSaveTextShown) {
            val createResultData = CreateResultData()
            createResultData.name = ("Telegram")
            createResultData.content = binding.tvCreateTelegramName.text.toString() + binding.etCreateTelegramInput.text
            createResultList.add(createResultData)
            resultList.clear()
            resultList.addAll(createResultList)
        } else {
            createResultList.addAll(resultList)
            setCreateResults(resultList)
        }
        // The list goes as Gson JSON text, while the record goes as a Serializable.
        resultBundle.putString("createResultList", gson.toJson(createResultList))
        resultBundle.putString("createResultTitle", "Telegram")
        resultBundle.putString("createResultString", historyBean.historyContent)
        resultBundle.putString("createTag", "Telegram")
        resultBundle.putBoolean("historyCome", isFromResultList)
        resultIntent.putExtras(resultBundle)
        startActivityForResult(
            resultIntent,
            4102
        )
    }

    override fun getAdView(): NativeAdView =
        binding.adsCreateTelegram.unifiedNativeAdViewAd
    /**
     * With the save text shown, joins the label text and the input directly, so label "ab" and
     * input "x" give "abx". Otherwise it reuses the content stored on the base historyBean.
     */
    override fun getContent2(): String =
        if (isSaveTextShown) {
            binding.tvCreateTelegramName.text.toString() + binding.etCreateTelegramInput.text
        } else historyBean?.historyContent.toString()
    /**
     * These two give the base class the input field and the save button.
     */
    override fun createEditText(): EditText = binding.etCreateTelegramInput
    override fun getSaveTextView(): TextView = binding.llCreateTelegramCreateAndPaste.tvCreateCreate
}

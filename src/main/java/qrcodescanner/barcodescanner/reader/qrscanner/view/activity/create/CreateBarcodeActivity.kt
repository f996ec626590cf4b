/*
 * Lets the user enter content for one linear barcode format, check it and hand it to
 * CreateResultActivity. The format arrives as a Serializable intent extra. initView sets the
 * keyboard type, hint and counter for that format, and initListeners adds length filters and a
 * text watcher that gives live feedback. saveContent first validates the input, trying an encode
 * and then per-format rules. It then builds or looks up a ResultBean and starts the result screen
 * with a bundle. mBarcodeFormat is assigned only in initView, so every later step relies on
 * initView having run first.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.postDelayed

import app.util.Analytics
import org.greenrobot.eventbus.EventBus
import barcode.encode.BarcodeEncoder
import util.DensityUtil

import com.google.android.gms.ads.nativead.NativeAdView
import com.google.zxing.BarcodeFormat

import viewbinding.ViewBindingProperty

import java.util.ArrayList
import java.util.UUID
import java.util.regex.Pattern

import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityCreateBarcodeBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventFinishCreateResult
import qrcodescanner.barcodescanner.reader.qrscanner.utils.AppUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage

import constants.CreateTags

import json.GsonHelper

/**
 * Implements View.OnFocusChangeListener so the input frame can switch between the green and normal
 * backgrounds. Button clicks arrive through onClick, which passes each click to the base class
 * before handling the clear icon.
 */
class CreateBarcodeActivity : BaseCreateActivity(), View.OnFocusChangeListener {

    val binding: ActivityCreateBarcodeBinding by ViewBindingProperty(ActivityCreateBarcodeBinding::class.java)

    /**
     * Drives the input type, length filter, counter denominator and validation rule in every later
     * step. Reading it before initView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var mBarcodeFormat: BarcodeFormat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Hands the views of the included ad layout to bindNativeAd; getAdView returns the same
        // unifiedNativeAdViewAd container.
        bindNativeAd(
            binding.adsCreateBarcode.tvTitleAd,
            binding.adsCreateBarcode.tvDescribeAd,
            binding.adsCreateBarcode.ivImageAd,
            binding.adsCreateBarcode.ratingBarAd,
            binding.adsCreateBarcode.ratingNumAd,
            binding.adsCreateBarcode.btnAd,
            binding.adsCreateBarcode.unifiedNativeAdViewAd
        )
    }

    override fun initView() {
        super.initView()
        // The intent must carry a BarcodeFormat under "barcodeFormat". A missing extra makes the
        // cast fail and the screen throws during setup.
        mBarcodeFormat = intent.extras?.getSerializable("barcodeFormat") as BarcodeFormat
        // The title is the create string followed by the enum name, for example "<create> EAN_13".
        binding.llCreateBarcodeTopTitle.tvCreateTitle.text =
            "${getString(R.string.create)} ${mBarcodeFormat.name}"
        binding.tvCreateBarcodeType.text = mBarcodeFormat.name
        // The keyboard request waits 200 ms in the edit text's message queue so the field is laid
        // out before showKeyboard runs.
        binding.etCreateBarcode.postDelayed(200) {
            showKeyboard()
        }
        AppUtils.delayShowKeyboard()
        // Numeric formats get the phone keyboard and a counter starting at "0/N". Text formats get
        // the text keyboard and hide the counter. Formats not listed keep the layout's defaults.
        when (mBarcodeFormat) {
            BarcodeFormat.CODE_128 -> {

                binding.tvCreateBarcodeAlert.text = getString(R.string.code128)
                binding.etCreateBarcode.inputType = InputType.TYPE_CLASS_TEXT
                binding.tvCreateBarcodeInputCount.visibility = View.INVISIBLE
            }
            BarcodeFormat.EAN_13 -> {

                // The hint joins two string resources with a literal "+".
                binding.tvCreateBarcodeAlert.text =
                    "${getString(R.string.thirty_digits1)}+${getString(R.string.checksum)}"
                binding.tvCreateBarcodeInputCount.text = "0/13"
                binding.etCreateBarcode.inputType = InputType.TYPE_CLASS_PHONE
            }
            BarcodeFormat.EAN_8 -> {

                binding.tvCreateBarcodeAlert.text = getString(R.string.eight_digits)
                binding.tvCreateBarcodeInputCount.text = "0/8"
                binding.etCreateBarcode.inputType = InputType.TYPE_CLASS_PHONE
            }
            BarcodeFormat.UPC_A -> {

                binding.tvCreateBarcodeAlert.text =
                    "${getString(R.string.upc_digits1)}+${getString(R.string.checksum)}"
                binding.tvCreateBarcodeInputCount.text = "0/12"
                binding.etCreateBarcode.inputType = InputType.TYPE_CLASS_PHONE
            }
            BarcodeFormat.UPC_E -> {

                binding.tvCreateBarcodeAlert.text =
                    "${getString(R.string.upe_digits1)}+${getString(R.string.checksum)}"
                binding.tvCreateBarcodeInputCount.text = "0/8"
                binding.etCreateBarcode.inputType = InputType.TYPE_CLASS_PHONE
            }
            BarcodeFormat.CODE_39, BarcodeFormat.CODE_93 -> {

                binding.tvCreateBarcodeAlert.text = getString(R.string.code39)
                binding.etCreateBarcode.inputType = InputType.TYPE_CLASS_TEXT
                binding.tvCreateBarcodeInputCount.visibility = View.INVISIBLE
            }
            BarcodeFormat.CODABAR -> {

                binding.tvCreateBarcodeAlert.text = getString(R.string.digits)
                binding.etCreateBarcode.inputType = InputType.TYPE_CLASS_PHONE
                binding.tvCreateBarcodeInputCount.visibility = View.INVISIBLE
            }
            else -> {

            }
        }
    }

    override fun initListeners() {
        // Each assignment replaces the whole filter array, and LengthFilter cuts off anything
        // typed or pasted past the limit. EAN_8 and UPC_E stop at 8, EAN_13 at 13 and UPC_A at 12.
        // Other formats get no length limit here.
        when (mBarcodeFormat) {
            BarcodeFormat.EAN_8 -> {
                binding.etCreateBarcode.filters = arrayOf<InputFilter>(LengthFilter(8))
            }
            BarcodeFormat.EAN_13 -> {
                binding.etCreateBarcode.filters = arrayOf<InputFilter>(LengthFilter(13))
            }
            BarcodeFormat.UPC_A -> {
                binding.etCreateBarcode.filters = arrayOf<InputFilter>(LengthFilter(12))
            }
            BarcodeFormat.UPC_E -> {
                binding.etCreateBarcode.filters = arrayOf<InputFilter>(LengthFilter(8))
            }
            else -> {

            }
        }

        // Paste, create and back clicks go to onClick; only the clear icon is handled in this
        // class, and the rest is left to super.onClick.
        binding.etCreateBarcode.onFocusChangeListener = this
        binding.llCreateBarcodeCreateAndPaste.tvCreatePaste.setOnClickListener(this)
        binding.llCreateBarcodeCreateAndPaste.tvCreateCreate.setOnClickListener(this)
        binding.llCreateBarcodeTopTitle.ivCreateBack.setOnClickListener(this)
        binding.ivCreateBarcodeClear.setOnClickListener(this)
        binding.etCreateBarcode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs on every edit, including the setText calls from the clear icon and
            // setCreateResults. The create button's look and the clear icon therefore always
            // follow the current text.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text != null && text.isNotEmpty()) {
                    binding.llCreateBarcodeCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)

                    binding.ivCreateBarcodeClear.visibility = View.VISIBLE
                } else {
                    binding.llCreateBarcodeCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                    // Only the empty case resets the alert colour to gray; for non-empty text the
                    // CODE_39/CODE_93 branch below decides the colour.
                    binding.tvCreateBarcodeAlert.setTextColor(resources.getColor(R.color.gray_9393))

                    binding.ivCreateBarcodeClear.visibility = View.INVISIBLE
                }

                // Typing marks the frame green even if focus handling set it otherwise, and this
                // undoes the red frame that saveContent sets for empty input.
                binding.llCreateBarcode.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                when (mBarcodeFormat) {
                    BarcodeFormat.EAN_13 -> {
                        // The counter shows the current length over the format's limit, for
                        // example 5 characters gives "5/13".
                        binding.tvCreateBarcodeInputCount.text =
                            text?.length.toString() + "/13"
                        // The filter is set again on each change with the same limit that
                        // initListeners used.
                        binding.etCreateBarcode.filters = arrayOf<InputFilter>(
                            LengthFilter(13)
                        )
                    }
                    BarcodeFormat.EAN_8 -> {
                        binding.tvCreateBarcodeInputCount.text =
                            text?.length.toString() + "/8"
                        binding.etCreateBarcode.filters = arrayOf<InputFilter>(
                            LengthFilter(8)
                        )
                    }
                    BarcodeFormat.UPC_A -> {
                        binding.tvCreateBarcodeInputCount.text =
                            text?.length.toString() + "/12"
                        binding.etCreateBarcode.filters = arrayOf<InputFilter>(
                            LengthFilter(12)
                        )
                    }
                    BarcodeFormat.UPC_E -> {
                        binding.tvCreateBarcodeInputCount.text =
                            text?.length.toString() + "/8"
                        binding.etCreateBarcode.filters = arrayOf<InputFilter>(
                            LengthFilter(8)
                        )
                    }
                    BarcodeFormat.CODE_39, BarcodeFormat.CODE_93 -> {

                        binding.tvCreateBarcodeInputCount.visibility = View.INVISIBLE
                        // lowercase letters disable the create button
                        if (text != null)
                            // A first lowercase letter disables the button and stops the
                            // scan. Each other character re-enables it, so the final state depends
                            // only on whether any such character exists. For empty text the loop
                            // does not run and the clickable flag keeps its previous value.
                            for (s in text) {
                                if ("abcdefghijklmnopqrstuvwxyz".contains(s)) {
                                    binding.tvCreateBarcodeAlert.setTextColor(resources.getColor(R.color.red_e132))
                                    binding.llCreateBarcodeCreateAndPaste.tvCreateCreate.setBackgroundResource(
                                        R.drawable.shape_create_my_card_bg_disable
                                    )
                                    binding.llCreateBarcodeCreateAndPaste.tvCreateCreate.isClickable =
                                        false
                                    break
                                } else {
                                    binding.tvCreateBarcodeAlert.setTextColor(resources.getColor(R.color.gray_9393))
                                    binding.llCreateBarcodeCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
                                    binding.llCreateBarcodeCreateAndPaste.tvCreateCreate.isClickable =
                                        true
                                }
                            }
                    }
                    else -> {

                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Runs the validation only while isSaveTextShown is true; otherwise the content comes from
     * historyBean and goes straight to building the result.
     */
    override fun saveContent() {
        Analytics.logScanResultPageView(mBarcodeFormat.name)
        if (isSaveTextShown) {

            var isAllow: Boolean
            // An empty field turns the frame red and is rejected before any encode is tried.
            if (binding.etCreateBarcode.text.isEmpty()) {
                binding.llCreateBarcode.setBackgroundResource(R.drawable.shape_bg_edit_text_red)
                isAllow = false
            } else {
                // the content has to be encodable before the format rules are checked
                isAllow = try {
                    // While isSaveTextShown is true, getContent2 returns the field text. An
                    // exception or a null bitmap both count as failure, so the format rules below
                    // only see content the encoder accepts.
                    BarcodeEncoder.encodeBitmap(
                        getContent2(),
                        mBarcodeFormat,
                        DensityUtil.dp2px(216F),
                        DensityUtil.dp2px(93F)
                    ) != null
                } catch (ex: Exception) {
                    false
                }
                if (isAllow) {
                    when (mBarcodeFormat) {
                        // The input is rejected if it contains any listed punctuation or has 50 or
                        // more characters. "ABC123" passes, while "A-1" fails on the hyphen.
                        BarcodeFormat.CODABAR, BarcodeFormat.CODE_128 -> {
                            isAllow = (!Pattern.compile("[:;\".,。，：”!@#\$%&*()_+=|<>?{}\\\\[\\\\]~-]").matcher(
                                binding.etCreateBarcode.text.toString()
                            ).find()
                                    && binding.etCreateBarcode.text.length < 50)

                        }
                        // Both formats accept 12 or 13 characters once the encode has succeeded,
                        // so a 12-character EAN_13 and a 13-character UPC_A both pass this check.
                        BarcodeFormat.EAN_13, BarcodeFormat.UPC_A -> {
                            isAllow =
                                (binding.etCreateBarcode.text.length == 12
                                        || binding.etCreateBarcode.text.length == 13)

                        }
                        // Exactly 8 characters are required; the length filter already stops
                        // longer input, so only shorter input fails here.
                        BarcodeFormat.EAN_8, BarcodeFormat.UPC_E -> {
                            isAllow = binding.etCreateBarcode.text.length == 8

                        }
                        BarcodeFormat.CODE_39, BarcodeFormat.CODE_93 -> {

                            // Starts rejected. It becomes allowed only with at least one uppercase
                            // letter or digit, none of the listed punctuation, no lowercase letter,
                            // and fewer than 50 characters. "ABC" and "AB1" pass, "ab" fails on
                            // the lowercase letters and "!!" fails for having no uppercase letter
                            // or digit.
                            isAllow = false
                            val content = binding.etCreateBarcode.text.toString()
                            val pattern1 = Pattern.compile("[A-Z0-9]")
                            val pattern2 =
                                Pattern.compile("[:;\".,。，：”!@#\$%&*()_+=|<>?{}\\\\[\\\\]~-]")
                            val matcher = pattern1.matcher(content)
                            val matcher2 = pattern2.matcher(content)
                            if (matcher.find() && !matcher2.find()) {
                                // The counter is hidden again here, the same as in initView for
                                // these formats.
                                binding.tvCreateBarcodeInputCount.visibility = View.INVISIBLE
                                val chars = binding.etCreateBarcode.text
                                var hasLowercase = false
                                if (chars != null) {
                                    for (str in chars) {
                                        if ("abcdefghijklmnopqrstuvwxyz".contains(str)) {
                                            binding.tvCreateBarcodeAlert.setTextColor(resources.getColor(R.color.red_e132))
                                            hasLowercase = true
                                            break
                                        }
                                    }
                                }
                                // A lowercase letter leaves isAllow false and colours the alert
                                // red, while otherwise the alert returns to gray.
                                if (!hasLowercase) {
                                    binding.tvCreateBarcodeAlert.setTextColor(resources.getColor(R.color.gray_9393))
                                    isAllow = binding.etCreateBarcode.text.length < 50
                                }
                            }

                        }
                        else -> {

                        }
                    }
                }
            }


            // Every rejection shows the same custom-layout toast raised by half the screen height
            // (a 2400 px tall display gives a 1200 px offset). The method then returns, so no
            // event is posted and no screen is started.
            if (!isAllow) {
                val inflate = layoutInflater.inflate(R.layout.layout_toast, null)
                val toast = Toast(this@CreateBarcodeActivity)
                toast.view = inflate
                toast.setGravity(
                    Gravity.BOTTOM, 0, Resources.getSystem().displayMetrics.heightPixels / 2
                )
                toast.show()
                return
            }
        }

        // An edit of a history entry closes the result screen it was opened from.
        if (isFromResultList)
            EventBus.getDefault().post(EventFinishCreateResult())
        val intent = Intent(this, CreateResultActivity::class.java)
        val bundle = Bundle()
        val data = ArrayList<CreateResultData>()

        // In edit mode the list holds a single entry built from the field, and resultList is
        // replaced by it. Otherwise resultList is copied and also written back into the field
        // through setCreateResults.
        if (isSaveTextShown) {
            val any = CreateResultData()
            any.name = getString(R.string.barcode)
            any.content = binding.etCreateBarcode.text.toString()

            data.add(any)
            resultList.clear()
            resultList.addAll(data)

        } else {
            data.addAll(resultList)
            setCreateResults(resultList)
        }

        var resultBean: ResultBean
        val createTag = CreateTags.TAG_BARCODE
        // A new history record with a random UUID is made only for a first creation. In preview
        // mode, or when opened from the result list, the stored record is looked up by
        // historyBean's id and only its content is replaced.
        if (!isPreviewMode && !isFromResultList) {
            resultBean = ResultBean(1)
            resultBean.id = UUID.randomUUID().toString()

            resultBean.historyType = ResultBean.HISTORY_TYPE_CREATE
            resultBean.historyContent = getContent2()
            resultBean.resultTitle = createTag
            resultBean.barcodeFormat = mBarcodeFormat
            resultBean.historyIconName = "icon_history_barcode"
        } else {
            resultBean = ResultStorage.findById(historyBean?.id)
            resultBean.historyContent = getContent2()

        }

        // The bundle carries the record, the entries as JSON, the title tag, the content string
        // and the preview flag. CreateResultActivity receives it through the intent extras.
        bundle.putSerializable("historyBean", resultBean)

        //创建结果列表
        bundle.putString("createResultList", GsonHelper.toJson(data))
        //创建标题
        bundle.putString("createResultTitle", CreateTags.TAG_BARCODE)
        //创建内容
        bundle.putString("createResultString", getContent2())
        //预览
        bundle.putBoolean("edit", isPreviewMode)

        // Encodes again only to detect a failure (a throw or no bitmap); the bitmap is not kept. On
        // failure the toast shows
        // and CreateResultActivity is not started.
        try {
            // This second check encodes the field text rather than getContent2. When
            // isSaveTextShown is false, the field holds whatever setCreateResults wrote into it
            // just above.
            BarcodeEncoder.encodeBitmap(
                binding.etCreateBarcode.text.toString(),
                mBarcodeFormat,
                DensityUtil.dp2px(216F),
                DensityUtil.dp2px(93F)
            ) ?: throw IllegalArgumentException(mBarcodeFormat.name)
        } catch (e: Exception) {
            val inflate = layoutInflater.inflate(R.layout.layout_toast, null)
            val toast = Toast(this@CreateBarcodeActivity)
            toast.view = inflate
            toast.setGravity(
                Gravity.BOTTOM, 0, Resources.getSystem().displayMetrics.heightPixels / 2
            )
            toast.show()
            return
        }
        bundle.putString("createTag", createTag)
        bundle.putSerializable("barcodeFormat", mBarcodeFormat)

        bundle.putBoolean("historyCome", isFromResultList)
        bundle.putBoolean("edit", isPreviewMode)
        intent.putExtras(bundle)
        // The result comes back to onActivityResult under the same request code, 4120.
        startActivityForResult(intent, 4120)
    }

    override fun getSaveTextView(): TextView {
        return binding.llCreateBarcodeCreateAndPaste.tvCreateCreate
    }

    override fun createEditText(): EditText {
        return binding.etCreateBarcode
    }

    /**
     * Edit mode reads the live field, while the other mode reads the stored history content.
     */
    override fun getContent2(): String {
        return if (isSaveTextShown) {
            binding.etCreateBarcode.text.toString()
        } else {
            historyBean?.historyContent.toString()
        }
    }

    override fun getAdView(): NativeAdView {
        return binding.adsCreateBarcode.unifiedNativeAdViewAd

    }

    /**
     * Only the first entry is used, and an empty list leaves the field and the button unchanged.
     * The button text switches to the save string and the clear icon is shown.
     */
    override fun setCreateResults(dataArrays: MutableList<CreateResultData>) {
        if (dataArrays.isNotEmpty()) {
            binding.etCreateBarcode.setText(dataArrays[0].content)
            binding.llCreateBarcodeCreateAndPaste.tvCreateCreate
                .setBackgroundResource(R.drawable.ripple_button_allow)
            binding.llCreateBarcodeCreateAndPaste.tvCreateCreate.text = getString(R.string.save)

            binding.ivCreateBarcodeClear.visibility = View.VISIBLE
            // Moving the cursor to the end is delayed 200 ms so it runs after setText and the text
            // watcher have finished.
            binding.etCreateBarcode.postDelayed(200) {
                binding.etCreateBarcode.setSelection(binding.etCreateBarcode.text.length)
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.iv_create_barcode_clear -> {
                // Clearing fires the text watcher with empty text, which greys out the create
                // button and hides this icon.
                binding.etCreateBarcode.setText("")
            }
        }
    }

    /**
     * Only the barcode edit text is registered, and its frame is green while focused and normal
     * otherwise.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v?.id) {
            R.id.et_create_barcode -> {
                if (hasFocus) {
                    binding.llCreateBarcode.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                } else {
                    binding.llCreateBarcode.setBackgroundResource(R.drawable.shape_bg_edit_text_normal)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the result screen returns 8216 for request 4120, preview mode is switched on. The
        // next saveContent then looks up the existing record instead of creating a new one, and it
        // sends "edit" as true.
        if (requestCode == 4120 && resultCode == 8216) {
            isPreviewMode = true
        }
    }
}

/*
 * Builds an SMS QR code from a phone field and a message field, styling the Create button as
 * enabled only while both hold text. saveContent checks the phone, then either updates the stored
 * record (preview or history mode) or makes a new one whose content is "smsto:phone:text". It
 * confirms that content encodes as a QR bitmap and opens CreateResultActivity with request code
 * 4114. When that activity returns result 8210, onActivityResult sets preview mode, so a later
 * save updates the same record instead of creating another. setCreateResults refills the fields
 * from a list ordered phone, then message, the order saveContent writes.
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
import util.DensityUtil
import org.greenrobot.eventbus.EventBus
import app.util.Analytics
import barcode.encode.BarcodeEncoder
import constants.CreateTags
import json.GsonHelper
import com.google.android.gms.ads.nativead.NativeAdView
import viewbinding.ViewBindingProperty
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityCreateMessageBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventFinishCreateResult
import qrcodescanner.barcodescanner.reader.qrscanner.utils.AppUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils
import java.util.UUID

/**
 * Also listens for focus changes, which only the phone field is registered for.
 */
class CreateMessageActivity() : BaseCreateActivity(), View.OnFocusChangeListener {
    private val binding by ViewBindingProperty(ActivityCreateMessageBinding::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(binding) {
            bindNativeAd(
                adsCreateMessage.tvTitleAd,
                adsCreateMessage.tvDescribeAd,
                adsCreateMessage.ivImageAd,
                adsCreateMessage.ratingBarAd,
                adsCreateMessage.ratingNumAd,
                adsCreateMessage.btnAd,
                adsCreateMessage.unifiedNativeAdViewAd
            )
        }
    }

    override fun initListeners() {
        binding.llCreateMessageTopTitle.ivCreateBack.setOnClickListener(this)
        binding.llCreateMessageCreateAndPaste.tvCreatePaste.setOnClickListener(this)
        binding.llCreateMessageCreateAndPaste.tvCreateCreate.setOnClickListener(this)
        binding.ivCreateMessageClear.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 4114 is the request code saveContent uses to open CreateResultActivity.
        if (requestCode == 4114 && resultCode == 8210) {
            isPreviewMode = true
        }
    }

    override fun initView() {
        super.initView()
        binding.llCreateMessageTopTitle.tvCreateTitle.text = getString(R.string.create_message)
        // The Create button turns enabled only when this field and the phone field are both
        // non-empty; the counter shows the current length, e.g. 12 characters gives "12/400".
        binding.etCreateMessageEnterText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.toString()?.isNotEmpty() == true) {
                    if (binding.etCreateMessageInputPhone.text.isNotEmpty()) {
                        binding.llCreateMessageCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
                    } else {
                        binding.llCreateMessageCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                    }
                } else {
                    binding.llCreateMessageCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                }
                binding.tvCreateMessageTextCount.text = "${s?.length}/400"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Each phone edit resets the green border, shows the clear icon only while there is text,
        // and applies the same both-fields rule to the Create button.
        binding.etCreateMessageInputPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.llCreateMessagePhone.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                if (s.isNullOrEmpty()) {
                    binding.ivCreateMessageClear.visibility = View.INVISIBLE
                } else {
                    binding.ivCreateMessageClear.visibility = View.VISIBLE
                }
                if (s?.toString()?.isNotEmpty() == true) {
                    if (binding.etCreateMessageEnterText.text.isNotEmpty()) {
                        binding.llCreateMessageCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
                    } else {
                        binding.llCreateMessageCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                    }
                } else {
                    binding.llCreateMessageCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Routes phone focus changes to onFocusChange below.
        binding.etCreateMessageInputPhone.onFocusChangeListener = this

        // Focus the phone field and bring up the keyboard once the layout is ready
        binding.etCreateMessageInputPhone.postDelayed({
            binding.etCreateMessageInputPhone.requestFocus()
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(binding.etCreateMessageInputPhone, 0)
        }, 200)
        AppUtils.delayShowKeyboard()
    }

    override fun setCreateResults(dataArrays: MutableList<CreateResultData>) {
        // Needs at least two entries, phone at index 0 and message at index 1; a shorter list
        // leaves the form unchanged. The cursor goes to the end of the phone text and the button
        // reads "save".
        if (dataArrays.size >= 2) {
            binding.etCreateMessageInputPhone.setText(dataArrays[0].content)
            binding.etCreateMessageEnterText.setText(dataArrays[1].content)
            binding.etCreateMessageInputPhone.setSelection(dataArrays[0].content.length)
            binding.llCreateMessageCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
            binding.llCreateMessageCreateAndPaste.tvCreateCreate.text = getString(R.string.save)
            binding.ivCreateMessageClear.visibility = View.VISIBLE
            binding.tvCreateMessageTextCount.text =
                binding.etCreateMessageEnterText.text.length.toString() + "/400"
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.iv_create_message_clear -> {
                // Emptying the phone triggers its watcher, which hides the clear icon and disables
                // the button style.
                binding.etCreateMessageInputPhone.setText("")
            }
        }
    }

    override fun getAdView(): NativeAdView {
        return binding.adsCreateMessage.unifiedNativeAdViewAd
    }

    /**
     * In edit mode the content comes from the fields, e.g. phone 123 and text "Hi" give
     * "smsto:123:Hi"; otherwise it is the stored history content as a string, which is "null" when
     * historyBean or its content is null.
     */
    override fun getContent2(): String {
        if (isSaveTextShown) {
            return "smsto:${binding.etCreateMessageInputPhone.text}:${binding.etCreateMessageEnterText.text}"
        } else {
            return (historyBean?.historyContent).toString()
        }
    }

    override fun createEditText(): EditText {
        // Paste targets the phone field while it has focus, otherwise the message field.
        return if (binding.etCreateMessageInputPhone.hasFocus()) binding.etCreateMessageInputPhone else {
            binding.etCreateMessageEnterText
        }
    }

    override fun getSaveTextView(): TextView {
        return binding.llCreateMessageCreateAndPaste.tvCreateCreate
    }

    override fun saveContent() {
        Analytics.logScanResultPageView("Message")
        if (isSaveTextShown) {
            // Only the phone is required; an empty message still passes this check.
            if (binding.etCreateMessageInputPhone.text.isEmpty()) {
                binding.llCreateMessagePhone.setBackgroundResource(R.drawable.shape_bg_edit_text_red)
                ToastUtils.showToast(getString(R.string.please_input_name_first))
                return
            }
        }
        // From the result list, a finish event is posted before the result is built.
        if (isFromResultList) {
            EventBus.getDefault().post(EventFinishCreateResult())
        }
        val createResultBean: ResultBean
        // Preview or history mode reloads the stored bean by id and overwrites its content;
        // otherwise a new create-type record gets a random UUID id.
        if (isPreviewMode || isFromResultList) {
            createResultBean = ResultStorage.findById(historyBean?.id).apply {
                this.historyContent = getContent2()
            }
        } else {
            createResultBean = ResultBean(1).apply {
                this.id = UUID.randomUUID().toString()
                this.historyType = ResultBean.HISTORY_TYPE_CREATE
                this.historyContent = getContent2()
                this.resultTitle = CreateTags.TAG_MESSAGE
                this.historyIconName = "icon_history_message"
            }
        }
        // Encoding at 150 dp is a check only; a null bitmap aborts the save with an error toast.
        if (BarcodeEncoder.encodeQrBitmap(DensityUtil.dp2px(150f), createResultBean.historyContent) == null) {
            ToastUtils.showToastRes(R.string.create_qrcode_error)
            return
        }
        val intent = Intent(this, CreateResultActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("historyBean", createResultBean)

        val createResultDatas = ArrayList<CreateResultData>()
        // In edit mode the two field values replace resultList; otherwise the saved resultList is
        // reused and written back into the fields.
        if (isSaveTextShown) {
            createResultDatas.add(CreateResultData().apply {
                this.name = getString(R.string.phone1)
                this.content = binding.etCreateMessageInputPhone.text.toString()
            })

            createResultDatas.add(CreateResultData().apply {
                this.name = getString(R.string.content)
                this.content = binding.etCreateMessageEnterText.text.toString()
            })

            resultList.clear()
            resultList.addAll(createResultDatas)
        } else {
            createResultDatas.addAll(resultList)
            setCreateResults(resultList)
        }


        // CreateResultActivity receives the list as JSON together with the content, tag and the
        // preview and history flags.
        bundle.putString("createResultList", GsonHelper.toJson(createResultDatas))
        bundle.putString("createResultString", createResultBean.historyContent)
        bundle.putString("createResultTitle", CreateTags.TAG_MESSAGE)
        bundle.putString("createTag", CreateTags.TAG_MESSAGE)
        bundle.putBoolean("edit", isPreviewMode)
        bundle.putBoolean("historyCome", isFromResultList)
        intent.putExtras(bundle)

        startActivityForResult(intent, 4114)
    }

    /**
     * Gaining focus gives a green border and shows the clear icon only if there is text; losing
     * focus gives red when empty, otherwise a normal border with the icon hidden.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v?.id) {
            R.id.et_create_message_input_phone -> {
                if (hasFocus) {
                    if (binding.etCreateMessageInputPhone.text.isNotEmpty()) {
                        binding.ivCreateMessageClear.visibility = View.VISIBLE
                    } else {
                        binding.ivCreateMessageClear.visibility = View.INVISIBLE
                    }
                    binding.llCreateMessagePhone.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                } else {
                    if (binding.etCreateMessageInputPhone.text.isEmpty()) {
                        binding.llCreateMessagePhone.setBackgroundResource(R.drawable.shape_bg_edit_text_red)
                    } else {
                        binding.llCreateMessagePhone.setBackgroundResource(R.drawable.shape_bg_edit_text_normal)
                        binding.ivCreateMessageClear.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }
}

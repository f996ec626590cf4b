/*
 * Collects a link in a single text field and turns it into a QR record that is shown on the result
 * screen. The setListeners method wires the text watcher, the click handlers and the focus
 * handler, and the text watcher switches the create button, the border and the clear icon as text
 * appears or vanishes. When a QR record is requested, createResult either reloads the stored
 * record or builds a new ResultBean. It then checks that the content encodes to a bitmap and sends
 * the record, with a JSON list of entries, to CreateResultActivity. Between calls, historyBean and
 * the inherited createResultList hold the state that later non-input submits reuse.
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
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.FragmentInstagramUrlBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventFinishCreateResult
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.BaseCreateActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateResultActivity
import util.DensityUtil
import json.GsonHelper
import java.util.UUID

class FacebookURLFragment : BaseCreateFragment(), View.OnFocusChangeListener {

    private lateinit var binding: FragmentInstagramUrlBinding
    /**
     * Holds the record that createResult last built or loaded, and each call to createResult
     * replaces it; getContent3 reads it back for non-input submits.
     */
    private var historyBean: ResultBean? = null

    override fun getEditText(): EditText = binding.etCreateInstagramUrl

    override fun setListeners() {
        binding.llCreateInstagramUrlCreateAndPaste.run {
            tvCreateCreate.setOnClickListener(this@FacebookURLFragment)
            tvCreatePaste.setOnClickListener(this@FacebookURLFragment)
        }
        binding.ivCreateInstagramUrlClear.setOnClickListener(this)
        binding.etCreateInstagramUrl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter shows the current length against 100, so twelve typed characters
                // read as "12/100".
                binding.tvCreateInstagramUrlInputCount.text = "${s?.length}/100"
                // On empty text only the button and the clear icon are reset, so the green border
                // set on the container stays in place.
                if (s != null && s.isNotEmpty()) {
                    binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.setBackgroundResource(
                        R.drawable.ripple_button_allow
                    )
                    binding.llCreateInstagramUrl.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                    binding.ivCreateInstagramUrlClear.visibility = View.VISIBLE
                } else {
                    binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.setBackgroundResource(
                        R.drawable.shape_create_my_card_bg_disable
                    )
                    binding.ivCreateInstagramUrlClear.visibility = View.INVISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The fragment is also the focus listener, so onFocusChange below receives focus events
        // from this field.
        binding.etCreateInstagramUrl.onFocusChangeListener = this@FacebookURLFragment
    }

    override fun initView() {
         binding.ivCreateInstagramUrlIcon.setImageResource(R.drawable.icon_create_facebook_black)
    }

    /**
     * Refills the field with saved data, moves the cursor to its end, enables the button and
     * labels it save, since restored content already counts as valid input.
     */
    override fun restoreData(data: String, resultContent: String?) {
        super.restoreData(data, resultContent)
        binding.etCreateInstagramUrl.setText(data)
        // 设置光标到最后
        binding.etCreateInstagramUrl.setSelection(data.length)
        binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.setBackgroundResource(
            R.drawable.ripple_button_allow
        )
        binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.text = getString(R.string.save)
    }

    override fun updateCreateButton() {
        binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.text = getString(R.string.save)
    }

   override fun createResult(inputCreate: Boolean) {
        Analytics.logEvent("Facebook")
        // A typed submit with an empty field only turns the container border red and stops before
        // any record is built.
        if (inputCreate && binding.etCreateInstagramUrl.text.isEmpty()) {
            binding.llCreateInstagramUrl.setBackgroundResource(R.drawable.shape_bg_edit_text_red)
            return
        }
        if (historyCome) {
            // When opened from the result list, a non-input submit just closes the screen. A typed
            // submit closes that result screen and then goes on to rebuild the record.
            if (!inputCreate) {
                activity?.finish()
                return
            }
            EventBus.getDefault().post(EventFinishCreateResult())
        }
        // This cast requires the fragment to be hosted by a BaseCreateActivity, or the cast
        // throws.
        val ctx = activity as BaseCreateActivity
        if (ctx.isPreviewMode || historyCome) {
            // In preview mode, or when opened from the result list, the stored record is looked up
            // by resultContent and only its content is replaced. If nothing is found, historyBean stays
            // null and historyContent is passed to the encoder as null.
            historyBean = ResultStorage.findById(resultContent)
            historyBean?.historyContent = getContent3(inputCreate)
        } else {
            // A new record gets a random UUID as its id, is marked as created, takes the Facebook
            // title and icon name and is placed on tab 1.
            historyBean = ResultBean(1)
            historyBean?.id = UUID.randomUUID().toString()
            historyBean?.historyType = ResultBean.HISTORY_TYPE_CREATE
            historyBean?.historyContent = getContent3(inputCreate)
            historyBean?.resultTitle = "Facebook"
            historyBean?.historyIconName = "icon_history_facebook"
            historyBean?.createTab = 1
        }
        // The content is encoded at 150 dp converted to pixels, and the bitmap serves only to test
        // that encoding succeeds before the result screen opens.
        val realResult = BarcodeEncoder.encodeQrBitmap(
            DensityUtil.dp2px(150f), historyBean?.historyContent
        )
        if (realResult == null) {
            ToastUtils.showToastRes(R.string.create_qrcode_error)
        } else {
            val intent = Intent(context, CreateResultActivity::class.java)
            val bundle = Bundle()
            // The edit flag carries preview mode, so the result screen learns whether an existing
            // record is being changed.
            bundle.putBoolean("edit", ctx.isPreviewMode)
            bundle.putSerializable("historyBean", historyBean)
            val createResultList = ArrayList<CreateResultData>()
            // A typed submit builds a one-entry list from the field and also replaces the
            // fragment's list, so that later non-input submits can reuse it.
            if (inputCreate) {
                val data = CreateResultData()
                data.name = "Facebook"
                data.content = binding.etCreateInstagramUrl.text.toString()
                createResultList.add(data)
                this.createResultList.clear()
                this.createResultList.addAll(createResultList)
            } else {
                // A non-input submit reuses the saved list and writes its first entry back into
                // the field, which requires that list to hold at least one entry.
                createResultList.addAll(this.createResultList)
                binding.etCreateInstagramUrl.setText(this.createResultList[0].content)
            }
            bundle.putString("createResultList", GsonHelper.toJson(createResultList))
            bundle.putString("createResultTitle", "Facebook")
            bundle.putString("createResultString", historyBean?.historyContent)
            bundle.putString("createTag", "Facebook")
            bundle.putBoolean("historyCome", historyCome)
            intent.putExtras(bundle)
            ctx.startActivityForResult(intent, 4128)
        }
    }

    override fun onClick(v: View?) {
        // The base handler runs first, and this override only adds the clear button; emptying the
        // field triggers the watcher, which disables the button and hides the icon.
        super.onClick(v)
        if (v?.id == R.id.iv_create_instagram_url_clear) {
            binding.etCreateInstagramUrl.setText("")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without being attached, because the fragment manager adds the
        // returned root to the container.
        binding = FragmentInstagramUrlBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Gaining focus turns the field green, while losing focus leaves its background unchanged.
        when (v?.id) {
            R.id.et_create_instagram_url -> {   // 输入框
                if (hasFocus) {
                    binding.etCreateInstagramUrl.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                }
            }
        }
    }

    /**
     * A typed submit takes the field's current text, while a non-input submit takes the content
     * already stored on historyBean.
     */
    fun getContent3(inputCreate: Boolean) = if (inputCreate) {
            "${binding.etCreateInstagramUrl.text}"
        } else {
            "${historyBean?.historyContent}"
        }
}

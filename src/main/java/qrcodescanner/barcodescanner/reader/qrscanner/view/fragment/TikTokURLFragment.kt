/*
 * Provides the screen for building a QR code from a TikTok URL typed into a single text field. A
 * text watcher keeps the character counter, the create button's look and the clear icon in step
 * with the field. createResult checks the input, then either makes a new ResultBean or reloads a
 * stored one by resultContent. It encodes a trial QR bitmap to confirm the content can be encoded,
 * then launches CreateResultActivity with the bean and a JSON result list. It shares resultBean
 * and createResultList between calls, and binding must be inflated before any other member runs.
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
import json.GsonHelper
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
import java.util.UUID

class TikTokURLFragment : BaseCreateFragment(), View.OnFocusChangeListener {

    /**
     * Assigned in onCreateView; every other method reads it, so calling them before inflation
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentInstagramUrlBinding
    /**
     * Holds the record built or loaded by the latest createResult call; getContentText reads its
     * historyContent when not taking input from the field.
     */
    var resultBean: ResultBean? = null

    override fun setListeners() {
        binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.setOnClickListener(this)
        binding.llCreateInstagramUrlCreateAndPaste.tvCreatePaste.setOnClickListener(this)
        binding.ivCreateInstagramUrlClear.setOnClickListener(this)
        binding.etCreateInstagramUrl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter shows the current length over 100, so 12 typed characters display as
                // "12/100".
                binding.tvCreateInstagramUrlInputCount.text = "${s?.length}/100"
                // Non-empty text gives the button its enabled ripple, a green border and a visible
                // clear icon. Empty text hides the icon with INVISIBLE, so it keeps its layout
                // space.
                if (s?.isNotEmpty() == true) {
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

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Focus changes on the field are handled by onFocusChange at the end of this class.
        binding.etCreateInstagramUrl.onFocusChangeListener = this
    }

    override fun initView() {
        binding.ivCreateInstagramUrlIcon.setImageResource(R.drawable.icon_create_tiktok_black)
    }

    /**
     * setText triggers the watcher, so the counter and clear icon update too. The caret is placed
     * after the last character and the button is relabelled Save.
     */
    override fun restoreData(data: String, createTab: String?) {
        super.restoreData(data, createTab)
        binding.etCreateInstagramUrl.setText(data)
        binding.etCreateInstagramUrl.setSelection(data.length)
        binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
        binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.text = getString(R.string.save)
    }

    override fun getEditText(): EditText {
        return binding.etCreateInstagramUrl
    }

    /**
     * Only relabels the create button; its background is left as the watcher last set it.
     */
    override fun updateCreateButton() {
        binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.text = getString(R.string.save)
    }

    /**
     * Rebuilds or updates the history entry for this Tiktok item and opens CreateResultActivity.
     * With fromInput false the content is taken from the stored resultBean and the saved
     * createResultList instead of the text field.
     */
    override fun createResult(fromInput: Boolean) {
        Analytics.logEvent("Tiktok")
        if (fromInput) {
            //输入框为空时不能保存
            if (binding.etCreateInstagramUrl.text.toString().trim().isEmpty()) {
                binding.llCreateInstagramUrl.setBackgroundResource(R.drawable.shape_bg_edit_text_red)
                return
            }
        }
        // When opened from history, a non-input call just closes the host activity. An input call
        // first posts EventFinishCreateResult and then goes on to build the result.
        if (historyCome) {
            if (!fromInput) {
                activity?.finish()
                return
            }
            EventBus.getDefault().post(EventFinishCreateResult())
        }

        // A new record with a fresh UUID is made only when not in preview mode and not opened from
        // history; every other case reloads the stored record by resultContent and overwrites its
        // content.
        if (!((activity as BaseCreateActivity).isPreviewMode) && !historyCome) {
            //创建模式下生成新的记录
            resultBean = ResultBean(1)
            resultBean?.id = UUID.randomUUID().toString()
            resultBean?.historyType = ResultBean.HISTORY_TYPE_CREATE
            resultBean?.historyContent = getContentText(fromInput)
            resultBean?.resultTitle = "Tiktok"
            resultBean?.historyIconName = "icon_history_tiktok"
            resultBean?.createTab = 1
        } else {
            resultBean = ResultStorage.findById(resultContent)
            resultBean?.historyContent = getContentText(fromInput)
        }
        // The 150dp size is converted to pixels before encoding. The bitmap only proves the
        // content can be encoded, and a null result shows an error toast and stops before any
        // launch.
        val bitmap =
            BarcodeEncoder.encodeQrBitmap(DensityUtil.dp2px(150f), resultBean?.historyContent)
        if (bitmap == null) {
            ToastUtils.showToastRes(R.string.create_qrcode_error)
            return
        }
        val intent = Intent(context, CreateResultActivity::class.java)
        val bundle = Bundle()
        // The "edit" flag passes the host activity's preview mode to CreateResultActivity.
        bundle.putBoolean("edit", (activity as BaseCreateActivity).isPreviewMode)
        bundle.putSerializable("historyBean", resultBean)

        val dataList = ArrayList<CreateResultData>()
        // Input saves replace createResultList with a single URL entry, so later non-input saves
        // reuse exactly what was last typed.
        if (fromInput) {
            //用输入框内容重建结果列表
            val createResultData = CreateResultData()
            createResultData.name = getString(R.string.url)
            createResultData.content = binding.etCreateInstagramUrl.text.toString()
            dataList.add(createResultData)
            createResultList.clear()
            createResultList.addAll(dataList)
        } else {
            // The stored list is passed on unchanged, and its first entry's content is written
            // back into the field, which also refreshes the watcher.
            dataList.addAll(createResultList)
            // This assumes createResultList holds at least one entry; an empty list throws here.
            binding.etCreateInstagramUrl.setText(createResultList[0].content)
        }
        // dataList is serialized to a JSON string with GsonHelper for the bundle.
        bundle.putString("createResultList", GsonHelper.toJson(dataList))
        bundle.putString("createResultTitle", "Tiktok")
        bundle.putString("createResultString", resultBean?.historyContent)
        bundle.putString("createTag", "Tiktok")
        bundle.putBoolean("historyCome", historyCome)
        // The extras are attached here. The host activity then launches the intent with request
        // code 4104, so the result returns to the activity, not to this fragment.
        intent.putExtras(bundle)
        (activity as BaseCreateActivity).startActivityForResult(
            intent,
            4104
        )
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // Clearing the field fires the watcher, which hides the icon and switches the button
            // to its disabled background.
            R.id.iv_create_instagram_url_clear -> {
                binding.etCreateInstagramUrl.setText("")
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
     * With fromInput true it returns the raw field text, untrimmed. Otherwise it returns the
     * current resultBean's historyContent, and toString turns a null bean or content into the text
     * "null".
     */
    fun getContentText(fromInput: Boolean): String {
        return if (fromInput) binding.etCreateInstagramUrl.text.toString()
        else resultBean?.historyContent.toString()
    }

    /**
     * Only gaining focus sets the green border; losing focus leaves the background as it was.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v?.id) {
            R.id.et_create_instagram_url -> {
                if (hasFocus) {
                    binding.llCreateInstagramUrl.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                }
            }
        }
    }
}

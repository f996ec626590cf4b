/*
 * Builds a Facebook profile link from a fixed URL prefix, held in a label, plus the typed id.
 * createResult encodes the link into a QR bitmap to check that it can be encoded, then opens
 * CreateResultActivity with the record and a one-entry result list in a Bundle. restoreData and
 * the non-create path of createResult refill the field by removing the prefix from a saved link.
 * binding is assigned in onCreateView, so every other method here needs the view created first, or
 * the lateinit access throws.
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


import util.DensityUtil
import org.greenrobot.eventbus.EventBus
import app.util.Analytics

import json.GsonHelper

import barcode.encode.BarcodeEncoder

import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.FragmentInstagramUsernameBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventFinishCreateResult
import java.util.UUID
import qrcodescanner.barcodescanner.reader.qrscanner.utils.AppUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.BaseCreateActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateResultActivity


// 生成facebook ID
class FacebookIDFragment : BaseCreateFragment(),
        View.OnFocusChangeListener {
    lateinit var binding: FragmentInstagramUsernameBinding

    override fun initView() {
        // This label text is the single URL prefix: buildContent joins it in front of the input,
        // and restoreData strips it out again.
        binding.tvCreateInstagramUsername.text = "https://www.facebook.com/profile.php?id="
        binding.etCreateInstagramUsername.hint = getString(R.string.enter) + " Facebook ID…"
        binding.ivCreateInstagramUserNameIcon.setImageResource(R.drawable.icon_create_facebook_black)
        binding.etCreateInstagramUsername.requestFocus()
        AppUtils.delayShowKeyboard()
    }

    override fun setListeners() {
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.setOnClickListener(this)
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreatePaste.setOnClickListener(this)
        binding.ivCreateInstagramUsernameClear.setOnClickListener(this)
        binding.etCreateInstagramUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the length, e.g. "7/100" after seven characters. Empty input greys the
                // create button and hides the clear icon.
                binding.tvCreateInstagramUsernameInputCount.text = s?.length.toString() + "/100"
                if (s == null || s.isEmpty()) {
                    binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                    binding.ivCreateInstagramUsernameClear.visibility = View.INVISIBLE
                } else {
                    // Non-empty input also turns the border green, which replaces the red error
                    // border that createResult sets.
                    binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
                    binding.llCreateInstagramUsername.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                    binding.ivCreateInstagramUsernameClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        binding.etCreateInstagramUsername.onFocusChangeListener = this
    }

    override fun restoreData(data: String, resultContent: String?) {
        super.restoreData(data, resultContent)
        val content = data.replace(binding.tvCreateInstagramUsername.text.toString(), "")
        binding.etCreateInstagramUsername.setText(content)
        binding.etCreateInstagramUsername.setSelection(content.length)
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.text = getString(R.string.save)
    }

    override fun getEditText(): EditText {
        return binding.etCreateInstagramUsername
    }

    override fun updateCreateButton() {
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.text = getString(R.string.save)
    }

    var resultBean: ResultBean? = null
    /**
     * When isCreate is true this joins the prefix and the typed id; otherwise it reuses the stored
     * bean's content, and a null bean yields the text "null" through toString.
     */
    fun buildContent(isCreate: Boolean): String {
        return if (isCreate) "${binding.tvCreateInstagramUsername.text}${binding.etCreateInstagramUsername.text}" else resultBean?.historyContent.toString()
    }

    override fun createResult(isCreate: Boolean) {
        Analytics.logScanResultPageView("Facebook")
        if (isCreate) {
            // Empty input on create marks the field red and stops; the non-create path skips this
            // check.
            if (binding.etCreateInstagramUsername.text.isEmpty()) {
                binding.llCreateInstagramUsername.setBackgroundResource(R.drawable.shape_bg_edit_text_red)
                return
            }
        }
        // When opened from history, a non-create call only closes the activity, while a create
        // call posts EventFinishCreateResult to EventBus and then goes on to build the result.
        if (historyCome) {
            if (!isCreate) {
                activity?.finish()
                return
            } else {
                EventBus.getDefault().post(EventFinishCreateResult())
            }
        }

        // The host must be a BaseCreateActivity, or the cast throws.
        val parentActivity = activity as BaseCreateActivity
        // A new record with a random id is made only for a fresh create outside preview mode.
        // Otherwise the stored one is looked up by resultContent; if none is found, resultBean
        // stays null and so does content.
        if (!parentActivity.isPreviewMode && !historyCome) {
            resultBean = ResultBean(1)
            resultBean?.id = UUID.randomUUID().toString()
            resultBean?.historyType = ResultBean.HISTORY_TYPE_CREATE
            resultBean?.historyContent = buildContent(isCreate)
            resultBean?.resultTitle = "Facebook"
            resultBean?.historyIconName = "icon_history_facebook"
            resultBean?.createTab = 0
        } else {
            resultBean = ResultStorage.findById(resultContent)
            resultBean?.historyContent = buildContent(isCreate)
        }

        val content = resultBean?.historyContent
        // The bitmap is 150 dp wide and is used only as an encoding check: a null result shows an
        // error and launches nothing.
        val bitmap = BarcodeEncoder.encodeQrBitmap(DensityUtil.dp2px(150f), content)
        if (bitmap == null) {
            ToastUtils.showToastRes(R.string.create_qrcode_error)
            return
        }

        val intent = Intent(context, CreateResultActivity::class.java)
        val bundle = Bundle()

        // 编辑状态
        bundle.putBoolean("edit", (activity as BaseCreateActivity).isPreviewMode)

        bundle.putSerializable("historyBean", resultBean)
        val resultList = mutableListOf<CreateResultData>()
        // On create, the single URL entry replaces createResultList. Otherwise the saved list is
        // reused and its first entry is written back into the field, which needs the list to be
        // non-empty, since index 0 on an empty list throws.
        if (isCreate) {
            val createResultData = CreateResultData()
            val result = getString(R.string.url)
            createResultData.name = result
            createResultData.content = "${binding.tvCreateInstagramUsername.text}${binding.etCreateInstagramUsername.text}"
            resultList.add(createResultData)
            createResultList.clear()
            createResultList.addAll(resultList)
        } else {
            resultList.addAll(createResultList)
            val content1 = createResultList[0].content
            val content2 = content1.replace(binding.tvCreateInstagramUsername.text.toString(), "")
            binding.etCreateInstagramUsername.setText(content2)
            binding.etCreateInstagramUsername.setSelection(content2.length)
        }
        // The entries travel as a JSON string, beside the title, the content string and the
        // history flag.
        bundle.putString("createResultList", GsonHelper.toJson(resultList))
        bundle.putString("createResultTitle", "Facebook")
        bundle.putString("createResultString", resultBean?.historyContent)
        bundle.putString("createTag", "Facebook")
        bundle.putBoolean("historyCome", historyCome)
        intent.putExtras(bundle)
        (activity as BaseCreateActivity).startActivityForResult(intent, 4128)
    }

    override fun onClick(v: View?) {
        // The base class handles create and paste; this adds the clear icon, which empties the
        // field and so fires the watcher's empty branch.
        super.onClick(v)
        when (v?.id) {
            R.id.iv_create_instagram_username_clear -> {
                binding.etCreateInstagramUsername.setText("")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInstagramUsernameBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Gaining focus turns the border green; losing focus leaves it as it was.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v?.id) {
            R.id.et_create_instagram_username -> {
                if (hasFocus) {
                    binding.llCreateInstagramUsername.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                }
            }
        }
    }
}

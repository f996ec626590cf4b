/*
 * Builds a TikTok profile QR code from an author ID that the user types after a fixed URL prefix.
 * The fragment also restores a saved ID, shows a live character count and switches the button and
 * frame backgrounds as the input changes. On create it either reuses the stored ResultBean or
 * makes a new one, and checks that a QR bitmap can be encoded from the content. It then passes the
 * bean and the result list to CreateResultActivity. The binding must be inflated in onCreateView
 * before initView, setListeners, restoreData or createResult touch it.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.fragment

import json.GsonHelper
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
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventFinishCreateResult
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.FragmentInstagramUsernameBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.utils.AppUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.BaseCreateActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateResultActivity
import util.DensityUtil
import java.util.UUID

class TikTokAuthorIDFragment :
    BaseCreateFragment(),
    View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Only updateCreateButton checks isInitialized before using this, so only it can run before
     * onCreateView; any other method would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentInstagramUsernameBinding

    /**
     * Stays null until createResult sets it; buildContent(false) reads it, so that call only makes
     * sense after this is set.
     */
    private var resultBean: ResultBean? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentInstagramUsernameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        // restoreData, createResult and buildContent all read this prefix back from the view, so it must
        // be set before any of them runs.
        binding.tvCreateInstagramUsername.text = "https://www.tiktok.com/@"
        binding.etCreateInstagramUsername.hint = getString(R.string.enter_author_id)
        binding.ivCreateInstagramUserNameIcon.setImageResource(R.drawable.icon_create_tiktok_black)
        binding.etCreateInstagramUsername.requestFocus()
        AppUtils.delayShowKeyboard()
    }

    override fun restoreData(data: String, content: String?) {
        super.restoreData(data, content)
        val contentBuilder = data.replace(
            binding.tvCreateInstagramUsername.text.toString(), ""
        )
        binding.apply {
            etCreateInstagramUsername.setText(contentBuilder)
            etCreateInstagramUsername.setSelection(contentBuilder.length)
            // Restored data always counts as non-empty, so the button gets the enabled background
            // and the save label without waiting for a text change.
            llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.setBackgroundResource(
                R.drawable.ripple_button_allow
            )
            llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.text = getString(R.string.save)
        }
    }

    override fun setListeners() {
        binding.apply {
            llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.setOnClickListener(this@TikTokAuthorIDFragment)
            llCreateInstagramUsernameCreateAndPaste.tvCreatePaste.setOnClickListener(this@TikTokAuthorIDFragment)
            ivCreateInstagramUsernameClear.setOnClickListener(this@TikTokAuthorIDFragment)
            etCreateInstagramUsername.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                // The counter shows the current length against 100, for example "abc" gives
                // "3/100".
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    with(binding) {
                        val length = s?.length
                        tvCreateInstagramUsernameInputCount.text = "$length/100"
                        // On empty input the button looks disabled and the clear icon is hidden;
                        // the early return leaves the frame background as it was.
                        if (length == null || length <= 0) {
                            llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.setBackgroundResource(
                                R.drawable.shape_create_my_card_bg_disable
                            )
                            ivCreateInstagramUsernameClear.visibility = View.INVISIBLE
                            return
                        }
                        llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.setBackgroundResource(
                            R.drawable.ripple_button_allow
                        )
                        // Any input resets the frame to green, replacing the red error frame set
                        // in createResult.
                        llCreateInstagramUsername.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                        ivCreateInstagramUsernameClear.visibility = View.VISIBLE
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // The same instance handles focus, so onFocusChange below sees every focus change of
            // the input.
            etCreateInstagramUsername.onFocusChangeListener = this@TikTokAuthorIDFragment
        }
    }

    override fun getEditText(): EditText {
        return binding.etCreateInstagramUsername
    }

    /**
     * Only relabels the button; its background is left to the text watcher and restoreData.
     */
    override fun updateCreateButton() {
        if (::binding.isInitialized) {
            binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.text =
                getString(R.string.save)
        }
    }

    /**
     * Only the clear icon is handled here. Clearing the text fires onTextChanged with length 0,
     * which hides the icon and greys out the button.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.iv_create_instagram_username_clear -> {
                binding.etCreateInstagramUsername.setText("")
            }
        }

    }

    override fun createResult(saveData: Boolean) {
        Analytics.logEvent("Tiktok")
        // Only saving checks for empty input, and it marks the frame red instead of showing a
        // message.
        if (saveData) {
            // 如果是保存操作，需要校验内容是否为空
            if (binding.etCreateInstagramUsername.text.isEmpty()) {
                binding.llCreateInstagramUsername.setBackgroundResource(R.drawable.shape_bg_edit_text_red)
                return
            }
        }
        // Coming from history without saving just closes the screen. Saving first posts
        // EventFinishCreateResult and then carries on to rebuild the result.
        if (historyCome) {
            if (!saveData) {
                activity?.finish()
                return
            }
            EventBus.getDefault().post(EventFinishCreateResult())
        }
        // 根据是否需要生成新的记录
        if ((activity as BaseCreateActivity).isPreviewMode || historyCome) {
            // 预览记录是否已经存在
            resultBean = ResultStorage.findById(resultContent)
            // If findById finds nothing, resultBean stays null and nothing is assigned. When
            // saveData is false this reassigns the stored content to itself.
            resultBean?.historyContent = buildContent(saveData)
        } else {
            // A new record gets a random UUID id and the create-type fields below. It is only
            // built outside preview mode and history.
            resultBean = ResultBean(1).apply {
                id = UUID.randomUUID().toString()
            }
            resultBean?.historyType = ResultBean.HISTORY_TYPE_CREATE
            resultBean?.historyContent = buildContent(saveData)
            resultBean?.resultTitle = "Tiktok"
            resultBean?.historyIconName = "icon_history_tiktok"
            resultBean?.createTab = 0
        }

        // Encoding at 150 dp here is only a check: if no bitmap is produced, a toast is shown and
        // the result screen is not opened.
        if (BarcodeEncoder.encodeQrBitmap(
                DensityUtil.dp2px(150f), resultBean?.historyContent
            ) == null
        ) {
            ToastUtils.showToastRes(R.string.create_qrcode_error)
            return
        }

        val intent = Intent(context, CreateResultActivity::class.java)
        val bundle = Bundle()
        // The result screen gets the preview flag as "edit".
        bundle.putBoolean("edit", (activity as BaseCreateActivity).isPreviewMode)
        bundle.putSerializable("historyBean", resultBean)
        val resultList: MutableList<CreateResultData> = ArrayList()
        // On save, the list is replaced by one entry holding the full URL, and the shared
        // createResultList is overwritten to match.
        if (saveData) {
            val result = CreateResultData()
            result.name = "Tiktok"
            result.content = binding.run {
                tvCreateInstagramUsername.text.toString() + etCreateInstagramUsername.text.toString()
            }
            resultList.add(result)
            createResultList.clear()
            createResultList.addAll(resultList)
        } else {
            // 编辑或从历史进入时，用原有记录回填输入框
            val oldResult = createResultList[0]
            // Same prefix stripping as in restoreData, so only the ID is put back into the input.
            val contentBuilder = oldResult.content.replace(
                binding.tvCreateInstagramUsername.text.toString(), ""
            )
            // This branch needs createResultList to hold at least one entry; if it is empty,
            // createResultList[0] throws IndexOutOfBoundsException.
            binding.etCreateInstagramUsername.setText(contentBuilder)
            binding.etCreateInstagramUsername.setSelection(contentBuilder.length)
            resultList.addAll(createResultList)
        }
        // The list goes to the result screen as a JSON string, alongside the bean serialized under
        // "historyBean".
        bundle.putString("createResultList", GsonHelper.toJson(resultList))
        bundle.putString("createResultTitle", "Tiktok")
        bundle.putString("createResultString", resultBean?.historyContent)
        bundle.putString("createTag", "Tiktok")
        bundle.putBoolean("historyCome", historyCome)
        // The activity, not the fragment, starts CreateResultActivity for a result, so the result
        // comes back to the activity's onActivityResult.
        intent.putExtras(bundle)
        (activity as BaseCreateActivity).startActivityForResult(intent, 4104)
    }


    fun buildContent(saveData: Boolean): String {
        return if (saveData) {
            binding.run {
                tvCreateInstagramUsername.text.toString() + etCreateInstagramUsername.text.toString()
            }
        } else {
            resultBean?.historyContent.toString()
        }
    }

    /**
     * Only gaining focus paints the frame green; losing focus leaves whatever frame is showing,
     * including the red error frame.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v?.id == R.id.et_create_instagram_username && hasFocus) {
            binding.llCreateInstagramUsername.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
        }
    }
}

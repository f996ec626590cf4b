/*
 * Builds a Twitter profile QR entry from a username typed after a fixed URL prefix label, then
 * opens CreateResultActivity with the record. Typing toggles the create button's background, the
 * clear icon and the input border, and gaining focus turns the border green. createResult either
 * updates the stored record (preview or history edit) or makes a new ResultBean, encodes its
 * content to confirm a QR bitmap can be produced, and passes the record plus a name/content list
 * through intent extras. The inherited createResultList carries the last built list between calls,
 * so a call with showDialog false reuses what an earlier true call stored.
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
import json.GsonHelper

class TwitterUsernameFragment : BaseCreateFragment(), View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Reassigned on every createResult call that gets past the early returns; it stays null when
     * ResultStorage.findById yields null for resultContent.
     */
    var resultBean: ResultBean? = null
    lateinit var binding: FragmentInstagramUsernameBinding

    override fun setListeners() {
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.setOnClickListener(this)
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreatePaste.setOnClickListener(this)
        binding.ivCreateInstagramUsernameClear.setOnClickListener(this)
        binding.etCreateInstagramUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter only displays the length against 100, e.g. "7/100" for seven
                // characters; nothing in this watcher limits input.
                binding.tvCreateInstagramUsernameInputCount.text = "${s?.length}/100"
                // Any non-empty text enables the create button and shows the clear icon; empty
                // text disables the button and hides the icon but leaves the border as it was.
                if (s != null && s.isNotEmpty()) {
                    binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.setBackgroundResource(
                        R.drawable.ripple_button_allow
                    )
                    binding.llCreateInstagramUsername.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                    binding.ivCreateInstagramUsernameClear.visibility = View.VISIBLE
                } else {
                    binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                    binding.ivCreateInstagramUsernameClear.visibility = View.INVISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.etCreateInstagramUsername.onFocusChangeListener = this
    }

    override fun initView() {
        // This label text is the prefix that buildContent prepends and that restoreData and the
        // showDialog-false branch strip, so stored content must start with exactly this string.
        binding.tvCreateInstagramUsername.text = "https://twitter.com/"
        binding.etCreateInstagramUsername.hint = getString(R.string.enter_username)
        binding.ivCreateInstagramUserNameIcon.setImageResource(R.drawable.icon_create_twitter_black)
        binding.etCreateInstagramUsername.requestFocus()
        AppUtils.delayShowKeyboard()
    }

    override fun restoreData(content: String, tag: String?) {
        super.restoreData(content, tag)
        val username = content.replace(binding.tvCreateInstagramUsername.text.toString(), "")
        binding.etCreateInstagramUsername.setText(username)
        binding.etCreateInstagramUsername.setSelection(username.length)
        // Restored content is never empty, so the button is set to the enabled style and
        // relabelled save without waiting for the text watcher.
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.text = getString(R.string.save)
    }

    override fun getEditText(): EditText {
        return binding.etCreateInstagramUsername
    }

    override fun updateCreateButton() {
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.text = getString(R.string.save)
    }

    override fun createResult(showDialog: Boolean) {
        Analytics.logEvent("Twitter")
        // Only the interactive path validates: an empty field turns the border red and returns
        // before any record or intent is built.
        if (showDialog) {
            if (binding.etCreateInstagramUsername.text.isEmpty()) {
                binding.llCreateInstagramUsername.setBackgroundResource(R.drawable.shape_bg_edit_text_red)
                return
            }
        }
        // For history entries, a non-interactive call just closes the activity, while an
        // interactive call posts EventFinishCreateResult and then continues building the result.
        if (historyCome) {
            if (!showDialog) {
                activity?.finish()
                return
            }else {
                EventBus.getDefault().post(EventFinishCreateResult())
            }
        }
        // Preview and history edits update the stored record found by resultContent, so its id, type
        // and title stay the same. Only a fresh creation gets a new UUID.
        if ((activity as BaseCreateActivity).isPreviewMode || historyCome) {
            resultBean = ResultStorage.findById(resultContent)
            resultBean?.historyContent = buildContent(showDialog)

        } else {
            // A new record gets a random UUID id and the create history type; its content comes
            // from buildContent on the bean just assigned here.
            resultBean = ResultBean(1)
            resultBean?.id = java.util.UUID.randomUUID().toString()
            resultBean?.historyType = ResultBean.HISTORY_TYPE_CREATE
            resultBean?.historyContent = buildContent(showDialog)
            resultBean?.resultTitle = "Twitter"
            resultBean?.historyIconName = "icon_history_twitter"
            resultBean?.createTab = 0
        }
        val qrContent = resultBean?.historyContent
        // The bitmap is 150dp converted to pixels and is only checked for null; a null result
        // shows the create-error toast instead of opening the result screen.
        val createQrBitmap = BarcodeEncoder.encodeQrBitmap(
            DensityUtil.dp2px(150f),
            qrContent
        )
        if (createQrBitmap != null) {
            val intent = Intent(getContext(), CreateResultActivity::class.java)
            val bundle = Bundle()
            // The "edit" extra mirrors the host activity's preview mode.
            bundle.putBoolean(
                "edit",
                (activity as BaseCreateActivity).isPreviewMode
            )
            bundle.putSerializable("historyBean", resultBean)
            val createResultList: MutableList<CreateResultData> =
                mutableListOf<CreateResultData>()
            // The interactive path builds a single entry of prefix plus username and replaces the
            // shared list with it, so a later call with showDialog false can replay it.
            if (showDialog) {
                val result = CreateResultData()
                result.name = "Twitter"
                result.content =
                    binding.tvCreateInstagramUsername.text.toString() + binding.etCreateInstagramUsername.text.toString()
                createResultList.add(result)
                this.createResultList.clear()
                this.createResultList.addAll(createResultList)
            } else {
                // Reuses the saved list and writes its first entry back into the field without the
                // prefix; this needs createResultList to hold at least one entry, or indexing 0
                // throws.
                createResultList.addAll(this.createResultList)
                val noHeadUserName =
                    this.createResultList[0].content.replace(
                        binding.tvCreateInstagramUsername.text.toString(),
                        ""
                    )
                binding.etCreateInstagramUsername.setText(noHeadUserName)
                binding.etCreateInstagramUsername.setSelection(
                    noHeadUserName.length
                )
            }
            // The list travels as a JSON string produced by GsonHelper.
            bundle.putString(
                "createResultList",
                GsonHelper.toJson(createResultList)
            )
            bundle.putString("createResultTitle", "Twitter")
            bundle.putString("createResultString", resultBean?.historyContent)
            bundle.putString("createTag", "Twitter")
            bundle.putBoolean("historyCome", historyCome)
            // The intent is started through the host activity with request code 4105, so the
            // result is delivered to that activity.
            intent.putExtras(bundle)
            (activity as BaseCreateActivity).startActivityForResult(
                intent,
                4105
            )
        } else {
            ToastUtils.showToastRes(R.string.create_qrcode_error)
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            // Clearing the text fires the watcher, which disables the create button and hides this
            // icon.
            R.id.iv_create_instagram_username_clear -> {
                binding.etCreateInstagramUsername.setText("")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is reused from the Instagram username layout; initView swaps the prefix,
        // hint and icon for Twitter.
        binding = FragmentInstagramUsernameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v?.id) {
            R.id.et_create_instagram_username -> {
                if (hasFocus) {
                    // Only gaining focus changes the border; losing focus keeps whatever green or
                    // red state was last set.
                    binding.llCreateInstagramUsername.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                }
            }
        }
    }

    fun buildContent(showDialog: Boolean): String {
        return if (showDialog) {
            (binding.tvCreateInstagramUsername.text.toString() + binding.etCreateInstagramUsername.text.toString())
        } else resultBean?.historyContent.toString()
    }
}

/*
 * Lets the user type an Instagram user name and turns it into QR content by putting the label text
 * shown beside the field in front of it. It then opens CreateResultActivity with the result.
 * setListeners wires the create, paste and clear views, plus a text watcher that keeps the
 * character counter and the create button look in step with the input. createResult checks the
 * input, then either updates a stored ResultBean found by resultContent or builds a new one. It
 * test-encodes the content before passing a JSON list and flags to the result screen. historyBean
 * is shared with buildHistoryContent, so it must be set before that method is called in non-create
 * mode.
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

import json.GsonHelper

import analytics.Analytics

import barcode.encode.BarcodeEncoder

import java.util.UUID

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

class InstagramUsernameFragment : BaseCreateFragment(), View.OnClickListener,
    View.OnFocusChangeListener {

    /**
     * Assigned in onCreateView; any listener or method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentInstagramUsernameBinding

    /**
     * Holds the record that createResult builds or looks up. buildHistoryContent reads its content
     * when not creating.
     */
    var historyBean: ResultBean? = null


    override fun setListeners() {
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.setOnClickListener(this)
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreatePaste.setOnClickListener(this)
        binding.ivCreateInstagramUsernameClear.setOnClickListener(this)

        binding.etCreateInstagramUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length against 100, e.g. typing "abc" gives "3/100".
                binding.tvCreateInstagramUsernameInputCount.text = "${text?.length}/100"
                // Non-empty text gives the button its enabled background, a green border and a
                // visible clear icon.
                if (!text.isNullOrEmpty() && text.isNotEmpty()) {
                    binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.setBackgroundResource(
                        R.drawable.ripple_button_allow
                    )
                    binding.llCreateInstagramUsername.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                    binding.ivCreateInstagramUsernameClear.visibility = View.VISIBLE
                } else {
                    binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.setBackgroundResource(
                        R.drawable.shape_create_my_card_bg_disable
                    )
                    // On empty text the field border is not reset, so it keeps whatever background
                    // it last had.
                    binding.ivCreateInstagramUsernameClear.visibility = View.INVISIBLE
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        binding.etCreateInstagramUsername.onFocusChangeListener = this
    }

    override fun initView() {
        binding.etCreateInstagramUsername.requestFocus()
        // Focus is requested first so the keyboard that appears after the delay targets this
        // field.
        AppUtils.delayShowKeyboard()

        // The hint is built from two string resources with the platform name between them.
        binding.etCreateInstagramUsername.hint = getString(R.string.enter) + " Instagram " + getString(R.string.username_dot)
    }

    override fun restoreData(data: String, result: String?) {
        super.restoreData(data, result)
        // Strip the prefix shown in the label so only the user name is edited
        var content = data.replace(binding.tvCreateInstagramUsername.text.toString(), "")
        binding.etCreateInstagramUsername.setText(content)
        // Puts the cursor after the restored text instead of at its start.
        binding.etCreateInstagramUsername.setSelection(content.length)
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.setBackgroundResource(
            R.drawable.ripple_button_allow
        )
        // Restored data means an existing record is being edited, so the button reads save rather
        // than create.
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.text = getString(R.string.save)
    }

    override fun getEditText(): EditText {
        return binding.etCreateInstagramUsername
    }

    override fun updateCreateButton() {
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.text =
            getString(R.string.save)
    }

    override fun createResult(isCreate: Boolean) {
        val eventName = "Instagram"
        Analytics.logEvent(eventName)
        // Only a create with an empty field is rejected: the border turns red and nothing is
        // built. A non-create call with an empty field goes on.
        if (isCreate && binding.etCreateInstagramUsername.text.length == 0) {
            binding.llCreateInstagramUsername.setBackgroundResource(R.drawable.shape_bg_edit_text_red)

            return
        } else {
            // When opened from the result list, a non-create save just closes the activity without
            // re-encoding. A create closes that result screen and continues.
            if (historyCome) {
                if (isCreate) {
                    EventBus.getDefault().post(EventFinishCreateResult())
                } else {
                    activity?.finish()
                    return
                }
            }
            // In preview mode or from the result list, the existing record is looked up by
            // resultContent and only its content is replaced. If no record is found, historyBean
            // stays null and nothing is updated.
            if ((activity as BaseCreateActivity).isPreviewMode || historyCome) {
                historyBean = ResultStorage.findById(resultContent)
                // With isCreate false, buildHistoryContent returns the content of the record just
                // found, so the stored content is written back unchanged. Only a create replaces
                // it with label plus input.
                historyBean?.historyContent = buildHistoryContent(isCreate)

            } else {
                // A new record is only made outside preview mode and history. Each one gets a
                // random UUID as its id.
                historyBean = ResultBean(1)
                historyBean?.apply {
                    id = UUID.randomUUID().toString()
                    historyType = ResultBean.HISTORY_TYPE_CREATE
                    historyContent = buildHistoryContent(isCreate)
                    resultTitle = eventName
                    historyIconName = "icon_history_instagram"
                    createTab = 0
                }
            }
            // The 150 dp bitmap is only a check that the content can be encoded and is then
            // discarded. A null result and a thrown exception both show the same error toast and
            // stop.
            try {
                val textBmp =
                    BarcodeEncoder.encodeQrBitmap(DensityUtil.dp2px(150f), historyBean?.historyContent)
                if (textBmp == null) {
                    ToastUtils.showToastRes(R.string.create_qrcode_error)
                    return
                }
            } catch (e: Exception) {
                ToastUtils.showToastRes(R.string.create_qrcode_error)
                return
            }
            val intent = Intent(context, CreateResultActivity::class.java)
            val extras = Bundle()
            // The result screen gets the preview-mode flag as "edit", so it can tell an edit from
            // a fresh creation.
            extras.putBoolean("edit", (activity as BaseCreateActivity).isPreviewMode)
            extras.putSerializable("historyBean", (historyBean))
            val newList: MutableList<CreateResultData> = mutableListOf()
            if (isCreate) {
                newList.add(CreateResultData().apply {
                    name = eventName
                    // Same label-plus-input string that buildHistoryContent produces for a create,
                    // so the list entry matches the stored content.
                    content = binding.tvCreateInstagramUsername.text.toString() + binding.etCreateInstagramUsername.text.toString()
                })
                // The shared createResultList is replaced by this single entry, so a later
                // non-create call reads it back.
                createResultList.clear()
                createResultList.addAll(newList)
            } else {
                newList.addAll(createResultList)
                // This reads the first entry, so it fails if createResultList is empty in this path.
                // The label prefix is stripped so that only the user name goes back into the field.
                var content = createResultList[0].content.replace(binding.tvCreateInstagramUsername.text.toString(), "")
                binding.etCreateInstagramUsername.setText(content)
                binding.etCreateInstagramUsername.setSelection(content.length)
            }
            // The list travels as a JSON string, not as Serializable objects like historyBean.
            extras.putString("createResultList", GsonHelper.toJson(newList))
            extras.putString("createResultTitle", eventName)
            extras.putString("createResultString", historyBean?.historyContent)
            extras.putString("createTag", eventName)

            extras.putBoolean("historyCome", historyCome)
            // The result screen is started through the host activity with request code 4101, so
            // its result comes back to the activity rather than this fragment.
            intent.putExtras(extras)
            (activity as BaseCreateActivity).startActivityForResult(intent, 4101)
        }
    }

    override fun onClick(v: View?) {
        // The create and paste views are not matched below, so any handling of them comes from
        // super.onClick.
        super.onClick(v)
        when (v?.id) {
            R.id.iv_create_instagram_username_clear -> {
                // Clearing fires the text watcher, which sets the counter to "0/100", disables the
                // button look and hides this icon.
                binding.etCreateInstagramUsername.setText("")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentInstagramUsernameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        view?.run {
            when (id) {
                R.id.et_create_instagram_username -> {
                    if (hasFocus) {
                        // Losing focus changes nothing, so the last border stays.
                        binding.llCreateInstagramUsername.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                    }
                }
            }
        }

    }

    /**
     * For a create, label text L and input "abc" give L followed by "abc". Otherwise it returns
     * historyBean's existing content, which becomes the text "null" when historyBean or its
     * content is null.
     */
    fun buildHistoryContent(isCreate: Boolean): String {
        val result = if (isCreate) {
            binding.tvCreateInstagramUsername.text.toString() + binding.etCreateInstagramUsername.text.toString()
        } else {
            historyBean?.historyContent.toString()
        }
        return result
    }
}

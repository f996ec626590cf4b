/*
 * Builds a YouTube watch link from a video ID typed after a fixed URL prefix, then hands it to
 * CreateResultActivity to be shown as a QR code. The Instagram-username layout binding is reused
 * for this. setListeners wires the text watcher, which keeps the counter, the create button and
 * the clear icon in step with the input. createResult checks the input, builds a new ResultBean or
 * loads a stored one, test-encodes a QR bitmap, then packs the bundle extras. The prefix held in
 * tvCreateInstagramUsername ties it together: buildContent prepends it, while restoreData and the
 * non-create path strip it. Every method reads binding, so onCreateView must run first.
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

/**
 * The fragment is its own click and focus listener; setListeners registers it on the buttons and
 * the input field.
 */
class YouTubeVideoIDFragment : BaseCreateFragment(), View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentInstagramUsernameBinding

    /**
     * Stays null until createResult assigns a new or stored bean; buildContent(false) reads its
     * historyContent.
     */
    var resultBean: ResultBean? = null

    override fun setListeners() {
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.setOnClickListener(this)
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreatePaste.setOnClickListener(this)
        binding.ivCreateInstagramUsernameClear.setOnClickListener(this)
        binding.etCreateInstagramUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter is rebuilt on every edit, so an 11-character ID shows "11/100".
                binding.tvCreateInstagramUsernameInputCount.text = "${s?.length}/100"
                if (s != null && s.isNotEmpty()) {
                    binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
                    binding.llCreateInstagramUsername.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                    binding.ivCreateInstagramUsernameClear.visibility = View.VISIBLE
                } else {
                    // Only the button look and the clear icon are reset here; the red empty-input
                    // background is set solely in createResult.
                    binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                    binding.ivCreateInstagramUsernameClear.visibility = View.INVISIBLE
                }

            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.etCreateInstagramUsername.onFocusChangeListener = this
    }

    override fun initView() {
        // This prefix text is the single source of the URL base: content building and prefix
        // stripping both read it back from this view.
        binding.tvCreateInstagramUsername.text = "https://www.youtube.com/watch?v="
        binding.etCreateInstagramUsername.hint = getString(R.string.enter_video_id)
        binding.ivCreateInstagramUserNameIcon.setImageResource(R.drawable.icon_create_youtube_black)

        // Focus is requested before the delayed keyboard call so that the keyboard opens for this
        // field.
        binding.etCreateInstagramUsername.requestFocus()
        AppUtils.delayShowKeyboard()
    }

    /**
     * Restores the input from existing data when editing
     */
    override fun restoreData(data: String, content: String?) {
        super.restoreData(data, content)
        val text = data.replace(
            binding.tvCreateInstagramUsername.text.toString(),
            ""
        )
        binding.etCreateInstagramUsername.setText(text)
        // Puts the caret after the restored ID so typing continues at the end.
        binding.etCreateInstagramUsername.setSelection(text.length)
        // Enable the create button and label it as save
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.text = getString(R.string.save)
    }

    override fun getEditText(): EditText {
        return binding.etCreateInstagramUsername
    }

    override fun updateCreateButton() {
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.text = getString(R.string.save)
    }

    /**
     * With isCreate true the typed ID is used and must be non-empty; with false the empty check is
     * skipped and content comes from the existing bean.
     */
    override fun createResult(isCreate: Boolean) {
        Analytics.logEvent("YouTube")
        if (isCreate) {
            if (binding.etCreateInstagramUsername.text.isEmpty()) {
                // An empty input sets the background of the input box to red
                binding.llCreateInstagramUsername.setBackgroundResource(R.drawable.shape_bg_edit_text_red)
                return
            }
        }
        if (historyCome) {
            // Opened from the history: leaving without creating just closes the page
            if (!isCreate) {
                activity?.finish()
                return
            }
            // When opened from the history, a create posts EventFinishCreateResult before the
            // result screen is rebuilt.
            EventBus.getDefault().post(EventFinishCreateResult())
        }

        // Outside preview mode and not opened from the history, a new result bean is created
        if (!(activity as BaseCreateActivity).isPreviewMode && !historyCome) {
            resultBean = ResultBean(1)
            // The current time in milliseconds, as a string, serves as the new entry's id.
            resultBean?.id = System.currentTimeMillis().toString()
            resultBean?.historyType = ResultBean.HISTORY_TYPE_CREATE
            resultBean?.historyContent = buildContent(isCreate)
            resultBean?.resultTitle = "YouTube"
            resultBean?.historyIconName = "icon_history_youtube"
            resultBean?.createTab = 0
        } else {
            // Preview or history mode edits the stored entry found by resultContent instead of
            // creating a new one.
            resultBean = ResultStorage.findById(resultContent)
            resultBean?.historyContent = buildContent(isCreate)
        }
        val scanResult = resultBean?.historyContent
        // A 150dp bitmap is encoded only to check that the content can become a QR code; on
        // failure a toast is shown and no activity starts.
        if (BarcodeEncoder.encodeQrBitmap(DensityUtil.dp2px(150f), scanResult) == null) {
            ToastUtils.showToastRes(R.string.create_qrcode_error)
            return
        }
        val bundle = Bundle()
        val intent = Intent(context, CreateResultActivity::class.java)
        bundle.putBoolean("edit", (activity as BaseCreateActivity).isPreviewMode)
        bundle.putSerializable("historyBean", resultBean)
        val createResultDataList = ArrayList<CreateResultData>()
        if (isCreate) {
            val createResultData = CreateResultData().apply {
                name = "Youtube"
                content = "${binding.tvCreateInstagramUsername.text}${binding.etCreateInstagramUsername.text}"
            }
            createResultDataList.add(createResultData)
            // The list is replaced, not appended to, so a later non-create call reads exactly this
            // one entry.
            createResultList.clear()
            createResultList.addAll(createResultDataList)
        } else {
            // Reuses the list stored by an earlier create call; createResultList must hold at least
            // one entry here, or createResultList[0] throws.
            createResultDataList.addAll(createResultList)
            // Refills the editor with the ID from the saved entry, using the same prefix stripping
            // as restoreData.
            val text = createResultList[0].content.replace(
                binding.tvCreateInstagramUsername.text.toString(),
                ""
            )
            binding.etCreateInstagramUsername.setText(text)
            binding.etCreateInstagramUsername.setSelection(text.length)
        }
        // The list travels as a JSON string built by GsonHelper, not as a serializable object.
        bundle.putString("createResultList", GsonHelper.toJson(createResultDataList))
        bundle.putString("createResultTitle", "YouTube")
        bundle.putString("createResultString", resultBean?.historyContent)
        bundle.putString("createTag", "YouTube")
        bundle.putBoolean("historyCome", historyCome)
        intent.putExtras(bundle)
        (activity as BaseCreateActivity).startActivityForResult(intent, 4103)
    }


    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.iv_create_instagram_username_clear -> {
                // Setting empty text fires onTextChanged, which hides the clear icon and greys the
                // create button.
                binding.etCreateInstagramUsername.setText("")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInstagramUsernameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // The field turns green only when it gains focus; losing focus leaves the background as it
        // is.
        if (view?.id == R.id.et_create_instagram_username && hasFocus) {
            binding.llCreateInstagramUsername.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
        }
    }

    // Builds the content from the URL prefix and the entered video ID, or returns the saved content
    fun buildContent(isCreate: Boolean): String {
        return if (isCreate) {
            "${binding.tvCreateInstagramUsername.text}${binding.etCreateInstagramUsername.text}"
        } else {
            resultBean?.historyContent.toString()
        }
    }
}

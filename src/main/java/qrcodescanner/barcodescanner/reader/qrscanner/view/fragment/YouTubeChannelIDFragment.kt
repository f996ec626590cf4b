/*
 * Builds a YouTube channel QR code from a channel ID that the user types after a fixed channel URL
 * prefix, using the Instagram-username layout. setListeners wires the create, paste and clear
 * buttons and a text watcher that keeps the counter, button and field styling in step with the
 * input. restoreData refills the field from saved content when an entry is edited. createResult
 * either updates the stored ResultBean or builds a new one, checks that its content can be encoded
 * as a QR bitmap, and opens CreateResultActivity with the bean and a JSON list of
 * CreateResultData. The list it sends is kept in the shared createResultList, so a later
 * non-submit call can reuse it.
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
import java.util.UUID
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.FragmentInstagramUsernameBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.BaseCreateActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateResultActivity
import util.DensityUtil

class YouTubeChannelIDFragment : BaseCreateFragment(), View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Assigned in onCreateView, so any access before the view is inflated throws because the
     * property is lateinit.
     */
    lateinit var binding: FragmentInstagramUsernameBinding
    /**
     * Stays null until createResult assigns it, and buildContent(false) reads it, so that branch
     * returns whatever this holds at the time of the call.
     */
    var resultBean: ResultBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInstagramUsernameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setListeners() {
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.setOnClickListener(this)
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreatePaste.setOnClickListener(this)
        binding.ivCreateInstagramUsernameClear.setOnClickListener(this)
        binding.etCreateInstagramUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable?) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length against a limit of 100, so typing "UCabc" shows
                // "5/100".
                binding.tvCreateInstagramUsernameInputCount.setText("${charSequence?.length}/100")

                if (charSequence != null && charSequence.isNotEmpty()) {
                    binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
                    binding.llCreateInstagramUsername.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                    binding.ivCreateInstagramUsernameClear.visibility = View.VISIBLE
                } else {
                    binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                    binding.ivCreateInstagramUsernameClear.visibility = View.INVISIBLE
                }
            }
        })

        // The focus listener only turns the field green when it gains focus and never sets it
        // back.
        binding.etCreateInstagramUsername.onFocusChangeListener = this
    }

    override fun initView() {
        // The prefix lives in a separate label, so stored content is label text plus input, and
        // restoreData strips the label text back out.
        binding.tvCreateInstagramUsername.text = "https://www.youtube.com/channel/"
        binding.etCreateInstagramUsername.hint = getString(R.string.enter_channel_id)
        binding.ivCreateInstagramUserNameIcon.setImageResource(R.drawable.icon_create_youtube_black)
    }

    /**
     * Only the channel-ID edit text is handled, and only on gaining focus.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v != null) {
            if (v.id == R.id.et_create_instagram_username) {
                if (hasFocus) {
                    binding.llCreateInstagramUsername.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                }
            }
        }
    }

    override fun onClick(view: View?) {
        // Every click goes to the base class first, and only the clear icon is handled here.
        super.onClick(view)
        when (view?.id) {
            // Setting empty text fires the watcher, which disables the create button and hides
            // this icon.
            R.id.iv_create_instagram_username_clear -> binding.etCreateInstagramUsername.setText("")
        }
    }

    override fun getEditText(): EditText {
        return binding.etCreateInstagramUsername
    }

    override fun restoreData(content: String, data: String?) {
        super.restoreData(content, data)

        val historyString = content.replace(binding.tvCreateInstagramUsername.text.toString(), "")
        binding.etCreateInstagramUsername.setText(historyString)
        // Puts the cursor after the restored ID.
        binding.etCreateInstagramUsername.setSelection(historyString.length)
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.text = getString(R.string.save)

    }
    override fun updateCreateButton() {
        binding.llCreateInstagramUsernameCreateAndPaste.tvCreateCreate.text = getString(R.string.save)

    }
    override fun createResult(isSubmit:Boolean) {
        Analytics.logEvent("YouTube")
        if(isSubmit){
            // Only a submit checks for empty input: it turns the field red and stops before any
            // bean or intent is built.
            if(binding.etCreateInstagramUsername.text?.length?:0 == 0){
                binding.llCreateInstagramUsername.setBackgroundResource(R.drawable.shape_bg_edit_text_red)
                return
            }
        }

        // When opened from history, a non-submit call just closes the activity. A submit posts
        // EventFinishCreateResult and then goes on to save.
        if(historyCome){
            if(!isSubmit){
                activity?.finish()
                return
            }else{
                EventBus.getDefault().post(EventFinishCreateResult())
            }
        }
        // Editing an existing entry reuses the stored bean looked up by resultContent, so only its
        // content changes and type, title and icon stay as saved.
        if ((activity as BaseCreateActivity).isPreviewMode || historyCome) {
            resultBean = ResultStorage.findById(resultContent)
            resultBean?.historyContent = buildContent(isSubmit)
        } else {
            // A new entry gets a random UUID id and is marked as a created YouTube item on tab 1.
            resultBean = ResultBean(1)
            resultBean?.id = UUID.randomUUID().toString()
            resultBean?.historyType = ResultBean.HISTORY_TYPE_CREATE
            resultBean?.historyContent = buildContent(isSubmit)
            resultBean?.resultTitle = "YouTube"
            resultBean?.historyIconName = "icon_history_youtube"
            resultBean?.createTab = 1
        }

        // The bitmap is sized 150dp in pixels and only tested for null here. If encoding fails, a
        // toast is shown and no activity is launched.
        val generateBitmap = BarcodeEncoder.encodeQrBitmap(DensityUtil.dp2px(150f), resultBean?.historyContent)
        if (generateBitmap == null) {
            ToastUtils.showToastRes(R.string.create_qrcode_error)
            return
        }

        val intent = Intent(context, CreateResultActivity::class.java)

        intent.putExtras(Bundle().apply {
            // Tells the result screen whether this is an edit in preview mode.
            putBoolean("edit", (activity as BaseCreateActivity).isPreviewMode)
            putSerializable("historyBean", resultBean)
            val createResultDataList = mutableListOf<CreateResultData>()

            // A submit sends one entry of prefix plus input, and it replaces createResultList so
            // later non-submit calls reuse the same list.
            if (isSubmit) {
                val data = CreateResultData()
                data.name = "Youtube"
                data.content = "${binding.tvCreateInstagramUsername.text}${binding.etCreateInstagramUsername.text}"
                createResultDataList.add(data)
                createResultList.clear()
                createResultList.addAll(createResultDataList)
            } else {
                // Reuses the list saved by an earlier submit, so it expects at least one entry,
                // and writes that entry's ID back into the field.
                createResultDataList.addAll(createResultList)
                val data = createResultList[0].content
                val historyString = data.replace(binding.tvCreateInstagramUsername.text.toString(), "")
                binding.etCreateInstagramUsername.setText(historyString)
                binding.etCreateInstagramUsername.setSelection(historyString.length)
            }

            // The result screen gets the list as a JSON string, along with the title, content, tag
            // and history flag.
            putString("createResultList", GsonHelper.toJson(createResultDataList))
            putString("createResultTitle",  "YouTube")
            putString("createResultString", resultBean?.historyContent)
            putString("createTag","YouTube")
            putBoolean("historyCome", historyCome)
        })

        (activity as BaseCreateActivity).startActivityForResult(intent,4103)
    }

    /**
     * On submit, this returns the label prefix joined with the typed ID. Otherwise it returns the
     * current bean's stored content as text.
     */
    fun buildContent(isSubmit: Boolean):String{
        var cacheHistoryContent = ""
        if (isSubmit) {
            cacheHistoryContent = "${binding.tvCreateInstagramUsername.text}${binding.etCreateInstagramUsername.text}"
        } else {
            cacheHistoryContent = resultBean?.historyContent.toString()
        }
        return cacheHistoryContent
    }

}

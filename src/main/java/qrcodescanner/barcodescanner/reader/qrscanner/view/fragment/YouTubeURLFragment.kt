/*
 * Builds a QR code from one YouTube URL typed into a text field, using the Instagram URL layout
 * binding. setListeners wires the create, paste and clear controls, plus a text watcher that
 * restyles the create button and the clear icon as the field fills or empties. createResult either
 * makes a new history ResultBean or loads the stored one, encodes its content into a QR bitmap,
 * and starts CreateResultActivity with request code 4103. The bundle carries the bean and a JSON
 * list of name/content rows. getContent5 takes the QR text from the field or from the bean,
 * depending on isCameraCreate.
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

import java.util.UUID

import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.FragmentInstagramUrlBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.BaseCreateActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateResultActivity

import json.GsonHelper

import util.DensityUtil

class YouTubeURLFragment : BaseCreateFragment(), View.OnFocusChangeListener {


    /**
     * Assigned only in onCreateView, so every listener and override below must run after the view
     * is inflated, or reading it throws.
     */
    lateinit var binding: FragmentInstagramUrlBinding

    /**
     * Stays null until createResult runs, and is null again if the storage lookup finds no record.
     */
    var resultBean: ResultBean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInstagramUrlBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setListeners() {
        binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.setOnClickListener(this)
        binding.llCreateInstagramUrlCreateAndPaste.tvCreatePaste.setOnClickListener(this)
        binding.ivCreateInstagramUrlClear.setOnClickListener(this)
        binding.etCreateInstagramUrl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For a 12-character entry the counter reads 12/100; the watcher only shows the
                // 100 and does not cut input to that length.
                binding.tvCreateInstagramUrlInputCount.text = "${s?.length}/100"
                if (s != null && s.isNotEmpty()) {
                    binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
                    binding.llCreateInstagramUrl.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                    binding.ivCreateInstagramUrlClear.visibility = View.VISIBLE
                } else {
                    binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                    binding.ivCreateInstagramUrlClear.visibility = View.INVISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Routes focus changes to onFocusChange below, which only ever sets the green border.
        binding.etCreateInstagramUrl.onFocusChangeListener = this
    }

    override fun initView() {
        binding.ivCreateInstagramUrlIcon.setImageResource(R.drawable.icon_create_youtube_black)
    }

    override fun restoreData(content: String, title: String?) {
        super.restoreData(content, title)
        binding.etCreateInstagramUrl.setText(content)
        // Puts the caret after the restored text, so a 20-character URL leaves the caret at index
        // 20.
        binding.etCreateInstagramUrl.setSelection(content.length)
        binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
        binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.text = getString(R.string.save)
    }

    override fun getEditText(): EditText = binding.etCreateInstagramUrl

    override fun updateCreateButton() {
        binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.text = getString(R.string.save)
    }

    /**
     * isCameraCreate true means the URL comes from the text field; false means it comes from the
     * previously stored record and rows.
     */
    override fun createResult(isCameraCreate: Boolean) {
        Analytics.logEvent("YouTube")
        if (isCameraCreate) {
            // Trimming makes whitespace-only input count as empty, so it gets a red border and
            // nothing is encoded.
            if (binding.etCreateInstagramUrl.text.trim().isEmpty()) {
                binding.llCreateInstagramUrl.setBackgroundResource(R.drawable.shape_bg_edit_text_red)
                return
            }
        }

        if (historyCome) {// 如果是历史界面进入的保存修改界面 保存的时候会去更新信息
            // Without fresh field input there is nothing to re-encode, so the screen simply
            // closes.
            if (!isCameraCreate) {
                activity?.finish()
                return
            }
            // The history edit path goes on to re-encode after posting this event.
            EventBus.getDefault().post(EventFinishCreateResult())
        }

        // The cast throws unless the host is a BaseCreateActivity; a fresh record is built only
        // outside both preview mode and the history path.
        if (!(activity as BaseCreateActivity).isPreviewMode && !historyCome) {
            resultBean = ResultBean(1)
            resultBean?.apply {
                // A random UUID gives each newly created record its own id.
                this.id = UUID.randomUUID().toString()
                this.historyType = ResultBean.HISTORY_TYPE_CREATE
                this.historyContent = getContent5(isCameraCreate)
                this.resultTitle = "YouTube"
                this.historyIconName = "icon_history_youtube"
                this.createTab = 2
            }
        } else {
            // The history path and preview mode both reuse the stored record looked up by
            // resultContent instead of creating a new one.
            resultBean = ResultStorage.findById(resultContent)
            // getContent5 reads the bean just loaded, so when isCameraCreate is false the content
            // stays as stored; a null bean makes the nullable toString yield the text "null".
            resultBean?.historyContent = getContent5(isCameraCreate)
        }

        val bitmap = BarcodeEncoder.encodeQrBitmap(DensityUtil.dp2px(150f), resultBean?.historyContent)
        // If encoding fails, the user gets a toast and no result screen opens.
        if (bitmap == null) {
            ToastUtils.showToastRes(R.string.create_qrcode_error)
            return
        }
        val intent = Intent(context, CreateResultActivity::class.java).apply {
            val bundle = Bundle().apply {
                // The result screen receives preview mode under the key "edit".
                this.putBoolean("edit", (activity as BaseCreateActivity).isPreviewMode)
                this.putSerializable("historyBean", resultBean)
                val contentList = ArrayList<CreateResultData>()
                if (isCameraCreate) {
                    contentList.add(CreateResultData().apply {
                        name = getString(R.string.url)
                        content = binding.etCreateInstagramUrl.text.toString()
                    })
                    // createResultList is replaced, not appended to, so it holds exactly the single
                    // URL entry that was just submitted.
                    createResultList.apply {
                        clear()
                        addAll(contentList)
                    }
                } else {
                    // Previously saved rows are forwarded unchanged, and the field is refilled
                    // from the first row's content.
                    contentList.addAll(createResultList)
                    // This path reads createResultList[0], so createResultList must hold at least one
                    // entry here or the call throws.
                    binding.etCreateInstagramUrl.setText(createResultList[0].content)
                }

                // The rows travel as a JSON string, not as a serialized list.
                this.putString("createResultList", GsonHelper.toJson(contentList))
                this.putString("createResultTitle", "YouTube")
                this.putString("createResultString", resultBean?.historyContent)
                this.putString("createTag", "YouTube")
                this.putBoolean("historyCome", historyCome)
            }
            this.putExtras(bundle)
        }
        (activity as BaseCreateActivity).startActivityForResult(intent, 4103)
    }

    /**
     * After the base handling, the clear icon empties the field, which fires the watcher and so
     * disables the button and hides the icon.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == R.id.iv_create_instagram_url_clear) {
            binding.etCreateInstagramUrl.setText("")
        }
    }

    /**
     * Only gaining focus changes the border; losing focus leaves it unchanged.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v?.id == R.id.et_create_instagram_url) {
            if (hasFocus) {
                binding.llCreateInstagramUrl.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
            }
        }
    }

    /**
     * With isCameraCreate false this returns the stored content of the current resultBean, so it
     * depends on resultBean having been set first.
     */
    fun getContent5(isCameraCreate: Boolean): String {
        var content: String
        if (isCameraCreate) {
            content = binding.etCreateInstagramUrl.text.toString()
        } else {
            content = resultBean?.historyContent.toString()
        }
        return content
    }
}

/*
 * Builds a Twitter QR entry from one URL text field and opens CreateResultActivity to show it. A
 * text watcher and a focus listener restyle the create button, the clear icon and the field border
 * as the input changes. createResult either marks an empty field red, or gets a ResultBean (a
 * fresh one or a stored one looked up by resultContent). It then encodes the bean's content into a
 * QR bitmap to check that encoding succeeds, and puts the bean and a JSON list of name/content
 * rows into the intent extras. Every view access goes through binding, so onCreateView must run
 * before the other methods.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.widget.EditText
import analytics.Analytics
import barcode.encode.BarcodeEncoder
import json.GsonHelper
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
import util.DensityUtil

/**
 * Twitter URL
 */

class TwitterURLFragment : BaseCreateFragment(), OnFocusChangeListener {

    /**
     * Assigned in onCreateView; because it is lateinit, any access before that throws.
     */
    lateinit var binding: FragmentInstagramUrlBinding
    /**
     * Set on each createResult call; getInputContent(false) reads its historyContent, so that path
     * sees whatever bean was set most recently.
     */
    var resultBean: ResultBean? = null

    /**
     * Exposes the single URL input field through this override.
     */
    override fun getEditText(): EditText {
        return binding.etCreateInstagramUrl
    }

    override fun initView() {
        binding.ivCreateInstagramUrlIcon.setImageResource(R.drawable.icon_create_twitter_black)
    }

    override fun updateCreateButton() {
        binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.text = getString(R.string.save)
    }

    @SuppressLint("SetTextI18n")
    override fun restoreData(restoreContent: String, restoreTag: String?) {
        // The base restore runs first, then the field is filled and the cursor placed after the
        // last character; for example, a 20-character URL gives selection 20.
        super.restoreData(restoreContent, restoreTag)
        binding.etCreateInstagramUrl.setText(restoreContent)
        binding.etCreateInstagramUrl.setSelection(restoreContent.length)
        // The button gets the enabled background and the save label directly here, matching what
        // the watcher would show for non-empty text.
        binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
        binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.text = getString(R.string.save)
    }

    @SuppressLint("SetTextI18n")
    override fun setListeners() {
        // Both create and paste clicks go to onClick, which defers to the base implementation
        // before its own clear check.
        binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.setOnClickListener(this)
        binding.llCreateInstagramUrlCreateAndPaste.tvCreatePaste.setOnClickListener(this)
        binding.ivCreateInstagramUrlClear.setOnClickListener(this)
        binding.etCreateInstagramUrl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length over 100; for example, 23 typed characters display
                // "23/100".
                binding.tvCreateInstagramUrlInputCount.text = "${s?.length}/100"
                if (s != null && s.isNotEmpty()) {
                    binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
                    binding.llCreateInstagramUrl.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                    binding.ivCreateInstagramUrlClear.visibility = View.VISIBLE
                } else {
                    // Empty text switches the button to the disabled background and hides the
                    // clear icon, but the field's border is left unchanged.
                    binding.llCreateInstagramUrlCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                    binding.ivCreateInstagramUrlClear.visibility = View.INVISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Focus changes are handled in onFocusChange below.
        binding.etCreateInstagramUrl.onFocusChangeListener = this
    }

    override fun createResult(showDialog: Boolean) {
        Analytics.logEvent("Twitter")
        // Only a call with showDialog true and an empty field marks the border red and stops; a
        // call with showDialog false and empty text carries on.
        if (showDialog && binding.etCreateInstagramUrl.text.toString().isEmpty()) {
            binding.llCreateInstagramUrl.setBackgroundResource(R.drawable.shape_bg_edit_text_red)
        } else {
            // From history, a call with showDialog false ends the activity without building or
            // sending anything; with showDialog true that result screen is closed and the result is still
            // built.
            if (historyCome) {
                if (!showDialog) {
                    activity?.finish()
                    return
                } else {
                    EventBus.getDefault().post(EventFinishCreateResult())
                }
            }
            // Preview mode and history entries update the stored bean found by resultContent; a new
            // bean is built only for a fresh create, so an edit never adds a second history
            // record.
            if ((activity as BaseCreateActivity).isPreviewMode || historyCome) {
                resultBean = ResultStorage.findById(resultContent)
                // With showDialog true this stores the typed text; with false it stores the bean's
                // own current historyContent.
                resultBean?.historyContent = getInputContent(showDialog)
            } else {
                // Everything from here to the end of the branch fills a brand-new record for a
                // fresh create.
                resultBean = ResultBean(1)
                resultBean?.id = UUID.randomUUID().toString()
                // resultContent is taken from the new bean so later calls in this fragment resolve
                // to the same record through ResultStorage.findById.
                resultContent = resultBean!!.id
                resultBean?.historyType = ResultBean.HISTORY_TYPE_CREATE
                resultBean?.historyContent = getInputContent(showDialog)
                resultBean?.resultTitle = "Twitter"
                resultBean?.historyIconName = "icon_history_twitter"
                resultBean?.createTab = 1
            }
           // Encodes at dp2px(150) pixels; a null bitmap means encoding failed, so a toast is
           // shown and no activity is started.
           val barcode = BarcodeEncoder.encodeQrBitmap(DensityUtil.dp2px(150F), resultBean?.historyContent)
            if (barcode == null) {
                ToastUtils.showToastRes(R.string.create_qrcode_error)
                return
            }
            val intent = Intent(context, CreateResultActivity::class.java)
            val bundle = Bundle()
            // The "edit" extra mirrors the activity's preview mode.
            bundle.putBoolean("edit", (activity as BaseCreateActivity).isPreviewMode)
            bundle.putSerializable("historyBean", resultBean)
            val createList: MutableList<CreateResultData> = ArrayList()
            if (showDialog) {
                // With showDialog true the list is rebuilt from the field, as one row labelled
                // with the url string.
                val createTabResult = CreateResultData()
                createTabResult.name = getString(R.string.url)
                createTabResult.content = binding.etCreateInstagramUrl.text.toString()
                createList.add(createTabResult)
                // createResultList is replaced, not appended to, so it always holds exactly the one
                // URL entry from the latest dialog call.
                createResultList.clear()
                createResultList.addAll(createList)
            } else {
                // With showDialog false the list is copied from the rows saved by an earlier
                // dialog call.
                createList.addAll(createResultList)
                // This branch relies on createResultList holding at least one entry from an earlier
                // dialog call; an empty list throws here.
                binding.etCreateInstagramUrl.setText(createResultList[0].content)
            }
            // The rows are sent as a JSON string through GsonHelper rather than as a Serializable
            // list.
            bundle.putString("createResultList", GsonHelper.toJson(createList))
            bundle.putString("createResultTitle", "Twitter")
            bundle.putString("createResultString", resultBean?.historyContent)
            bundle.putString("createTag", "Twitter")
            // The history flag is passed along so the result screen receives the same mode as this
            // fragment.
            bundle.putBoolean("historyCome", historyCome)
            intent.putExtras(bundle)
            (activity as BaseCreateActivity).startActivityForResult(intent, 4105)
        }
    }

    /**
     * Chooses between the live field text (save true) and the current bean's stored content (save
     * false); if resultBean or its content is null, toString yields "null".
     */
    fun getInputContent(save: Boolean): String {
        return if (save) {
            binding.etCreateInstagramUrl.text.toString()
        } else {
            resultBean?.historyContent.toString()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Clearing the field fires the text watcher, which then disables the button and hides the
        // clear icon.
        if (v?.id == R.id.iv_create_instagram_url_clear) {
            binding.etCreateInstagramUrl.setText("")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the returned root is what the framework
        // attaches.
        binding = FragmentInstagramUrlBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v != null) {
            when (v.id) {
                R.id.et_create_instagram_url -> {
                    // Only gaining focus on the URL field turns its border green; losing focus
                    // leaves the current background as it is.
                    if (hasFocus) {
                        binding.llCreateInstagramUrl.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                    }
                }
            }
        }
    }
}

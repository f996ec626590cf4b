/*
 * Builds the website create screen: a text field with a 400-character counter, plus a five-column
 * grid of shortcut chips that insert or swap URL pieces. On save, saveContent either updates the
 * stored ResultBean found by id or makes a new one. It then checks that the text encodes as a QR
 * bitmap and opens CreateResultActivity with the bean and the result list as extras. Coming back
 * from that activity with the matching codes turns on preview mode, so the next save updates the
 * existing entry rather than creating another. The field's text is also written into and read from
 * resultList, which the base activity shares.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.util.Analytics
import barcode.encode.BarcodeEncoder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.ads.nativead.NativeAdView
import util.DensityUtil
import org.greenrobot.eventbus.EventBus
import json.GsonHelper
import com.chad.library.adapter.base.listener.OnItemClickListener
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityCreateWebsiteBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventFinishCreateResult
import qrcodescanner.barcodescanner.reader.qrscanner.utils.AppUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils
import qrcodescanner.barcodescanner.reader.qrscanner.view.adapter.WebsiteAdapter
import constants.CreateTags
import java.util.UUID
import viewbinding.ViewBindingProperty

class CreateWebsiteActivity : BaseCreateActivity(), OnItemClickListener {
    val binding: ActivityCreateWebsiteBinding by ViewBindingProperty(ActivityCreateWebsiteBinding::class.java)
    lateinit var mAdapter: WebsiteAdapter
    /**
     * onItemClick branches on each chip's index, so reordering these strings changes what each
     * chip does. Five entries fill one row of the five-column grid.
     */
    val shortcuts = arrayOf("https://", "http://", "www.", ".com", "/")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot());
        bindNativeAd(
            binding.adsCreateWebsite.tvTitleAd,
            binding.adsCreateWebsite.tvDescribeAd,
            binding.adsCreateWebsite.ivImageAd,
            binding.adsCreateWebsite.ratingBarAd,
            binding.adsCreateWebsite.ratingNumAd,
            binding.adsCreateWebsite.btnAd,
            binding.adsCreateWebsite.unifiedNativeAdViewAd
        )
    }

    override fun initListeners() {
        binding.etCreateWebsite.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit. For example, typing "a.com" shows "5/400". An empty field
                // gets the disabled background and any other text gets the enabled ripple, but
                // only the background changes.
                binding.tvCreateWebsiteInputCount.text = "${charSequence?.length}/400";
                if (charSequence?.length == 0) {
                    binding.llCreateWebsiteCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                } else {
                    binding.llCreateWebsiteCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.llCreateWebsiteCreateAndPaste.tvCreateCreate.setOnClickListener(this)
        binding.llCreateWebsiteCreateAndPaste.tvCreatePaste.setOnClickListener(this)
        binding.llCreateWebsiteTopTitle.ivCreateBack.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code matches the one passed to startActivityForResult in saveContent, so
        // returning from the result screen with 8195 makes later saves edit the same entry.
        if (requestCode == 4099 && resultCode == 8195) {
            isPreviewMode = true
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v);
    }

    override fun initView() {
        super.initView();
        binding.llCreateWebsiteTopTitle.tvCreateTitle.setText(getString(R.string.create_website))
        mAdapter = WebsiteAdapter(R.layout.item_create_website, shortcuts.toMutableList())
        binding.rvCreateWebsite.layoutManager = GridLayoutManager(this, 5)
        binding.rvCreateWebsite.adapter = mAdapter
        mAdapter.setOnItemClickListener(this);
        // The keyboard is requested twice: once by a 200 ms post on the field and once by
        // AppUtils.delayShowKeyboard.
        binding.etCreateWebsite.postDelayed({ showKeyboard() }, 200)

        AppUtils.delayShowKeyboard()
    }

    /**
     * An empty list is ignored. Otherwise the first entry's content refills the field, the button
     * is relabelled as save and shown enabled, and the counter is recomputed from the new text.
     * The cursor moves to the end of the text after 200 ms.
     */
    override fun setCreateResults(dataArrays: MutableList<CreateResultData>) {
        if (dataArrays.isNotEmpty()) {
            binding.etCreateWebsite.setText(dataArrays[0].content)
            binding.llCreateWebsiteCreateAndPaste.tvCreateCreate.setText(getString(R.string.save))
            binding.llCreateWebsiteCreateAndPaste.tvCreateCreate.setBackgroundResource(R.drawable.ripple_button_allow)
            binding.llCreateWebsiteCreateAndPaste.tvCreateCreate.setText(getString(R.string.save))
            binding.tvCreateWebsiteInputCount.text =
                "${binding.etCreateWebsite.getText().length}/400"
            binding.etCreateWebsite.postDelayed({
                binding.etCreateWebsite.setSelection(binding.etCreateWebsite.text.length)
            }, 200)
        }
    }

    override fun getAdView(): NativeAdView? {
        return binding.adsCreateWebsite.unifiedNativeAdViewAd
    }

    /**
     * While the save text is shown, the field's current text is used; otherwise the stored
     * historyContent is used. When historyBean or its content is null, toString yields the string
     * "null".
     */
    override fun getContent2(): String {
        val strLast = if (isSaveTextShown) binding.etCreateWebsite.getText()
            .toString() else historyBean?.historyContent
        return strLast.toString();
    }

    override fun createEditText(): EditText {
        return binding.etCreateWebsite
    }

    override fun getSaveTextView(): TextView {
        return binding.llCreateWebsiteCreateAndPaste.tvCreateCreate;
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val editable = createEditText().editableText
        val inputString = mAdapter.data[position]
        if (position == 0) {
            if (binding.etCreateWebsite.text.toString().startsWith("https://", true)) {
            }
            else if (binding.etCreateWebsite.text.toString().startsWith("http://", true)) {
                    binding.etCreateWebsite.text.replace(0, 7, "https://")
                }
            else {
                    editable.insert(0, inputString)
                }
        }
        if (position == 1) {
            if (binding.etCreateWebsite.text.toString().startsWith("http://", true)) {
            }
            else if (binding.etCreateWebsite.text.toString().startsWith("https://", true)) {
                    binding.etCreateWebsite.text.replace(0, 8, "http://")
                }
            else {
                    editable.insert(0, inputString)
                }
        }
        if (position == 2) {
            if (binding.etCreateWebsite.text.toString().startsWith("https://", false)) editable.insert(
                8,
                inputString
            ) else if (binding.etCreateWebsite.text.toString().startsWith("http://", false)) editable.insert(
                7,
                inputString
            )
        }
        if (position == 3) {
            editable.append(inputString)
        }
        if (position == 4) {
            editable.insert(createEditText().selectionStart, inputString)
        }
    }

    /**
     * The finish event is posted before the bitmap check, so it goes out even when the method
     * returns early.
     */
    override fun saveContent() {
        Analytics.logScanResultPageView("Website")

        if (isFromResultList) {
            EventBus.getDefault().post(EventFinishCreateResult())
        }
        var bean: ResultBean? = null
        // In preview mode, or when opened from the result list, the stored bean is looked up by
        // historyBean's id and only its content is replaced. Otherwise a new bean gets a random
        // UUID, the create history type, the website tag and the website icon name.
        if (isPreviewMode || isFromResultList) {
            bean = ResultStorage.findById(historyBean?.id)
            bean.historyContent = getContent2()
        } else {
            bean = ResultBean(1)
            bean.id = UUID.randomUUID().toString()
            bean.historyType = ResultBean.HISTORY_TYPE_CREATE
            bean.historyContent = getContent2()
            bean.resultTitle = CreateTags.TAG_WEBSITE
            bean.historyIconName = "icon_history_website"
        }
        val nextData = bean.historyContent
        // Encodes the content at 150 dp. A null bitmap shows an error toast, and the result screen
        // is not opened.
        val bitmap = BarcodeEncoder.encodeQrBitmap(DensityUtil.dp2px(150f), nextData)
        if (bitmap == null) {
            ToastUtils.showToastRes(R.string.create_qrcode_error)
            return
        }
        val intent = Intent(this, CreateResultActivity::class.java)
        val extras = Bundle()
        extras.putBoolean("edit", isPreviewMode)
        extras.putSerializable("historyBean", bean)
        val dataArrays: MutableList<CreateResultData> = mutableListOf()
        // When the save text is shown, resultList is replaced by a single entry built from the
        // field. Otherwise the previous resultList is reused and written back into the view
        // through setCreateResults.
        if (isSaveTextShown) {
            val resultData = CreateResultData()
            resultData.name = this.getString(R.string.website)
            resultData.content = binding.etCreateWebsite.getText().toString()
            dataArrays.add(resultData)
            resultList.clear()
            resultList.addAll(dataArrays)
        } else {
            dataArrays.addAll(resultList)
            setCreateResults(resultList)
        }
        // The list is sent as JSON, and the raw field text is sent separately. The edit flag
        // carries isPreviewMode and historyCome carries isFromResultList.
        extras.putString("createResultList", GsonHelper.toJson(dataArrays))
        extras.putString("createResultString", binding.etCreateWebsite.getText().toString())
        extras.putString("createResultTitle", CreateTags.TAG_WEBSITE)
        extras.putString("createTag", CreateTags.TAG_WEBSITE)
        extras.putBoolean("historyCome", isFromResultList)
        intent.putExtras(extras)
        // Using 4099 here ties this launch to the check in onActivityResult.
        startActivityForResult(intent, 4099)
    }

}

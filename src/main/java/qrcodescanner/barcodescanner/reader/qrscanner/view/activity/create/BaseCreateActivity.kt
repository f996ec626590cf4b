package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import ads.NativeAdBinder
import device.ClipboardUtils
import json.GsonHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.ad.AdHelper
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventFinishCreate
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.BaseActivity

/**
 * Base of every create editor. An editor builds its content from its fields (getContent2), and
 * saveContent opens the created-code screen with it. The record being edited is historyBean:
 * it comes in as the "historyBean" extra (with the "createResultList" JSON that refills the form)
 * when an entry is edited from a result screen opened from the history, and it comes back from the
 * created-code screen when the user taps Edit there (preview mode). The editor closes when the
 * created-code screen posts EventFinishCreate.
 */
abstract class BaseCreateActivity : BaseActivity(), View.OnClickListener {
    var historyBean: ResultBean? = null
    var isPreviewMode = false
    val resultList: MutableList<CreateResultData> = ArrayList()
    var isFromResultList = false
    var isSaveTextShown = true

    // The native ad views, filled by ads.NativeAdBinder when a create-page native ad arrives.
    @JvmField var nativeAd: NativeAd? = null
    @JvmField var nativeAdView: NativeAdView? = null
    @JvmField var adImageView: ImageView? = null
    @JvmField var titleView: TextView? = null
    @JvmField var adDescriptionView: TextView? = null
    @JvmField var adRatingView: TextView? = null
    @JvmField var adRatingBar: RatingBar? = null
    @JvmField var adButton: TextView? = null

    abstract fun saveContent()

    open fun getContent2(): String = ""

    abstract fun getSaveTextView(): TextView?

    open fun createEditText(): EditText = EditText(this)

    open fun getAdView(): NativeAdView? = null

    open fun setCreateResults(dataArrays: MutableList<CreateResultData>) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        super.initView()
        val extras = intent.extras ?: return
        val bean = extras.getSerializable("historyBean") as ResultBean? ?: return
        historyBean = bean
        val json = extras.getString("createResultList") ?: return
        // Opened to edit a saved record: the form is refilled and a save updates that record.
        isFromResultList = true
        isPreviewMode = true
        resultList.clear()
        resultList.addAll(GsonHelper.parseArray(CreateResultData::class.java, json))
        setCreateResults(resultList)
    }

    override fun bindNativeAd(
        tvTitle: TextView,
        tvDescribe: TextView,
        ivImage: ImageView,
        ratingBar: RatingBar,
        ratingNum: TextView,
        btnInstall: Button,
        unifiedNativeAdView: NativeAdView
    ) {
        titleView = tvTitle
        adDescriptionView = tvDescribe
        adImageView = ivImage
        adRatingBar = ratingBar
        adRatingView = ratingNum
        adButton = btnInstall
        nativeAdView = unifiedNativeAdView
        // The app's own promotion shows until a native ad arrives for this editor.
        super.bindNativeAd(tvTitle, tvDescribe, ivImage, ratingBar, ratingNum, btnInstall, unifiedNativeAdView)
        AdHelper.loadCreateNative(this, getAdView() ?: return, NativeAdBinder(this))
    }

    fun showKeyboard() {
        val editText = createEditText()
        editText.requestFocus()
        getSystemService(InputMethodManager::class.java)?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_create_back -> finish()
            R.id.tv_create_create -> saveContent()
            R.id.tv_create_paste -> {
                val clipboardText = ClipboardUtils.getClipboardText(this)
                if (clipboardText.isBlank()) {
                    ToastUtils.showToastRes(R.string.clipboard_empty)
                } else {
                    val editText = createEditText()
                    val pos = editText.selectionStart
                    val edit = editText.editableText
                    if (pos in 0..edit.length) edit.insert(pos, clipboardText) else edit.append(clipboardText)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Edit on the created-code screen hands back the record it saved; later saves update it.
        val bean = data?.getSerializableExtra("historyBean") as ResultBean? ?: return
        historyBean = bean
        getSaveTextView()?.text = getString(R.string.save)
    }

    @Subscribe
    fun onEventFinishCreate(event: EventFinishCreate) {
        finish()
    }
}

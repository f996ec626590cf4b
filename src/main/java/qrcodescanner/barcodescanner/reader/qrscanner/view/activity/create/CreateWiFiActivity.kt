/*
 * Collects a WiFi network name, password and encryption type and turns them into a WIFI: text
 * payload that is encoded as a QR code and handed to CreateResultActivity. initView sets up focus
 * highlighting and enables the create button only while both fields hold text. loadData builds the
 * three encryption options with the first one selected, and onItemClick keeps exactly one option
 * selected through checkPosition. saveContent builds the labelled result rows, creates or updates
 * a ResultBean, encodes the QR bitmap and starts the result screen with request code 4118. A 8214
 * reply switches to preview mode, and setCreateResults refills the form from stored rows.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import constants.CreateTags
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.ads.nativead.NativeAdView
import barcode.encode.BarcodeEncoder
import viewbinding.ViewBindingProperty
import org.greenrobot.eventbus.EventBus
import analytics.Analytics
import json.GsonHelper
import util.DensityUtil
import com.chad.library.adapter.base.listener.OnItemClickListener
import qrcodescanner.barcodescanner.reader.qrscanner.BarcodeAndQRApplication
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityCreateWiFiBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateWiFiBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventFinishCreateResult
import qrcodescanner.barcodescanner.reader.qrscanner.utils.AppUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils
import qrcodescanner.barcodescanner.reader.qrscanner.view.adapter.WiFiTypeAdapter
import java.util.UUID

/**
 * Acts as the item listener for the encryption grid and as the single focus listener for both edit
 * texts.
 */
class CreateWiFiActivity : BaseCreateActivity(), OnItemClickListener, View.OnFocusChangeListener {

    val binding by ViewBindingProperty(ActivityCreateWiFiBinding::class.java)

    private lateinit var mAdapter: WiFiTypeAdapter

    private val dataArrays = ArrayList<CreateWiFiBean>()
    /**
     * The index order sets the default, because loadData selects index 0. The third label is read
     * from the application's resources when the activity is constructed.
     */
    private val encryption = arrayOf("WPA/WPA2", "WEP", BarcodeAndQRApplication.mInstance.getString(R.string.none))

    /**
     * Index of the selected encryption bean, or -1 until loadData runs. onItemClick indexes
     * adapter data with it, so loadData has to run before any click arrives.
     */
    private var checkPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val tvTitleAd = binding.adsCreateWifi.tvTitleAd
        val tvDescribeAd = binding.adsCreateWifi.tvDescribeAd
        val ivImageAd = binding.adsCreateWifi.ivImageAd
        val ratingBarAd = binding.adsCreateWifi.ratingBarAd
        val ratingNumAd = binding.adsCreateWifi.ratingNumAd
        val btnAd = binding.adsCreateWifi.btnAd
        val unifiedNativeAdViewAd = binding.adsCreateWifi.unifiedNativeAdViewAd
        // The seven ad views are handed to the inherited bindNativeAd after the layout has been
        // set as content.
        bindNativeAd(
            tvTitleAd,
            tvDescribeAd,
            ivImageAd,
            ratingBarAd,
            ratingNumAd,
            btnAd,
            unifiedNativeAdViewAd
        )
    }

    override fun initView() {
        super.initView()
        binding.llCreateWifiTopTitle.tvCreateTitle.text = getString(R.string.create) + " WiFi"
        // The focus request and the soft-input call are posted to run 200 ms later on the UI
        // thread instead of running straight away.
        binding.etCreateWifiName.postDelayed({
            binding.etCreateWifiName.requestFocus()
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etCreateWifiName, InputMethodManager.SHOW_IMPLICIT)
        }, 200)

        AppUtils.delayShowKeyboard()

        // Both fields share this activity as their focus listener; onFocusChange tells them apart
        // by view id.
        binding.etCreateWifiName.onFocusChangeListener = this
        binding.etCreateWifiPassword.onFocusChangeListener = this

        binding.etCreateWifiPassword.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The button is enabled only when both fields are non-empty. For example, name
                // "Home" with an empty password gives the disabled background and isClickable
                // false.
                if (binding.etCreateWifiName.text.length > 0 && binding.etCreateWifiPassword.text.length > 0) {
                    binding.tvCreateWifiCreate.setBackgroundResource(R.drawable.ripple_button_allow)
                    binding.tvCreateWifiCreate.isClickable = true
                } else {
                    binding.tvCreateWifiCreate.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                    binding.tvCreateWifiCreate.isClickable = false
                }
            }
        })

        // Repeats the password watcher's check so that editing either field re-evaluates the
        // button.
        binding.etCreateWifiName.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.etCreateWifiName.text.length > 0 && binding.etCreateWifiPassword.text.length > 0) {
                    binding.tvCreateWifiCreate.setBackgroundResource(R.drawable.ripple_button_allow)
                    binding.tvCreateWifiCreate.isClickable = true
                } else {
                    binding.tvCreateWifiCreate.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                    binding.tvCreateWifiCreate.isClickable = false
                }
            }
        })


    }

    override fun initListeners() {
        // Clicks come back to onClick, which handles only the create button itself.
        binding.llCreateWifiTopTitle.ivCreateBack.setOnClickListener(this)
        binding.tvCreateWifiCreate.setOnClickListener(this)
    }

    override fun loadData() {
        // Clearing first matters because setCreateResults calls this again, and the list would
        // otherwise grow by three beans each time. A new adapter replaces the old one on every
        // call.
        dataArrays.clear()
        for (i in encryption.indices) {
            val wifiBean = CreateWiFiBean()
            if (i == 0) {
                wifiBean.select = true
                checkPosition = 0
            }
            wifiBean.type = encryption[i]

            dataArrays.add(wifiBean)
        }

        mAdapter = WiFiTypeAdapter(R.layout.item_create_wifi, dataArrays)
        binding.rvCreateWifiType.layoutManager = GridLayoutManager(this, 3)
        binding.rvCreateWifiType.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping the option that is already selected leaves everything unchanged.
        if (position == checkPosition) {
            return
        }
        // The old row is cleared through checkPosition before checkPosition is moved. For example,
        // with checkPosition 0 and a tap on 2, data[2] becomes selected, data[0] is cleared, both
        // rows redraw and checkPosition becomes 2.
        mAdapter.data[position].select = true
        mAdapter.data[checkPosition].select = false
        mAdapter.notifyItemChanged(position)
        mAdapter.notifyItemChanged(checkPosition)
        checkPosition = position
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Every click is passed to super.onClick first; only the create button id adds work here.
        when (v?.id) {
            R.id.tv_create_wifi_create -> {
                saveContent()
            }
        }
    }

    override fun saveContent() {
        // The event is logged before the early return, so it is recorded even when nothing is
        // created.
        Analytics.logEvent("WiFi")

        if (isSaveTextShown && binding.etCreateWifiName.text.length == 0) {
            return
        }

        // Coming from the result list, the result screen it was opened from is closed first.
        if (isFromResultList) {
            EventBus.getDefault().post(EventFinishCreateResult())
        }
        val intent = Intent(this, CreateResultActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("edit", isPreviewMode)

        val resultList = ArrayList<CreateResultData>()
        // The three rows pair each field's label with its content. The type row takes the type of
        // the selected bean, and the new rows also replace this.resultList.
        if (isSaveTextShown) {
            val bean1 = CreateResultData()
            bean1.name = binding.tvCreateWifiName.text.toString()
            bean1.content = binding.etCreateWifiName.text.toString()
            resultList.add(bean1)

            val bean2 = CreateResultData()
            bean2.name = binding.tvCreateWifiPassword.text.toString()
            bean2.content = binding.etCreateWifiPassword.text.toString()
            resultList.add(bean2)

            val bean3 = CreateResultData()
            bean3.name = binding.tvCreateWifiType.text.toString()
            for (i in dataArrays.indices) {
                if (dataArrays[i].select) {
                    bean3.content = dataArrays[i].type
                }
            }
            resultList.add(bean3)

            this.resultList.clear()
            this.resultList.addAll(resultList)
        } else {
            // The stored rows are reused as they are, and setCreateResults reloads the form from
            // them.
            resultList.addAll(this.resultList)
            setCreateResults(this.resultList)
        }

        // In preview mode or when coming from the list, the stored bean is looked up by id and its
        // content is replaced. Otherwise a new create-type bean is made with a random UUID id.
        val historyBean =
            if (isPreviewMode || isFromResultList) {
                val historyBean1 = this.historyBean
                val historyBean = ResultStorage.findById(historyBean1?.id)
                historyBean.historyContent = getContent2()
                historyBean
            } else {
                ResultBean(1).apply {
                    id = UUID.randomUUID().toString()
                    historyType = ResultBean.HISTORY_TYPE_CREATE
                    historyContent = getContent2()
                    resultTitle = CreateTags.TAG_WIFI
                    historyIconName = "icon_history_wifi"
                }
            }


        // The bitmap is 150 dp wide and encodes the bean's content. A null result shows an error
        // toast and does not navigate.
        val bitmap = BarcodeEncoder.encodeQrBitmap(
            DensityUtil.dp2px(150f), historyBean.historyContent
        )
        if (bitmap != null) {
            bundle.putSerializable("historyBean", historyBean)
            // The rows travel as JSON, alongside the raw payload and the WiFi tag used as both
            // title and tag.
            bundle.putString("createResultList", GsonHelper.toJson(resultList))
            bundle.putString("createResultString", getContent2())
            bundle.putString("createResultTitle", CreateTags.TAG_WIFI)
            bundle.putString("createTag", CreateTags.TAG_WIFI)
            bundle.putBoolean("historyCome", isFromResultList)
            intent.putExtras(bundle)
            startActivityForResult(intent, 4118)
        } else ToastUtils.showToastRes(R.string.create_qrcode_error)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Once the result screen answers 4118 with 8214, later saves take the update branch above
        // rather than creating a new bean.
        if (requestCode == 4118 && resultCode == 8214) {
            isPreviewMode = true
        }
    }

    /**
     * Each field turns green while focused and returns to the normal background when it loses
     * focus.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v?.id) {
            R.id.et_create_wifi_name -> {
                if (hasFocus) {
                    binding.etCreateWifiName.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                } else {
                    binding.etCreateWifiName.setBackgroundResource(R.drawable.shape_bg_edit_text_normal)
                }
            }
            R.id.et_create_wifi_password -> {
                if (hasFocus) {
                    binding.etCreateWifiPassword.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                } else {
                    binding.etCreateWifiPassword.setBackgroundResource(R.drawable.shape_bg_edit_text_normal)
                }
            }
        }
    }

    override fun getContent2(): String {
        // Builds the WIFI:S:<name>;T:<type>;P:<password> payload
        return if (isSaveTextShown) {
            val sb = StringBuilder()
            sb.append("WIFI:")
            sb.append("S:")
            sb.append(binding.etCreateWifiName.text.toString())
            sb.append(";")
            sb.append("T:")

            // For name "Home", WEP selected and password "abc", the result is
            // "WIFI:S:Home;T:WEP;P:abc". If no bean is selected, the payload ends at "T:" with no
            // password part.
            dataArrays.forEach {
                if (it.select) {
                    sb.append(it.type)
                    sb.append(";")
                    sb.append("P:")
                    sb.append(binding.etCreateWifiPassword.text.toString())
                }
            }

            sb.toString()
        } else {
            // When historyBean is null, the nullable toString returns the text "null".
            this.historyBean?.historyContent.toString()
        }

    }

    override fun setCreateResults(dataArrays: MutableList<CreateResultData>) {
        // loadData resets the options to the default selection first, so the stored type then
        // overrides that default.
        loadData()
        // At least three rows are needed; with fewer, the form keeps what loadData set.
        if (dataArrays.size > 2) {
            // setText fires both watchers, which enable the button when both stored values are
            // non-empty.
            binding.etCreateWifiName.setText(dataArrays[0].content)
            binding.etCreateWifiPassword.setText(dataArrays[1].content)

            // If no label matches the stored type, the default bean at checkPosition 0 stays
            // selected. The third label is a localized string, so a type saved under
            // another locale may not match.
            for (i in mAdapter.data.indices) {
                if (mAdapter.data[i].type == dataArrays[2].content) {
                    mAdapter.data[i].select = true
                    this.checkPosition = i
                } else {
                    mAdapter.data[i].select = false
                }
            }
            if (mAdapter.data.none { it.select }) {
                mAdapter.data[checkPosition].select = true
            }

            mAdapter.notifyDataSetChanged()
            // The enabled background is set directly as well, regardless of what the watchers
            // decided.
            binding.tvCreateWifiCreate.setBackgroundResource(R.drawable.ripple_button_allow)
            // Moves the cursor to the end of the restored name.
            binding.etCreateWifiName.setSelection(binding.etCreateWifiName.text.length)
            binding.tvCreateWifiCreate.text = getString(R.string.save)
        }
    }

    /**
     * Supplies the inherited code with the button, ad view and edit text that belong to this
     * layout.
     */
    override fun getSaveTextView(): TextView {
        return binding.tvCreateWifiCreate
    }

    override fun getAdView(): NativeAdView {
        return binding.adsCreateWifi.unifiedNativeAdViewAd
    }

    override fun createEditText(): EditText {
        return binding.etCreateWifiName
    }
}

/*
 * Shows a created code: loadData reads the intent extras, lists the name and content rows, draws a
 * QR or barcode bitmap, and saves or updates the record in history. Click handlers then act on the
 * shared record and bitmap: favorite, delete, share, save, print, rename and edit. Edit either
 * opens the matching create screen (when opened from history) or returns the record through
 * setResult and closes. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy; an EventFinishCreateResult closes it. loadData runs again on onNewIntent.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create

import app.startup.AdCallback
import ads.RenameCallback
import ads.ResultAdCallback
import ads.SaveDeniedCallback
import ads.SaveGrantedCallback
import analytics.Analytics
import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.print.PrintHelper
import com.google.zxing.BarcodeFormat
import constants.CreateTags
import util.DensityUtil
import app.dialog.CenterDialog
import app.dialog.NormalDialog
import app.dialog.RenameDialog
import barcode.encode.BarcodeEncoder
import io.paperdb.Paper
import json.GsonHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import permission.PermissionHelper
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.ad.AdHelper
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityCreateResultBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventDeleteHistory
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventFinishCreate
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventFinishCreateResult
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventHistoryNotify
import qrcodescanner.barcodescanner.reader.qrscanner.utils.FileUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.IntentUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.BaseActivity
import viewbinding.ViewBindingProperty

/**
 * The delete dialog calls back into onDelete through DeleteListener, and every button registered
 * in initListeners reaches the single onClick, which switches on the view id.
 */
class CreateResultActivity : BaseActivity(), NormalDialog.DeleteListener, View.OnClickListener {

    /**
     * Eight views share this activity as their listener, so adding a button here also needs a
     * matching id branch in onClick, or its clicks do nothing.
     */
    override fun initListeners() {
        binding.llCreateResultCodeView.tvCreateSave.setOnClickListener(this)
        binding.llCreateResultCodeView.tvCreatePrint.setOnClickListener(this)
        binding.llCreateResultCodeView.tvCreateShare.setOnClickListener(this)
        binding.clCreateResultTitleContact.ivTextResultBack.setOnClickListener(this)
        binding.clCreateResultTitleContact.ivResultCollection.setOnClickListener(this)
        binding.clCreateResultTitleContact.ivResultDelete.setOnClickListener(this)
        binding.clCreateResultTitleContact.tvTextResultTitle.setOnClickListener(this)
        binding.tvCreateResultEdit.setOnClickListener(this)
    }

    /**
     * Fills all per-record state from the current intent: tag, record, flags, row JSON and encoded
     * text. It then rebuilds the row list, encodes the bitmap, writes the record to storage and
     * sets the favorite icon. onClick reads the fields set here, so it must run before any click.
     */
    override fun loadData() {

        // Any tag other than BARCODE is drawn as a QR code. A missing extra becomes the text
        // "null" through toString(), which is not BARCODE, so such a record takes the QR path and
        // matches no edit branch.
        mCodeTag = intent.extras?.getString("createTag").toString()
        isGenerated = mCodeTag != CreateTags.BARCODE
        // The cast has no null fallback, so every caller must put a ResultBean under "historyBean"
        // or this line throws.
        mResultBean = intent.extras?.getSerializable("historyBean") as ResultBean
        // The extras null check comes first, so the !! only runs when a Bundle exists, and each
        // flag defaults to false when its key is absent.
        isMyCard = intent.extras != null && intent.extras?.getBoolean("myCard", false)!!
        isEditMode = intent.extras != null && intent.extras?.getBoolean("edit", false)!!
        isHistoryCome =
            intent.extras != null && intent.extras?.getBoolean("historyCome", false)!!

        // INVISIBLE, not GONE, hides the edit button while keeping its space in the layout.
        intent.extras?.getBoolean("clipboard", false)?.let {
            if (it){
                binding.tvCreateResultEdit.visibility = View.INVISIBLE
            }
        }

        // jsonString holds the row list as JSON and is passed on again when editing.
        // mViewCodeDataListString is the exact text put into the code image.
        jsonString = intent.extras?.getString("createResultList").toString()
        mViewCodeDataListString = intent.extras?.getString("createResultString").toString()

        // The !! makes a null parse result throw, so the row JSON extra is required in practice.
        val createResultList = GsonHelper.parseArray(
            CreateResultData::class.java, jsonString
        )!!
        // Old rows are cleared first, so a second loadData from onNewIntent replaces the list
        // instead of appending to it.
        binding.llCreateResultContent.removeAllViews()
        for (i in createResultList.indices) {
            val data = createResultList[i]
            // Rows with empty content get neither a row view nor a divider.
            if (data.content.isNotEmpty()) {
                val view = LayoutInflater.from(this).inflate(R.layout.layout_create_result_item,null)
                val nameTv: TextView = view.findViewById(R.id.tv_create_result_item_name)
                val contentTv: TextView = view.findViewById(R.id.tv_create_result_item_content)
                nameTv.text = data.name
                contentTv.text = data.content
                binding.llCreateResultContent.addView(view)
                // one-pixel divider below each row
                val line = ImageView(this)
                // The divider is added before its layoutParams are touched: addView gives it the
                // parent's default params, and reading layoutParams on a view that has no parent
                // yet gives null.
                binding.llCreateResultContent.addView(line)
                line.layoutParams = line.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = 1
                }
                line.setBackgroundColor(resources.getColor(R.color.gray_d4d4))
            }
        }
        // Removes the divider that follows the last row. Example: three non-empty rows make six
        // children (row, line, row, line, row, line), and index 5, the final line, is removed.
        binding.llCreateResultContent.removeViewAt(binding.llCreateResultContent.childCount - 1)

        if (isGenerated) {
            // QR codes are square at 150dp a side, built from the encoded text and not from the
            // row list.
            codeViewBitmap = BarcodeEncoder.encodeQrBitmap(DensityUtil.dp2px(150f), mViewCodeDataListString)
        } else {
            // A format passed in the extras wins; otherwise the format stored on the record is
            // used.
            barcodeFormat = intent.extras?.getSerializable("barcodeFormat") as BarcodeFormat? ?: mResultBean.barcodeFormat
            // When the data does not fit the chosen format, the encoder gives no bitmap. Each failure shows
            // the same "please check data" toast instead of ending the activity.
            try {
                // Barcodes use a 216dp by 93dp area. On failure codeViewBitmap keeps its earlier
                // value, null on first load, so share, save and print each find no bitmap and show
                // the toast.
                codeViewBitmap = BarcodeEncoder.encodeBitmap(
                    mViewCodeDataListString,
                    barcodeFormat,
                    DensityUtil.dp2px(216f),
                    DensityUtil.dp2px(93f)
                ) ?: throw IllegalArgumentException(mViewCodeDataListString)
            } catch (e: IllegalArgumentException){
                ToastUtils.showToast(getString(R.string.please_check_data))
            } catch (e: ArrayIndexOutOfBoundsException){
                ToastUtils.showToast(getString(R.string.please_check_data))
            } catch (e: Exception){
                ToastUtils.showToast(getString(R.string.please_check_data))
            }
        }

        // A null bitmap leaves the image view empty, with no error.
        binding.llCreateResultCodeView.ivCreateResultCodeView.setImageBitmap(codeViewBitmap)
        // This title from the extra is replaced at the end of loadData by the record's
        // resultTitle, so the record's title is the one shown, renamed and printed.
        binding.clCreateResultTitleContact.tvTextResultTitle.text =
            intent.extras?.getString("createResultTitle")

        // The row JSON, title and tag are copied onto the record before it is stored, so a record
        // reopened from history carries what the edit branches need to rebuild their form.
        mResultBean.mCreateDataListString = jsonString
        mResultBean.mCreateTitleString = intent.extras?.getString("createResultTitle").toString()
        mResultBean.mCreateTag = mCodeTag
        // The loop only guards against an empty list. With any rows present, every pass writes the
        // first row's content, so the history title becomes row 0's content; with none, the title
        // is left as it was.
        for (j in createResultList.indices) {
            mResultBean.resultHistoryTitle = createResultList[0].content
        }

        // Outside edit mode a record is stored unless it is a card and a "myCardResultBean" entry
        // already exists. Cases: not a card → add; card with no stored entry → flag myCard, then
        // add; card with a stored entry → nothing is written. Records opened from history are
        // never added again.
        if (!isEditMode) {
            if (!isMyCard || (isMyCard && Paper.book().read<ResultBean>(
                    "myCardResultBean"
                ) == null)
            ) {
                if (isMyCard) mResultBean.myCard = true
                if (isHistoryCome.not()) ResultStorage.addToHistory(mResultBean)
            }
        } else {
            // Edit mode stamps the current time before updateResult, so the stored entry shows the
            // edit time. EventHistoryNotify is then posted for any subscriber showing history.
            mResultBean.historyTime = System.currentTimeMillis()
            ResultStorage.updateResult(mResultBean)
            EventBus.getDefault().post(EventHistoryNotify())
        }

        binding.clCreateResultTitleContact.tvTextResultTitle.text = mResultBean.resultTitle

        // The favorite icon follows whether the record is in the stored collection; onClick runs
        // the same test before it toggles.
        val collection = ResultStorage.getCollection()
        if (collection.contains(mResultBean)) {
            binding.clCreateResultTitleContact.ivResultCollection.setImageResource(R.drawable.icon_result_collection_collected)
        } else {
            binding.clCreateResultTitleContact.ivResultCollection.setImageResource(R.drawable.icon_result_collection)
        }
    }


    /**
     * Called by the delete dialog on confirm, as set up in onClick. It removes the record from
     * history and from the collection. For a card it also deletes the four Paper keys, so a later
     * card screen finds no "myCardResultBean" and will store a new card. finish() does not stop
     * the method, so both events are still posted afterwards.
     */
    override fun onDelete() {
        Analytics.logEvent("scan_result_page_click", "delete_done")
        ResultStorage.removeFromHistory(mResultBean)
        ResultStorage.removeFromCollection(mResultBean)
        if (isMyCard) {
            Paper.book().delete("myCardResultBean")
            Paper.book().delete("codeString")
            Paper.book().delete("dataList")
            Paper.book().delete("myCardName")
        }
        finish()
        EventBus.getDefault().post(EventDeleteHistory().apply {
            historyList = arrayListOf(mResultBean)
        })
        EventBus.getDefault().post(EventFinishCreate())
    }

    /**
     * Each dialog is built on first use and reused on later clicks.
     */
    var deleteDialog: NormalDialog? = null
    var renameDialog: RenameDialog? = null

    /**
     * super is not called, so Back only closes the screen through these finish() calls. From
     * history it closes at once; otherwise it closes in the callback after the interstitial,
     * whether or not the ad was shown. Both paths post EventFinishCreate after finish().
     */
    override fun onBackPressed() {
        if (isHistoryCome) {
            finish()
            EventBus.getDefault().post(EventFinishCreate())
        } else {
            AdHelper.loadInterstitial(
                this,
                "Inter_CreateResultBack",
                object : AdCallback(
                    3
                ) {
                    override fun onAdComplete(shown: Boolean) {
                        finish()
                        EventBus.getDefault().post(EventFinishCreate())
                    }
                })
        }
    }

    /**
     * Each branch relies on fields set in loadData, mainly mResultBean, jsonString, mCodeTag and
     * codeViewBitmap.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // The toolbar back icon repeats onBackPressed step for step, so a change to one path
            // must be made in both.
            R.id.iv_text_result_back -> {
                if (isHistoryCome) {
                    finish()
                    EventBus.getDefault().post(EventFinishCreate())
                } else {
                    AdHelper.loadInterstitial(
                        this,
                        "Inter_CreateResultBack",
                        object : AdCallback(
                            3
                        ) {
                            override fun onAdComplete(shown: Boolean) {
                                finish()
                                EventBus.getDefault().post(EventFinishCreate())
                            }
                        })
                }

            }
            // Toggles the favorite state. The icon is switched before storage is updated, and
            // collectionTime is set only when adding.
            R.id.iv_result_collection -> {
                val collection = ResultStorage.getCollection()
                if (collection.contains(mResultBean)) {
                    binding.clCreateResultTitleContact.ivResultCollection.setImageResource(R.drawable.icon_result_collection)
                    ResultStorage.removeFromCollection(mResultBean)
                    Analytics.logEvent("scan_result_page_click", "favorite_off")
                } else {
                    binding.clCreateResultTitleContact.ivResultCollection.setImageResource(R.drawable.icon_result_collection_collected)
                    mResultBean.collectionTime = System.currentTimeMillis()
                    ResultStorage.addToCollection(mResultBean)
                    ToastUtils.showToastRes(R.string.add_favorite_success)
                    Analytics.logEvent("scan_result_page_click", "favorite_on")
                }
            }
            R.id.iv_result_delete -> {
                Analytics.logEvent("scan_result_page_click", "delete")
                // canceledOnTouchOutside and the listener are set again on every open, so a reused
                // dialog still calls onDelete on this activity.
                if (deleteDialog == null) deleteDialog = NormalDialog(this)
                (deleteDialog?.dialog as CenterDialog?)?.canceledOnTouchOutside = false
                deleteDialog?.listener = this
                deleteDialog?.showDialog()
            }
            R.id.tv_create_share -> {
                Analytics.logEvent("scan_result_page_click", "share")
                // run is inline, so this return leaves onClick entirely and nothing is shared when
                // no bitmap was encoded. The bitmap is written to a file, and that file's path is
                // what sharePdf receives.
                val shareBitmap = codeViewBitmap ?: run { ToastUtils.showToast(getString(R.string.please_check_data)); return }
                IntentUtils.sharePdf(this, FileUtils.saveBitmap(shareBitmap))
            }
            R.id.tv_create_save -> {
                Analytics.logEvent("scan_result_page_click", "save")
                // The same missing-bitmap exit as share. Below that, the !! throws if saveBitmap
                // gives no path.
                val saveBitmap = codeViewBitmap ?: run { ToastUtils.showToast(getString(R.string.please_check_data)); return }
                // The file is written before any permission check. When permission is already
                // granted the path goes straight to the gallery; otherwise it is handed to the
                // request callback.
                var savePath = FileUtils.saveBitmap(saveBitmap)!!
                // Android 13 and later check READ_MEDIA_IMAGES. Older versions need both external
                // storage permissions to be granted before the gallery step runs directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (PermissionHelper.isGranted(
                            this, Manifest.permission.READ_MEDIA_IMAGES
                        )
                    ) {
                        ToastUtils.showToast(getString(R.string.save_successfully))
                        FileUtils.addToGallery(savePath)
                    } else {
                        // The request result goes to SaveDeniedCallback on this path and to
                        // SaveGrantedCallback on the older path. Both receive the already-saved
                        // path.
                        PermissionHelper(this).apply {
                            // The manifest check is skipped only for the Android 13 request. The
                            // older storage request keeps the helper's default.
                            unchecked()
                            permission(Manifest.permission.READ_MEDIA_IMAGES)
                            request(SaveDeniedCallback(this@CreateResultActivity, savePath))
                        }
                    }
                } else {
                    if (PermissionHelper.isGranted(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        ToastUtils.showToast(getString(R.string.save_successfully))
                        FileUtils.addToGallery(savePath)
                    } else {
                        PermissionHelper(this).apply {
                            permission(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            request(SaveGrantedCallback(this@CreateResultActivity, savePath))
                        }
                    }
                }
            }
            // Every tag takes one of two routes. Opened from history, the matching create screen
            // is started with the record and row JSON, and this screen stays open. Otherwise the
            // record goes back through setResult with a code for that tag, and this screen closes.
            // A tag that matches no branch makes the button do nothing.
            R.id.tv_create_result_edit -> {
                Analytics.logEvent("scan_result_page_click", "edit")
                when (mCodeTag) {
                    CreateTags.WEBSITE -> {
                        if (isHistoryCome) {
                            val intent = Intent(this, CreateWebsiteActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            bundle.putString("createResultList", jsonString)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        } else {
                            val intent = Intent()
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            intent.putExtras(bundle)
                            // Result codes differ per tag: website 8195, phone 8208, email 8209,
                            // message 8210, geography 8211, event 8212, text 8213, WiFi 8214,
                            // barcode 8216, contact 8217. Any result handler must use these same
                            // numbers.
                            setResult(8195, intent)
                            finish()
                        }
                    }
                    // Contact is the only tag that also returns the row JSON and a myCard flag in
                    // its result. From history the flag comes from the record; otherwise it comes
                    // from this screen's isMyCard.
                    CreateTags.CONTACT -> {
                        if (isHistoryCome) {
                            val intent = Intent(this, CreateContactActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            bundle.putString("createResultList", jsonString)
                            bundle.putBoolean("myCard", mResultBean.myCard)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        } else {
                            val intent = Intent()
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            bundle.putString("createResultList", jsonString)
                            bundle.putBoolean("myCard", isMyCard)
                            intent.putExtras(bundle)
                            // In the contact result bundle, myCard comes from isMyCard, which was
                            // read from the intent, rather than from the record.
                            setResult(8217, intent)
                            finish()
                        }
                    }
                    CreateTags.WIFI -> {
                        if (isHistoryCome) {
                            val intent = Intent(this, CreateWiFiActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            bundle.putString("createResultList", jsonString)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        } else {
                            val intent = Intent()
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            intent.putExtras(bundle)
                            setResult(8214, intent)
                            finish()
                        }
                    }
                    CreateTags.GEOGRAPHY -> {
                        if (isHistoryCome) {
                            val intent = Intent(this, CreateGeographyActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            bundle.putString("createResultList", jsonString)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        } else {
                            val intent = Intent()
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            intent.putExtras(bundle)
                            setResult(8211, intent)
                            finish()
                        }
                    }
                    CreateTags.PHONE -> {
                        if (isHistoryCome) {
                            val intent = Intent(this, CreatePhoneActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            bundle.putString("createResultList", jsonString)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        } else {
                            val intent = Intent()
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            intent.putExtras(bundle)
                            setResult(8208, intent)
                            finish()
                        }
                    }
                    CreateTags.EMAIL -> {
                        if (isHistoryCome) {
                            val intent = Intent(this, CreateEmailActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            bundle.putString("createResultList", jsonString)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        } else {
                            val intent = Intent()
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            intent.putExtras(bundle)
                            setResult(8209, intent)
                            finish()
                        }
                    }
                    CreateTags.MESSAGE -> {
                        if (isHistoryCome) {
                            val intent = Intent(this, CreateMessageActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            bundle.putString("createResultList", jsonString)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        } else {
                            val intent = Intent()
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            intent.putExtras(bundle)
                            setResult(8210, intent)
                            finish()
                        }
                    }
                    CreateTags.TEXT -> {
                        if (isHistoryCome) {
                            val intent = Intent(this, CreateTextActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            bundle.putString("createResultList", jsonString)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        } else {
                            val intent = Intent()
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            intent.putExtras(bundle)
                            setResult(8213, intent)
                            finish()
                        }
                    }
                    CreateTags.EVENT -> {
                        if (isHistoryCome) {
                            val intent = Intent(this, CreateEventActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            bundle.putString("createResultList", jsonString)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        } else {
                            val intent = Intent()
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            intent.putExtras(bundle)
                            setResult(8212, intent)
                            finish()
                        }
                    }
                    // The barcode edit also passes barcodeFormat, which loadData sets only on the
                    // barcode path, so the create screen can restore the chosen format.
                    CreateTags.BARCODE -> {
                        if (isHistoryCome) {
                            val intent = Intent(this, CreateBarcodeActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            bundle.putString("createResultList", jsonString)
                            bundle.putSerializable("barcodeFormat", barcodeFormat)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        } else {
                            val intent = Intent()
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            intent.putExtras(bundle)
                            setResult(8216, intent)
                            finish()
                        }
                    }
                    "Whatsapp" -> {
                        // From here on, the branches match literal tag strings rather than
                        // CreateTags constants, so the stored tag must have exactly this spelling
                        // and case. Their result codes are 8196 to 8201, plus 8224 for "Facebook".
                        if (isHistoryCome) {
                            val intent = Intent(this, CreateWhatsAppActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            bundle.putString("createResultList", jsonString)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        } else {
                            val intent = Intent()
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            intent.putExtras(bundle)
                            setResult(8196, intent)
                            finish()
                        }
                    }
                    "Instagram" -> {
                        if (isHistoryCome) {
                            val intent = Intent(this, CreateInstagramActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            bundle.putString("createResultList", jsonString)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        } else {
                            val intent = Intent()
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            intent.putExtras(bundle)
                            setResult(8197, intent)
                            finish()
                        }
                    }
                    "Telegram" -> {
                        if (isHistoryCome) {
                            val intent = Intent(this, CreateTelegramActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            bundle.putString("createResultList", jsonString)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        } else {
                            val intent = Intent()
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            intent.putExtras(bundle)
                            setResult(8198, intent)
                            finish()
                        }
                    }
                    "Facebook" -> {
                        if (isHistoryCome) {
                            val intent = Intent(this, CreateFacebookActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            bundle.putString("createResultList", jsonString)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        } else {
                            val intent = Intent()
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            intent.putExtras(bundle)
                            setResult(8224, intent)
                            finish()
                        }
                    }
                    "YouTube" -> {
                        if (isHistoryCome) {
                            val intent = Intent(this, CreateYouTubeActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            bundle.putString("createResultList", jsonString)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        } else {
                            val intent = Intent()
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            intent.putExtras(bundle)
                            setResult(8199, intent)
                            finish()
                        }
                    }
                    "Tiktok" -> {
                        if (isHistoryCome) {
                            val intent = Intent(this, CreateTikTokActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            bundle.putString("createResultList", jsonString)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        } else {
                            val intent = Intent()
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            intent.putExtras(bundle)
                            setResult(8200, intent)
                            finish()
                        }
                    }
                    "Twitter" -> {
                        if (isHistoryCome) {
                            val intent = Intent(this, CreateTwitterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            bundle.putString("createResultList", jsonString)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        } else {
                            val intent = Intent()
                            val bundle = Bundle()
                            bundle.putSerializable("historyBean", mResultBean)
                            intent.putExtras(bundle)
                            setResult(8201, intent)
                            finish()
                        }
                    }
                }
            }
            // Printing needs the encoded bitmap and uses the record's current title as the print
            // job name.
            R.id.tv_create_print -> {
                Analytics.logEvent("scan_result_page_click", "print")
                val printBitmap = codeViewBitmap ?: run { ToastUtils.showToast(getString(R.string.please_check_data)); return }
                PrintHelper(this).apply {
                    // SCALE_MODE_FIT scales the whole bitmap to fit the page without cropping it.
                    scaleMode = PrintHelper.SCALE_MODE_FIT
                }.printBitmap(
                    mResultBean.resultTitle, printBitmap
                )
            }
            // The rename field is filled with the current title on every open, and a new
            // RenameCallback bound to this activity is attached each time.
            R.id.tv_text_result_title -> {
                Analytics.logEvent("scan_result_page_click", "rename")
                if (renameDialog == null) renameDialog = RenameDialog(this)
                renameDialog?.listener = RenameCallback(this)
                renameDialog?.binding?.etRenameInputName?.setText(mResultBean.resultTitle)
                renameDialog?.showDialog()
            }
        }
    }

    /**
     * Set in loadData and sent on unchanged to create screens when editing from history.
     */
    private lateinit var jsonString: String
    private lateinit var mViewCodeDataListString: String
    /**
     * Chooses both the drawing path (QR or barcode) and the edit branch.
     */
    private lateinit var mCodeTag: String
    /**
     * Public and lateinit, so any read before loadData runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mResultBean: ResultBean
    /**
     * Null until an encode succeeds; share, save and print all check it before use.
     */
    private var codeViewBitmap: Bitmap? = null
    /**
     * Set only on the barcode path, so for QR records it stays null.
     */
    private var barcodeFormat: BarcodeFormat? = null
    /**
     * These three flags come from the intent in loadData and default to false when absent.
     * isHistoryCome chooses between starting a create screen and returning a result.
     */
    var isMyCard = false
    var isEditMode = false
    var isHistoryCome = false
    /**
     * The binding is created through this delegate, so binding.root is available by the time
     * onCreate calls setContentView.
     */
    private val viewBindingDelegate = ViewBindingProperty(ActivityCreateResultBinding::class.java)
    val binding by viewBindingDelegate
    /**
     * Starts true and is reassigned on every loadData from the tag.
     */
    var isGenerated = true

    /**
     * The content view is set before any view is touched, the native ad and banner are attached
     * next, and EventBus registration comes last, matching the unregister in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        bindNativeAd(
            binding.adsCreateResultViewCode.tvTitleAd,
            binding.adsCreateResultViewCode.tvDescribeAd,
            binding.adsCreateResultViewCode.ivImageAd,
            binding.adsCreateResultViewCode.ratingBarAd,
            binding.adsCreateResultViewCode.ratingNumAd,
            binding.adsCreateResultViewCode.btnAd,
            binding.adsCreateResultViewCode.unifiedNativeAdViewAd
        )
        // The ad container is made visible here, whatever happens with the banner load.
        binding.rlCreateResultAds.visibility = View.VISIBLE

        AdHelper.loadBanner(
            this,
            binding.rlCreateResultAdaptiveAds,
            "Adaptive_CreateResultPage",
            ResultAdCallback(this)
        )
        EventBus.getDefault().register(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come before loadData, because loadData reads intent.extras; without it
        // the original intent's extras would be read again.
        setIntent(intent)
        loadData()
    }

    /**
     * Runs for any posted EventFinishCreateResult while this activity is registered, and closes
     * it.
     */
    @Subscribe
    fun onEventFinishCreateResult(event: EventFinishCreateResult){
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // EventBus keeps registered subscribers until they unregister, so this call lets a
        // destroyed activity stop receiving events and be released.
        EventBus.getDefault().unregister(this)
    }
}

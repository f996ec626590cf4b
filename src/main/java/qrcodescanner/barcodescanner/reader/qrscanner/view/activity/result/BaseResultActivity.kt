/*
 * Fills the shared state in loadData: the scanned text, the history entry and its barcode format
 * come from the intent, then the favourite icon and the banner are set up. onClick sends the
 * shared title-bar and row ids to their handlers. Rename and delete first show a dialog whose
 * listener is this activity, so the work happens later in onRename and onDelete. Those handlers
 * and the favourite toggle change resultBean in place and write it through ResultStorage; rename
 * and delete also post an EventBus event. loadData has to run before any click, since resultBean
 * is not set until then.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import ads.banner.AdViewCallback
import ads.cache.AdLoadError
import ads.result.AdResult
import analytics.Analytics
import app.dialog.NormalDialog
import app.dialog.RenameDialog
import com.google.zxing.BarcodeFormat
import io.paperdb.Paper
import org.greenrobot.eventbus.EventBus
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.ad.AdHelper
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventDeleteHistory
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventHistoryNotify
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.BaseActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.ViewCodeActivity

/**
 * Base of every scan result screen. It reads the scanned text ("scanResult") and its history entry
 * ("historyBean") that ScanResultOpener puts in the intent, loads the rectangle banner, and handles
 * the title bar and the view-code/copy row that all result layouts share: back, rename, favourite,
 * delete, copy and view code. Each screen calls super.loadData() and super.onClick(v) first.
 */
abstract class BaseResultActivity : BaseActivity(), View.OnClickListener,
    RenameDialog.RenameListener, NormalDialog.DeleteListener {

    /**
     * Set only in loadData; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var resultBean: ResultBean
    var resultString: String = ""
    /**
     * Stays QR_CODE unless the history entry carries a format, and is passed on to
     * ViewCodeActivity.
     */
    var barcodeFormat: BarcodeFormat = BarcodeFormat.QR_CODE

    /**
     * Each dialog is built on the first tap and reused after that; its listener is set again on
     * every tap.
     */
    private var renameDialog: RenameDialog? = null
    private var deleteDialog: NormalDialog? = null

    abstract fun getCollectionView(): ImageView
    abstract fun getCollectionIcon(): ImageView
    abstract fun getAdsContainer(): RelativeLayout
    abstract fun getAdsImage(): ImageView
    abstract fun getShareText(): String
    abstract fun setTitleText(newName: String)

    override fun loadData() {
        resultString = intent.getStringExtra("scanResult") ?: ""
        // With no entry in the intent, a scan-type entry is built around the scanned text, so
        // resultBean is set on every path.
        resultBean = intent.getSerializableExtra("historyBean") as ResultBean?
            ?: ResultBean(1).apply {
                historyType = ResultBean.HISTORY_TYPE_SCAN
                historyContent = resultString
            }
        // A null format on the entry leaves the current value in place.
        resultBean.barcodeFormat?.let { barcodeFormat = it }
        // MainActivity offers its exit dialog only to users who never opened a scan result.
        Paper.book().write("enterScanResult", true)
        // The icon starts from whether the entry is already among the favourites.
        showCollectionState(ResultStorage.getCollection().contains(resultBean))
        // The rectangle banner goes into the screen's ad area; once it is there, the placeholder
        // picture gives way to it.
        AdHelper.loadScanResultBanner(this, getAdsContainer(), object : AdViewCallback() {
            override fun onAdLoaded(result: AdResult?) {
                getAdsImage().visibility = View.GONE
            }

            // On failure nothing changes and the placeholder picture stays.
            override fun onAdFailed(error: AdLoadError?) {}
        })
    }

    private fun showCollectionState(collected: Boolean) {
        getCollectionIcon().setImageResource(
            if (collected) R.drawable.icon_result_collection_collected else R.drawable.icon_result_collection
        )
    }

    /**
     * Ids not listed here do nothing, so subclasses can handle their own ids after calling this.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_text_result_back -> handleBackPress()
            R.id.tv_text_result_title -> {
                Analytics.logEvent("scan_result_page_click", "rename")
                if (renameDialog == null) renameDialog = RenameDialog(this)
                renameDialog?.listener = this
                renameDialog?.showDialog()
            }
            R.id.iv_result_collection -> {
                // The button toggles: a tap on a favourite removes it and turns the icon back.
                if (ResultStorage.getCollection().contains(resultBean)) {
                    ResultStorage.removeFromCollection(resultBean)
                    showCollectionState(false)
                    Analytics.logEvent("scan_result_page_click", "favorite_off")
                } else {
                    // The time is stamped before the entry is stored, so the stored favourite
                    // carries it.
                    resultBean.collectionTime = System.currentTimeMillis()
                    ResultStorage.addToCollection(resultBean)
                    showCollectionState(true)
                    ToastUtils.showToastRes(R.string.add_favorite_success)
                    Analytics.logEvent("scan_result_page_click", "favorite_on")
                }
            }
            R.id.iv_result_delete -> {
                Analytics.logEvent("scan_result_page_click", "delete")
                if (deleteDialog == null) deleteDialog = NormalDialog(this)
                deleteDialog?.listener = this
                deleteDialog?.showDialog()
            }
            R.id.ll_text_result_copy -> {
                Analytics.logEvent("scan_result_page_click", "copy")
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // What gets copied is the text each screen returns from getShareText, not the raw
                // scan.
                clipboard.setPrimaryClip(ClipData.newPlainText("scanResult", getShareText()))
                ToastUtils.showToastRes(R.string.copy_successfully)
            }
            R.id.ll_text_result_view_code -> {
                Analytics.logEvent("scan_result_page_click", "view_code")
                // The stored content is the code as scanned; the text screen shows barcodes with
                // their format name appended.
                val content = resultBean.historyContent.takeUnless { it.isNullOrEmpty() } ?: resultString
                startActivity(
                    Intent(this, ViewCodeActivity::class.java)
                        .putExtra("scanResult", content)
                        .putExtra("viewCodeTitle", resultBean.resultTitle)
                        .putExtra("barcodeFormat", barcodeFormat)
                )
            }
        }
    }

    /**
     * Changes the title in the entry and on screen, saves the entry, then posts EventHistoryNotify
     * so history lists can reload.
     */
    override fun onRename(name: String) {
        resultBean.resultTitle = name
        setTitleText(name)
        ResultStorage.updateResult(resultBean)
        EventBus.getDefault().post(EventHistoryNotify())
        Analytics.logEvent("scan_result_page_click", "rename_done")
    }

    /**
     * Removes the entry from the stored history and closes the screen, then posts
     * EventDeleteHistory carrying a one-item list with this entry.
     */
    override fun onDelete() {
        Analytics.logEvent("scan_result_page_click", "delete_done")
        ResultStorage.removeFromHistory(resultBean)
        finish()
        EventBus.getDefault().post(EventDeleteHistory().apply { historyList = arrayListOf(resultBean) })
    }

    open fun handleBackPress() {
        finish()
    }

    /**
     * The system back key and the title-bar back arrow both go through handleBackPress, so one
     * override covers both.
     */
    override fun onBackPressed() {
        handleBackPress()
    }
}

/*
 * Applies a title chosen in RenameDialog to the result shown in CreateResultActivity. It updates
 * the in-memory bean and the title view, stores the bean through ResultStorage, posts
 * EventHistoryNotify on the default EventBus so history subscribers can refresh, and logs an
 * analytics event.
 */
package ads

import analytics.Analytics
import app.dialog.RenameDialog
import org.greenrobot.eventbus.EventBus
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventHistoryNotify
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateResultActivity

class RenameCallback(val activity: CreateResultActivity) : RenameDialog.RenameListener {
    override fun onRename(newName: String) {
        activity.mResultBean.resultTitle = newName
        activity.binding.clCreateResultTitleContact.tvTextResultTitle.text = newName
        // The bean is changed before it is stored, so the stored record carries the new title.
        ResultStorage.updateResult(activity.mResultBean)
        EventBus.getDefault().post(EventHistoryNotify())
        Analytics.logEvent("scan_result_page_click", "rename_done")
    }
}

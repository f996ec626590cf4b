package ads

import analytics.Analytics
import app.dialog.RenameDialog
import events.DialogHelper
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventHistoryNotify
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateResultActivity

class RenameCallback(val activity: CreateResultActivity) : RenameDialog.RenameListener {
    override fun onRename(newName: String) {
        activity.mResultBean.resultTitle = newName
        activity.union.clCreateResultTitleContact.tvTextResultTitle.text = newName
        ResultStorage.updateResult(activity.mResultBean)
        DialogHelper.getInstance().post(EventHistoryNotify())
        Analytics.logEvent("scan_result_page_click", "rename_done")
    }
}

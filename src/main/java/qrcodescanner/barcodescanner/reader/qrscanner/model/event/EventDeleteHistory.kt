/*
 * Event object holding a nullable list of ResultBean records; null means no list was set.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.model.event

import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean

class EventDeleteHistory
{
    var historyList: List<ResultBean>? = null
}

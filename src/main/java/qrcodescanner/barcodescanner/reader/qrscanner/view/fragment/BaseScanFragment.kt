/*
 * Gives scan screens a shared ScanResultOpener instance.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.fragment

import ads2.ScanResultOpener

open class BaseScanFragment : BaseFragment() {
    val scanHelper = ScanResultOpener()
}

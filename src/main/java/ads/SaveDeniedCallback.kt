/*
 * Plays one of two roles, chosen by the constructor. Built with an activity and a file path, it is
 * a permission callback for saving a result image: on grant it shows a toast and adds the file to
 * the gallery, and on permanent denial it opens the permission screen with a hint. Built with a
 * function, the same two fields instead hold that function and a ConcurrentHashMap, and get
 * memoizes the function per class.
 */
package ads

import permission.PermissionCallback
import permission.PermissionHelper
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.utils.FileUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateResultActivity
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

class SaveDeniedCallback : PermissionCallback {
    /**
     * Holds either the activity or the compute function, depending on the constructor; each method
     * casts it to the type its role expects.
     */
    val owner: Any
    /**
     * Holds either the saved file path or the memo cache.
     */
    val filePath: Serializable

    constructor(compute: Function1<Class<*>, Any?>) {
        this.owner = compute
        this.filePath = ConcurrentHashMap<Any?, Any?>()
    }

    constructor(activity: CreateResultActivity, filePath: String) {
        this.owner = activity
        this.filePath = filePath
    }

    @Suppress("UNCHECKED_CAST")
    fun get(key: Class<*>): Any? {
        val cache = this.filePath as ConcurrentHashMap<Any?, Any?>
        var value = cache[key]
        if (value == null) {
            value = (this.owner as Function1<Class<*>, Any?>).invoke(key)
            // putIfAbsent keeps the first value stored when two threads compute the same key at
            // once; the other thread returns that stored value, so all callers share one instance.
            val previous = cache.putIfAbsent(key, value)
            if (previous != null) {
                value = previous
            }
        }
        return value
    }

    override fun onDenied(list: ArrayList<String>, permanent: Boolean) {
        // A denial that is not permanent does nothing here.
        if (permanent) {
            val resultActivity: CreateResultActivity = this.owner as CreateResultActivity
            PermissionHelper.startPermissionActivity(resultActivity, list)
            // The hint joins three strings with " > " between them, in the form of a settings menu
            // path.
            ToastUtils.showToast(
                resultActivity.getString(R.string.allow_toast_1) + " > " + resultActivity.getString(
                    R.string.allow_toast_2
                ) + " > " + resultActivity.getString(R.string.allow_toast_photo)
            )
        }
    }

    override fun onGranted(saved: Boolean) {
        ToastUtils.showToast((this.owner as CreateResultActivity).getString(R.string.save_successfully))
        FileUtils.addToGallery(this.filePath as String)
    }
}

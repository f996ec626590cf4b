package ads

import functions.ComputeFunction
import helpers.Helpers
import permissions.PermissionCallback
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.utils.FileUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateResultActivity
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

class SaveDeniedCallback : PermissionCallback {
    val owner: Any
    val filePath: Serializable

    constructor(compute: ComputeFunction<Class<*>, Any?>) {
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
            value = (this.owner as ComputeFunction<Class<*>, Any?>).invoke(key)
            val previous = cache.putIfAbsent(key, value)
            if (previous != null) {
                value = previous
            }
        }
        return value
    }

    override fun onPickImages(list: ArrayList<*>, permanent: Boolean) {
        if (permanent) {
            val sharedPreferences: CreateResultActivity = this.owner as CreateResultActivity
            sharedPreferences.startActivityForResult(Helpers.buildSettingsIntent(sharedPreferences, list), 1025)
            ToastUtils.showToast(
                sharedPreferences.getString(R.string.allow_toast_1) + " > " + sharedPreferences.getString(
                    R.string.allow_toast_2
                ) + " > " + sharedPreferences.getString(R.string.allow_toast_photo)
            )
        }
    }

    override fun onSaveResult(saved: Boolean) {
        ToastUtils.showToast((this.owner as CreateResultActivity).getString(R.string.save_successfully))
        FileUtils.notifyFileSaved(this.filePath as String)
    }
}

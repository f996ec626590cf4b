package ads

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import caching.CacheEntry
import caching.ClassCallback
import caching.ConcurrentCacheMap
import com.google.android.gms.internal.firebase_auth_api.zzacl
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.internal.RecaptchaActivity
import finders.ClassDescriptorProvider
import finders.ClassDescriptorResult
import functions.ComputeFunction2
import helpers.Helpers
import loading.ClassLoaderContext
import loading.ClassResolver
import loading.ModuleData
import mapping.ClassMapping
import names.ClassId
import permissions.PermissionCallback
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.utils.FileUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateResultActivity
import reflection.ProcessArgs
import results.CacheValue
import java.util.ArrayList
import java.util.HashMap

class SaveGrantedCallback : PermissionCallback, ClassDescriptorProvider, ClassCallback, OnCompleteListener<Any?> {
    var activity: Any? = null
    var cache: Any? = null

    constructor(activity: Any?, cache: Any?) {
        this.activity = activity
        this.cache = cache
    }

    constructor() {
        this.activity = HashMap<Any?, Any?>()
        this.cache = null
    }

    constructor(compute: ComputeFunction2<ProcessArgs, ArrayList<*>, Any?>) {
        this.activity = compute
        this.cache = ConcurrentCacheMap()
    }

    constructor(tag: Int)

    override fun resolveClass(classId: ClassId): ClassDescriptorResult? {
        val context = cache as ClassLoaderContext
        val packageName = Helpers.packageNameOf(context.getComponents().configuration)
        val classData = ClassResolver.findClass(activity as ModuleData, classId, packageName)
        if (classData == null) {
            return null
        }
        // The comparison result is not used.
        classData.getClassId().equals(classId)
        return context.readClassData(classData)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeCached(context: ProcessArgs, data: ArrayList<*>): Any? {
        val type = ClassMapping.javaClassOf(context)
        val map = ((cache as ConcurrentCacheMap).get(type) as CacheEntry).map
        var cacheValue = map[data]
        if (cacheValue == null) {
            val result: Any? = try {
                (activity as ComputeFunction2<ProcessArgs, ArrayList<*>, Any?>).invoke(context, data)
            } catch (e: Throwable) {
                Helpers.createFailure(e)
            }
            cacheValue = CacheValue(result)
            val previous = map.putIfAbsent(data, cacheValue)
            if (previous != null) {
                cacheValue = previous
            }
        }
        return (cacheValue as CacheValue<*>).value
    }

    override fun onSaveResult(saved: Boolean) {
        ToastUtils.showToast((this.activity as CreateResultActivity).getString(R.string.save_successfully))
        FileUtils.notifyFileSaved(this.cache as String)
    }

    override fun onPickImages(list: ArrayList<*>, permanent: Boolean) {
        if (permanent) {
            val sharedPreferences: CreateResultActivity = this.activity as CreateResultActivity
            sharedPreferences.startActivityForResult(Helpers.buildSettingsIntent(sharedPreferences, list), 1025)
            ToastUtils.showToast(
                sharedPreferences.getString(R.string.allow_toast_1) + " > " + sharedPreferences.getString(
                    R.string.allow_toast_2
                ) + " > " + sharedPreferences.getString(R.string.allow_toast_photo)
            )
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val recaptchaActivity: RecaptchaActivity = this.activity as RecaptchaActivity
        val intent: Intent = Intent("android.intent.action.VIEW")
        val resolveInfo0: ResolveInfo? = recaptchaActivity.packageManager.resolveActivity(intent, 0)
        val s: String = this.cache as String
        if (resolveInfo0 != null) {
            val list0: List<*>? = recaptchaActivity.packageManager.queryIntentServices(Intent("android.support.customtabs.action.CustomTabsService"), 0)
            if (list0 == null || list0.isEmpty()) {
                val intent1: Intent = Intent("android.intent.action.VIEW", task.result as Uri)
                intent1.putExtra("com.android.browser.application_id", s)
                intent1.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                recaptchaActivity.startActivity(intent1)
                return
            }
            val customTabsIntent0: CustomTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent0.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            customTabsIntent0.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            customTabsIntent0.launchUrl(recaptchaActivity, task.result as Uri)
            return
        }
        zzacl.zzb(recaptchaActivity, s)
    }
}

/*
 * One class implementing four unrelated callback interfaces, where the two fields mean different
 * things depending on the constructor. With a CreateResultActivity and a file path, it is the
 * save-permission callback and behaves like SaveDeniedCallback. With a KotlinClassFinder and a
 * DeserializedDescriptorResolver, it finds class data for a ClassId. With a two-argument function,
 * it memoizes that function's Result per class and argument list in a ConcurrentCacheMap. With a
 * RecaptchaActivity and a browser id, it opens the completed Task's Uri in a browser.
 */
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
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.utils.DeserializationHelpersKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinderKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.name.ClassId
import permission.PermissionCallback
import permission.PermissionHelper
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.utils.FileUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateResultActivity
import kotlin.reflect.KClass
import java.util.ArrayList
import java.util.HashMap

class SaveGrantedCallback : PermissionCallback, ClassDataFinder, ClassCallback, OnCompleteListener<Any?> {
    var activity: Any? = null
    var cache: Any? = null

    constructor(activity: Any?, cache: Any?) {
        this.activity = activity
        this.cache = cache
    }

    /**
     * Stores an empty HashMap in activity and leaves cache null.
     */
    constructor() {
        this.activity = HashMap<Any?, Any?>()
        this.cache = null
    }

    constructor(compute: Function2<KClass<*>, ArrayList<*>, Any?>) {
        this.activity = compute
        this.cache = ConcurrentCacheMap()
    }

    /**
     * Leaves both fields null.
     */
    constructor(tag: Int)

    override fun findClassData(classId: ClassId): ClassData? {
        val context = cache as DeserializedDescriptorResolver
        // The class lookup uses the metadata version from the resolver's configuration, or a
        // default when none is configured.
        val metadataVersion = DeserializationHelpersKt.jvmMetadataVersionOrDefault(context.getComponents().configuration)
        val classData = KotlinClassFinderKt.findKotlinClass(activity as KotlinClassFinder, classId, metadataVersion)
        // Null means no Kotlin class was found for classId, and it is passed on to the caller.
        if (classData == null) {
            return null
        }
        // The comparison result is not used.
        classData.getClassId().equals(classId)
        return context.`readClassData$descriptors_jvm`(classData)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeCached(context: KClass<*>, data: ArrayList<*>): Result<Any?> {
        val type = context.java
        // Each class has its own CacheEntry, whose map is keyed by the argument list, so a list
        // must not be changed after it is used as a key.
        val map = ((cache as ConcurrentCacheMap).get(type) as CacheEntry).map
        var cacheValue = map[data]
        if (cacheValue == null) {
            // A thrown exception is stored as a failed Result, so a call that throws is cached
            // too, and later calls with equal arguments get the same failure without invoking the
            // function again.
            val result: Result<Any?> = try {
                Result.success((activity as Function2<KClass<*>, ArrayList<*>, Any?>).invoke(context, data))
            } catch (e: Throwable) {
                Result.failure(e)
            }
            cacheValue = result
            // If another thread stored a Result for these arguments first, that Result is returned
            // instead, so every caller sees one outcome per key.
            val previous = map.putIfAbsent(data, cacheValue)
            if (previous != null) {
                cacheValue = previous
            }
        }
        return cacheValue
    }

    override fun onGranted(saved: Boolean) {
        ToastUtils.showToast((this.activity as CreateResultActivity).getString(R.string.save_successfully))
        FileUtils.addToGallery(this.cache as String)
    }

    override fun onDenied(list: ArrayList<String>, permanent: Boolean) {
        if (permanent) {
            val resultActivity: CreateResultActivity = this.activity as CreateResultActivity
            PermissionHelper.startPermissionActivity(resultActivity, list)
            ToastUtils.showToast(
                resultActivity.getString(R.string.allow_toast_1) + " > " + resultActivity.getString(
                    R.string.allow_toast_2
                ) + " > " + resultActivity.getString(R.string.allow_toast_photo)
            )
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // Reading task.result throws if the task failed, so this expects a successful task whose
        // result is a Uri.
        val recaptchaActivity: RecaptchaActivity = this.activity as RecaptchaActivity
        val intent: Intent = Intent("android.intent.action.VIEW")
        // Checks whether any activity handles a plain VIEW intent; if none does, the browser id is
        // handed to zzacl.zzb instead.
        val resolveInfo: ResolveInfo? = recaptchaActivity.packageManager.resolveActivity(intent, 0)
        val browserAppId: String = this.cache as String
        if (resolveInfo != null) {
            val customTabsServices: List<*>? = recaptchaActivity.packageManager.queryIntentServices(Intent("android.support.customtabs.action.CustomTabsService"), 0)
            // With no Custom Tabs service installed, the Uri opens through a plain VIEW intent
            // that carries browserAppId as the browser application id extra.
            if (customTabsServices == null || customTabsServices.isEmpty()) {
                val viewIntent: Intent = Intent("android.intent.action.VIEW", task.result as Uri)
                viewIntent.putExtra("com.android.browser.application_id", browserAppId)
                // NO_HISTORY keeps the opened page out of the back stack once the user leaves it,
                // and NEW_TASK starts it in its own task.
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                recaptchaActivity.startActivity(viewIntent)
                return
            }
            // When a Custom Tabs service exists, the Uri opens in a Custom Tab with the same two
            // flags.
            val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            customTabsIntent.launchUrl(recaptchaActivity, task.result as Uri)
            return
        }
        zzacl.zzb(recaptchaActivity, browserAppId)
    }
}

package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's event logger: every screen reports its page views and clicks here, by event name and
 * an optional value, and the events are handed on to the analytics service.
 */
object Analytics {
    private var analytics: FirebaseAnalytics? = null

    @JvmStatic
    fun init(context: Context) {
        analytics = FirebaseAnalytics.getInstance(context.applicationContext)
    }

    @JvmStatic
    fun logEvent(name: String) {
        analytics?.logEvent(name, null)
    }

    @JvmStatic
    fun logEvent(name: String, value: String?) {
        analytics?.logEvent(name, Bundle().apply { putString("value", value) })
    }

    @JvmStatic
    fun logClick(value: String) = logEvent("click", value)

    @JvmStatic
    fun logCreate(type: String) = logEvent("create", type)
}

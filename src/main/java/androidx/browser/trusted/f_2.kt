/*
 * Defers one of many two-argument calls behind a single Runnable type: [a] is an operation code
 * and [b_4] and [c_4] are its two arguments, cast to the types that code expects when run
 * executes. A wrong pairing of code and argument types surfaces only as a ClassCastException
 * inside run, not at construction. Most codes forward to a static helper, while a few contain
 * their own logic under a lock or exception handling.
 */
package androidx.browser.trusted

import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.net.Uri
import android.view.MotionEvent
import android.widget.ImageView

import androidx.lifecycle.DispatchQueue

import com.applovin.exoplayer2.b.g_2
import com.applovin.impl.mediation.d.a_2
import com.applovin.impl.sdk.ad_2
import com.applovin.impl.sdk.n_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener
import com.applovin.impl.sdk.utils.l_2
import com.applovin.impl.sdk.utils.m_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.e5_2
import com.inmobi.media.f2_2
import com.inmobi.media.h2_2
import com.inmobi.media.vc_2
import com.inmobi.media.`w0_2$c`
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState

import java.lang.ref.WeakReference
import java.util.concurrent.Callable

import k3.q_2

import l3.h_2
import l3.`h_2$a`

import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateFacebookActivity

// Runnable that dispatches on [a] to one of several deferred two-argument calls.
class f_2(@JvmField val a: Int, @JvmField val b_4: Any?, @JvmField val c_4: Any?) :
    Runnable {

    /**
     * Stores the image view in b_4 and the URI in c_4; case 9 swaps them back into URI-first
     * order.
     */
    constructor(uri: Uri, imageView: ImageView) : this(9, imageView, uri)

    private fun a() {
        val target = b_4 as q_2
        val provider = c_4 as x3.b
        // Locking the target keeps the null check of its list and the add from racing with other
        // code that locks the same object.
        synchronized(target) {
            val items = target.b
            // While the target's list is still null, the provider itself is queued unresolved;
            // once the list exists, provider.get() is called immediately and only its value is
            // stored.
            if (items == null) {
                target.a.add(provider)
            } else {
                items.add(provider.get())
            }
        }
    }

    override fun run() {
        // Codes 0 through 26 have explicit branches; any other value, including a negative one,
        // reaches the else branch.
        when (a) {
            0 -> TrustedWebActivityServiceConnectionPool.a(
                b_4 as TrustedWebActivityServiceConnectionPool, c_4 as Uri
            )

            1 -> DispatchQueue.a(b_4 as DispatchQueue, c_4 as Runnable)

            2 -> g_2.a_2.f(b_4 as g_2.a_2, c_4 as com.applovin.exoplayer2.c.e)
            3 -> com.applovin.exoplayer2.d.g_2.a_2.f(
                b_4 as com.applovin.exoplayer2.d.g_2.a_2, c_4 as com.applovin.exoplayer2.d.g_2
            )

            4 -> com.applovin.impl.adview.b.t(
                b_4 as com.applovin.impl.adview.b, c_4 as MotionEvent
            )

            5 -> a_2.c(
                b_4 as a_2, c_4 as com.applovin.impl.mediation.b.f_2
            )

            6 -> com.applovin.impl.mediation.g_2.x(
                b_4 as com.applovin.impl.mediation.g_2, c_4 as Activity
            )

            7 -> ad_2.a(b_4 as ad_2, c_4 as WeakReference<*>)
            8 -> n_2.f(b_4 as n_2, c_4 as String)
            9 -> l_2.g(c_4 as Uri, b_4 as ImageView)
            10 -> m_2.D(b_4 as AppLovinAdDisplayListener, c_4 as AppLovinAd)
            11 -> m_2.Q(b_4 as AppLovinNativeAdEventListener, c_4 as AppLovinNativeAd)
            12 -> BiddingBaseManager.b(
                b_4 as BiddingBaseManager<*>, c_4 as String
            )

            13 -> ShowOperationState.d(
                b_4 as ShowOperationState, c_4 as UnityAds.UnityAdsShowCompletionState
            )

            14 -> com.vungle.ads.internal.load.c_2.a(
                b_4 as com.vungle.ads.internal.load.c_2, c_4 as com.vungle.ads.internal.load.a_2
            )

            15 -> com.vungle.ads.internal.network.e.c(
                b_4 as com.vungle.ads.internal.network.e, c_4 as String
            )

            16 -> {
                val createFacebookActivity = b_4 as CreateFacebookActivity
                // Only the first entry's content is used; an empty list throws
                // IndexOutOfBoundsException for either tab.
                val dataArrays = c_4 as List<CreateResultData>
                // Tab 0 holds the ID input, tab 1 the URL input.
                when (createFacebookActivity.historyBean?.createTab) {
                    0 -> {
                        createFacebookActivity.idFragment
                            .fillData(dataArrays[0].content, createFacebookActivity.historyBean?.id)
                    }
                    1 -> {
                        createFacebookActivity.urlFragment
                            .fillData(dataArrays[0].content, createFacebookActivity.historyBean?.id)
                    }
                }
            }

            17 -> {
                val source = b_4 as j7.e
                val pending = c_4 as ad.d_2
                val listener = j7.d_2(source, pending)
                // Checking the state and registering the listener inside one lock means no state
                // change on pending can slip between the two steps.
                synchronized(pending) {
                    // State 0 only registers the listener, state 1 triggers the b callback first,
                    // and any other state triggers the a callback.
                    when (pending.h) {
                        0 -> {}
                        1 -> {
                            eb.m_2.d(byteArrayOf(), byteArrayOf())
                            i4.d_2.b().a()
                            listener.b()
                        }
                        else -> listener.a()
                    }
                    // The listener is added in every state, so it stays registered even after
                    // being called right away.
                    pending.a.add(listener)
                }
            }

            18 -> a()
            19 -> {
                val callable = b_4 as Callable<*>
                val callback = c_4 as h_2.b
                try {
                    (callback as `h_2$a`).`this$0`.set(callable.call())
                } catch (exception: Exception) {
                    (callback as `h_2$a`).`this$0`.setException(exception)
                }
            }

            20 -> {
                JobInfoSchedulerService.a
                (b_4 as JobInfoSchedulerService).jobFinished(c_4 as JobParameters, false)
            }

            21 -> com.inmobi.ads.controllers.a_2.a(
                b_4 as com.inmobi.ads.controllers.a_2, c_4 as vc_2
            )

            22 -> com.inmobi.ads.controllers.b.a(
                b_4 as com.inmobi.ads.controllers.b, c_4 as AdMetaInfo
            )

            23 -> com.inmobi.ads.controllers.d_2.D(
                b_4 as com.inmobi.ads.controllers.d_2?,
                c_4 as AdMetaInfo?
            )

            24 -> com.inmobi.ads.controllers.e.n(
                b_4 as com.inmobi.ads.controllers.e,
                c_4 as vc_2?
            )

            25 -> com.inmobi.ads.controllers.e.j(
                b_4 as com.inmobi.ads.controllers.e,
                c_4 as String?
            )

            26 -> h2_2.a(
                b_4 as f2_2,
                c_4 as e5_2?
            )

            else -> {
                // This branch also absorbs every unknown code, so a bad code is passed to this
                // helper with arguments cast to Context and w0_2$c, which throws if they are other
                // types.
                `w0_2$c`.a(
                    b_4 as Context?,
                    c_4 as `w0_2$c`?
                )
            }
        }
    }
}

/*
 * Defers one call to run later against a single captured object. The constructor stores the object
 * and an integer selector, and run casts the object to the type that the selector's branch expects
 * before invoking one operation on it. Selectors 0 through 26 each pick a fixed call, and every
 * other value falls to the final branch. Both fields are read-only, so an instance runs the same
 * call each time it is run.
 */
package com.applovin.exoplayer2.m.a

import com.applovin.impl.mediation.debugger.b_2
import com.applovin.impl.sdk.e.p_2
import com.applovin.impl.sdk.o_2
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.inmobi.media.dd_2
import com.inmobi.media.g6_2
import com.inmobi.media.m1_2
import com.inmobi.media.n6_2
import com.inmobi.media.w7_2
import com.vungle.ads.q0_2
import com.vungle.ads.x_2
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateTelegramActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateWiFiActivity

/**
 * Runs one of several deferred calls, chosen by [a_5], on the captured [b_4].
 */
class j_2(
    @JvmField val b_4: Any?,
    @JvmField val a_5: Int
) : Runnable {

    /**
     * Each branch casts without checking, so a selector paired with an object of another type
     * throws ClassCastException out of run, and nothing here catches it.
     */
    override fun run() {
        val target = b_4
        when (a_5) {
            0 -> i_2.a(target as i_2)
            1 -> com.applovin.impl.a.a.a_2.d(target as com.applovin.impl.a.a.a_2)
            2 -> com.applovin.impl.adview.activity.b.b.o(target as com.applovin.impl.adview.activity.b.b)
            3 -> com.applovin.impl.adview.activity.b.e.p(target as com.applovin.impl.adview.activity.b.e)
            4 -> com.applovin.impl.adview.activity.b.f_2.t(target as com.applovin.impl.adview.activity.b.f_2)
            5 -> com.applovin.impl.adview.activity.b.g_2.n(target as com.applovin.impl.adview.activity.b.g_2)
            6 -> (target as b_2).showMediationDebugger()
            7 -> (target as com.applovin.impl.mediation.debugger.ui.b.b).notifyDataSetChanged()
            8 -> com.applovin.impl.sdk.a.b.c(target as com.applovin.impl.sdk.a.b)
            9 -> com.applovin.impl.sdk.c_2.a(target as com.applovin.impl.sdk.c_2)
            10 -> p_2.c(target as p_2)
            11 -> com.applovin.impl.sdk.j_2.i(target as com.applovin.impl.sdk.j_2)
            12 -> com.applovin.impl.sdk.network.f_2.f(target as com.applovin.impl.sdk.network.f_2)
            13 -> o_2.a(target as o_2)
            14 -> MaxAdPlacer.a(target as MaxAdPlacer)
            15 -> x_2.a.g(target as x_2)
            16 -> q0_2.b.a(target as q0_2)
            17 -> com.vungle.ads.internal.presenter.d_2.e(target as com.vungle.ads.internal.presenter.d_2)
            18 -> com.vungle.ads.internal.util.a_2.a(target as com.vungle.ads.internal.util.a_2)
            19 -> {
                // Selectors 19 and 20 make no library call; they move keyboard focus to the
                // activity's input field, so the activity's binding must already be set up.
                val activity = target as CreateTelegramActivity
                activity.binding.etCreateTelegramInput.requestFocus()
            }
            20 -> {
                val activity = target as CreateWiFiActivity
                activity.binding.etCreateWifiName.requestFocus()
            }
            21 -> com.applovin.impl.sdk.d.d_2.a(target as com.applovin.impl.sdk.d.d_2)
            22 -> com.inmobi.media.a_2.b(target as com.inmobi.media.a_2)
            // Only the map type is checked at runtime, not its key and value types.
            23 -> dd_2.b(target as HashMap<*, *>)
            24 -> g6_2.b(target as g6_2)
            25 -> m1_2.g(target as m1_2)
            // Any selector above 26 or below 0 reaches the branch after this one.
            26 -> n6_2.b(target as n6_2)
            else -> w7_2.b(target as w7_2)
        }
    }
}

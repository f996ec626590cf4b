/*
 * Defers one call that takes a target object and an argument. The constructor stores an integer
 * selector and both objects, and run casts each object to the types that the selected branch needs
 * before calling it. Selectors 0 through 19 each choose a fixed call, and any other value takes
 * the final branch, which passes window insets and a context. A few branches carry their own
 * logic: restoring saved content into one tab of a create screen, refreshing an ad record from
 * preferences before scheduling follow-up work, and running a task while reporting its failure to
 * a future.
 */
package com.applovin.exoplayer2.m

import ad.AdFlags
import ads.AdManager
import callback.CallbackResult
import callback.ResultCallback
import com.inmobi.media.i8_2
import com.inmobi.media.p3_2
import future.ResultFuture
import params.ParamsHandler
import prefs.PrefsUtils
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateInstagramActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateYouTubeActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.InstagramURLFragment
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.InstagramUsernameFragment
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.YouTubeChannelIDFragment
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.YouTubeURLFragment
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.YouTubeVideoIDFragment
import scheduler.TaskScheduler

/**
 * Runs one of several deferred calls, chosen by [a], on the captured [b_4] and [c].
 */
class s_2(
    @JvmField val a: Int,
    @JvmField val b_4: Any?,
    @JvmField val c: Any?
) : Runnable {

    /**
     * Casts are unchecked, so a selector paired with objects of other types throws
     * ClassCastException from run.
     */
    override fun run() {
        val argument = c
        val target = b_4
        when (a) {
            0 -> n_2.a_2.a(target as n_2.a_2, argument as o_2)
            1 -> com.applovin.impl.adview.b.n(target as com.applovin.impl.adview.b, argument as com.applovin.sdk.AppLovinAd)
            2 -> com.applovin.impl.adview.l_2.b(target as com.applovin.impl.adview.l_2, argument as android.content.ComponentName)
            3 -> com.applovin.impl.sdk.AppLovinAdServiceImpl.a(target as com.applovin.impl.sdk.AppLovinAdServiceImpl, argument as com.applovin.impl.adview.activity.b.a_2)
            4 -> com.applovin.impl.sdk.aa_2.b(target as com.applovin.impl.sdk.aa_2, argument as List<*>)
            5 -> com.applovin.impl.sdk.j_2.j(target as com.applovin.impl.sdk.j_2, argument as android.view.View)
            6 -> com.applovin.impl.sdk.p_2.a(target as com.applovin.impl.sdk.p_2, argument as com.applovin.sdk.AppLovinBidTokenCollectionListener)
            7 -> com.applovin.impl.sdk.utils.m_2.h(target as com.applovin.sdk.AppLovinAdClickListener, argument as com.applovin.sdk.AppLovinAd)
            8 -> com.applovin.impl.sdk.utils.m_2.P(target as com.applovin.sdk.AppLovinBidTokenCollectionListener, argument as String)
            9 -> com.vungle.ads.internal.f_2.b(target as com.vungle.ads.f0_2, argument as com.vungle.ads.o1)
            10 -> {
                val map = argument as HashMap<*, *>
                ParamsHandler.handleParams(target as ParamsHandler, map)
            }
            11 -> {
                val activity = target as CreateInstagramActivity
                val list = argument as List<*>
                // The saved history entry's createTab picks which fragment receives the content: 0
                // restores it into the username fragment, 1 fills the URL fragment, and null or
                // any other value leaves both untouched. Only the first list element is used, and
                // it must be a CreateResultData. When a tab matches, an empty list throws
                // IndexOutOfBoundsException.
                val historyBean: ResultBean? = activity.historyBean
                val createTab: Int? = historyBean?.createTab
                if (createTab == null || createTab != 0) {
                    if (createTab != null && createTab == 1) {
                        val urlFragment: InstagramURLFragment = activity.mURLFragment
                        val content = (list[0] as CreateResultData).content
                        // historyBean is non-null here, because createTab was read from it.
                        urlFragment.setData(content, historyBean?.id)
                    }
                } else {
                    val userFragment: InstagramUsernameFragment = activity.mUserFragment
                    val content = (list[0] as CreateResultData).content
                    userFragment.restoreData(content, historyBean?.id)
                }
            }
            12 -> {
                val activity = target as CreateYouTubeActivity
                val list = argument as List<*>
                val historyBean: ResultBean? = activity.historyBean
                // Tabs map to fragments as 0 for video ID, 1 for channel ID and 2 for URL, and
                // null or any other value does nothing. For example, createTab 1 fails the first
                // test and reaches the else of the second, which restores the first list element
                // into the channel fragment.
                val createTab: Int? = historyBean?.createTab
                if (createTab == null || createTab != 0) {
                    if (createTab == null || createTab != 1) {
                        if (createTab != null && createTab == 2) {
                            val youTubeURLFragment: YouTubeURLFragment = activity.mURLFragment
                            val content = (list[0] as CreateResultData).content
                            youTubeURLFragment.fillContent(content, historyBean?.id)
                        }
                    } else {
                        val youTubeChannelIDFragment: YouTubeChannelIDFragment = activity.mChannelIDFragment
                        val content = (list[0] as CreateResultData).content
                        youTubeChannelIDFragment.restoreData(content, historyBean?.id)
                    }
                } else {
                    val youTubeVideoIDFragment: YouTubeVideoIDFragment = activity.mIDFragment
                    val content = (list[0] as CreateResultData).content
                    youTubeVideoIDFragment.restoreData(content, historyBean?.id)
                }
            }
            13 -> {
                val adManager = target as AdManager
                // The record's current value is the fallback when preferences hold nothing under
                // its key. A missing key therefore leaves the value unchanged, while a stored 3
                // would replace it with 3.
                val key = adManager.getRecord().prefsKey
                val hourKey = adManager.getRecord().value
                val context = argument as AdFlags
                // Prefer the value saved in preferences over the in-memory default
                val prefs = context.getSharedPreferences(PrefsUtils.getPrefsName(context), 0)
                val kk = if (prefs.contains(key)) prefs.getLong(key, hourKey) else hourKey
                adManager.getRecord().value = kk
                // The follow-up is a deferred call with selector 17 on the manager and flags. It
                // runs at once when the scheduler reports ready and otherwise waits in its queue;
                // either way it is created only after the record's value has been updated.
                val runner = TaskScheduler.getInstance()
                val action = androidx.browser.trusted.f_2(17, adManager, context)
                if (runner.isReady()) action.run() else runner.enqueue(action)
            }
            14 -> {
                val entry = target as Map.Entry<*, *>
                // Only the entry's key is used, as the callback. The entry's value is ignored, and
                // the result comes from the captured argument.
                val cmd = entry.key as ResultCallback
                val cmdResult = argument as CallbackResult
                cmd.onResult(cmdResult)
            }
            15 -> {
                val executable = target as Runnable
                // A failing task marks the future owned by the argument's completer as failed and
                // is then rethrown, so both the future and the caller of run see the exception.
                // The argument must be a DefaultCompleter. Only Exception is caught, so an Error
                // propagates without touching the future.
                try {
                    executable.run()
                } catch (th: Exception) {
                    ((argument as ResultFuture.Completer) as ResultFuture.DefaultCompleter).owner.setException(th)
                    throw th
                }
            }
            16 -> com.inmobi.ads.controllers.a_2.a(target as android.content.Context, argument as com.inmobi.ads.controllers.a_2)
            17 -> com.inmobi.ads.controllers.a_2.e.a(target as i8_2, argument as com.inmobi.ads.controllers.a_2)
            18 -> com.inmobi.ads.controllers.c_2.z(target as com.inmobi.ads.controllers.c_2, argument as com.inmobi.ads.AdMetaInfo)
            // Any selector outside 0 to 19 takes the next branch.
            19 -> com.inmobi.ads.controllers.e.r(target as com.inmobi.ads.controllers.e, argument as ByteArray)
            else -> p3_2.a(target as android.view.WindowInsets, argument as android.content.Context)
        }
    }
}

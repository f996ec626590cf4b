/*
 * Home screen with four pages (scan, create, history, setting) in a ViewPager2 that is kept in
 * step with a bottom tab bar. The back button first returns to the scan tab. After that it offers
 * an exit dialog once, then needs a second press within two seconds to exit. On creation it fills
 * the house ad card, loads a banner, and shows an entry ad, choosing an interstitial or an
 * app-open path from AdManager's config mode. The four fragments are fields, so this screen can
 * forward results to the scan page and refresh history directly.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import ads2.MainBannerAdListener
import viewbinding.ViewBindingProperty
import io.paperdb.Paper
import java.util.Arrays
import app.ads.wrap.AdManager
import ads.consent.AdRequest2
import app.dialog.ExitDialog
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import tab.TabItem
import app.startup.AdCallback
import codec2.ByteTextDecoder
import app.ads.wrap.InterstitialRequest
import app.ads.wrap.AppOpenForwarder
import app.appopen.AppOpenManager
import analytics.Analytics
import util.DensityUtil
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.ad.AdHelper
import qrcodescanner.barcodescanner.reader.qrscanner.ad.AdSlots
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityMainBinding
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.BaseCreateActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.BaseResultActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.adapter.MainViewPagerAdapter
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.CreateFragment
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.HistoryFragment
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.ScanFragment
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.SettingFragment

class MainActivity : BaseActivity(), ExitDialog.ExitDialogListener {
    val binding by ViewBindingProperty(ActivityMainBinding::class.java)
    /**
     * Starts at 0, so the first back press on the scan tab always falls into the toast branch.
     */
    private var lastBackPressTime: Long = 0

    /**
     * Built on first use and reused after that.
     */
    var exitDialog: ExitDialog? = null

    /**
     * Indexed by tab position in step with titles. initView loops over titles.indices, so each
     * icon array needs at least as many entries as titles.
     */
    private val normalIcons = arrayOf(
        R.drawable.icon_main_scan_normal,
        R.drawable.icon_main_create_normal,
        R.drawable.icon_main_history_normal,
        R.drawable.icon_main_setting_normal
    )
    private val selectedIcons = arrayOf(
        R.drawable.icon_main_scan_selected,
        R.drawable.icon_main_create_selected,
        R.drawable.icon_main_history_selected,
        R.drawable.icon_main_setting_selected
    )

    private val titles = arrayListOf<String>()
    private val fragments = arrayListOf<Fragment>()
    private val tabEntities = arrayListOf<CustomTabEntity>()

    private val scanFragment = ScanFragment()
    private val createFragment = CreateFragment()
    private val historyFragment = HistoryFragment()
    private val settingFragment = SettingFragment()

    /**
     * Calls super directly, so this class's own back handling is skipped and the activity closes.
     */
    override fun onExitClick() {
        super.onBackPressed()
    }

    override fun onTipsClick() {
        // onAdComplete ignores success, so the tips screen opens and is marked shown whether or
        // not the ad appeared.
        AdHelper.loadInterstitial(this, "Inter_TipsForScanning", object : AdCallback(3) {
            override fun onAdComplete(success: Boolean) {
                startActivity(Intent(this@MainActivity, TipsActivity::class.java))
                ResultStorage.markTipsShown()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the scan page receives results, because the other fragments are not given them.
        scanFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Any tab other than scan jumps back to page 0 without animation, and this press does not
        // count toward exiting.
        if (binding.ctlMainBottom.currentTab != 0) {
            binding.vpMainActivity.setCurrentItem(0, false)
            binding.ctlMainBottom.currentTab = 0
            return
        }
        if (binding.ctlMainBottom.currentTab == 0) {
            val enterResult = Paper.book().read("enterScanResult", false)!!
            val exitDlgShow = Paper.book().read("exitDialog", false)!!
            // The exit dialog is offered only once, and not after a scan result was opened
            if (!enterResult && !exitDlgShow) {
                Analytics.logEvent("quit_dialog_display")
                if (exitDialog == null) {
                    exitDialog = ExitDialog(
                        this@MainActivity,
                        DensityUtil.dp2px(173f)
                    )
                }
                exitDialog?.mListener = this
                exitDialog?.dialog?.show()
                // The flag is stored right after showing, so later back presses skip the dialog.
                Paper.book().write("exitDialog", true)
                return
            }
        }
        // Example: a press at t=10000 after a last press at 0 gives a diff over 2000, so a toast
        // shows and last becomes 10000. A press at 11500 (diff 1500) exits, while one at 12500
        // (diff 2500) shows the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showToast(getString(R.string.please_press_again))
            lastBackPressTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A saved state means the activity is being recreated. The splash screen is started with
        // CLEAR_TASK and NEW_TASK so the task is rebuilt from it. The rest of onCreate still runs
        // on this instance.
        if (savedInstanceState != null) {
            val intent = Intent(this, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        val tvTitle = binding.adMain.tvTitleAd
        val tvDescribe = binding.adMain.tvDescribeAd
        val ivImage = binding.adMain.ivImageAd
        val ratingBar = binding.adMain.ratingBarAd
        val ratingNum = binding.adMain.ratingNumAd
        val btnInstall = binding.adMain.btnAd
        val unifiedNativeAdView = binding.adMain.unifiedNativeAdViewAd
        // The ad card views come from the included adMain layout and are filled by
        // BaseActivity.bindNativeAd, which also sets adType.
        bindNativeAd(tvTitle, tvDescribe, ivImage, ratingBar, ratingNum, btnInstall, unifiedNativeAdView)
        AdHelper.loadBanner(
            this, binding.rlAdaptiveBannerAdsMain, "Adapter_MainPage", MainBannerAdListener(this)
        )
        val adRequest = AdManager.getConfig().config
        val adLoadRequest = InterstitialRequest(adRequest, "Inter_Enter", null, 1000L, 0, true)
        // The load starts before the show calls below, using the same config that the request was
        // built from.
        AdManager.getInstance().loadAd(this, app.ads.wrap.AdRequest2(adRequest, false), null)
        // Show the entry ad as interstitial (mode 1) or app-open (mode 2)
        if (AdManager.getConfig().mode == 1 && AdManager.getConfig().config != null) {
            ByteTextDecoder.decode(byteArrayOf(), byteArrayOf())
            AdManager.show(this@MainActivity, adLoadRequest)
        } else if (AdManager.getConfig().mode == 2 && AdManager.getConfig().config != null) {
            ByteTextDecoder.decode(byteArrayOf(), byteArrayOf())
            val appOpenAdListener = AppOpenForwarder()
            val appOpenAdRequest = InterstitialRequest(
                adLoadRequest.payload as AdRequest2,
                adLoadRequest.dialog as String,
                null,
                1000L,
                0,
                adLoadRequest.visible
            )
            // Forced to true whatever visible value was copied from adLoadRequest.
            appOpenAdRequest.visible = true
            AppOpenManager.instance.showWithDialog(this, appOpenAdRequest, appOpenAdListener)
        } else {
            ByteTextDecoder.decode(byteArrayOf(), byteArrayOf())
            AdManager.show(this, adLoadRequest)
        }
    }

    /**
     * Called from BaseActivity.onCreate, so this runs before setContentView in this class's
     * onCreate.
     */
    override fun initView() {
        titles.add(getString(R.string.scan))
        titles.add(getString(R.string.create))
        titles.add(getString(R.string.history))
        titles.add(getString(R.string.setting))
        fragments.add(scanFragment)
        fragments.add(createFragment)
        fragments.add(historyFragment)
        fragments.add(settingFragment)
        for (i in titles.indices) {
            val tabItem = TabItem()
            tabItem.title = titles[i]
            tabItem.selectedIcon = selectedIcons[i]
            tabItem.unselectedIcon = normalIcons[i]
            tabEntities.add(tabItem)
        }
        binding.vpMainActivity.adapter = MainViewPagerAdapter(this, fragments)
        // A limit of 3 keeps pages on each side of the current one, so all four pages stay alive
        // from any position.
        binding.vpMainActivity.offscreenPageLimit = 3
        binding.ctlMainBottom.setTabData(tabEntities)
        // Swiping is off, so pages change only through the tab bar or setCurrentItem, such as from
        // the back handling.
        binding.vpMainActivity.isUserInputEnabled = false
        binding.vpMainActivity.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.ctlMainBottom.currentTab = position
                // Position 2 is the history page. Each time it is shown it reloads and reapplies
                // its current filters.
                if (position == 2) {
                    historyFragment.refreshHistory()
                    historyFragment.applyFilter(historyFragment.selectedFilters)
                }
            }
        })
        binding.ctlMainBottom.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.vpMainActivity.setCurrentItem(position, false)
            }
        })
    }

    companion object {
        val activityClasses = listOf(
            MainActivity::class.java,
            TipsActivity::class.java,
            BaseCreateActivity::class.java,
            BaseResultActivity::class.java
        )

        val adSources: List<AdRequest2> = Arrays.asList(AdSlots.slotOne)
    }
}

/*
 * Shows the settings page, with three toggles for auto copy, sound and vibration, and rows that
 * open scanning tips, a store search, a share sheet, a feedback email and a privacy-policy dialog.
 * The fragment is the single click listener for all of them, and onClick dispatches on the view
 * id. Toggle state lives in Paper's default book under "autoCopy", "vibration" and "sound", with
 * sound read back through ResultStorage.isSoundEnabled. Each toggle writes the flipped value and
 * then calls updateSwitches, so the icons follow what was stored.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import dialog.WebViewDialogListener
import dialog.PolicyWebView

import customdialog.CountryPickerDialog

import io.paperdb.Paper

import com.gyf.immersionbar.ImmersionBar

import analytics.Analytics

import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.ad.AdHelper
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.FragmentSettingBinding
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.TipsActivity

import app.startup.AdCallback

class SettingFragment : BaseFragment(), View.OnClickListener {
    /**
     * Assigned only in onCreateView; because it is lateinit, any read before that throws.
     */
    private lateinit var binding: FragmentSettingBinding

    /**
     * Sends all eight clickable views to this fragment's onClick, which tells them apart by view
     * id.
     */
    override fun setListeners() {
        binding.ivAutoCopy.setOnClickListener(this)
        binding.ivSound.setOnClickListener(this)
        binding.ivVibration.setOnClickListener(this)
        binding.llSettingTips.setOnClickListener(this)
        binding.llSettingPopular.setOnClickListener(this)
        binding.llSettingShareApp.setOnClickListener(this)
        binding.llSettingFeedback.setOnClickListener(this)
        binding.llSettingPrivacyPolicy.setOnClickListener(this)
    }

    /**
     * Refreshes the switch icons from storage first, then logs the page display; onResume calls it
     * on every resume.
     */
    fun onPageDisplay() {
        updateSwitches()
        Analytics.logEvent("settings_page_display")
    }

    /**
     * Reads each stored flag, picks the open or closed icon and logs one event per toggle with its
     * current state. The defaults differ: auto copy counts as off and vibration as on until
     * something has been written, so a fresh install shows vibration enabled.
     */
    private fun updateSwitches() {
        if (Paper.book().read("autoCopy", false)!!) {
            Analytics.logEvent("settings_page_click", "auto_copy_on")
            binding.ivAutoCopy.setImageResource(R.drawable.icon_setting_switch_open)
        } else {
            Analytics.logEvent("settings_page_click", "auto_copy_off")
            binding.ivAutoCopy.setImageResource(R.drawable.icon_setting_switch_close)
        }

        if (ResultStorage.isSoundEnabled()) {
            Analytics.logEvent("settings_page_click", "sound_on")
            binding.ivSound.setImageResource(R.drawable.icon_setting_switch_open)
        } else {
            Analytics.logEvent("settings_page_click", "sound_off")
            binding.ivSound.setImageResource(R.drawable.icon_setting_switch_close)
        }

        if (Paper.book().read("vibration", true)!!) {
            Analytics.logEvent("settings_page_click", "vibration_on")
            binding.ivVibration.setImageResource(R.drawable.icon_setting_switch_open)
        } else {
            Analytics.logEvent("settings_page_click", "vibration_off")
            binding.ivVibration.setImageResource(R.drawable.icon_setting_switch_close)
        }

    }

    override fun onClick(v: View?) {
      when (v?.id) {
          R.id.iv_auto_copy -> {
              // Uses the same default as updateSwitches, so the first tap on a fresh install turns
              // auto copy on.
              val enabled = !Paper.book().read("autoCopy", false)!!
              Paper.book().write("autoCopy", enabled)
              updateSwitches()
          }
          R.id.iv_sound -> {
              // Sound is read through ResultStorage but written directly to the "sound" key, so
              // the toggle relies on ResultStorage reading that same key.
              val enabled = !ResultStorage.isSoundEnabled()
              Paper.book().write("sound", enabled)
              updateSwitches()
              val audioManger = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
              // In silent or vibrate mode the toast replaces any volume change, though the new
              // sound setting has already been saved.
              if (audioManger.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
                  ToastUtils.showToastRes(R.string.silence_mode)
                  return
              }
              // The music stream is raised only when sound has just been turned on; turning it off
              // leaves the volume as it was.
              if (ResultStorage.isSoundEnabled()) {
                  val streamVolume = audioManger.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                  // Takes 60 percent of the maximum and truncates it: a maximum of 15 gives 9.
                  // FLAG_SHOW_UI makes the system volume panel appear.
                  val afterVolume = (streamVolume * 0.6).toInt()
                  audioManger.setStreamVolume(AudioManager.STREAM_MUSIC, afterVolume, AudioManager.FLAG_SHOW_UI)
              }
          }
          R.id.iv_vibration -> {
              // Defaults to true, as updateSwitches does, so the first tap on a fresh install
              // turns vibration off.
              val enabled = !Paper.book().read("vibration", true)!!
              Paper.book().write("vibration", enabled)
              updateSwitches()
          }
          R.id.ll_setting_tips -> {
              //setting界面tips
              Analytics.logEvent("settings_page_click", "tips_for_scanning")
              // The tips screen starts inside the ad callback whether or not the interstitial was
              // shown. The tips are marked as seen only after the start call.
              AdHelper.loadInterstitial(activity, "Inter_TipsForScanning", object : AdCallback(3) {
                  override fun onAdComplete(shown: Boolean) {
                      startActivity(Intent(context, TipsActivity::class.java))
                      ResultStorage.markTipsShown()
                  }
              })
          }
          R.id.ll_setting_popular -> {
              Analytics.logEvent("settings_page_click", "popular_app")
              val activity = context
              // Searches the store for the publisher's apps through the market scheme. If no app
              // handles that scheme, a toast asks the user to install the store; a null context is
              // caught and only printed.
              try {
                  activity!!.startActivity(
                      Intent(
                          "android.intent.action.VIEW",
                          Uri.parse("market://search?q=pub:Sample Apps Studio")
                      )
                  )
              } catch (notFound: ActivityNotFoundException) {
                  Toast.makeText(activity, R.string.install_google_play, Toast.LENGTH_LONG).show()
              } catch (e: NullPointerException) {
                  e.printStackTrace()
              }
          }
          R.id.ll_setting_share_app -> {
              Analytics.logEvent("settings_page_click", "share_app")
              val context = context
              val shareContent = getString(R.string.share_app_content)
              try {
                  val shareIntent = Intent(Intent.ACTION_SEND)
                  shareIntent.type = "text/plain"
                  shareIntent.putExtra(
                      Intent.EXTRA_SUBJECT,
                      context!!.resources.getString(R.string.app_name)
                  )
                  // Builds the text as a newline, the share text, a blank line, then this
                  // package's store listing link followed by a space and a blank line.
                  var shareMessage = "\n"
                  shareMessage = "$shareMessage$shareContent\n\n"
                  shareMessage =
                          "${shareMessage}https://play.google.com/store/apps/details?id=${context.packageName} \n\n"
                  shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                  // The chooser lets the user pick the target app. Any failure, a null context
                  // included, is printed and otherwise ignored.
                  context.startActivity(Intent.createChooser(shareIntent, "Share to"))
              } catch (e: java.lang.Exception) {
                  e.printStackTrace()
              }
          }
          R.id.ll_setting_feedback -> {
              Analytics.logEvent("settings_page_click", "feedback")
              val context = context!!
              val appLabel = getString(R.string.app_name)
              // ACTION_SENDTO with a bare mailto URI leaves only email apps as handlers; the
              // recipient goes in EXTRA_EMAIL.
              val intent = Intent(Intent.ACTION_SENDTO)
              intent.data = Uri.parse("mailto:")
              intent.putExtra(
                  Intent.EXTRA_EMAIL,
                  arrayOf("feedback@sampleapps.example")
              )
              val sb = StringBuilder()
              sb.append("Feedback for ").append(appLabel).append(", app ver is")
              // If the package lookup fails, the subject is still sent, without a version. With
              // version 1.0 the subject reads "Feedback for <app name>, app ver is1.0 :".
              var versionName: String? = ""
              try {
                  versionName = context.packageManager
                      .getPackageInfo(context.packageName, 0).versionName
              } catch (e: PackageManager.NameNotFoundException) {
                  e.printStackTrace()
              }
              sb.append(versionName).append(" :")
              intent.putExtra(Intent.EXTRA_SUBJECT, sb.toString())
              try {
                  context.startActivity(intent)
              } catch (ex: java.lang.Exception) {
                  // Starting the intent can fail, for example when no email app is installed; the
                  // user then gets a long toast instead.
                  Toast.makeText(
                      context,
                      context.getString(R.string.cm_no_email),
                      Toast.LENGTH_LONG
                  ).show()
              }
          }
          R.id.ll_setting_privacy_policy -> {
              Analytics.logEvent("settings_page_click", "privacy_policy")
              val activity = context
              val currentapiVersion = Build.VERSION.SDK_INT
              // Older API levels get a fresh configuration context for the web view
              var context: Context?
              if (currentapiVersion < 23) {
                  context = activity!!.createConfigurationContext(Configuration())
              } else {
                  context = activity
              }
              // The web view is built on the context chosen above, while the dialog is built on
              // the fragment's own context.
              val policyWebView = PolicyWebView(context)
              val builder =
                  CountryPickerDialog.Builder(activity)
              builder.setView(policyWebView)
              builder.setNegativeButton(R.string.cm_close)
              // The positive button goes through a listener that wraps the web view, and the close
              // button destroys the web view. With both cancel flags off, back and outside touches
              // don't close the dialog, so it is meant to close through its buttons.
              builder.positiveListener = WebViewDialogListener(policyWebView)
              builder.negativeListener = CountryPickerDialog.OnButtonClickListener {
                  policyWebView.destroy()
              }
              builder.cancelable = false
              builder.canceledOnTouchOutside = false
              val dialog = CountryPickerDialog(builder)
              dialog.messageView.setTextColor(-16777216)
              dialog.window!!.setBackgroundDrawable(ColorDrawable(-1))
              // Without an activity the dialog needs a system window type
              if (activity !is Activity) {
                  // From API 26, such windows must use TYPE_APPLICATION_OVERLAY; earlier levels
                  // use TYPE_SYSTEM_ALERT.
                  if (currentapiVersion >= 26) {
                      dialog.window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                  } else {
                      dialog.window!!.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
                  }
              }
              dialog.show()
          }
      }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container and keeps the binding for all later view
        // access.
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Sets the status bar color value to 0 with dark status icons for this page; init applies
        // the settings made before it.
        val selection = ImmersionBar.with(this)
        selection.barParams.statusBarColor = 0
        selection.statusBarDarkFont(true)
        selection.init()
        // The pager resumes only the page on screen, so each resume is one display of the page.
        onPageDisplay()
    }
}

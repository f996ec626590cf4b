/*
 * Shows a scanned phone result and lets the user call the number, save it as a contact or share
 * it. loadData strips the scheme before the first colon and fills the number row, which the click
 * handlers and the share text then read. Calling and adding a contact each check a runtime
 * permission first. When contact permission is refused for good, pendingPermission records the
 * action and a NoPermissionDialog leads through onAllow to the permission screen; onActivityResult
 * with request code 1025 then repeats the recorded action if the permission is now granted.
 * phoneResultString is lateinit, so getShareText and the contact insert in onActivityResult must
 * not run before loadData.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import analytics.Analytics
import callback.PermissionResultHandler
import app.dialog.NoPermissionDialog
import viewbinding.ViewBindingProperty
import java.util.ArrayList
import permission.PermissionCallback
import permission.PermissionHelper
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityResultPhoneBinding
import qrcodescanner.barcodescanner.reader.qrscanner.utils.IntentUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils

/**
 * Implements the dialog's PermissionListener, so the dialog's allow choice comes back through
 * onAllow.
 */
class ResultPhoneActivity : BaseResultActivity(),View.OnClickListener,
   NoPermissionDialog.PermissionListener {
    private val binding: ActivityResultPhoneBinding by ViewBindingProperty(
        ActivityResultPhoneBinding::class.java)
    /**
     * Number without its scheme, set in loadData and read when sharing and when the contact insert
     * is retried after a permission return.
     */
    private lateinit var phoneResultString : String
    /**
     * Created on first use and then kept, so repeated refusals reuse one dialog.
     */
    private var contactDialog: NoPermissionDialog? = null
    /**
     * Starts at -1; 1 stands for calling and 2 for adding a contact, as onAllow and
     * onActivityResult compare it.
     */
    var pendingPermission = -1

    fun showContactDialog(activity: ResultPhoneActivity, permissionText: String) {
        if (this.contactDialog == null) {
            this.contactDialog = NoPermissionDialog(activity)
        }
        // The listener and text are set on every call, not only at creation, so a reused dialog
        // shows the latest text.
        contactDialog?.listener = this
        contactDialog?.setPermissionText(permissionText)
        contactDialog?.showDialog()
    }

    override fun getCollectionView(): ImageView = binding.clPhoneTitle.ivResultCollection
    override fun getShareText()= phoneResultString

    override fun setTitleText(newName: String) {
        binding.clPhoneTitle.tvTextResultTitle.text = newName
    }

    override fun initListeners() {
        binding.llViewCodeAndCopy.llTextResultCopy.setOnClickListener(this)
        binding.llViewCodeAndCopy.llTextResultViewCode.setOnClickListener(this)
        binding.clPhoneTitle.ivTextResultBack.setOnClickListener(this)
        binding.clPhoneTitle.tvTextResultTitle.setOnClickListener(this)
        binding.clPhoneTitle.ivResultDelete.setOnClickListener(this)
        binding.clPhoneTitle.ivResultCollection.setOnClickListener(this)
        binding.llPhoneAdd.setOnClickListener(this)
        binding.llPhoneShare.setOnClickListener(this)
        binding.llPhoneCall.setOnClickListener(this)
    }

    override fun loadData() {
        super.loadData()
        // A stored custom title wins; a null or empty one falls back to the default phone label.
        if (resultBean.resultTitle.isNullOrEmpty()) {
            binding.clPhoneTitle.tvTextResultTitle.text =
                getString(R.string.phone1)
        } else {
            binding.clPhoneTitle.tvTextResultTitle.text = resultBean.resultTitle
        }
        // Drops everything up to the first colon, so "tel:+123" gives "+123". With no colon,
        // indexOf returns -1 and the substring starts at 0, so the whole string is kept.
        phoneResultString = resultString.substring(resultString.indexOf(":") + 1)
        binding.tvPhonePhone.text = phoneResultString
        // An empty number hides the phone row entirely.
        if (phoneResultString.isEmpty()) {
            binding.clPhonePhone.visibility = View.GONE
        } else {
            binding.clPhonePhone.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each branch needs request code 1025 and its permission granted, and pendingPermission
        // picks the branch, so only the action that was waiting runs.
        if (requestCode == 1025 && PermissionHelper.isGranted(
                this,
                "android.permission.CALL_PHONE"
            ) && this.pendingPermission == 1
        ) {
            this.dialPhone()
        }
        if (requestCode == 1025 && PermissionHelper.isGranted(
                this,
                "android.permission.WRITE_CONTACTS"
            ) && this.pendingPermission == 2
        ) {
            // Only the phone field is filled; every other contact field is passed as null.
            IntentUtils.insertContact(
                this,
                null,
                phoneResultString,
                null, null,
                null, null,
                null
            )
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // A null view returns after the base handling; ids not matched below also do nothing more
        // here.
        val id = v?.id ?: return
        when (id) {
             R.id.ll_phone_add -> {
                 Analytics.logEvent("phone,add")
                 // With the permission already held, the contact screen opens at once and the
                 // method returns.
                 if (PermissionHelper.isGranted(
                         this, "android.permission.WRITE_CONTACTS"
                     )
                 ) {
                     IntentUtils.insertContact(
                         this, null,
                         binding.tvPhonePhone.text.toString(),
                         null, null, null,
                         null, null
                     )
                     return
                 } else {
                     PermissionHelper(this).run {
                         permission("android.permission.WRITE_CONTACTS")
                         request(object : PermissionCallback {
                             override fun onDenied(
                                 permissions: ArrayList<String>?,
                                 neverAskAgain: Boolean
                             ) {
                                 // An ordinary denial is dropped silently; only a permanent one
                                 // records the action and explains the need in the dialog.
                                 if (neverAskAgain) {
                                     pendingPermission = 2
                                     showContactDialog(
                                         this@ResultPhoneActivity,
                                         getString(R.string.read_contact)
                                     )
                                 }
                             }

                             // If not all permissions are granted, the number is not saved.
                             override fun onGranted(allGranted: Boolean) {
                                 if (allGranted) {
                                     IntentUtils.insertContact(
                                         this@ResultPhoneActivity,
                                         null,
                                         binding.tvPhonePhone.text.toString(),
                                         null, null, null,
                                         null, null
                                     )
                                 }
                             }
                         })
                         return
                     }

                 }
             }
            R.id.ll_phone_call -> {
                Analytics.logEvent("phone,call")
                // An empty number makes the call button do nothing.
                if (binding.tvPhonePhone.text.isNotEmpty()) {
                    // Below Android 6.0 (M) permissions are granted at install, so the call goes
                    // straight out.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                        PermissionHelper.isGranted(
                            this,
                            "android.permission.CALL_PHONE"
                        )
                    ) {
                        dialPhone()
                        return
                    }
                    // Without the permission, the outcome goes to PermissionResultHandler rather
                    // than being handled here, and pendingPermission is left unchanged.
                    PermissionHelper(this)
                        .apply {
                            permission("android.permission.CALL_PHONE")
                            request(
                                PermissionResultHandler(
                                    this@ResultPhoneActivity
                                )
                            )
                        }
                }
            }
            // Shares the number without its scheme.
            R.id.ll_phone_share -> {
                Analytics.logEvent("phone,share")
                IntentUtils.shareText(this@ResultPhoneActivity, phoneResultString)
            }
        }
    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer, which is why the callers
     * check CALL_PHONE first. The number comes from the displayed text, not from
     * phoneResultString.
     */
    fun dialPhone() {
        startActivity(Intent("android.intent.action.CALL")
            .setData(Uri.parse("tel:" + this.binding.tvPhonePhone.text)))
    }

    /**
     * Any value other than 1, including the starting -1, opens the contacts permission screen.
     */
    override fun onAllow() {
        if (pendingPermission == 1) {
            PermissionHelper.startPermissionActivity(this, Manifest.permission.CALL_PHONE)
            ToastUtils.showToastRes(R.string.phone_call_permission)
        } else {
            PermissionHelper.startPermissionActivity(this, Manifest.permission.WRITE_CONTACTS)
            ToastUtils.showToastRes(R.string.read_contact_permission)
        }

    }

    /**
     * The content view is set before the binding's ad views are passed to bindNativeAd.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.rlPhoneInnerAds.adsTextResult.run {
            bindNativeAd(
                tvTitleAd, tvDescribeAd,
                ivImageAd, ratingBarAd, ratingNumAd, btnAd, unifiedNativeAdViewAd
            )
        }
    }

    /**
     * Gives the native ad view a white background.
     */
    override fun initView() {
        binding.rlPhoneInnerAds.adsTextResult.unifiedNativeAdViewAd.setBackgroundColor(
            resources.getColor(R.color.white))
    }

    override fun getAdsContainer(): RelativeLayout = binding.rlPhoneInnerAds.rlScanResultAds

    override fun getAdsImage(): ImageView = binding.rlPhoneInnerAds.ivRectangleAds
    override fun getCollectionIcon(): ImageView = binding.clPhoneTitle.ivResultCollection

}

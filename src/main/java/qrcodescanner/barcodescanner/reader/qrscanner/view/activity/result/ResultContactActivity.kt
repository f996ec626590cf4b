/*
 * Shows a scanned contact and offers actions on it. loadData splits resultString into lines, finds
 * tagged lines such as N, TEL, EMAIL and ADR, fills the matching rows and hides rows or buttons
 * that have no data. getShareText later reads those visibilities, so loadData must run before it.
 * onClick turns taps into call, share, email, web search, map and insert-contact intents. Calling
 * and adding a contact need runtime permissions; after a permanent denial, pendingAction records
 * which action was waiting, onAllow opens the permission settings screen, and onActivityResult
 * resumes the action when the user returns.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import app.dialog.LocationDetailDialog
import app.dialog.NoPermissionDialog

import viewbinding.ViewBindingProperty

import ui.resultlisteners.ContactAddressLayoutListener
import ui.resultlisteners.ContactNameLayoutListener
import ui.resultlisteners.ContactOrganizationLayoutListener
import ui.resultlisteners.ContactTitleLayoutListener
import ui.resultlisteners.ContactWebsiteLayoutListener

import analytics.Analytics

import bb.PhoneCallPermissionCallback

import permission.PermissionCallback
import permission.PermissionHelper

import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityResultContactBinding
import qrcodescanner.barcodescanner.reader.qrscanner.utils.IntentUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils

/**
 * Implements View.OnClickListener so a single onClick handles every registered view, and
 * NoPermissionDialog.PermissionListener so the permission dialog can call onAllow on this
 * activity.
 */
class ResultContactActivity : BaseResultActivity(), View.OnClickListener,
    NoPermissionDialog.PermissionListener {

    /**
     * Views come from the generated ActivityResultContactBinding through ViewBindingProperty;
     * onCreate hands its root to setContentView before the ad views are bound.
     */
    val binding: ActivityResultContactBinding by ViewBindingProperty(
        ActivityResultContactBinding::class.java
    )
    /**
     * Created on first use by showDetailDialog and reused after that, so every row detail shares
     * one dialog instance.
     */
    var locationDialog: LocationDetailDialog? = null
    /**
     * Created lazily by showNoPermissionDialog, which also makes this activity its listener.
     */
    var noPermissionDialog: NoPermissionDialog? = null

    // Action waiting for a permission: 1 = phone call, 2 = add contact
    var pendingAction = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(this.binding.root)
        // Passes the seven views of the inner native-ad layout to bindNativeAd in this order:
        // title, description, image, rating bar, rating number, button, ad view.
        this.bindNativeAd(
            this.binding.rlContactInnerAds.adsTextResult.tvTitleAd,
            this.binding.rlContactInnerAds.adsTextResult.tvDescribeAd,
            this.binding.rlContactInnerAds.adsTextResult.ivImageAd,
            this.binding.rlContactInnerAds.adsTextResult.ratingBarAd,
            this.binding.rlContactInnerAds.adsTextResult.ratingNumAd,
            this.binding.rlContactInnerAds.adsTextResult.btnAd,
            this.binding.rlContactInnerAds.adsTextResult.unifiedNativeAdViewAd
        )
    }

    override fun getAdsContainer(): RelativeLayout {
        return this.binding.rlContactInnerAds.rlScanResultAds
    }

    override fun initView() {
        this.binding.rlContactInnerAds.adsTextResult.unifiedNativeAdViewAd
            .setBackgroundColor(resources.getColor(R.color.white))
    }

    override fun getCollectionIcon(): ImageView {
        return this.binding.clContactResultTitle.ivResultCollection
    }

    /**
     * Returns the same collection ImageView as getCollectionIcon.
     */
    override fun getCollectionView(): ImageView {
        return this.binding.clContactResultTitle.ivResultCollection
    }

    override fun getShareText(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(this.binding.tvContactName.text)
        stringBuilder.append("\n")
        stringBuilder.append(this.binding.tvContactPhone.text)
        // Only the rows loadData left visible go into the shared text, while name and phone are
        // always added, even when empty.
        if (this.binding.clContactEmail.visibility == View.VISIBLE) {
            stringBuilder.append("\n")
            stringBuilder.append(this.binding.tvContactEmail.text)
        }
        if (this.binding.clContactAddress.visibility == View.VISIBLE) {
            stringBuilder.append("\n")
            stringBuilder.append(this.binding.tvContactAddress.text)
        }
        if (this.binding.clContactTitle.visibility == View.VISIBLE) {
            stringBuilder.append("\n")
            stringBuilder.append(this.binding.tvContactTitle.text)
        }
        if (this.binding.clContactOrganization.visibility == View.VISIBLE) {
            stringBuilder.append("\n")
            stringBuilder.append(this.binding.tvContactOrganization.text)
        }
        if (this.binding.clContactWebsite.visibility == View.VISIBLE) {
            stringBuilder.append("\n")
            stringBuilder.append(this.binding.tvContactWebsite.text)
        }
        return stringBuilder.toString()
    }

    override fun getAdsImage(): ImageView {
        return this.binding.rlContactInnerAds.ivRectangleAds
    }

    /**
     * Every listener is this activity, so all these taps end up in onClick and are told apart by
     * view id.
     */
    override fun initListeners() {
        this.binding.llContactViewAndCopy.llTextResultViewCode.setOnClickListener(this)
        this.binding.llContactViewAndCopy.llTextResultCopy.setOnClickListener(this)
        this.binding.llContactCall.setOnClickListener(this)
        this.binding.llContactShare.setOnClickListener(this)
        this.binding.llContactSendEmail.setOnClickListener(this)
        this.binding.llContactWebsite.setOnClickListener(this)
        this.binding.llContactAdd.setOnClickListener(this)
        this.binding.llContactShowOnMap.setOnClickListener(this)
        this.binding.clContactResultTitle.tvTextResultTitle.setOnClickListener(this)
        this.binding.clContactResultTitle.ivTextResultBack.setOnClickListener(this)
        this.binding.clContactResultTitle.ivResultCollection.setOnClickListener(this)
        this.binding.clContactResultTitle.ivResultDelete.setOnClickListener(this)
    }

    /**
     * Each line of the result text is checked against every tag in turn, so a later line with the
     * same tag overwrites the text and visibility set by an earlier one. Example: two TEL lines
     * leave only the second number shown.
     */
    override fun loadData() {
        super.loadData()
        // A null or empty stored title falls back to the generic contact string resource.
        if (this.resultBean.resultTitle == null || this.resultBean.resultTitle.length == 0) {
            this.binding.clContactResultTitle.tvTextResultTitle.text = getString(R.string.contact)
        } else {
            this.binding.clContactResultTitle.tvTextResultTitle.text = this.resultBean.resultTitle
        }
        val split = this.resultString.split("\n")
        for (str in split) {
            // Keeps everything after the first colon. "TEL:555-0100" gives "555-0100". A line with
            // no colon gives indexOf -1, so the start index is 0 and the whole line is kept.
            val substring = str.substring(str.indexOf(":") + 1)
            // The tag is matched as a case-sensitive prefix (ignoreCase is false), so any line
            // starting with a capital N counts as the name line.
            if (str.startsWith("N", false)) {
                if (substring.isEmpty()) {
                    this.binding.clContactName.visibility = View.GONE
                } else {
                    this.binding.clContactName.visibility = View.VISIBLE
                }
                // Semicolons are removed without adding spaces. "N:Doe;John;;;" is shown as
                // "DoeJohn".
                this.binding.tvContactName.text = substring.replace(";", "")
                this.binding.tvContactName.getViewTreeObserver()
                    .addOnPreDrawListener(ContactNameLayoutListener(this, 0x0))
            }
            // The phone row, the call button and the share button are shown or hidden together,
            // because call and share both act on the phone text. There is no contains check for
            // TEL, so without a TEL line these views keep their layout visibility.
            if (str.startsWith("TEL", false)) {
                if (substring.isEmpty()) {
                    this.binding.clContactPhone.visibility = View.GONE
                    this.binding.llContactCall.visibility = View.GONE
                    this.binding.llContactShare.visibility = View.GONE
                } else {
                    this.binding.clContactPhone.visibility = View.VISIBLE
                    this.binding.llContactCall.visibility = View.VISIBLE
                    this.binding.llContactShare.visibility = View.VISIBLE
                }
                this.binding.tvContactPhone.text = substring
            }
            // This check looks at the whole resultString, not the current line, so it gives the
            // same answer on every pass. The email row and button are hidden only when "EMAIL"
            // appears nowhere in the text.
            if (!this.resultString.contains("EMAIL", false)) {
                this.binding.clContactEmail.visibility = View.GONE
                this.binding.llContactSendEmail.visibility = View.GONE
            }
            // An EMAIL line with nothing after the colon also hides the email row and the
            // send-email button.
            if (str.startsWith("EMAIL", false)) {
                if (substring.isEmpty()) {
                    this.binding.clContactEmail.visibility = View.GONE
                    this.binding.llContactSendEmail.visibility = View.GONE
                } else {
                    this.binding.clContactEmail.visibility = View.VISIBLE
                    this.binding.llContactSendEmail.visibility = View.VISIBLE
                }
                this.binding.tvContactEmail.text = substring
            }
            // The address row and the show-on-map button depend on the same check, so the map
            // action is offered only when an address row can exist.
            if (!this.resultString.contains("ADR", false)) {
                this.binding.clContactAddress.visibility = View.GONE
                this.binding.llContactShowOnMap.visibility = View.GONE
            }
            if (str.startsWith("ADR", false)) {
                if (substring.isEmpty()) {
                    this.binding.clContactAddress.visibility = View.GONE
                    this.binding.llContactShowOnMap.visibility = View.GONE
                } else {
                    this.binding.clContactAddress.visibility = View.VISIBLE
                    this.binding.llContactShowOnMap.visibility = View.VISIBLE
                }
                // As with the name, semicolons are dropped. "ADR:;;Main St;Town" is shown as "Main
                // StTown".
                this.binding.tvContactAddress.text = substring.replace(";", "")
                this.binding.tvContactAddress.getViewTreeObserver()
                    .addOnPreDrawListener(ContactAddressLayoutListener(this, 0))
            }
            if (!this.resultString.contains("TITLE", false)) {
                this.binding.clContactTitle.visibility = View.GONE
            }
            if (str.startsWith("TITLE", false)) {
                if (substring.isEmpty()) {
                    this.binding.clContactTitle.visibility = View.GONE
                } else {
                    this.binding.clContactTitle.visibility = View.VISIBLE
                }
                this.binding.tvContactTitle.text = substring
                this.binding.tvContactTitle.getViewTreeObserver()
                    .addOnPreDrawListener(ContactTitleLayoutListener(this))
            }
            if (!this.resultString.contains("ORG", false)) {
                this.binding.clContactOrganization.visibility = View.GONE
            }
            if (str.startsWith("ORG", false)) {
                if (substring.isEmpty()) {
                    this.binding.clContactOrganization.visibility = View.GONE
                } else {
                    this.binding.clContactOrganization.visibility = View.VISIBLE
                }
                this.binding.tvContactOrganization.text = substring
                this.binding.tvContactOrganization.getViewTreeObserver()
                    .addOnPreDrawListener(ContactOrganizationLayoutListener(this))
            }
            // The URL row and the website button are hidden together when "URL" appears nowhere in
            // the result text.
            if (!this.resultString.contains("URL", false)) {
                this.binding.clContactWebsite.visibility = View.GONE
                this.binding.llContactWebsite.visibility = View.GONE
            }
            // The URL block is the last one in the loop, so continue only skips the website
            // handling for lines that are not URL lines.
            if (!str.startsWith("URL", false)) {
                continue
            }
            if (substring.isEmpty()) {
                this.binding.clContactWebsite.visibility = View.GONE
                this.binding.llContactWebsite.visibility = View.GONE
            } else {
                this.binding.clContactWebsite.visibility = View.VISIBLE
                this.binding.llContactWebsite.visibility = View.VISIBLE
            }
            this.binding.tvContactWebsite.text = substring
            this.binding.tvContactWebsite.getViewTreeObserver()
                .addOnPreDrawListener(ContactWebsiteLayoutListener(this, 0x0))
        }
    }

    /**
     * Handles the return from a screen started with request code 0x401. Each action resumes only
     * if its permission is now granted and pendingAction names it. The two checks are independent,
     * and pendingAction is not reset here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0x401 && PermissionHelper.isGranted(
                this,
                "android.permission.CALL_PHONE"
            ) && this.pendingAction == 1
        ) {
            callPhone()
        }
        if (requestCode == 0x401 && PermissionHelper.isGranted(
                this,
                "android.permission.WRITE_CONTACTS"
            ) && this.pendingAction == 0x2
        ) {
            // Uses the current text of every row, including hidden rows, whose text may be empty.
            IntentUtils.insertContact(
                this,
                this.binding.tvContactName.text.toString(),
                this.binding.tvContactPhone.text.toString(),
                this.binding.tvContactOrganization.text.toString(),
                this.binding.tvContactTitle.text.toString(),
                this.binding.tvContactEmail.text.toString(),
                this.binding.tvContactWebsite.text.toString(),
                this.binding.tvContactAddress.text.toString()
            )
        }
    }

    override fun onClick(v: View?) {
        // The base class sees the click first; the branches below then match this activity's own
        // view ids.
        super.onClick(v)
        val id = v?.id
        if (id != null && id == R.id.cl_contact_address) {
            val string = getString(R.string.address)
            this.showDetailDialog(
                string,
                this.binding.tvContactAddress.text.toString()
            )
        } else if (id != null && id == R.id.cl_contact_title) {
            val string = getString(R.string.title)
            this.showDetailDialog(string, this.binding.tvContactTitle.text.toString())
        } else if (id != null && id == R.id.cl_contact_organization) {
            val string = getString(R.string.organization)
            this.showDetailDialog(
                string,
                this.binding.tvContactOrganization.text.toString()
            )
        } else if (id != null && id == R.id.cl_contact_website) {
            val string = getString(R.string.website1)
            this.showDetailDialog(string, this.binding.tvContactWebsite.text.toString())
        } else if (id != null && id == R.id.cl_contact_name) {
            val string = getString(R.string.name)
            this.showDetailDialog(string, this.binding.tvContactName.text.toString())
        } else if (id != null && id == R.id.ll_contact_call) {
            Analytics.logEvent("contact,call_phone")
            val text = this.binding.tvContactPhone.text
            // When the phone text is empty, the tap does nothing.
            if (text.length != 0) {
                // Runtime permissions start at Android 6.0 (M), so the request is only made on those
                // versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // If the permission is missing, the request is started and the method returns,
                    // so callPhone is not reached on this path; PhoneCallPermissionCallback
                    // receives the result.
                    val hasPer = PermissionHelper.isGranted(this, "android.permission.CALL_PHONE")
                    if (!hasPer) {
                        val permissionHelper = PermissionHelper(this)
                        permissionHelper.permission("android.permission.CALL_PHONE")
                        permissionHelper.request(PhoneCallPermissionCallback(this))
                        return
                    }
                }
                // Reached when CALL_PHONE is already granted, or on versions below M, where
                // runtime permission requests do not exist.
                callPhone()
            }
        } else if (id != null && id == R.id.ll_contact_share) {
            Analytics.logEvent("contact,share")
            // The share button sends only the phone number, not the fuller text built by
            // getShareText.
            IntentUtils.shareText(this, this.binding.tvContactPhone.text.toString())
        } else if (id != null && id == R.id.ll_contact_send_email) {
            Analytics.logEvent("contact,send_email")
            // SENDTO with a mailto: URI limits the chooser to apps that handle email addresses.
            val intent = Intent("android.intent.action.SENDTO")
            intent.data = Uri.parse("mailto:" + this.binding.tvContactEmail.text.toString())
            startActivity(intent)
        } else if (id != null && id == R.id.ll_contact_website) {
            Analytics.logEvent("contact,website")
            val intent = Intent()
            // WEB_SEARCH passes the website text as the search query in the "query" extra instead
            // of opening it as a URL.
            intent.action = "android.intent.action.WEB_SEARCH"
            intent.putExtra("query", this.binding.tvContactWebsite.text.toString())
            startActivity(intent)
        } else if (id != null && id == R.id.ll_contact_add) {
            Analytics.logEvent("contact,add")
            // When WRITE_CONTACTS is already granted, the code skips the request and inserts right
            // away below.
            if (!PermissionHelper.isGranted(this, "android.permission.WRITE_CONTACTS")) {
                val permissionHelper = PermissionHelper(this)
                permissionHelper.permission("android.permission.WRITE_CONTACTS")
                permissionHelper.request(object : PermissionCallback {
                    override fun onGranted(allGranted: Boolean) {
                        // The contact is inserted only when every requested permission was
                        // granted.
                        if (allGranted) {
                            IntentUtils.insertContact(
                                this@ResultContactActivity,
                                binding.tvContactName.text.toString(),
                                binding.tvContactPhone.text.toString(),
                                binding.tvContactOrganization.text.toString(),
                                binding.tvContactTitle.text.toString(),
                                binding.tvContactEmail.text.toString(),
                                binding.tvContactWebsite.text.toString(),
                                binding.tvContactAddress.text.toString()
                            )
                        }
                    }

                    override fun onDenied(denied: ArrayList<String>?, doNotAskAgain: Boolean) {
                        val pendingString: String
                        // Only a denial marked do-not-ask-again records pendingAction 2 and shows
                        // the settings dialog. After an ordinary denial nothing is pending, and
                        // the user has to tap again.
                        if (doNotAskAgain) {
                            pendingAction = 2
                            // The read_contact string becomes the dialog text.
                            pendingString = getString(R.string.read_contact)
                            showNoPermissionDialog(this@ResultContactActivity, pendingString)
                        }
                    }
                })
                return
            }
            IntentUtils.insertContact(
                this,
                this.binding.tvContactName.text.toString(),
                this.binding.tvContactPhone.text.toString(),
                this.binding.tvContactOrganization.text.toString(),
                this.binding.tvContactTitle.text.toString(),
                this.binding.tvContactEmail.text.toString(),
                this.binding.tvContactWebsite.text.toString(),
                this.binding.tvContactAddress.text.toString()
            )
        } else if (id != null && id == R.id.ll_contact_show_on_map) {
            Analytics.logEvent("contact,show_on_map")
            // The address text is appended to the maps query URL and opened with ACTION_VIEW, so a
            // browser or a maps app can handle it.
            val parse =
                Uri.parse("https://maps.google.com/maps?q=" + this.binding.tvContactAddress.text)
            startActivity(Intent("android.intent.action.VIEW", parse))
        }
    }

    /**
     * Sets the title and body of the shared detail dialog and then shows it; an open dialog's
     * content is replaced.
     */
    fun showDetailDialog(title: String, content: String) {
        if (this.locationDialog == null) this.locationDialog = LocationDetailDialog(this)
        locationDialog?.setContent(title, content)
        locationDialog?.showDialog()
    }

    /**
     * ACTION_CALL places the call directly and needs CALL_PHONE, which onClick and
     * onActivityResult check before calling this.
     */
    fun callPhone() {
        val intent = Intent("android.intent.action.CALL")
        intent.data = Uri.parse("tel:" + this.binding.tvContactPhone.text)
        startActivity(intent)
    }

    /**
     * Opens the settings screen for the waiting permission. Any pendingAction other than 1,
     * including the initial -1, takes the contacts branch.
     */
    override fun onAllow() {
        if (this.pendingAction == 1) {
            PermissionHelper.startPermissionActivity(this, "android.permission.CALL_PHONE")
            ToastUtils.showToastRes(R.string.phone_call_permission)
        } else {
            PermissionHelper.startPermissionActivity(this, "android.permission.WRITE_CONTACTS")
            ToastUtils.showToastRes(R.string.read_contact_permission)
        }
    }

    /**
     * Updates the title bar text that loadData first filled from the result title or the fallback
     * string.
     */
    override fun setTitleText(newName: String) {
        this.binding.clContactResultTitle.tvTextResultTitle.text = newName
    }

    companion object {

        /**
         * JvmStatic lets Java code call this as a plain static method; the anonymous permission
         * callback calls it with the activity.
         */
        @JvmStatic
        fun showNoPermissionDialog(resultContactActivity: ResultContactActivity, str: String) {
            if (resultContactActivity.noPermissionDialog == null) {
                resultContactActivity.noPermissionDialog = NoPermissionDialog(resultContactActivity)
            }
            // The listener is set on every call, so onAllow on this activity receives the dialog's
            // allow action even for a dialog created earlier.
            resultContactActivity.noPermissionDialog.apply {
                this?.listener = resultContactActivity
            }
            resultContactActivity.noPermissionDialog?.setPermissionText(str)
            resultContactActivity.noPermissionDialog?.showDialog()
        }
    }
}

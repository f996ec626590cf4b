/*
 * Collects contact details in seven text fields and turns them into a vCard 3.0 string, which is
 * encoded as a QR bitmap and handed to CreateResultActivity. Text watchers and focus listeners
 * keep each field's clear icon and border drawable in step with its text, and the create button's
 * background follows whether both name and phone are filled. The contact icon opens the system
 * contact picker, requesting READ_CONTACTS first when needed, and onActivityResult copies the
 * picked contact's name and a phone number into the fields. saveContent either reads the fields or
 * reuses resultList and historyBean, fills the history entry and starts the result screen. The
 * myCard flag read in loadData selects the titles and whether Paper storage is written.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.google.android.gms.ads.nativead.NativeAdView

import json.GsonHelper

import analytics.Analytics

import constants.CreateTags

import barcode.encode.BarcodeEncoder

import viewbinding.ViewBindingProperty

import io.paperdb.Paper

import app.dialog.CenterDialog
import app.dialog.NoPermissionDialog

import permission.PermissionCallback
import permission.PermissionHelper

import org.greenrobot.eventbus.EventBus

import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityCreateContactBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventFinishCreateResult
import qrcodescanner.barcodescanner.reader.qrscanner.utils.AppUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils

import util.DensityUtil
import java.util.UUID

/**
 * Acts as the click listener, the focus listener for all seven edit texts, and the
 * NoPermissionDialog listener, so one activity instance handles every callback of the layout.
 */
class CreateContactActivity : BaseCreateActivity(), View.OnFocusChangeListener,
    NoPermissionDialog.PermissionListener {

    /**
     * Set only in loadData from the "myCard" intent extra and false when the extra is absent; it
     * picks the screen title and result title, and it decides whether saveContent writes to Paper.
     */
    private var myCard = false
    /**
     * Runs from NoPermissionDialog after a permanent denial and sends the user to the permission
     * screen for READ_CONTACTS; when a result with request code 1025 arrives, onActivityResult
     * checks the grant again and opens the picker.
     */
    override fun onAllow() {
        PermissionHelper.startPermissionActivity(this, Manifest.permission.READ_CONTACTS)
    }
    /**
     * Created on the first do-not-ask-again denial and reused on later ones, so repeated taps
     * reconfigure and reshow the same dialog instead of building new ones.
     */
    var loadingDialog: NoPermissionDialog? = null
    /**
     * Every method reads views through this binding; onCreate installs its root as the content
     * view.
     */
    private val binding by ViewBindingProperty(ActivityCreateContactBinding::class.java)
    /**
     * Only the name and phone watchers touch the create button, because those two are the fields
     * saveContent requires; the other five watchers just toggle their clear icon.
     */
    override fun initListeners() {
        binding.llCreateMyCardTopTitle.ivCreateBack.setOnClickListener(this)
        binding.etCreateMyCardName.onFocusChangeListener = this
        binding.etCreateMyCardPhone.onFocusChangeListener = this
        binding.etCreateMyCardEmail.onFocusChangeListener = this
        binding.etCreateMyCardAddress.onFocusChangeListener = this
        binding.etCreateMyCardTitle.onFocusChangeListener = this
        binding.etCreateMyCardOrganization.onFocusChangeListener = this
        binding.etCreateMyCardWebsite.onFocusChangeListener = this
        binding.tvCreateMyCardCreate.setOnClickListener(this)
        binding.ivCreateMyCardNameClear.setOnClickListener(this)
        binding.ivCreateMyCardPhoneClear.setOnClickListener(this)
        binding.ivCreateMyCardEmailClear.setOnClickListener(this)
        binding.ivCreateMyCardAddressClear.setOnClickListener(this)
        binding.ivCreateMyCardTitleClear.setOnClickListener(this)
        binding.ivCreateMyCardOrganizationClear.setOnClickListener(this)
        binding.ivCreateMyCardWebsiteClear.setOnClickListener(this)
        binding.llCreateMyCardTopTitle.ivCreateContactContact.setOnClickListener(this)
        // When text becomes non-empty, the clear icon appears and the border turns green; when the
        // field is emptied only the icon is hidden, and the red or normal border is set later by
        // onFocusChange.
        binding.etCreateMyCardName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (binding.etCreateMyCardName.text.length > 0) {
                    binding.ivCreateMyCardNameClear.visibility = View.VISIBLE
                    binding.llCreateMyCardName.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                } else {
                    binding.ivCreateMyCardNameClear.visibility = View.INVISIBLE
                }
                // Only the button's look changes, and it still receives clicks. For example, name
                // "Ann" with an empty phone gives the disabled drawable, and the real check
                // happens in saveContent.
                if (binding.etCreateMyCardName.text.toString().isNotEmpty() && binding.etCreateMyCardPhone.text.toString().isNotEmpty()) {
                    binding.tvCreateMyCardCreate.setBackgroundResource(R.drawable.ripple_button_allow)
                } else {
                    binding.tvCreateMyCardCreate.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                }
            }
        })
        // Mirrors the name watcher, so the button state is recomputed whichever of the two
        // required fields changes.
        binding.etCreateMyCardPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (binding.etCreateMyCardPhone.text.length > 0) {
                    binding.ivCreateMyCardPhoneClear.visibility = View.VISIBLE
                    binding.llCreateMyCardPhone.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                } else {
                    binding.ivCreateMyCardPhoneClear.visibility = View.INVISIBLE
                }
                if (binding.etCreateMyCardName.text.toString().isNotEmpty() && binding.etCreateMyCardPhone.text.toString().isNotEmpty()) {
                    binding.tvCreateMyCardCreate.setBackgroundResource(R.drawable.ripple_button_allow)
                } else {
                    binding.tvCreateMyCardCreate.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                }
            }
        })
        // The optional fields have no border or button logic here; their border is set only by
        // onFocusChange.
        binding.etCreateMyCardAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (binding.etCreateMyCardAddress.text.toString().isNotEmpty()) {
                    binding.ivCreateMyCardAddressClear.visibility = View.VISIBLE
                } else {
                    binding.ivCreateMyCardAddressClear.visibility = View.INVISIBLE
                }
            }
        })
        binding.etCreateMyCardEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (binding.etCreateMyCardEmail.text.toString().isNotEmpty()) {
                    binding.ivCreateMyCardEmailClear.visibility = View.VISIBLE
                } else {
                    binding.ivCreateMyCardEmailClear.visibility = View.INVISIBLE
                }
            }
        })
        binding.etCreateMyCardOrganization.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (binding.etCreateMyCardOrganization.text.toString().isNotEmpty()) {
                    binding.ivCreateMyCardOrganizationClear.visibility = View.VISIBLE
                } else {
                    binding.ivCreateMyCardOrganizationClear.visibility = View.INVISIBLE
                }
            }
        })
        binding.etCreateMyCardWebsite.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (binding.etCreateMyCardWebsite.text.toString().isNotEmpty()) {
                    binding.ivCreateMyCardWebsiteClear.visibility = View.VISIBLE
                } else {
                    binding.ivCreateMyCardWebsiteClear.visibility = View.INVISIBLE
                }
            }
        })
        binding.etCreateMyCardTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (binding.etCreateMyCardTitle.text.toString().isNotEmpty()) {
                    binding.ivCreateMyCardTitleClear.visibility = View.VISIBLE
                } else {
                    binding.ivCreateMyCardTitleClear.visibility = View.INVISIBLE
                }
            }
        })
    }

    override fun loadData() {
        // Comparing with == true turns both missing extras and a false value into false.
        myCard = intent.extras?.getBoolean("myCard", false) == true
        if (myCard) {
            binding.llCreateMyCardTopTitle.tvCreateTitle.text = getString(R.string.create_my_card1)
        } else {
            binding.llCreateMyCardTopTitle.tvCreateTitle.text = getString(R.string.contact)
        }
    }

    /**
     * The Recycle lint check is suppressed for the cursors opened in this method, which are closed
     * explicitly.
     */
    @SuppressLint("Recycle")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 4129 is the request code used by every contact-picker launch in this class. A cancelled
        // pick gives null data, so no query runs and the fields stay as they were.
        if (requestCode == 4129) {
            // Fill in the name and the first phone number of the picked contact
            val contactData = data?.data
            // Scratch storage only, not passed to any query: index 0 receives the display name and
            // index 1 receives the phone number.
            val projection = arrayOfNulls<String>(2)

            // A null projection asks for all columns, so DISPLAY_NAME and _ID can both be read
            // from the same row.
            val cursor = contactData?.let { contentResolver.query(it, null, null, null, null) }
            // An exception while reading the contact row, for example when the cursor has no rows,
            // is caught by the outer catch, which only prints the stack trace and leaves the
            // fields as far as they were filled.
            try {
                if (cursor != null) {
                    cursor.moveToFirst()

                    projection[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    binding.etCreateMyCardName.setText(projection[0])
                    val contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                    // Phone rows are selected by CONTACT_ID; only the first returned row is read,
                    // so for a contact with several numbers the provider's first row wins.
                    val phones = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId,
                        null,
                        null,
                    )
                    if (phones != null) {
                        phones.moveToFirst()
                        // If the contact has no phone rows, reading the number throws and the
                        // phone field is emptied while the already filled name is kept.
                        try {
                            projection[1] =
                                phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            binding.etCreateMyCardPhone.setText(projection[1])
                            // Focus moves to the phone field with the caret at the end; for
                            // "5551234" the length is 7, so the selection is 7.
                            binding.etCreateMyCardPhone.requestFocus()
                            val len = projection[1]?.length
                            if (len != null) {
                                binding.etCreateMyCardPhone.setSelection(len)
                            }
                        } catch (e: Exception) {
                            binding.etCreateMyCardPhone.setText("")
                        }
                    }
                    phones?.close()
                    cursor.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
        }
        // After a result with code 1025, the picker opens only if READ_CONTACTS is now granted;
        // otherwise nothing happens.
        if (requestCode == 1025) {
            if (PermissionHelper.isGranted(this, Manifest.permission.READ_CONTACTS)) {
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                startActivityForResult(intent, 4129)
            }
        }
        // 4121 is the request code saveContent uses to start CreateResultActivity. A resultCode of
        // 8217 from that screen sets isPreviewMode, so the next save passes edit=true.
        if (requestCode == 4121) {
            if (resultCode == 8217) {
                isPreviewMode = true
            }
        }
    }

    override fun onClick(v: View?) {
        // The base class handles its own views first; the when below adds only the views of this
        // layout.
        super.onClick(v)
        when (v?.id) {
            // Required fields that are still empty get the red border before saveContent runs,
            // because saveContent returns silently on them when isSaveTextShown is true.
            R.id.tv_create_my_card_create -> {
                if (binding.etCreateMyCardName.text.toString().isEmpty()) {
                    binding.llCreateMyCardName.setBackgroundResource(R.drawable.shape_bg_edit_text_red)
                }
                if (binding.etCreateMyCardPhone.text.toString().isEmpty()) {
                    binding.llCreateMyCardPhone.setBackgroundResource(R.drawable.shape_bg_edit_text_red)
                }
                saveContent()
            }
            // Clearing also fires the field's watcher; for name and phone that also switches the
            // create button to the disabled look.
            R.id.iv_create_my_card_name_clear -> {
                binding.etCreateMyCardName.setText("")
                binding.ivCreateMyCardNameClear.visibility = View.INVISIBLE
            }
            R.id.iv_create_my_card_phone_clear -> {
                binding.etCreateMyCardPhone.setText("")
                binding.ivCreateMyCardPhoneClear.visibility = View.INVISIBLE
            }
            R.id.iv_create_my_card_email_clear -> {
                binding.etCreateMyCardEmail.setText("")
                binding.ivCreateMyCardEmailClear.visibility = View.INVISIBLE
            }
            R.id.iv_create_my_card_address_clear -> {
                binding.etCreateMyCardAddress.setText("")
                binding.ivCreateMyCardAddressClear.visibility = View.INVISIBLE
            }
            R.id.iv_create_my_card_title_clear -> {
                binding.etCreateMyCardTitle.setText("")
                binding.ivCreateMyCardTitleClear.visibility = View.INVISIBLE
            }
            R.id.iv_create_my_card_organization_clear -> {
                binding.etCreateMyCardOrganization.setText("")
                binding.ivCreateMyCardOrganizationClear.visibility = View.INVISIBLE
            }
            R.id.iv_create_my_card_website_clear -> {
                binding.etCreateMyCardWebsite.setText("")
                binding.ivCreateMyCardWebsiteClear.visibility = View.INVISIBLE
            }
            // With the permission already held, the picker opens at once; otherwise
            // PermissionHelper asks and the callback below decides.
            R.id.iv_create_contact_contact -> {
                if (PermissionHelper.isGranted(this, Manifest.permission.READ_CONTACTS)) {
                    val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                    startActivityForResult(intent, 4129)
                } else {
                    val permissionHelper = PermissionHelper(this)
                    permissionHelper.permission(Manifest.permission.READ_CONTACTS)
                    permissionHelper.request(object : PermissionCallback {
                        override fun onGranted(allPermissionGranted: Boolean) {
                            // The picker is launched only when every requested permission was
                            // granted; a partial grant does nothing.
                            if (allPermissionGranted) {
                                val intent = Intent(
                                    Intent.ACTION_PICK,
                                    ContactsContract.Contacts.CONTENT_URI,
                                )
                                startActivityForResult(intent, 4129)
                            }
                        }

                        // An ordinary denial does nothing, so the next tap asks again; only
                        // doNotAskAgain leads to the dialog that points to onAllow.
                        override fun onDenied(denied: ArrayList<String>, doNotAskAgain: Boolean) {
                            if (doNotAskAgain) {
                                if (loadingDialog == null) {
                                    loadingDialog = NoPermissionDialog(this@CreateContactActivity)
                                }
                                (loadingDialog?.dialog as CenterDialog?)?.canceledOnTouchOutside = true
                                loadingDialog?.listener = this@CreateContactActivity
                                loadingDialog?.setPermissionText(getString(R.string.read_contact))
                                loadingDialog?.showDialog()
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Collects the seven views of the included native ad layout and hands them to bindNativeAd,
     * which comes from the base class.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val tvAdTitle: TextView = binding.adsCreateMyCard.tvTitleAd
        val tvDescription: TextView = binding.adsCreateMyCard.tvDescribeAd
        val ivIcon: ImageView = binding.adsCreateMyCard.ivImageAd
        val ratingBar: RatingBar = binding.adsCreateMyCard.ratingBarAd
        val rateValue: TextView = binding.adsCreateMyCard.ratingNumAd
        val btnAction: Button = binding.adsCreateMyCard.btnAd
        val container: NativeAdView = binding.adsCreateMyCard.unifiedNativeAdViewAd
        bindNativeAd(tvAdTitle, tvDescription, ivIcon, ratingBar, rateValue, btnAction, container)
    }

    /**
     * On gaining focus, a field gets the green border, and its clear icon if it has text. On
     * losing focus the icon is hidden; name and phone turn red when empty and normal otherwise.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v?.id) {
            R.id.et_create_my_card_name -> if (hasFocus) {
                if (binding.etCreateMyCardName.text.length > 0) {
                    binding.ivCreateMyCardNameClear.visibility = View.VISIBLE
                }
                binding.llCreateMyCardName.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
            } else {
                binding.ivCreateMyCardNameClear.visibility = View.INVISIBLE
                if (binding.etCreateMyCardName.text.toString().isEmpty()) {
                    binding.llCreateMyCardName.setBackgroundResource(R.drawable.shape_bg_edit_text_red)
                } else {
                    binding.llCreateMyCardName.setBackgroundResource(R.drawable.shape_bg_edit_text_normal)
                }
            }
            R.id.et_create_my_card_phone -> if (hasFocus) {
                if (binding.etCreateMyCardPhone.text.length > 0) {
                    binding.ivCreateMyCardPhoneClear.visibility = View.VISIBLE
                }
                binding.llCreateMyCardPhone.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
            } else {
                binding.ivCreateMyCardPhoneClear.visibility = View.INVISIBLE
                if (binding.etCreateMyCardPhone.text.toString().isEmpty()) {
                    binding.llCreateMyCardPhone.setBackgroundResource(R.drawable.shape_bg_edit_text_red)
                } else {
                    binding.llCreateMyCardPhone.setBackgroundResource(R.drawable.shape_bg_edit_text_normal)
                }
            }
            // Email and the later optional fields never turn red; losing focus always restores the
            // normal border.
            R.id.et_create_my_card_email -> if (hasFocus) {
                if (binding.etCreateMyCardEmail.text.length > 0) {
                    binding.ivCreateMyCardEmailClear.visibility = View.VISIBLE
                }
                binding.llCreateMyCardEmail.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
            } else {
                binding.ivCreateMyCardEmailClear.visibility = View.INVISIBLE
                binding.llCreateMyCardEmail.setBackgroundResource(R.drawable.shape_bg_edit_text_normal)
            }
            R.id.et_create_my_card_address -> if (hasFocus) {
                if (binding.etCreateMyCardAddress.text.length > 0) {
                    binding.ivCreateMyCardAddressClear.visibility = View.VISIBLE
                }
                binding.llCreateMyCardAddress.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
            } else {
                binding.ivCreateMyCardAddressClear.visibility = View.INVISIBLE
                binding.llCreateMyCardAddress.setBackgroundResource(R.drawable.shape_bg_edit_text_normal)
            }
            R.id.et_create_my_card_title -> if (hasFocus) {
                if (binding.etCreateMyCardTitle.text.length > 0) {
                    binding.ivCreateMyCardTitleClear.visibility = View.VISIBLE
                }
                binding.llCreateMyCardTitle.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
            } else {
                binding.ivCreateMyCardTitleClear.visibility = View.INVISIBLE
                binding.llCreateMyCardTitle.setBackgroundResource(R.drawable.shape_bg_edit_text_normal)
            }
            R.id.et_create_my_card_organization -> if (hasFocus) {
                if (binding.etCreateMyCardOrganization.text.length > 0) {
                    binding.ivCreateMyCardOrganizationClear.visibility = View.VISIBLE
                }
                binding.llCreateMyCardOrganization.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
            } else {
                binding.ivCreateMyCardOrganizationClear.visibility = View.INVISIBLE
                binding.llCreateMyCardOrganization.setBackgroundResource(R.drawable.shape_bg_edit_text_normal)
            }
            R.id.et_create_my_card_website -> if (hasFocus) {
                if (binding.etCreateMyCardWebsite.text.length > 0) {
                    binding.ivCreateMyCardWebsiteClear.visibility = View.VISIBLE
                }
                binding.llCreateMyCardWebsite.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
            } else {
                binding.ivCreateMyCardWebsiteClear.visibility = View.INVISIBLE
                binding.llCreateMyCardWebsite.setBackgroundResource(R.drawable.shape_bg_edit_text_normal)
            }
        }
    }

    override fun initView() {
        super.initView()
        // The keyboard request is posted 200 ms after the view is ready, in addition to
        // AppUtils.delayShowKeyboard.
        binding.etCreateMyCardName.postDelayed({ showKeyboard() }, 200)
        AppUtils.delayShowKeyboard()
        // The contact-picker icon in the shared top bar is shown only on this screen's setup.
        binding.llCreateMyCardTopTitle.ivCreateContactContact.visibility = View.VISIBLE
    }

    /**
     * Expects the order saveContent builds: name, phone, email, address, title, organization,
     * website, so index 3 is the address. A list shorter than 7 changes nothing.
     */
    override fun setCreateResults(dataArrays: MutableList<CreateResultData>) {
        if (dataArrays.size < 7) {
            return
        }
        binding.etCreateMyCardName.setText(dataArrays[0].content)
        binding.etCreateMyCardName.requestFocus()
        // Puts the caret after the name; for "Ann" the selection is 3. The content at index 0 must
        // be non-null.
        binding.etCreateMyCardName.setSelection(dataArrays[0].content!!.length)
        binding.etCreateMyCardPhone.setText(dataArrays[1].content)
        binding.etCreateMyCardEmail.setText(dataArrays[2].content)
        binding.etCreateMyCardAddress.setText(dataArrays[3].content)
        binding.etCreateMyCardTitle.setText(dataArrays[4].content)
        binding.etCreateMyCardOrganization.setText(dataArrays[5].content)
        binding.etCreateMyCardWebsite.setText(dataArrays[6].content)
        // The button gets the enabled look and the save label, since a filled record is being
        // edited.
        binding.tvCreateMyCardCreate.setBackgroundResource(R.drawable.ripple_button_allow)
        binding.tvCreateMyCardCreate.text = getString(R.string.save)
    }

    override fun getAdView(): NativeAdView {
        return binding.adsCreateMyCard.unifiedNativeAdViewAd
    }

    /**
     * With isSaveTextShown true the vCard is rebuilt from the current field text as typed. For
     * name "Ann" and phone "123" it holds the lines "N:Ann" and "TEL:123", and an empty field
     * still produces its line, such as "EMAIL:".
     */
    override fun getContent2(): String {
        if (this.isSaveTextShown) {
            return """BEGIN:VCARD
VERSION:3.0
N:${binding.etCreateMyCardName.text}
TEL:${binding.etCreateMyCardPhone.text}
EMAIL:${binding.etCreateMyCardEmail.text}
ADR:${binding.etCreateMyCardAddress.text}
TITLE:${binding.etCreateMyCardTitle.text}
ORG:${binding.etCreateMyCardOrganization.text}
URL:${binding.etCreateMyCardWebsite.text}
END:VCARD"""
        } else {
            // Otherwise the stored history content is reused. With a null historyBean, Kotlin's
            // toString on null gives the string "null".
            return historyBean?.historyContent.toString()
        }
    }

    /**
     * The create button is the view handed to the base class as the save text view.
     */
    override fun getSaveTextView(): TextView {
        return binding.tvCreateMyCardCreate
    }

    override fun saveContent() {

        // Logged before validation, so the event fires even when the save stops early.
        Analytics.logEvent("Contact")
        if (this.isSaveTextShown) {
            // The name and phone check applies only when isSaveTextShown is true; in the other
            // mode no field is checked.
            if (binding.etCreateMyCardName.text.length == 0 || binding.etCreateMyCardPhone.text.length == 0) {
                return
            }
        }
        // Posted before any QR encoding, so it is sent even if encoding later fails.
        if (this.isFromResultList) {
            EventBus.getDefault().post(EventFinishCreateResult())
        }
        // Entries are added in the fixed order that setCreateResults reads by index; each pairs
        // the label text with the field text.
        val dataArrays = ArrayList<CreateResultData>()
        if (this.isSaveTextShown) {
            val dataBeanName = CreateResultData()
            dataBeanName.name = binding.tvCreateMyCardNameTitle.text.toString()
            dataBeanName.content = binding.etCreateMyCardName.text.toString()
            dataArrays.add(dataBeanName)
            val dataBeanPhone = CreateResultData()
            dataBeanPhone.name = binding.tvCreateMyCardPhoneTitle.text.toString()
            dataBeanPhone.content = binding.etCreateMyCardPhone.text.toString()
            dataArrays.add(dataBeanPhone)
            val dataBeanEmail = CreateResultData()
            dataBeanEmail.name = binding.tvCreateMyCardEmailTitle.text.toString()
            dataBeanEmail.content = binding.etCreateMyCardEmail.text.toString()
            dataArrays.add(dataBeanEmail)
            val dataBeanAddress = CreateResultData()
            dataBeanAddress.name = binding.tvCreateMyCardAddressTitle.text.toString()
            dataBeanAddress.content = binding.etCreateMyCardAddress.text.toString()
            dataArrays.add(dataBeanAddress)
            val dataBeanTitle = CreateResultData()
            dataBeanTitle.name = binding.tvCreateMyCardTitleTitle.text.toString()
            dataBeanTitle.content = binding.etCreateMyCardTitle.text.toString()
            dataArrays.add(dataBeanTitle)
            val dataBeanOrganization = CreateResultData()
            dataBeanOrganization.name = binding.tvCreateMyCardTitleOrganization.text.toString()
            dataBeanOrganization.content =
                binding.etCreateMyCardOrganization.text.toString()
            dataArrays.add(dataBeanOrganization)
            val dataBeanWebsite = CreateResultData()
            dataBeanWebsite.name = binding.tvCreateMyCardTitleWebsite.text.toString()
            dataBeanWebsite.content = binding.etCreateMyCardWebsite.text.toString()
            dataArrays.add(dataBeanWebsite)
            // resultList is replaced with the fresh entries, so the other branch can later rebuild
            // the fields from it.
            resultList.clear()
            resultList.addAll(dataArrays)
        } else {
            // Reuses the previous entries and refills the fields from them through
            // setCreateResults, which changes nothing if fewer than 7 entries exist.
            dataArrays.addAll(resultList)
            setCreateResults(resultList)
        }
        val intent = Intent(this, CreateResultActivity::class.java)
        intent.putExtra("edit", isPreviewMode)
        intent.putExtra("createResultString", getContent2())
        intent.putExtra("createResultList", GsonHelper.toJson(dataArrays))
        if (myCard) {
            intent.putExtra("createResultTitle", getString(R.string.my_card))
        } else {
            intent.putExtra("createResultTitle", getString(R.string.contact))
        }
        // The vCard text is encoded into a bitmap whose size is 150 dp converted to pixels. A null
        // bitmap shows a toast and returns, so the history entry is left unchanged and the
        // prepared intent is never started.
        val data = getContent2()
        val bitmap = BarcodeEncoder.encodeQrBitmap(
            DensityUtil.dp2px(150f),
            data,
        )
        if (bitmap == null) {
            ToastUtils.showToastRes(R.string.create_qrcode_error)
            return
        }
        // A new entry gets a random UUID id; an existing historyBean keeps its id and has its
        // fields overwritten below.
        if (historyBean == null) {
            historyBean = ResultBean(1)
            historyBean?.id = UUID.randomUUID().toString()
        }
        historyBean?.historyType = ResultBean.HISTORY_TYPE_CREATE
        // getContent2 reads the fields again on each call; nothing changes them between calls
        // here, so the intent, bitmap and history entry get the same text.
        historyBean?.historyContent = getContent2()
        historyBean?.resultTitle = CreateTags.TAG_CONTACT
        historyBean?.historyIconName = "icon_history_contact"
        historyBean?.myCard = myCard
        // Only the my-card case stores the history bean in Paper, under "myCardResultBean".
        if (myCard == true) {
            Paper.book().write("myCardResultBean", historyBean!!)
        }
        val bundle = Bundle()
        bundle.putSerializable("historyBean", historyBean)
        // The "edit" value is also put as a plain extra above; both carry the same isPreviewMode.
        bundle.putBoolean("edit", isPreviewMode)
        bundle.putBoolean("historyCome", this.isFromResultList)
        bundle.putBoolean("myCard", myCard)
        intent.putExtras(bundle)
        intent.putExtra("createTag", CreateTags.TAG_CONTACT)
        // Uses 4121, the code onActivityResult checks for the 8217 result.
        startActivityForResult(intent, 4121)
        // These Paper writes run after the result activity has been launched; they store the vCard
        // text, the JSON entry list and the name for the my-card case.
        if (myCard == true) {
            Paper.book().write("codeString", getContent2())
            Paper.book().write("dataList", GsonHelper.toJson(dataArrays))
            Paper.book().write("myCardName", binding.etCreateMyCardName.text.toString())
        }
    }
}

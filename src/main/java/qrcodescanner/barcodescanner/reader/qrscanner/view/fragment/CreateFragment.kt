/*
 * Shows the create menu and sends each tap to the screen that builds that kind of code. Every row
 * logs an analytics event (except the barcode row), asks AdHelper for an interstitial and opens
 * the next activity only from the ad callback, passing a "createTag" extra. Two rows work
 * differently. My card rebuilds a saved result from Paper storage. Clipboard sorts the copied text
 * by its prefix and goes straight to the result screen with a ResultBean and a one-item JSON list.
 * onCreateView must assign the binding before setListeners or onResume read it; onResume refreshes
 * the clipboard preview and the saved card name.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.fragment

import app.startup.AdCallback

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import constants.CreateTags

import io.paperdb.Paper

import java.util.ArrayList
import java.util.UUID

import app.util.Analytics

import com.gyf.immersionbar.ImmersionBar

import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.ad.AdHelper
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.FragmentCreateBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateBarcodeChoiceActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateContactActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateEmailActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateEventActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateFacebookActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateGeographyActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateInstagramActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateMessageActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreatePhoneActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateResultActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateTelegramActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateTextActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateTikTokActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateTwitterActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateWebsiteActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateWhatsAppActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateWiFiActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateYouTubeActivity

import device.ClipboardUtils

import json.GsonHelper

/**
 * Acts as its own click listener, so every registered view goes through the single id switch in
 * onClick. A view registered in setListeners that has no matching branch there would silently do
 * nothing.
 */
class CreateFragment : BaseFragment(), View.OnClickListener {
    /**
     * Assigned only in onCreateView. Touching it earlier throws Kotlin's
     * UninitializedPropertyAccessException, so every reader of it must run after the view exists.
     */
    lateinit var binding: FragmentCreateBinding
    /**
     * Left empty on purpose: nothing is loaded up front. Stored data is read lazily, when a row is
     * tapped or in onResume.
     */
    override fun initData() {
    }

    /**
     * Registers 19 views, and each one has its own branch in onClick. A new row needs both a line
     * here and a branch there.
     */
    override fun setListeners() {
        binding.llCreateMyCard.setOnClickListener(this)
        binding.tvCreateFragmentContact.setOnClickListener(this)
        binding.tvCreateFragmentText.setOnClickListener(this) //文本
        binding.tvCreateFragmentWifi.setOnClickListener(this)
        binding.tvCreateFragmentBarcode.setOnClickListener(this)
        binding.tvCreateFragmentWebsite.setOnClickListener(this)
        binding.tvCreateFragmentWhatsapp.setOnClickListener(this)
        binding.tvCreateFragmentGeo.setOnClickListener(this)
        binding.tvCreateFragmentInstagram.setOnClickListener(this)
        binding.tvCreateFragmentTelegram.setOnClickListener(this)
        binding.tvCreateFragmentFacebook.setOnClickListener(this)
        binding.tvCreateFragmentYoutube.setOnClickListener(this)
        binding.tvCreateFragmentTiktok.setOnClickListener(this)
        binding.tvCreateFragmentTwitter.setOnClickListener(this)
        binding.tvCreateFragmentPhone.setOnClickListener(this)
        binding.tvCreateFragmentEmail.setOnClickListener(this)
        binding.tvCreateFragmentMessage.setOnClickListener(this)
        binding.tvCreateFragmentEvent.setOnClickListener(this)
        binding.llCreateClipboard.setOnClickListener(this)

    }


    /**
     * A null view gives a null id, which matches no branch, so the tap is ignored. In every branch
     * the target screen starts inside onAdComplete, so navigation waits until AdHelper invokes
     * that callback. The shown flag is never read, so the screen opens whether or not an ad
     * actually appeared. Every branch uses the same "Inter_CreatePageClick" placement name.
     */
    override fun onClick(v: View?) {
//my card
        when (v?.id) {
            // My card has two outcomes, decided by whether a card has already been saved under the
            // Paper key "myCardResultBean".
            R.id.ll_create_my_card -> {
                Analytics.logCreatePageClick("my card")
                AdHelper.loadInterstitial(
                    activity,
                    "Inter_CreatePageClick",
                    object : AdCallback(3) {
                        override fun onAdComplete(shown: Boolean) {
                            // Paper returns null for a key that was never written, which is how
                            // the first visit is detected.
                            val myCard = Paper.book().read<ResultBean>("myCardResultBean")
                            if (myCard == null) {
                                // No saved card, so the contact editor opens with myCard = true.
                                // The result of that screen is what later fills the stored keys
                                // read in the else branch.
                                val intent = Intent(context, CreateContactActivity::class.java)
                                intent.putExtra("myCard", true)
                                startActivity(intent)
                            } else {
                                // A saved card skips the editor. The result screen is rebuilt from
                                // three stored keys: "codeString" for the encoded content,
                                // "dataList" for the field list as a string, and
                                // "myCardResultBean" for the history record. The title is the
                                // localized my_card string, not a tag.
                                val intent = Intent(context, CreateResultActivity::class.java)
                                intent.putExtra("createTag", CreateTags.TAG_CONTACT)
                                intent.putExtra("createResultString", Paper.book().read<String>("codeString"))
                                intent.putExtra("createResultList", Paper.book().read<String>("dataList"))
                                intent.putExtra("createResultTitle", getString(R.string.my_card))
                                val bundle = Bundle()
                                val resultBean = Paper.book().read<ResultBean>("myCardResultBean")
                                // The bean is read from Paper a second time here. Marking
                                // historyCome makes the result screen receive it as an existing
                                // record, together with the myCard flag.
                                bundle.putSerializable("historyBean", resultBean)
                                bundle.putBoolean("historyCome", true)
                                intent.putExtra("myCard", true)
                                intent.putExtras(bundle)
                                startActivity(intent)
                            }
                        }
                    }
                )

            }
            //clipboard
            R.id.ll_create_clipboard ->{
                // Clipboard turns whatever text is currently copied into a finished result, with
                // no editor screen in between.
                Analytics.logCreatePageClick("clipboard")
                AdHelper.loadInterstitial(
                    activity,
                    "Inter_CreatePageClick",
                    object : AdCallback(3) {
                        override fun onAdComplete(shown: Boolean) {
                            // The clip text is asserted non-null with !!. An empty string is
                            // handled just below.
                            val s = ClipboardUtils.getClipboardText(context)!!
                            // An empty clip only shows a toast; no screen opens and no ResultBean
                            // is built.
                            if (s.isEmpty()){
                                ToastUtils.showToast(getString(R.string.clipboard_empty))
                            }else{
                                val intent = Intent(context, CreateResultActivity::class.java)
                                val bundle = Bundle()
                                // The list always ends up holding exactly one entry, whose content
                                // is the whole clip.
                                val list = ArrayList<CreateResultData>()
                                val createResultData = CreateResultData()
                                // Starts as the localized "text" label. Every branch except the
                                // final else overwrites it, so only plain text keeps this
                                // localized name.
                                createResultData.name = getString(R.string.text)
                                // A fresh random UUID is assigned on each tap, so copying the same
                                // text twice yields two distinct create-history records with the
                                // same content.
                                val historyBean = ResultBean(1)
                                historyBean.id = UUID.randomUUID().toString()
                                historyBean.historyType = ResultBean.HISTORY_TYPE_CREATE
                                historyBean.historyContent = s
                                // The result tag stays text; only the title follows the detected type
                                val textTag = CreateTags.TAG_TEXT
                                // Default title for plain text. Each matching branch below
                                // overwrites this key, and the final else leaves it in place.
                                bundle.putString("createResultTitle", textTag)
                                // Branches are tried top to bottom and the first prefix match
                                // wins. Matching is case-sensitive except for the phone and SMS
                                // prefixes, so "Geo note" falls through to plain text. Any clip
                                // starting with "tel", such as "telegram chat", is labelled Phone.
                                when {
                                    // Example: "BEGIN:VCARD\nFN:Ann" becomes Contact. The match is
                                    // case-sensitive, so "begin:vcard" falls through to later
                                    // checks.
                                    s.startsWith("BEGIN:VCARD") -> {
                                        historyBean.resultTitle = CreateTags.TAG_CONTACT
                                        historyBean.historyIconName = "icon_history_contact"
                                        createResultData.name = CreateTags.TAG_CONTACT
                                        bundle.putString("createResultTitle", CreateTags.TAG_CONTACT)

                                    }
                                    // Example: "TEL:12345" and "tel:12345" both become Phone,
                                    // since ignoreCase is true here.
                                    s.startsWith("tel", true) -> {
                                        historyBean.resultTitle = CreateTags.TAG_PHONE
                                        historyBean.historyIconName = "icon_history_phone"
                                        createResultData.name = CreateTags.TAG_PHONE
                                        bundle.putString("createResultTitle", CreateTags.TAG_PHONE)

                                    }
                                    // Example: "SMSTO:123:hi" becomes Message. It is
                                    // case-insensitive like the phone check, but a clip starting
                                    // "sms:" without "to" falls through to text.
                                    s.startsWith("smsto", true) -> {
                                        historyBean.resultTitle = CreateTags.TAG_MESSAGE
                                        historyBean.historyIconName = "icon_history_message"
                                        createResultData.name = CreateTags.TAG_MESSAGE
                                        bundle.putString("createResultTitle", CreateTags.TAG_MESSAGE)
                                    }

                                    // Example: "WIFI:S:Home;T:WPA;P:pw;;" becomes Wi-Fi.
                                    // Lower-case "wifi:" does not match and ends as plain text.
                                    s.startsWith("WIFI") -> {
                                        historyBean.resultTitle = CreateTags.TAG_WIFI
                                        historyBean.historyIconName = "icon_history_wifi"
                                        createResultData.name = CreateTags.TAG_WIFI
                                        bundle.putString("createResultTitle", CreateTags.TAG_WIFI)

                                    }

                                    s.startsWith("MATMSG:TO") -> {
                                        historyBean.resultTitle = CreateTags.TAG_EMAIL
                                        historyBean.historyIconName = "icon_history_email"
                                        createResultData.name = CreateTags.TAG_EMAIL
                                        bundle.putString("createResultTitle", CreateTags.TAG_EMAIL)
                                    }

                                    // Only a lower-case "geo" prefix is recognised, for example
                                    // "geo:48.1,11.5".
                                    s.startsWith("geo") -> {
                                        historyBean.resultTitle = CreateTags.TAG_GEOGRAPHY
                                        historyBean.historyIconName = "icon_history_address"
                                        createResultData.name = CreateTags.TAG_GEOGRAPHY
                                        bundle.putString("createResultTitle", CreateTags.TAG_GEOGRAPHY)

                                    }
                                    // A clip must start with the event block itself.
                                    // "BEGIN:VCALENDAR\nBEGIN:VEVENT…" starts differently, so it
                                    // ends as plain text.
                                    s.startsWith("BEGIN:VEVENT") -> {
                                        historyBean.resultTitle = CreateTags.TAG_CALENDAR
                                        historyBean.historyIconName = "icon_history_event"
                                        createResultData.name = CreateTags.TAG_CALENDAR
                                        bundle.putString("createResultTitle", CreateTags.TAG_CALENDAR)

                                    }
                                    s.startsWith("https://www.instagram.com") ||
                                            s.startsWith("https://twitter.com") ||
                                            s.startsWith("whatsapp:") ||
                                            s.startsWith("https://www.youtube.com") ||
                                            s.startsWith("https://www.facebook.com") ||
                                            s.startsWith("https://www.tiktok.com") ||
                                            s.startsWith("https://www.telegram.com") ||
                                            s.startsWith("http") -> {
                                        when {
                                            s.contains("https://www.instagram.com") -> {
                                                // These link titles are plain literals, not
                                                // CreateTags constants. They match the createTag
                                                // literals passed by the matching menu rows below.
                                                historyBean.resultTitle = "Instagram"
                                                historyBean.historyIconName = "icon_history_instagram"
                                                createResultData.name = "Instagram"
                                                bundle.putString("createResultTitle", "Instagram")
                                            }
                                            // Matches a "whatsapp:" clip, and also any http URL
                                            // that contains "whatsapp:" somewhere in it.
                                            s.contains("whatsapp:") -> {
                                                historyBean.resultTitle = "Whatsapp"
                                                historyBean.historyIconName = "icon_history_whatsapp"
                                                createResultData.name = "Whatsapp"
                                                bundle.putString("createResultTitle", "Whatsapp")
                                            }
                                            s.contains("https://www.telegram.com") -> {
                                                historyBean.resultTitle = "Telegram"
                                                historyBean.historyIconName = "icon_history_telegram"
                                                createResultData.name = "Telegram"
                                                bundle.putString("createResultTitle", "Telegram")
                                            }
                                            s.contains("https://www.facebook.com") -> {
                                                historyBean.resultTitle = "Facebook"
                                                historyBean.historyIconName = "icon_history_facebook"
                                                createResultData.name = "Facebook"
                                                bundle.putString("createResultTitle", "Facebook")
                                            }
                                            s.contains("https://twitter.com") -> {
                                                historyBean.resultTitle = "Twitter"
                                                historyBean.historyIconName = "icon_history_twitter"
                                                createResultData.name = "Twitter"
                                                bundle.putString("createResultTitle", "Twitter")
                                            }
                                            s.contains("https://www.tiktok.com") -> {
                                                historyBean.resultTitle = "Tiktok"
                                                historyBean.historyIconName = "icon_history_tiktok"
                                                createResultData.name = "Tiktok"
                                                bundle.putString("createResultTitle", "Tiktok")
                                            }
                                            s.contains("https://www.youtube.com") -> {
                                                historyBean.resultTitle = "YouTube"
                                                historyBean.historyIconName = "icon_history_youtube"
                                                createResultData.name = "YouTube"
                                                bundle.putString("createResultTitle", "YouTube")
                                            }

                                            else -> {
                                                historyBean.resultTitle = CreateTags.TAG_WEBSITE
                                                historyBean.historyIconName = "icon_history_website"
                                                createResultData.name = CreateTags.TAG_WEBSITE
                                                bundle.putString("createResultTitle", CreateTags.TAG_WEBSITE)
                                            }
                                        }
                                    }

                                    else -> {
                                        // Plain text. The title key keeps the value set before the
                                        // when, and the list entry name keeps the localized label.
                                        historyBean.resultTitle = textTag
                                        historyBean.historyIconName = "icon_history_text"

                                    }
                                }

                                // Stored only after the when, so the record carries the detected
                                // title and icon.
                                bundle.putSerializable("historyBean", historyBean)
                                // The content is the unmodified clip for every type. No parsing
                                // into fields happens here.
                                createResultData.content = s
                                list.add(createResultData)
                                // The one-entry list travels as a JSON string under the same key
                                // that the my-card path fills with the stored "dataList" string.
                                bundle.putString("createResultList", GsonHelper.toJson(list))
                                // The raw clip is passed unchanged as the string to encode.
                                bundle.putString("createResultString", s)
                                // Always TAG_TEXT, whatever type was detected above.
                                bundle.putString("createTag", textTag)
                                // The clipboard flag tells the result screen where this result
                                // came from, just as myCard does on the other path.
                                bundle.putBoolean("clipboard", true)
                                intent.putExtras(bundle)
                                startActivity(intent)
                            }
                        }
                    }
                )

            }

            // The fixed rows below all follow one shape: log the label, show the interstitial,
            // then open the matching create activity with its tag.
            R.id.tv_create_fragment_contact -> {
                Analytics.logCreatePageClick("Contact")
                AdHelper.loadInterstitial(
                    activity,
                    "Inter_CreatePageClick",
                    object : AdCallback(3) {
                        override fun onAdComplete(shown: Boolean) {
                            val intent = Intent(context, CreateContactActivity::class.java)
                            intent.putExtra("createTag", CreateTags.TAG_CONTACT)
                            startActivity(intent)
                        }
                    }
                )

            }
            //文本
            R.id.tv_create_fragment_text -> {
                Analytics.logCreatePageClick("Text")
                AdHelper.loadInterstitial(
                    activity,
                    "Inter_CreatePageClick",
                    object : AdCallback(3) {
                        override fun onAdComplete(shown: Boolean) {
                            val intent = Intent(context, CreateTextActivity::class.java)
                            intent.putExtra("createTag", CreateTags.TAG_TEXT)
                            startActivity(intent)
                        }
                    }
                )
            }

            R.id.tv_create_fragment_wifi -> {
                Analytics.logCreatePageClick("WiFi")
                AdHelper.loadInterstitial(
                    activity,
                    "Inter_CreatePageClick",
                    object : AdCallback(3) {
                        override fun onAdComplete(shown: Boolean) {
                            val intent = Intent(context, CreateWiFiActivity::class.java)
                            intent.putExtra("createTag", CreateTags.TAG_WIFI)
                            startActivity(intent)
                        }
                    }
                )

            }
            // This is the only row with no analytics call and no createTag extra. The choice
            // screen it opens receives no extras at all.
            R.id.tv_create_fragment_barcode -> {
                AdHelper.loadInterstitial(
                    activity,
                    "Inter_CreatePageClick",
                    object : AdCallback(3) {
                        override fun onAdComplete(shown: Boolean) {
                            val intent = Intent(context, CreateBarcodeChoiceActivity::class.java)
                            startActivity(intent)
                        }
                    }
                )



            }
            R.id.tv_create_fragment_website -> {
                Analytics.logCreatePageClick("Website")
                AdHelper.loadInterstitial(
                    activity,
                    "Inter_CreatePageClick",
                    object : AdCallback(3) {
                        override fun onAdComplete(shown: Boolean) {
                            val intent = Intent(context, CreateWebsiteActivity::class.java)
                            intent.putExtra("createTag", CreateTags.TAG_WEBSITE)
                            startActivity(intent)
                        }
                    }
                )

            }
            // The tag literal "Whatsapp" is the same string the clipboard path uses as its title.
            // Changing one of them alone leaves the two spellings different.
            R.id.tv_create_fragment_whatsapp -> {
                Analytics.logCreatePageClick("Whatsapp")
                AdHelper.loadInterstitial(
                    activity,
                    "Inter_CreatePageClick",
                    object : AdCallback(3) {
                        override fun onAdComplete(shown: Boolean) {
                            val intent = Intent(context, CreateWhatsAppActivity::class.java)
                            intent.putExtra("createTag", "Whatsapp")
                            startActivity(intent)
                        }
                    }
                )

            }
            R.id.tv_create_fragment_geo -> {
                // The logged label "Address" differs from the tag it passes, which is
                // TAG_GEOGRAPHY.
                Analytics.logCreatePageClick("Address")
                AdHelper.loadInterstitial(
                    activity,
                    "Inter_CreatePageClick",
                    object : AdCallback(3) {
                        override fun onAdComplete(shown: Boolean) {
                            val intent = Intent(context, CreateGeographyActivity::class.java)
                            intent.putExtra("createTag", CreateTags.TAG_GEOGRAPHY)
                            startActivity(intent)
                        }
                    }
                )

            }
            // The social rows from here to Twitter pass literal tags, where the other rows pass
            // CreateTags constants.
            R.id.tv_create_fragment_instagram -> {
                Analytics.logCreatePageClick("Instagram")
                AdHelper.loadInterstitial(
                    activity,
                    "Inter_CreatePageClick",
                    object : AdCallback(3) {
                        override fun onAdComplete(shown: Boolean) {
                            val intent = Intent(context, CreateInstagramActivity::class.java)
                            intent.putExtra("createTag", "Instagram")
                            startActivity(intent)
                        }
                    }
                )

            }
            R.id.tv_create_fragment_telegram -> {
                Analytics.logCreatePageClick("Telegram")
                AdHelper.loadInterstitial(
                    activity,
                    "Inter_CreatePageClick",
                    object : AdCallback(3) {
                        override fun onAdComplete(shown: Boolean) {
                            val intent = Intent(context, CreateTelegramActivity::class.java)
                            intent.putExtra("createTag", "Telegram")
                            startActivity(intent)
                        }
                    }
                )

            }
            R.id.tv_create_fragment_facebook -> {
                Analytics.logCreatePageClick("Facebook")
                AdHelper.loadInterstitial(
                    activity,
                    "Inter_CreatePageClick",
                    object : AdCallback(3) {
                        override fun onAdComplete(shown: Boolean) {
                            val intent = Intent(context, CreateFacebookActivity::class.java)
                            intent.putExtra("createTag", "Facebook")
                            startActivity(intent)

                        }
                    }
                )

            }
            R.id.tv_create_fragment_youtube -> {

                // The label logged here is identical to the tag literal passed below.
                Analytics.logCreatePageClick("YouTube")
                AdHelper.loadInterstitial(
                    activity,
                    "Inter_CreatePageClick",
                    object : AdCallback(3) {
                        override fun onAdComplete(shown: Boolean) {
                            val intent = Intent(context, CreateYouTubeActivity::class.java)
                            intent.putExtra("createTag", "YouTube")
                            startActivity(intent)

                        }
                    }
                )

            }
            R.id.tv_create_fragment_tiktok -> {
                Analytics.logCreatePageClick("Tiktok")
                AdHelper.loadInterstitial(
                    activity,
                    "Inter_CreatePageClick",
                    object : AdCallback(3) {
                        override fun onAdComplete(shown: Boolean) {
                            val intent = Intent(context, CreateTikTokActivity::class.java)
                            intent.putExtra("createTag", "Tiktok")
                            startActivity(intent)

                        }
                    }
                )

            }
            R.id.tv_create_fragment_twitter -> {
                Analytics.logCreatePageClick("Twitter")
                AdHelper.loadInterstitial(
                    activity,
                    "Inter_CreatePageClick",
                    object : AdCallback(3) {
                        override fun onAdComplete(shown: Boolean) {
                            val intent = Intent(context, CreateTwitterActivity::class.java)
                            intent.putExtra("createTag", "Twitter")
                            startActivity(intent)

                        }
                    }
                )

            }
            R.id.tv_create_fragment_phone -> {

                // The phone and email rows pass CreateTags constants. Their logged labels, such as
                // "E-mail", are separate strings.
                Analytics.logCreatePageClick("Phone")
                AdHelper.loadInterstitial(
                    activity,
                    "Inter_CreatePageClick",
                    object : AdCallback(3) {
                        override fun onAdComplete(shown: Boolean) {
                            val intent = Intent(context, CreatePhoneActivity::class.java)
                            intent.putExtra("createTag", CreateTags.TAG_PHONE)
                            startActivity(intent)
                        }
                    }
                )

            }
            R.id.tv_create_fragment_email -> {

                // The logged label "E-mail" differs from the tag it passes, TAG_EMAIL.
                Analytics.logCreatePageClick("E-mail")
                AdHelper.loadInterstitial(
                    activity,
                    "Inter_CreatePageClick",
                    object : AdCallback(3) {
                        override fun onAdComplete(shown: Boolean) {
                            val intent = Intent(context, CreateEmailActivity::class.java)
                            intent.putExtra("createTag", CreateTags.TAG_EMAIL)
                            startActivity(intent)
                        }
                    }
                )

            }
            R.id.tv_create_fragment_message -> {
                Analytics.logCreatePageClick("Message")
                AdHelper.loadInterstitial(
                    activity,
                    "Inter_CreatePageClick",
                    object : AdCallback(3) {
                        override fun onAdComplete(shown: Boolean) {
                            val intent = Intent(context, CreateMessageActivity::class.java)
                            intent.putExtra("createTag", CreateTags.TAG_MESSAGE)
                            startActivity(intent)

                        }
                    }
                )

            }
            // The event row opens the event editor but passes the TAG_CALENDAR tag, which matches
            // the clipboard branch for BEGIN:VEVENT.
            R.id.tv_create_fragment_event -> {
                Analytics.logCreatePageClick("Event")
                AdHelper.loadInterstitial(
                    activity,
                    "Inter_CreatePageClick",
                    object : AdCallback(3) {
                        override fun onAdComplete(shown: Boolean) {
                            val intent = Intent(context, CreateEventActivity::class.java)
                            intent.putExtra("createTag", CreateTags.TAG_CALENDAR)
                            startActivity(intent)
                        }
                    }
                )

            }

        }
    }

    /**
     * Inflates through view binding and stores the result in binding before returning the root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = FragmentCreateBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs each time the fragment returns to the foreground, so the status bar style and both
     * labels are refreshed after visiting another screen.
     */
    override fun onResume() {
        super.onResume()
        // Reapplies a transparent status bar with dark icons on every resume.
        ImmersionBar.with(this)
            .statusBarColorInt(Color.TRANSPARENT)
            .statusBarDarkFont(true)
            .init()
        // The clipboard is read up to three times. TextUtils.isEmpty rejects null and "", and
        // isBlank also rejects whitespace-only text such as "   ". In either rejected case
        // tvClipText is not cleared, so it keeps whatever it showed before.
        if (!TextUtils.isEmpty(ClipboardUtils.getClipboardText(context))) {
            val clipText = ClipboardUtils.getClipboardText(context)
            if (!clipText.isBlank()) {
                binding.tvClipText.text = ClipboardUtils.getClipboardText(context)
            }
        }
        // Shows the stored card name once one has been saved. A missing or empty value leaves the
        // label unchanged.
        if (!TextUtils.isEmpty(Paper.book().read<String>("myCardName"))) {
            binding.tvCreateFragmentMyCardName.text = Paper.book().read<String>("myCardName")
        }
    }
}

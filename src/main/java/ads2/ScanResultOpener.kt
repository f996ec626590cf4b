/*
 * Turns one decoded scan into a result screen. handleResult builds a ResultBean history record,
 * then picks a result activity by barcode format and, for QR codes, by the content's prefix,
 * filling in the record's title and icon name for that kind. Each branch also logs the kind
 * through Analytics. After the branches, the record is saved through ResultStorage if the caller
 * asks, and the raw content is copied to the clipboard when the Paper setting autoCopy is true.
 * The record, the result string (possibly rewritten) and any barcode format are then packed into
 * the intent, and the activity is started from the given context.
 */
package ads2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.zxing.BarcodeFormat
import constants.CreateTags
import io.paperdb.Paper
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultAddressActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultBookAndProductActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultContactActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultEmailActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultEventActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultNormalActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultPhoneActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultSmsActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultTextActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultWiFiActivity
import app.util.Analytics
import java.util.UUID

/**
 * Holds no state, so each call to handleResult stands alone.
 */
class ScanResultOpener {


    /**
     * A non-empty sourceName replaces the default kind tag as the record's result title in every
     * branch except plain QR text. shouldSaveToHistory gates both the history write and the
     * auto-copy.
     */
    fun handleResult(context : Context?, content: String?, barcodeFormat: BarcodeFormat?, shouldSaveToHistory : Boolean, sourceName : String){
        // A null content becomes an empty string so the prefix checks below need no null checks.
        // historyContent still receives the original value, which may be null.
        var scanResult = content ?: ""
        val historyBean = ResultBean(1)
        historyBean.toString()
        // Each scan is its own history row; equal content still refreshes the row it matches.
        historyBean.id = UUID.randomUUID().toString()
        historyBean.historyType = ResultBean.HISTORY_TYPE_SCAN
        historyBean.historyContent = content
        historyBean.barcodeFormat = barcodeFormat
        // resultHistoryTitle stays unset when content is null.
        if (content != null) {
            historyBean.resultHistoryTitle = content
        }
        // Every branch below assigns a new Intent, so smart casts let the later putExtra calls use
        // it without null checks.
        var intent: Intent?
        val bundle = Bundle()
        if (barcodeFormat == BarcodeFormat.QR_CODE) {
            // The phone and SMS prefix checks ignore case; the other prefix checks are
            // case-sensitive. The order matters: a vCard that also contains BEGIN:VEVENT
            // opens as a contact.
            if (scanResult.startsWith("BEGIN:VCARD", false)) {
                intent = Intent(context, ResultContactActivity::class.java)
                // An empty sourceName falls back to the kind's tag from CreateTags, and any other
                // value is used as the title as given. The same choice repeats in the branches
                // below.
                if (sourceName.isEmpty()) {
                    historyBean.resultTitle =  CreateTags.contactTag
                } else {
                    historyBean.resultTitle = sourceName
                }
                historyBean.historyIconName = "icon_history_contact"
                // Analytics is logged as soon as the kind is known, before any history write or
                // launch.
                Analytics.logScanResultDisplay("Contact")
            } else if (scanResult.startsWith("tel", true)) {
                intent = Intent(context, ResultPhoneActivity::class.java)
                if (sourceName.isEmpty()) {
                    historyBean.resultTitle =  CreateTags.phoneTag
                } else {
                    historyBean.resultTitle = sourceName
                }

                Analytics.logScanResultDisplay("Phone")
                historyBean.historyIconName = "icon_history_phone"
            } else if (scanResult.startsWith("smsto", true)) {
                intent = Intent(context, ResultSmsActivity::class.java)
                if (sourceName.isEmpty()) {
                    historyBean.resultTitle =  CreateTags.messageTag
                } else {
                    historyBean.resultTitle = sourceName
                }

                Analytics.logScanResultDisplay("Message")

                historyBean.historyIconName = "icon_history_message"
            } else if (scanResult.startsWith("WIFI", false)) {
                intent = Intent(context, ResultWiFiActivity::class.java)
                if (sourceName.isEmpty()) {
                    historyBean.resultTitle =  CreateTags.wifiTag
                } else {
                    historyBean.resultTitle = sourceName
                }


                Analytics.logScanResultDisplay("WiFi")


                historyBean.historyIconName = "icon_history_wifi"
            } else if (scanResult.startsWith("MATMSG:TO", false)) {
                intent = Intent(context, ResultEmailActivity::class.java)
                if (sourceName.isEmpty()) {
                    historyBean.resultTitle = CreateTags.emailTag
                } else {
                    historyBean.resultTitle = sourceName
                }
                Analytics.logScanResultDisplay("E-mail")

                historyBean.historyIconName = "icon_history_email"
            } else if (scanResult.startsWith("geo", false)) {
                intent = Intent(context, ResultAddressActivity::class.java)
                if (sourceName.isEmpty()) {
                    historyBean.resultTitle =  CreateTags.geographyTag
                } else {
                    historyBean.resultTitle = sourceName
                }
                Analytics.logScanResultDisplay("Address")

                historyBean.historyIconName = "icon_history_address"
            } else if (scanResult.startsWith("BEGIN:VEVENT", false) || scanResult.contains("BEGIN:VEVENT", false)) {
                intent = Intent(context, ResultEventActivity::class.java)
                if (sourceName.isEmpty()) {
                    historyBean.resultTitle = CreateTags.calendarTag
                } else {
                    historyBean.resultTitle = sourceName
                }

                Analytics.logScanResultDisplay("Event")

                historyBean.historyIconName = "icon_history_event"
                } else {
                if (scanResult.startsWith("https://www.instagram.com", false) ||
                    scanResult.startsWith("https://twitter.com", false) ||
                    scanResult.startsWith("whatsapp:", false) ||
                    scanResult.startsWith("https://www.youtube.com", false) ||
                    scanResult.startsWith("https://www.facebook.com", false) ||
                    scanResult.startsWith("https://www.tiktok.com", false) ||
                    scanResult.startsWith("https://www.telegram.com", false) ||
                    scanResult.startsWith("http", false)) {
                    intent = Intent(context, ResultNormalActivity::class.java)

                    if (scanResult.contains("https://www.instagram.com", false)) {

                        Analytics.logScanResultDisplay("Instagram")


                        // Each site branch hands the result screen a gray icon, a display title
                        // and the matched prefix as resultTag, and gives the history record a
                        // matching icon_history name.
                        intent.putExtra("drawableId", R.drawable.icon_result_instagram_gray)
                        intent.putExtra("title", "Instagram")
                        intent.putExtra("resultTag", "https://www.instagram.com")

                        if (sourceName.isEmpty()) {

                            historyBean.resultTitle = "Instagram"
                        } else {
                            historyBean.resultTitle = sourceName
                        }

                        historyBean.historyIconName = "icon_history_instagram"

                    } else if (scanResult.contains("whatsapp:", false)) {

                        Analytics.logScanResultDisplay("Whatsapp")


                        intent.putExtra("drawableId", R.drawable.icon_result_whatsapp_gray)
                        intent.putExtra("title", "Whatsapp")
                        intent.putExtra("resultTag", "whatsapp:")

                        if (sourceName.isEmpty()) {

                            historyBean.resultTitle = "Whatsapp"
                        } else {
                            historyBean.resultTitle = sourceName
                        }
                        historyBean.historyIconName = "icon_history_whatsapp"
                    } else if (scanResult.contains("https://www.telegram.com", false)) {

                        Analytics.logScanResultDisplay("Telegram")


                        intent.putExtra("drawableId", R.drawable.icon_result_telegram_gray)
                        intent.putExtra("title", "Telegram")
                        intent.putExtra("resultTag", "https://www.telegram.com")

                        if (sourceName.isEmpty()) {

                            historyBean.resultTitle = "Telegram"
                        } else {
                            historyBean.resultTitle = sourceName
                        }

                        historyBean.historyIconName = "icon_history_telegram"
                    } else if (scanResult.contains("https://www.facebook.com", false)) {

                        Analytics.logScanResultDisplay("Facebook")


                        intent.putExtra("drawableId", R.drawable.icon_result_facebook_gray)
                        intent.putExtra("title", "Facebook")
                        intent.putExtra("resultTag", "https://www.facebook.com")

                        if (sourceName.isEmpty()) {

                            historyBean.resultTitle = "Facebook"
                        } else {
                            historyBean.resultTitle = sourceName
                        }

                        historyBean.historyIconName = "icon_history_facebook"
                    } else if (scanResult.contains("https://twitter.com", false)) {

                        Analytics.logScanResultDisplay("Twitter")


                        intent.putExtra("drawableId", R.drawable.icon_result_twitter_gray)
                        intent.putExtra("title", "Twitter")
                        intent.putExtra("resultTag", "https://twitter.com")

                        if (sourceName.isEmpty()) {

                            historyBean.resultTitle = "Twitter"
                        } else {
                            historyBean.resultTitle = sourceName
                        }

                        historyBean.historyIconName = "icon_history_twitter"
                    } else if (scanResult.contains("https://www.tiktok.com", false)) {

                        Analytics.logScanResultDisplay("Tiktok")


                        intent.putExtra("drawableId", R.drawable.icon_result_tiktok_gray)
                        intent.putExtra("title", "Tiktok")
                        intent.putExtra("resultTag", "https://www.tiktok.com")
                        if (sourceName.isEmpty()) {
                            historyBean.resultTitle = "Tiktok"
                        } else {
                            historyBean.resultTitle = sourceName
                        }
                        historyBean.historyIconName = "icon_history_tiktok"
                    } else if (scanResult.contains("https://www.youtube.com", false)) {

                        Analytics.logScanResultDisplay("YouTube")


                        intent.putExtra("drawableId", R.drawable.icon_result_youtube_gray)
                        intent.putExtra("title", "Youtube")
                        intent.putExtra("resultTag", "https://www.youtube.com")
                        if (sourceName.isEmpty()) {
                            historyBean.resultTitle = "YouTube"
                        } else {
                            historyBean.resultTitle = sourceName
                        }
                        historyBean.historyIconName = "icon_history_youtube"
                    } else {

                        Analytics.logScanResultDisplay("Website")


                        intent.putExtra("drawableId", R.drawable.icon_result_website_gray)
                        // The generic website case takes its title from a string resource, so a
                        // null context leaves this extra null.
                        intent.putExtra("title", context?.getString(R.string.website))
                        intent.putExtra("resultTag", "http")
                        if (sourceName.isEmpty()) {
                            historyBean.resultTitle =  CreateTags.websiteTag
                        } else {
                            historyBean.resultTitle = sourceName
                        }
                        historyBean.historyIconName = "icon_history_website"
                    }
                } else {

                    Analytics.logScanResultDisplay("Text")


                    // Plain text ignores sourceName and always uses the text tag.
                    intent = Intent(context, ResultTextActivity::class.java)

                    historyBean.resultTitle =  CreateTags.textTag
                    historyBean.historyIconName = "icon_history_text"
                }
            }
        } else if (barcodeFormat != BarcodeFormat.EAN_13 && barcodeFormat != BarcodeFormat.EAN_8 && barcodeFormat != BarcodeFormat.UPC_A && barcodeFormat != BarcodeFormat.UPC_E) {
            // Reached by any non-QR format other than the four EAN and UPC retail formats. A null
            // format also lands here, since null differs from each of them.
            intent = Intent(context, ResultTextActivity::class.java)
            if (sourceName.isEmpty()) {
                historyBean.resultTitle =  CreateTags.barcodeTag
            } else {
                historyBean.resultTitle = sourceName
            }
            historyBean.historyIconName = "icon_history_barcode"
            // The intent's barcodeTitle is always the generic barcode tag, even when sourceName
            // set a different record title.
            intent.putExtra("barcodeTitle",  CreateTags.barcodeTag)
            bundle.putSerializable("barcodeFormat", barcodeFormat)
            // The string sent to the screen gains a space and the enum name: content ABC123 in
            // CODE_128 becomes ABC123 CODE_128. The history record keeps the raw content.
            scanResult = content + " " + barcodeFormat

            Analytics.logScanResultDisplay("Barcode")


        } else {
            // The first three characters are parsed as a number to pick book or product.
            // 9781234567897 reads 978 and counts as a book, while 5901234123457 reads 590 and
            // counts as a product. Shorter codes open the same screen with no title or icon set on
            // the record.
            if (scanResult.length > 3) {
                // ISBN prefixes 977-979 mark books, other codes are products
                if (scanResult.subSequence(0, 3).toString().toInt() in 977..979) {

                    if (sourceName.isEmpty()) {
                        historyBean.resultTitle = CreateTags.bookTag
                    } else {
                        historyBean.resultTitle = sourceName
                    }

                    historyBean.historyIconName = "icon_history_book"

                    Analytics.logScanResultDisplay("Book")


                } else {

                    if (sourceName.isEmpty()) {
                        historyBean.resultTitle = CreateTags.productTag
                    } else {
                        historyBean.resultTitle = sourceName
                    }

                    historyBean.historyIconName = "icon_history_product"

                    Analytics.logScanResultDisplay("Product")


                }
            }
            // Books and products share one result screen whichever title was chosen, and the
            // format travels in the bundle for that screen.
            intent = Intent(context, ResultBookAndProductActivity::class.java)
            bundle.putSerializable("barcodeFormat", barcodeFormat)
        }



        // Saving happens before the launch, so the record is stored even when context is null and
        // nothing opens.
        if (shouldSaveToHistory) {
            ResultStorage.addToHistory(
                historyBean
            )
            // autoCopy is read from Paper's default book with false as the fallback. The clipboard
            // gets the raw content, not the rewritten barcode string.
            if (context != null && content != null && Paper.book().read("autoCopy", false) == true) {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("scanResult", content))
            }
        }

        // Serialized only after every branch has set the title and icon, so the screen receives
        // the finished record.
        bundle.putSerializable("historyBean", historyBean)
        intent.putExtra("scanResult", scanResult)
        // putExtras merges the bundle with the extras already on the intent, such as drawableId
        // and title from the site branches.
        intent.putExtras(bundle)

        // With a null context nothing starts, although analytics and the history write above have
        // already run.
        context?.startActivity(intent)
        return
    }
}

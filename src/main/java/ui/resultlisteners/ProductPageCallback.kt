/*
 * Takes the string a web view script returns, unescapes it back into page HTML, parses it with
 * Jsoup and posts what it finds to the activity's UI handler as messages. What 1 carries the first
 * matched title, 2 the joined price and 3 the first image's src; 4 signals that no title was found
 * or parsing failed. A null value sends nothing.
 */
package ui.resultlisteners

import android.os.Message
import android.webkit.ValueCallback
import app.util.Analytics
import java.io.IOException
import java.io.StringWriter
import org.apache.commons.text.StringEscapeUtils
import org.jsoup.Jsoup
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultBookAndProductActivity

class ProductPageCallback(private val activity: ResultBookAndProductActivity): ValueCallback<String?> {
    override fun onReceiveValue(value: String?) {
        val handler = activity.uiHandler
        value?.let { html ->
            // Unescape the page (the script's value arrives as a quoted, escaped string), copying
            // unmatched surrogate pairs as a whole
            val translator = StringEscapeUtils.UNESCAPE_JSON
            val cleanHtml: String
            try {
                // Mirrors the translator's own translate loop: each call tries an escape at index
                // and returns how many code points it consumed, or 0 if none starts there.
                val writer = StringWriter(html.length * 2)
                val length = html.length
                var index = 0
                while (index < length) {
                    val consumed = translator.translate(html, index, writer)
                    if (consumed == 0) {
                        val current = html[index]
                        writer.write(current.code)
                        val next = index + 1
                        if (Character.isHighSurrogate(current) && next < length) {
                            val low = html[next]
                            if (Character.isLowSurrogate(low)) {
                                writer.write(low.code)
                                index += 2
                                continue
                            }
                        }
                        index = next
                        continue
                    }
                    // Advances by code points, not chars, so a consumed surrogate pair moves index
                    // by 2.
                    for (step in 0 until consumed) {
                        index += Character.charCount(Character.codePointAt(html, index))
                    }
                }
                cleanHtml = writer.toString()
            } catch (e: IOException) {
                // A StringWriter writes to memory; the checked exception is rethrown unchecked.
                throw RuntimeException(e)
            }
            val mBeautifulHTML = Jsoup.parse(cleanHtml)
            try {
                val parsedTitle =
                    mBeautifulHTML.select("div.s-title-instructions-style").select("span.a-text-normal")
                // When no title matches, the activity is marked loaded and a failure is logged
                // unless back was already pressed; price and image are still looked for
                // afterwards.
                if (parsedTitle.first() != null) {
                    val message = Message.obtain()
                    message.what = 1
                    message.obj = parsedTitle.first()?.text()
                    handler.sendMessage(message)
                } else {
                    val failMessage = Message.obtain()
                    failMessage.what = 4
                    handler.sendMessage(failMessage)
                    activity.resultLoaded = true
                    if (!activity.backPressed) {
                        if (activity.isBook) {
                            Analytics.logBookProductScanResult("book,fail")
                        } else {
                            Analytics.logBookProductScanResult("product,fail")
                        }
                    }
                }
                // Get the text part
                val price = (mBeautifulHTML.select("span.a-price-symbol").first()?.text().orEmpty()
                        + mBeautifulHTML.select("span.a-price-whole").first()?.text().orEmpty() + (mBeautifulHTML.select(
                    "span.a-price-fraction"
                ).first()?.text().orEmpty()))
                // Each price part becomes empty when it is missing, so a page with only a whole
                // part "12" posts "12", and a page with no parts posts nothing.
                if (price.isNotEmpty()) {
                    val priceMessage = Message.obtain()
                    priceMessage.what = 2
                    priceMessage.obj = price
                    handler.sendMessage(priceMessage)
                }
                if (mBeautifulHTML.select("img.s-image") != null && mBeautifulHTML.select(" img.s-image")
                        .first() != null
                ) {
                    val imageMessage = Message.obtain()
                    imageMessage.what = 3
                    // Jsoup's attr gives an empty string when the image has no src attribute.
                    imageMessage.obj = mBeautifulHTML.select(" img.s-image").first()?.attr("src")
                    handler.sendMessage(imageMessage)
                }
            } catch (e: IOException) {
                // Unlike the no-title branch, this path logs regardless of backPressed and leaves
                // resultLoaded unchanged.
                e.printStackTrace()
                val failMessage = Message.obtain()
                failMessage.what = 4
                handler.sendMessage(failMessage)
                if (activity.isBook) {
                    Analytics.logBookProductScanResult("book,fail")
                } else {
                    Analytics.logBookProductScanResult("product,fail")
                }
            }
        }
    }
}

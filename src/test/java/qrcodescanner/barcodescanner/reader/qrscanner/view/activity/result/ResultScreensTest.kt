/*
 * Opens each result screen the way a real scan would, through ScanScreens.open, which runs the
 * app's result opener and fails unless it chose the expected activity class. Each test then reads
 * the fields the screen parsed out of the raw content. It taps the screen's main action with
 * ScanScreens.click, which idles the main looper and returns the started intent. Storage is reset
 * before every test, so history and settings from one test cannot affect the next.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result

import android.Manifest
import android.app.Activity
import android.app.SearchManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.utils.WifiNetworkCallback
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ScanScreens.click
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ScanScreens.open
import ui.resultlisteners.ProductPageCallback

/** Each result screen, opened from a scan: what it shows of the content, and its main action. */
@RunWith(RobolectricTestRunner::class)
class ResultScreensTest {

    @Before
    fun setUp() = ScanScreens.resetStorage()

    /**
     * These read a view's text as a plain String and find any view by id, keeping the assertions
     * short.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.view(id: Int) = findViewById<View>(id)

    @Test
    fun textSearchesTheWeb() {
        val screen = open<ResultTextActivity>("just some words")
        assertEquals("just some words", screen.text(R.id.tv_text_result_result))

        // The search intent carries the raw text in the SearchManager.QUERY extra, not as data.
        val search = click(screen, screen.view(R.id.ll_text_result_browser))!!
        assertEquals(Intent.ACTION_WEB_SEARCH, search.action)
        assertEquals("just some words", search.getStringExtra(SearchManager.QUERY))
    }

    @Test
    fun linkOpensInTheBrowserOnce() {
        val screen = open<ResultNormalActivity>("https://example.com/page")
        assertEquals("https://example.com/page", screen.text(R.id.tv_normal_result))

        val view = click(screen, screen.view(R.id.ll_normal_result_open_app))!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://example.com/page", view.dataString)
        // After the VIEW intent has been popped, the queue must be empty, so one tap starts
        // exactly one activity.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun wifiShowsTheNetworkAndConnects() {
        // The Wi-Fi payload splits at its S, T and P fields into Home, WPA and secret123, each
        // shown in its own view.
        val screen = open<ResultWiFiActivity>("WIFI:S:Home;T:WPA;P:secret123;;")
        assertEquals("Home", screen.text(R.id.tv_wifi_name))
        assertEquals("WPA", screen.text(R.id.tv_wifi_type))
        assertEquals("secret123", screen.text(R.id.tv_wifi_password))

        val brand = Build.BRAND
        // BRAND is changed only around the connect tap; finally restores the saved value, so later
        // tests see the original brand even if the click throws.
        ReflectionHelpers.setStaticField(Build::class.java, "BRAND", "google")
        try {
            click(screen, screen.view(R.id.ll_wifi_connect))
        } finally {
            ReflectionHelpers.setStaticField(Build::class.java, "BRAND", brand)
        }
        val connectivity = screen.getSystemService(ConnectivityManager::class.java)
        // Connecting starts no activity, so success is read from the connectivity shadow: a
        // WifiNetworkCallback must have been registered.
        assertTrue(shadowOf(connectivity).networkCallbacks.any { it is WifiNetworkCallback })

        click(screen, screen.view(R.id.ll_wifi_copy_password))
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy action must put the password alone in the first clip item.
        assertEquals("secret123", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun contactShowsItsFieldsAndCalls() {
        // The permission is granted before the screen opens, and the call tap is then expected to
        // start ACTION_CALL, a direct call, not a dialer.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.CALL_PHONE)
        val screen = open<ResultContactActivity>(
            "BEGIN:VCARD\nVERSION:3.0\nN:John Doe\nTEL:+15550100\nEMAIL:john@example.com\n" +
                "ADR:1 Main St\nTITLE:Engineer\nORG:Acme\nURL:https://example.com\nEND:VCARD"
        )
        // Every vCard field is present, so each of these seven views has a value to match,
        // including ORG and TITLE in separate views.
        assertEquals("John Doe", screen.text(R.id.tv_contact_name))
        assertEquals("+15550100", screen.text(R.id.tv_contact_phone))
        assertEquals("john@example.com", screen.text(R.id.tv_contact_email))
        assertEquals("1 Main St", screen.text(R.id.tv_contact_address))
        assertEquals("Acme", screen.text(R.id.tv_contact_organization))
        assertEquals("Engineer", screen.text(R.id.tv_contact_title))
        assertEquals("https://example.com", screen.text(R.id.tv_contact_website))

        val call = click(screen, screen.view(R.id.ll_contact_call))!!
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:+15550100", call.dataString)
    }

    @Test
    fun contactWithoutAddressStillOpens() {
        // With only N and TEL, the address block and the map action must be GONE rather than shown
        // empty, and the screen must still open.
        val screen = open<ResultContactActivity>("BEGIN:VCARD\nVERSION:3.0\nN:Jane\nTEL:123\nEND:VCARD")
        assertEquals("Jane", screen.text(R.id.tv_contact_name))
        assertEquals(View.GONE, screen.view(R.id.cl_contact_address).visibility)
        assertEquals(View.GONE, screen.view(R.id.ll_contact_show_on_map).visibility)
    }

    @Test
    fun emailSendsToTheAddress() {
        // MATMSG fields are separated by semicolons; the TO address is shown and becomes the
        // mailto data of the send intent.
        val screen = open<ResultEmailActivity>("MATMSG:TO:ann@example.com;SUB:Hello;BODY:Hi there;;")
        assertEquals("ann@example.com", screen.text(R.id.tv_email))

        val send = click(screen, screen.view(R.id.ll_email_send))!!
        assertEquals(Intent.ACTION_SENDTO, send.action)
        assertEquals("mailto:ann@example.com", send.dataString)
    }

    @Test
    fun smsSendsTheMessage() {
        // The content splits at colons into phone and message; the message travels in the sms_body
        // extra while the URI keeps only the number.
        val screen = open<ResultSmsActivity>("smsto:5550100:See you at 8")
        assertEquals("5550100", screen.text(R.id.tv_sms_phone))
        assertEquals("See you at 8", screen.text(R.id.tv_sms_content))

        val send = click(screen, screen.view(R.id.ll_sms_send))!!
        assertEquals(Intent.ACTION_SENDTO, send.action)
        assertEquals("smsto:5550100", send.dataString)
        assertEquals("See you at 8", send.getStringExtra("sms_body"))
    }

    @Test
    fun smsWithoutMessageStillOpens() {
        val screen = open<ResultSmsActivity>("smsto:5550100")
        assertEquals("5550100", screen.text(R.id.tv_sms_phone))
        // With no second colon there is no message part, and the content view shows an empty
        // string instead of failing.
        assertEquals("", screen.text(R.id.tv_sms_content))
    }

    @Test
    fun phoneCallsTheNumber() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.CALL_PHONE)
        val screen = open<ResultPhoneActivity>("tel:+15550100")
        // The tel: scheme is dropped for display but put back in the call intent's data.
        assertEquals("+15550100", screen.text(R.id.tv_phone_phone))

        val call = click(screen, screen.view(R.id.ll_phone_call))!!
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:+15550100", call.dataString)
    }

    @Test
    fun eventGoesToTheCalendarWithItsLocation() {
        val screen = open<ResultEventActivity>(
            "BEGIN:VEVENT\nSUMMARY:Team meeting\nDESCRIPTION:Quarterly review\n" +
                "DTSTART:20240105T090000\nDTEND:20240105T100000\nLOCATION:Room 4\nEND:VEVENT"
        )
        assertEquals("Team meeting", screen.text(R.id.tv_event_title))
        assertEquals("Quarterly review", screen.text(R.id.tv_event_description))
        assertEquals("Room 4", screen.text(R.id.tv_event_location))
        // The compact DTSTART and DTEND values are expected reformatted with dashes and colons,
        // joined by a dash and a line break.
        assertEquals("2024-01-05 09:00:00-\n2024-01-05 10:00:00", screen.text(R.id.tv_event_time))

        val insert = click(screen, screen.view(R.id.ll_event_add_to_calendar))!!
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals("Team meeting", insert.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals("Room 4", insert.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
        // The expected begin time is the DTSTART moment parsed in the default time zone as epoch
        // milliseconds; getLongExtra falls back to 0 when the extra is missing, which fails the
        // check.
        assertEquals(
            java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-01-05 09:00:00")!!.time,
            insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0)
        )
    }

    @Test
    fun bookShowsTheLookedUpProductAndOpensTheStore() {
        // An EAN_13 scan of a 13-digit number must open the book and product screen, whose option
        // row is visible before any lookup result arrives.
        val screen = open<ResultBookAndProductActivity>("9781234567897", BarcodeFormat.EAN_13)
        assertEquals(View.VISIBLE, screen.view(R.id.ll_book_result_option).visibility)

        // The hidden WebView's page, as its script hands it over: one quoted, escaped string.
        val page = javaClass.getResource("/result/product-search-page.html")!!.readText()
        // The callback is built on this screen, so the parsed name and price must appear in its
        // views; idling runs any updates posted to the main thread.
        ProductPageCallback(screen).onReceiveValue(Gson().toJson(page))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("The Sample Book", screen.text(R.id.tv_book_and_product_name))
        assertEquals("$12.99", screen.text(R.id.tv_book_and_product_price))
        // The result block only becomes visible once a product has been parsed from the page.
        assertEquals(View.VISIBLE, screen.view(R.id.cl_code_result).visibility)

        val store = click(screen, screen.view(R.id.ll_book_amazon))!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Only the prefix is checked: the store search must query the scanned number, and anything
        // after it may vary.
        assertTrue(store.dataString!!.startsWith("https://www.amazon.com/s?k=9781234567897"))
    }

    @Test
    fun addressShowsThePointOnAMap() {
        // The geo coordinates are expected repeated as the q parameter of the map intent, so
        // 48.85,2.35 becomes geo:48.85,2.35?q=48.85,2.35.
        val screen = open<ResultAddressActivity>("geo:48.85,2.35")
        val map = click(screen, screen.view(R.id.ll_address_show_on_map))!!
        assertEquals(Intent.ACTION_VIEW, map.action)
        assertEquals("geo:48.85,2.35?q=48.85,2.35", map.dataString)
    }
}

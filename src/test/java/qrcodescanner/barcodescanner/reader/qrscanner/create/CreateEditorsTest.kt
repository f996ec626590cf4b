/*
 * Drives each create editor as a user would: it types into the fields, clicks create, and reads
 * back the started-for-result intent from the Robolectric shadow. createAndCheck then checks the
 * content extra and opens CreateResultActivity with that same intent. It decodes the rendered
 * picture with ZXing and looks for the content in the stored history. Native graphics mode gives
 * the rendered code real pixels to decode. Paused looper mode means each step that posts work must
 * be followed by idle. Paper storage is wiped before each test, and the per-editor helpers wipe it
 * again on every round.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.create

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ISDCodeBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.*
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.BaseCreateFragment
import java.time.Duration

/**
 * Each editor builds its content, the created-code screen renders it, ZXing reads the picture back
 * to the same text, and the history holds the record.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class CreateEditorsTest {

    @Before
    fun clearStorage() {
        // Destroying the Paper book removes stored history, so record counts start at zero. Loops
        // that open several editors call this again between rounds.
        Paper.init(ApplicationProvider.getApplicationContext())
        Paper.book().destroy()
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Without an intent, the class is started plainly. idle(300) then runs tasks posted up to 300
     * ms ahead during setup, before the test reads the screen.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T {
        val i = intent ?: Intent(ApplicationProvider.getApplicationContext(), cls)
        val activity = Robolectric.buildActivity(cls, i).setup().get()
        idle(300)
        return activity
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<android.view.View>(id).performClick()
        idle()
    }

    private fun typeInto(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    /** The created-code screen the editor asked for, or null when it refused. */
    private fun startedResult(editor: Activity): Intent? = shadowOf(editor).nextStartedActivityForResult?.intent

    private fun showResult(request: Intent): CreateResultActivity {
        // The request is copied, so the result screen gets its own intent carrying the editor's
        // extras, such as createResultString and historyBean.
        val result = open(CreateResultActivity::class.java, Intent(request))
        return result
    }

    private fun decode(result: CreateResultActivity, format: BarcodeFormat = BarcodeFormat.QR_CODE): String {
        // The picture is read from the result layout's ImageView, so it must be a BitmapDrawable
        // by the time the screen has idled.
        val bitmap: Bitmap = (result.binding.llCreateResultCodeView.ivCreateResultCodeView.drawable as BitmapDrawable).bitmap
        // A white border around the code, the quiet zone a reader needs.
        val pad = 40
        // Each side grows by 2 × 40. For example, a 500 × 500 code becomes 580 × 580, with the
        // code drawn at offset (40, 40).
        val framed = Bitmap.createBitmap(bitmap.width + 2 * pad, bitmap.height + 2 * pad, Bitmap.Config.ARGB_8888)
        // As an ARGB int, -1 is 0xFFFFFFFF, opaque white, so the border is white.
        framed.eraseColor(-1)
        android.graphics.Canvas(framed).drawBitmap(bitmap, pad.toFloat(), pad.toFloat(), null)
        val pixels = IntArray(framed.width * framed.height)
        // getPixels fills one int per pixel, row by row, with a stride of framed.width. That is
        // the layout RGBLuminanceSource expects.
        framed.getPixels(pixels, 0, framed.width, 0, 0, framed.width, framed.height)
        val source = RGBLuminanceSource(framed.width, framed.height, pixels)
        // Only the expected format may match, and TRY_HARDER spends more effort on the image. A
        // failed read throws NotFoundException, which fails the test.
        val hints = mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(format), DecodeHintType.TRY_HARDER to true)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), hints).text
    }

    /**
     * History is a map of record lists. Flattening it gives every record's content whatever its
     * key, in the map's value order.
     */
    private fun historyContents(): List<String?> = ResultStorage.getHistory().values.flatten().map { it.historyContent }

    /** Creates through the editor, checks the code and the history, and returns the result screen. */
    private fun createAndCheck(editor: BaseCreateActivity, expected: String, format: BarcodeFormat = BarcodeFormat.QR_CODE): CreateResultActivity {
        // The extra, the decoded picture and a history record must all equal expected. History is
        // checked only after the result screen has been set up.
        val request = startedResult(editor) ?: throw AssertionError("the editor opened no result screen")
        assertEquals(expected, request.getStringExtra("createResultString"))
        val result = showResult(request)
        assertEquals(expected, decode(result, format))
        assertTrue(historyContents().contains(expected))
        return result
    }

    @Test
    fun textEditorCreatesAndRefusesEmpty() {
        val editor = open(CreateTextActivity::class.java)
        click(editor, R.id.tv_create_create)
        // With the field empty, clicking create must start nothing.
        assertNull("empty text is refused", startedResult(editor))
        typeInto(editor, R.id.et_create_text_enter_text, "Hello QR")
        click(editor, R.id.tv_create_create)
        val result = createAndCheck(editor, "Hello QR")
        // getContent2 returns the same content the editor sent.
        assertEquals("Hello QR", editor.getContent2())
        // Leaving the created-code screen closes the editor under it.
        result.onBackPressed()
        idle()
        assertTrue(result.isFinishing)
        assertTrue(editor.isFinishing)
    }

    @Test
    fun editingFromTheResultScreenUpdatesTheSameRecord() {
        val editor = open(CreateTextActivity::class.java)
        typeInto(editor, R.id.et_create_text_enter_text, "first")
        click(editor, R.id.tv_create_create)
        val request = startedResult(editor)!!
        val result = showResult(request)
        // The result screen receives the record as a serialized ResultBean. Its id is what a later
        // save must reuse.
        val id = (request.getSerializableExtra("historyBean") as ResultBean).id
        assertTrue(id.isNotEmpty())

        click(result, R.id.tv_create_result_edit)
        val shadowResult = shadowOf(result)
        assertTrue(result.isFinishing)
        // Edit finishes the result screen with a result. receiveResult hands that code and intent
        // to the editor by hand, because Robolectric does not route results between activities
        // built separately.
        shadowOf(editor).receiveResult(request, shadowResult.resultCode, shadowResult.resultIntent)
        // The returned result puts the editor into preview mode.
        assertTrue(editor.isPreviewMode)

        typeInto(editor, R.id.et_create_text_enter_text, "second")
        click(editor, R.id.tv_create_create)
        val second = createAndCheck(editor, "second")
        // Creating again overwrites the stored record: there is still one record, with the same id
        // and the new content, and the new result screen opens in edit mode.
        val records = ResultStorage.getHistory().values.flatten()
        assertEquals(1, records.size)
        assertEquals(id, records[0].id)
        assertEquals("second", records[0].historyContent)
        assertTrue(second.isEditMode)
    }

    @Test
    fun twoNewRecordsAreBothKept() {
        for (text in listOf("one", "two")) {
            // Each round opens a fresh editor, so the second record is new and not an edit of the
            // first.
            val editor = open(CreateTextActivity::class.java)
            typeInto(editor, R.id.et_create_text_enter_text, text)
            click(editor, R.id.tv_create_create)
            showResult(startedResult(editor)!!)
        }
        // Both records are kept, with the later one first in the flattened history.
        assertEquals(listOf("two", "one"), historyContents())
    }

    @Test
    fun websiteAndEmailAndMessage() {
        val site = open(CreateWebsiteActivity::class.java)
        typeInto(site, R.id.et_create_website, "example.com")
        click(site, R.id.tv_create_create)
        createAndCheck(site, "example.com")

        val mail = open(CreateEmailActivity::class.java)
        typeInto(mail, R.id.et_create_email, "me@example.com")
        click(mail, R.id.tv_create_create)
        // With only the address given, the email editor writes MATMSG form with an empty subject.
        createAndCheck(mail, "MATMSG:TO:me@example.com;SUB:")

        val sms = open(CreateMessageActivity::class.java)
        click(sms, R.id.tv_create_create)
        // With both fields empty, the message editor starts nothing.
        assertNull("a message without a number is refused", startedResult(sms))
        typeInto(sms, R.id.et_create_message_input_phone, "5551234")
        typeInto(sms, R.id.et_create_message_enter_text, "Hi")
        click(sms, R.id.tv_create_create)
        // The number and the text are joined as smsto:number:text.
        createAndCheck(sms, "smsto:5551234:Hi")
    }

    @Test
    fun contactBuildsAVCard() {
        val editor = open(CreateContactActivity::class.java)
        typeInto(editor, R.id.et_create_my_card_name, "Ann")
        click(editor, R.id.tv_create_my_card_create)
        // A name alone is refused; the contact also needs a phone number.
        assertNull("a contact without a phone is refused", startedResult(editor))
        typeInto(editor, R.id.et_create_my_card_phone, "5551234")
        typeInto(editor, R.id.et_create_my_card_email, "ann@example.com")
        click(editor, R.id.tv_create_my_card_create)
        // Fields left empty still appear as empty vCard lines, in this fixed order and separated
        // by \n.
        val expected = "BEGIN:VCARD\nVERSION:3.0\nN:Ann\nTEL:5551234\nEMAIL:ann@example.com\nADR:\nTITLE:\nORG:\nURL:\nEND:VCARD"
        createAndCheck(editor, expected)
    }

    @Test
    fun wifiBuildsANetworkCode() {
        val editor = open(CreateWiFiActivity::class.java)
        click(editor, R.id.tv_create_wifi_create)
        // With name and password empty, nothing is created.
        assertNull(startedResult(editor))
        typeInto(editor, R.id.et_create_wifi_name, "Home")
        typeInto(editor, R.id.et_create_wifi_password, "secret")
        click(editor, R.id.tv_create_wifi_create)
        // No security type was chosen, yet WPA/WPA2 is written between the network name and the
        // password.
        createAndCheck(editor, "WIFI:S:Home;T:WPA/WPA2;P:secret")
    }

    @Test
    fun eventBuildsAVEventAndReopensForEditing() {
        val editor = open(CreateEventActivity::class.java)
        click(editor, R.id.tv_create_event_create)
        assertNull("an event without a title is refused", startedResult(editor))
        typeInto(editor, R.id.et_event_enter_title, "Meeting")
        // The dates are written straight into the text views, skipping the date picker.
        editor.findViewById<android.widget.TextView>(R.id.tv_create_event_start_date).text = "2030-03-07"
        editor.findViewById<android.widget.TextView>(R.id.tv_create_event_end_date).text = "2030-03-07"
        // onTimeSet is the time picker's callback. The editor writes 9 and 5 with two digits each
        // into the start time view, as 09:05.
        editor.onTimeSet(null, 9, 5)
        assertEquals("09:05", editor.findViewById<android.widget.TextView>(R.id.tv_create_event_start_time).text.toString())
        editor.findViewById<android.widget.TextView>(R.id.tv_create_event_end_time).text = "10:00"
        click(editor, R.id.tv_create_event_create)
        // Only the start and end of the event text are fixed here. The whole text is then checked
        // through createAndCheck.
        val content = editor.getContent2()
        assertTrue(content.startsWith("BEGIN:VEVENT\nSUMMARY:Meeting\n"))
        assertTrue(content.endsWith("\nEND:VEVENT"))
        val result = createAndCheck(editor, content)

        // Edit from a history record: the stored start and end come back into the fields.
        val reopen = Intent(ApplicationProvider.getApplicationContext(), CreateEventActivity::class.java)
            .putExtra("historyBean", result.mResultBean)
            .putExtra("createResultList", result.mResultBean.mCreateDataListString)
        // The reopened editor fills its fields from the record and its createResultList field
        // list.
        val again = open(CreateEventActivity::class.java, reopen)
        assertEquals("09:05", again.findViewById<android.widget.TextView>(R.id.tv_create_event_start_time).text.toString())
        assertEquals("2030-03-07", again.findViewById<android.widget.TextView>(R.id.tv_create_event_start_date).text.toString())
    }

    @Test
    fun phoneWithAChosenCountryCode() {
        val editor = open(CreatePhoneActivity::class.java)
        click(editor, R.id.tv_create_create)
        assertNull(startedResult(editor))
        // onCountrySelected is the country picker's callback. The chosen dial code goes in front
        // of the number, followed by one space.
        editor.onCountrySelected(ISDCodeBean("+44", "GB", "United Kingdom"))
        typeInto(editor, R.id.et_create_phone_input, "2071234567")
        click(editor, R.id.tv_create_create)
        createAndCheck(editor, "tel:+44 2071234567")
    }

    @Test
    fun barcodeFormatRuleRefusesBadInput() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CreateBarcodeActivity::class.java)
            .putExtra("barcodeFormat", BarcodeFormat.EAN_13)
        val editor = open(CreateBarcodeActivity::class.java, intent)
        typeInto(editor, R.id.et_create_barcode, "12345")
        click(editor, R.id.tv_create_create)
        // Five digits fail the EAN-13 length rule, so nothing is started.
        assertNull("EAN-13 takes 12 or 13 digits", startedResult(editor))
        typeInto(editor, R.id.et_create_barcode, "5901234123457")
        click(editor, R.id.tv_create_create)
        // A 13-digit value is accepted and must decode as EAN-13 with the same digits.
        createAndCheck(editor, "5901234123457", BarcodeFormat.EAN_13)

        // Code 39 encodes digits as well as capitals.
        val code39 = open(CreateBarcodeActivity::class.java, Intent(intent).putExtra("barcodeFormat", BarcodeFormat.CODE_39))
        typeInto(code39, R.id.et_create_barcode, "AB12")
        click(code39, R.id.tv_create_create)
        createAndCheck(code39, "AB12", BarcodeFormat.CODE_39)
    }

    @Test
    fun aRecordThatNoLongerEncodesWarnsOnPrintShareAndSave() {
        // The record's content, abc, has letters, which EAN-13 cannot encode.
        val bean = ResultBean(1).apply { id = "rec-2"; historyContent = "abc"; resultTitle = "Barcode"; barcodeFormat = BarcodeFormat.EAN_13 }
        val list = listOf(CreateResultData().apply { name = "Barcode"; content = "abc" })
        val intent = Intent(ApplicationProvider.getApplicationContext(), CreateResultActivity::class.java)
            .putExtra("historyBean", bean)
            .putExtra("createTag", constants.CreateTags.BARCODE)
            .putExtra("barcodeFormat", BarcodeFormat.EAN_13)
            .putExtra("createResultString", "abc")
            .putExtra("createResultList", json.GsonHelper.toJson(list))
        val result = open(CreateResultActivity::class.java, intent)
        // Print, share and save are each clicked. The latest toast must be the please_check_data
        // message, and the screen must stay open.
        for (id in listOf(R.id.tv_create_print, R.id.tv_create_share, R.id.tv_create_save)) click(result, id)
        assertEquals(result.getString(R.string.please_check_data), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(!result.isFinishing)
    }

    @Test
    fun phoneEditorsReopenedFromTheirRecordSaveTheSameContent() {
        for ((cls, input) in listOf(CreatePhoneActivity::class.java to R.id.et_create_phone_input, CreateWhatsAppActivity::class.java to R.id.et_create_whatsapp_input)) {
            // Storage is wiped each round, so the second editor's record does not mix with the
            // first.
            clearStorage()
            val editor = open(cls)
            typeInto(editor, input, "5551234")
            click(editor, R.id.tv_create_create)
            // mResultBean is the record the result screen saved. Its mCreateDataListString is the
            // field list the editor reopens from.
            val saved = showResult(startedResult(editor)!!).mResultBean
            val reopen = Intent(ApplicationProvider.getApplicationContext(), cls)
                .putExtra("historyBean", saved)
                .putExtra("createResultList", saved.mCreateDataListString)
            val again = open(cls, reopen)
            assertEquals("5551234", again.findViewById<EditText>(input).text.toString())
            click(again, R.id.tv_create_create)
            // Creating again from the reopened editor must give the stored content unchanged.
            assertEquals(saved.historyContent, startedResult(again)!!.getStringExtra("createResultString"))
        }
    }

    /**
     * Switches the editor's pager to page and idles so the page is set up. It then takes that
     * page's fragment from the adapter and drives it through getEditText and createResult(true),
     * first empty and then with input.
     */
    private fun <T : BaseCreateActivity> social(cls: Class<T>, page: Int, input: String, expected: String) {
        clearStorage()
        val host = open(cls)
        val pager = host.findViewById<androidx.viewpager.widget.ViewPager>(pagerId(cls))
        pager.currentItem = page
        idle(300)
        val fragment = (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(page) as BaseCreateFragment
        // An emptied field must be refused before the real input is tried.
        fragment.getEditText().setText("")
        fragment.createResult(true)
        assertNull("an empty ${cls.simpleName} page $page is refused", startedResult(host))
        fragment.getEditText().setText(input)
        fragment.createResult(true)
        createAndCheck(host, expected)
    }

    /**
     * Maps each social editor to its pager id; any other class falls through to vp_youtube.
     */
    private fun pagerId(cls: Class<*>) = when (cls) {
        CreateFacebookActivity::class.java -> R.id.vp_facebook
        CreateInstagramActivity::class.java -> R.id.vp_instagram
        CreateTwitterActivity::class.java -> R.id.vp_twitter
        CreateTikTokActivity::class.java -> R.id.vp_tiktok
        else -> R.id.vp_youtube
    }

    @Test
    fun socialProfilesFromAUserNameAndFromAUrl() {
        // A short name or id typed on a name page is expanded to a full link. A link typed on a
        // link page is kept as typed.
        social(CreateFacebookActivity::class.java, 0, "4", "https://www.facebook.com/profile.php?id=4")
        social(CreateFacebookActivity::class.java, 1, "https://www.facebook.com/zuck", "https://www.facebook.com/zuck")
        social(CreateTwitterActivity::class.java, 0, "jack", "https://twitter.com/jack")
        social(CreateTwitterActivity::class.java, 1, "https://twitter.com/jack", "https://twitter.com/jack")
        social(CreateTikTokActivity::class.java, 0, "someone", "https://www.tiktok.com/@someone")
        social(CreateTikTokActivity::class.java, 1, "https://www.tiktok.com/@someone", "https://www.tiktok.com/@someone")
        social(CreateYouTubeActivity::class.java, 0, "dQw4w9WgXcQ", "https://www.youtube.com/watch?v=dQw4w9WgXcQ")
        social(CreateYouTubeActivity::class.java, 1, "UC123", "https://www.youtube.com/channel/UC123")
        social(CreateYouTubeActivity::class.java, 2, "https://youtu.be/x", "https://youtu.be/x")
        social(CreateInstagramActivity::class.java, 1, "https://www.instagram.com/nasa", "https://www.instagram.com/nasa")
        // The user-name page's prefix is the label the layout shows.
        val host = open(CreateInstagramActivity::class.java)
        val label = host.findViewById<android.widget.TextView>(R.id.tv_create_instagram_username).text.toString()
        social(CreateInstagramActivity::class.java, 0, "nasa", label + "nasa")
    }

    @Test
    fun socialEditorOpenedFromARecordShowsItInItsTab() {
        // createTab = 1 names the page the record belongs to, and the editor must open on that
        // page.
        val bean = ResultBean(1).apply { id = "rec-1"; createTab = 1; historyContent = "https://twitter.com/jack"; resultTitle = "Twitter" }
        val list = listOf(CreateResultData().apply { name = "URL"; content = "https://twitter.com/jack" })
        val intent = Intent(ApplicationProvider.getApplicationContext(), CreateTwitterActivity::class.java)
            .putExtra("historyBean", bean)
            .putExtra("createResultList", json.GsonHelper.toJson(list))
        val host = open(CreateTwitterActivity::class.java, intent)
        assertEquals(1, host.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_twitter).currentItem)
        assertEquals("https://twitter.com/jack", host.mURLFragment.getEditText().text.toString())
        // The page keeps the record's id in resultContent.
        assertEquals("rec-1", host.mURLFragment.resultContent)
    }

    @Test
    fun locationFromCoordinates() {
        // Both location permissions are granted before setup, so the editor finds them on its
        // first check.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val editor = open(CreateGeographyActivity::class.java)
        // map is set once setup and idle have run. Moving the camera sets the coordinates the
        // created code will carry.
        editor.map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(48.8584, 2.2945), 15f))
        idle(300)
        Thread.sleep(200)
        idle(300)
        // The label is cleared while the coordinates are already set, so the refusal comes from
        // the label alone.
        editor.binding.tvCreateCurrentLocation.text = ""
        click(editor, R.id.tv_create_location_create)
        assertNull("an empty place label is refused", startedResult(editor))
        editor.binding.tvCreateCurrentLocation.text = "Paris"
        click(editor, R.id.tv_create_location_create)
        // The code carries only the camera's latitude and longitude, not the label.
        createAndCheck(editor, "geo:48.8584,2.2945")
    }
}

/*
 * Builds history records through the app's own paths, ScanResultOpener for scans and the text
 * editor plus result screen for created codes. It then checks the history tab, its filter dialog,
 * and the search, delete and favourites screens against those records. Every activity opened
 * through open is kept in controllers and torn down after the test, and Paper storage is wiped
 * before it. ageOneDay rewrites the stored map, so the records saved so far fall under the
 * previous day.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.history

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ads2.ScanResultOpener
import com.google.zxing.BarcodeFormat
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateResultActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateTextActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.history.HistoryCollectionActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.history.HistoryDeleteActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.history.HistorySearchActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultTextActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.adapter.CollectionAdapter
import qrcodescanner.barcodescanner.reader.qrscanner.view.adapter.HistoryAdapter
import qrcodescanner.barcodescanner.reader.qrscanner.view.adapter.HistoryDeleteAdapter
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.HistoryFragment

/** The history tab and its screens over records made by the app's own scan and create paths. */
@RunWith(RobolectricTestRunner::class)
class HistoryScreensTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Every controller is kept, so closeScreens can pause, stop and destroy each screen a test
     * opened.
     */
    private val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun clearStorage() {
        Paper.init(app)
        Paper.book().destroy()
    }

    @After
    fun closeScreens() = controllers.forEach { it.pause().stop().destroy() }

    /**
     * Runs every main-looper task already due; these tests never advance virtual time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).also { controllers.add(it) }.setup().get().also { idle() }

    private fun scan(content: String): Intent {
        // A bare Activity hosts handleResult. The intent that call starts is returned, so a test
        // can open the scan's result screen itself.
        val host = open(Activity::class.java)
        ScanResultOpener().handleResult(host, content, BarcodeFormat.QR_CODE, true, "")
        return shadowOf(host).nextStartedActivity
    }

    private fun create(text: String) {
        val editor = open(CreateTextActivity::class.java)
        editor.findViewById<EditText>(R.id.et_create_text_enter_text).setText(text)
        editor.findViewById<View>(R.id.tv_create_create).performClick()
        idle()
        // The editor's request is replayed into CreateResultActivity, which completes the create
        // path for the record.
        open(CreateResultActivity::class.java, Intent(shadowOf(editor).nextStartedActivityForResult.intent))
    }

    /** Moves every stored record one day back, as if it had been saved yesterday. */
    private fun ageOneDay() {
        // 24 × 60 × 60 × 1000 = 86 400 000 ms, one day.
        val day = 24 * 60 * 60 * 1000L
        val history = ResultStorage.getHistory()
        val moved = HashMap<Long, List<ResultBean>>()
        // The history map is keyed by a Long time. Both the key and each record's historyTime move
        // back one day, so key K becomes K − 86 400 000.
        history.forEach { (key, list) -> list.forEach { it.historyTime -= day }; moved[key - day] = list }
        // Replaces the stored history under the historyResult key with the shifted map.
        Paper.book().write("historyResult", moved)
    }

    private fun showHistory(): Pair<FragmentActivity, HistoryFragment> {
        val host = open(FragmentActivity::class.java)
        val fragment = HistoryFragment()
        // commitNow attaches the fragment at once, so its views exist when the test reads them.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return host to fragment
    }

    private fun rows(list: RecyclerView): List<ResultBean> = (list.adapter as HistoryAdapter).data

    private fun click(list: RecyclerView, position: Int) {
        // RecyclerView creates view holders only after measure and layout. A 1080 × 4000 area lays
        // out all the rows these tests use.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun dayGroupsNewestFirstAndTheFilterKeepsTheCreatedRecord() {
        scan("tel:5551234")
        ageOneDay()
        scan("https://example.com")
        create("made here")
        val (host, fragment) = showHistory()
        fragment.refreshHistory()
        val list = host.findViewById<RecyclerView>(R.id.rv_history)

        val all = rows(list)
        // Type 0 rows are day headers and type 1 rows are records. Today's header comes with the
        // created record and the second scan, then yesterday's header with the aged scan.
        assertEquals(listOf(0, 1, 1, 0, 1), all.map { it.itemType })
        assertEquals(listOf("made here", "https://example.com", "tel:5551234"), all.filter { it.itemType == 1 }.map { it.historyContent })
        // A header keeps its day label in resultTitle.
        assertEquals(app.getString(R.string.today), all[0].resultTitle)

        // A day header opens nothing.
        while (shadowOf(host).nextStartedActivity != null) Unit
        click(list, 0)
        assertNull(shadowOf(host).nextStartedActivity)

        host.findViewById<View>(R.id.iv_history_filter).performClick()
        idle()
        val filter = ShadowDialog.getLatestDialog()
        // The dialog's first type row is the text filter, which keeps only the created text
        // record.
        val types = filter.findViewById<RecyclerView>(R.id.rv1_filter_dialog)
        click(types, 0) // "Text"
        filter.findViewById<View>(R.id.tv_filter_finish).performClick()
        idle()

        val filtered = rows(list)
        assertEquals(listOf(0, 1), filtered.map { it.itemType })
        assertEquals("made here", filtered[1].historyContent)
        // selectedFilters holds the single type chosen.
        assertEquals(1, fragment.selectedFilters.size)

        // A created record reopens its created-code screen.
        click(list, 1)
        val reopened = shadowOf(host).nextStartedActivity
        assertEquals(CreateResultActivity::class.java.name, reopened.component!!.className)
        assertEquals("made here", reopened.getStringExtra("createResultString"))
    }

    @Test
    fun searchFindsARecordByAWordOfItsContentAndHighlightsTitles() {
        scan("tel:5551234")
        create("hello searchable world")
        val search = open(HistorySearchActivity::class.java)

        search.binding.etSearchHistory.setText("searchable")
        idle()
        // The search screen filters as the text changes; the idle lets that update run.
        val found = search.mAdapter.data
        assertEquals(listOf(0, 1), found.map { it.itemType })
        assertEquals("hello searchable world", found[1].historyContent)

        val title = found[1].resultTitle
        // The keyword is a lowercased two-letter prefix of the record's title, and the adapter
        // keeps it as searchKeyword.
        search.binding.etSearchHistory.setText(title.substring(0, 2).lowercase())
        idle()
        assertEquals(title.substring(0, 2).lowercase(), search.mAdapter.searchKeyword)
        // The click lays the list out, so the row's view holder exists for the next check.
        click(search.binding.rvSearchHistory, 1)
        val shown = search.binding.rvSearchHistory.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<TextView>(R.id.tv_item_history_result_title).text as Spanned
        // The highlight is a ForegroundColorSpan on the title text.
        assertTrue(shown.getSpans(0, shown.length, ForegroundColorSpan::class.java).isNotEmpty())
    }

    @Test
    fun deletingASelectedRecordRemovesItFromStorage() {
        scan("tel:5551234")
        scan("https://example.com")
        // longClickPosition preselects that row. Position 1 is the first record under the header,
        // the newer scan.
        val delete = open(HistoryDeleteActivity::class.java,
            Intent(app, HistoryDeleteActivity::class.java).putExtra("longClickPosition", 1))
        val rows = (delete.findViewById<RecyclerView>(R.id.rv_delete_history).adapter as HistoryDeleteAdapter).data
        assertEquals("https://example.com", rows[1].historyContent)
        assertTrue(rows[1].select)

        delete.findViewById<View>(R.id.tv_delete_history_delete).performClick()
        idle()
        // Deleting asks for confirmation in a dialog, and storage changes only after this click.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_normal_dialog_delete).performClick()
        idle()

        val left = ResultStorage.getHistory().values.flatten().map { it.historyContent }
        assertEquals(listOf("tel:5551234"), left)
    }

    @Test
    fun aFavouriteIsListedUntilItIsTakenOut() {
        // The intent started by the scan opens the text result screen.
        val screen = open(ResultTextActivity::class.java, scan("a plain note"))
        // The star adds the scanned record to the collection.
        screen.findViewById<View>(R.id.iv_result_collection).performClick()
        idle()

        val favourites = Robolectric.buildActivity(HistoryCollectionActivity::class.java).also { controllers.add(it) }.setup()
        idle()
        val adapter = favourites.get().findViewById<RecyclerView>(R.id.rv_collection).adapter as CollectionAdapter
        assertEquals(listOf("a plain note"), adapter.data.map { it.historyContent })

        screen.findViewById<View>(R.id.iv_result_collection).performClick()
        // The second click took the record out. Pausing and resuming the favourites screen makes
        // it read the collection again.
        favourites.pause().resume()
        idle()
        assertTrue(adapter.data.isEmpty())
        assertEquals(View.VISIBLE, favourites.get().findViewById<View>(R.id.ll_collection_empty).visibility)
        assertFalse(ResultStorage.getCollection().any { it.historyContent == "a plain note" })
    }
}

/*
 * Shows a scanned calendar event. loadData reads the raw result line by line, fills the title,
 * description, location and time views, and parses the start and end into epoch milliseconds.
 * Those views and the two millisecond fields are shared state that onClick reads later to share
 * the text, open an info dialog or build a calendar insert intent. loadData therefore has to run
 * before those actions can give meaningful values. onCreate sets the layout and wires the native
 * ad, and the remaining overrides give the base activity its title bar, ad and share hooks.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import com.google.android.gms.ads.nativead.NativeAdView
import app.dialog.LocationDetailDialog
import viewbinding.ViewBindingProperty
import ui.resultlisteners.ContactAddressLayoutListener
import ui.resultlisteners.ContactNameLayoutListener
import ui.resultlisteners.EventTitleLayoutListener
import java.text.SimpleDateFormat
import analytics.Analytics
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityResultEventBinding
import qrcodescanner.barcodescanner.reader.qrscanner.utils.IntentUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.TimeUtils

class ResultEventActivity : BaseResultActivity() {

    /**
     * Not private, so other classes can reach the event views through it.
     */
    val binding by ViewBindingProperty(ActivityResultEventBinding::class.java)
    /**
     * Created on first use by showInfoDialog and reused for every later dialog.
     */
    private var calendarHelper: LocationDetailDialog? = null
    /**
     * Both times start at the moment the activity object is created. They stay that way when no
     * DTSTART or DTEND line parses, so the calendar entry then begins and ends at roughly that
     * instant.
     */
    private var startMillis: Long = System.currentTimeMillis()
    private var endMillis: Long = System.currentTimeMillis()

    override fun getCollectionView(): ImageView {
        return binding.clEventResultTitle.ivResultCollection
    }

    /**
     * Sets the title and content on the single cached dialog before showing it, so each call
     * reuses one instance with fresh text.
     */
    fun showInfoDialog(title: String, content: String) {
        if (calendarHelper == null) {
            calendarHelper = LocationDetailDialog(this@ResultEventActivity)
        }
        calendarHelper?.let {
            it.setContent(title, content)
            it.showDialog()
        }

    }

    override fun initListeners() {
        binding.clEventResultTitle.ivTextResultBack.setOnClickListener(this)
        binding.clEventResultTitle.tvTextResultTitle.setOnClickListener(this)
        binding.clEventResultTitle.ivResultCollection.setOnClickListener(this)
        binding.clEventResultTitle.ivResultDelete.setOnClickListener(this)
        binding.llEventViewAndCopy.llTextResultCopy.setOnClickListener(this)
        binding.llEventViewAndCopy.llTextResultViewCode.setOnClickListener(this)
        binding.llEventShare.setOnClickListener(this)
        binding.llEventAddToCalendar.setOnClickListener(this)
    }

    override fun loadData() {
        super.loadData()
        if (resultBean.resultTitle.isNullOrEmpty()) {
            binding.clEventResultTitle.tvTextResultTitle.text =
                getString(R.string.event)
        } else {
            binding.clEventResultTitle.tvTextResultTitle.text = resultBean.resultTitle
        }
        // Collects the start and end strings across all lines. Only the DTSTART and DTEND branches
        // write to it.
        val stringBuilder = StringBuilder()
        // Lines are matched by prefix, so a key with parameters, such as "SUMMARY;LANGUAGE=en:Team
        // sync", still matches. The value is everything after the first ':', here "Team sync".
        // Lines with any other key are ignored.
        val split = resultString.split("\n").toTypedArray()
        var i: Int
        i = 0
        while (i < split.size) {
            val line = split[i]
            if (line.startsWith("SUMMARY")) {
                // Without a ':', indexOf returns -1, so the whole line, key included, becomes the
                // value.
                val value = line.substring(line.indexOf(":") + 1)

                // An empty value shows "-" so the row is never blank. That dash also flows into
                // sharing and into the calendar intent.
                if (value.isEmpty()) {
                    binding.tvEventTitle.text = "-"
                } else {
                    binding.tvEventTitle.text = value
                }
                // A listener is added each time a SUMMARY line is seen. If the key repeats, the
                // last value is the one displayed.
                binding.tvEventTitle.viewTreeObserver.addOnPreDrawListener(
                    EventTitleLayoutListener(this)
                )
            } else if (line.startsWith("DESCRIPTION")) {
                val value = line.substring(line.indexOf(":") + 1)

                if (value.isEmpty()) {
                    binding.tvEventDescription.text = "-"
                } else {
                    binding.tvEventDescription.text = value
                }
                binding.tvEventDescription.viewTreeObserver.addOnPreDrawListener(
                    ContactNameLayoutListener(this, 1)
                )
            } else if (line.startsWith("DTSTART")) {

                var value = line.substring(line.indexOf(":") + 1)
                // TimeUtils normalises the value before both display and parsing, so the time row
                // shows the normalised form.
                value = TimeUtils.DateFormatter.toStandardDateTime(value)
                // The trailing "-\n" moves the end time to a second line, so the time row reads
                // "start-" and then "end". With no DTEND line it ends with the dash.
                stringBuilder.append(value).append("-\n")
                try {
                    // The first attempt expects toStandardDateTime to return "yyyy-MM-dd
                    // HH:mm:ss". The fallbacks are tried in order, keyed on "/", "-" and "T", and
                    // each uses the default time zone. A parse failure in any of them leaves
                    // startMillis unchanged.
                    val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(value)
                    startMillis = date.time
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        if (value.contains("/")) {
                            val date = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(value)
                            startMillis = date.time
                        } else if (value.contains("-")) {
                            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(value)
                            startMillis = date.time
                        } else if (value.contains("T")) {
                            val date = SimpleDateFormat("yyyyMMdd").parse(value)
                            startMillis = date.time
                        } else {
                            val date = SimpleDateFormat("yyyyMMdd HH:mm:ss").parse(value)
                            startMillis = date.time
                        }
                    } catch (e: Exception) {
                        // keep the previous start time
                    }
                }
            } else if (line.startsWith("DTEND")) {
                // Mirrors the DTSTART branch for endMillis. The end is appended with no separator,
                // so it follows the start's "-\n". This branch's fallback prints no stack trace.
                var value = line.substring(line.indexOf(":") + 1)
                value = TimeUtils.DateFormatter.toStandardDateTime(value)
                stringBuilder.append(value)
                try {

                    val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(value)
                    endMillis = date.time
                } catch (e: Exception) {
                    try {
                        if (value.contains("/")) {
                            val date = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(value)
                            endMillis = date.time
                        } else if (value.contains("-")) {
                            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(value)
                            endMillis = date.time
                        } else if (value.contains("T")) {
                            val date = SimpleDateFormat("yyyyMMdd").parse(value)
                            endMillis = date.time
                        } else {
                            val date = SimpleDateFormat("yyyyMMdd HH:mm:ss").parse(value)
                            endMillis = date.time
                        }
                    } catch (e: Exception) {
                        // keep the previous end time
                    }
                }
            } else if (line.startsWith("LOCATION")) {
                // The same first-':' rule applies. The location view also gets its own pre-draw
                // listener.
                val value = line.substring(line.indexOf(":") + 1)

                if (value.isEmpty()) {
                    binding.tvEventLocation.text = "-"
                } else {
                    binding.tvEventLocation.text = value
                }
                binding.tvEventLocation.viewTreeObserver.addOnPreDrawListener(
                    ContactAddressLayoutListener(this, 1)
                )
            }
            i++
        }
        // Written once, after the loop. If neither DTSTART nor DTEND is present, the time row
        // becomes empty.
        binding.tvEventTime.text = stringBuilder.toString()
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onClick(v: View?) {
        // The base onClick runs before the event-specific cases below.
        super.onClick(v)
        when (v?.id) {
            R.id.ll_event_share -> {
                Analytics.logEvent("event,share")
                IntentUtils.shareText(this, getShareText())
            }

            R.id.ll_event_add_to_calendar -> {
                Analytics.logEvent("event,add")
                // Reads back what loadData put in the views rather than parsing the result again.
                val title = binding.tvEventTitle.text.toString()
                val description = binding.tvEventDescription.text.toString()
                val location = binding.tvEventLocation.text.toString()
                val startTime = startMillis
                val endTime = endMillis
                // The insert intent passes all-day = false together with explicit begin and end
                // millis. Title, location and description are copied from the views, so an empty
                // field arrives as "-".
                val intent = Intent(Intent.ACTION_INSERT).run {
                    type = "vnd.android.cursor.item/event"
                    putExtra(CalendarContract.Events.TITLE, title)
                    putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                    putExtra(CalendarContract.Events.DESCRIPTION, description)
                    // The event is timed, so calendar apps keep the parsed start and end.
                    putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
                    putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
                    putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
                    this
                }
                // The chosen calendar app receives the prefilled values.
                startActivity(intent)

            }

            // Each of the three info rows opens the shared dialog with a localised heading and the
            // full text of its view.
            R.id.cl_event_location -> {
                val title = getString(R.string.location)
                showInfoDialog(title, binding.tvEventLocation.text.toString())
            }
            R.id.cl_event_description -> {
                val title = getString(R.string.description)
                showInfoDialog(title, binding.tvEventDescription.text.toString())
            }

            R.id.cl_event_title -> {
                val title = getString(R.string.title)
                showInfoDialog(title, binding.tvEventTitle.text.toString())
            }
        }
    }

    /**
     * Same ad wiring as ResultEmailActivity. The layout is set first, then the subviews from
     * rlEventInnerAds go to bindNativeAd in a fixed order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val mCTATextView = binding.rlEventInnerAds.adsTextResult.tvTitleAd
        val mBodyTextView = binding.rlEventInnerAds.adsTextResult.tvDescribeAd
        val mImageView = binding.rlEventInnerAds.adsTextResult.ivImageAd
        val mRatingView: RatingBar = binding.rlEventInnerAds.adsTextResult.ratingBarAd
        val mTextRatingView = binding.rlEventInnerAds.adsTextResult.ratingNumAd
        val mButtonView = binding.rlEventInnerAds.adsTextResult.btnAd
        val mNativeAdView: NativeAdView =
            binding.rlEventInnerAds.adsTextResult.unifiedNativeAdViewAd
        bindNativeAd(
            mCTATextView,
            mBodyTextView,
            mImageView,
            mRatingView,
            mTextRatingView,
            mButtonView,
            mNativeAdView
        )
    }

    /**
     * Forces a white background on the native ad view.
     */
    override fun initView() {
        binding.rlEventInnerAds.adsTextResult.unifiedNativeAdViewAd.setBackgroundColor(
            resources.getColor(
                R.color.white
            )
        )
    }

    override fun getAdsContainer(): RelativeLayout {
        return binding.rlEventInnerAds.rlScanResultAds
    }

    /**
     * Same ImageView as getCollectionView.
     */
    override fun getCollectionIcon(): ImageView {
        return binding.clEventResultTitle.ivResultCollection
    }

    /**
     * Joins title, time and description with newlines. Location is not included, and the time part
     * itself spans two lines.
     */
    override fun getShareText(): String {
        return (binding.tvEventTitle.text.toString() + "\n"
                + binding.tvEventTime.text.toString() + "\n"
                + binding.tvEventDescription.text.toString())
    }

    override fun getAdsImage(): ImageView {
        return binding.rlEventInnerAds.ivRectangleAds
    }

    /**
     * Updates only the title bar TextView, not the parsed event title.
     */
    override fun setTitleText(newName: String) {
        binding.clEventResultTitle.tvTextResultTitle.text = newName
    }
}

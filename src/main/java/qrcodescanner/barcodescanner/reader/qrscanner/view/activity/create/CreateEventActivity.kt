/*
 * Builds a calendar event from a title, a description, start and end dates and times, and an
 * all-day switch, then hands it to CreateResultActivity. Pickers and text watchers keep the date
 * fields as yyyy-MM-dd and the time fields as HH:mm. Two flags record whether the start or the end
 * field opened the shared date or time dialog. saveContent checks the title and the time order,
 * builds or reloads a ResultBean holding the VEVENT text from getContent2, and sends four rows
 * (title, start, end, description) as JSON. setCreateResults reads those rows back by index, so
 * the row order and the date-space-time form must match in both methods.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker

import org.greenrobot.eventbus.EventBus

import analytics.Analytics

import constants.CreateTags

import com.google.android.gms.ads.nativead.NativeAdView

import viewbinding.ViewBindingProperty

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityCreateEventBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.CreateResultData
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventFinishCreateResult
import qrcodescanner.barcodescanner.reader.qrscanner.utils.AppUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.utils.TimeUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils

import util.DensityUtil

import json.GsonHelper

import barcode.encode.BarcodeEncoder
import java.util.UUID

class CreateEventActivity : BaseCreateActivity(), View.OnFocusChangeListener,CompoundButton.OnCheckedChangeListener,DatePickerDialog.OnDateSetListener,TimePickerDialog.OnTimeSetListener{

    /**
     * Layout binding obtained through the ViewBindingProperty delegate. onCreate sets its root as
     * the content view before the ad views inside it are bound.
     */
    val binding: ActivityCreateEventBinding by ViewBindingProperty(ActivityCreateEventBinding::class.java)
    /**
     * Created on first use and then reused, so one dialog serves both date fields and reopens on
     * whatever date was last picked.
     */
    private var datePickerDialog: DatePickerDialog? = null
    private var timePickerDialog: TimePickerDialog? = null
    /**
     * Tells onDateSet which field gets the picked date: true for start, false for end. onClick
     * sets it just before the dialog is shown.
     */
    private var isStartDateSelected=true
    /**
     * Tells onTimeSet which time field to fill, set by onClick in the same way as
     * isStartDateSelected.
     */
    private var isStartTimeSelected=true



    /**
     * The first call opens the dialog on today's year, month and day. Later calls show the same
     * instance without resetting it.
     */
    fun showDatePickerDialog() {
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog(this,this,
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            )
        }
        datePickerDialog?.show()
    }


    /**
     * Sends the four date and time fields, the create button and the clear icon to onClick. The
     * back icon is wired in initView.
     */
    override fun initListeners() {
        binding.tvCreateEventStartDate.setOnClickListener(this)
        binding.tvCreateEventEndDate.setOnClickListener(this)
        binding.tvCreateEventStartTime.setOnClickListener(this)
        binding.tvCreateEventEndTime.setOnClickListener(this)
        binding.tvCreateEventCreate.setOnClickListener(this)
        binding.ivCreateEventClear.setOnClickListener(this)
    }


    /**
     * A return to request code 4116, the code saveContent launches with, that carries result code
     * 8212 turns on preview mode. The next save then reloads the stored entry by id instead of
     * creating a new one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4116 && resultCode == 8212){
            isPreviewMode = true
        }
    }

    /**
     * Checking all-day hides both time fields but fills them with 00:00 and 23:59, because
     * saveContent and getContent2 still read the time text. Unchecking shows them again, set to
     * the current time.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked){
            binding.tvCreateEventStartTime.visibility=View.GONE
            binding.tvCreateEventEndTime.visibility=View.GONE
            binding.tvCreateEventStartTime.text="00:00"
            binding.tvCreateEventEndTime.text="23:59"
        }else{
            binding.tvCreateEventStartTime.visibility=View.VISIBLE
            binding.tvCreateEventEndTime.visibility=View.VISIBLE
            binding.tvCreateEventStartTime.text=TimeUtils.DateFormatter.formatDate(System.currentTimeMillis(), "HH:mm")
            binding.tvCreateEventEndTime.text=TimeUtils.DateFormatter.formatDate(System.currentTimeMillis(), "HH:mm")
        }

    }

    /**
     * Every click goes to the base class first, then the ids below are handled here.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.tv_create_event_start_date -> {
                isStartDateSelected=true
                showDatePickerDialog()
            }
            R.id.tv_create_event_end_date -> {
                isStartDateSelected=false
                showDatePickerDialog()
            }
            R.id.tv_create_event_start_time -> {
               // Both time fields share one 24-hour dialog that first opens at 00:00. The flag set
               // before show decides which field onTimeSet fills.
               isStartTimeSelected=true
                if (timePickerDialog==null) {
                    timePickerDialog = TimePickerDialog(this, this, 0, 0, true)
                }
                timePickerDialog?.show()
            }
            R.id.tv_create_event_end_time -> {
                isStartTimeSelected=false
                if (timePickerDialog==null) {
                    timePickerDialog = TimePickerDialog(this, this, 0, 0, true)
                }
                timePickerDialog?.show()
            }
            R.id.tv_create_event_create -> {
                saveContent()
            }
            R.id.iv_create_event_clear->{
                // Clearing the title fires the title watcher, which shows the disabled button
                // background and hides this icon.
                binding.etEventEnterTitle.setText("")
            }
        }
    }





    /**
     * Passes the title, description, image, rating, button and container views of the included ad
     * layout to the base class's bindNativeAd.
     */
    private fun setupNativeAd() {
        bindNativeAd(
            binding.adsEvent.tvTitleAd,
            binding.adsEvent.tvDescribeAd,
            binding.adsEvent.ivImageAd,
            binding.adsEvent.ratingBarAd,
            binding.adsEvent.ratingNumAd,
            binding.adsEvent.btnAd,
            binding.adsEvent.unifiedNativeAdViewAd
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding root must be the content view before setupNativeAd binds views inside it.
        setContentView(binding.root)
        setupNativeAd()
    }



    /**
     * DatePicker months are zero-based, so one is added, and month and day are zero-padded. For
     * example, monthOfYear 2 and day 7 give year-03-07, matching the yyyy-MM-dd form that
     * saveContent parses.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val month=monthOfYear+1
        val monthTemp = if (month<10) "0$month" else month.toString()
        val day=dayOfMonth
        val dayTemp = if (day<10) "0$day" else day.toString()
     if (isStartDateSelected){
         binding.tvCreateEventStartDate.setText("$year-$monthTemp-$dayTemp") }
        else{
         binding.tvCreateEventEndDate.setText("$year-$monthTemp-$dayTemp") }
    }

    /**
     * Focus on the title turns its frame green. Leaving it empty turns the frame red, and leaving
     * it filled restores the normal frame and hides the clear icon.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when(v?.id){
            R.id.et_event_enter_title->{
                if (hasFocus){
                    binding.llEventEnterTitle.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                    if (binding.etEventEnterTitle.text.length>0){
                        binding.ivCreateEventClear.visibility=View.VISIBLE
                    }else{
                        binding.ivCreateEventClear.visibility=View.INVISIBLE
                    }
                }else{
                    if (binding.etEventEnterTitle.text.length==0){
                        binding.llEventEnterTitle.setBackgroundResource(R.drawable.shape_bg_edit_text_red)
                    }else{
                        binding.llEventEnterTitle.setBackgroundResource(R.drawable.shape_bg_edit_text_normal)
                        binding.ivCreateEventClear.visibility=View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * Hour and minute are zero-padded, e.g. hour 9, minute 5 gives "09:05", the "HH:mm" form that
     * saveContent parses and setCreateResults reads back after the single space.
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minuteOfHour: Int) {
        val minute=if (minuteOfHour<10) "0$minuteOfHour" else minuteOfHour.toString()
        val hour=if (hourOfDay<10) "0$hourOfDay" else hourOfDay.toString()
        if (isStartTimeSelected){
             binding.tvCreateEventStartTime.text="$hour:$minute"
        }else{
            binding.tvCreateEventEndTime.text="$hour:$minute"
        }
    }


    override fun initView() {
        super.initView()
        binding.llCreateEventTopTitle.tvCreateTitle.text=getString(R.string.create_event)
        binding.llCreateEventTopTitle.ivCreateBack.setOnClickListener(this)
        // An empty title only changes the create button's background. The button stays clickable,
        // and saveContent rejects the empty title itself.
        binding.etEventEnterTitle.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.toString().isNullOrEmpty()){
                    binding.tvCreateEventCreate.setBackgroundResource(R.drawable.shape_create_my_card_bg_disable)
                    binding.ivCreateEventClear.visibility=View.INVISIBLE
                }else{
                    binding.tvCreateEventCreate.setBackgroundResource(R.drawable.ripple_button_allow)
                    binding.llEventEnterTitle.setBackgroundResource(R.drawable.shape_bg_edit_text_green)
                    binding.ivCreateEventClear.visibility=View.VISIBLE

                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.etCreateEventEnterDescription.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               // Shows the description length over 400, for example 25 characters gives 25/400.
               binding.tvCreateMessageTextCount.text="${s?.length}/400"
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.etEventEnterTitle.onFocusChangeListener=this
        binding.cbAllDay.setOnCheckedChangeListener(this)
        // A new event starts with both dates set to today and both times set to now. Start then
        // equals end, which passes saveContent's order check. When opened from the result list,
        // these fields are not preset here.
        if (!isFromResultList){
            binding.tvCreateEventStartDate.text= TimeUtils.DateFormatter.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")
            binding.tvCreateEventEndDate.text=TimeUtils.DateFormatter.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")
            binding.tvCreateEventStartTime.text= TimeUtils.DateFormatter.formatDate(System.currentTimeMillis(), "HH:mm")
            binding.tvCreateEventEndTime.text= TimeUtils.DateFormatter.formatDate(System.currentTimeMillis(), "HH:mm")
        }

        // Focus is requested after a 200 ms delay, and AppUtils is then asked to show the keyboard
        // after its own delay.
        binding.etEventEnterTitle.postDelayed(Runnable {
            binding.etEventEnterTitle.requestFocus()
        },200)

        AppUtils.delayShowKeyboard()
    }


    /**
     * With fewer than four rows nothing changes. Index 0 is the title, 1 is the start, 2 is the
     * end and 3 is the description, the order saveContent adds them in.
     */
    override fun setCreateResults(dataArrays: MutableList<CreateResultData>) {
        if (dataArrays.size>=4){
            binding.etEventEnterTitle.setText(dataArrays[0].content)
            binding.etEventEnterTitle.setSelection(dataArrays[0].content.length)
            binding.etCreateEventEnterDescription.setText(dataArrays[3].content)
            // The stored value is the date, optionally followed by a space and HH:mm, so index 0
            // of the split is always the date.
            binding.tvCreateEventStartDate.text=dataArrays[1].content.split(" ")[0]
            // saveContent stores only the date when all-day is checked, so an entry without a
            // time part reopens as all-day (which sets 00:00 and 23:59).
            binding.cbAllDay.isChecked = !dataArrays[1].content.contains(" ")
            if (!binding.cbAllDay.isChecked) {
                // Index 1 exists only when the value held a space, which is why these reads sit
                // behind the all-day check.
                binding.tvCreateEventStartTime.text=dataArrays[1].content.split(" ")[1]
                binding.tvCreateEventEndTime.text=dataArrays[2].content.split(" ")[1]
            }
            binding.tvCreateEventEndDate.text=dataArrays[2].content.split(" ")[0]
            // When reopening, the create button is relabelled as save.
            binding.tvCreateEventCreate.text=getString(R.string.save)
            binding.ivCreateEventClear.visibility=View.VISIBLE
            binding.tvCreateMessageTextCount.text="${binding.etCreateEventEnterDescription.text.length}/400"
        }
    }

    override fun getAdView(): NativeAdView {
       return binding.adsEvent.unifiedNativeAdViewAd
    }

    /**
     * With editable fields, builds a VEVENT block whose DTSTART and DTEND come from toIcsTimestamp
     * on "date time" strings. For example, a title Meet gives the line SUMMARY:Meet.
     */
    override fun getContent2(): String {
        val contentStr: String = if (isSaveTextShown) {
            val startText = "${binding.tvCreateEventStartDate.text} ${binding.tvCreateEventStartTime.text}"
            val endText = "${binding.tvCreateEventEndDate.text} ${binding.tvCreateEventEndTime.text}"
            "BEGIN:VEVENT" + "\n" +
                    "SUMMARY:" + binding.etEventEnterTitle.text.toString()+ "\n" +
                    "DESCRIPTION:" + binding.etCreateEventEnterDescription.text.toString() + "\n" +
                    "DTSTART:" + TimeUtils.DateFormatter.toIcsTimestamp(startText) + "\n" +
                    "DTEND:" + TimeUtils.DateFormatter.toIcsTimestamp(endText) + "\n" +
                    "END:VEVENT"
        } else {
            // Otherwise returns the stored content of the inherited historyBean as text.
            historyBean?.historyContent.toString()
        }
        return contentStr
    }

    override fun getSaveTextView(): TextView {
        return binding.tvCreateEventCreate
    }

    /**
     * The order is: check the title, check that the start is not after the end, build or reload
     * the ResultBean, build the rows and the QR check, then launch CreateResultActivity.
     */
    override fun saveContent() {
        Analytics.logEvent("Event")
        // An empty title is rejected only while the editable fields are shown. The frame turns red
        // and nothing is saved.
        if (isSaveTextShown && binding.etEventEnterTitle.text.isEmpty()){
            binding.llEventEnterTitle.setBackgroundResource(R.drawable.shape_bg_edit_text_red)
            return
        }

        if (isFromResultList){
            // Posted before the order check below, so it is sent even when that check stops the
            // save.
            EventBus.getDefault().post(EventFinishCreateResult())
        }
        val startText = "${binding.tvCreateEventStartDate.text} ${binding.tvCreateEventStartTime.text}"
        val endText = "${binding.tvCreateEventEndDate.text} ${binding.tvCreateEventEndTime.text}"
        // Both stamps are parsed as "yyyy-MM-dd HH:mm", the form the date and time fields hold.
        val startMillis = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(startText).time
        val endMillis = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(endText).time
        // A positive difference means the start is after the end, while equal times pass. For
        // example, 10:00 to 09:30 on the same day gives +1,800,000 ms and shows the end_time_less
        // toast.
        val minusTimeStamp=startMillis-endMillis
        if (minusTimeStamp>0){
            ToastUtils.showToastRes(R.string.end_time_less)
            return
        }

        // Preview mode or an entry opened from the result list reloads the stored bean by id and
        // replaces its content. Otherwise a new bean gets a random UUID, the create type and the
        // calendar tag.
        val historyBean: ResultBean = if (isPreviewMode || isFromResultList){
            ResultStorage.findById(this.historyBean?.id).apply {
                historyContent = getContent2()
            }
        }else{
            ResultBean(1).apply {
                id= UUID.randomUUID().toString()
                historyType = ResultBean.HISTORY_TYPE_CREATE
                historyContent = getContent2()
                resultTitle = CreateTags.TAG_CALENDAR
                historyIconName = "icon_history_event"
            }
        }

        val intent = Intent(this, CreateResultActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("historyBean", historyBean)
        val listData=ArrayList<CreateResultData>()
        // Builds the four rows from the fields and stores them in resultList. Otherwise the
        // earlier resultList is reused and written back into the fields.
        if (isSaveTextShown){
            val data1=CreateResultData()
            data1.name=getString(R.string.title1)
            data1.content=binding.etEventEnterTitle.text.toString()
            listData.add(data1)

            // The start and end rows hold the date alone for all-day events and date space time
            // otherwise.
            val data2=CreateResultData()
            data2.name=getString(R.string.startTime)
            if (binding.cbAllDay.isChecked){
                data2.content=binding.tvCreateEventStartDate.text.toString()
            }else{
                data2.content="${binding.tvCreateEventStartDate.text} ${binding.tvCreateEventStartTime.text}"
            }

            listData.add(data2)

            val data3=CreateResultData()
            data3.name=getString(R.string.endTime)
            if (binding.cbAllDay.isChecked){
                data3.content=binding.tvCreateEventEndDate.text.toString()
            }else{
                data3.content="${binding.tvCreateEventEndDate.text} ${binding.tvCreateEventEndTime.text}"
            }
            listData.add(data3)

            val content=historyBean.historyContent
            // The QR bitmap is 150 dp wide and made from the bean's content. A null result shows
            // an error and stops before the description row is added or anything is launched.
            val qrcode=BarcodeEncoder.encodeQrBitmap(DensityUtil.dp2px(150.0f),content)
            if (qrcode==null){
                ToastUtils.showToastRes(R.string.create_qrcode_error)
                return
            }

            val data4=CreateResultData()
            data4.name=getString(R.string.description1)
            data4.content=binding.etCreateEventEnterDescription.text.toString()
            listData.add(data4)
            resultList.clear()
            resultList.addAll(listData)
        }else{
            listData.addAll(resultList)
            setCreateResults(resultList)
        }
        // The rows go as JSON, together with the content text, the calendar tag and the preview
        // and result-list flags.
        bundle.putString("createResultList", GsonHelper.toJson(listData))
        bundle.putString("createResultTitle", CreateTags.TAG_CALENDAR)
        bundle.putString("createResultString", historyBean.historyContent)
        bundle.putString("createTag", CreateTags.TAG_CALENDAR)
        bundle.putBoolean("edit",isPreviewMode)
        bundle.putBoolean("historyCome",isFromResultList)
        intent.putExtras(bundle)
        // Request code 4116 is the one onActivityResult checks for when this screen returns.
        startActivityForResult(intent,4116)

    }


}

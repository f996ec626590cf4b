/*
 * Shows the scan and create history as one list that mixes date header rows with result rows, and
 * highlights a search keyword in result titles. Each ResultBean's itemType picks the layout
 * registered in init: 0 for the time header, contentType for a result. searchKeyword is state that
 * every bind reads, so after it changes the rows must be bound again for the new highlights to
 * show. Header rows show only resultTitle. Result rows set the divider, icon, highlighted title,
 * content, type badge and time.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.regex.Pattern
import qrcodescanner.barcodescanner.reader.qrscanner.BarcodeAndQRApplication
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean
import qrcodescanner.barcodescanner.reader.qrscanner.utils.TimeUtils

class HistoryAdapter(
        data: MutableList<ResultBean>?
) : BaseMultiItemQuickAdapter<ResultBean, BaseViewHolder>(data) {
    /**
     * This is the itemType of result rows. The same value is registered in init and matched in
     * convert.
     */
    val contentType :Int = 1
    /**
     * An empty keyword means no highlight. The value is read on each bind, not when it is set.
     */
    var searchKeyword:String = ""
    init {
        addItemType(0, R.layout.item_history_time_layout)
        addItemType(contentType, R.layout.item_history_result_layout)
    }

    override fun convert(helper: BaseViewHolder, item: ResultBean) {
        // Only types 0 and contentType are handled. Any other itemType binds nothing here.
        when (item.itemType) {
            0 -> {
                helper.setText(R.id.tv_item_history_time,item.resultTitle)
            }
            contentType -> {

                helper.let {
                    // The divider is hidden only on the row whose item sits at the last index of
                    // data.
                    it.setVisible(R.id.view_line_history_search, this.getItemPosition(item) != this.data.size-1)
                    // 高亮标题中的搜索关键字
                    val keywordColor = context.resources.getColor(R.color.green_00bb)
                    val target = item.resultTitle
                    val keyword = searchKeyword
                    // A new span string is built on each bind, so highlights from a recycled row's
                    // old title never carry over.
                    var spannableString = SpannableString(target)
                    // Keyword and title are both lower-cased before they are compared. Highlighting
                    // runs only when the lower-cased title contains a non-empty keyword.
                    val pattern = keyword.lowercase()
                    val resultPattern = target.lowercase()
                    // For example, keyword "Wi" and title "Home WIFI" lower-case to "wi" and "home
                    // wifi". The check passes and the highlight runs.
                    if (resultPattern.contains(pattern) && !TextUtils.isEmpty(pattern)) {
                        try {
                            // The keyword is quoted, compiled case-insensitively and matched
                            // against the title text, so regex characters in a search match
                            // literally. If matching throws, the title is then shown
                            // without highlight.
                            val matcher = Pattern.compile(Pattern.quote(pattern), Pattern.CASE_INSENSITIVE).matcher(spannableString)
                            // Every match gets its own span. Title "abcABC" with keyword "abc"
                            // gets spans at 0–3 and 3–6.
                            while (matcher.find()) {
                                val start = matcher.start()
                                val end = matcher.end()
                                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text
                                // is inserted at either of its edges.
                                spannableString.setSpan(ForegroundColorSpan(keywordColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        } catch (e: Exception) {

                        }
                    }
                    // A null or empty icon name falls back to the historyIcon resource id.
                    // Otherwise the name is looked up among this app's drawables, and
                    // getIdentifier returns 0 when it finds none.
                    if (TextUtils.isEmpty(item.historyIconName)){
                        it.setImageResource(R.id.iv_item_history_result_icon, item.historyIcon)
                    }else{
                        val historyIconName: String = item.historyIconName
                        val drawableId  = BarcodeAndQRApplication.instance.resources.getIdentifier(historyIconName, "drawable", BarcodeAndQRApplication.instance.packageName)
                        it.setImageResource(R.id.iv_item_history_result_icon, drawableId)
                    }

                    // The spannable is set, not the raw title, so the colour spans are shown.
                    it.setText(R.id.tv_item_history_result_title, spannableString)
                    it.setText(R.id.tv_item_history_result_content, item.resultHistoryTitle)
                    // historyType 1 gets the scan label and the blue badge. Every other value gets
                    // the create label and the green badge.
                    if (item.historyType == 1){
                        it.setText(R.id.tv_item_history_result_type,context.getString(R.string.scan))
                        it.setBackgroundResource(R.id.tv_item_history_result_type,R.drawable.shape_item_history_scan_bg)
                        it.setTextColor(R.id.tv_item_history_result_type,context.resources.getColor(R.color.blue_0084))
                    }else{
                        it.setText(R.id.tv_item_history_result_type,context.getString(R.string.create))
                        it.setTextColor(R.id.tv_item_history_result_type,context.resources.getColor(R.color.green_00ba))
                        it.setBackgroundResource(R.id.tv_item_history_result_type,R.drawable.shape_item_history_create_bg)
                    }
                    // Only the time of day is shown here. The date comes from the header rows.
                    it.setText(R.id.tv_item_history_result_time,TimeUtils.DateFormatter.formatDate(item.historyTime,"HH:mm"))
                }
            }
        }
    }
}

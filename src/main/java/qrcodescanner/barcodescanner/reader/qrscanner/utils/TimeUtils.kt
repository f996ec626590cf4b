/*
 * Date helpers working in the device's default time zone and locale. They give the end-of-today
 * timestamp, pattern formatting, and a relative label: the today or yesterday string resource, or
 * text such as "Mar 5,Y". Two converters map between compact ICS-style stamps (yyyyMMdd'T'HHmmss,
 * optionally ending in Z for UTC) and readable yyyy-MM-dd strings. Each call builds its own
 * SimpleDateFormat, so no formatter state is shared between calls.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import app.startup.AdFlags
import qrcodescanner.barcodescanner.reader.qrscanner.R

object TimeUtils {

    /**
     * Returns today at 23:59:59.999 local time as epoch millis; only the time-of-day fields of the
     * current instant are overwritten.
     */
    fun endOfDayMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        return calendar.timeInMillis
    }


    object DateFormatter {

        fun formatDate(timeInMillis: Long, format: String?): String? {
            val sdf = SimpleDateFormat(format)
            return sdf.format(Date(timeInMillis))
        }

        /**
         * Compares only the calendar day, by formatting both date1 and now as yyyy-MM-dd strings
         * in local time.
         */
        fun isSameDay(date1: Date): Boolean {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val date1Str = sdf.format(date1)
            val date2Str = sdf.format(Date())
            return date1Str == date2Str
        }

        fun formatRelativeDate(timeInMillis: Long): String {
            if (isSameDay(Date(timeInMillis))) {
                return AdFlags.appContext.getString(R.string.today)
            }
            val calendar = Calendar.getInstance()
            val date = Date(timeInMillis)
            // Both values are whole days counted from the epoch in local time; one day is 86,400,000 ms.
            val tz = TimeZone.getDefault()
            // The offset turns UTC millis into local millis before dividing. So 23:00 yesterday
            // and 01:00 today give day numbers that differ by 1, even though only two hours apart.
            val diff = (calendar.timeInMillis + tz.getOffset(calendar.timeInMillis)) / (24 * 60 * 60 * 1000) -
                (date.time + tz.getOffset(date.time)) / (24 * 60 * 60 * 1000)
            return if (diff == 1L) {
                AdFlags.appContext.getString(R.string.yesterday)
            } else {
                // The month from the formatted date indexes this array from 1. For example, month
                // 3 and day 5 give "Mar 5," followed by the year.
                val monthArray = arrayOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
                val dateStr = formatDate(timeInMillis, "yyyy-MM-dd")?.split("-")
                val year = Integer.valueOf(dateStr?.get(0))
                val month = Integer.valueOf(dateStr?.get(1))
                val day = Integer.valueOf(dateStr?.get(2))
                monthArray[month - 1] + " " + day + "," + year
            }
        }


        /**
         * 将ics字符串日期转成标准日期格式
         */
        fun toStandardDateTime(icsDateString: String): String {
            // Stamps that contain a Z and have at least 9 characters are read as UTC, because Z is
            // rewritten as " UTC" for the zone token. They are printed in local time, so a time
            // part of 120000Z on a UTC+8 device prints as 20:00:00.
            return if (icsDateString.contains("Z") && icsDateString.length >= 9) {
                var icsDateStringVar = icsDateString
                if (!icsDateStringVar.endsWith("Z")) {
                    icsDateStringVar += "Z"
                }
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(
                        SimpleDateFormat("yyyyMMdd'T'HHmmss Z").parse(
                            icsDateStringVar.replace("Z", " UTC")
                        )
                    )
            } else if (icsDateString.contains("T")) {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                    SimpleDateFormat("yyyyMMdd'T'HHmmss").parse(
                        icsDateString
                    )
                )
            } else {
                "$icsDateString 12:00:00"
            }
        }

        /**
         * 將日期格式轉成ics格式
         * @param timeString 將yyyy-MM-dd HH:mm 的字符串格式轉換稱 yyyyMMdd'T'HHmmss'Z' 的格式
         */
        fun toIcsTimestamp(timeString: String): String {
            // Input is parsed as local time, then printed in GMT with a literal Z. For example,
            // 10:00 on a UTC+8 device becomes 020000Z. Malformed input makes parse throw.
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(timeString)
            val sdf = SimpleDateFormat("yyyyMMdd'T'HHmmss")
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            return sdf.format(date.time) + "Z"
        }
    }
}

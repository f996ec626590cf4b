/*
 * Gathers unrelated callback implementations into one class that is selected by the integer [a].
 * Most overrides forward straight to a static helper. Two overrides do real work: fromBundle picks
 * a creator by [a], and apply reads stored transport contexts from a SQLite database. The
 * companion object holds small stateless string, number and JSON helpers that callers invoke
 * directly.
 */
package androidx.browser.trusted

import android.content.Context
import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64

import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.internal.CameraUseCaseAdapter

import com.applovin.exoplayer2.e.b0_2
import com.applovin.exoplayer2.e.i.ac_2
import com.applovin.exoplayer2.e.l_2
import com.applovin.exoplayer2.g.e.g_2
import com.applovin.exoplayer2.l.h_2
import com.bytedance.sdk.component.adexpress.dynamic.qs.hGN
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.internal.zzhh

import e0.a_2

import h2.j_2

import java.util.ArrayList
import java.util.UUID

import o2.m_2

import org.json.JSONObject

import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean

// Shared callback implementation; [a] selects which creator fromBundle uses.
class e(@JvmField val a: Int) : g_2.a_2, l_2, com.applovin.exoplayer2.g_2.a_2, h_2,
    Preview.SurfaceProvider, Continuation<Any, Any>, m_2.a_2,
    h4.e.a_2 {

    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> {
        return ac_2.a()
    }

    override fun evaluate(
        version: Int,
        id0: Int,
        id1: Int,
        id2: Int,
        id3: Int
    ): Boolean {
        return com.applovin.exoplayer2.e.f.d_2.b(version, id0, id1, id2, id3)
    }

    override fun fromBundle(bundle: Bundle): com.applovin.exoplayer2.g_2 {
        // Only the value 9 selects the first creator; every other value, including 0 and negative
        // numbers, falls through to the second one.
        return when (a) {
            9 -> com.applovin.exoplayer2.j.c_2.c_3.b(bundle)
            else -> com.applovin.exoplayer2.h.a.a_2.a(bundle)
        }
    }

    override fun a(uri: Uri, map: MutableMap<String, MutableList<String>>): Array<com.applovin.exoplayer2.e.h_2> {
        return b0_2.a(this, uri, map)
    }

    override fun onSurfaceRequested(surfaceRequest: SurfaceRequest) {
        CameraUseCaseAdapter.a(surfaceRequest)
    }

    override fun then(task: Task<Any>): Any {
        // Returns the constant 403 for every task and never reads the task's result or state.
        return 403
    }

    override fun e(context: Context): String? {
        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices and a missing
        // ApplicationInfo both yield the empty string instead of a number.
        val applicationInfo: ApplicationInfo? = context.applicationInfo
        return if (applicationInfo == null || Build.VERSION.SDK_INT < 24) "" else applicationInfo.minSdkVersion.toString()
    }

    override fun accept(obj: Any?) {
        (obj as com.applovin.exoplayer2.d.g_2.a_2).hH()
    }

    // Loads every transport context that still has stored events.
    override fun apply(obj: Any?): Any {
        // The join keeps only contexts with at least one matching row in events, and distinct
        // collapses a context with many events into a single row; columns are read by position
        // 0..3 below.
        val cursor: Cursor = (obj as SQLiteDatabase).rawQuery(
            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
            arrayOf()
        )
        val contexts: MutableList<j_2> = ArrayList<j_2>()
        try {
            while (cursor.moveToNext()) {
                // A null backend name aborts the whole load with an exception; the finally block
                // still closes the cursor.
                val backendName: String = cursor.getString(1)
                    ?: throw NullPointerException("Null backendName")
                val priority = r2.a_2.b(cursor.getInt(2))
                val extras: String? = cursor.getString(3)
                // Flag 0 is Base64.DEFAULT; a null extras column stays null rather than becoming
                // an empty array.
                val extrasBytes: ByteArray? = if (extras == null) null else Base64.decode(extras, 0)
                contexts.add(
                    j_2(
                        backendName,
                        extrasBytes,
                        priority
                    )
                )
            }
        } finally {
            // Closing in finally releases the cursor even when a row throws halfway through the
            // loop.
            cursor.close()
        }
        return contexts
    }

    companion object {
        @JvmStatic
        fun b(value: Int, first: Int, second: Int): Int {
            // Adds both offsets to the value returned by zzhh.zzy for the given value.
            return zzhh.zzy(value) + first + second
        }

        // expressionName only describes text to callers; text itself must not be null.
        @JvmStatic
        fun c(offset: Int, text: String, expressionName: String): Int {
            // Counts the characters left after offset, for example "hello" with offset 2 gives 3;
            // an offset past the end gives a negative number.
            return text.length - offset
        }

        @JvmStatic
        fun d(builder: StringBuilder, first: String, second: String, evaluator: a_2.a_3): Int {
            builder.append(first)
            builder.append(second)
            // The builder keeps both appended strings after the call, and the evaluator sees its
            // whole contents, not only first and second.
            return evaluator.b(builder.toString())
        }

        @JvmStatic
        fun f(endTrim: Int, start: Int, text: String): String {
            // Drops endTrim characters from the end, for example "abcdef" with start 1 and endTrim
            // 2 gives "bcd"; indices out of range throw StringIndexOutOfBoundsException.
            return text.substring(start, text.length - endTrim)
        }

        @JvmStatic
        fun g(prefix: String, suffix: String): String {
            return StringBuilder(prefix).append(suffix).toString()
        }

        @JvmStatic
        fun h(number: Int, prefix: String, suffix: String): StringBuilder {
            // For example 5 with "x=" and ";" gives a builder holding "x=5;", returned unconverted
            // so callers can keep appending.
            return StringBuilder(prefix).append(number).append(suffix)
        }

        @JvmStatic
        fun i(builder: StringBuilder, number: Int, text: String, buffer: StringBuffer, next: String): StringBuilder {
            // The builder is not cleared, so everything it held before the call is copied into
            // buffer as well.
            builder.append(number)
            builder.append(text)
            buffer.append(builder.toString())
            return StringBuilder(next)
        }

        @JvmStatic
        fun j(value: Int, key: String): JSONObject {
            val json = JSONObject()
            // JSONObject.put replaces any earlier value under the same key and throws
            // JSONException for a null key.
            json.put(key, value)
            return json
        }

        // expressionName only describes the generated id to callers.
        @JvmStatic
        fun k(expressionName: String, bean: ResultBean) {
            val id = UUID.randomUUID().toString()
            // Overwrites any id already set on the bean with a fresh random UUID string.
            bean.id = id
        }

        @JvmStatic
        fun l(builder: StringBuilder, first: Int, separator: String, second: Int, end: String) {
            // For example 3, "x", 4 and ")" append "3x4)" to the builder.
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(end)
        }

        @JvmStatic
        fun m(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
        }

        @JvmStatic
        fun n(node: hGN, value: String): Boolean {
            // TextUtils.equals treats two null strings as equal, so a null text compared with a
            // null value returns true.
            return TextUtils.equals(node.mWd().oUa(), value)
        }
    }
}

/*
 * Two UI helpers. runOnUiThread runs a Runnable at once when the caller is already on the main
 * looper, and otherwise posts it to the application's main handler. delayShowKeyboard toggles the
 * soft keyboard 500 ms later from a one-shot Timer thread that cancels itself after firing.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.utils

import android.content.Context
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import java.util.Timer
import java.util.TimerTask
import app.startup.AdFlags

object AppUtils {
    fun runOnUiThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else (AdFlags.appContext as AdFlags).mainHandler.post(
            runnable
        )
    }

    /**
     * 延时输入法
     */
    fun delayShowKeyboard() {
        val timer = Timer()
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                val inputManager =
                    AdFlags.appContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                timer.cancel()
            }
        }
        timer.schedule(task, 500)
    }
}

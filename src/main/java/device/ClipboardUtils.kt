package device

import android.content.ClipboardManager
import android.content.Context

/** Reads the text of the clipboard's first item; "" when the clipboard is empty or unreadable. */
object ClipboardUtils {
    @JvmStatic
    fun getClipboardText(context: Context?): String {
        val clipboard = context?.getSystemService(ClipboardManager::class.java) ?: return ""
        val clip = try {
            clipboard.primaryClip
        } catch (e: SecurityException) {
            null
        }
        if (clip == null || clip.itemCount == 0) return ""
        return clip.getItemAt(0).coerceToText(context)?.toString() ?: ""
    }
}

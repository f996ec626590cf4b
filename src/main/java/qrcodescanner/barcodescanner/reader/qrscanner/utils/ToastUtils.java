/*
 * Hands each toast to AppUtils.runOnUiThread, using the app-wide context from AdFlags. showToast
 * silently drops null or empty text.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.utils;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import app.startup.AdFlags;

public final class ToastUtils {
    public static void showToastRes(@StringRes int res) {
        AppUtils.INSTANCE.runOnUiThread(new ToastRunnable(res));
    }
    public static void showToast(final CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return;
        }
        AppUtils.INSTANCE.runOnUiThread(() -> Toast.makeText(AdFlags.appContext, charSequence, Toast.LENGTH_SHORT).show());
    }
}

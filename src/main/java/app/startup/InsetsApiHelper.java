/*
 * Static wrappers over API 29 calls: copy a WindowInsets into a builder, set system window insets,
 * set the audio capture policy, and turn on TLS session tickets for a platform SSLSocket.
 */
package app.startup;

import android.graphics.Insets;
import android.media.AudioAttributes;
import android.net.ssl.SSLSockets;
import android.view.WindowInsets;

import javax.net.ssl.SSLSocket;

public final class InsetsApiHelper {

    public static WindowInsets.Builder createWindowInsetsBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void applyCapturePolicy(AudioAttributes.Builder builder, int flags) {
        builder.setAllowedCapturePolicy(flags);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}

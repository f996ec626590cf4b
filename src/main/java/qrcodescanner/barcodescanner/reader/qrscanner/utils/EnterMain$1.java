/*
 * Watches the lifecycle events of an owner and acts only on ON_PAUSE, while every other event
 * passes through with no effect.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

class EnterMain$1 implements LifecycleEventObserver {

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            throw null;
        }
        Lifecycle.Event.Companion companion = Lifecycle.Event.Companion;
    }
}

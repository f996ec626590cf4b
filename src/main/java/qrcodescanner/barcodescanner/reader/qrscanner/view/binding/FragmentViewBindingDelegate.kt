package qrcodescanner.barcodescanner.reader.qrscanner.view.binding

import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class FragmentViewBindingDelegate {

    /**
     * Stops observing and runs the callback once the observed lifecycle is destroyed
     */
    private class BindingLifecycleObserver(
            private val onBindingDestroyed: () -> Unit
    ) : DefaultLifecycleObserver {

        @MainThread
        override fun onDestroy(owner: LifecycleOwner) {
            // Removal comes before the callback, so the observer is detached even if the callback
            // throws.
            owner.lifecycle.removeObserver(this)
            onBindingDestroyed()
        }
    }
}

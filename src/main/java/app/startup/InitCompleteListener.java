/*
 * Receives the end of the Remote Config fetch started in AdFlags.onCreate. It records success as
 * initStatus 1 or failure as 2, then notifies each AppStateListener. activate() returns a Task
 * that is not awaited here.
 */
package app.startup;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import codec2.ByteTextDecoder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class InitCompleteListener implements OnCompleteListener<Void> {
    public final AdFlags app;

    public InitCompleteListener(AdFlags adFlags) {
        this.app = adFlags;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            this.app.initStatus = 1;
            FirebaseRemoteConfig.getInstance().activate();
        } else {
            this.app.initStatus = 2;
        }
        // The loop re-reads size() on every pass, so a listener added during notification is also
        // called within this loop.
        for (int i = 0; i < this.app.initCallbacks.size(); i++) {
            if (task.isSuccessful()) {
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                this.app.initCallbacks.get(i).onInitSucceeded();
            } else {
                this.app.initCallbacks.get(i).onInitFailed();
            }
        }

    }
}

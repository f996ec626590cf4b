/*
 * Receives the ads SDK's initialization-complete event and then calls a() on the callback given to
 * AdManager.initialize, if there is one. The status is ignored.
 */
package ads.consent;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.applovin.impl.mediation.debugger.ui.a.j_2;

public final class InitCompleteListener implements OnInitializationCompleteListener {
    public final AdManager manager;
    public final j_2 callback;

    public InitCompleteListener(AdManager manager, j_2 callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {

        this.manager.getClass();
        if (this.callback != null) {
            this.callback.a();
        }
    }
}

package ads.consent;

import codec2.ByteTextDecoder;
import app.startup.AdFlags;
import app.startup.AppLifecycleObserver;

public final class ConsentCallbackAdapter extends AppLifecycleObserver {
    public final AdManager manager;
    public final AdFlags settings;

    public ConsentCallbackAdapter(AdManager manager, AdFlags context) {
        this.manager = manager;
        this.settings = context;
    }
    @Override
    public final void onFirstCreated() {
        this.manager.getClass();
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
    }
    @Override
    public final void onClosed() {
        // The background job started here when the app closes is not in the tree (an R8-merged
        // runnable, case 14, of unknown body), so nothing is run.
    }
}

// Stand-in for an outside SDK's set-up of the app's secondary processes (the SDK is not in the tree and
// not served). AdFlags calls it only outside the main process; the stand-in has nothing to set up there.
package subprocess;

import android.app.Application;

public final class ProcessSetup {
    private ProcessSetup() {
    }

    public static void setUp(Application application) {
    }
}

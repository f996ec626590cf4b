/*
 * Wraps the Settings object that AdManager.getSettings returns. Settings holds timeouts, flags and
 * adapter slots, and all fields are public and mutable except the three final defaults.
 */
package ads.consent;

import app.appopen.AppOpenConfig;
import app.ads.wrap.SessionState;
import app.timing.NullTimeSource;
import app.timing.UnsupportedTimeSource;
import ads.banner.AdCacheEntry;
import app.ads.nativead.NativeCacheConfig;
import codec2.ByteTextDecoder;

public final class AdConfig {
    public Settings settings;

    public static final class Settings {
        public long timeoutMillis = 6000L;
        public boolean enabledFlag = false;
        public boolean debugFlag = false;
        public int retryCount = -1;
        public final String adUnitId = ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
        public final long cacheDurationMillis = 60000L;
        public final int maxLoads = 2;
        /**
         * The adapter slots start null, so any code that reads them must handle their absence.
         */
        public SessionState adapterA = null;
        public app.ads.AdConfig adapterB = null;
        public AppOpenConfig adapterC = null;
        public NullTimeSource adapterD = null;
        public UnsupportedTimeSource adapterE = null;
        public AdCacheEntry adapterF = null;
        public NativeCacheConfig adapterG = null;
        /**
         * Defaults to true, so PreDrawConsentListener runs the country check and consent request
         * unless a config turns this off.
         */
        public boolean consentRequired = true;

        public Settings() {
        }
    }
}

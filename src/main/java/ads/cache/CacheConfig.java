/*
 * Adds a fixed 30000 ms delay and the entries ViewAdCache loads in turn.
 */
package ads.cache;

import java.util.ArrayList;

public abstract class CacheConfig<T extends CacheEntry>
        extends BaseCacheConfig {
    public final long timeoutMillis = 30000L;
    public final ArrayList<T> entries = new ArrayList<>();
}

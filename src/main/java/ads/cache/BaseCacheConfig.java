/*
 * Base config: an enabled flag, true by default, and a subclass-supplied timeout.
 */
package ads.cache;

public abstract class BaseCacheConfig {
    public boolean enabled = true;

    public BaseCacheConfig() {
    }

    public abstract long getTimeoutMillis();
}

/*
 * Base loader entry: a request key and a loaded flag that starts false.
 */
package ads.cache;

import ads.consent.AdRequest2;

public abstract class CacheEntry {
    public boolean loaded = false;
    public AdRequest2 key;

    public CacheEntry() {
    }
}

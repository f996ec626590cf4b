package ads.cache;

import adcore.AdRequest2;

public abstract class CacheEntry {
    public boolean loaded = false;
    public AdRequest2 key;

    public CacheEntry() {
    }
}

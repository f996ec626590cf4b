/*
 * Cache settings for BannerRequest entries: enabled by default, the inherited entries are cleared
 * on construction, and the timeout is 3,000,000 ms (50 × 60 × 1000).
 */
package ads.banner;

import ads.cache.CacheConfig;

/**
 * 缓存控制
 */
public final class AdCacheEntry extends CacheConfig<BannerRequest> {

    public boolean enabled = true;

    public AdCacheEntry() {
        entries.clear();
    }

    @Override
    public final long getTimeoutMillis() {
        // 50 分钟
        return 3000000L;
    }
}

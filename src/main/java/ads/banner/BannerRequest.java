/*
 * Request entry for one banner. It pairs the request key with the AdSize to load and starts with
 * loaded set to false.
 */
package ads.banner;

import com.google.android.gms.ads.AdSize;

import ads.cache.CacheEntry;

import ads.consent.AdRequest2;

/**
 * 广告的请求
 */
public final class BannerRequest extends CacheEntry {

    public final AdSize adSize;

    public BannerRequest(AdRequest2 key, AdSize adSize) {
        this.key = key;
        this.adSize = adSize;
        //初始化客户端加载的状态
        loaded = false;
    }


}

package app.ads.wrap;

import ads.cache.AdCallback;

/**
 * 广告回调
 */
public abstract class LoadListener implements AdCallback<AdResponseInfo> {
}

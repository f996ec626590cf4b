package app.ads.wrap;

import cache.AdCallback;

import meta.Annotations;

/**
 * 广告回调
 */
public abstract class LoadListener implements AdCallback<Annotations> {
}

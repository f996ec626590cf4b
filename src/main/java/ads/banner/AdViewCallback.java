package ads.banner;

import com.google.android.gms.ads.AdView;

import ads.cache.ChainLoadCallback;

/**
 * AdView 的加载回调
 */
public abstract class AdViewCallback implements ChainLoadCallback<AdView> {

}

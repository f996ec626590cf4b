/*
 * AdContainer variant that also carries an AdSize.
 */
package ads.banner;

import com.google.android.gms.ads.AdSize;

import ads.cache.AdContainer;

public final class BannerAdHolder extends AdContainer {

    public AdSize adSize;

}

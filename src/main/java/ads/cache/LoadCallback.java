package ads.cache;

import analytics.Analytics;
import result.AdResult;

public interface LoadCallback<A> {
    void onAdFailed(AdResult result);

    void onAdLoaded(Analytics error);
}

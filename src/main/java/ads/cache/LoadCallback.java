/*
 * Outcome of one ad load; onAdFailed may receive a null error.
 */
package ads.cache;

import ads.result.AdResult;

public interface LoadCallback<A> {
    void onAdLoaded(AdResult result);

    void onAdFailed(AdLoadError error);
}

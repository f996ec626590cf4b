/*
 * AdResult wrapper around a loaded ad object, such as the AdView that AdListenerForwarder reports.
 */
package ads.banner;

import ads.result.AdResult;

public final class WrappedObject extends AdResult {

    public WrappedObject(Object adObject) {
        super(adObject);
    }

}

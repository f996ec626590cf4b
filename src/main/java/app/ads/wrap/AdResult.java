package app.ads.wrap;

import holder.ValueHolder;

public final class AdResult extends ValueHolder {

    public AdResult(Object ad) {
        super(ad);
    }
}

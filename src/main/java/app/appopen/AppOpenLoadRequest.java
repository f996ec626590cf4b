package app.appopen;

import j7.AdRequest2;
import ads.cache.AdLoadHolder;

public final class AppOpenLoadRequest extends AdLoadHolder {

    public AppOpenLoadRequest(AdRequest2 adRequest2, boolean z) {
        super(adRequest2, z);
    }
}

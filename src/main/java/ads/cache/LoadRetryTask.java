package ads.cache;

import android.content.Context;

import java.lang.ref.WeakReference;

import ad.AdFlags;
import analytics.Analytics;
import adcore.AdManager;
import adcore.AdRequest2;
import scheduler.TaskScheduler;
import network.NetworkUtil;
import codec.ByteTextDecoder;

public final class LoadRetryTask
        implements Runnable {
    public final BaseAdCache owner;
    public final WeakReference <Context> contextRef;
    public final LoadCallback <?> callback;
    public final AdHolderBase entry;

    public LoadRetryTask(BaseAdCache owner, WeakReference contextRef, LoadCallback callback,
                  AdHolderBase entry) {
        this.owner = owner;
        this.contextRef = contextRef;
        this.callback = callback;
        this.entry = entry;
    }

    public final void run() {
        if (this.contextRef.get() == null) {
            if (this.callback != null) {
                ((LoadCallback) this.callback).onAdLoaded((Analytics) null);
            }
        } else {
            AdManager manager = AdManager.instance;
            BaseAdCache cache = this.owner;
            if (manager.flags == null || AdFlags.imageLoadType != 4 && AdFlags.imageLoadType != 5) {
                if (NetworkUtil.isConnected(this.contextRef.get())) {
                    String logTag = cache.logTag;
                    ByteTextDecoder.decode(new byte[]{}, new byte[]{});
                    this.entry.loading = false;
                    cache.loadAd(this.contextRef.get().getApplicationContext(), this.entry, (LoadCallback) this.callback);
                    return;
                }
            }

            String logTag = cache.logTag;
            ByteTextDecoder.decode(new byte[]{}, new byte[]{});
            // Exponential backoff based on the request's retry count.
            TaskScheduler.getInstance().schedule(this, manager.getConfig().retryBaseDelay * (long) Math.pow(manager.getConfig().retryFactor, ((AdRequest2) this.entry.key).retryCount));
        }
    }
}

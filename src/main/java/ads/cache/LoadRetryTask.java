/*
 * Delayed load attempt created by BaseAdCache.scheduleLoad. When it runs, it fails the callback
 * with a null error if the context was collected. Otherwise it calls the cache's loadAd when
 * loading is allowed and the network is up, and reschedules itself with the same backoff delay
 * when not.
 */
package ads.cache;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.startup.AdFlags;
import ads.consent.AdManager;
import ads.consent.AdRequest2;
import app.task.TaskScheduler;
import app.device.NetworkUtil;
import codec2.ByteTextDecoder;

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
        // A collected context ends the retry here, with no reschedule.
        if (this.contextRef.get() == null) {
            if (this.callback != null) {
                ((LoadCallback) this.callback).onAdFailed(null);
            }
        } else {
            AdManager manager = AdManager.INSTANCE;
            BaseAdCache cache = this.owner;
            // Loading is allowed when settings are absent, or when the lifecycle state is neither
            // 4 nor 5.
            if (manager.settings == null || AdFlags.lifecycleState != 4 && AdFlags.lifecycleState != 5) {
                if (NetworkUtil.isNetworkAvailable(this.contextRef.get())) {
                    String logTag = cache.logTag;
                    ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                    // loading is reset to false before loadAd, whereas ViewAdCache's task sets it
                    // to true.
                    this.entry.loading = false;
                    cache.loadAd(this.contextRef.get().getApplicationContext(), this.entry, (LoadCallback) this.callback);
                    return;
                }
            }

            String logTag = cache.logTag;
            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
            // Exponential backoff based on the request's retry count.
            TaskScheduler.getInstance().schedule(this, manager.getSettings().retryCount * (long) Math.pow(manager.getSettings().maxLoads, ((AdRequest2) this.entry.payload).failureCount));
        }
    }
}

package com.applovin.impl.mediation.debugger.ui.a;

import android.app.Activity;

import ads.consent.AdManager;
import ads.consent.ConsentDismissListener;
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import configcache.CacheUpdateContinuation;
import configcache.CacheWriteCallable;
import configcache.ConfigCache;
import remoteconfig.RemoteConfigClient;

/**
 * The meaning of a, b and c depends on which interface method is called, and each method casts
 * them differently.
 */
public final class k_2 implements com.applovin.impl.sdk.utils.b.a_2, Continuation, ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final Object a, b, c;

    public k_2(Object owner, Object task, Object fallback) {
        this.a = owner;
        this.b = task;
        this.c = fallback;
    }

    @Override
    public void onActivityCreated(Activity activity)
    {
        c_2.c((com.applovin.impl.mediation.debugger.b.a.a_2) a, (com.applovin.impl.mediation.debugger.ui.d.a_2) b, (com.applovin.impl.sdk.n_2) c, (MaxDebuggerWaterfallKeywordsActivity)activity);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        AdManager adManager = (AdManager) a;
        Activity activity = (Activity) b;
        j_2 adUnitDetailListener = (j_2) c;
        // UMP shows the form only when consent is required; the listener receives the manager, the
        // activity and the follow-up j_2.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,new ConsentDismissListener(adManager, activity, adUnitDetailListener));
    }

    @Override
    public Object then(Task task) {
        RemoteConfigClient fetcher = (RemoteConfigClient) a;
        Task fetchedTask = (Task) b;
        // A failed or empty fetch yields FALSE instead of a failed task.
        if (!fetchedTask.isSuccessful() || fetchedTask.getResult() == null) {
            return Tasks.forResult(Boolean.FALSE);
        }
        com.google.firebase.remoteconfig.internal.b arg = (com.google.firebase.remoteconfig.internal.b) fetchedTask.getResult();
        Task currentTask = (Task) c;
        // If reading the current value failed, the comparison is skipped and the fetched result is
        // written.
        if (currentTask.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.b current = (com.google.firebase.remoteconfig.internal.b) currentTask.getResult();
            // Nothing to store when both results carry the same value
            if (current != null && arg.c.equals(current.c)) {
                return Tasks.forResult(Boolean.FALSE);
            }
        }
        ConfigCache cache = fetcher.configCache;
        // Write and update run on the cache executor, and the update runs only after the write
        // succeeds. The final step runs on the fetcher's executor.
        return Tasks.call(cache.executor, new CacheWriteCallable(cache, arg)).onSuccessTask(cache.executor, new CacheUpdateContinuation(cache, arg)).continueWith(fetcher.executor, new androidx.activity.result.b(fetcher, 8));
    }
}

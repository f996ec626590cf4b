// Stand-in for Firebase Remote Config (an outside service, not rebuilt): no server; a fetch succeeds at once
// with nothing new, and activating applies nothing. Values read are the in-app defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private int fetchCount;
    private int activateCount;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        fetchCount++;
        return Tasks.forResult(null);
    }

    public Task<Boolean> activate() {
        activateCount++;
        return Tasks.forResult(Boolean.FALSE);
    }

    public int getFetchCount() {
        return fetchCount;
    }

    public int getActivateCount() {
        return activateCount;
    }
}

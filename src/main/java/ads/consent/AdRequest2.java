/*
 * Tracks one ad request's state and a retry timer that runs only in state 1. setState stamps the
 * time on entering state 1 and clears it otherwise. Entering state 2 adds one to failureCount.
 */
package ads.consent;

public final class AdRequest2 {
    public int state = -1;
    public long retryIntervalMillis = -1L;
    public long stateChangedAt = -1L;
    public long totalElapsed = 0L;
    public String lastError = "";
    public int failureCount = 0;
    public String adId;

    public AdRequest2(String adSlot) {
        this.adId = adSlot;
    }

    public final boolean isRetryDue() {
        // Example: state 1 set at t=1000 with retryIntervalMillis 5000 is due from t=6000. An
        // unset stamp or a non-positive interval is never due.
        if (this.state != 1 || this.stateChangedAt <= 0L || this.retryIntervalMillis <= 0L) {
            return false;
        }
        long timeElapsed = System.currentTimeMillis() - this.stateChangedAt;
        return timeElapsed >= this.retryIntervalMillis;
    }

    public final void setState(int i) {
        this.state = i;
        // Entering state 1 resets failureCount, so failures count only since the last state 1.
        if (1 == i) {
            this.failureCount = 0;
            this.stateChangedAt = System.currentTimeMillis();
        } else {
            this.stateChangedAt = -1L;
        }
        if (i == 2) {
            this.failureCount++;
        }
    }
}

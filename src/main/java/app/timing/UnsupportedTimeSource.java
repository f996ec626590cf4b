package app.timing;

import ads.cache.AdSlot;

/**
 * Reading is not supported; it always throws.
 */
public final class UnsupportedTimeSource extends AdSlot {
    @Override
    public final long getTimeoutMillis() {
        // Throwing null raises a NullPointerException on every call.
        throw null;
    }
}

/*
 * Narrows AdLoader so its last type parameter must be an AdSlot; it declares no members.
 */
package ads.cache;

import app.startup.AdCallback;

public abstract class AdLoaderProvider<A,
        LC extends AdLoadHolder, LCB extends ads.cache.AdCallback<A>,
        SCB extends AdCallback, SC extends DialogEntry, IC extends AdSlot>
        extends AdLoader<A, LC, LCB, SCB, SC, IC> {
}

/*
 * Ad holder whose view container is held weakly, so getContainer returns null once the view is
 * collected or was never set.
 */
package ads.cache;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class AdContainer extends AdHolderBase {
    public WeakReference<ViewGroup> containerRef = null;

    public AdContainer() {
    }

    public final ViewGroup getContainer() {
        return this.containerRef == null ? null : this.containerRef.get();
    }
}

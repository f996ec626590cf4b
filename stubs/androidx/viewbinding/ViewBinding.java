// Small stand-in for androidx.viewbinding (the view binding runtime, which the Maven registry does
// not serve): the interface the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    /** The outermost view of the bound layout. */
    View getRoot();
}

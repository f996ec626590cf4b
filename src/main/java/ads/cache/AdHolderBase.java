/*
 * Holder base that adds loading and ready flags, both initially false, on top of a DialogHolder
 * built with the argument 1.
 */
package ads.cache;

import app.dialog.DialogHolder;

public abstract class AdHolderBase extends DialogHolder {

    public boolean loading = false;

    public boolean ready = false;

    public AdHolderBase() {
        super(1);
    }
}

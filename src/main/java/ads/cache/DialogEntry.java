/*
 * Dialog holder that records the request key, a name string (kept in the inherited dialog field),
 * the Dialog itself, a timestamp and a type; dismissed is fixed at false, while visible stays
 * writable.
 */
package ads.cache;

import android.app.Dialog;

import app.dialog.DialogHolder;
import ads.consent.AdRequest2;

public class DialogEntry
        extends DialogHolder {
    public final Dialog dialog2;
    public final long timestamp;
    public final int type;
    public final boolean dismissed;
    public boolean visible;

    public DialogEntry(AdRequest2 key, String dialogName, Dialog dialog, long ts, int type, boolean visible) {
        super(1);
        this.payload = key;
        this.dialog = dialogName;
        this.dialog2 = dialog;
        this.timestamp = ts;
        this.type = type;
        this.dismissed = false;
        this.visible = visible;
    }
}

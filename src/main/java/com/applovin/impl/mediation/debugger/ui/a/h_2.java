/*
 * Dismiss listener that picks its action by the kind fixed at construction. Kind 0 passes the
 * target and dialog to a_2.b. Any other kind destroys the target as a PolicyWebView, so the target
 * must match that kind.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.content.DialogInterface;
import android.view.KeyEvent;

import dialog.PolicyWebView;

public final class h_2 implements DialogInterface.OnDismissListener {

    public final KeyEvent.Callback b;
    public final int a;

    public h_2(KeyEvent.Callback target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (a) {
            case 0:
                a_2.b((a_2) b, dialog);
                break;
            default:
                ((PolicyWebView)b).destroy();
        }
    }
}

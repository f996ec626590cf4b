/*
 * Second shared click listener class that dispatches on the kind given at construction, like m_2
 * but with different handlers.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.view.View;

import com.inmobi.media.s4_2;
import com.inmobi.media.u7_2;

public final class n_2 implements View.OnClickListener {

    public final Object b;
    public final int a;

    public n_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void onClick(View view) {
        switch (a) {
            // Kind 0 is the backdrop tap set in e.onCreate. It dismisses through e.a, just as the
            // close button does.
            case 0:
                e.a((e) b, view);
                return;
            case 1:
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.c((com.applovin.impl.mediation.debugger.ui.testmode.a_2) b, view);
                return;
            case 2:
                s4_2.a((s4_2) b, view);
                return;
            default:
                u7_2.a((u7_2) b, view);
        }
    }
}

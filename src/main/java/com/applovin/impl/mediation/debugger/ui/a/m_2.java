/*
 * One click listener class shared by several owners, with the handler picked by the kind fixed at
 * construction. Kind 0 is the close button of the e dialog and dismisses it through e.b. Kinds 1
 * and 2 forward to other static helpers.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.view.View;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.inmobi.media.i9_2;

public final class m_2 implements View.OnClickListener {

    public final Object b;
    public final int a;

    public m_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void onClick(View view) {
        switch (a) {
            case 0:
                e.b((e) b, view);
                return;
            case 1:
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.b((com.applovin.impl.mediation.debugger.ui.testmode.a_2) b, view);
                return;
            case 2:
                MaxNativeAdView.b((MaxNativeAd) b, view);
                return;
            // Every kind above 2 lands here, casting the target to i9_2.
            default:
                i9_2.a((i9_2) b, view);
        }
    }
}

/*
 * Defers one of eleven static calls behind a single Runnable type. The constructor stores an
 * object and an id, and run() casts the object to the type that the id's call expects and passes
 * it in. Ids 0 through 9 each pick their own call, and any other id uses the last one.
 */
package app.dispatch;

import com.inmobi.ads.InMobiAudio;
import com.inmobi.ads.controllers.b;
import com.inmobi.ads.controllers.d_2;
import com.inmobi.media.c0_2;
import com.inmobi.media.d6_2;
import com.inmobi.media.dd_2;
import com.inmobi.media.e9_2;
import com.inmobi.media.j9_2;
import com.inmobi.media.je;
import com.inmobi.media.m1_2;
import com.inmobi.media.w7_2;

import functions.Action;

import java.util.HashMap;

/**
 * Runnable that runs one of several actions on a target object, chosen by an id.
 */
public final class SwitchRunnable implements Runnable {
    public final int switchId;
    public final Object switchParam;

    /**
     * The object comes first and the id second; for example, new SwitchRunnable(x, 7) makes run()
     * call j9_2.a(x).
     */
    public SwitchRunnable(Object obj, int id) {
        this.switchId = id;
        this.switchParam = obj;
    }

    @Override
    public final void run() {
        // Negative or out-of-range ids are not rejected and fall through to default. An object of
        // the wrong type for the chosen branch fails its cast with ClassCastException.
        switch (switchId) {
            case 0:
                InMobiAudio.a((InMobiAudio) this.switchParam);
                break;
            case 1:
                b.a((b) this.switchParam);
                break;
            case 2:
                d_2.z((d_2) this.switchParam);
                break;
            case 3:
                c0_2.a((Action) this.switchParam);
                break;
            case 4:
                d6_2.e((d6_2) this.switchParam);
                break;
            case 5:
                dd_2.a((HashMap) this.switchParam);
                break;
            case 6:
                e9_2.D((e9_2) this.switchParam);
                break;
            case 7:
                j9_2.a((j9_2) this.switchParam);
                break;
            case 8:
                je.a((je) this.switchParam);
                break;
            case 9:
                m1_2.f((m1_2) this.switchParam);
                break;
            default:
                w7_2.e((w7_2) this.switchParam);
                break;
        }
    }
}

package ads.cache;

import adcallback.ShowCallback;

public abstract class AdLoaderProvider<A,
        LC extends AdLoadHolder, LCB extends AdCallback<A>,
        SCB extends ShowCallback, SC extends DialogEntry, IC extends AdSlot>
        extends AdLoader<A, LC, LCB, SCB, SC, IC> {
}

// Stand-in for the Kotlin standard library's SafePublicationLazyImpl (Kotlin `internal`): a lazy
// value whose initializer may run in several threads at once, the first result being kept.
package app.coroutine;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.functions.Function0;

public final class PublicationLazy<T> implements LazyValue<T> {
    private static final AtomicReferenceFieldUpdater<PublicationLazy, Object> VALUE =
            AtomicReferenceFieldUpdater.newUpdater(PublicationLazy.class, Object.class, "currentValue");

    public volatile Function0<? extends T> initializer;
    public volatile Object currentValue = UninitializedMarker.UNINITIALIZED;

    public PublicationLazy(int unused) {}

    @SuppressWarnings("unchecked")
    @Override
    public T getValue() {
        Object value = currentValue;
        if (value != UninitializedMarker.UNINITIALIZED) return (T) value;
        Function0<? extends T> init = initializer;
        if (init != null) {
            T newValue = init.invoke();
            if (VALUE.compareAndSet(this, UninitializedMarker.UNINITIALIZED, newValue)) {
                initializer = null;
                return newValue;
            }
        }
        return (T) currentValue;
    }
}

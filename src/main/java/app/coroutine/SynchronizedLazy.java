package app.coroutine;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

public final class SynchronizedLazy<T> implements LazyValue<T>, Serializable {

    public static final AtomicReferenceFieldUpdater<SynchronizedLazy<?>, Object> UPDATER = (AtomicReferenceFieldUpdater) AtomicReferenceFieldUpdater.newUpdater(
            SynchronizedLazy.class,
            Object.class,
            "value");

    public volatile Function0<? extends T> initializer;
    public volatile Object value = UninitializedMarker.UNINITIALIZED;

    /**
     * Gets the current lazily-computed value. If it hasn't been computed,
     * it is first computed.
     *
     * <p>Concurrent callers may each run the initializer; only the first
     * stored result is kept and returned.
     *
     * @return The current lazy value.
     */
    @Override
    public T getValue() {
        final Object value = this.value;
        if (value != UninitializedMarker.UNINITIALIZED) {
            return (T) value;
        } else {
            final Function0<? extends T> initializer = this.initializer;
            if (initializer != null) {
                final T new_value = initializer.invoke();

                /*
                 * If the atomic updater fails, then we retrieve the computed value. If
                 * it succeeds, though, we empty the initializer then return the new
                 * value.
                 */
                AtomicReferenceFieldUpdater<SynchronizedLazy<?>, Object> updater = UPDATER;
                Object compare = UninitializedMarker.UNINITIALIZED;
                do {
                    if (updater.compareAndSet(this, compare, new_value)) {
                        this.initializer = null;
                        return new_value;
                    }
                } while (updater.get(this) == compare);
            }
        }
        return (T) this.value;
    }

    @Override
    public String toString() {
        return this.value != UninitializedMarker.UNINITIALIZED ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    public SynchronizedLazy() {
        throw null;
    }

    public SynchronizedLazy(int unused) {}
}

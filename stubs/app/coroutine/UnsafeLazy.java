// Stand-in for the Kotlin standard library's UnsafeLazyImpl (Kotlin `internal`): a lazy value for
// one thread, computed on first use.
package app.coroutine;

import kotlin.jvm.functions.Function0;

public final class UnsafeLazy<T> implements LazyValue<T> {
    public Function0<? extends T> initializer;
    public Object currentValue = UninitializedMarker.UNINITIALIZED;

    @SuppressWarnings("unchecked")
    @Override
    public T getValue() {
        if (currentValue == UninitializedMarker.UNINITIALIZED) {
            currentValue = initializer.invoke();
            initializer = null;
        }
        return (T) currentValue;
    }
}

/*
 * LazyValue holding a final value field that is returned as is; toString renders it with
 * String.valueOf, so null prints as "null".
 */
package app.coroutine;

import java.io.Serializable;

public final class InitializedLazy<T> implements LazyValue<T>, Serializable {

    public final T value = null;

    @Override
    public T getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        final T value = this.value;
        return String.valueOf(value);
    }
}

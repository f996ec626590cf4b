/*
 * Read-only holder whose getValue supplies a value that may be computed lazily.
 */
package app.coroutine;

public interface LazyValue<T> {

    T getValue();
}

/*
 * Empty generic marker interface with no members.
 */
package app.coroutine;

public interface Continuation2<T> {
}

/*
 * Marker interface that adds nothing to the load callback it extends.
 */
package ads.cache;

public interface AdCallback<A>
        extends LoadCallback<A> {
}

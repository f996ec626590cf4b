/*
 * Callback type that ViewAdCache.loadNext uses to step through pending loaders.
 */
package ads.cache;

public interface ChainLoadCallback<A>
        extends LoadCallback<A> {
}

/*
 * Abstract cache configuration base whose only addition is an enabled flag fixed at true.
 */
package ads.cache;

/**
 * 广告基类
 */
public abstract class AdBase extends BaseCacheConfig {

    final public boolean enabled = true;
}

package app.ads.wrap;

/**
 * What the entry-ad wrapper hands its listener once an ad is ready, in place of the ad itself (the
 * caller only learns that one is ready; the ad stays in the managers' caches).
 */
public final class AdResponseInfo {
}

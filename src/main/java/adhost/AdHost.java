package adhost;

/**
 * Marks the app's own screens (every {@code BaseActivity}) as places where ads may be shown: the ad
 * framework preloads the next interstitial when one of them resumes.
 */
public interface AdHost {
}

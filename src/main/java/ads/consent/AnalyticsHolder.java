/*
 * Holds a static instance field, which starts null.
 */
package ads.consent;

public final class AnalyticsHolder {

    public static AnalyticsHolder instance;
}

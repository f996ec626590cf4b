/*
 * Marks activities that AdManager and PreDrawConsentListener ask to show a consent form.
 */
package ads.consent;

public interface ConsentRequester {
    void showConsentForm();
}

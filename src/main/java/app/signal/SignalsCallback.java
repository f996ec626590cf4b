/*
 * Receives either the collected signals as one string or a failure message.
 */
package app.signal;

public interface SignalsCallback {

    void onSignalsCollected(String str);

    void onSignalsCollectionFailed(String str);
}

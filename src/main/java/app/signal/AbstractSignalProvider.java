/*
 * Base for signal providers; it delivers results through SignalsNotifier, a Runnable that reads a
 * SaveGrantedCallback's signals map and error and reports them to a SignalsCallback.
 */
package app.signal;

import ads.SaveGrantedCallback;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class AbstractSignalProvider implements SignalProvider {
    public final class SignalsNotifier implements Runnable {
        public final SignalsCallback callback;
        public final SaveGrantedCallback result;

        public SignalsNotifier(SignalsCallback signalsCallback, SaveGrantedCallback saveGrantedCallback) {
            this.callback = signalsCallback;
            this.result = saveGrantedCallback;
        }

        @Override
        public final void run() {
            // Non-empty signals take priority over any error and are sent as one JSON object
            // string; for example, a map {k=v} becomes {"k":"v"}. With no signals, a null error
            // gives an empty string and a set error is reported as a failure.
            int size = ((HashMap) this.result.signals).size();
            SignalsCallback signalsCallback = this.callback;
            SaveGrantedCallback saveGrantedCallback;
            if (size > 0) {
                signalsCallback.onSignalsCollected(new JSONObject((HashMap) this.result.signals).toString());
                return;
            }
            saveGrantedCallback = this.result;
            String error = saveGrantedCallback.error;
            if (error == null) {
                signalsCallback.onSignalsCollected("");
                return;
            } else {
                signalsCallback.onSignalsCollectionFailed(error);
                return;
            }
        }
    }
}

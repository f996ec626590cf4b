/*
 * Interface for loading signals for a SignalRequestInfo, either with an extra string argument or
 * without it in loadSignalsWithoutKey, reporting to the given listener and SaveGrantedCallback.
 */
package app.signal;

import android.content.Context;

import ads.SaveGrantedCallback;

import p6.SignalRequestInfo;

public interface SignalProvider {
    void loadSignals(Context context, String str, SignalRequestInfo signalRequestInfo, com.unity3d.scar.adapter.common.a_2 listener, SaveGrantedCallback saveGrantedCallback);

    void loadSignalsWithoutKey(Context context, SignalRequestInfo signalRequestInfo, com.unity3d.scar.adapter.common.a_2 listener, SaveGrantedCallback saveGrantedCallback);
}

// Stand-in for Google Mobile Ads (an outside ad service, not rebuilt): the status handed to the init listener.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}

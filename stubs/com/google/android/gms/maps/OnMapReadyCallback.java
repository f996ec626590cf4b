// Stand-in for Google Maps' OnMapReadyCallback (an outside service, not rebuilt).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}

// Stand-in for Google Play services Tasks (outside SDK, not rebuilt).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}

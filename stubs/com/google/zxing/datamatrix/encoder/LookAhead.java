// Opens one package-private method of ZXing's DataMatrix HighLevelEncoder (com.google.zxing:core)
// to the in-tree C40 encoder: which encodation mode suits the rest of the message best.
package com.google.zxing.datamatrix.encoder;

public final class LookAhead {
    private LookAhead() {}

    public static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
        return HighLevelEncoder.lookAheadTest(msg, startpos, currentMode);
    }
}

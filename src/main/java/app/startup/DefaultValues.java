/*
 * Exposes a compile-time zero constant assigned in a static initializer.
 */
package app.startup;

import codec2.ByteTextDecoder;

public final class DefaultValues {
    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
    }
}

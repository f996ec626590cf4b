/*
 * Replaces the list under the key only when the map already contains that key.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.utils;

import java.util.List;
import java.util.Map;

public final class MapUtils {
    public static void replaceValue(Map map, Long key, List list) {
        map.replace(key, list);
    }
}

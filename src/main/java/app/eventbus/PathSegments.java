/*
 * Keeps a list of segment descriptors and applies each visible one to an Android Path. segments is
 * typed Object but cast to ArrayList in applyToPath, so the second constructor must receive an
 * ArrayList whose elements are SegmentInfo or null.
 */
package app.eventbus;

import android.graphics.Path;

import java.util.ArrayList;

import shapes.SegmentInfo;
import utils.PathUtils;

public final class PathSegments {
    public final Object segments;

    public PathSegments() {
        segments = new ArrayList<>();
    }

    public final void applyToPath(Path path) {
        ArrayList segments = (ArrayList) this.segments;
        // Walks from the last entry to the first.
        for (int i = segments.size() - 1; i >= 0; i--) {
            SegmentInfo segmentInfo = (SegmentInfo) segments.get(i);
            // Null and hidden entries are skipped. Example: start 25, end 75 and offset 90 pass
            // 0.25, 0.75 and 0.25 to applySegmentToPath.
            if (segmentInfo != null && !segmentInfo.hidden) {
                // Start and end are percentages, offset is in degrees
                PathUtils.applySegmentToPath(path, segmentInfo.start.getValue() / 100.0F,
                        segmentInfo.end.getValue() / 100.0F, segmentInfo.offset.getValue() / 360.0F);
            }
        }
    }

    public PathSegments(Object segments) {
        this.segments = segments;
    }

}

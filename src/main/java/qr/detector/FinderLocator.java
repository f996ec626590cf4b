/*
 * Locates finder-pattern regions in a binary image by matching run-length proportions along rows
 * and tracking a match down the image. detectFinderPatterns runs scanForPattern twice, starting
 * the second pass from the point the first pass placed in p[4], and spreads each pass's four
 * points into an eight-slot array through the order tables. scanForPattern probes every fifth row
 * with findRunBounds, climbs to the topmost matching row, then follows the match downward.
 * findRunBounds accepts a window of runs when patternMismatch scores it under 0.42.
 */
package qr.detector;

import java.util.ArrayList;
import java.util.Arrays;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

public final class FinderLocator {
    /**
     * Order tables map a pass's four points (top start, top end, bottom start, bottom end) to
     * slots of p. Each needs at least four indices in 0..7.
     */
    public static final int[] firstPassOrder = {};
    public static final int[] secondPassOrder = {};
    /**
     * Relative run widths, starting with a set-pixel run, that each pass looks for. Their length
     * sets how many runs form one window.
     */
    public static final int[] firstPassWeights = {};
    public static final int[] secondPassWeights = {};

    /**
     * Returns an empty list when the height is 0. Otherwise it returns at most one eight-point
     * array, added only if slot 0 or 3 is filled; slots a pass did not find stay null.
     */
    public static ArrayList detectFinderPatterns(BitMatrix matrix) {
        int height = matrix.getHeight();
        ArrayList finderPatterns = new ArrayList();
        if (height > 0) {
            int width = matrix.getWidth();
            ResultPoint[] p = new ResultPoint[8];
            ResultPoint[] findPatternCoordinates1 = scanForPattern(matrix, height, width, 0, 0, firstPassWeights);
            for (int i = 0; i < 4; i++) {
                p[firstPassOrder[i]] = findPatternCoordinates1[i];
            }
            int x_start2 = 0;
            int y_start2 = 0;
            // Without a point in slot 4, the second pass starts at the top-left corner and rescans
            // the whole image.
            if (p[4] != null) {
                ResultPoint finderPattern4 = p[4];
                x_start2 = (int) finderPattern4.getX();
                y_start2 = (int) finderPattern4.getY();
            }
            ResultPoint[] temp2 = scanForPattern(matrix, height, width, y_start2, x_start2, secondPassWeights);
            for (int i3 = 0; i3 < 4; i3++) {
                p[secondPassOrder[i3]] = temp2[i3];
            }
            if (p[0] != null || p[3] != null) {
                finderPatterns.add(p);
            }
        }
        return finderPatterns;
    }

    public static int[] findRunBounds(BitMatrix matrix, int x_start, int y_start, int width, int[] pattern_center, int[] reusable_buffer) {
        Arrays.fill(reusable_buffer, 0, reusable_buffer.length, 0);
        // Steps left up to 3 pixels while on a set pixel, so a set run that begins just before
        // x_start is measured whole.
        for (int x = 0; matrix.get(x_start, y_start) && x_start > 0; x++) {
            if (x >= 3) {
                break;
            }
            x_start--;
        }
        int run_start = x_start;
        int state = 0;
        boolean pixel = false;
        int pattern_length = pattern_center.length;
        while (x_start < width) {
            boolean pixel_center = matrix.get(x_start, y_start);
            // A pixel that differs from pixel extends the current run, and a pixel equal to it
            // closes the run. Because pixel starts false, run 0 counts set pixels.
            if (pixel_center != pixel) {
                reusable_buffer[state]++;
            } else {
                // With every run of the window filled, the window is scored. On a miss it slides
                // right by two runs so run 0 keeps its colour; for example, with five runs
                // [a,b,c,d,e] it becomes [c,d,e,1], and run_start moves past a+b.
                if (state == pattern_length - 1) {
                    if (patternMismatch(reusable_buffer, pattern_center) < 0.42f) {
                        // The end returned here is the first pixel after the window's last run.
                        return new int[]{run_start, x_start};
                    }
                    run_start += reusable_buffer[0] + reusable_buffer[1];
                    System.arraycopy(reusable_buffer, 2, reusable_buffer, 0, state - 1);
                    reusable_buffer[state - 1] = 0;
                    reusable_buffer[state] = 0;
                    state--;
                } else {
                    state++;
                }
                reusable_buffer[state] = 1;
                pixel = !pixel;
            }
            x_start++;
        }
        // If the row ends while the last run is still open, that window is scored too. Its end is
        // the last column, width-1.
        if (state == pattern_length - 1 && patternMismatch(reusable_buffer, pattern_center) < 0.42f) {
            return new int[]{run_start, x_start - 1};
        }
        return null;
    }

    public static ResultPoint[] scanForPattern(BitMatrix matrix, int height, int width, int y,
            int roi_x_start, int[] pattern) {
        ResultPoint[] finderPoints = new ResultPoint[4];
        int[] runs_buffer = new int[pattern.length];
        boolean bounds_found = false;
        int y_start = y;
        // Rows are probed 5 apart from y, so a pattern less than 5 rows tall can fall between
        // probes.
        while (true) {
            if (y_start >= height) {
                break;
            }
            int[] f1_run_bounds = findRunBounds(matrix, roi_x_start, y_start, width, pattern, runs_buffer);
            if (f1_run_bounds != null) {
                int[] f1_prev_bounds = f1_run_bounds;
                // Move up while the pattern is still found on the row above.
                for (; y_start > 0; y_start--) {
                    int[] f1_next_bounds = findRunBounds(matrix, roi_x_start, y_start - 1, width, pattern, runs_buffer);
                    if (f1_next_bounds == null) {
                        break;
                    }
                    f1_prev_bounds = f1_next_bounds;
                }
                // Slots 0 and 1 hold the start and end x on the topmost row where the pattern
                // still matches.
                finderPoints[0] = new ResultPoint((float) f1_prev_bounds[0], (float) y_start);
                finderPoints[1] = new ResultPoint((float) f1_prev_bounds[1], (float) y_start);
                bounds_found = true;
                break;
            }
            y_start += 5;
        }
        int y_end = y_start + 1;
        if (bounds_found) {
            int[] f1_prev_bounds2 = {(int) finderPoints[0].getX(), (int) finderPoints[1].getX()};
            int consecutive_not_found = 0;
            while (y_end < height) {
                int[] f2_next_bounds = findRunBounds(matrix, f1_prev_bounds2[0], y_end, width, pattern, runs_buffer);
                // Each row is searched from the last matched start x. A match counts only if both
                // ends moved by less than 5 pixels, and up to 26 consecutive misses are tolerated.
                if (f2_next_bounds == null || Math.abs(f1_prev_bounds2[0] - f2_next_bounds[0]) >= 5 || Math.abs(f1_prev_bounds2[1] - f2_next_bounds[1]) >= 5) {
                    if (consecutive_not_found > 25) {
                        break;
                    }
                    consecutive_not_found++;
                } else {
                    f1_prev_bounds2 = f2_next_bounds;
                    consecutive_not_found = 0;
                }
                y_end++;
            }
            // Step back over the rows that did not match.
            y_end -= consecutive_not_found + 1;
            // Example: last match on row 40, followed by misses. The 27th miss stops the loop at
            // row 67 with the counter at 26, and 67-27 gives 40.
            finderPoints[2] = new ResultPoint((float) f1_prev_bounds2[0], (float) y_end);
            finderPoints[3] = new ResultPoint((float) f1_prev_bounds2[1], (float) y_end);
        }
        // A region spanning fewer than 10 rows is dropped. When no row matched, y_end is
        // y_start+1, so all four points stay null.
        if (y_end - y_start < 10) {
            Arrays.fill(finderPoints, (Object) null);
        }
        return finderPoints;
    }

    /**
     * Scales pattern to the total run length and returns the mean absolute deviation per pixel. It
     * returns infinity if the runs are shorter than the pattern total or any run is off by more
     * than 0.8 unit widths. Example: runs {2,2,6,2,3} against {1,1,3,1,1} give a unit of
     * 15/7≈2.143, deviations summing to ≈1.714, and a score of ≈0.114.
     */
    public static float patternMismatch(int[] runs, int[] pattern) {
        int length = runs.length;
        int totalRunLength = 0;
        int patternLength = 0;
        // Only runs.length entries are summed, so pattern must be at least as long as runs.
        for (int i = 0; i < length; i++) {
            totalRunLength += runs[i];
            patternLength += pattern[i];
        }
        if (totalRunLength < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        float unitBarWidth = (float) totalRunLength / (float) patternLength;
        float totalVariance = 0.0f;
        float maxVariance = unitBarWidth * 0.8f;
        for (int x = 0; x < length; x++) {
            int run_0 = runs[x];
            float variance = Math.abs((((float) pattern[x]) * unitBarWidth) - ((float) run_0));
            if (variance > maxVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / ((float) totalRunLength);
    }
}

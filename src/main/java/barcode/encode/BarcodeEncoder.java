/*
 * Renders text as black-on-white ARGB_8888 bitmaps with ZXing's MultiFormatWriter. encodeBitmap
 * takes any format and builds fresh hints on each call, while encodeQrBitmap always draws a square
 * QR code with the shared static hints. Both print the stack trace and return null when encoding
 * throws.
 */
package barcode.encode;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

public final class BarcodeEncoder {

    /**
     * Read only by encodeQrBitmap; since the map is public and mutable, changing it alters every
     * later QR render.
     */
    public static final EnumMap<EncodeHintType, Object> hints;
    static {
        hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 0); // Set margin to 0
    }

    public static Bitmap encodeBitmap(String contents, BarcodeFormat format, int img_width, int img_height) {
        // Null or empty contents return null without calling the writer.
        if (TextUtils.isEmpty(contents)) {
            return null;
        }
        // This method builds its own map for every call; the QR error correction level is only set for QR_CODE.
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        if (format == BarcodeFormat.QR_CODE) {
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        }
        // With margin 0 the barcode has no quiet zone, so the bars touch the bitmap edge.
        hints.put(EncodeHintType.MARGIN, 0);
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(contents, format, img_width, img_height, hints);
            // Sizes come from the matrix rather than from the requested width and height, and the
            // pixel buffer follows them.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Pixels are row-major: with width 200, the cell at x=3, y=2 is index 2*200+3 = 403.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * There is no empty-content check here; any exception the writer throws is caught below and
     * gives null.
     */
    public static Bitmap encodeQrBitmap(int img_size, String content) {

        Bitmap bitmap;

        try {
            BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, img_size, img_size, hints);
            // The buffer and the loops use img_size rather than the matrix size, so exactly
            // img_size by img_size cells are read.
            int[] pixels = new int[img_size * img_size];
            for (int y = 0; y < img_size; y++) {
                for (int x = 0; x < img_size; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * img_size + x] = 0xff000000;
                    } else {
                        pixels[y * img_size + x] = 0xffffffff;
                    }
                }
            }

            bitmap = Bitmap.createBitmap(img_size, img_size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, img_size, 0, 0, img_size, img_size);

        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }

        return bitmap;
    }
}

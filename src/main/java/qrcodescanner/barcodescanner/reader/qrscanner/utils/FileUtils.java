/*
 * Saves bitmaps as JPEG files in the app's external files folder, adds an image file to the system
 * gallery, and scales bitmaps, using the application context held by AdFlags.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.startup.AdFlags;

public final class FileUtils {

    /**
     * The title keeps the last '/', so "/a/b/c.jpg" becomes "/c.jpg".
     */
    public static void addToGallery(String imagePath) throws FileNotFoundException {
        MediaStore.Images.Media.insertImage(AdFlags.appContext.getContentResolver(), imagePath,
                imagePath.substring(imagePath.lastIndexOf("/")), null);
    }

    /**
     * The file name is the current time in milliseconds, so two saves in the same millisecond
     * write to the same file.
     */
    public static String saveBitmap(Bitmap bitmap) {
        String absolutePath = AdFlags.appContext
                .getExternalFilesDir("Projects/ViewCodeSave")
                .getPath() + "/" + System.currentTimeMillis() + ".jpg";
        return saveBitmapToFile(bitmap, absolutePath);
    }

    /**
     * Writes a JPEG at quality 80, creating missing parent folders first, and returns the path on
     * success or "" on an IOException.
     */
    public static String saveBitmapToFile(Bitmap bitmap, String imagePath) {
        try {
            File imgFile = new File(imagePath);
            if (!imgFile.exists()) {
                imgFile.getParentFile().mkdirs();
                imgFile.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(imgFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);

                fos.flush();
            } finally {
                fos.close();
            }
            return imagePath;
        } catch (IOException e) {
            return "";
        }
    }

    /*
     * Scale bitmap
     */

    public static Bitmap scaleBitmap(Bitmap source, int width, int height) {

        // Both axes use the larger of the two ratios, which keeps the aspect ratio and covers at
        // least the target size: 200x100 scaled to 100x100 gives ratios 0.5 and 1.0, so the result
        // stays 200x100.
        int srcWidth = source.getWidth();
        int srcHeight = source.getHeight();

        float scaleWidth = ((float) width) / srcWidth;
        float scaleHeight = ((float) height) / srcHeight;

        scaleWidth = Math.max(scaleWidth, scaleHeight);
        scaleHeight = Math.max(scaleWidth, scaleHeight);

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap scaledBitmap = Bitmap.createBitmap(source, 0, 0, srcWidth, srcHeight, matrix, true);
        return scaledBitmap;
    }
}

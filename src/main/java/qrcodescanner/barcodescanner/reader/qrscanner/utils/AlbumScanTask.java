/*
 * Queries every image's file path, sorted by modification time with the newest first, and folds
 * the rows into one bean per parent folder, keyed by that folder's path. It then posts the list on
 * the default EventBus, even when the query failed or found nothing.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.utils;

import android.database.Cursor;
import android.provider.MediaStore;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.startup.AdFlags;
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.AlbumBean;
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventGetAlbum;

/**
 * The album scan started by MediaScanner: reads the device's images from MediaStore, newest first,
 * groups them by folder into AlbumBeans (count, newest image, folder path and name) and posts them
 * as an EventGetAlbum.
 */
public final class AlbumScanTask implements Runnable {
    @Override
    public void run() {
        // Insertion order is kept, so folders come out ordered by their newest image.
        Map<String, AlbumBean> albums = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        // The cursor is closed by try-with-resources; a null cursor just yields an empty album
        // list.
        try (Cursor cursor = AdFlags.appContext.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            if (cursor != null) {
                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataColumn);
                    // Rows without a path or a parent folder are skipped and not counted.
                    if (path == null) {
                        continue;
                    }
                    File folder = new File(path).getParentFile();
                    if (folder == null) {
                        continue;
                    }
                    AlbumBean album = albums.get(folder.getPath());
                    // The first row seen for a folder is its newest image because of the
                    // descending sort. For example, rows /a/x/1.jpg, /a/y/2.jpg, /a/x/3.jpg give x
                    // (count 2, first image 1.jpg), then y (count 1).
                    if (album == null) {
                        album = new AlbumBean();
                        album.dir = folder.getPath();
                        album.name = folder.getName();
                        album.firstImagePath = path;
                        albums.put(album.dir, album);
                    }
                    album.count++;
                }
            }
        } catch (RuntimeException e) {
            // Folders gathered before the exception are still posted.
            e.printStackTrace();
        }
        EventGetAlbum event = new EventGetAlbum();
        event.albumBeans = new ArrayList<>(albums.values());
        EventBus.getDefault().post(event);
    }
}

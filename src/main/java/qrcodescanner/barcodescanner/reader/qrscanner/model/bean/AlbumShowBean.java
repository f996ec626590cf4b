/*
 * Holds one picture entry: its id, file path, selection state and index, and last modification
 * time, with Lombok-generated accessors.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.model.bean;

import lombok.Data;

@Data
public class AlbumShowBean {
    private String id;
    private String picturePath;
    private boolean selected;
    private String selectedIndex;
    private long lastModifyTime;
}

/*
 * Wraps a list of AlbumBean albums in one object, with accessors, equality and toString generated
 * by Lombok @Data.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.model.event;

import java.util.List;

import lombok.Data;
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.AlbumBean;

@Data
public class EventGetAlbum {
    public List<AlbumBean> albumBeans;
}

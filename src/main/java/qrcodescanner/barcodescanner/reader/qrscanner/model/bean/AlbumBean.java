/*
 * Holds one photo album with its image count, first image path, directory, name, list of entries
 * and selection flag, with accessors generated by Lombok @Data.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class AlbumBean {
    public int count;
    public String firstImagePath;
    public String dir;
    public String name;
    public List<AlbumShowBean> albumBeans;
    public boolean selected;

    /**
     * Lombok generates no toString when one is declared, so this version applies, and it leaves
     * out albumBeans so an album prints without its entries.
     */
    @Override
    public String toString() {
        return "AlbumBean{count=" + count + ", firstImagePath='" + firstImagePath + "', dir='" + dir
                + "', name='" + name + "', selected=" + selected + '}';
    }
}

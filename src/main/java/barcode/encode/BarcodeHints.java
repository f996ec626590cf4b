/*
 * Prebuilt ZXing decode hint maps, one for each scanning mode. Every map pairs a POSSIBLE_FORMATS
 * list with TRY_HARDER and a utf-8 character set, and the maps differ only in that list. They are
 * built once in the static initializer and shared as public mutable maps, so a change made by any
 * caller is seen by all readers.
 */
package barcode.encode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

public final class BarcodeHints {
    /**
     * Lists all seventeen formats added below.
     */
    public static final EnumMap<DecodeHintType, Object> allFormatsHints;
    /**
     * Lists thirteen formats, omitting AZTEC, DATA_MATRIX, MAXICODE and QR_CODE.
     */
    public static final EnumMap<DecodeHintType, Object> oneDHints;
    /**
     * Lists exactly those four formats omitted from oneDHints.
     */
    public static final EnumMap<DecodeHintType, Object> twoDHints;
    public static final EnumMap<DecodeHintType, Object> qrHints;
    /**
     * qrHints, code128Hints and ean13Hints each allow a single format.
     */
    public static final EnumMap<DecodeHintType, Object> code128Hints;
    public static final EnumMap<DecodeHintType, Object> ean13Hints;
    /**
     * Lists QR_CODE plus UPC_A, EAN_13 and CODE_128.
     */
    public static final EnumMap<DecodeHintType, Object> productHints;

    static {

        allFormatsHints = new EnumMap<>(DecodeHintType.class);
        // An ArrayList, so code that fetches it from the map can add or remove formats.
        List<BarcodeFormat> allFormats = new ArrayList<>();
        allFormats.add(BarcodeFormat.AZTEC);
        allFormats.add(BarcodeFormat.CODABAR);
        allFormats.add(BarcodeFormat.CODE_39);
        allFormats.add(BarcodeFormat.CODE_93);
        allFormats.add(BarcodeFormat.CODE_128);
        allFormats.add(BarcodeFormat.DATA_MATRIX);
        allFormats.add(BarcodeFormat.EAN_8);
        allFormats.add(BarcodeFormat.EAN_13);
        allFormats.add(BarcodeFormat.ITF);
        allFormats.add(BarcodeFormat.MAXICODE);
        allFormats.add(BarcodeFormat.PDF_417);
        allFormats.add(BarcodeFormat.QR_CODE);
        allFormats.add(BarcodeFormat.RSS_14);
        allFormats.add(BarcodeFormat.RSS_EXPANDED);
        allFormats.add(BarcodeFormat.UPC_A);
        allFormats.add(BarcodeFormat.UPC_E);
        allFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);

        // TRY_HARDER tells ZXing to spend more time searching the image, which costs speed.
        allFormatsHints.put(DecodeHintType.POSSIBLE_FORMATS, allFormats);
        allFormatsHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        allFormatsHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        oneDHints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> oneDFormats = new ArrayList<>();
        oneDFormats.add(BarcodeFormat.CODABAR);
        oneDFormats.add(BarcodeFormat.CODE_39);
        oneDFormats.add(BarcodeFormat.CODE_93);
        oneDFormats.add(BarcodeFormat.CODE_128);
        oneDFormats.add(BarcodeFormat.EAN_8);
        oneDFormats.add(BarcodeFormat.EAN_13);
        oneDFormats.add(BarcodeFormat.ITF);
        oneDFormats.add(BarcodeFormat.PDF_417);
        oneDFormats.add(BarcodeFormat.RSS_14);
        oneDFormats.add(BarcodeFormat.RSS_EXPANDED);
        oneDFormats.add(BarcodeFormat.UPC_A);
        oneDFormats.add(BarcodeFormat.UPC_E);
        oneDFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);

        oneDHints.put(DecodeHintType.POSSIBLE_FORMATS, oneDFormats);
        oneDHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        oneDHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        twoDHints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> twoDFormats = new ArrayList<>();
        twoDFormats.add(BarcodeFormat.AZTEC);
        twoDFormats.add(BarcodeFormat.DATA_MATRIX);
        twoDFormats.add(BarcodeFormat.MAXICODE);
        twoDFormats.add(BarcodeFormat.QR_CODE);

        twoDHints.put(DecodeHintType.POSSIBLE_FORMATS, twoDFormats);
        twoDHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        twoDHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        qrHints = new EnumMap<>(DecodeHintType.class);

        // singletonList is immutable, so unlike the ArrayList-backed maps, adding a format to this
        // list throws UnsupportedOperationException.
        qrHints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        qrHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        qrHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        code128Hints = new EnumMap<>(DecodeHintType.class);

        // This is also an immutable single-format list.
        code128Hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.CODE_128));
        code128Hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        code128Hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        ean13Hints = new EnumMap<>(DecodeHintType.class);

        // This is also immutable; EAN_13 is the only format allowed.
        ean13Hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.EAN_13));
        ean13Hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        ean13Hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        productHints = new EnumMap<>(DecodeHintType.class);
        // The order here is the order ZXing sees the formats in the list.
        List<BarcodeFormat> productFormats = new ArrayList<>();
        productFormats.add(BarcodeFormat.QR_CODE);
        productFormats.add(BarcodeFormat.UPC_A);
        productFormats.add(BarcodeFormat.EAN_13);
        productFormats.add(BarcodeFormat.CODE_128);

        productHints.put(DecodeHintType.POSSIBLE_FORMATS, productFormats);
        productHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        productHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }
}

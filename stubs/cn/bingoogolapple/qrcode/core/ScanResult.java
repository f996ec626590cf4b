// Part of a small working replacement for the BGAQRCode scanning library (not served by the Maven
// registry): one decoded code, its text and its ZXing format.
package cn.bingoogolapple.qrcode.core;

import com.google.zxing.BarcodeFormat;

public class ScanResult {
    public final String result;
    public final BarcodeFormat format;

    public ScanResult(String result, BarcodeFormat format) {
        this.result = result;
        this.format = format;
    }
}

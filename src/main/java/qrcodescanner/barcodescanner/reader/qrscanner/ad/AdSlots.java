/*
 * Six shared AdRequest2 constants created once when the class loads. AdHelper uses slotThree for
 * the anchored banner and slotFour for the rectangle banner.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.ad;

import ads.consent.AdRequest2;

public final class AdSlots {

    public static final AdRequest2 slotOne = new AdRequest2("");
    public static final AdRequest2 slotTwo = new AdRequest2("");
    public static final AdRequest2 slotThree = new AdRequest2("");
    public static final AdRequest2 slotFour = new AdRequest2("");
    public static final AdRequest2 slotFive = new AdRequest2("");
    public static final AdRequest2 slotSix = new AdRequest2("");

}

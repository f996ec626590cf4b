/*
 * Builds and launches system intents from scan results: a degrees-minutes-seconds text for a
 * coordinate pair, a plain-text share sheet, a file share through a FileProvider URI or a raw file
 * URI, and a prefilled new-contact screen. Each method is static and stands alone. The share and
 * contact methods call startActivity on the given Context at once and return without waiting for
 * any result.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import app.startup.AdFlags;

public final class IntentUtils {
    /**
     * Each absolute value becomes whole degrees, then its fraction times 60 becomes whole minutes,
     * then the leftover fraction times 60 becomes seconds with one decimal. For example, latitude
     * 31.5 gives 31°30′0.0″N, since 0.5 × 60 = 30 minutes with no remainder. Only strictly
     * positive values get N or E, so latitude 0 yields S and longitude 0 yields W. Seconds are
     * formatted in the default locale, so the decimal mark may be a comma, and a value such as
     * 59.96 prints as 60.0 without carrying into the minutes.
     */
    public static String formatCoordinates(double latitude, double longitude) {
        double tmpValue;
        if (Math.abs(latitude) > 90 || Math.abs(latitude) < -90 || Math.abs(longitude) > 180 || Math.abs(longitude) < -180) {
            throw new IllegalArgumentException();
        }

        // for latitude
        StringBuilder sb = new StringBuilder();
        tmpValue = Math.abs(latitude);
        int degree = (int) tmpValue;
        tmpValue = (tmpValue - degree) * 60;
        int minute = (int) tmpValue;
        double second = (tmpValue - minute) * 60;
        String secondStr = String.format("%.1f", second);
        sb.append(degree).append("°").append(minute).append("′").append(secondStr).append("″");
        if (latitude > 0) {
            sb.append("N");
        } else {
            sb.append("S");
        }

        // for longitude
        StringBuilder sb2 = new StringBuilder();
        tmpValue = Math.abs(longitude);
        degree = (int) tmpValue;
        tmpValue = (tmpValue - degree) * 60;
        minute = (int) tmpValue;
        second = (tmpValue - minute) * 60;
        secondStr = String.format("%.1f", second);
        sb2.append(degree).append("°").append(minute).append("′").append(secondStr).append("″");
        if (longitude > 0) {
            sb2.append("E");
        } else {
            sb2.append("W");
        }

        // The two parts are joined by four spaces, with latitude first.
        return sb.toString() + "    " + sb2.toString();
    }
    /**
     * Wraps an ACTION_SEND text intent in a chooser, so the user picks the receiving app each
     * time.
     */
    public static void shareText(Context context, String text) {
        Intent actionIntent = new Intent();
        actionIntent.setAction(Intent.ACTION_SEND);
        actionIntent.setType("text/plain");
        actionIntent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(actionIntent, "share"));
    }
    /**
     * Does nothing when no file exists at the path. From Android N on, the file is exposed as a
     * content URI from the FileProvider registered under the package name plus .provider, which
     * must be declared in the manifest. Older versions pass a raw file URI.
     */
    public static void sharePdf(Context context, String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, AdFlags.appContext.getPackageName() + ".provider", file));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
            intent.setType("image/jpeg");
            // setFlags replaces every flag set so far, which is why the read grant is added again
            // on the next line. NEW_TASK lets a non-activity context start the chooser.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "分享文件"));
        }
    }
    /**
     * Collects one ContactsContract data row per non-null field and passes the rows with
     * ACTION_INSERT, which opens the contacts editor prefilled rather than writing the contact
     * directly. The phone row is added even when phone is null. The job title is kept only when
     * company is non-null. The email is tagged as a work address.
     */
    public static void insertContact(Context con, String name, String phone, String company, String jobTitle, String email, String website, String address) {
        ArrayList<ContentValues> contactData = new ArrayList();
        if (name != null) {
            ContentValues nameRow = new ContentValues();
            nameRow.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            nameRow.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
            contactData.add(nameRow);
        }
        ContentValues phoneRow = new ContentValues();
        phoneRow.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        phoneRow.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
        contactData.add(phoneRow);
        if (company != null) {
            ContentValues orgRow = new ContentValues();
            orgRow.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
            orgRow.put(ContactsContract.CommonDataKinds.Organization.COMPANY, company);
            orgRow.put(ContactsContract.CommonDataKinds.Organization.TITLE, jobTitle);
            contactData.add(orgRow);
        }
        if (website != null) {
            ContentValues webRow = new ContentValues();
            webRow.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
            webRow.put(ContactsContract.CommonDataKinds.Website.URL, website);
            contactData.add(webRow);
        }
        if (email != null) {
            ContentValues emailRow = new ContentValues();
            emailRow.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
            emailRow.put(ContactsContract.CommonDataKinds.Email.ADDRESS, email);
            emailRow.put(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK);
            contactData.add(emailRow);
        }
        if (address != null) {
            ContentValues addressRow = new ContentValues();
            addressRow.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);
            addressRow.put(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, address);
            contactData.add(addressRow);
        }
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        if (name != null) {
            intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        }
        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, contactData);
        con.startActivity(intent);
    }
}

/*
 * Opens the app database "Datas.db", first copying a prebuilt version from the assets when no file
 * exists yet. The shared instance comes from getInstance, and init only forces its creation. When
 * SQLiteOpenHelper finds a stored version below 6, onUpgrade runs, but it changes the schema only
 * from version 1. In that case it decodes the "data2" asset into sections, adds the CityInfo and
 * IsdLanguage tables and three coordinate columns on IsdCode, and fills them. queryLatLngs reads
 * those three IsdCode columns for a country code and turns each into a LatLng through parseLatLng.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Static and empty until the first instance is built, because only the constructor sets it.
     */
    public static String databaseDir = "";
    public static volatile DatabaseHelper instance;
    public final Context context;

    public DatabaseHelper(final Context context) {
        // Version 6 is compared with the version stored in the file when the database is opened,
        // and a lower stored version triggers onUpgrade.
        super(context, "Datas.db", null, 6);
        this.context = context;
        databaseDir = context.getApplicationInfo().dataDir + "/databases/";

        boolean dbExist = true;
        String dbFilePath = databaseDir + "Datas.db";
        File file = new File(dbFilePath);
        // The asset is copied only when the file is missing, so an existing database is never
        // overwritten.
        if (!file.exists()) {
            dbExist = false;
        }

        if (!dbExist) {
            // mkdir creates only the last directory, so the app data directory above it must
            // already exist.
            new File(databaseDir).mkdir();

            try (InputStream is = context.getAssets().open("Datas.db");
                 FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024];
                int len;
                while ((len = is.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
                out.flush();
                out.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Opening and closing the file creates it if the copy failed, so the helper always finds a
        // database file at the path.
        SQLiteDatabase.openOrCreateDatabase(file, null).close();
    }

    public static void init(Context c) { getInstance(c); }

    /**
     * Double-checked locking on the volatile field builds one instance, and the context given on
     * the first call is the one kept.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Creates nothing, because the tables come from the copied asset, so a failed copy leaves a
     * database with no tables.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {

    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Upgrades from any other older version leave the schema unchanged.
        if (oldVersion == 1) {
            String latlng = "", neLatlng = "", swLatlng = "";

            String patch = readDatabasePatch(context);
            String[] dbSources;
            // When the patch is null, empty or does not decode into four sections, the method
            // returns before any schema change, so the database is left as it was.
            if (patch == null
                    || patch.length() == 0
                    || (dbSources = decode(patch)) == null) {
                return;
            }
            db.execSQL("create table CityInfo(isd_code TEXT, country_short TEXT, city_name TEXT, lat_lng TEXT);");
            db.execSQL("create table IsdLanguage(isd_code TEXT, language TEXT);");
            db.execSQL("alter table IsdCode add lat_lng TEXT;");
            db.execSQL("alter table IsdCode add ne_lat_lng TEXT;");
            db.execSQL("alter table IsdCode add sw_lat_lng TEXT;");

            String cities = dbSources[0];
            try {
                String[] cityItems = cities.split(";");
                String sql = "insert into CityInfo(isd_code, country_short, city_name, lat_lng) values(?,?,?,?)";
                SQLiteStatement stmt = db.compileStatement(sql);
                // Each of the three sections runs in its own transaction, so one section can roll
                // back while the others commit.
                db.beginTransaction();
                boolean allInserted = true;
                for (String cityItem : cityItems) {
                    // Records are separated by ';' and fields by '#', and a record needs four
                    // fields: "a#b#c#d" becomes isd code, country, city and coordinates.
                    String[] items = cityItem.split("#");
                    String isdCode = items[0].trim();
                    String country = items[1];
                    String cityName = items[2];
                    latlng = items[3];
                    stmt.bindString(1, isdCode);
                    stmt.bindString(2, country);
                    stmt.bindString(3, cityName);
                    stmt.bindString(4, latlng);
                    long insertId = stmt.executeInsert();
                    // A negative id means the insert failed, and stopping here without marking
                    // success makes endTransaction roll back every city row.
                    if (insertId < 0) {
                        allInserted = false;
                        break;
                    }
                }
                if (allInserted) {
                    db.setTransactionSuccessful();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }

            // Language records hold two '#' fields, the isd code and the language, and they follow
            // the same all-or-nothing rule as the cities.
            String languages = dbSources[1];
            try {
                String[] languageItems = languages.split(";");
                String sql = "insert into IsdLanguage(isd_code, language) values(?,?)";
                SQLiteStatement stmt = db.compileStatement(sql);
                db.beginTransaction();
                boolean allInserted = true;
                for (String languageItem : languageItems) {
                    String[] items = languageItem.split("#");
                    String isdCode = items[0].trim();
                    String language = items[1];
                    stmt.bindString(1, isdCode);
                    stmt.bindString(2, language);
                    long insertId = stmt.executeInsert();
                    if (insertId < 0) {
                        allInserted = false;
                        break;
                    }
                }
                if (allInserted) {
                    db.setTransactionSuccessful();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }

            // Coordinate records are "country#latlng" with an optional "#ne#sw", and each one
            // updates the IsdCode rows that have that country_short.
            String latlngs = dbSources[2];
            try {
                String[] latlngItems = latlngs.split(";");
                String[] items;
                String sql = "update IsdCode set lat_lng = ?, ne_lat_lng = ?, sw_lat_lng = ? where country_short = ?";
                SQLiteStatement stmt = db.compileStatement(sql);
                db.beginTransaction();
                for (String latlngItem : latlngItems) {
                    items = latlngItem.split("#");
                    String country = items[0].trim();
                    latlng = items[1];
                    // Records with fewer than four fields store empty strings, which parseLatLng
                    // later turns into null.
                    if (items.length >= 4) {
                        neLatlng = items[2];
                        swLatlng = items[3];
                    } else {
                        swLatlng = "";
                        neLatlng = "";
                    }
                    stmt.bindString(1, latlng);
                    stmt.bindString(2, neLatlng);
                    stmt.bindString(3, swLatlng);
                    stmt.bindString(4, country);
                    // The update result is not checked, so a country with no matching row changes
                    // nothing and the loop still commits.
                    stmt.execute();
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }

    private String readDatabasePatch(Context context) {
        String dataJson = "";
        try {
            // An asset that cannot be opened gives "", while a read failure inside readStream
            // gives null, and onUpgrade rejects both.
            InputStream is = context.getAssets().open("data2");
            dataJson = readStream(is);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataJson;
    }

    // XORs the patch with the hex MD5 of a fixed word and splits it into its four sections, or null.
    private String[] decode(String value) {
        String key;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update("locator".getBytes("UTF-8"));
            byte messageDigest[] = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF reads the byte as unsigned, and single digits get a leading
                // zero: byte -1 gives "ff" and byte 10 gives "0a", so the key is always 32 hex
                // characters.
                String hashKey = Integer.toHexString(0xFF & aMessageDigest);
                if (hashKey.length() == 1) {
                    hexString.append("0");
                }
                hexString.append(hashKey);
            }
            key = hexString.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
            key = "";
        }

        char[] srcArr = value.toCharArray();
        char[] desArr = key.toCharArray();
        int i = 0;
        // The key repeats over the input, so character j is XORed with key character j mod 32.
        for (int j = 0; j < srcArr.length; j++) {
            srcArr[j] = (char) (srcArr[j] ^ desArr[i]);
            i++;
            if (i == desArr.length) {
                i = 0;
            }
        }
        String result = String.valueOf(srcArr);
        // split drops trailing empty strings, so a trailing empty section lowers the count and
        // makes the result null.
        String[] results = result.split("@");
        if (results.length != 4) {
            return null;
        }
        return results;
    }

    /**
     * Reads the stream in 1 KB chunks until end of stream, decodes the bytes as UTF-8, and returns
     * null on an IOException.
     */
    public static String readStream(InputStream is) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        int len;
        try {
            while ((len = is.read(buff)) != -1) {
                bo.write(buff, 0, len);
            }
            return bo.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Both streams are closed in every case, so the caller must not reuse the stream it
            // passed in.
            try {
                bo.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns three entries built from lat_lng, ne_lat_lng and sw_lat_lng, and an entry is null
     * when there is no matching row, the column is empty, or the query fails.
     */
    public LatLng[] queryLatLngs(String shortCode) {
        String query;
        String latlng = null, neLatlng = null, swMap = null;
        Cursor cursor = null;
        try {
            query = "select * from IsdCode where country_short=?";
            cursor = getReadableDatabase().rawQuery(query, new String[]{shortCode});
            // Only the first matching row is read.
            if (cursor.moveToFirst()) {
                latlng = cursor.getString(cursor.getColumnIndex("lat_lng"));
                neLatlng = cursor.getString(cursor.getColumnIndex("ne_lat_lng"));
                swMap = cursor.getString(cursor.getColumnIndex("sw_lat_lng"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return new LatLng[] {parseLatLng(latlng), parseLatLng(neLatlng), parseLatLng(swMap)};
    }

    /**
     * Expects "lat,lng": "40.5,-3.25" gives LatLng(40.5, -3.25), and null or empty input gives
     * null.
     */
    public static LatLng parseLatLng(String latlng) {
        if (latlng == null || TextUtils.isEmpty(latlng)) {
            return null;
        }
        String[] items = latlng.split(",");
        // Input with no comma or with a part that is not a number throws instead of returning
        // null.
        return new LatLng(Double.valueOf(items[0]), Double.valueOf(items[1]));
    }
}

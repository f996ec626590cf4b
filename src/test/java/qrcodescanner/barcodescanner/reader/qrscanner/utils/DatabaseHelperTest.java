/*
 * Checks that DatabaseHelper opens its country database and maps a country code to coordinates,
 * and that an unknown code yields a null first entry.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void copiesTheShippedDatabaseAndLooksUpACountry() {
        Context context = ApplicationProvider.getApplicationContext();
        // Clearing the singleton field makes getInstance build a fresh helper with this test's
        // context instead of reusing one left by another test.
        DatabaseHelper.instance = null;
        DatabaseHelper helper = DatabaseHelper.getInstance(context);

        LatLng[] france = helper.queryLatLngs("FR");
        // A one-degree tolerance accepts any point near the country's centre.
        assertEquals(46.2, france[0].latitude, 1.0);
        assertEquals(2.2, france[0].longitude, 1.0);
        assertNull("an unknown code finds no row", helper.queryLatLngs("ZZ")[0]);
    }
}

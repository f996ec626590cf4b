/*
 * Returns the device's last cached location through a lazily created process-wide instance,
 * preferring the network provider over GPS. getInstance must be called first so the context is
 * set. getLastLocation then looks up the system LocationManager on each call and returns null when
 * neither provider is enabled or location permission is missing.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.List;

public final class LocationHelper {
    public volatile static LocationHelper singleton;
    /**
     * Double-checked locking on the volatile field creates one instance. Only the context from the
     * first call is stored, and later arguments are ignored.
     */
    public static LocationHelper getInstance(Context context) {
        if (singleton == null) {
            synchronized (LocationHelper.class) {
                if (singleton == null){  //双重检查
                    LocationHelper helper = new LocationHelper();
                    helper.context = context;
                    singleton = helper;
                }
            }
        }
        return singleton;
    }
    public String provider;
    public LocationManager locationManager;
    public Context context;
    /**
     * Asks only for the last known fix and requests no updates, so the result can be null or stale
     * even with permission granted.
     */
    public final Location getLastLocation() {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            Location location = locationManager.getLastKnownLocation(provider);
            return location;
        }
        return null;
    }
}

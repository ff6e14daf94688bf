/*
 * Wraps the AMap location and geocoding SDKs: static methods geocode an address, report whether
 * GPS or any location provider is on, and open the system location settings, with all but
 * geocoding using the application context from AppInitializer. An instance runs one high-accuracy
 * location request and keeps its client and listener so that stopLocation can unregister and
 * destroy them.
 */
package app.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeSearch;

import app.util.AppInitializer;

public class LocationHelper {
    public static final int LOCATION_INTERVAL = 1000;
    private AMapLocationListener locationListener;
    private AMapLocationClient locationClient;

    private LocationHelper() {
    }

    /**
     * Builds a fresh GeocodeSearch for each call and fires an asynchronous query; results reach
     * the caller only through listener, so a null listener leaves the lookup unobserved.
     */
    public static void geocodeAddress(Context context, String address, String city, GeocodeSearch.OnGeocodeSearchListener listener) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        if (listener != null)
            geocodeSearch.setOnGeocodeSearchListener(listener);
        GeocodeQuery query = new GeocodeQuery(address, city);
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    public static LocationHelper create() {
        return new LocationHelper();
    }

    public static boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) AppInitializer.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isLocationServiceEnabled() {
        LocationManager locationManager = (LocationManager) AppInitializer.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        // True when either provider is on; for example, network on and GPS off still yields true,
        // and a missing LocationManager yields false.
        return locationManager != null && (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
    }

    public static void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK is needed because the activity is started from the application context rather
        // than an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppInitializer.getAppContext().startActivity(intent);
    }

    public void startLocation(Context context, AMapLocationListener listener) {
        locationListener = listener;
        // The application context keeps the client from holding a reference to the caller's
        // Activity.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        if (listener != null)
            locationClient.setLocationListener(locationListener);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode with caching off asks for a single fresh fix rather than a stream of
        // updates or a cached result.
        option.setOnceLocation(true);
        option.setLocationCacheEnable(false);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }

    public void stopLocation() {
        if (locationClient != null) {
            if (locationListener != null) {
                locationClient.unRegisterLocationListener(locationListener);
                locationListener = null;
            }
            // The client is nulled afterwards, so a second stopLocation call does nothing.
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}

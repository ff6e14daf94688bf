/*
 * Copies a map LatLng's latitude and longitude into the search SDK's LatLonPoint; a null argument
 * throws a NullPointerException.
 */
package com.prilator.bgw.merchant.util.location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/** Converts between the AMap map and search SDKs' coordinate types. */
public final class LatLonConverter {
    private LatLonConverter() {
    }

    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }
}

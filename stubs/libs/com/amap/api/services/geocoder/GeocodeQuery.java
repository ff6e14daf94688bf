/* Stand-in for AMap's com.amap.api.services.geocoder.GeocodeQuery: an address name in a city. */
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    public GeocodeQuery(String locationName, String city) {
    }
}

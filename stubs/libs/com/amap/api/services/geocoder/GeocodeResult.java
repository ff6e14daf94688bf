/* Stand-in for AMap's com.amap.api.services.geocoder.GeocodeResult (no member is called). */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}

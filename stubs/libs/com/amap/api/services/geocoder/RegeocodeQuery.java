/* Stand-in for AMap's com.amap.api.services.geocoder.RegeocodeQuery: a point to name. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
    }

    public void setPoint(LatLonPoint point) {
    }
}

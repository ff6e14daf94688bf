/* Stand-in for AMap's com.amap.api.services.geocoder.RegeocodeAddress: the region's city code. */
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String cityCode;

    RegeocodeAddress(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityCode() {
        return cityCode;
    }
}

/*
 * Part of the stand-in for the AMap SDK (map, location and search talk to AMap's servers, which
 * can't be had): not an AMap class. The one place every stand-in reads: the device location from
 * the system properties merchant.location.lat / merchant.location.lng (default: People's Square,
 * Shanghai) and the region names and city code reported for it.
 */
package com.amap.api;

public final class StandInPlace {
    private StandInPlace() {
    }

    public static double lat() {
        return Double.parseDouble(System.getProperty("merchant.location.lat", "31.2304"));
    }

    public static double lng() {
        return Double.parseDouble(System.getProperty("merchant.location.lng", "121.4737"));
    }

    public static final String PROVINCE = "上海市", CITY = "上海市", DISTRICT = "黄浦区", CITY_CODE = "021";
}

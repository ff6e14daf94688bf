/* Stand-in for AMap's com.amap.api.location.AMapLocation: a Location with AMap's error code. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return 0; // the stand-in always succeeds
    }
}

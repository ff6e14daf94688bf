/* Stand-in for AMap's com.amap.api.maps.CameraUpdate: a change to apply to the camera. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {
    private final com.amap.api.maps.model.LatLng target;
    private final float zoom;

    CameraUpdate(com.amap.api.maps.model.LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition from) {
        return new CameraPosition(target != null ? target : from.target, Float.isNaN(zoom) ? from.zoom : zoom);
    }
}

/* Stand-in for AMap's com.amap.api.maps.UiSettings: keeps the settings, shows no controls. */
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControlsEnabled = true, myLocationButtonEnabled;
    private int logoPosition;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setLogoPosition(int position) {
        logoPosition = position;
    }
}

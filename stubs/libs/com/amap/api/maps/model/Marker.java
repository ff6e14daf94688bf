/*
 * Stand-in for AMap's com.amap.api.maps.model.Marker: keeps its position, or the screen pixel it
 * is pinned to by setPositionByPixels, and asks the map view to redraw when either changes.
 */
package com.amap.api.maps.model;

import android.graphics.Point;

public class Marker {
    private LatLng position;
    private Point screenPoint;
    private final BitmapDescriptor icon;
    private final Runnable redraw;

    public Marker(MarkerOptions options, Runnable redraw) {
        this.position = options.position;
        this.icon = options.icon;
        this.redraw = redraw;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        screenPoint = null;
        redraw.run();
    }

    public void setPositionByPixels(int x, int y) {
        screenPoint = new Point(x, y);
        redraw.run();
    }

    /** Not in AMap: the pinned pixel, or null when the marker follows its position. */
    public Point getScreenPoint() {
        return screenPoint;
    }
}

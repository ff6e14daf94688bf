/*
 * Stand-in for AMap's com.amap.api.maps.AMap: keeps the camera (target and zoom) and the markers.
 * Camera moves report to the OnCameraChangeListener on the next main-loop turn, as the real map
 * does once it has drawn; enabling my-location moves the camera to the stand-in location.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.StandInPlace;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private OnCameraChangeListener cameraListener;
    private MyLocationStyle myLocationStyle;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled) moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(StandInPlace.lat(), StandInPlace.lng())));
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
        view.invalidate();
        final CameraPosition position = camera;
        view.post(() -> {
            if (cameraListener != null && position == camera) {
                cameraListener.onCameraChange(position);
                cameraListener.onCameraChangeFinish(position);
            }
        });
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view::invalidate);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    List<Marker> markers() {
        return markers;
    }

    void clear() {
        markers.clear();
    }

    /** Projection around the camera target, 256 px for the whole world at zoom 0. */
    Point toScreen(LatLng latLng) {
        double scale = 256 * Math.pow(2, camera.zoom) / 360;
        int x = (int) Math.round(view.getWidth() / 2.0 + (latLng.longitude - camera.target.longitude) * scale);
        int y = (int) Math.round(view.getHeight() / 2.0 - (latLng.latitude - camera.target.latitude) * scale);
        return new Point(x, y);
    }
}

/*
 * Stand-in for AMap's com.amap.api.location.AMapLocationClient (which asks AMap's servers): on
 * startLocation it reports the stand-in location (system properties merchant.location.lat/lng, see
 * com.amap.api.StandInPlace) to its listeners on the next main-loop turn, with error code 0; once,
 * or every 2 s unless the option says once.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.StandInPlace;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            AMapLocation location = new AMapLocation("lbs");
            location.setLatitude(StandInPlace.lat());
            location.setLongitude(StandInPlace.lng());
            for (AMapLocationListener l : new ArrayList<>(listeners)) l.onLocationChanged(location);
            if (option.isOnceLocation()) started = false;
            else handler.postDelayed(this, 2000);
        }
    };
}

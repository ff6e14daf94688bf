/*
 * Stand-in for AMap's com.amap.api.services.help.Inputtips (which asks AMap's servers): answers on
 * the next main-loop turn, with code 1000, three tips made from the keyword in the stand-in region
 * (com.amap.api.StandInPlace) near the stand-in location, or none for a blank keyword.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.StandInPlace;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final String keyword = query.getKeyword() == null ? "" : query.getKeyword().trim();
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Tip> tips = new ArrayList<>();
            String[] suffixes = {"", "(东门)", "广场"};
            for (int i = 0; i < suffixes.length && !keyword.isEmpty(); i++) {
                tips.add(new Tip(keyword + suffixes[i], "南京东路" + (200 + i) + "号"
                        , StandInPlace.PROVINCE + StandInPlace.CITY + StandInPlace.DISTRICT
                        , new LatLonPoint(StandInPlace.lat() + 0.001 * i, StandInPlace.lng() - 0.001 * i)));
            }
            if (listener != null) listener.onGetInputtips(tips, 1000);
        });
    }
}

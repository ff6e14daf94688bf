/*
 * Stand-in for AMap's com.amap.api.services.poisearch.PoiSearch (which asks AMap's servers): a
 * search answers on the next main-loop turn, with code 1000, one POI per '|'-separated keyword of
 * the query (at most the page size), each a few metres apart around the bound's centre (or the
 * query's location, or the stand-in location), in the stand-in region (com.amap.api.StandInPlace).
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.StandInPlace;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String query;
        private int pageSize = 20;
        private LatLonPoint location;

        public Query(String query, String category) {
            this.query = query;
        }

        public String getQueryString() {
            return query;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setLocation(LatLonPoint location) {
            this.location = location;
        }

        public LatLonPoint getLocation() {
            return location;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
        }

        public LatLonPoint getCenter() {
            return center;
        }
    }

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        LatLonPoint c = bound != null ? bound.getCenter() : q.getLocation();
        final double lat = c != null ? c.getLatitude() : StandInPlace.lat();
        final double lng = c != null ? c.getLongitude() : StandInPlace.lng();
        new Handler(Looper.getMainLooper()).post(() -> {
            ArrayList<PoiItem> pois = new ArrayList<>();
            for (String word : q.getQueryString().split("\\|")) {
                if (word.trim().isEmpty() || pois.size() >= q.getPageSize()) continue;
                int n = pois.size();
                PoiItem item = new PoiItem("standin" + n, new LatLonPoint(lat + 0.0003 * n, lng + 0.0002 * n)
                        , StandInPlace.DISTRICT + word.trim(), "人民大道" + (100 + n) + "号");
                item.setProvinceName(StandInPlace.PROVINCE);
                item.setCityName(StandInPlace.CITY);
                item.setAdName(StandInPlace.DISTRICT);
                pois.add(item);
            }
            if (listener != null) listener.onPoiSearched(new PoiResult(pois), 1000);
        });
    }
}

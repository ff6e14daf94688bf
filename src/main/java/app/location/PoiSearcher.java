/*
 * Runs asynchronous nearby point-of-interest searches with AMap, reusing one query and one
 * PoiSearch per instance; each searchNearby call re-centres the shared query and its circular
 * bound on a new point and hands the results to the given listener.
 */
package app.location;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearch;

public class PoiSearcher {
    /**
     * A pipe-separated keyword list with an empty city; whichever constructor runs sets the page
     * size, with 30 as the default.
     */
    private PoiSearch.Query query = new PoiSearch.Query("商家|店铺|住宅|住宿", "");
    private final PoiSearch poiSearch;

    private PoiSearcher(Context context) {
        query.setPageSize(30);
        poiSearch = new PoiSearch(context, query);
    }

    public static PoiSearcher create(Context context) {
        return new PoiSearcher(context);
    }

    public static PoiSearcher createWithPageSize(Context context, int pageSize) {
        return new PoiSearcher(context, pageSize);
    }

    public void searchNearby(LatLonPoint point, PoiSearch.OnPoiSearchListener listener) {
        query.setLocation(point);
        poiSearch.setQuery(query);
        poiSearch.setBound(new PoiSearch.SearchBound(point, 500, true));
        poiSearch.setOnPoiSearchListener(listener);
        poiSearch.searchPOIAsyn();
    }

    private PoiSearcher(Context context, int pageSize) {
        query.setPageSize(pageSize);
        poiSearch = new PoiSearch(context, query);
    }
}

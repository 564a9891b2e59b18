// Stand-in for the AMap search SDK's PoiSearch: answers a query from the stand-in data (SearchData),
// filtered by keyword, type codes ('|'-separated; "150700" = bus stations, trailing "00" pairs widen the
// class), city, and the bound's centre and radius, then paged. The result comes on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import busapi.BusData;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString, category, city;
        private int pageSize = 10;
        private int pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.queryString = query == null ? "" : query.trim();
            this.category = ctgr == null ? "" : ctgr.trim();
            this.city = city == null ? "" : city.trim();
        }

        public String getQueryString() { return queryString; }

        public String getCategory() { return category; }

        public String getCity() { return city; }

        public int getPageSize() { return pageSize; }

        public void setPageSize(int pageSize) { this.pageSize = pageSize; }

        /** Pages count from 1; 0 is taken as the first page too. */
        public int getPageNum() { return pageNum; }

        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.range = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() { return center; }

        public int getRange() { return range; }

        public boolean isDistanceSort() { return distanceSort; }
    }

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) { this.query = query; }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    public Query getQuery() { return query; }

    public void setQuery(Query query) { this.query = query; }

    public SearchBound getBound() { return bound; }

    public void setBound(SearchBound bound) { this.bound = bound; }

    /**
     * Filters SearchData on the calling thread and posts only the callback, while the SDK sends
     * the query to the AMap web service from a background thread.
     */
    public void searchPOIAsyn() {
        Query q = query;
        SearchBound b = bound;
        int code = AMapException.CODE_AMAP_SUCCESS;
        PoiResult result = null;
        if (q == null || q.queryString.isEmpty() && q.category.isEmpty()) {
            code = AMapException.CODE_AMAP_SERVICE_MISSING_REQUIRED_PARAMS;
        } else if (q.pageSize <= 0 || q.pageNum < 0 || b != null && (b.center == null || b.range <= 0)) {
            code = AMapException.CODE_AMAP_SERVICE_INVALID_PARAMS;
        } else {
            result = search(q, b);
        }
        OnPoiSearchListener l = listener;
        PoiResult r = result;
        int c = code;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onPoiSearched(r, c));
    }

    private static PoiResult search(Query q, SearchBound b) {
        BusData.City city = SearchData.findCity(q.city);
        ArrayList<PoiItem> found = new ArrayList<>();
        List<String> otherCities = new ArrayList<>();
        for (SearchData.Poi p : SearchData.POIS) {
            if (!matchesKeyword(p, q.queryString) || !matchesType(p, q.category)) continue;
            if (!q.city.isEmpty() && p.city != city) {
                // Collects city names as plain strings; the SDK reports suggestion cities as
                // SuggestionCity objects.
                if (b == null && !otherCities.contains(p.city.getCityname())) otherCities.add(p.city.getCityname());
                continue;
            }
            int distance = b == null ? -1 : SearchData.distance(b.center, p.lat, p.lng);
            if (distance > (b == null ? 0 : b.range)) continue;
            found.add(new PoiItem(new LatLonPoint(p.lat, p.lng), p.title, p.snippet, distance));
        }
        if (b != null && b.distanceSort) found.sort(Comparator.comparingInt(PoiItem::getDistance));
        int from = Math.max(q.pageNum - 1, 0) * q.pageSize;
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + q.pageSize, found.size())));
        return new PoiResult(q, page, found.isEmpty() ? otherCities : new ArrayList<>());
    }

    /** A keyword matches a title or snippet that contains it, or names the place's kind ("附近公交站" names 公交站). */
    private static boolean matchesKeyword(SearchData.Poi p, String keyword) {
        return keyword.isEmpty() || p.title.contains(keyword) || p.snippet.contains(keyword)
                || !p.kind.isEmpty() && keyword.contains(p.kind);
    }

    private static boolean matchesType(SearchData.Poi p, String category) {
        if (category.isEmpty()) return true;
        for (String type : category.split("\\|")) {
            String t = type.trim();
            if (!t.matches("\\d+")) {
                if (!t.isEmpty() && matchesKeyword(p, t)) return true;
                continue;
            }
            while (t.endsWith("00")) t = t.substring(0, t.length() - 2);
            if (!p.typeCode.isEmpty() && p.typeCode.startsWith(t)) return true;
        }
        return false;
    }
}

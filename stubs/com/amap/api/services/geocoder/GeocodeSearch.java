// Stand-in for the AMap search SDK's GeocodeSearch: turns a city name or city code into the city's centre,
// or a place name into the stand-in places (SearchData) whose titles contain it, in the query's city.
// The async answer comes on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.SearchData;

import java.util.ArrayList;
import java.util.List;

import busapi.BusData;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {}

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    /**
     * Reads the local SearchData and makes no request to the AMap geocoding service.
     */
    public List<GeocodeAddress> getFromLocationName(GeocodeQuery query) throws AMapException {
        if (query == null || query.getLocationName().isEmpty()) {
            throw new AMapException("请求条件中，缺少必填参数", AMapException.CODE_AMAP_SERVICE_MISSING_REQUIRED_PARAMS);
        }
        BusData.City within = SearchData.findCity(query.getCity());
        List<GeocodeAddress> found = new ArrayList<>();
        if (!query.getCity().isEmpty() && within == null) return found;
        BusData.City city = SearchData.findCity(query.getLocationName());
        if (city != null && (within == null || within == city)) {
            found.add(new GeocodeAddress(new LatLonPoint(city.getLat(), city.getLng())));
            return found;
        }
        for (SearchData.Poi p : SearchData.POIS) {
            if ((within == null || within == p.city) && p.title.contains(query.getLocationName())) {
                found.add(new GeocodeAddress(new LatLonPoint(p.lat, p.lng)));
            }
        }
        return found;
    }

    /**
     * Searches synchronously on the calling thread and posts only the callback, whereas the SDK
     * searches on a background thread.
     */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        GeocodeResult result = null;
        int code = AMapException.CODE_AMAP_SUCCESS;
        try {
            result = new GeocodeResult(getFromLocationName(query));
        } catch (AMapException e) {
            code = e.getErrorCode();
        }
        OnGeocodeSearchListener l = listener;
        GeocodeResult r = result;
        int c = code;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onGeocodeSearched(r, c));
    }
}

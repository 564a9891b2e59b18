// Stand-in for the AMap search SDK's WeatherSearch: live weather for the cities that SearchData knows (found
// by name, name without 市, or city code) from the made-up table below; an unknown city, or a forecast
// (the data holds none), answers CODE_AMAP_SERVICE_INVALID_PARAMS. Answers come on the main looper.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.SearchData;

import busapi.BusData;

public class WeatherSearch {
    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    /** City name, weather, temperature (°C). */
    private static final String[][] LIVE = {{"北京市", "晴", "26"}, {"上海市", "多云", "28"}, {"广州市", "雷阵雨", "31"},
            {"深圳市", "阵雨", "30"}, {"天津市", "阴", "24"}, {"成都市", "小雨", "22"}, {"重庆市", "阴", "29"},
            {"杭州市", "多云", "27"}, {"武汉市", "晴", "30"}, {"南京市", "多云", "27"}, {"西安市", "晴", "25"},
            {"青岛市", "阴", "21"}, {"沈阳市", "晴", "19"}, {"佛山市", "雷阵雨", "31"}, {"苏州市", "小雨", "26"},
            {"长沙市", "晴", "29"}};

    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) {}

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) { this.listener = listener; }

    public WeatherSearchQuery getQuery() { return query; }

    public void setQuery(WeatherSearchQuery query) { this.query = query; }

    public void searchWeatherAsyn() {
        WeatherSearchQuery q = query;
        OnWeatherSearchListener l = listener;
        if (l == null) return;
        Handler main = new Handler(Looper.getMainLooper());
        if (q == null || q.getCity() == null || q.getCity().trim().isEmpty()) {
            main.post(() -> l.onWeatherLiveSearched(null, AMapException.CODE_AMAP_SERVICE_MISSING_REQUIRED_PARAMS));
            return;
        }
        if (q.getType() != WeatherSearchQuery.WEATHER_TYPE_LIVE) {
            main.post(() -> l.onWeatherForecastSearched(null, AMapException.CODE_AMAP_SERVICE_INVALID_PARAMS));
            return;
        }
        BusData.City city = SearchData.findCity(q.getCity().trim());
        LocalWeatherLive live = null;
        for (String[] row : LIVE) {
            if (city != null && row[0].equals(city.getCityname())) live = new LocalWeatherLive(row[1], row[2]);
        }
        LocalWeatherLiveResult result = live == null ? null : new LocalWeatherLiveResult(live);
        int code = live == null ? AMapException.CODE_AMAP_SERVICE_INVALID_PARAMS : AMapException.CODE_AMAP_SUCCESS;
        main.post(() -> l.onWeatherLiveSearched(result, code));
    }
}

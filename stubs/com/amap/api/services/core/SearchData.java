// Stand-in for the AMap search SDK's data: the places its searches answer from, taken from the bus API
// stand-in's made-up cities (busapi.BusData), so that stations and their lines agree with the bus API;
// the other cities of the app's city list (assets/city.json) are known by their centres and hold no places.
// Bus stations are titled "NAME(公交站)", type 150700, snippet = their lines joined by ';'.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

import busapi.BusData;

public final class SearchData {
    public static final class Poi {
        public final BusData.City city;
        public final String title, snippet, typeCode, kind;
        public final double lat, lng;

        Poi(BusData.City city, String title, String snippet, String typeCode, String kind, double lat, double lng) {
            this.city = city;
            this.title = title;
            this.snippet = snippet;
            this.typeCode = typeCode;
            this.kind = kind;
            this.lat = lat;
            this.lng = lng;
        }
    }

    public static final List<Poi> POIS = new ArrayList<>();
    private static final List<BusData.City> CITIES = new ArrayList<>(BusData.INSTANCE.getCities());

    static {
        for (String c : ("440100 广州市 23.1291 113.2644,440300 深圳市 22.5431 114.0579,120100 天津市 39.3434 117.3616,"
                + "510100 成都市 30.5728 104.0668,500100 重庆市 29.5630 106.5516,330100 杭州市 30.2741 120.1551,"
                + "420100 武汉市 30.5928 114.3055,320100 南京市 32.0603 118.7969,610100 西安市 34.3416 108.9398,"
                + "370200 青岛市 36.0671 120.3826,210100 沈阳市 41.8057 123.4315,440600 佛山市 23.0215 113.1214,"
                + "320500 苏州市 31.2989 120.5853,430100 长沙市 28.2282 112.9388").split(",")) {
            String[] f = c.split(" ");
            CITIES.add(new BusData.City(f[0], f[1], Double.parseDouble(f[2]), Double.parseDouble(f[3])));
        }
        BusData data = BusData.INSTANCE;
        for (BusData.Place s : data.getStations()) {
            POIS.add(new Poi(s.getCity(), s.getName() + "(公交站)", String.join(";", data.linesAt(s)),
                    "150700", "公交站", s.getLat(), s.getLng()));
        }
        for (BusData.Place p : data.getPlaces()) {
            POIS.add(new Poi(p.getCity(), p.getName(), p.getAddress(), "", "", p.getLat(), p.getLng()));
        }
    }

    private SearchData() {}

    /** The city named by a name (with or without its trailing 市) or by its city code; null when none. */
    public static BusData.City findCity(String name) {
        if (name == null || name.trim().isEmpty()) return null;
        String n = name.trim();
        for (BusData.City c : CITIES) {
            if (n.equals(c.getCityid()) || n.equals(c.getCityname()) || (n + "市").equals(c.getCityname())) return c;
        }
        return null;
    }

    /** Whole metres between a point and a latitude/longitude. */
    public static int distance(LatLonPoint p, double lat, double lng) {
        return (int) Math.round(BusData.INSTANCE.distance(p.getLatitude(), p.getLongitude(), lat, lng));
    }
}

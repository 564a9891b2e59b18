// Stand-in for the AMap search SDK's data: the places its searches answer from, taken from the bus API
// stand-in's made-up cities (busapi.BusData), so that stations and their lines agree with the bus API.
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

    static {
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
        for (BusData.City c : BusData.INSTANCE.getCities()) {
            if (n.equals(c.getCityid()) || n.equals(c.getCityname()) || (n + "市").equals(c.getCityname())) return c;
        }
        return null;
    }

    /** Whole metres between a point and a latitude/longitude. */
    public static int distance(LatLonPoint p, double lat, double lng) {
        return (int) Math.round(BusData.INSTANCE.distance(p.getLatitude(), p.getLongitude(), lat, lng));
    }
}

// Not an AMap class: the AMap stand-ins' own map of places, as AMap's servers cannot be reached
// here. Read once from the classpath resource /amap-pois.tsv (the file stubs/amap-pois.tsv: one
// POI a line, tab-separated name, type, address, district, city, latitude, longitude; lines that
// start with # are comments). The stand-in POI search, reverse geocoding and location answer from it.
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PoiData {

    private static final List<PoiItem> POIS = load();

    private static List<PoiItem> load() {
        List<PoiItem> pois = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                PoiData.class.getResourceAsStream("/amap-pois.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split("\t");
                pois.add(new PoiItem(f[0], f[1], f[2], f[3], f[4],
                        new LatLonPoint(Double.parseDouble(f[5]), Double.parseDouble(f[6]))));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return pois;
    }

    /** Metres between two points, on a sphere of the Earth's mean radius. */
    public static float distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2)
                * Math.pow(Math.sin(Math.toRadians(b.getLongitude() - a.getLongitude()) / 2), 2);
        return (float) (2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    /**
     * The POIs whose name or address holds the keyword, whose type has one of the '|'-separated
     * categories among its ';'-separated parts, whose city starts with the city (each test only
     * when that value is given) and, given a centre, that lie within radius metres of it, nearest
     * first; at most limit of them, else in file order.
     */
    public static ArrayList<PoiItem> find(String keyword, String category, String city, LatLonPoint center,
                                     int radius, int limit) {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem poi : POIS) {
            if (!isEmpty(keyword) && !poi.title.contains(keyword) && !poi.snippet.contains(keyword)) continue;
            if (!isEmpty(category) && Collections.disjoint(Arrays.asList(category.split("\\|")),
                    Arrays.asList(poi.type.split(";")))) continue;
            if (!isEmpty(city) && !poi.city.startsWith(city)) continue;
            if (center != null && distance(center, poi.point) > radius) continue;
            found.add(poi);
        }
        if (center != null) found.sort(Comparator.comparingDouble(poi -> distance(center, poi.point)));
        return new ArrayList<>(found.subList(0, Math.min(limit, found.size())));
    }

    /** The POI nearest the point if it lies within the given metres, else null. */
    public static PoiItem nearest(LatLonPoint point, double within) {
        PoiItem nearest = null;
        for (PoiItem poi : POIS) {
            if (distance(point, poi.point) <= within
                    && (nearest == null || distance(point, poi.point) < distance(point, nearest.point))) nearest = poi;
        }
        return nearest;
    }

    /** A POI's city, district and address in one, e.g. 北京市朝阳区三里屯路19号. */
    public static String address(PoiItem poi) {
        return poi.city + poi.district + poi.snippet;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}

// Replacement for AMap's POI search (com.amap.api.services.poisearch.PoiSearch) over amap/places.json:
// keyword search (title or address contains it), optional radius bound (nearest first), one page of results.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private final Query query;
    private final List<PoiItem> places;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("amap/places.json")) {
            places = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<List<PoiItem>>() { }.getType());
        } catch (Exception e) {
            throw new AMapException("amap/places.json not readable", e);
        }
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem p : places) {
            // Matching is a case-sensitive substring test on title and snippet, unlike AMap's
            // search, which sends the query to its web service.
            if (!p.getTitle().contains(query.keyword) && !p.getSnippet().contains(query.keyword)) {
                continue;
            }
            if (bound != null) {
                p.setDistance((int) Math.round(metres(bound.center, p.getLatLonPoint())));
                if (p.getDistance() > bound.radius) {
                    continue;
                }
            }
            found.add(p);
        }
        if (bound != null) {
            found.sort(Comparator.comparingInt(PoiItem::getDistance));
        }
        // Only the first page is ever returned; AMap's Query also has setPageNum to fetch later
        // pages.
        PoiResult result = new PoiResult(query, new ArrayList<>(found.subList(0, Math.min(query.pageSize, found.size()))));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                // Success is reported even for zero matches, and onPoiItemSearched is never called
                // here.
                listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    // Great-circle (haversine) distance in metres.
    private static double metres(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    // Type and city are taken as the real query takes them; the places file is searched by keyword only.
    public static class Query {
        private final String keyword;
        private int pageSize = 20;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
        }

        public String getQueryString() {
            return keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }
}

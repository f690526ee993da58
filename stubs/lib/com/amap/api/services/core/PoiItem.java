// Stand-in for the AMap search SDK (com.amap.api.services, which answers from AMap's servers, not
// reachable here): a place found by a search, read from the stand-ins' POI file (see PoiData); the
// snippet is its street address. Parcelable, as the app passes it in an Intent.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no POI id, distance or type getters, unlike the real PoiItem. Its type is read only by
 * PoiData.
 */
public class PoiItem implements Parcelable {

    final String title;

    final String type;

    final String snippet;

    final String district;

    final String city;

    final LatLonPoint point;

    PoiItem(String title, String type, String snippet, String district, String city, LatLonPoint point) {
        this.title = title;
        this.type = type;
        this.snippet = snippet;
        this.district = district;
        this.city = city;
        this.point = point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return city;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[] {title, type, snippet, district, city});
        dest.writeDouble(point.getLatitude());
        dest.writeDouble(point.getLongitude());
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            String[] s = in.createStringArray();
            return new PoiItem(s[0], s[1], s[2], s[3], s[4], new LatLonPoint(in.readDouble(), in.readDouble()));
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}

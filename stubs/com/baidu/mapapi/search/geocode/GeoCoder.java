// Stand-in for the map vendor's geocoder (Baidu map SDK): the app only sets its listener and starts no look-up.
package com.baidu.mapapi.search.geocode;

public class GeoCoder {

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
    }

    public void destroy() {
    }
}

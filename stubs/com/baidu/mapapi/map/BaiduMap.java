// Stand-in for the map vendor's map (Baidu map SDK): keeps the markers, location data and status it is given.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public final List<MarkerOptions> markers = new ArrayList<>();
    public boolean myLocationEnabled;
    public MyLocationData myLocationData;
    public MapStatus mapStatus;

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void addOverlay(MarkerOptions options) {
        markers.add(options);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
    }
}

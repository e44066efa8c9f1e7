// Stand-in for the map vendor's map (Baidu map SDK): keeps the markers and the status it is given.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public final List<MarkerOptions> markers = new ArrayList<>();
    public MapStatus mapStatus;

    /** The stand-in draws no map: the "my location" layer changes nothing. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void addOverlay(MarkerOptions options) {
        markers.add(options);
    }

    public void animateMapStatus(MapStatus status) {
        mapStatus = status;
    }
}

// Stand-in for the map vendor's map status change factory (Baidu map SDK): the change is the status to move to.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {

    public static MapStatus newMapStatus(MapStatus status) {
        return status;
    }
}

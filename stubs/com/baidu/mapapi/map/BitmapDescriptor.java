// Stand-in for the map vendor's marker image (Baidu map SDK): the drawable resource it shows.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}

// Stand-in for the map vendor's marker image (Baidu map SDK); the stand-in map draws no image.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}

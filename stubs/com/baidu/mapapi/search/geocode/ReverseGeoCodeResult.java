// Stand-in for the map vendor's reverse look-up result (Baidu map SDK): the address found for a position.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

    private String address;

    public String getAddress() {
        return address;
    }
}

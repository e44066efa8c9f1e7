// Stand-in for the map vendor's search result (Baidu map SDK): the outcome of a look-up.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR
    }

    public ERRORNO error;
}

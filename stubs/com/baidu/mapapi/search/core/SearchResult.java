/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry): a search's outcome.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}

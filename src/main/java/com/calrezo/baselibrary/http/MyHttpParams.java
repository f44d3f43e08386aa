/*
 * Builds OkGo request parameters from a string map by adding its entries with put(map, true) at
 * construction.
 */
package com.calrezo.baselibrary.http;

import com.lzy.okgo.model.HttpParams;

import java.util.Map;

/**
 *   用Map构造的请求参数
 */
public class MyHttpParams extends HttpParams {

    public MyHttpParams(Map<String,String> map) {
        put(map,true);
    }


}

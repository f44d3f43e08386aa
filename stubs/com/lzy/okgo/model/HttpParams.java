// Stands in for OkGo's parameter map (com.lzy.okgo.model.HttpParams); see OkGo.java.
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Request parameters by key, in insertion order. A key may hold several values unless replaced.
 */
public class HttpParams {

    final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        put(key, value, true);
    }

    public void put(String key, String value, boolean isReplace) {
        if (key == null) {
            return;
        }
        List<String> values = urlParamsMap.get(key);
        if (values == null || isReplace) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        // A null value is kept as an empty string, unlike OkGo, which drops a pair whose key or
        // value is null.
        values.add(value == null ? "" : value);
    }

    public void put(Map<String, String> params, boolean isReplace) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            put(entry.getKey(), entry.getValue(), isReplace);
        }
    }

    public void put(HttpParams params) {
        if (params != null) {
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    put(entry.getKey(), value, false);
                }
            }
        }
    }

    public Map<String, List<String>> getParams() {
        return urlParamsMap;
    }
}

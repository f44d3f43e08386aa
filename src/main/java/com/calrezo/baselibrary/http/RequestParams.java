/*
 * Collects key-value pairs through put and turns them into JSON text, either as a plain string or
 * as a request body entity.
 */
package com.calrezo.baselibrary.http;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.StringEntity;
import org.json.JSONObject;

public class RequestParams {
    /**
     * put replaces any earlier value stored under the same key.
     */
    HashMap<String,Object> map=new HashMap<String,Object>();

    public HttpEntity getJsonEntity(){
        JSONObject jsonObject= XlinkUtils.getJsonObject(map);
        StringEntity entity=null;
        try {
            entity=new StringEntity(jsonObject.toString(), "application/json", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // When this exception is thrown, the trace is printed and the method returns null.
            e.printStackTrace();
        }
        return entity;
    }

    public String getStringData() {
        return XlinkUtils.getJsonObject(map).toString();
    }

    public void  put(String key,Object value){
        map.put(key,value);
    }
}

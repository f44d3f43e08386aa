/*
 * Adds a DELETE overload to AsyncHttpClient that can carry a request body and custom headers. The
 * request goes through the client's own HTTP client and context, so it shares their settings with
 * the other request methods.
 */
package com.calrezo.baselibrary.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.HttpDelete;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import java.net.URI;

/**
 * @ClassName MyAsyncHttpClient
 * @Description 支持携带请求体的delete请求
 */

public class MyAsyncHttpClient extends AsyncHttpClient {


    /**
     * 可携带请求体的delete请求
     * @param context
     * @param url
     * @param headers
     * @param entity
     * @param contentType
     * @param responseHandler
     * @return
     */
    public RequestHandle delete(Context context, String url, Header[] headers, HttpEntity entity, String contentType, ResponseHandlerInterface responseHandler) {

        // URI.create throws IllegalArgumentException on a malformed url; normalize() folds dot
        // segments, so the path /a/./b/../c becomes /a/c.
        HttpDelete delete = new HttpDelete(URI.create(url).normalize());

        // Null headers or a null entity are skipped, which gives a plain DELETE.
        if (headers != null) {
            delete.setHeaders(headers);
        }

        if (entity != null) {
            delete.setEntity(entity);
        }

        // Returns the handle from sendRequest, which the caller can use to cancel the request.
        return sendRequest((DefaultHttpClient) getHttpClient(), getHttpContext(),
                delete, contentType, responseHandler, context);

    }






}

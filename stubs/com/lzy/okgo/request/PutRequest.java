// Stands in for OkGo's PUT request (com.lzy.okgo.request.PutRequest); see OkGo.java.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

/**
 * A PUT call; params or JSON go into the body.
 */
public class PutRequest<T> extends BodyRequest<T, PutRequest<T>> {

    public PutRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(okhttp3.Request.Builder builder) {
        return builder.url(url).put(generateRequestBody()).build();
    }
}

// Stands in for OkGo's GET request (com.lzy.okgo.request.GetRequest); see OkGo.java.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/**
 * A GET call; params go into the query string.
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(okhttp3.Request.Builder builder) {
        return builder.url(urlWithParams()).get().build();
    }
}

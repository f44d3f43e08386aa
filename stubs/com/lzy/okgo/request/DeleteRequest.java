// Stands in for OkGo's DELETE request (com.lzy.okgo.request.DeleteRequest); see OkGo.java.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/**
 * A DELETE call; params go into the query string.
 */
public class DeleteRequest<T> extends Request<T, DeleteRequest<T>> {

    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(okhttp3.Request.Builder builder) {
        return builder.url(urlWithParams()).delete().build();
    }
}

// Stands in for OkGo's callback interface (com.lzy.okgo.callback.Callback); see OkGo.java.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * onStart runs on the calling thread before the request is built, so it may still add params.
 * convertResponse runs on the network thread; onSuccess or onError, then onFinish, on the main thread.
 */
public interface Callback<T> extends Converter<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}

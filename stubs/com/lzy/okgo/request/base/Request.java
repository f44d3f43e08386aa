// Stands in for OkGo's request builder (com.lzy.okgo.request.base.Request); see OkGo.java.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * Collects tag, params and headers, then runs the call through okhttp: execute() blocks and hands
 * back the raw response; execute(callback) runs it in the background and reports on the main thread.
 */
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> map) {
        params.put(map, true);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** Builds the okhttp request for this method. */
    protected abstract okhttp3.Request generateRequest(okhttp3.Request.Builder builder);

    /** The url with every param appended as a query parameter. */
    protected HttpUrl urlWithParams() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> entry : params.getParams().entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return builder.build();
    }

    private Call newCall() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        builder.headers(Headers.of(headers.getHeaders()));
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest(builder));
    }

    public okhttp3.Response execute() throws IOException {
        return newCall().execute();
    }

    public void execute(final Callback<T> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onStart runs here on the calling thread before the call is built, unlike OkGo, which
        // posts onStart to the main thread and builds the call there.
        callback.onStart(this);
        Call call;
        try {
            call = newCall();
        } catch (final Exception e) {
            deliver(mainHandler, callback, Response.<T>error(e, null));
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(mainHandler, callback, Response.<T>error(e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                // Any status outside 2xx becomes an error here without reaching convertResponse,
                // unlike OkGo, which treats only 404 and codes of 500 or more as network errors
                // and converts the rest.
                if (!raw.isSuccessful()) {
                    raw.close();
                    deliver(mainHandler, callback, Response.<T>error(
                            new IllegalStateException("HTTP " + raw.code() + " " + raw.message()), raw));
                    return;
                }
                try {
                    T body = callback.convertResponse(raw);
                    deliver(mainHandler, callback, Response.success(body, raw));
                } catch (Throwable t) {
                    deliver(mainHandler, callback, Response.<T>error(t, raw));
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void deliver(Handler mainHandler, final Callback<T> callback, final Response<T> response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}

/*
 * OkGo callback base that turns an HTTP response into T by handing it to JsonConvert. The target
 * type is a Type given to the constructor, else a Class, else the type argument of the subclass's
 * generic superclass.
 */
package com.calrezo.baselibrary.back;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import okhttp3.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Type type;
    private Class<T> clazz;

    public JsonCallback() {
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);

    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // The reflected type is kept in the field so later calls skip the lookup. This needs a
        // subclass with a concrete type argument, such as an anonymous one, or the cast to
        // ParameterizedType fails.
        if (type == null) {
            if (clazz == null) {
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                JsonConvert<T> jsonConvert = new JsonConvert<>(clazz);
                return jsonConvert.convertResponse(response);
            }
        }

        JsonConvert<T> jsonConvert = new JsonConvert<>(type);
        return jsonConvert.convertResponse(response);
    }

}

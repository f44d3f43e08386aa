/*
 * OkGo callback that parses each response into T through JsonConvert. It uses the Type passed to
 * the constructor or, when none was passed, the first type argument of the subclass's generic
 * superclass.
 */
package com.calrezo.hwnbiot.http;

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

    /** 缺省类型解析时使用 */
    public JsonCallback(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {
            if (clazz == null) {
                Type genType = getClass().getGenericSuperclass();
                // Stored in type so the reflection runs once per instance. It needs the superclass
                // to be parameterized, as with new Dialogback<Code<Foo>>(ctx) { ... }.
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
                return new JsonConvert<T>(type).convertResponse(response);
            } else {
                return new JsonConvert<T>(clazz).convertResponse(response);
            }
        }else {
            return new JsonConvert<T>(type).convertResponse(response);
        }
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }

}

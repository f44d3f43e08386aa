// Stands in for OkGo's converter interface (com.lzy.okgo.convert.Converter); see OkGo.java.
package com.lzy.okgo.convert;

/**
 * Turns the raw okhttp response into the value a callback receives. Runs off the main thread.
 */
public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}

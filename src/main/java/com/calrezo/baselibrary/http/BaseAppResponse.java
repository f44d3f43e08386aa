package com.calrezo.baselibrary.http;

/**
 * @ClassName BaseAppResponse
 * @Description 云端返回的json父类 非和风天气
 */

public class BaseAppResponse<T>{
    /**
     * error flags a failed call, and results holds the payload of type T parsed from the JSON.
     */
    public boolean error;
    public T results;
}

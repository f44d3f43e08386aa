/*
 * Generic envelope for backend replies: Gson fills code, msg and data from the JSON keys of the
 * same names. When read as Code<X> with X other than Void, JsonConvert returns it for code 200 or
 * 0 and throws otherwise. toString prints the three fields on separate lines under the label
 * Remoteble.
 */
package com.calrezo.hwnbiot.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 服务器后台接口响应数据统一模型
 * <p>
 * 如果每个人的格式都不一样，基本是没法通用的，所以这里给出的是一个最常用的模型，
 * 其中data字段有可能是个对象{}，也有可能是个数组[].
 * 由于泛型的缘故，这里用data字段接收时无法区分类型，需要自己写代码去判断。
 * 但是，不用担心，只要判断过一次，以后就不用在判断了，这个类可以直接作为基类使用
 */
public class Code<T> {
    @Expose
    @SerializedName("code")
    public int code;//响应码
    @Expose
    @SerializedName("msg")
    public String msg;//提示消息
    @Expose
    @SerializedName("data")
    public T data;//返回的数据

    @Override
    public String toString() {
        return "Remoteble{" +
                "\n\tcode=" + code +
                "\n\tmsg='" + msg + '\'' +
                "\n\tdata=" + data +
                "\n}";
    }
}

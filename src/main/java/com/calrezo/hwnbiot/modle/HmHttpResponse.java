/*
 * Generic envelope for an HTTP reply that maps result_data, result_code and result_des onto data,
 * code and msg through Gson.
 */
package com.calrezo.hwnbiot.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HmHttpResponse<T> {


    @SerializedName("result_data")
    @Expose()
    public T data;

    @SerializedName("result_code")
    @Expose()
    public int code;

    @SerializedName("result_des")
    @Expose()
    public String msg;

    /**
     * Prints code, msg and data on separate tab-indented lines, using data's own toString.
     */
    @Override
    public String toString() {
        return "Remoteble{" +
                "\n\tcode=" + code + '\n' +
                "\tmsg='" + msg + '\'' + '\n' +
                "\tdata=" + data + '\n' +
                '}';
    }
}

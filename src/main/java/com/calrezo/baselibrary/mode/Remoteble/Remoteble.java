/*
 * Generic JSON response envelope: Gson maps result_code, result_des and result_data onto three
 * public fields, with T decided by whoever deserialises it.
 */
package com.calrezo.baselibrary.mode.Remoteble;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Remoteble<T>
{
    @Expose
    @SerializedName("result_code")
    public int code;

    @Expose
    @SerializedName("result_des")
    public String msg;

    @Expose
    @SerializedName("result_data")
    public T data;

    /**
     * Multi-line dump for logging; data prints through its own toString, and null fields print as
     * null.
     */
    @Override
    public String toString()
    {
        return "Remoteble{" +
                "\n\tcode=" + code +
                "\n\tmsg='" + msg + '\'' +
                "\n\tdata=" + data +
                "\n}";
    }
}

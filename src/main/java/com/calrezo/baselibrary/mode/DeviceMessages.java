/*
 * Holds a device message that Gson maps to keys MT, WM, WT and TM, plus MG nested as an MGBean.
 */
package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 不需要的数据设置为Integer.MAX_VALUE;
 */
public class DeviceMessages {

    @Expose
    private int MT = Integer.MAX_VALUE;
    /**
     * The String fields WM and TM start null rather than using the Integer.MAX_VALUE marker.
     */
    @Expose
    private String WM;
    @Expose
    private int WT = Integer.MAX_VALUE;
    @Expose
    private String TM;
    /**
     * MG is bound to mgBean, so the field can be renamed without changing the JSON; it stays null
     * when the key is absent.
     */
    @SerializedName("MG")
    @Expose
    private MGBean mgBean;

    public int getMT() {
        return MT;
    }

    public MGBean getMgBean() {
        return mgBean;
    }

    public String getTM() {
        return TM;
    }

    public String getWM() {
        return WM;
    }

    public int getWT() {
        return WT;
    }

    public void setMT(int MT) {
        this.MT = MT;
    }

    public void setMgBean(MGBean mgBean) {
        this.mgBean = mgBean;
    }

    public void setTM(String TM) {
        this.TM = TM;
    }

    public void setWM(String WM) {
        this.WM = WM;
    }

    public void setWT(int WT) {
        this.WT = WT;
    }
}

/*
 * A LitePal row that Gson also reads and writes. type and deviceId travel under the JSON keys "TY"
 * and "ZX", the other exposed fields under their own names, and sceneBeanId stays out of the JSON.
 */
package com.calrezo.baselibrary.mode.scene.pLBean.sceneBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.baselibrary.mode.SEBean;

import org.litepal.crud.DataSupport;

public class ExecListBean extends DataSupport {

    /**
     * Starts as an empty string, as TD does, so both getters return "" until a value is set.
     */
    @Expose
    private String DMAC = "";
    @Expose
    @SerializedName("TY")
    private int type;
    @Expose
    private String TD = "";
    @Expose
    private SEBean SE;
    /**
     * Starts at 0x7fffffff, which is Integer.MAX_VALUE, and keeps that unless JSON or setZLO
     * supplies another value.
     */
    @Expose
    private int ZLO = 0x7fffffff;

    private long sceneBeanId;
    @Expose
    @SerializedName("ZX")
    private int deviceId;

    public String getDMAC() {
        return DMAC;
    }

    public int getDeviceId() {
        return deviceId;
    }

    /**
     * Returns the row id LitePal assigns on save, which is 0 before the first save; it is not
     * deviceId.
     */
    public long getId() {
        return super.getBaseObjId();
    }

    public SEBean getSE() {
        return SE;
    }

    public long getSceneBeanId() {
        return sceneBeanId;
    }

    public String getTD() {
        return TD;
    }

    public int getType() {
        return type;
    }

    public int getZLO() {
        return ZLO;
    }

    public void setDMAC(String DMAC) {
        this.DMAC = DMAC;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setSE(SEBean SE) {
        this.SE = SE;
    }

    public void setSceneBeanId(long sceneBeanId) {
        this.sceneBeanId = sceneBeanId;
    }

    public void setTD(String TD) {
        this.TD = TD;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setZLO(int ZLO) {
        this.ZLO = ZLO;
    }
}

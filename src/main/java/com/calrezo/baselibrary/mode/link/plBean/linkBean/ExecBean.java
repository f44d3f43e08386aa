/*
 * LitePal record for one entry of the list under EXL in LinkBean. Three of the five ints start at
 * Integer.MAX_VALUE and both strings start non-null, so fields absent from the JSON keep those
 * defaults; type and deviceId have no initialiser and read 0. linkBeanId has no @Expose and links
 * a row to its parent.
 */
package com.calrezo.baselibrary.mode.link.plBean.linkBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.baselibrary.mode.SEBean;

import org.litepal.crud.DataSupport;

public class ExecBean extends DataSupport{

    @Expose
    @SerializedName("SD")
    private int sceneID = Integer.MAX_VALUE;
    /**
     * DMAC and TD start non-null, so their getters return a string even when the JSON omits these
     * keys.
     */
    @Expose
    private String DMAC = "";
    @Expose
    private String TD = "";
    @Expose
    private int ZLO = Integer.MAX_VALUE;
    @Expose
    @SerializedName("TY")
    private int type;
    @Expose
    @SerializedName("ZX")
    private int deviceId;
    /**
     * CT maps to delay; when CT is missing Integer.MAX_VALUE is left, so an absent delay differs
     * from a zero delay.
     */
    @Expose
    @SerializedName("CT")
    private int delay = Integer.MAX_VALUE;
    @Expose
    private SEBean SE;

    // 上层的关联
    private long linkBeanId;

    public String getDMAC() {
        return DMAC;
    }


    /**
     * Returns LitePal's base object id, which is set when the record is saved.
     */
    public long getId(){
        return getBaseObjId();
    }

    public int getDelay() {
        return delay;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public long getLinkBeanId() {
        return linkBeanId;
    }

    public int getSceneID() {
        return sceneID;
    }

    public SEBean getSE() {
        return SE;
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

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setDeviceId(int deviceId) {
      this.deviceId = deviceId;
    }

    public void setLinkBeanId(long linkBeanId) {

        this.linkBeanId = linkBeanId;

    }

    public void setSceneID(int sceneID) {

        this.sceneID = sceneID;

    }

    public void setSE(SEBean SE) {

        this.SE = SE;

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

/*
 * LitePal record for the closing item of a linkage rule, filled from the object under COL in
 * LinkBean. It mirrors CheckListBean's fields, but the device id is spelled deviceid and starts at
 * Integer.MAX_VALUE; linkBeanId carries no @Expose and links a row to its parent.
 */
package com.calrezo.baselibrary.mode.link.plBean.linkBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.baselibrary.mode.SSBean;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.conListBean.TimeBean;

import org.litepal.crud.DataSupport;

public class ConListBean extends DataSupport
{
    @Expose
    @SerializedName("TM")
    private TimeBean time;

    /**
     * A missing ZX leaves Integer.MAX_VALUE here; the accessors use the lower-case spelling
     * getDeviceid and setDeviceid.
     */
    @Expose
    @SerializedName("ZX")
    private int deviceid = Integer.MAX_VALUE;

    @Expose
    private int EL = Integer.MAX_VALUE;

    @Expose
    private int CD = 0;
    /**
     * No initialiser, so a missing TY reads as 0, unlike EL and deviceid.
     */
    @Expose
    @SerializedName("TY")
    private int type;
    @Expose
    private SSBean SS;

    // 上层的关联
    private long linkBeanId;

    public long getId()
    {
        return getBaseObjId();
    }

    public int getCD()
    {
        return CD;
    }

    public int getDeviceid()
    {
        return deviceid;
    }

    public long getLinkBeanId()
    {
        return linkBeanId;
    }

    public SSBean getSS()
    {
        return SS;
    }

    public TimeBean getTime()
    {
        return time;
    }

    public int getType()
    {
        return type;
    }

    public int getEL() {
        return EL;
    }

    public void setCD(int CD)
    {
        this.CD = CD;
    }

    public void setDeviceid(int deviceid)
    {
        this.deviceid = deviceid;
    }

    public void setLinkBeanId(long linkBeanId)
    {
        this.linkBeanId = linkBeanId;
    }

    public void setSS(SSBean SS)
    {
        this.SS = SS;
    }

    public void setTime(TimeBean time)
    {
        this.time = time;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setEL(int EL) {
        this.EL = EL;
    }
}

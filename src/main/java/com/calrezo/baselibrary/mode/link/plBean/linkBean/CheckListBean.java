/*
 * LitePal record for one condition of a linkage rule, holding a TimeBeanX, an SSBean and several
 * ints under short JSON keys. ConListBean has nearly the same fields but different defaults;
 * linkBeanId has no @Expose, so it is not part of the JSON under an Expose-only Gson and ties the
 * row to its parent only through setLinkBeanId.
 */
package com.calrezo.baselibrary.mode.link.plBean.linkBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.baselibrary.mode.SSBean;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.checkListBean.TimeBeanX;

import org.litepal.crud.DataSupport;

public class CheckListBean extends DataSupport
{
    @Expose
    @SerializedName("TM")
    private TimeBeanX time;

    /**
     * CD starts at 0 and EL at Integer.MAX_VALUE, so keys absent from the JSON leave those values
     * in place.
     */
    @Expose
    private int CD = 0;

    @Expose
    private SSBean SS;

    @Expose
    @SerializedName("TY")
    private int type;

    /**
     * No initialiser here, so a missing ZX reads 0, whereas ConListBean's field for the same key
     * starts at Integer.MAX_VALUE.
     */
    @Expose
    @SerializedName("ZX")
    private int deviceId;

    @Expose
    private int EL = Integer.MAX_VALUE;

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

    public int getDeviceId()
    {
        return deviceId;
    }

    public long getLinkBeanId()
    {
        return linkBeanId;
    }

    public SSBean getSS()
    {
        return SS;
    }

    public TimeBeanX getTime()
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

    public void setDeviceId(int deviceId)
    {
        this.deviceId = deviceId;
    }

    public void setLinkBeanId(long linkBeanId)
    {
        this.linkBeanId = linkBeanId;
    }

    public void setSS(SSBean SS)
    {
        this.SS = SS;
    }

    public void setTime(TimeBeanX time)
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

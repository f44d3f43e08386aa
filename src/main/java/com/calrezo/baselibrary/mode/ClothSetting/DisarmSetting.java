/*
 * Mutable holder with the same five zero-initialised int fields and accessors as AwaySetting, kept
 * as a separate type. Setters store any int unchecked, and the case-only difference between MM and
 * mm means two fields.
 */
package com.calrezo.baselibrary.mode.ClothSetting;

public class DisarmSetting
{
    private int MM = 0;
    private int DD = 0;
    private int HH = 0;
    private int mm = 0;
    private int WF = 0;

    public int getDD()
    {
        return DD;
    }

    public int getHH()
    {
        return HH;
    }

    public int getMM()
    {
        return MM;
    }

    public int getMm()
    {
        return mm;
    }

    public int getWF()
    {
        return WF;
    }

    public void setDD(int DD)
    {
        this.DD = DD;
    }

    public void setHH(int HH)
    {
        this.HH = HH;
    }

    public void setMM(int MM)
    {
        this.MM = MM;
    }

    public void setMm(int mm)
    {
        this.mm = mm;
    }

    public void setWF(int WF)
    {
        this.WF = WF;
    }
}

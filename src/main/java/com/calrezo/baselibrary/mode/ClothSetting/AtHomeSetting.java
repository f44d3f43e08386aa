/*
 * Mutable holder of five int fields, all starting at 0, plus one list; accessors only read or
 * overwrite them with no checks. getMM/setMM and getMm/setMm differ only by letter case, yet they
 * reach two separate fields, so swapping them compiles and silently writes the wrong one.
 */
package com.calrezo.baselibrary.mode.ClothSetting;

import java.util.ArrayList;

public class AtHomeSetting
{
    private int MM = 0;
    private int DD = 0;
    private int HH = 0;
    private int mm = 0;
    private int WF = 0;
    /**
     * The only field with no initial value: it stays null until setDS is called, and getDS hands
     * back the stored list itself.
     */
    private ArrayList<Integer> DS;

    public int getDD()
    {
        return DD;
    }

    public ArrayList<Integer> getDS()
    {
        return DS;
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

    public void setDS(ArrayList<Integer> DS)
    {
        this.DS = DS;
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

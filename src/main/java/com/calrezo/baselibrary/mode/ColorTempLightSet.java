/*
 * Holds settings for a colour-temperature light, with WF, TS and TE bound to JSON keys through
 * Gson annotations and OF, LE and WY kept as plain fields. Each int starts at Integer.MAX_VALUE,
 * the value DeviceMessages documents for unneeded data, so an unset field can be told apart from a
 * real 0.
 */
package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ColorTempLightSet {

    @Expose
    @SerializedName("WF")
    private int wf = Integer.MAX_VALUE;

    public int getOF() {
        return OF;
    }

    public int getLE() {
        return LE;
    }

    public int getWY() {
        return WY;
    }

    public int getWf() {
        return wf;
    }

    public void setWf(int wf) {
        this.wf = wf;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show through getTS.
     */
    public void setTS(List<Integer> TS) {
        this.TS = TS;
    }

    public void setTE(List<Integer> TE) {
        this.TE = TE;
    }

    public void setWY(int WY) {
        this.WY = WY;
    }

    public void setLE(int LE) {
        this.LE = LE;
    }

    public void setOF(int OF) {
        this.OF = OF;
    }

    private int OF = Integer.MAX_VALUE;
    private int LE = Integer.MAX_VALUE;
    private int WY = Integer.MAX_VALUE;

    @Expose
    @SerializedName("TS")
    private List<Integer> TS;
    @Expose
    @SerializedName("TE")
    private List<Integer> TE;

    public List<Integer> getTS() {
        return TS;
    }

    public List<Integer> getTE() {
        return TE;
    }
}

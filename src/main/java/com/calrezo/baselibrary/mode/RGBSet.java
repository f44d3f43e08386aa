package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The settings sent to a colour light (CalrezoCom.getRGBSeting): on/off (OF), brightness (LE), the
 * colour (CR, CG, CB) and its timer (TS, TE, WF). A value left unset is not sent.
 */
public class RGBSet {

    @Expose
    @SerializedName("OF")
    private int onoff = Integer.MAX_VALUE;
    @Expose
    @SerializedName("LE")
    private int level = Integer.MAX_VALUE;
    @Expose
    @SerializedName("CR")
    private int colorRed = Integer.MAX_VALUE;
    @Expose
    @SerializedName("CG")
    private int colorGreen = Integer.MAX_VALUE;
    @Expose
    @SerializedName("CB")
    private int colorBlue = Integer.MAX_VALUE;
    @Expose
    @SerializedName("TS")
    private List<Integer> TS;
    @Expose
    @SerializedName("TE")
    private List<Integer> TE;
    @Expose
    @SerializedName("WF")
    private int wf = Integer.MAX_VALUE;

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setColorRed(int colorRed) {
        this.colorRed = colorRed;
    }

    public void setColorGreen(int colorGreen) {
        this.colorGreen = colorGreen;
    }

    public void setColorBlue(int colorBlue) {
        this.colorBlue = colorBlue;
    }

    public void setTS(List<Integer> TS) {
        this.TS = TS;
    }

    public void setTE(List<Integer> TE) {
        this.TE = TE;
    }

    public void setWf(int wf) {
        this.wf = wf;
    }
}

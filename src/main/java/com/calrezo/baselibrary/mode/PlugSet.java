package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The settings sent to a plug (CalrezoCom.getPlugSeting): relay (RO) and USB (UO) on/off, and the
 * timer of each (start TS, end TE as [month, day, hour, minute], week flags WF). A value left
 * unset is not sent.
 */
public class PlugSet {

    @Expose
    @SerializedName("RO")
    private int relayonoff = Integer.MAX_VALUE;
    @Expose
    @SerializedName("TSr")
    private List<Integer> TSr;
    @Expose
    @SerializedName("TEr")
    private List<Integer> TEr;
    @Expose
    @SerializedName("WFr")
    private int wf_r = Integer.MAX_VALUE;
    @Expose
    @SerializedName("UO")
    private int usbonoff = Integer.MAX_VALUE;
    @Expose
    @SerializedName("TSu")
    private List<Integer> TSu;
    @Expose
    @SerializedName("TEu")
    private List<Integer> TEu;
    @Expose
    @SerializedName("WFu")
    private int wf_u = Integer.MAX_VALUE;

    public void setRelayonoff(int relayonoff) {
        this.relayonoff = relayonoff;
    }

    public void setTSr(List<Integer> TSr) {
        this.TSr = TSr;
    }

    public void setTEr(List<Integer> TEr) {
        this.TEr = TEr;
    }

    public void setWf_r(int wf_r) {
        this.wf_r = wf_r;
    }

    public void setUsbonoff(int usbonoff) {
        this.usbonoff = usbonoff;
    }

    public void setTSu(List<Integer> TSu) {
        this.TSu = TSu;
    }

    public void setTEu(List<Integer> TEu) {
        this.TEu = TEu;
    }

    public void setWf_u(int wf_u) {
        this.wf_u = wf_u;
    }
}

/*
 * A setter-only settings object: each setter stores its argument and there are no getters, so the
 * object is filled and then handed whole to Gson. Gson writes each field under its @SerializedName
 * key. With Gson's default settings, list fields still null are left out of the output. The int
 * week-flag fields start at Integer.MAX_VALUE rather than null, since an int cannot be null.
 */
package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The settings sent to a four-way light controller (CalrezoCom.getFourLightSeting): the on/off
 * (OFL), brightness (LEL) and colour temperature (CWL) of each way as lists, and each way's timer
 * (TS, TE, WF). A value left unset is not sent.
 */
public class FourLightSet {

    /**
     * Each setter keeps the caller's list itself, not a copy, so changing that list before
     * serialization changes what is sent.
     */
    @Expose
    @SerializedName("OFL")
    private List<Integer> OFL;
    @Expose
    @SerializedName("LEL")
    private List<Integer> LEL;
    @Expose
    @SerializedName("CWL")
    private List<Integer> CWL;
    @Expose
    @SerializedName("TS1")
    private List<Integer> TS1;
    @Expose
    @SerializedName("TE1")
    private List<Integer> TE1;
    /**
     * The Java name wf1 differs from the key "WF1"; the annotation decides what the JSON uses.
     */
    @Expose
    @SerializedName("WF1")
    private int wf1 = Integer.MAX_VALUE;
    @Expose
    @SerializedName("TS2")
    private List<Integer> TS2;
    @Expose
    @SerializedName("TE2")
    private List<Integer> TE2;
    @Expose
    @SerializedName("WF2")
    private int wf2 = Integer.MAX_VALUE;
    @Expose
    @SerializedName("TS3")
    private List<Integer> TS3;
    @Expose
    @SerializedName("TE3")
    private List<Integer> TE3;
    @Expose
    @SerializedName("WF3")
    private int wf3 = Integer.MAX_VALUE;
    /**
     * Way four has the same TS, TE and WF trio as ways one to three; a way whose lists stay null
     * gets no timer entries.
     */
    @Expose
    @SerializedName("TS4")
    private List<Integer> TS4;
    @Expose
    @SerializedName("TE4")
    private List<Integer> TE4;
    @Expose
    @SerializedName("WF4")
    private int wf4 = Integer.MAX_VALUE;

    public void setOFL(List<Integer> OFL) {
        this.OFL = OFL;
    }

    public void setLEL(List<Integer> LEL) {
        this.LEL = LEL;
    }

    public void setCWL(List<Integer> CWL) {
        this.CWL = CWL;
    }

    public void setTS1(List<Integer> TS1) {
        this.TS1 = TS1;
    }

    public void setTE1(List<Integer> TE1) {
        this.TE1 = TE1;
    }

    public void setWf1(int wf1) {
        this.wf1 = wf1;
    }

    public void setTS2(List<Integer> TS2) {
        this.TS2 = TS2;
    }

    public void setTE2(List<Integer> TE2) {
        this.TE2 = TE2;
    }

    public void setWf2(int wf2) {
        this.wf2 = wf2;
    }

    public void setTS3(List<Integer> TS3) {
        this.TS3 = TS3;
    }

    public void setTE3(List<Integer> TE3) {
        this.TE3 = TE3;
    }

    public void setWf3(int wf3) {
        this.wf3 = wf3;
    }

    public void setTS4(List<Integer> TS4) {
        this.TS4 = TS4;
    }

    public void setTE4(List<Integer> TE4) {
        this.TE4 = TE4;
    }

    public void setWf4(int wf4) {
        // Stores the flag as given, with no range check; Integer.MAX_VALUE puts it back to its
        // unset state.
        this.wf4 = wf4;
    }
}

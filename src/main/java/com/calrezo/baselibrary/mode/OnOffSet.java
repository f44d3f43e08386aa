/*
 * Settings for up to three switch ways, filled only through setters and then serialized by Gson
 * under the annotated keys. On/off and week-flag ints start at Integer.MAX_VALUE, while timer
 * lists start as null, and default Gson leaves null lists out of the output. A way with no setter
 * called keeps both defaults.
 */
package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The settings sent to a one- to three-way switch (CalrezoCom.getOnOffSeting): each way's on/off
 * (OF1..OF3) and timer (TS, TE, WF). A value left unset is not sent.
 */
public class OnOffSet {

    /**
     * The Java names onoff1..3 map to the keys "OF1".."OF3". A setter overwrites the
     * Integer.MAX_VALUE start value, so calling setOnoff2(0) is what puts a 0 for the second way
     * into the settings.
     */
    @Expose
    @SerializedName("OF1")
    private int onoff1 = Integer.MAX_VALUE;
    @Expose
    @SerializedName("OF2")
    private int onoff2 = Integer.MAX_VALUE;
    @Expose
    @SerializedName("OF3")
    private int onoff3 = Integer.MAX_VALUE;
    /**
     * The TS and TE lists are stored by reference, so the caller's list must stay unchanged until
     * the object is serialized.
     */
    @Expose
    @SerializedName("TS1")
    private List<Integer> TS1;
    @Expose
    @SerializedName("TE1")
    private List<Integer> TE1;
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
     * Each setter stores its argument with no range check, so any int, Integer.MAX_VALUE included,
     * goes into the field as given.
     */
    public void setOnoff1(int onoff1) {
        this.onoff1 = onoff1;
    }

    public void setOnoff2(int onoff2) {
        this.onoff2 = onoff2;
    }

    public void setOnoff3(int onoff3) {
        this.onoff3 = onoff3;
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

    /**
     * Last of the three ways; there is no fourth way here, unlike FourLightSet.
     */
    public void setWf3(int wf3) {
        this.wf3 = wf3;
    }
}

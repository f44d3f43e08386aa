/*
 * Carries a curtain controller's settings as a Gson bean whose short JSON keys are bound to
 * differently named fields through @SerializedName, except MA, which uses its field name. Every
 * int field starts at Integer.MAX_VALUE and both lists start null, so a field that was never set
 * differs from a real value such as 0. Getters and setters only read and write the fields and
 * check no ranges.
 */
package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CurtainControllerSet {
    /*
     * OF 开机/关机(0 或 1) WF:工作模式 (0 或 1 或 2 0 为手动 1 为有时间段的自动 2 为无时间段的自动) TM 启用 /
     * 禁用 OF=0/1->on/off TS:打开时段起始时间 TE:打开时段终止时间 HS:计时起始小时(时) MS:计时起始分钟(分)
     * HE:计时终止小时(时) ME:计时终止分钟(分)
     */
    public CurtainControllerSet() {
        // Gson can build instances through this no-argument constructor, so the field initialisers
        // run and keys missing from the JSON leave Integer.MAX_VALUE or null in place.
        super();
    }

    @Expose
    @SerializedName("OF")
    private int onoff1 = Integer.MAX_VALUE;

    @Expose
    private int MA = Integer.MAX_VALUE;

    /**
     * TS and TE are stored by reference through their setters and stay null until set or read from
     * JSON.
     */
    @Expose
    @SerializedName("TS")
    private List<Integer> TS;
    @Expose
    @SerializedName("TE")
    private List<Integer> TE;
    @Expose
    @SerializedName("TM")
    private int enableTime = Integer.MAX_VALUE;

    @Expose
    @SerializedName("HS")
    private int sh = Integer.MAX_VALUE;
    @Expose
    @SerializedName("MS")
    private int sm = Integer.MAX_VALUE;
    @Expose
    @SerializedName("HE")
    private int eh = Integer.MAX_VALUE;
    @Expose
    @SerializedName("ME")
    private int em = Integer.MAX_VALUE;

    public int getEh() {
        return eh;
    }

    public int getEm() {
        return em;
    }

    public int getEnableTime() {
        return enableTime;
    }

    public int getMA() {
        return MA;
    }

    public int getOnoff1() {
        return onoff1;
    }

    public int getSh() {
        return sh;
    }

    public int getSm() {
        return sm;
    }

    public List<Integer> getTE() {
        return TE;
    }

    public List<Integer> getTS() {
        return TS;
    }

    public int getWf() {
        return wf;
    }

    public void setEh(int eh) {
        this.eh = eh;
    }

    public void setEm(int em) {
        this.em = em;
    }

    public void setEnableTime(int enableTime) {
        this.enableTime = enableTime;
    }

    public void setMA(int MA) {
        this.MA = MA;
    }

    public void setOnoff1(int onoff1) {
        this.onoff1 = onoff1;
    }

    public void setSh(int sh) {
        this.sh = sh;
    }

    public void setSm(int sm) {
        this.sm = sm;
    }

    public void setTE(List<Integer> TE) {
        this.TE = TE;
    }

    public void setTS(List<Integer> TS) {
        this.TS = TS;
    }

    public void setWf(int wf) {
        this.wf = wf;
    }

    @Expose
    @SerializedName("WF")
    private int wf = Integer.MAX_VALUE;

}

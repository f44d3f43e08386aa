/*
 * Holds a set of integer schedule settings that Gson maps to and from JSON under two-letter keys,
 * with plain getters and setters and no checks on values. Every field starts at Integer.MAX_VALUE,
 * so a field whose key is missing from the parsed JSON keeps that value rather than 0, as long as
 * Gson builds the object through the implicit no-argument constructor.
 */
package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SensorSet {

    @Expose
    @SerializedName("ET")
    private int enableTime = Integer.MAX_VALUE;

    @Expose
    @SerializedName("HS")
    private int startHour = Integer.MAX_VALUE;

    @Expose
    @SerializedName("MS")
    private int startMinute = Integer.MAX_VALUE;

    @Expose
    @SerializedName("HE")
    private int endHour = Integer.MAX_VALUE;

    @Expose
    @SerializedName("ME")
    private int endMinute = Integer.MAX_VALUE;

    @Expose
    @SerializedName("WF")
    private int weekFlags = Integer.MAX_VALUE;

    @Expose
    @SerializedName("AS")
    private int autoSwitch = Integer.MAX_VALUE;

    public int getAS() {
        return autoSwitch;
    }

    public int getEh() {
        return endHour;
    }

    public int getEm() {
        return endMinute;
    }

    public int getEnableTime() {
        return enableTime;
    }

    public int getSh() {
        return startHour;
    }

    public int getSm() {
        return startMinute;
    }

    public int getWf() {
        return weekFlags;
    }

    public void setAS(int autoSwitch) {
        this.autoSwitch = autoSwitch;
    }

    public void setEh(int endHour) {
        this.endHour = endHour;
    }

    public void setEm(int endMinute) {
        this.endMinute = endMinute;
    }

    public void setEnableTime(int enableTime) {
        this.enableTime = enableTime;
    }

    public void setSh(int startHour) {
        this.startHour = startHour;
    }

    public void setSm(int startMinute) {
        this.startMinute = startMinute;
    }

    public void setWf(int weekFlags) {
        this.weekFlags = weekFlags;
    }
}

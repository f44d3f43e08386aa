/*
 * Models one heart-rate sample as a LitePal row read by Gson, with the reading held as the string
 * value. Equality and hashing use only the id, device, value, creation time and user. The split
 * year, month, day, HH, mm and ss fields therefore never affect whether two samples match. Those
 * split fields and userid have no @Expose and change only through their setters.
 */
package com.calrezo.baselibrary.mode.watch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.utils.UsefullUtill;

import java.util.Objects;

import org.litepal.crud.DataSupport;

public class WatchesHeartrate extends DataSupport {

    @Expose
    private String value;
    @Expose
    private String createtime;
    @Expose
    private String deviceid;
    @Expose
    @SerializedName("id")
    private int recordId;

    /**
     * Outside the JSON. The split date and time strings below are independent of createtime and
     * stay null until their setters run.
     */
    private String userid;
    private String year;
    private String month;
    private String day;
    private String mm;
    private String HH;
    private String ss;

    /**
     * Accepts only WatchesHeartrate instances, then compares the five fields one by one with
     * Objects.equals, which treats two nulls as equal. Example: two samples with recordId 3, value
     * "72" and the same device, createtime and user are equal even when their HH fields differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WatchesHeartrate)) return false;
        WatchesHeartrate that = (WatchesHeartrate) o;
        return
                Objects.equals(recordId, that.recordId) &&
                        Objects.equals(getDeviceid(), that.getDeviceid()) &&
                        Objects.equals(getValue(), that.getValue()) &&
                        Objects.equals(getCreatetime(), that.getCreatetime()) &&
                        Objects.equals(getUserid(), that.getUserid());
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDay() {
        return day;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public String getHH() {
        return HH;
    }

    public String getId() {
        return recordId + "";
    }

    public String getMm() {
        return mm;
    }

    public String getMonth() {
        return month;
    }

    public String getSs() {
        return ss;
    }

    public String getUserid() {
        return userid;
    }

    public String getValue() {
        return value;
    }

    public String getYear() {
        return year;
    }

    /**
     * Hashes exactly the five values that equals checks, so equal samples get the same hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(recordId, getDeviceid(), getValue(), getCreatetime(), getUserid());
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setHH(String HH) {
        this.HH = HH;
    }

    public void setId(String id) {
        this.recordId = UsefullUtill.stringToInt(id);
    }

    public void setMm(String mm) {
        this.mm = mm;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setSs(String ss) {
        this.ss = ss;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setYear(String year) {
        this.year = year;
    }
}

/*
 * Models one blood-pressure reading as a LitePal row filled by Gson, with sbp and dbp kept as
 * strings. Equality and hashing look only at the id, device, both pressures, creation time and
 * user. Two objects that differ only in the split date and time fields therefore count as the same
 * reading. Those split fields and userid have no @Expose and are set only through their setters.
 */
package com.calrezo.baselibrary.mode.watch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.utils.UsefullUtill;

import java.util.Objects;

import org.litepal.crud.DataSupport;

public class WatchesBloodpressure extends DataSupport {

    @Expose
    private String sbp;
    @Expose
    private String dbp;
    @Expose
    private String createtime;
    @Expose
    private String deviceid;
    @Expose
    @SerializedName("id")
    private int recordId;

    /**
     * Not exposed to Gson. Nothing in this class derives the year-to-ss fields from createtime, so
     * they stay null until set.
     */
    private String userid;
    private String year;
    private String month;
    private String day;
    private String mm;
    private String HH;
    private String ss;

    public WatchesBloodpressure() {

    }

    /**
     * Objects.equals boxes the two int ids before comparing, and the other checks treat two nulls
     * as equal. Example: two readings with recordId 7, the same device, sbp "120", dbp "80", and
     * the same createtime and user are equal even if their day fields differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WatchesBloodpressure)) return false;
        WatchesBloodpressure that = (WatchesBloodpressure) o;
        return
                Objects.equals(recordId, that.recordId) &&
                        Objects.equals(getDeviceid(), that.getDeviceid()) &&
                        Objects.equals(getDbp(), that.getDbp()) &&
                        Objects.equals(getSbp(), that.getSbp()) &&
                        Objects.equals(getCreatetime(), that.getCreatetime()) &&
                        Objects.equals(getUserid(), that.getUserid());
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDay() {
        return day;
    }

    public String getDbp() {
        return dbp;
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

    public String getSbp() {
        return sbp;
    }

    public String getSs() {
        return ss;
    }

    public String getUserid() {
        return userid;
    }

    public String getYear() {
        return year;
    }

    /**
     * Hashes the same six values that equals compares, so equal readings always share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(recordId, getDeviceid(), getDbp(), getSbp(), getCreatetime(), getUserid());
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDbp(String dbp) {
        this.dbp = dbp;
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

    public void setSbp(String sbp) {
        this.sbp = sbp;
    }

    public void setSs(String ss) {
        this.ss = ss;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setYear(String year) {
        this.year = year;
    }
}

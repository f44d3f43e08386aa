/*
 * Models one step-count sample as a LitePal row that Gson fills, with the count held as the string
 * value. Besides the exposed JSON fields, it holds userid and split year, month, day, HH, mm and
 * ss strings. These stay outside the JSON and change only through their setters.
 */
package com.calrezo.baselibrary.mode.watch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.utils.UsefullUtill;

import org.litepal.crud.DataSupport;

public class WatchesStep extends DataSupport {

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
     * Nothing here derives the split date and time fields from createtime; they remain null until
     * set.
     */
    private String userid;
    private String year;
    private String month;
    private String day;
    private String mm;
    private String HH;
    private String ss;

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

    /**
     * Returns recordId as text by concatenation, for example 0 becomes "0" when no id was read.
     */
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

    /**
     * Stores the int produced by UsefullUtill.stringToInt, which getId turns back into text.
     */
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

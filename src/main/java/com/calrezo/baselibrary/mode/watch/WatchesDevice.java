/*
 * Models one device record as a LitePal row that Gson fills from exposed JSON fields, keeping
 * identifiers such as imei, number and model as strings. The JSON "id" is stored in recordId and
 * handed out as text by getId. userid stays outside the JSON and is set only through setUserid.
 */
package com.calrezo.baselibrary.mode.watch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.utils.UsefullUtill;

import org.litepal.crud.DataSupport;

public class WatchesDevice extends DataSupport {

    @Expose
    private String imei;
    @Expose
    private String number;
    @Expose
    private String model;
    @Expose
    private String devicetype;
    @Expose
    private String devicetypeid;
    @Expose
    private String createtime;
    /**
     * Filled from the JSON key "id" and kept apart from LitePal's own row id.
     */
    @Expose
    @SerializedName("id")
    private int recordId;

    private String userid;

    public String getCreatetime() {
        return createtime;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public String getDevicetypeid() {
        return devicetypeid;
    }

    public String getId() {
        return recordId + "";
    }

    public String getImei() {
        return imei;
    }

    public String getModel() {
        return model;
    }

    public String getNumber() {
        return number;
    }

    public String getUserid() {
        return userid;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public void setDevicetypeid(String devicetypeid) {
        this.devicetypeid = devicetypeid;
    }

    /**
     * Converts the text through UsefullUtill.stringToInt before storing; getId turns the stored
     * int back into text by concatenation.
     */
    public void setId(String id) {
        this.recordId = UsefullUtill.stringToInt(id);
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}

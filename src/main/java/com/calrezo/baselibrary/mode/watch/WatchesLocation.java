/*
 * Models one position report as a LitePal row that Gson fills, with latitude and longitude kept as
 * strings rather than numbers. The JSON "id" goes into recordId and comes back as text from getId;
 * userid stays out of the JSON.
 */
package com.calrezo.baselibrary.mode.watch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.utils.UsefullUtill;

import org.litepal.crud.DataSupport;

public class WatchesLocation extends DataSupport {

    @Expose
    private String lat;
    @Expose
    private String lng;
    @Expose
    private String createtime;
    @Expose
    private String deviceid;
    @Expose
    @SerializedName("id")
    private int recordId;

    private String userid;


    public String getCreatetime() {
        return createtime;
    }

    public String getDeviceid() {
        return deviceid;
    }

    /**
     * Concatenation turns recordId into text, for example 0 becomes "0" when no id was read.
     */
    public String getId() {
        return recordId + "";
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getUserid() {
        return userid;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setId(String id) {
        this.recordId = UsefullUtill.stringToInt(id);
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}

/*
 * Models one voice record as a LitePal row that Gson fills, with its creation time, a time value,
 * a url and the device id all kept as strings. The JSON "id" is stored as the int recordId and
 * handed out as text by getId.
 */
package com.calrezo.baselibrary.mode.watch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.utils.UsefullUtill;

import org.litepal.crud.DataSupport;

public class WatchesVoice extends DataSupport {

    @Expose
    private String createtime;
    @Expose
    private String time;
    @Expose
    @SerializedName("id")
    private int recordId;
    @Expose
    private String url;
    @Expose
    private String deviceid;

    private String userid;


    public String getCreatetime() {
        return createtime;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public String getId() {
        return recordId + "";
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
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

    /**
     * Passes the text through UsefullUtill.stringToInt before storing it.
     */
    public void setId(String id) {
        this.recordId = UsefullUtill.stringToInt(id);
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}

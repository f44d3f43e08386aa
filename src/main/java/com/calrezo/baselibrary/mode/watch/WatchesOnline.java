/*
 * Models one online-status record for a device as a LitePal row that Gson fills. The online flag,
 * power and last online time all stay as raw strings and are not parsed here. The JSON "id" lands
 * in recordId and is handed out as text by getId.
 */
package com.calrezo.baselibrary.mode.watch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.utils.UsefullUtill;

import org.litepal.crud.DataSupport;

public class WatchesOnline extends DataSupport {

    @Expose
    private String isonline;
    @Expose
    private String power;
    @Expose
    private String lastonlinetime;
    @Expose
    private String deviceid;
    @Expose
    @SerializedName("id")
    private int recordId;

    private String userid;


    public String getDeviceid() {
        return deviceid;
    }

    public String getId() {
        return recordId + "";
    }

    public String getIsonline() {
        return isonline;
    }

    public String getLastonlinetime() {
        return lastonlinetime;
    }

    public String getPower() {
        return power;
    }

    public String getUserid() {
        return userid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    /**
     * Parses the given string through UsefullUtill.stringToInt and stores the result as an int.
     */
    public void setId(String id) {
        this.recordId = UsefullUtill.stringToInt(id);
    }

    public void setIsonline(String isonline) {
        this.isonline = isonline;
    }

    public void setLastonlinetime(String lastonlinetime) {
        this.lastonlinetime = lastonlinetime;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}

/*
 * Models one sleep record as a LitePal row that Gson fills. It holds deep and light sleep, a
 * quality value, and the start and end of a sleep segment, all as unparsed strings. The JSON "id"
 * is read into recordId and exposed as text through getId and setId; userid stays outside the
 * JSON.
 */
package com.calrezo.baselibrary.mode.watch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.utils.UsefullUtill;

import org.litepal.crud.DataSupport;

public class WatchesSleep extends DataSupport {

    @Expose
    private String deepsleep;
    @Expose
    private String lightsleep;
    @Expose
    private String quality;
    @Expose
    private String sleepsegment_start;
    @Expose
    private String sleepsegment_end;
    @Expose
    private String createtime;
    @Expose
    private String deviceid;
    @Expose
    @SerializedName("id")
    private int recordId;

    /**
     * Not exposed, so only setUserid fills it.
     */
    private String userid;


    public String getCreatetime() {
        return createtime;
    }

    public String getDeepsleep() {
        return deepsleep;
    }

    public String getDeviceid() {
        return deviceid;
    }

    /**
     * Builds the string by concatenation, so recordId 5 gives "5".
     */
    public String getId() {
        return recordId + "";
    }

    public String getLightsleep() {
        return lightsleep;
    }

    public String getQuality() {
        return quality;
    }

    public String getSleepsegment_end() {
        return sleepsegment_end;
    }

    public String getSleepsegment_start() {
        return sleepsegment_start;
    }

    public String getUserid() {
        return userid;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDeepsleep(String deepsleep) {
        this.deepsleep = deepsleep;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    /**
     * Stores the result of UsefullUtill.stringToInt, so the id is kept as an int even though it
     * arrives and leaves as text.
     */
    public void setId(String id) {
        this.recordId = UsefullUtill.stringToInt(id);
    }

    public void setLightsleep(String lightsleep) {
        this.lightsleep = lightsleep;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setSleepsegment_end(String sleepsegment_end) {
        this.sleepsegment_end = sleepsegment_end;
    }

    public void setSleepsegment_start(String sleepsegment_start) {
        this.sleepsegment_start = sleepsegment_start;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}

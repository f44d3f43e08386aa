/*
 * Groups one push payload into eight lists, one per record kind, each read from the JSON key of
 * the same name: step, heartrate, bloodpressure, location, onlineinfo, alarm, voice and sleep.
 * Each list's element type is itself a DataSupport model, so LitePal treats each list as an
 * association with this row. The getters return the list fields themselves, so changes a caller
 * makes to a returned list show up in this object.
 */
package com.calrezo.baselibrary.mode.watch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.litepal.crud.DataSupport;

public class WatchesPushData extends DataSupport {


    private String userid;
    /**
     * A key missing from the JSON leaves its list null, not empty, so readers of these getters
     * must check for null.
     */
    @Expose
    @SerializedName("step")
    private List<WatchesStep> step;
    @Expose
    @SerializedName("heartrate")
    private List<WatchesHeartrate> heartrate;
    @Expose
    @SerializedName("bloodpressure")
    private List<WatchesBloodpressure> bloodpressure;
    @Expose
    @SerializedName("location")
    private List<WatchesLocation> location;
    @Expose
    @SerializedName("onlineinfo")
    private List<WatchesOnline> onlineinfo;
    @Expose
    @SerializedName("alarm")
    private List<WatchesAlarm> alarm;
    @Expose
    @SerializedName("voice")
    private List<WatchesVoice> voice;
    @Expose
    @SerializedName("sleep")
    private List<WatchesSleep> sleep;


    public List<WatchesAlarm> getAlarm() {
        return alarm;
    }

    public List<WatchesBloodpressure> getBloodpressure() {
        return bloodpressure;
    }

    public List<WatchesHeartrate> getHeartrate() {
        return heartrate;
    }

    public List<WatchesLocation> getLocation() {
        return location;
    }

    public List<WatchesOnline> getOnlineinfo() {
        return onlineinfo;
    }

    public List<WatchesSleep> getSleep() {
        return sleep;
    }

    public List<WatchesStep> getStep() {
        return step;
    }

    public String getUserid() {
        return userid;
    }

    public List<WatchesVoice> getVoice() {
        return voice;
    }

    public void setAlarm(List<WatchesAlarm> alarm) {
        this.alarm = alarm;
    }

    public void setBloodpressure(List<WatchesBloodpressure> bloodpressure) {
        this.bloodpressure = bloodpressure;
    }

    public void setHeartrate(List<WatchesHeartrate> heartrate) {
        this.heartrate = heartrate;
    }

    public void setLocation(List<WatchesLocation> location) {
        this.location = location;
    }

    public void setOnlineinfo(List<WatchesOnline> onlineinfo) {
        this.onlineinfo = onlineinfo;
    }

    public void setSleep(List<WatchesSleep> sleep) {
        this.sleep = sleep;
    }

    public void setStep(List<WatchesStep> step) {
        this.step = step;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVoice(List<WatchesVoice> voice) {
        this.voice = voice;
    }
}

/*
 * Models one alarm record for a device as a LitePal row, with Gson filling the exposed fields and
 * a coordinate pair held in a nested holder. The JSON "id" goes into recordId, which getId and
 * setId expose as a string, while userid is kept apart from the JSON.
 */
package com.calrezo.baselibrary.mode.watch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.utils.UsefullUtill;

import org.litepal.crud.DataSupport;

public class WatchesAlarm extends DataSupport {

    @Expose
    private String createtime;
    @Expose
    private String deviceid;
    /**
     * The JSON key "id" lands here, separate from the row id that LitePal manages itself.
     */
    @Expose
    @SerializedName("id")
    private int recordId;
    @Expose
    private String type;
    @Expose
    private ContentBean content;

    private String userid;


    public ContentBean getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDeviceid() {
        return deviceid;
    }

    /**
     * Turns the int into text, so recordId 42 gives "42" and a record with no id read gives "0".
     */
    public String getId() {
        return recordId + "";
    }

    public String getType() {
        return type;
    }

    public String getUserid() {
        return userid;
    }

    public void setContent(ContentBean content) {
        this.content = content;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * A plain nested holder, not a DataSupport subclass, that carries the lat and lng strings as
     * given.
     */
    public static class ContentBean {

        private String lat;
        private String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }


}

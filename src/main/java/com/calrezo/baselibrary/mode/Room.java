package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;

import org.litepal.crud.DataSupport;

/**
 * A room of the user's home as the cloud keeps it (objectId its key), with its name and
 * background picture. Stored with LitePal.
 */
public class Room extends DataSupport {

    @Expose
    private String objectId;
    @Expose
    private String room_name;
    @Expose
    private String room_bg_url;

    public Room(String room_name, String room_bg_url) {
        this.room_name = room_name;
        this.room_bg_url = room_bg_url;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getRoom_bg_url() {
        return room_bg_url;
    }
}

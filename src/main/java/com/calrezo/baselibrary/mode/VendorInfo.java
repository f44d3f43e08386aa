/*
 * Gson-mapped message record of seven strings: title, content, url, command, an action type, a
 * message type and an expiry time.
 */
package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;

public class VendorInfo {

    @Expose
    private String action_type;
    @Expose
    private String command;
    @Expose
    private String content;
    /**
     * Held as text only; nothing here parses it or checks whether the time has passed.
     */
    @Expose
    private String expird_time;
    @Expose
    private String msg_type;
    @Expose
    private String title;
    @Expose
    private String url;

    public String getAction_type() {
        return action_type;
    }

    public String getCommand() {
        return command;
    }

    public String getContent() {
        return content;
    }

    public String getExpird_time() {
        return expird_time;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpird_time(String expird_time) {
        this.expird_time = expird_time;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}

package com.calrezo.remotecontroller.manage;

/** The EventBus message that tells the remote panels to redraw ("UP_UI": the key list changed). */
public class TVAnyEventType {
    private final String msg;

    public TVAnyEventType(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}

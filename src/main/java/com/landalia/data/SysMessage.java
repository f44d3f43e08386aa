package com.landalia.data;

/** A system message for the account (msgType) with its time and read state. */
public class SysMessage {
    public String activeUser;
    public String msg;
    public String msg_time;
    public int msgState;
    public int msgType;
}

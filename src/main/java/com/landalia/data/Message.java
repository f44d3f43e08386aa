package com.landalia.data;

/** A text message a camera sent to the account. */
public class Message {
    public String activeUser;
    public String fromId;
    public String toId;
    public String msg;
    public String msgTime;
    public String msgFlag;
    public String msgState;
}

package com.landalia.data;

/** An alarm a camera raised: when, which camera, its kind, and the defence group and item it came from. */
public class AlarmRecord {
    public String alarmTime;
    public String deviceId;
    public int alarmType;
    public String activeUser;
    public int group;
    public int item;
}

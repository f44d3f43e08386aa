/*
 * Holds one diary record as a LitePal model: extending DataSupport gives the object its own table
 * row, with the declared fields as columns. The string and flag fields place the record in time,
 * by a Date and by separate year, month, day and hour texts. The int and text points after them
 * hold the device's readings. Most fields have only a getter here. Setters exist just for the date
 * parts, the date, the read flag, deviceType, ET and the text points HY, TP and HD, so only those
 * can be changed on a loaded record.
 */
package com.calrezo.baselibrary.mode;

import java.util.Date;

import org.litepal.crud.DataSupport;

/**
 * One record of a device's diary, stored with LitePal: a message the cloud kept for the user
 * (alertName, alertValue, bodyLocKey, messageID, createDate) with the date parts it is grouped by,
 * and the data points of the device it carries, keyed as the device sends them. A number point
 * the record does not carry stays Integer.MAX_VALUE and a text point stays null, which the diary
 * queries test for.
 */
public class DataDevice extends DataSupport {

    /**
     * userid and deviceMac have no getter or setter in this class. They still become columns,
     * because LitePal maps private fields too, so queries can filter on them by column name.
     */
    private String userid;
    private String deviceId;
    private String deviceMac;
    private String subMac;
    private String alertName;
    private String alertValue;
    private String bodyLocKey;
    private String messageID;
    private String createDate;
    /**
     * data has only a getter, so it keeps whatever value the record was stored or loaded with.
     */
    private String data;
    /**
     * The date parts are texts rather than numbers, so comparing them in a query compares strings;
     * their setters are how a record is placed into a year, month, day and hour group.
     */
    private String year;
    private String month;
    private String day;
    private String HH;
    /**
     * The full Date is kept next to the text parts, so ordering by time can use this one column
     * instead of combining four strings.
     */
    private Date date;
    /**
     * The field is named isRead while its accessors are isRead() and setRead(), so the column
     * LitePal creates takes the field's name, not the accessor's.
     */
    private boolean isRead;
    /**
     * MT, deviceType and subType carry no initializer, so they start at 0; unlike the points
     * below, an unset value here cannot be told apart from a real 0.
     */
    private int MT;
    private int deviceType;
    private int subType;
    /**
     * Integer.MAX_VALUE is 2147483647, an ordinary int, so LitePal stores it like any reading. A
     * record that carried only RO keeps UO at 2147483647, and a query that excludes that value
     * leaves the record out of a UO list.
     */
    private int RO = Integer.MAX_VALUE;
    private int UO = Integer.MAX_VALUE;
    private int OL = Integer.MAX_VALUE;
    private int BA = Integer.MAX_VALUE;
    private int OF = Integer.MAX_VALUE;
    private int wf = Integer.MAX_VALUE;
    private int h_ckvalid = Integer.MAX_VALUE;
    private int t_ckvalid = Integer.MAX_VALUE;
    private int LE = Integer.MAX_VALUE;
    private int CR = Integer.MAX_VALUE;
    private int CB = Integer.MAX_VALUE;
    private int CG = Integer.MAX_VALUE;
    private int wf_r = Integer.MAX_VALUE;
    private int wf_u = Integer.MAX_VALUE;
    private int wf1 = Integer.MAX_VALUE;
    private int wf2 = Integer.MAX_VALUE;
    private int wf3 = Integer.MAX_VALUE;
    private int OF1 = Integer.MAX_VALUE;
    private int OF2 = Integer.MAX_VALUE;
    private int OF3 = Integer.MAX_VALUE;
    private int DT = Integer.MAX_VALUE;
    private int MA = Integer.MAX_VALUE;
    private int OT = Integer.MAX_VALUE;
    private int RE = Integer.MAX_VALUE;
    private int ET = Integer.MAX_VALUE;
    private int TV = Integer.MAX_VALUE;
    private int P2 = Integer.MAX_VALUE;
    private int CC = Integer.MAX_VALUE;
    private int AQ = Integer.MAX_VALUE;
    private int P1 = Integer.MAX_VALUE;
    private int BP = Integer.MAX_VALUE;
    private int Sh = Integer.MAX_VALUE;
    private int Sh1 = Integer.MAX_VALUE;
    private int Sh2 = Integer.MAX_VALUE;
    private int Sh3 = Integer.MAX_VALUE;
    private int ST = Integer.MAX_VALUE;
    private int AV = Integer.MAX_VALUE;
    private int armtype = Integer.MAX_VALUE;
    private int alarmlevel = Integer.MAX_VALUE;
    private int soundlevel = Integer.MAX_VALUE;
    private int betimer = Integer.MAX_VALUE;
    private int gwlightonoff = Integer.MAX_VALUE;
    private int lgtimer = Integer.MAX_VALUE;
    private int gwlightlevel = Integer.MAX_VALUE;
    private int SD = Integer.MAX_VALUE;
    private int IS = Integer.MAX_VALUE;
    /**
     * These text fields have no initializer, so each starts as null until a value is stored in it.
     */
    private String mm;
    private String ss;
    private String datestring;
    private String h_ckup;
    private String h_cklow;
    private String t_ckup;
    private String t_cklow;
    private String OFL;
    private String LEL;
    private String CWL;
    private String IN;
    private String TS;
    private String TSr;
    private String TSu;
    private String TS1;
    private String TS2;
    private String TS3;
    private String TE;
    private String TEr;
    private String TEu;
    private String TE1;
    private String TE2;
    private String TE3;
    private String HY;
    private String TP;
    private String HD;
    private String UN;
    private String SN;
    private String LN;
    private String VS;
    private String TD;
    private String DL;
    private String gwlanguage;
    /**
     * WET starts as the empty string instead of null, so a null test on it never finds it missing;
     * an emptiness test is needed instead.
     */
    private String WET = "";

    /**
     * Each getter returns the stored field as is, with no conversion and no check for the
     * sentinel, so callers must compare against Integer.MAX_VALUE or null themselves.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public String getSubMac() {
        return subMac;
    }

    public String getAlertName() {
        return alertName;
    }

    public String getAlertValue() {
        return alertValue;
    }

    public String getBodyLocKey() {
        return bodyLocKey;
    }

    public String getMessageID() {
        return messageID;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getData() {
        return data;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getHH() {
        return HH;
    }

    public void setHH(String HH) {
        this.HH = HH;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Returns the flag that setRead last set, or whatever value LitePal loaded for the record; a
     * new object starts at false.
     */
    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public int getMT() {
        return MT;
    }

    public int getDeviceType() {
        return deviceType;
    }

    /**
     * Sets the device type, the only one of MT, deviceType and subType that can be changed after
     * creation.
     */
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getSubType() {
        return subType;
    }

    public int getRO() {
        return RO;
    }

    public int getUO() {
        return UO;
    }

    public int getOL() {
        return OL;
    }

    public int getBA() {
        return BA;
    }

    public int getOF() {
        return OF;
    }

    public int getLE() {
        return LE;
    }

    public int getCR() {
        return CR;
    }

    public int getCB() {
        return CB;
    }

    public int getCG() {
        return CG;
    }

    public int getOF1() {
        return OF1;
    }

    public int getOF2() {
        return OF2;
    }

    public int getOF3() {
        return OF3;
    }

    public int getDT() {
        return DT;
    }

    public int getET() {
        return ET;
    }

    /**
     * ET is the only numeric point with a setter; passing Integer.MAX_VALUE marks it as not
     * carried again.
     */
    public void setET(int ET) {
        this.ET = ET;
    }

    public int getTV() {
        return TV;
    }

    public int getP2() {
        return P2;
    }

    public int getCC() {
        return CC;
    }

    public int getAQ() {
        return AQ;
    }

    public int getP1() {
        return P1;
    }

    public int getBP() {
        return BP;
    }

    public int getSh() {
        return Sh;
    }

    public int getSh1() {
        return Sh1;
    }

    public int getSh2() {
        return Sh2;
    }

    public int getSh3() {
        return Sh3;
    }

    public int getST() {
        return ST;
    }

    public int getAV() {
        return AV;
    }

    public int getArmtype() {
        return armtype;
    }

    public int getAlarmlevel() {
        return alarmlevel;
    }

    public int getSoundlevel() {
        return soundlevel;
    }

    public int getBetimer() {
        return betimer;
    }

    public int getGwlightonoff() {
        return gwlightonoff;
    }

    public int getLgtimer() {
        return lgtimer;
    }

    public int getGwlightlevel() {
        return gwlightlevel;
    }

    public int getSD() {
        return SD;
    }

    public int getIS() {
        return IS;
    }

    public String getMm() {
        return mm;
    }

    public String getSs() {
        return ss;
    }

    public String getHY() {
        return HY;
    }

    /**
     * HY, TP and HD can be overwritten, for example with null, which makes the point read as
     * absent to anything that tests for null.
     */
    public void setHY(String HY) {
        this.HY = HY;
    }

    public String getTP() {
        return TP;
    }

    public void setTP(String TP) {
        this.TP = TP;
    }

    public String getHD() {
        return HD;
    }

    public void setHD(String HD) {
        this.HD = HD;
    }

    public String getUN() {
        return UN;
    }

    public String getSN() {
        return SN;
    }

    public String getLN() {
        return LN;
    }

    public String getVS() {
        return VS;
    }

    public String getTD() {
        return TD;
    }

    public String getDL() {
        return DL;
    }

    /**
     * Like the other text points, returns null when the record did not carry the value.
     */
    public String getGwlanguage() {
        return gwlanguage;
    }
}

/*
 * Keeps one Wi-Fi device as a flat record of fields with plain getters and setters, so setting one
 * point leaves the others as they were and no method checks or converts a value. Fields other than
 * xLinkDevice persist with the row; xLinkDevice is transient, so a record rebuilt from storage has
 * only the text in xDevice and a null SDK handle until setxLinkDevice runs. The three arming
 * settings are separate objects, one per mode, and nothing here keeps them consistent with
 * armtype.
 */
package com.calrezo.baselibrary.mode;

import com.calrezo.baselibrary.mode.ClothSetting.AtHomeSetting;
import com.calrezo.baselibrary.mode.ClothSetting.AwaySetting;
import com.calrezo.baselibrary.mode.ClothSetting.DisarmSetting;

import java.util.Date;

import io.xlink.wifi.sdk.XDevice;

import org.litepal.crud.DataSupport;

/**
 * A Wi-Fi device of the XLink platform (a gateway, plug, sensor...): its cloud id and mac, the
 * state points it reports (a gateway's arming, alarm, sound, light strip and ring settings among
 * them), and its XLink SDK handle (xLinkDevice, with xDevice its JSON form). Stored with LitePal;
 * the SDK handle is not.
 */
public class XlinkDevice extends DataSupport {

    private String deviceMac;
    /**
     * deviceId is an int while deviceMac is text; they are set separately and nothing here checks
     * that they name the same device.
     */
    private int deviceId;
    private String deviceName;
    private int deviceType;
    private int deviceState;
    private String productId;
    /**
     * accessKey, aesKey and pakey are plain strings, stored with the rest of the row and returned
     * exactly as set.
     */
    private String accessKey;
    private String aesKey;
    private String pakey;
    private String roomID;
    private String roomDeviceId;
    private int iconNumber;
    /**
     * date is a Date and earliest is text; they are set separately and can disagree.
     */
    private Date date;
    private String earliest;
    private boolean news;
    /**
     * The getter for this field is named isupdevice() and the setter setIsupdevice, so code
     * looking for isIsupdevice will not find it.
     */
    private boolean isupdevice;
    private boolean subscribe;
    private int softwareVer;
    /**
     * role is text and authorize_code a boolean; neither is checked against the other.
     */
    private String role;
    private boolean authorize_code;
    private int power;
    private int relayOnoff;
    private int alarmVoice;
    private int ringNumber;
    /**
     * armtype, alarmlevel, soundlevel and betimer start at 0 and accept any int, with no range
     * check.
     */
    private int armtype;
    private int alarmlevel;
    private int soundlevel;
    private int betimer;
    /**
     * gwlanguage is text while the gateway light level and on/off are ints starting at 0.
     */
    private String gwlanguage;
    private int gwlightlevel;
    private int gwlightonoff;
    private int lgtimer;
    /**
     * All three arming settings are null until their setters run, so a reader has to check for
     * null before using them.
     */
    private AtHomeSetting atHomeSetting;
    private AwaySetting awaySetting;
    private DisarmSetting disarmSetting;
    /**
     * Text form of the SDK handle; this field and xLinkDevice are set separately and nothing here
     * keeps them matching.
     */
    private String xDevice;
    /**
     * transient, so it is left out when the record is serialized and stays null on a rebuilt
     * record.
     */
    private transient XDevice xLinkDevice;

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(int deviceState) {
        this.deviceState = deviceState;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getAesKey() {
        return aesKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public String getPakey() {
        return pakey;
    }

    public void setPakey(String pakey) {
        this.pakey = pakey;
    }

    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public String getRoomDeviceId() {
        return roomDeviceId;
    }

    public void setRoomDeviceId(String roomDeviceId) {
        this.roomDeviceId = roomDeviceId;
    }

    public int getIconNumber() {
        return iconNumber;
    }

    public void setIconNumber(int iconNumber) {
        this.iconNumber = iconNumber;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getEarliest() {
        return earliest;
    }

    public void setEarliest(String earliest) {
        this.earliest = earliest;
    }

    public boolean isNews() {
        return news;
    }

    public void setNews(boolean news) {
        this.news = news;
    }

    public boolean isupdevice() {
        return isupdevice;
    }

    public void setIsupdevice(boolean isupdevice) {
        this.isupdevice = isupdevice;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public int getSoftwareVer() {
        return softwareVer;
    }

    public void setSoftwareVer(int softwareVer) {
        this.softwareVer = softwareVer;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Returns a boolean despite the get prefix; the setter is setAuthorize_code.
     */
    public boolean getAuthorize_code() {
        return authorize_code;
    }

    public void setAuthorize_code(boolean authorize_code) {
        this.authorize_code = authorize_code;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getRelayOnoff() {
        return relayOnoff;
    }

    public void setRelayOnoff(int relayOnoff) {
        this.relayOnoff = relayOnoff;
    }

    public int getAlarmVoice() {
        return alarmVoice;
    }

    public void setAlarmVoice(int alarmVoice) {
        this.alarmVoice = alarmVoice;
    }

    public int getRingNumber() {
        return ringNumber;
    }

    public void setRingNumber(int ringNumber) {
        this.ringNumber = ringNumber;
    }

    public int getArmtype() {
        return armtype;
    }

    public void setArmtype(int armtype) {
        this.armtype = armtype;
    }

    public int getAlarmlevel() {
        return alarmlevel;
    }

    public void setAlarmlevel(int alarmlevel) {
        this.alarmlevel = alarmlevel;
    }

    public int getSoundlevel() {
        return soundlevel;
    }

    public void setSoundlevel(int soundlevel) {
        this.soundlevel = soundlevel;
    }

    public int getBetimer() {
        return betimer;
    }

    public void setBetimer(int betimer) {
        this.betimer = betimer;
    }

    public String getGwlanguage() {
        return gwlanguage;
    }

    public void setGwlanguage(String gwlanguage) {
        this.gwlanguage = gwlanguage;
    }

    public int getGwlightlevel() {
        return gwlightlevel;
    }

    public void setGwlightlevel(int gwlightlevel) {
        this.gwlightlevel = gwlightlevel;
    }

    public int getGwlightonoff() {
        return gwlightonoff;
    }

    public void setGwlightonoff(int gwlightonoff) {
        this.gwlightonoff = gwlightonoff;
    }

    public int getLgtimer() {
        return lgtimer;
    }

    public void setLgtimer(int lgtimer) {
        this.lgtimer = lgtimer;
    }

    /**
     * Returns the held object itself, not a copy, so changing it changes this record's at-home
     * setting.
     */
    public AtHomeSetting getAtHomeSetting() {
        return atHomeSetting;
    }

    public void setAtHomeSetting(AtHomeSetting atHomeSetting) {
        this.atHomeSetting = atHomeSetting;
    }

    public AwaySetting getAwaySetting() {
        return awaySetting;
    }

    public void setAwaySetting(AwaySetting awaySetting) {
        this.awaySetting = awaySetting;
    }

    public DisarmSetting getDisarmSetting() {
        return disarmSetting;
    }

    public void setDisarmSetting(DisarmSetting disarmSetting) {
        this.disarmSetting = disarmSetting;
    }

    public String getxDevice() {
        return xDevice;
    }

    /**
     * Does not touch xLinkDevice; after changing one of the two, update the other as well if they
     * must match.
     */
    public void setxDevice(String xDevice) {
        this.xDevice = xDevice;
    }

    public XDevice getxLinkDevice() {
        return xLinkDevice;
    }

    /**
     * Sets the live handle only; xDevice keeps its old text until setxDevice is called.
     */
    public void setxLinkDevice(XDevice xLinkDevice) {
        this.xLinkDevice = xLinkDevice;
    }
}

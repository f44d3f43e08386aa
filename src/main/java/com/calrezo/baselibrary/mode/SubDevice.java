/*
 * Holds one sub-device as a flat record in which every state point is its own field with a plain
 * getter and setter, so setting one point leaves every other one as it was and no method checks or
 * converts a value. Ints start at 0 except MA, OT, UID, batteryPercent and Kwm, which start at
 * Integer.MAX_VALUE; text fields start as null. getSplitName is the only method that derives
 * anything, cutting deviceName into channel names. wifiDevice links the record to its gateway
 * object in memory only and has to be set again on every new instance.
 */
package com.calrezo.baselibrary.mode;

import java.util.Date;

import org.litepal.crud.DataSupport;

/**
 * A ZigBee sub-device of a gateway (deviceMac), known by its own zigbeeMac and its index on the
 * gateway, with the state points the gateway reports for it (switch states, light level and
 * colour, readings, battery, timers, the scenes and devices bound to its keys). Stored with
 * LitePal; the gateway it belongs to (wifiDevice) is not.
 */
public class SubDevice extends DataSupport {

    /**
     * Mac of the gateway this sub-device hangs under; several sub-device records can carry the
     * same value, so it does not pick out one sub-device by itself.
     */
    private String deviceMac;
    private String zigbeeMac;
    /**
     * A plain name, or the channel names of a multi-way switch joined by the separator that
     * getSplitName cuts on; a name that itself contains that separator would be cut there too.
     */
    private String deviceName;
    private int deviceType;
    private int index;
    private int iconNumber;
    /**
     * Both room keys are text and stay null on a fresh record until their setters run.
     */
    private String roomID;
    private String roomDeviceId;
    /**
     * onlineStatus and news start false, as Java booleans do, so a new record reads as offline
     * until setOnlineStatus(true) is called.
     */
    private boolean onlineStatus;
    private boolean news;
    private String zigbeeSoftwareVersion;
    /**
     * lastDate is a Date object while earliest is text; they are set separately and nothing here
     * keeps them in step.
     */
    private Date lastDate;
    private String earliest;
    /**
     * deviceOnoff, onoff1 to onoff4 and onoffAll are independent ints: setting onoffAll does not
     * change onoff1 to onoff4, or the reverse, so code that changes one of them must update the
     * others itself.
     */
    private int deviceOnoff;
    private int onoff1;
    private int onoff2;
    private int onoff3;
    private int onoff4;
    private int onoffAll;
    private int relayOnoff;
    private int usbOnoff;
    /**
     * rgbOnoff, rgblevel and R, G, B start at 0 and are kept exactly as given, with no range check
     * on the colour values.
     */
    private int rgbOnoff;
    private int rgblevel;
    private int R;
    private int G;
    private int B;
    /**
     * CWL and LEL are kept as text and returned exactly as set, with no parsing.
     */
    private String CWL;
    private String LEL;
    /**
     * MA, OT and UID start at Integer.MAX_VALUE rather than 0, so until a setter runs their
     * getters return 2147483647; a test for an unset value has to compare with Integer.MAX_VALUE,
     * because a test against 0 will not catch it.
     */
    private int MA = Integer.MAX_VALUE;
    private int OT = Integer.MAX_VALUE;
    private int UID = Integer.MAX_VALUE;
    private int power;
    /**
     * Same Integer.MAX_VALUE start as MA: getBatteryPercent returns 2147483647 on a record whose
     * battery has never been set, not 0.
     */
    private int batteryPercent = Integer.MAX_VALUE;
    private int duration;
    private int BL;
    private int shockAlarmSetting;
    /**
     * Unlike every other field this one is public, so code can write it directly without setTemp;
     * both paths change the same field.
     */
    public String temp;
    /**
     * The readings from here to LG are text, stored and returned exactly as set, null until set,
     * and never parsed into numbers here.
     */
    private String humidity;
    private String TOVC;
    private String PM25;
    private String PM10;
    private String CHCO;
    private String AQI;
    private String LG;
    /**
     * Kwm also starts at Integer.MAX_VALUE, so an unset Kwm reads 2147483647, not 0.
     */
    private int Kwm = Integer.MAX_VALUE;
    /**
     * wf4 is an int but TS4 and TE4 are text, so this set differs in type from the three all-int
     * sets below.
     */
    private int wf4;
    private String TS4;
    private String TE4;
    /**
     * wf, sh, sm, eh, em, mm, dd, emm and edd form one set of nine ints; the sets ending in 1 and
     * 2 repeat the same nine names, so a change to the layout of one set has to be made to all
     * three.
     */
    private int wf;
    private int sh;
    private int sm;
    private int eh;
    private int em;
    private int mm;
    private int dd;
    private int emm;
    private int edd;
    /**
     * Second set, with the same nine names as the set above plus the suffix 1, each starting at 0.
     */
    private int wf1;
    private int sh1;
    private int sm1;
    private int eh1;
    private int em1;
    private int mm1;
    private int dd1;
    private int emm1;
    private int edd1;
    /**
     * Third set, with the same nine names plus the suffix 2.
     */
    private int wf2;
    private int sh2;
    private int sm2;
    private int eh2;
    private int em2;
    private int mm2;
    private int dd2;
    private int emm2;
    private int edd2;
    /**
     * sceneId1 to sceneId5 start at 0, so a slot that was never set reads 0.
     */
    private int sceneId1;
    private int sceneId2;
    private int sceneId3;
    private int sceneId4;
    private int sceneId5;
    /**
     * ZX is an int while ZX1 to ZX4 are text, so they are read and set with different types.
     */
    private int ZX;
    private String ZX1;
    private String ZX2;
    private String ZX3;
    private String ZX4;
    private String PWS;
    /**
     * Kept as a single string; whatever list it holds is not split or parsed anywhere in this
     * class.
     */
    private String userList;
    /**
     * transient, so serialization leaves it out; on any record that is rebuilt rather than built
     * in memory it is null until setWifiDevice is called.
     */
    private transient XlinkDevice wifiDevice;

    /**
     * The channel names of a multi-way switch: deviceName holds them joined by "&^$".
     */
    public String[] getSplitName() {
        // The separator is escaped because ^ and $ are regex anchors. For "Lamp&^$Fan" this
        // returns ["Lamp", "Fan"], for "Lamp" a one-element array, and for null an empty array;
        // String.split drops trailing empty parts, so "Lamp&^$" also gives ["Lamp"].
        return deviceName == null ? new String[0] : deviceName.split("\\&\\^\\$");
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getZigbeeMac() {
        return zigbeeMac;
    }

    public void setZigbeeMac(String zigbeeMac) {
        this.zigbeeMac = zigbeeMac;
    }

    /**
     * Returns the whole joined text; use getSplitName for the separate channel names.
     */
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

    /**
     * Starts at 0 like the other ints, so a fresh record and one set to 0 look the same here.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIconNumber() {
        return iconNumber;
    }

    public void setIconNumber(int iconNumber) {
        this.iconNumber = iconNumber;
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

    public boolean isOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(boolean onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public boolean isNews() {
        return news;
    }

    public void setNews(boolean news) {
        this.news = news;
    }

    public String getZigbeeSoftwareVersion() {
        return zigbeeSoftwareVersion;
    }

    public void setZigbeeSoftwareVersion(String zigbeeSoftwareVersion) {
        this.zigbeeSoftwareVersion = zigbeeSoftwareVersion;
    }

    public Date getLastDate() {
        return lastDate;
    }

    public void setLastDate(Date lastDate) {
        this.lastDate = lastDate;
    }

    public String getEarliest() {
        return earliest;
    }

    public void setEarliest(String earliest) {
        this.earliest = earliest;
    }

    public int getDeviceOnoff() {
        return deviceOnoff;
    }

    public void setDeviceOnoff(int deviceOnoff) {
        this.deviceOnoff = deviceOnoff;
    }

    public int getOnoff1() {
        return onoff1;
    }

    public void setOnoff1(int onoff1) {
        this.onoff1 = onoff1;
    }

    public int getOnoff2() {
        return onoff2;
    }

    public void setOnoff2(int onoff2) {
        this.onoff2 = onoff2;
    }

    public int getOnoff3() {
        return onoff3;
    }

    public void setOnoff3(int onoff3) {
        this.onoff3 = onoff3;
    }

    public int getOnoff4() {
        return onoff4;
    }

    public void setOnoff4(int onoff4) {
        this.onoff4 = onoff4;
    }

    public int getOnoffAll() {
        return onoffAll;
    }

    public void setOnoffAll(int onoffAll) {
        this.onoffAll = onoffAll;
    }

    public int getRelayOnoff() {
        return relayOnoff;
    }

    public void setRelayOnoff(int relayOnoff) {
        this.relayOnoff = relayOnoff;
    }

    public int getUsbOnoff() {
        return usbOnoff;
    }

    public void setUsbOnoff(int usbOnoff) {
        this.usbOnoff = usbOnoff;
    }

    public int getRgbOnoff() {
        return rgbOnoff;
    }

    public void setRgbOnoff(int rgbOnoff) {
        this.rgbOnoff = rgbOnoff;
    }

    public int getRgblevel() {
        return rgblevel;
    }

    public void setRgblevel(int rgblevel) {
        this.rgblevel = rgblevel;
    }

    public int getR() {
        return R;
    }

    public void setR(int R) {
        this.R = R;
    }

    public int getG() {
        return G;
    }

    public void setG(int G) {
        this.G = G;
    }

    public int getB() {
        return B;
    }

    public void setB(int B) {
        this.B = B;
    }

    public String getCWL() {
        return CWL;
    }

    public void setCWL(String CWL) {
        this.CWL = CWL;
    }

    public String getLEL() {
        return LEL;
    }

    public void setLEL(String LEL) {
        this.LEL = LEL;
    }

    /**
     * Returns Integer.MAX_VALUE until setMA runs.
     */
    public int getMA() {
        return MA;
    }

    public void setMA(int MA) {
        this.MA = MA;
    }

    public int getOT() {
        return OT;
    }

    public void setOT(int OT) {
        this.OT = OT;
    }

    public int getUID() {
        return UID;
    }

    public void setUID(int UID) {
        this.UID = UID;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getBatteryPercent() {
        return batteryPercent;
    }

    /**
     * Passing Integer.MAX_VALUE puts the field back to its unset start value; any other int,
     * negative ones included, is kept as given.
     */
    public void setBatteryPercent(int batteryPercent) {
        this.batteryPercent = batteryPercent;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getBL() {
        return BL;
    }

    public void setBL(int BL) {
        this.BL = BL;
    }

    public int getShockAlarmSetting() {
        return shockAlarmSetting;
    }

    public void setShockAlarmSetting(int shockAlarmSetting) {
        this.shockAlarmSetting = shockAlarmSetting;
    }

    /**
     * Reads the same public field that code may also write directly.
     */
    public String getTemp() {
        return temp;
    }

    /**
     * Direct writes to the public field skip this setter, so nothing placed here would run on
     * those writes.
     */
    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getTOVC() {
        return TOVC;
    }

    public void setTOVC(String TOVC) {
        this.TOVC = TOVC;
    }

    public String getPM25() {
        return PM25;
    }

    public void setPM25(String PM25) {
        this.PM25 = PM25;
    }

    public String getPM10() {
        return PM10;
    }

    public void setPM10(String PM10) {
        this.PM10 = PM10;
    }

    public String getCHCO() {
        return CHCO;
    }

    public void setCHCO(String CHCO) {
        this.CHCO = CHCO;
    }

    public String getAQI() {
        return AQI;
    }

    public void setAQI(String AQI) {
        this.AQI = AQI;
    }

    public String getLG() {
        return LG;
    }

    public void setLG(String LG) {
        this.LG = LG;
    }

    /**
     * Returns 2147483647 until setKwm runs.
     */
    public int getKwm() {
        return Kwm;
    }

    public void setKwm(int Kwm) {
        this.Kwm = Kwm;
    }

    public int getWf4() {
        return wf4;
    }

    public void setWf4(int wf4) {
        this.wf4 = wf4;
    }

    public String getTS4() {
        return TS4;
    }

    public void setTS4(String TS4) {
        this.TS4 = TS4;
    }

    public String getTE4() {
        return TE4;
    }

    public void setTE4(String TE4) {
        this.TE4 = TE4;
    }

    public int getWf() {
        return wf;
    }

    public void setWf(int wf) {
        this.wf = wf;
    }

    public int getSh() {
        return sh;
    }

    public void setSh(int sh) {
        this.sh = sh;
    }

    public int getSm() {
        return sm;
    }

    public void setSm(int sm) {
        this.sm = sm;
    }

    public int getEh() {
        return eh;
    }

    public void setEh(int eh) {
        this.eh = eh;
    }

    public int getEm() {
        return em;
    }

    public void setEm(int em) {
        this.em = em;
    }

    public int getMm() {
        return mm;
    }

    public void setMm(int mm) {
        this.mm = mm;
    }

    public int getDd() {
        return dd;
    }

    public void setDd(int dd) {
        this.dd = dd;
    }

    public int getEmm() {
        return emm;
    }

    public void setEmm(int emm) {
        this.emm = emm;
    }

    public int getEdd() {
        return edd;
    }

    public void setEdd(int edd) {
        this.edd = edd;
    }

    public int getWf1() {
        return wf1;
    }

    public void setWf1(int wf1) {
        this.wf1 = wf1;
    }

    public int getSh1() {
        return sh1;
    }

    public void setSh1(int sh1) {
        this.sh1 = sh1;
    }

    public int getSm1() {
        return sm1;
    }

    public void setSm1(int sm1) {
        this.sm1 = sm1;
    }

    public int getEh1() {
        return eh1;
    }

    public void setEh1(int eh1) {
        this.eh1 = eh1;
    }

    public int getEm1() {
        return em1;
    }

    public void setEm1(int em1) {
        this.em1 = em1;
    }

    public int getMm1() {
        return mm1;
    }

    public void setMm1(int mm1) {
        this.mm1 = mm1;
    }

    public int getDd1() {
        return dd1;
    }

    public void setDd1(int dd1) {
        this.dd1 = dd1;
    }

    public int getEmm1() {
        return emm1;
    }

    public void setEmm1(int emm1) {
        this.emm1 = emm1;
    }

    public int getEdd1() {
        return edd1;
    }

    public void setEdd1(int edd1) {
        this.edd1 = edd1;
    }

    public int getWf2() {
        return wf2;
    }

    public void setWf2(int wf2) {
        this.wf2 = wf2;
    }

    public int getSh2() {
        return sh2;
    }

    public void setSh2(int sh2) {
        this.sh2 = sh2;
    }

    public int getSm2() {
        return sm2;
    }

    public void setSm2(int sm2) {
        this.sm2 = sm2;
    }

    public int getEh2() {
        return eh2;
    }

    public void setEh2(int eh2) {
        this.eh2 = eh2;
    }

    public int getEm2() {
        return em2;
    }

    public void setEm2(int em2) {
        this.em2 = em2;
    }

    public int getMm2() {
        return mm2;
    }

    public void setMm2(int mm2) {
        this.mm2 = mm2;
    }

    public int getDd2() {
        return dd2;
    }

    public void setDd2(int dd2) {
        this.dd2 = dd2;
    }

    public int getEmm2() {
        return emm2;
    }

    public void setEmm2(int emm2) {
        this.emm2 = emm2;
    }

    public int getEdd2() {
        return edd2;
    }

    public void setEdd2(int edd2) {
        this.edd2 = edd2;
    }

    public int getSceneId1() {
        return sceneId1;
    }

    public void setSceneId1(int sceneId1) {
        this.sceneId1 = sceneId1;
    }

    public int getSceneId2() {
        return sceneId2;
    }

    public void setSceneId2(int sceneId2) {
        this.sceneId2 = sceneId2;
    }

    public int getSceneId3() {
        return sceneId3;
    }

    public void setSceneId3(int sceneId3) {
        this.sceneId3 = sceneId3;
    }

    public int getSceneId4() {
        return sceneId4;
    }

    public void setSceneId4(int sceneId4) {
        this.sceneId4 = sceneId4;
    }

    public int getSceneId5() {
        return sceneId5;
    }

    public void setSceneId5(int sceneId5) {
        this.sceneId5 = sceneId5;
    }

    public int getZX() {
        return ZX;
    }

    public void setZX(int ZX) {
        this.ZX = ZX;
    }

    public String getZX1() {
        return ZX1;
    }

    public void setZX1(String ZX1) {
        this.ZX1 = ZX1;
    }

    public String getZX2() {
        return ZX2;
    }

    public void setZX2(String ZX2) {
        this.ZX2 = ZX2;
    }

    public String getZX3() {
        return ZX3;
    }

    public void setZX3(String ZX3) {
        this.ZX3 = ZX3;
    }

    public String getZX4() {
        return ZX4;
    }

    public void setZX4(String ZX4) {
        this.ZX4 = ZX4;
    }

    public String getPWS() {
        return PWS;
    }

    public void setPWS(String PWS) {
        this.PWS = PWS;
    }

    /**
     * Returns the stored text unparsed.
     */
    public String getUserList() {
        return userList;
    }

    public void setUserList(String userList) {
        this.userList = userList;
    }

    /**
     * Null on any record whose gateway has not been linked in memory.
     */
    public XlinkDevice getWifiDevice() {
        return wifiDevice;
    }

    /**
     * Links the gateway object in memory only; nothing of it is stored, so after a reload this
     * must be called again before getWifiDevice returns it.
     */
    public void setWifiDevice(XlinkDevice wifiDevice) {
        this.wifiDevice = wifiDevice;
    }
}

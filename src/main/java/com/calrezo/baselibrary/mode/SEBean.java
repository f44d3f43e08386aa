/*
 * Carries one set of device settings in two forms: a LitePal record, since the class extends
 * DataSupport, and a Gson JSON object keyed by each field's @SerializedName or, lacking one, by
 * its field name. Every int starts at Integer.MAX_VALUE, most strings at an empty string and every
 * list at null, so values never assigned stay recognisable. Access is through plain getters and
 * setters with no checks, and a few accessor pairs are aliases sharing one field. The id from
 * getId refers to a stored row only after LitePal has saved the record.
 */
package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Inheriting DataSupport is what lets LitePal save and query instances and supplies the base
 * object id read by getId; the class adds no persistence logic of its own.
 */
public class SEBean extends DataSupport{

	private long execBeanId;
	private long execListBeanId;

	/**
	 * Unlike the other strings, gwlanguage and roomID have no initializer and start null, so under
	 * Gson's default settings, which skip null fields, their keys are absent from output until
	 * set.
	 */
	@Expose
	@SerializedName("LG")
	private String gwlanguage;

	@Expose
	@SerializedName("RD")
	private String roomID;

	/**
	 * Integer.MAX_VALUE is the default for every int here. Gson always writes primitive fields, so
	 * an unset value still goes out as 2147483647 rather than being dropped. When parsing, a key
	 * missing from the JSON leaves the field at this default, because Gson builds the object
	 * through its no-arg constructor, which runs these initializers.
	 */
	@Expose
	@SerializedName("OF1")
	private int onoff1 = Integer.MAX_VALUE;
	@Expose
	@SerializedName("OF2")
	private int onoff2 = Integer.MAX_VALUE;
	@Expose
	@SerializedName("OF3")
	private int onoff3 = Integer.MAX_VALUE;

	/**
	 * The fields with suffix 1 (TM1, HS1, MS1, HE1, ME1, WF1) form one set, paired with the lists
	 * TE1 and TS1; the sets with suffixes 2, 3, r and u and the unsuffixed set follow the same
	 * layout with their own fields and accessors.
	 */
	@Expose
	@SerializedName("TM1")
	private int enableTime1 = Integer.MAX_VALUE;
	@Expose
	@SerializedName("HS1")
	private int sh1 = Integer.MAX_VALUE;

	@Expose
	@SerializedName("MS1")
	private int sm1 = Integer.MAX_VALUE;

	@Expose
	@SerializedName("HE1")
	private int eh1 = Integer.MAX_VALUE;

	@Expose
	@SerializedName("ME1")
	private int em1 = Integer.MAX_VALUE;

	@Expose
	@SerializedName("WF1")
	private int wf1 = Integer.MAX_VALUE;

	/**
	 * Second set, laid out like the first, with keys ending in 2 and lists TE2 and TS2.
	 */
	@Expose
	@SerializedName("TM2")
	private int enableTime2 = Integer.MAX_VALUE;
	@Expose
	@SerializedName("HS2")
	private int sh2 = Integer.MAX_VALUE;

	@Expose
	@SerializedName("MS2")
	private int sm2 = Integer.MAX_VALUE;

	@Expose
	@SerializedName("HE2")
	private int eh2 = Integer.MAX_VALUE;

	@Expose
	@SerializedName("ME2")
	private int em2 = Integer.MAX_VALUE;

	@Expose
	@SerializedName("WF2")
	private int wf2 = Integer.MAX_VALUE;

	/**
	 * Third set, laid out like the first, with keys ending in 3 and lists TE3 and TS3.
	 */
	@Expose
	@SerializedName("TM3")
	private int enableTime3 = Integer.MAX_VALUE;
	@Expose
	@SerializedName("HS3")
	private int sh3 = Integer.MAX_VALUE;

	@Expose
	@SerializedName("MS3")
	private int sm3 = Integer.MAX_VALUE;

	@Expose
	@SerializedName("HE3")
	private int eh3 = Integer.MAX_VALUE;

	@Expose
	@SerializedName("ME3")
	private int em3 = Integer.MAX_VALUE;

	@Expose
	@SerializedName("WF3")
	private int wf3 = Integer.MAX_VALUE;

	/**
	 * RO opens the set whose keys are ETR, HSr, MSr, HEr, MEr and WFr, with lists TEr and TSr.
	 * JSON keys are case-sensitive, so HSr and HS map to different fields.
	 */
	@Expose
	@SerializedName("RO")
	private int relayonoff = Integer.MAX_VALUE;

	@Expose
	@SerializedName("ETR")
	private int enableTime_r = Integer.MAX_VALUE;

	@Expose
	@SerializedName("HSr")
	private int sh_r = Integer.MAX_VALUE;

	@Expose
	@SerializedName("MSr")
	private int sm_r = Integer.MAX_VALUE;

	@Expose
	@SerializedName("HEr")
	private int eh_r = Integer.MAX_VALUE;

	@Expose
	@SerializedName("MEr")
	private int em_r = Integer.MAX_VALUE;

	@Expose
	@SerializedName("WFr")
	private int wf_r = Integer.MAX_VALUE;

	/**
	 * UO opens the matching set keyed ETU, HSu, MSu, HEu, MEu and WFu, with lists TEu and TSu.
	 */
	@Expose
	@SerializedName("UO")
	private int usbonoff = Integer.MAX_VALUE;

	@Expose
	@SerializedName("ETU")
	private int enableTime_u = Integer.MAX_VALUE;

	@Expose
	@SerializedName("HSu")
	private int sh_u = Integer.MAX_VALUE;
	@Expose
	@SerializedName("MSu")
	private int sm_u = Integer.MAX_VALUE;

	@Expose
	@SerializedName("HEu")
	private int eh_u = Integer.MAX_VALUE;

	@Expose
	@SerializedName("MEu")
	private int em_u = Integer.MAX_VALUE;

	@Expose
	@SerializedName("WFu")
	private int wf_u = Integer.MAX_VALUE;

	@Expose
	@SerializedName("DT")
	private int duration = Integer.MAX_VALUE;

	@Expose
	@SerializedName("LE")
	private int level = Integer.MAX_VALUE;

	/**
	 * Each colour channel has its own key and default, so setting one leaves the other two at
	 * Integer.MAX_VALUE and still written as 2147483647.
	 */
	@Expose
	@SerializedName("CR")
	private int colorRed = Integer.MAX_VALUE;

	@Expose
	@SerializedName("CG")
	private int colorGreen = Integer.MAX_VALUE;

	@Expose
	@SerializedName("CB")
	private int colorBlue = Integer.MAX_VALUE;

	/**
	 * The unsuffixed set (ET, HS, MS, HE, ME, WF) and its lists TE and TS stand beside the
	 * suffixed sets; only the key suffix tells them apart, so adding or dropping one character in
	 * a key moves the value to another set.
	 */
	@Expose
	@SerializedName("ET")
	private int enableTime = Integer.MAX_VALUE;

	@Expose
	@SerializedName("HS")
	private int sh = Integer.MAX_VALUE;

	@Expose
	@SerializedName("MS")
	private int sm = Integer.MAX_VALUE;

	@Expose
	@SerializedName("HE")
	private int eh = Integer.MAX_VALUE;

	@Expose
	@SerializedName("ME")
	private int em = Integer.MAX_VALUE;

	@Expose
	@SerializedName("WF")
	private int wf = Integer.MAX_VALUE;

	@Expose
	@SerializedName("OF")
	private int onoff = Integer.MAX_VALUE;

	/**
	 * The HU, HL, TU and TL strings default to an empty string, not null, so Gson writes them as
	 * "" even when never set, whereas a null roomID or gwlanguage is dropped.
	 */
	@Expose
	@SerializedName("HU")
	private String h_ckup = "";

	@Expose
	@SerializedName("HL")
	private String h_cklow = "";

	/**
	 * HA and TA are ints, so when unset they go out as 2147483647 next to the empty HU/HL or TU/TL
	 * strings.
	 */
	@Expose
	@SerializedName("HA")
	private int h_ckvalid = Integer.MAX_VALUE;

	@Expose
	@SerializedName("TU")
	private String t_ckup = "";

	@Expose
	@SerializedName("TL")
	private String t_cklow = "";

	@Expose
	@SerializedName("TA")
	private int t_ckvalid = Integer.MAX_VALUE;

	@Expose
	@SerializedName("ST")
	private int ST = Integer.MAX_VALUE;//0布防,1撤防,2SOS,3消警,4在家

	@Expose
	@SerializedName("AT")
	private int armtype = Integer.MAX_VALUE;//armtype: 1-immediate alarm;2-Delay alarm.

	@Expose
	@SerializedName("AL")
	private int alarmlevel = Integer.MAX_VALUE;//0: off; 1: on; 

	@Expose
	@SerializedName("SL")
	private int soundlevel = Integer.MAX_VALUE;//1: Mute; 2: low;3:high

	@Expose
	@SerializedName("BT")
	private int betimer = Integer.MAX_VALUE;//0:None; 1:30s; 2:1min; 3:2min;4:3min

	/**
	 * LL and LO each have two accessor pairs: getLL and getGwlightlevel read gwlightlevel, getLO
	 * and getGwlightonoff read gwlightonoff, and both setters of each pair write the same field.
	 */
	@Expose
	@SerializedName("LL")
	private int gwlightlevel = Integer.MAX_VALUE;//GW放大设备缺省灯条亮度

    @Expose
    @SerializedName("LO")
    private int gwlightonoff = Integer.MAX_VALUE;//GW放大设备灯条开关;0为关闭，1为打开

	@Expose
	@SerializedName("LT")
	private int lgtimer = Integer.MAX_VALUE;//GW放大设备灯条常亮时效

    @Expose
    @SerializedName("AV")
    private int AV = Integer.MAX_VALUE;//强度阈值

    @Expose
    @SerializedName("WY")
    private int WY = Integer.MAX_VALUE;//警号播放时间

	@Expose
	private String TP = "";//DI枚举、DO枚举、DIO0枚举;
    @Expose
    private int HST = Integer.MAX_VALUE;//imme alarm: 0; timer alarm: 1

	@Expose
	private int RE = Integer.MAX_VALUE;//Relay1for C OUT;0off,1onReport options

	@Expose
	private int AU = Integer.MAX_VALUE;//device ,DI/DO: normal -->alarm :0,; DIO:bit0 normal -->alarm: 0; bit1: normal -->alarm: 1

	@Expose
	private int GID = Integer.MAX_VALUE;//GroupId

	@Expose
	private int VDID = Integer.MAX_VALUE;//呼吸灯效果

	@Expose
	private int MA = Integer.MAX_VALUE;//移动式紧急报警状态    

	/**
	 * The list fields start null and this class only replaces them through setters, never creates
	 * them; a caller must set a list before adding elements, and under Gson's defaults a null list
	 * is left out of JSON.
	 */
	@Expose
	private List<Integer> TE;

	@Expose
	private List<Integer> TS;

	@Expose
	private List<Integer> TE1;

	@Expose
	private List<Integer> TS1;

	@Expose
	private List<Integer> TE2;

	@Expose
	private List<Integer> TS2;

	@Expose
	private List<Integer> TE3;

	@Expose
	private List<Integer> TS3;

	@Expose
	private List<Integer> TEr;

	@Expose
	private List<Integer> TSr;

	@Expose
	private List<Integer> TEu;

	@Expose
	private List<Integer> TSu;

    /**
     * No range or length check runs on these elements; setCWL keeps whatever list it is given.
     */
    @Expose
    private List<Integer> CWL;//Triger condition, Current Water Level  0~150

    @Expose
    private List<Integer> LEL;//Exec, Current light level

    @Expose
    private List<Integer> OFL;//Exec, light on/off

    /**
     * getAT and getArmtype both return armtype, keyed AT in JSON, so either name reads the same
     * value.
     */
    public int getAT() {
        return armtype;
    }

    public int getAU() {
        return AU;
    }

    public int getAV() {
        return AV;
    }

    public int getAlarmlevel() {
        return alarmlevel;
    }

    public int getArmtype() {
        return armtype;
    }

    public int getBetimer() {
        return betimer;
    }

    public List<Integer> getCWL() {
        return CWL;
    }

    public int getColorBlue() {
        return colorBlue;
    }

    public int getColorGreen() {
        return colorGreen;
    }

    public int getColorRed() {
        return colorRed;
    }

    public int getDuration() {
        return duration;
    }

    public int getEh() {
        return eh;
    }

    public int getEh1() {
        return eh1;
    }

    public int getEh2() {
        return eh2;
    }

    public int getEh3() {
        return eh3;
    }

    public int getEh_r() {
        return eh_r;
    }

    public int getEh_u() {
        return eh_u;
    }

    public int getEm() {
        return em;
    }

    public int getEm1() {
        return em1;
    }

    public int getEm2() {
        return em2;
    }

    public int getEm3() {
        return em3;
    }

    public int getEm_r() {
        return em_r;
    }

    public int getEm_u() {
        return em_u;
    }

    public int getEnableTime() {
        return enableTime;
    }

    public int getEnableTime1() {
        return enableTime1;
    }

    public int getEnableTime2() {
        return enableTime2;
    }

    public int getEnableTime3() {
        return enableTime3;
    }

    public int getEnableTime_r() {
        return enableTime_r;
    }

    public int getEnableTime_u() {
        return enableTime_u;
    }

    public long getExecBeanId() {
        return execBeanId;
    }

    public long getExecListBeanId() {
        return execListBeanId;
    }

    public int getGID() {
        return GID;
    }

    public String getGwlanguage() {
        return gwlanguage;
    }

    public int getGwlightlevel() {
        return gwlightlevel;
    }

    public int getGwlightonoff() {
        return gwlightonoff;
    }

    public int getHST() {
        return HST;
    }

    public String getH_cklow() {
        return h_cklow;
    }

    public String getH_ckup() {
        return h_ckup;
    }

    public int getH_ckvalid() {
        return h_ckvalid;
    }

    /**
     * Returns LitePal's base object id rather than a field of this class; it is the row id LitePal
     * assigns when the record is saved, so before a save it names no stored row.
     */
    public long getId() {
        return super.getBaseObjId();
    }

    public List<Integer> getLEL() {
        return LEL;
    }

    /**
     * Alias of getGwlightlevel; returns the same field.
     */
    public int getLL() {
        return gwlightlevel;
    }

    /**
     * Alias of getGwlightonoff; returns the same field.
     */
    public int getLO() {
        return gwlightonoff;
    }

    public int getLevel() {
        return level;
    }

    public int getLgtimer() {
        return lgtimer;
    }

    public int getMA() {
        return MA;
    }

    public List<Integer> getOFL() {
        return OFL;
    }

    public int getOnoff() {
        return onoff;
    }

    public int getOnoff1() {
        return onoff1;
    }

    public int getOnoff2() {
        return onoff2;
    }

    public int getOnoff3() {
        return onoff3;
    }

    public int getRE() {
        return RE;
    }

    public int getRelayonoff() {
        return relayonoff;
    }

    public String getRoomID() {
        return roomID;
    }

    public int getST() {
        return ST;
    }

    public int getSh() {
        return sh;
    }

    public int getSh1() {
        return sh1;
    }

    public int getSh2() {
        return sh2;
    }

    public int getSh3() {
        return sh3;
    }

    public int getSh_r() {
        return sh_r;
    }

    public int getSh_u() {
        return sh_u;
    }

    public int getSm() {
        return sm;
    }

    public int getSm1() {
        return sm1;
    }

    public int getSm2() {
        return sm2;
    }

    public int getSm3() {
        return sm3;
    }

    public int getSm_r() {
        return sm_r;
    }

    public int getSm_u() {
        return sm_u;
    }

    public int getSoundlevel() {
        return soundlevel;
    }

    public List<Integer> getTE() {
        return TE;
    }

    public List<Integer> getTE1() {
        return TE1;
    }

    public List<Integer> getTE2() {
        return TE2;
    }

    public List<Integer> getTE3() {
        return TE3;
    }

    public List<Integer> getTEr() {
        return TEr;
    }

    public List<Integer> getTEu() {
        return TEu;
    }

    public String getTP() {
        return TP;
    }

    public List<Integer> getTS() {
        return TS;
    }

    public List<Integer> getTS1() {
        return TS1;
    }

    public List<Integer> getTS2() {
        return TS2;
    }

    public List<Integer> getTS3() {
        return TS3;
    }

    public List<Integer> getTSr() {
        return TSr;
    }

    public List<Integer> getTSu() {
        return TSu;
    }

    public String getT_cklow() {
        return t_cklow;
    }

    public String getT_ckup() {
        return t_ckup;
    }

    public int getT_ckvalid() {
        return t_ckvalid;
    }

    public int getUsbonoff() {
        return usbonoff;
    }

    public int getVDID() {
        return VDID;
    }

    public int getWY() {
        return WY;
    }

    public int getWf() {
        return wf;
    }

    public int getWf1() {
        return wf1;
    }

    public int getWf2() {
        return wf2;
    }

    public int getWf3() {
        return wf3;
    }

    public int getWf_r() {
        return wf_r;
    }

    public int getWf_u() {
        return wf_u;
    }

    /**
     * Writes armtype, the same field setArmtype writes.
     */
    public void setAT(int armtype) {
        this.armtype = armtype;
    }

    public void setAU(int AU) {
        this.AU = AU;
    }

    public void setAV(int AV) {
        this.AV = AV;
    }

    public void setAlarmlevel(int alarmlevel) {
        this.alarmlevel = alarmlevel;
    }

    /**
     * Same effect as setAT; both feed the AT key.
     */
    public void setArmtype(int armtype) {
        this.armtype = armtype;
    }

    public void setBetimer(int betimer) {
        this.betimer = betimer;
    }

    /**
     * Stores the caller's list object itself, and getCWL hands back that same object, so changes
     * made through either reference are seen by both; every list setter and getter here works the
     * same way.
     */
    public void setCWL(List<Integer> CWL) {
        this.CWL = CWL;
    }

    public void setColorBlue(int colorBlue) {
        this.colorBlue = colorBlue;
    }

    public void setColorGreen(int colorGreen) {
        this.colorGreen = colorGreen;
    }

    public void setColorRed(int colorRed) {
        this.colorRed = colorRed;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEh(int eh) {
        this.eh = eh;
    }

    public void setEh1(int eh1) {
        this.eh1 = eh1;
    }

    public void setEh2(int eh2) {
        this.eh2 = eh2;
    }

    public void setEh3(int eh3) {
        this.eh3 = eh3;
    }

    public void setEh_r(int eh_r) {
        this.eh_r = eh_r;
    }

    public void setEh_u(int eh_u) {
        this.eh_u = eh_u;
    }

    public void setEm(int em) {
        this.em = em;
    }

    public void setEm1(int em1) {
        this.em1 = em1;
    }

    public void setEm2(int em2) {
        this.em2 = em2;
    }

    public void setEm3(int em3) {
        this.em3 = em3;
    }

    public void setEm_r(int em_r) {
        this.em_r = em_r;
    }

    public void setEm_u(int em_u) {
        this.em_u = em_u;
    }

    public void setEnableTime(int enableTime) {
        this.enableTime = enableTime;
    }

    public void setEnableTime1(int enableTime1) {
        this.enableTime1 = enableTime1;
    }

    public void setEnableTime2(int enableTime2) {
        this.enableTime2 = enableTime2;
    }

    public void setEnableTime3(int enableTime3) {
        this.enableTime3 = enableTime3;
    }

    public void setEnableTime_r(int enableTime_r) {
        this.enableTime_r = enableTime_r;
    }

    public void setEnableTime_u(int enableTime_u) {
        this.enableTime_u = enableTime_u;
    }

    public void setExecBeanId(long execBeanId) {
        this.execBeanId = execBeanId;
    }

    public void setExecListBeanId(long execListBeanId) {
        this.execListBeanId = execListBeanId;
    }

    public void setGID(int GID) {
        this.GID = GID;
    }

    public void setGwlanguage(String gwlanguage) {
        this.gwlanguage = gwlanguage;
    }

    public void setGwlightlevel(int gwlightlevel) {
        this.gwlightlevel = gwlightlevel;
    }

    public void setGwlightonoff(int gwlightonoff) {
        this.gwlightonoff = gwlightonoff;
    }

    public void setHST(int HST) {
        this.HST = HST;
    }

    public void setH_cklow(String h_cklow) {
        this.h_cklow = h_cklow;
    }

    public void setH_ckup(String h_ckup) {
        this.h_ckup = h_ckup;
    }

    public void setH_ckvalid(int h_ckvalid) {
        this.h_ckvalid = h_ckvalid;
    }

    public void setLEL(List<Integer> LEL) {
        this.LEL = LEL;
    }

    /**
     * Writes gwlightlevel, the field behind getLL and getGwlightlevel; lgtimer changes only
     * through setLgtimer.
     */
    public void setLL(int lgtimer) {
        this.gwlightlevel = lgtimer;
    }

    /**
     * Alias of setGwlightonoff; writes the same field.
     */
    public void setLO(int gwlightonoff) {
        this.gwlightonoff = gwlightonoff;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLgtimer(int lgtimer) {
        this.lgtimer = lgtimer;
    }

    public void setMA(int MA) {
        this.MA = MA;
    }

    public void setOFL(List<Integer> OFL) {
        this.OFL = OFL;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    public void setOnoff1(int onoff1) {
        this.onoff1 = onoff1;
    }

    public void setOnoff2(int onoff2) {
        this.onoff2 = onoff2;
    }

    public void setOnoff3(int onoff3) {
        this.onoff3 = onoff3;
    }

    public void setRE(int RE) {
        this.RE = RE;
    }

    public void setRelayonoff(int relayonoff) {
        this.relayonoff = relayonoff;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public void setST(int ST) {
        this.ST = ST;
    }

    public void setSh(int sh) {
        this.sh = sh;
    }

    public void setSh1(int sh1) {
        this.sh1 = sh1;
    }

    public void setSh2(int sh2) {
        this.sh2 = sh2;
    }

    public void setSh3(int sh3) {
        this.sh3 = sh3;
    }

    public void setSh_r(int sh_r) {
        this.sh_r = sh_r;
    }

    public void setSh_u(int sh_u) {
        this.sh_u = sh_u;
    }

    public void setSm(int sm) {
        this.sm = sm;
    }

    public void setSm1(int sm1) {
        this.sm1 = sm1;
    }

    public void setSm2(int sm2) {
        this.sm2 = sm2;
    }

    public void setSm3(int sm3) {
        this.sm3 = sm3;
    }

    public void setSm_r(int sm_r) {
        this.sm_r = sm_r;
    }

    public void setSm_u(int sm_u) {
        this.sm_u = sm_u;
    }

    public void setSoundlevel(int soundlevel) {
        this.soundlevel = soundlevel;
    }

    /**
     * Replaces the list reference; passing null makes the TE key disappear from Gson output under
     * default settings.
     */
    public void setTE(List<Integer> TE) {
        this.TE = TE;
    }

    public void setTE1(List<Integer> TE1) {
        this.TE1 = TE1;
    }

    public void setTE2(List<Integer> TE2) {
        this.TE2 = TE2;
    }

    public void setTE3(List<Integer> TE3) {
        this.TE3 = TE3;
    }

    public void setTEr(List<Integer> TEr) {
        this.TEr = TEr;
    }

    public void setTEu(List<Integer> TEu) {
        this.TEu = TEu;
    }

    /**
     * Passing null replaces the empty-string default, after which Gson's default settings drop the
     * TP key from output instead of writing "".
     */
    public void setTP(String TP) {
        this.TP = TP;
    }

    public void setTS(List<Integer> TS) {
        this.TS = TS;
    }

    public void setTS1(List<Integer> TS1) {
        this.TS1 = TS1;
    }

    public void setTS2(List<Integer> TS2) {
        this.TS2 = TS2;
    }

    public void setTS3(List<Integer> TS3) {
        this.TS3 = TS3;
    }

    public void setTSr(List<Integer> TSr) {
        this.TSr = TSr;
    }

    public void setTSu(List<Integer> TSu) {
        this.TSu = TSu;
    }

    public void setT_cklow(String t_cklow) {
        this.t_cklow = t_cklow;
    }

    public void setT_ckup(String t_ckup) {
        this.t_ckup = t_ckup;
    }

    public void setT_ckvalid(int t_ckvalid) {
        this.t_ckvalid = t_ckvalid;
    }

    public void setUsbonoff(int usbonoff) {
        this.usbonoff = usbonoff;
    }

    public void setVDID(int VDID) {
        this.VDID = VDID;
    }

    public void setWY(int WY) {
        this.WY = WY;
    }

    public void setWf(int wf) {
        this.wf = wf;
    }

    public void setWf1(int wf1) {
        this.wf1 = wf1;
    }

    public void setWf2(int wf2) {
        this.wf2 = wf2;
    }

    public void setWf3(int wf3) {
        this.wf3 = wf3;
    }

    public void setWf_r(int wf_r) {
        this.wf_r = wf_r;
    }

    /**
     * Like every setter here, assigns without a range check, so any int, including
     * Integer.MAX_VALUE, is accepted.
     */
    public void setWf_u(int wf_u) {
        this.wf_u = wf_u;
    }
}

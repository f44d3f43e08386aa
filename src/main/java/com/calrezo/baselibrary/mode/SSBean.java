/*
 * Holds one record of named settings values that LitePal can persist through DataSupport and that
 * can be rendered as a compact JSON string. Each scalar int field starts at Integer.MAX_VALUE and
 * each scalar String field except LV starts at the empty string; these starting values mark a
 * field as not set. getJsonString serialises the object with Gson and skips the persistence
 * bookkeeping fields. It then removes from the text every key still holding its starting value, so
 * only assigned values reach the output. The setters do no checking, so storing Integer.MAX_VALUE
 * or "" makes that field vanish from the JSON as if it had never been set.
 */
package com.calrezo.baselibrary.mode;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.utils.UsefullUtill;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * getId reads the row id kept by DataSupport instead of holding one of its own.
 */
public class SSBean extends DataSupport {
    /**
     * These two long link values have no not-set marker, so they start at 0. getJsonString drops
     * both by name, so they never appear in the JSON.
     */
    private long checkListBeanId;
    private long conListBeanId;

    public long getId() {
        return getBaseObjId();
    }



    @Expose
    private int PW = Integer.MAX_VALUE;
    @Expose
    private int ET = Integer.MAX_VALUE;
    @Expose
    private int OF = Integer.MAX_VALUE;
    @Expose
    private int LE = Integer.MAX_VALUE;
    @Expose
    private int CR = Integer.MAX_VALUE;
    @Expose
    private int CG = Integer.MAX_VALUE;
    @Expose
    private int CB = Integer.MAX_VALUE;
    @Expose
    private int OL = Integer.MAX_VALUE;
    @Expose
    private int RO = Integer.MAX_VALUE;
    @Expose
    private int UO = Integer.MAX_VALUE;
    @Expose
    private String TMr = "";
    @Expose
    private String TMu = "";
    @Expose
    private int OF1 = Integer.MAX_VALUE;
    @Expose
    private int OF2 = Integer.MAX_VALUE;
    @Expose
    private int OF3 = Integer.MAX_VALUE;
    @Expose
    private String TM1 = "";
    @Expose
    private String TM2 = "";
    @Expose
    private String TM3 = "";
    @Expose
    private int BP = Integer.MAX_VALUE;
    @Expose
    private int DT = Integer.MAX_VALUE;
    @Expose
    private int BA = Integer.MAX_VALUE;
    @Expose
    private String TP = "";
    @Expose
    private String HY = "";
    @Expose
    private int TV = Integer.MAX_VALUE;
    @Expose
    private int P2 = Integer.MAX_VALUE;
    @Expose
    private int CC = Integer.MAX_VALUE;
    @Expose
    private int AQ = Integer.MAX_VALUE;
    @Expose
    private int P1 = Integer.MAX_VALUE;
    @Expose
    private String TM = "";
    @Expose
    private int AT = Integer.MAX_VALUE;
    @Expose
    private int LO = Integer.MAX_VALUE;
    @Expose
    private int LL = Integer.MAX_VALUE;
    @Expose
    private int HA = Integer.MAX_VALUE;
    @Expose
    private int TA = Integer.MAX_VALUE;
    /**
     * GAS is a boxed Integer, unlike its neighbours. If it is set to null, Gson leaves it out
     * because Gson omits null fields by default; if it holds MAX_VALUE, it is stripped as for the
     * int fields.
     */
    @Expose
    private Integer GAS = Integer.MAX_VALUE;
    @Expose
    private int MA = Integer.MAX_VALUE;
    @Expose
    private int OT = Integer.MAX_VALUE;
    @Expose
    private int ID = Integer.MAX_VALUE;
    @Expose
    private int RE = Integer.MAX_VALUE;
    @Expose
    private int AV = Integer.MAX_VALUE;
    @Expose
    private String IN = "";
    @Expose
    private String WET = "";
    @Expose
    private int WY = Integer.MAX_VALUE;
    @Expose
    private int SWY = Integer.MAX_VALUE;
    @Expose
    private int BWY = Integer.MAX_VALUE;
    /**
     * LV starts as null rather than "", so an untouched LV is left out by Gson's null handling.
     * Its "" entry in keyArr only removes it after it has been set to an empty string.
     */
    @Expose
    private String LV;
    /**
     * The three lists are not in keyArr, so any non-null list is written in full, and an empty one
     * is written as []. A null list is omitted by Gson.
     */
    @Expose
    private List<Integer> OFL;
    @Expose
    private List<Integer> CWL;
    @Expose
    private List<Integer> LEL;


    public int getAQ() {
        return AQ;
    }

    public int getAT() {
        return AT;
    }

    public int getAV() {
        return AV;
    }

    public int getBA() {
        return BA;
    }

    public int getBP() {
        return BP;
    }

    public int getBWY() {
        return BWY;
    }

    public int getCB() {
        return CB;
    }

    public int getCC() {
        return CC;
    }

    public int getCG() {
        return CG;
    }

    public int getCR() {
        return CR;
    }

    public List<Integer> getCWL() {
        return CWL;
    }

    public int getDT() {
        return DT;
    }

    public int getET() {
        return ET;
    }

    public Integer getGAS() {
        return GAS;
    }

    public int getHA() {
        return HA;
    }

    public String getHY() {
        return HY;
    }

    public int getID() {
        return ID;
    }

    public String getIN() {
        return IN;
    }

    public int getLE() {
        return LE;
    }

    public List<Integer> getLEL() {
        return LEL;
    }

    public int getLL() {
        return LL;
    }

    public int getLO() {
        return LO;
    }

    public String getLV() {
        return LV;
    }

    public int getMA() {
        return MA;
    }

    public int getOF() {
        return OF;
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

    public List<Integer> getOFL() {
        return OFL;
    }

    public int getOL() {
        return OL;
    }

    public int getOT() {
        return OT;
    }

    public int getP1() {
        return P1;
    }

    public int getP2() {
        return P2;
    }

    public int getPW() {
        return PW;
    }

    public int getRE() {
        return RE;
    }

    public int getRO() {
        return RO;
    }

    public int getSWY() {
        return SWY;
    }

    public int getTA() {
        return TA;
    }

    public String getTM() {
        return TM;
    }

    public String getTM1() {
        return TM1;
    }

    public String getTM2() {
        return TM2;
    }

    public String getTM3() {
        return TM3;
    }

    public String getTMr() {
        return TMr;
    }

    public String getTMu() {
        return TMu;
    }

    public String getTP() {
        return TP;
    }

    public int getTV() {
        return TV;
    }

    public int getUO() {
        return UO;
    }

    public String getWET() {
        return WET;
    }

    public int getWY() {
        return WY;
    }

    public void setAQ(int AQ) {
        this.AQ = AQ;
    }

    public void setAT(int AT) {
        this.AT = AT;
    }

    public void setAV(int AV) {
        this.AV = AV;
    }

    public void setBA(int BA) {
        this.BA = BA;
    }

    public void setBP(int BP) {
        this.BP = BP;
    }

    public void setBWY(int BWY) {
        this.BWY = BWY;
    }

    public void setCB(int CB) {
        this.CB = CB;
    }

    public void setCC(int CC) {
        this.CC = CC;
    }

    public void setCG(int CG) {
        this.CG = CG;
    }

    public void setCR(int CR) {
        this.CR = CR;
    }


    public void setCWL(List<Integer> CWL) {
        this.CWL = CWL;
    }

    public void setDT(int DT) {
        this.DT = DT;
    }

    public void setET(int ET) {
        this.ET = ET;
    }

    public void setGAS(Integer GAS) {
        this.GAS = GAS;
    }

    public void setHA(int HA) {
        this.HA = HA;
    }

    public void setHY(String HY) {
        this.HY = HY;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIN(String IN) {
        this.IN = IN;
    }

    public void setLE(int LE) {
        this.LE = LE;
    }

    public void setLEL(List<Integer> LEL) {
        this.LEL = LEL;
    }

    public void setLL(int LL) {
        this.LL = LL;
    }

    public void setLO(int LO) {
        this.LO = LO;
    }

    public void setLV(String LV) {
        this.LV = LV;
    }

    public void setMA(int MA) {
        this.MA = MA;
    }

    public void setOF(int OF) {
        this.OF = OF;
    }

    public void setOF1(int OF1) {
        this.OF1 = OF1;
    }

    public void setOF2(int OF2) {
        this.OF2 = OF2;
    }

    public void setOF3(int OF3) {
        this.OF3 = OF3;
    }

    public void setOFL(List<Integer> OFL) {
        this.OFL = OFL;
    }

    public void setOL(int OL) {
        this.OL = OL;
    }

    public void setOT(int OT) {
        this.OT = OT;
    }

    public void setP1(int p1) {
        P1 = p1;
    }

    public void setP2(int p2) {
        P2 = p2;
    }

    public void setPW(int PW) {
        this.PW = PW;
    }

    public void setRE(int RE) {
        this.RE = RE;
    }

    public void setRO(int RO) {
        this.RO = RO;
    }

    public void setSWY(int SWY) {
        this.SWY = SWY;
    }

    public void setTA(int TA) {
        this.TA = TA;
    }

    public void setTM(String TM) {
        this.TM = TM;
    }

    public void setTM1(String TM1) {
        this.TM1 = TM1;
    }

    public void setTM2(String TM2) {
        this.TM2 = TM2;
    }

    public void setTM3(String TM3) {
        this.TM3 = TM3;
    }

    public void setTMr(String TMr) {
        this.TMr = TMr;
    }

    public void setTMu(String TMu) {
        this.TMu = TMu;
    }

    public void setTP(String TP) {
        this.TP = TP;
    }

    public void setTV(int TV) {
        this.TV = TV;
    }

    public void setUO(int UO) {
        this.UO = UO;
    }

    public void setWET(String WET) {
        this.WET = WET;
    }

    public void setWY(int WY) {
        this.WY = WY;
    }

    public long getCheckListBeanId() {
        return checkListBeanId;
    }

    public void setCheckListBeanId(long checkListBeanId) {
        this.checkListBeanId = checkListBeanId;
    }

    public long getConListBeanId() {
        return conListBeanId;
    }

    public void setConListBeanId(long conListBeanId) {
        this.conListBeanId = conListBeanId;
    }

    /**
     * 转为 JSON 字符串，跳过 DataSupport 的属性和关联 id，并去除仍为默认值的字段
     */
    public String getJsonString() {
        // Stays "" if toJson throws. If a later step fails, the partly stripped text is returned
        // instead.
        String jsonString = "";
        // A new Gson is built on every call, and its exclusion strategy is the only filter applied
        // to fields.
        Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // 过滤掉 DataSupport 中的属性
                for (Field field : DataSupport.class.getDeclaredFields()) {
                    // Any field whose name matches one declared directly on DataSupport is
                    // skipped, which keeps the ORM's own state out of the JSON. The match is by
                    // name only, so a field in this class with the same name would also be
                    // dropped.
                    if (f.getName().equals(field.getName())) {
                        return true;
                    }
                }

                // baseObjId is named here as well as being caught by the DataSupport loop. The two
                // link ids are skipped so that only setting values remain.
                switch (f.getName()) {
                    case "baseObjId":
                    case "checkListBeanId":
                    case "conListBeanId":
                        return true;
                    default:
                        return false;
                }
            }

            // No whole class is excluded; all filtering happens field by field.
            @Override
            public boolean shouldSkipClass(Class<?> aClass) {
                return false;
            }
        }).create();
        try {
            // The object is serialised first and marker pairs are stripped from the text
            // afterwards. Gson writes compact output without spaces, and the pair text built below
            // must match that spacing exactly.
            jsonString = gson.toJson(this);
            //去除JSON字符串中无效的字段
            String[] keyArr = new String[]{"PW", "ET", "OF", "LE", "CR",
                    "CG", "CB", "OL", "RO", "UO",
                    "TMr", "TMu", "OF1", "OF2", "OF3",
                    "TM1", "TM2", "TM3", "BP", "DT",
                    "BA", "TP", "HY", "TV", "P2",
                    "CC", "AQ", "P1", "TM", "AT",
                    "HA", "LL", "LO", "TA", "GAS",
                    "ID", "IN", "MA", "OT", "RE",
                    "WET", "AV", "WY", "SWY", "BWY",
                    "LV"};
            // keyArr lists every scalar field, 46 in all. Each pass removes only that one key's
            // marker pair, in whichever position it sits.
            for (String key : keyArr) {
                Map<String, Object> infoMap = new HashMap<>();
                // These eleven keys are exactly the String fields, whose marker is "". Every other
                // key in keyArr is an int or Integer field whose marker is Integer.MAX_VALUE.
                if (key.equals("TP") || key.equals("IN")
                        || key.equals("HY") || key.equals("TM1")
                        || key.equals("TM2") || key.equals("TM3")
                        || key.equals("TMr") || key.equals("TMu")
                        || key.equals("TM") || key.equals("WET")
                        || key.equals("LV")) {
                    infoMap.put(key, "");
                } else {
                    infoMap.put(key, Integer.MAX_VALUE);
                }
                // The one-entry map is turned into JSON text by UsefullUtill. The removals below
                // only take effect if that text matches Gson's output for the same pair character
                // for character.
                String str = UsefullUtill.getJSONStr(infoMap);
                // Dropping the braces leaves the bare pair, so {"PW":2147483647} becomes
                // "PW":2147483647. replaceAll treats this text as a regex, and these keys and
                // markers contain no regex metacharacters.
                str = str.replaceAll("\\{", "").replaceAll("\\}", "");
                // The middle position is handled first: {"A":1,"PW":2147483647,"B":2} collapses
                // the pair and both commas into one comma, giving {"A":1,"B":2}. Handling this
                // case before the single-comma cases keeps a stray comma from being left behind.
                String value = "," + str + ",";
                jsonString = jsonString.replaceAll(value, ",");
                // Last position: in {"A":1,"PW":2147483647}, the leading comma goes with the pair,
                // giving {"A":1}.
                value = "," + str;
                jsonString = jsonString.replaceAll(value, "");
                // First position: in {"PW":2147483647,"B":2}, the pair and its trailing comma are
                // removed, giving {"B":2}.
                value = str + ",";
                jsonString = jsonString.replaceAll(value, "");
                // Sole member: {"PW":2147483647} becomes {}.
                value = str;
                jsonString = jsonString.replaceAll(value, "");
            }
        } catch (Exception e) {
            // Errors are logged rather than thrown, so callers always get a string back, which may
            // be "" or only partly stripped.
            BaseApplication.getLogger().e(e.getMessage());
        }

        return jsonString;
    }



    @Override
    public String toString() {
        // Prints only a subset of the fields: AT, LO, LL, HA, TA, GAS, WET, LV, the three lists
        // and the two link ids are left out. Only TP, HY and TM are wrapped in quotes.
        return "SSBean{" +
                "PW=" + PW +
                ", ET=" + ET +
                ", OF=" + OF +
                ", LE=" + LE +
                ", CR=" + CR +
                ", CG=" + CG +
                ", CB=" + CB +
                ", OL=" + OL +
                ", RO=" + RO +
                ", UO=" + UO +
                ", TMr=" + TMr +
                ", TMu=" + TMu +
                ", OF1=" + OF1 +
                ", OF2=" + OF2 +
                ", OF3=" + OF3 +
                ", TM1=" + TM1 +
                ", TM2=" + TM2 +
                ", TM3=" + TM3 +
                ", BP=" + BP +
                ", DT=" + DT +
                ", BA=" + BA +
                ", TP='" + TP + '\'' +
                ", HY='" + HY + '\'' +
                ", TV=" + TV +
                ", P2=" + P2 +
                ", CC=" + CC +
                ", AQ=" + AQ +
                ", P1=" + P1 +
                ", ID=" + ID +
                ", IN=" + IN +
                ", MA=" + MA +
                ", OT=" + OT +
                ", RE=" + RE +
                ", AV=" + AV +
                ", WY=" + WY +
                ", SWY=" + SWY +
                ", BWY=" + BWY +
                ", TM='" + TM + '\'' +
                '}';
    }
}

/*
 * Builds the JSON request strings sent to an air detector device, one static method per request.
 * Each method returns the serialized text, or prints the stack trace and returns null when a
 * JSONException occurs. Every request carries SN from SmartPlug.mgetSN(), the caller's SID and
 * TEID, ENCRYPT set to 1, a CID and a PL payload. Read requests use CID 30021, with PL holding an
 * "OID" array of identifiers to fetch. Write requests use CID 30011, with PL mapping each
 * identifier to a new value or to a nested object of fields. The methods share no state, so they
 * can be called in any order.
 */
package com.calrezo.baselibrary.Json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AirDetector {
    /**
     * Identifier strings and integer codes used by the builders. The string constants are inserted
     * into PL as keys or array items. The int codes only become identifiers when concatenated onto
     * a string prefix.
     */
    public static class AIR_OID{
        public static final int MESSAGE_BETTIMER = 0XF5;
        public  static final  String AIR_SETTING_OID = "2.1.1.255.5.1";
        public static final  String  MIB_GET_OID ="2.1.1.255.5.8";
        public  static final  String  NAME_OID = "2.1.1.254";
        public static final int MESSAGE_BEEPSOUNDONOFF = 0xf6;
        /**
         * Java writes these int codes in decimal when they are appended to a string, so
         * MESSAGE_LANGUAGE (0xf7) becomes 247 in the key that SetAirLanguage builds.
         */
        public static final int MESSAGE_LANGUAGE = 0xf7;
        public static final int MESSAGE_LIGHTONOFF = 0xf8;
        public static final int MESSAGE_LIGHTCOCLOUR = 0xf9;
        public static final int MESSAGE_TEMPUNIT = 0xfa;
        public static final int MESSAGE_DATA = 0xf0;
        /**
         * The threshold codes 0x15 through 0x19 are 21 through 25 in decimal. Those are the last
         * components of the 2.1.1.7.x keys written by SetAirTOVC (21), SetAirPM25 (22), SetAirCHCO
         * (23), SetAirTEMP (24) and setAirHUMP (25).
         */
        public static final int MESSAGE_THRESHOLD_CHCO = 0X17;
        public static final int MESSAGE_THRESHOLD_PM25 = 0X16;
        public static final int MESSAGE_THRESHOLD_TVOC = 0X15;
        public static final int MESSAGE_THRESHOLD_HUMP = 0X19;
        public static final int MESSAGE_THRESHOLD_TEMP = 0X18;
       /**
        * Language identifier under the 2.1.1.255.5 branch, used by setAirLanguage. SetAirLanguage
        * writes the same kind of argument under 2.1.1.7.247 instead.
        */
       public  static final  String AIR_SETTING_LANGUAGE_OID = "2.1.1.255.5.3";
        public  static final String  AIR_SETTING_HUMIDITY_ALARM_SETTING_OID = "2.1.1.255.5.12";
        public  static final String AIR_SETTING_TEMP_ALARM_SETTING_OID= "2.1.1.255.5.13";
        public  static final String AIR_SETTING_TEMP_COMPANY_OID  = "2.1.1.255.5.7";

    }
    /**
     * Read request for the single identifier MIB_GET_OID, so PL serializes as
     * {"OID":["2.1.1.255.5.8"]}.
     */
    public static String GetAirMessage(String TEID,String SID){
        JSONObject object = new JSONObject();
        try {
            // mgetSN() is called on every build, so each request carries whatever it returns at
            // that moment.
            object.put("SN",SmartPlug.mgetSN());
            object.put("CID",30021);
            object.put("SID",SID);
            object.put("TEID",TEID);
            object.put("ENCRYPT",1);
            JSONObject pl = new JSONObject();
            JSONArray array = new JSONArray();
            array.put(AIR_OID.MIB_GET_OID);
            pl.put("OID",array);
            object.put("PL",pl);
            return  object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return  null;
        }

    }
    /**
     * Same shape as GetAirMessage but fetches AIR_SETTING_OID. The array is filled before pl
     * exists, which is harmless because both are attached before toString runs.
     */
    public static String getAirSetting(String TEID,String SID){
        JSONObject object = new JSONObject();
        try {
            object.put("SN",SmartPlug.mgetSN());
            object.put("CID",30021);
            object.put("SID",SID);
            object.put("TEID",TEID);
            object.put("ENCRYPT",1);
            JSONArray array = new JSONArray();
            array.put(AIR_OID.AIR_SETTING_OID);
            JSONObject pl = new JSONObject();
            pl.put("OID",array);
            object.put("PL",pl);
            return  object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return  null;
        }

    }
    /**
     * Fetches two identifiers in one message, producing PL {"OID":["2.1.1.7.253","2.1.1.2.1"]}.
     */
    public static String GetDeviceMessage(String TEID,String SID){
        JSONObject object = new JSONObject();
        try {
            object.put("SN",SmartPlug.mgetSN());
            object.put("CID",30021);
            object.put("SID",SID);
            object.put("TEID",TEID);
            object.put("ENCRYPT",1);
            JSONObject pl = new JSONObject();
            JSONArray array = new JSONArray();
            array.put("2.1.1.7.253");
            array.put("2.1.1.2.1");
            pl.put("OID",array);
            object.put("PL",pl);
            return  object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return  null;
        }

    }
    public static String SetAirMessage(String TEID, String SID,int value,int i){
        JSONObject object = new JSONObject();
        try {
            object.put("SN",SmartPlug.mgetSN());
            object.put("CID",30011);
            object.put("SID",SID);
            object.put("TEID",TEID);
            object.put("ENCRYPT",1);
            JSONObject pl = new JSONObject();
            // The int is appended in decimal, so passing a hex code such as MESSAGE_LIGHTONOFF
            // (0xf8) produces the key 2.1.1.7.248.
            pl.put("2.1.1.7"+"."+value,i);
            object.put("PL",pl);
            return  object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return  null;
        }

    }
    //设置tvoc
    public static String SetAirTOVC(String TEID, String SID,int i){
        JSONObject object = new JSONObject();
        try {
            object.put("SN",SmartPlug.mgetSN());
            object.put("CID",30011);
            object.put("SID",SID);
            object.put("TEID",TEID);
            object.put("ENCRYPT",1);
            JSONObject pl = new JSONObject();
            // The TVOC value is wrapped in a nested object, giving PL
            // {"2.1.1.7.21":{"tv_alarm":i}} rather than a bare number.
            JSONObject pl1 = new JSONObject();
            pl1.put("tv_alarm",i);
            pl.put("2.1.1.7.21",pl1);
            object.put("PL",pl);
            return  object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return  null;
        }

    }
    //设置PM2.5
    public static String SetAirPM25(String TEID, String SID,int ckup,int ckvalid){
        JSONObject object = new JSONObject();
        JSONObject pl1 = new JSONObject();
        try {
            object.put("SN",SmartPlug.mgetSN());
            object.put("CID",30011);
            object.put("SID",SID);
            object.put("TEID",TEID);
            object.put("ENCRYPT",1);
            JSONObject pl = new JSONObject();
            // Both arguments go into one nested object under 2.1.1.7.22. For example, ckup 75 and
            // ckvalid 1 give {"2.1.1.7.22":{"p_ckup":75,"p_ckvalid":1}}.
            pl1.put("p_ckup",ckup);
            pl1.put("p_ckvalid",ckvalid);
            pl.put("2.1.1.7.22",pl1);
            object.put("PL",pl);
            return  object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return  null;
        }

    }
    //设置CHCO
    public static String SetAirCHCO(String TEID, String SID,int ckup,int ckvalid){
        JSONObject object = new JSONObject();
        JSONObject pl1 = new JSONObject();
        try {
            object.put("SN",SmartPlug.mgetSN());
            object.put("CID",30011);
            object.put("SID",SID);
            object.put("TEID",TEID);
            object.put("ENCRYPT",1);
            JSONObject pl = new JSONObject();
            // Same pattern as SetAirPM25, with the c_ field prefix and the key 2.1.1.7.23.
            pl1.put("c_ckup",ckup);
            pl1.put("c_ckvalid",ckvalid);
            pl.put("2.1.1.7.23",pl1);
            object.put("PL",pl);
            return  object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return  null;
        }

    }
    //设置Temp
    public static String SetAirTEMP(String TEID, String SID, int ckup, int ckow, int ckvalid_up, int ckvalid_low){
        JSONObject object = new JSONObject();
        JSONObject pl1 = new JSONObject();
        try {
            object.put("SN",SmartPlug.mgetSN());
            object.put("CID",30011);
            object.put("SID",SID);
            object.put("TEID",TEID);
            object.put("ENCRYPT",1);
            JSONObject pl = new JSONObject();
            pl1.put("t_ckup",ckup);
            // The ckow argument is stored under t_cklow. All four values pass through unchecked,
            // so nothing here enforces any relation between the upper and lower limits.
            pl1.put("t_cklow",ckow);
            pl1.put("t_ckvalid_up",ckvalid_up);
            pl1.put("t_ckvalid_low",ckvalid_low);
            // GetTHPAlarm reads this same identifier, 2.1.1.7.24.
            pl.put("2.1.1.7.24",pl1);
            object.put("PL",pl);
            return  object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return  null;
        }

    }
    //设置Hump
    public static String setAirHUMP(String TEID, String SID, int ckup, int ckow, int ckvalid_up, int ckvalid_low){
        JSONObject object = new JSONObject();
        JSONObject pl1 = new JSONObject();
        try {
            object.put("SN",SmartPlug.mgetSN());
            object.put("CID",30011);
            object.put("SID",SID);
            object.put("TEID",TEID);
            object.put("ENCRYPT",1);
            JSONObject pl = new JSONObject();
            // Humidity mirrors SetAirTEMP with the h_ prefix, under 2.1.1.7.25, which GetTHPAlarm
            // also reads.
            pl1.put("h_ckup",ckup);
            pl1.put("h_cklow",ckow);
            pl1.put("h_ckvalid_up",ckvalid_up);
            pl1.put("h_ckvalid_low",ckvalid_low);
            pl.put("2.1.1.7.25",pl1);
            object.put("PL",pl);
            return  object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return  null;
        }

    }

    //设置空气检测仪语言
    public static String setAirLanguage(String TEID, String SID, String language){
        JSONObject object = new JSONObject();
        try {
            object.put("SN",SmartPlug.mgetSN());
            object.put("CID",30011);
            object.put("SID",SID);
            object.put("TEID",TEID);
            object.put("ENCRYPT",1);
            JSONObject pl = new JSONObject();
            // The language string is stored as given under 2.1.1.255.5.3.
            pl.put(AIR_OID.AIR_SETTING_LANGUAGE_OID,language);
            object.put("PL",pl);
            return  object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return  null;
        }

    }
    //设置硬件名称
    public static String setAirName(String teid, String sid, String airName) {
        JSONObject object = new JSONObject();
        try {
            object.put("SN",SmartPlug.mgetSN());
            object.put("CID",30011);
            object.put("SID",sid);
            object.put("TEID",teid);
            object.put("ENCRYPT",1);
            JSONObject pl = new JSONObject();
            pl.put(AIR_OID.NAME_OID,airName);
            object.put("PL",pl);
            return  object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return  null;
        }
    }

    //获取硬件名称
    public static String getAirName(String teid, String sid) {
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            object.put("SN",SmartPlug.mgetSN());
            object.put("CID",30021);
            object.put("SID",sid);
            object.put("TEID",teid);
            object.put("ENCRYPT",1);
            array.put(AIR_OID.NAME_OID);
            JSONObject pl = new JSONObject();
            pl.put("OID",array);
            object.put("PL",pl);
            return  object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return  null;
        }
    }
    /**
     * Reads the 2.1.1.255.5.12 identifier that setAirSettingHumidityAlarmStting writes.
     */
    public static String getAirSettingHumidityAlarmStting(String teid, String sid) {
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            object.put("SN",SmartPlug.mgetSN());
            object.put("CID",30021);
            object.put("SID",sid);
            object.put("TEID",teid);
            object.put("ENCRYPT",1);
            array.put(AIR_OID.AIR_SETTING_HUMIDITY_ALARM_SETTING_OID);
            JSONObject pl = new JSONObject();
            pl.put("OID",array);
            object.put("PL",pl);
            return  object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return  null;
        }
    }
    /**
     * value, cvalue1, cvalue2 and cvalue3 map in that order to h_ckup, h_cklow, h_ckvalid_up and
     * h_ckvalid_low. These are the same field names setAirHUMP uses, but here they sit under
     * 2.1.1.255.5.12 rather than 2.1.1.7.25.
     */
    public static String setAirSettingHumidityAlarmStting(String teid, String sid, int value,int cvalue1, int cvalue2, int cvalue3) {
        JSONObject object = new JSONObject();
        JSONObject pl = new JSONObject();
        try {
            object.put("SN",SmartPlug.mgetSN());
            object.put("CID",30011);
            object.put("SID",sid);
            object.put("TEID",teid);
            object.put("ENCRYPT",1);
            pl.put("h_ckup",value);
            pl.put("h_cklow",cvalue1);
            pl.put("h_ckvalid_up",cvalue2);
            pl.put("h_ckvalid_low",cvalue3);
            JSONObject pl1 = new JSONObject();
            // In this method pl holds the fields and pl1 is the outer map, the reverse of the
            // variable roles in setAirHUMP.
            pl1.put(AIR_OID.AIR_SETTING_HUMIDITY_ALARM_SETTING_OID,pl);
            object.put("PL",pl1);
            return  object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return  null;
        }
    }
    /**
     * Reads the 2.1.1.255.5.13 identifier that setAirSettingTempAlarmStting writes.
     */
    public static String getAirSettingTempAlarmStting(String teid, String sid) {
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            object.put("SN",SmartPlug.mgetSN());
            object.put("CID",30021);
            object.put("SID",sid);
            object.put("TEID",teid);
            object.put("ENCRYPT",1);
            array.put(AIR_OID.AIR_SETTING_TEMP_ALARM_SETTING_OID);
            JSONObject pl = new JSONObject();
            pl.put("OID",array);
            object.put("PL",pl);
            return  object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return  null;
        }
    }
    /**
     * Same argument-to-field order as the humidity setter, with the t_ prefix. The outer key is
     * 2.1.1.255.5.13, not the 2.1.1.7.24 used by SetAirTEMP.
     */
    public static String setAirSettingTempAlarmStting(String teid, String sid, int value,int cvalue1, int cvalue2, int cvalue3) {
        JSONObject object = new JSONObject();
        JSONObject pl = new JSONObject();
        try {
            object.put("SN",SmartPlug.mgetSN());
            object.put("CID",30011);
            object.put("SID",sid);
            object.put("TEID",teid);
            object.put("ENCRYPT",1);
            pl.put("t_ckup",value);
            pl.put("t_cklow",cvalue1);
            pl.put("t_ckvalid_up",cvalue2);
            pl.put("t_ckvalid_low",cvalue3);
            JSONObject pl1 = new JSONObject();
            pl1.put(AIR_OID.AIR_SETTING_TEMP_ALARM_SETTING_OID,pl);
            object.put("PL",pl1);
            return  object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return  null;
        }
    }

    /**
     * Writes one int directly under 2.1.1.255.5.7; value 1, for example, gives PL
     * {"2.1.1.255.5.7":1}.
     */
    public static String setAirTempCompany(String teid, String sid, int  value) {
        JSONObject object = new JSONObject();
        JSONObject pl = new JSONObject();
        try {
            object.put("SN",SmartPlug.mgetSN());
            object.put("CID",30011);
            object.put("SID",sid);
            object.put("TEID",teid);
            object.put("ENCRYPT",1);
            pl.put(AIR_OID.AIR_SETTING_TEMP_COMPANY_OID,value);
            object.put("PL",pl);
            return  object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return  null;
        }
    }
    //设置空气检测仪时区
    public static  String SetGMT(String TEID, String SID, String gmt){
        JSONObject object = new JSONObject();
        JSONObject pl = new JSONObject();
        try {
            object.put("SN",SmartPlug.mgetSN());
            object.put("CID",30011);
            object.put("SID",SID);
            object.put("TEID",TEID);
            object.put("ENCRYPT",1);
            // The gmt string goes under 2.1.1.1.7 exactly as given, with no format check.
            pl.put("2.1.1.1.7",gmt);
            object.put("PL",pl);
            return  object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return  null;
        }
    }
    /**
     * Read request with the single identifier 2.1.1.1.
     */
    public static String Getbasiclnfo(String TEID, String SID){
        JSONObject object = new JSONObject();
        try {
            object.put("SN",SmartPlug.mgetSN());
            object.put("CID",30021);
            object.put("SID",SID);
            object.put("TEID",TEID);
            object.put("ENCRYPT",1);
            JSONObject pl = new JSONObject();
            JSONArray array = new JSONArray();
            array.put("2.1.1.1");
            pl.put("OID",array);
            object.put("PL",pl);
            return  object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return  null;
        }
    }
    /**
     * The caller supplies the identifier array, which is placed in PL unchanged, so its contents
     * decide what is read.
     */
    public static String GetCountdown(String TEID, String SID,JSONArray array){
        JSONObject object = new JSONObject();
        try {
            object.put("SN",SmartPlug.mgetSN());
            object.put("CID",30021);
            object.put("SID",SID);
            object.put("ENCRYPT",1);
            object.put("TEID",TEID);
            JSONObject pl = new JSONObject();
            pl.put("OID",array);
            object.put("PL",pl);
            return  object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return  null;
        }
    }
    /**
     * Fetches both 2.1.1.7.24 and 2.1.1.7.25 in one request, the identifiers that SetAirTEMP and
     * setAirHUMP write.
     */
    public static String GetTHPAlarm(String TEID, String SID){
        JSONObject object = new JSONObject();
        try {
            object.put("SN",SmartPlug.mgetSN());
            object.put("CID",30021);
            object.put("SID",SID);
            object.put("TEID",TEID);
            object.put("ENCRYPT",1);
            JSONObject pl = new JSONObject();
            JSONArray array = new JSONArray();
            array.put("2.1.1.7.24");
            array.put("2.1.1.7.25");
            pl.put("OID",array);
            object.put("PL",pl);
            return  object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return  null;
        }
    }
    /**
     * Same request as setAirLanguage except for the key, which is built from MESSAGE_LANGUAGE
     * rather than taken from AIR_SETTING_LANGUAGE_OID.
     */
    public  static  String SetAirLanguage(String TEID, String SID,String language){
        JSONObject object = new JSONObject();
        JSONObject pl  = new JSONObject();
        try {
            object.put("SN",SmartPlug.mgetSN());
            object.put("CID",30011);
            object.put("SID",SID);
            object.put("TEID",TEID);
            object.put("ENCRYPT",1);
            // MESSAGE_LANGUAGE is 0xf7, and concatenation writes it in decimal, so the key becomes
            // 2.1.1.7.247.
            pl.put("2.1.1.7."+ AIR_OID.MESSAGE_LANGUAGE,language);
            object.put("PL",pl);
            return  object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return  null;
        }
    }
}

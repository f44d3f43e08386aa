// Stand-in for the IR code server that RemotebleHttpManage calls (one address, the function picked
// by the "function_id" form field); served by CloudStandIn at /c1/call.php. It holds a small
// catalogue (regions, device types, brands, code sets, keys) and makes each key's IR code from its
// code set and key (an air conditioner's from its code set and the state the key sets).
package com.calrezo.cloud;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers {"result_code":1,"result_des":"OK","result_data":{..}}; an unknown function gets code
 * -999. Device type "0" is an air conditioner (keys with power, mode, temperature, fan and swing
 * states); "1" (TV) and "2" (set-top box) have plain keys.
 */
public class RemotebleStandIn {

    private static final String[] AV_KEYS = {"POWER", "MUTE", "VOL+", "VOL-", "CH+", "CH-", "MENU", "OK"};
    /** The air-conditioner keys the remote screens press (power, modes and fan speeds). */
    private static final String[] AC_KEYS = {"POWER", "ON", "OFF", "AUTO", "FAN", "DRY", "FAN AUT", "FAN LOW",
            "FAN HID", "FAN HI"};
    /** An air conditioner's code depends on the state it sets, not on the key that set it. */
    private static final String AC_STATE_KEY = "AC";
    private static final String[] AV_NAMES = {"Power", "Mute", "Volume up", "Volume down", "Channel up",
            "Channel down", "Menu", "OK"};

    String answer(String contentType, String body) {
        Map<String, String> form = parseForm(contentType, body);
        try {
            JSONObject data = function(form.get("function_id") == null ? "" : form.get("function_id"), form);
            if (data == null) {
                return new JSONObject().put("result_code", -999)
                        .put("result_des", "Invalid Function Call Function ID does not exist").toString();
            }
            return new JSONObject().put("result_code", 1).put("result_des", "OK").put("result_data", data).toString();
        } catch (JSONException e) {
            return "{\"result_code\":-801,\"result_des\":\"" + e.getMessage() + "\"}";
        }
    }

    private JSONObject function(String id, Map<String, String> form) throws JSONException {
        String type = form.get("deviceId") == null ? "1" : form.get("deviceId");
        String codeNum = form.get("codeNum") == null ? "" : form.get("codeNum");
        switch (id) {
            case "1":
                return new JSONObject().put("region", new JSONObject().put("1", "GLOBAL").put("2", "US").put("3", "CN"));
            case "900":
            case "904":
            case "908":
                return new JSONObject();
            case "907":
                return new JSONObject().put("server_time", System.currentTimeMillis() / 1000);
            case "909":
                return new JSONObject().put("pa_key", new JSONObject().put("1", "PA" + Integer.toHexString(
                        String.valueOf(form.get("user_email")).hashCode())));
            case "9":
                return new JSONObject().put("db_version", "1.0");
            case "8":
                return new JSONObject().put("masterKey", new JSONObject().put("1", "POWER"));
            case "2":
                return new JSONObject()
                        .put("deviceName15", new JSONObject().put("0", "Air Cond").put("1", "TV").put("2", "Set-top Box"))
                        .put("deviceName30", new JSONObject().put("0", "Air Conditioner").put("1", "Television").put("2", "Set-top Box"))
                        .put("deviceNameCN", new JSONObject().put("0", "空调").put("1", "电视").put("2", "机顶盒"))
                        .put("Comment", new JSONObject().put("0", "").put("1", "").put("2", ""));
            case "3":
            case "4":
                return new JSONObject()
                        .put("brandName", new JSONObject().put("2001", "Calrezo").put("2002", "Generic"))
                        .put("brandNameCN", new JSONObject().put("2001", "Calrezo").put("2002", "通用"))
                        .put("brandNameZH", new JSONObject().put("2001", "Calrezo").put("2002", "通用"))
                        .put("isManuf", new JSONObject().put("2001", "1").put("2002", "0"));
            case "5":
            case "6": {
                String brand = form.get("brandId") == null ? "0" : form.get("brandId");
                return new JSONObject()
                        .put("codeNum", new JSONObject().put("1", type + brand + "1").put("2", type + brand + "2"))
                        .put("rank", new JSONObject().put("1", "1").put("2", "2"))
                        .put("year", new JSONObject().put("1", "2018").put("2", "2015"));
            }
            case "13":
                return new JSONObject().put("subRegion", new JSONObject());
            case "12":
                return new JSONObject().put("brandId", new JSONObject().put("1", "2001"));
            case "11":
            case "14":
            case "15":
                return new JSONObject().put("remoteModelNum", new JSONObject().put("1", "RC-" + codeNum));
            case "7":
                return isAirConditioner(type) ? new JSONObject().put("AV", new JSONObject()).put("AC", acKeys())
                        : new JSONObject().put("AV", avKeys()).put("AC", new JSONObject());
            case "501": {
                String key = form.get("keyId") == null ? "" : form.get("keyId");
                StringBuilder state = new StringBuilder();
                for (String name : new String[]{"stPower", "stMode", "stTemp", "stFan", "stSwing"}) {
                    state.append(form.get(name) == null ? "" : form.get(name));
                }
                // a key's code is the one the whole code set (502) lists for it: an air
                // conditioner's by the state it sets, another remote's by the key
                JSONObject irData = new JSONObject().put(key, isAirConditioner(type)
                        ? irCode(codeNum, AC_STATE_KEY + state) : irCode(codeNum, key));
                return isAirConditioner(type) ? new JSONObject().put("AC", new JSONObject().put("irData", irData)).put("AV", new JSONObject())
                        : new JSONObject().put("AC", new JSONObject()).put("AV", new JSONObject().put("irData", irData));
            }
            case "502":
                return isAirConditioner(type) ? new JSONObject().put("AC", acCodes(codeNum)).put("AV", new JSONObject())
                        : new JSONObject().put("AV", avCodes(codeNum)).put("AC", new JSONObject());
            default:
                return null;
        }
    }

    private static boolean isAirConditioner(String type) {
        return type.equals("0") || type.equals("71") || (type.compareTo("78") >= 0 && type.compareTo("85") <= 0 && type.length() == 2);
    }

    private static JSONObject avKeys() throws JSONException {
        JSONObject label7 = new JSONObject(), label12 = new JSONObject(), comment = new JSONObject();
        for (int i = 0; i < AV_KEYS.length; i++) {
            String key = String.valueOf(i + 1);
            label7.put(key, AV_KEYS[i]);
            label12.put(key, AV_NAMES[i]);
            comment.put(key, "");
        }
        return new JSONObject().put("KeyLabel7", label7).put("KeyLabel12", label12).put("Comment", comment);
    }

    private static JSONObject avCodes(String codeNum) throws JSONException {
        JSONObject keyId = new JSONObject(), irData = new JSONObject();
        for (int i = 0; i < AV_KEYS.length; i++) {
            String key = String.valueOf(i + 1);
            keyId.put(key, key);
            irData.put(key, irCode(codeNum, key));
        }
        return new JSONObject().put("keyId", keyId).put("irData", irData);
    }

    private static JSONObject acStates() throws JSONException {
        JSONObject temp = new JSONObject();
        for (int t = 16; t <= 30; t++) {
            temp.put(String.valueOf(t), String.valueOf(t));
        }
        return new JSONObject()
                .put("stPower", new JSONObject().put("0", "OFF").put("1", "ON"))
                .put("stMode", new JSONObject().put("0", "AUTO").put("1", "COOL").put("2", "HEAT").put("3", "DRY").put("4", "FAN"))
                .put("stTemp", temp)
                .put("stFan", new JSONObject().put("0", "AUTO").put("1", "LOW").put("2", "MID").put("3", "HIGH"))
                .put("stSwing", new JSONObject().put("0", "OFF").put("1", "ON"));
    }

    private static JSONObject acKeys() throws JSONException {
        JSONObject states = acStates();
        JSONObject label7 = new JSONObject(), label12 = new JSONObject(), comment = new JSONObject();
        for (int i = 0; i < AC_KEYS.length; i++) {
            label7.put(String.valueOf(i + 1), AC_KEYS[i]);
            label12.put(String.valueOf(i + 1), AC_KEYS[i]);
            comment.put(String.valueOf(i + 1), "");
        }
        JSONObject keys = new JSONObject().put("KeyLabel7", label7).put("KeyLabel12", label12).put("Comment", comment);
        for (String state : new String[]{"stPower", "stMode", "stTemp", "stFan", "stSwing"}) {
            keys.put(state, new JSONObject().put("1", states.getJSONObject(state)));
        }
        return keys;
    }

    /**
     * Every state the air conditioner can be set to, one entry each: its IR code under irData and
     * its power, mode, temperature, fan and swing under the state maps, all by the same id.
     */
    private static JSONObject acCodes(String codeNum) throws JSONException {
        JSONObject states = acStates();
        String[] names = {"stPower", "stMode", "stTemp", "stFan", "stSwing"};
        JSONObject irData = new JSONObject(), codes = new JSONObject().put("irData", irData);
        for (String name : names) {
            codes.put(name, new JSONObject());
        }
        int id = 0;
        for (Iterator<String> p = states.getJSONObject("stPower").keys(); p.hasNext(); ) {
            String power = states.getJSONObject("stPower").getString(p.next());
            for (Iterator<String> m = states.getJSONObject("stMode").keys(); m.hasNext(); ) {
                String mode = states.getJSONObject("stMode").getString(m.next());
                for (Iterator<String> t = states.getJSONObject("stTemp").keys(); t.hasNext(); ) {
                    String temp = states.getJSONObject("stTemp").getString(t.next());
                    for (Iterator<String> f = states.getJSONObject("stFan").keys(); f.hasNext(); ) {
                        String fan = states.getJSONObject("stFan").getString(f.next());
                        for (Iterator<String> w = states.getJSONObject("stSwing").keys(); w.hasNext(); ) {
                            String swing = states.getJSONObject("stSwing").getString(w.next());
                            String key = String.valueOf(++id);
                            String[] values = {power, mode, temp, fan, swing};
                            for (int i = 0; i < names.length; i++) {
                                codes.getJSONObject(names[i]).put(key, values[i]);
                            }
                            // the same code the single-key answer (501) gives for this state
                            irData.put(key, irCode(codeNum, AC_STATE_KEY + power + mode + temp + fan + swing));
                        }
                    }
                }
            }
        }
        return codes;
    }

    /** A key's IR code: 32 hex digits made from the code set and the key (and state). */
    public static String irCode(String codeNum, String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((codeNum + "/" + key).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads multipart/form-data or url-encoded fields. */
    static Map<String, String> parseForm(String contentType, String body) {
        Map<String, String> form = new HashMap<>();
        if (contentType != null && contentType.startsWith("multipart/")) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
            Pattern name = Pattern.compile("name=\"([^\"]*)\"");
            for (String part : body.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher matcher = name.matcher(split < 0 ? "" : part.substring(0, split));
                if (matcher.find()) {
                    String value = part.substring(split + 4);
                    form.put(matcher.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
                }
            }
        } else {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    try {
                        form.put(java.net.URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                                java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    } catch (Exception e) {
                        form.put(pair.substring(0, eq), pair.substring(eq + 1));
                    }
                }
            }
        }
        return form;
    }
}

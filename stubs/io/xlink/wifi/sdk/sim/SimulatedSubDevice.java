// Part of the stand-in for the XLink Wi-Fi SDK (not served): what a simulated sub-device of a
// gateway does with the settings written to it (2.1.1.0.y1.y2.index.32), by its type ZT, and the
// name it reports (a switch or light of several ways names each way). Each key
// is kept in its state (SS), except the device a dimmer switch is bound to (ZX), which is a setting
// (SE). A list (OFL, LEL, CWL: one entry a way) changes only where the new entry is not -1. A
// curtain (69) opened (OF 1) stands at 100, closed (OF 0) at 0. A wireless switch (9, 13, 15)
// turned all on or off (the fifth OFL entry) turns its four keys so, and otherwise reports all on
// when its four keys are. A lock (70) opens (OF 1) only for its password, sent as PWS encrypted
// with AES-128/ECB for the key: the first 10 characters of its ZM, then the command's SN (open type
// OT 0); or, for a fingerprint (OT 2), a password ciphertext it accepted before, encrypted again
// for the key: its ZM from the 11th character, then the SN. Anything else is refused (RC 0) and
// changes nothing; the password is never kept in the state.
package io.xlink.wifi.sdk.sim;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SimulatedSubDevice {

    /** The password of every simulated lock (setting calrezo.sim.lock.password). */
    public static final String LOCK_PASSWORD = System.getProperty("calrezo.sim.lock.password", "123456");

    /** The password ciphertexts the locks accepted, which a fingerprint unlock sends again. */
    private static final Set<String> accepted = new HashSet<>();

    private SimulatedSubDevice() {
    }

    /** The state a new sub-device of type t starts in, beyond the zeros the gateway gives it. */
    static void defaults(int t, JSONObject ss) throws JSONException {
        switch (t) {
            case 9:
            case 13:
            case 15:
                ss.put("OFL", new JSONArray("[0,0,0,0,0]"));
                break;
            case 10:
                ss.put("OFL", new JSONArray("[0,0,0,0]")).put("LEL", new JSONArray("[100,100,100,100]"))
                        .put("CWL", new JSONArray("[5,5,5,5]"));
                break;
            case 11:
                ss.put("WY", 2700).put("SWY", 2700).put("BWY", 6500);
                break;
            case 32:
                ss.put("BA", 100);
                break;
            case 69:
                ss.put("OF", 0).put("MA", 0);
                break;
            case 70:
                ss.put("OF", 0);
                break;
            default:
                break;
        }
    }

    /** The name a sub-device of type t reports: a switch or light of several ways names each, joined by "&^$". */
    static String name(int t, String name) {
        int ways = t == 3 ? 2 : t == 4 ? 3 : t == 10 ? 4 : 1;
        StringBuilder names = new StringBuilder(ways == 1 || name.contains("&^$") ? name : name + " 1");
        for (int i = 2; i <= ways && !name.contains("&^$"); i++) {
            names.append("&^$").append(name).append(' ').append(i);
        }
        return names.toString();
    }

    /** Applies the settings v to the sub-device sub, for the command numbered sn; false refuses them. */
    static boolean write(JSONObject sub, JSONObject v, int sn) throws JSONException {
        int type = sub.optInt("ZT");
        JSONObject ss = sub.getJSONObject("SS");
        if (type == 70 && v.optInt("OF") == 1 && !v.has("PWS")) {
            return false;
        }
        if (type == 70 && v.has("PWS")) {
            int openType = unlockType(sub.getString("ZM"), v.getString("PWS"), sn);
            if (openType < 0) {
                return false;
            }
            ss.put("OT", openType);
        }
        for (Iterator<String> it = v.keys(); it.hasNext(); ) {
            String k = it.next();
            Object value = v.get(k);
            if ("PWS".equals(k)) {
                continue;
            }
            if ("ZX".equals(k)) {
                JSONObject se = sub.optJSONObject("SE");
                sub.put("SE", (se == null ? new JSONObject() : se).put(k, value));
            } else if (value instanceof JSONArray && ss.opt(k) instanceof JSONArray) {
                ss.put(k, ways(ss.getJSONArray(k), (JSONArray) value));
            } else {
                ss.put(k, SimulatedDevice.merge(ss.opt(k), value));
            }
        }
        if (type == 69 && v.has("OF") && v.optInt("OF") != 2) {
            ss.put("MA", v.optInt("OF") == 1 ? 100 : 0);
        }
        if ((type == 9 || type == 13 || type == 15) && v.has("OFL")) {
            JSONArray keys = ss.getJSONArray("OFL");
            int all = v.getJSONArray("OFL").optInt(4, -1);
            boolean allOn = true;
            for (int i = 0; i < 4; i++) {
                if (all != -1) {
                    keys.put(i, all);
                }
                allOn &= keys.optInt(i) == 1;
            }
            keys.put(4, allOn ? 1 : 0);
        }
        return true;
    }

    /** The old list of ways with each entry of the new one that is not -1. */
    private static JSONArray ways(JSONArray old, JSONArray changes) throws JSONException {
        JSONArray out = new JSONArray(old.toString());
        for (int i = 0; i < changes.length(); i++) {
            if (changes.optInt(i, -1) != -1) {
                out.put(i, changes.get(i));
            }
        }
        return out;
    }

    /** How a lock with zigbee MAC zm opens for pws sent in command sn: 0 password, 2 fingerprint, -1 not. */
    private static int unlockType(String zm, String pws, int sn) {
        if (zm.length() < 11) {
            return -1;
        }
        synchronized (accepted) {
            if (LOCK_PASSWORD.equals(decrypt(pws, zm.substring(0, 10) + sn))) {
                accepted.add(pws);
                return 0;
            }
            String saved = decrypt(pws, zm.substring(10) + sn);
            return saved != null && accepted.contains(saved) ? 2 : -1;
        }
    }

    /** hex decrypted with AES-128/ECB/PKCS5Padding for key (its UTF-8 bytes, padded with '0' to 16); null if it is not. */
    private static String decrypt(String hex, String key) {
        try {
            byte[] k = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
            for (int i = key.getBytes(StandardCharsets.UTF_8).length; i < 16; i++) {
                k[i] = '0';
            }
            byte[] data = new byte[hex.length() / 2];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}

// Part of the stand-in for the XLink Wi-Fi SDK (not served): a simulated ZigBee gateway with its
// sub-devices. Each sub-device is {ZM, ZN, ZT, ZX, RD, SS: state, SE: settings}; the gateway
// answers "2.1.1.0" with {"DEV": [sub-devices]}, a sub-device's OID 2.1.1.0.y1.y2.index[.attr]
// with that sub-device (a write there changes its state), renames on 2.1.1.0.254.index, deletes
// on 2.1.1.0.255.index, and when joining is turned on (2.1.1.255.0.7) reports the sub-device
// that joins under the same OID. A ZigBee IR remote (type 5) also keeps the appliances and learned
// buttons it is given (see irRemote). It keeps scenes (2.1.1.2.0, by SD) and linkages (2.1.1.3.0, by
// LD): a write adds one (giving it the next id when it has none) or replaces it, 2.1.1.2.255.SD and
// 2.1.1.3.255.LD delete one, a read is answered by one report per scene or linkage, and 2.1.1.2.1
// {SD} runs a scene: the sub-devices its actions (TY 0) name take the states they set (SE), each
// reported under 2.1.1.0.0.0.index. A read of 2.1.1.11 lists the Wi-Fi networks it sees.
package io.xlink.wifi.sdk.sim;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SimulatedGateway extends SimulatedDevice {
    static final String SUB = "2.1.1.0";
    static final String RENAME = "2.1.1.0.254.";
    static final String DELETE = "2.1.1.0.255.";
    static final String ADD_SUB = "2.1.1.255.0.7";
    static final String SCENE = "2.1.1.2.0";
    static final String RUN_SCENE = "2.1.1.2.1";
    static final String LINK = "2.1.1.3.0";

    private final JSONArray subs = new JSONArray();
    private final JSONObject scenes = new JSONObject();
    private final JSONObject links = new JSONObject();
    private int joinType = 2;

    SimulatedGateway(String mac, String productId, int deviceId, int type) {
        super(mac, productId, deviceId, type);
        try {
            // its network: the Wi-Fi's name, its signal and the kind of network (1 Wi-Fi)
            store.getJSONObject("2.1.1.1").put("WN", "Calrezo").put("DBM", 80).put("NT", 1);
            // the Wi-Fi networks it sees (WN name, ISP 1 with a password, DBM signal), in one page
            store.put("2.1.1.11", new JSONObject().put("PG", 1).put("NU", 0).put("WL", new JSONArray()
                    .put(new JSONObject().put("WN", "Calrezo").put("ISP", 1).put("DBM", 80))
                    .put(new JSONObject().put("WN", "Calrezo guest").put("ISP", 0).put("DBM", 50))));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // a plug, a one-way and a two-way switch, a colour light, a colour-temperature light and
        // a door sensor
        for (int t : new int[]{67, 2, 3, 1, 11, 17}) {
            addSub(t, "Device " + (subs.length() + 1));
        }
    }

    /** Adds a sub-device of type t and returns it. */
    public synchronized JSONObject addSub(int t, String name) {
        try {
            int index = 1;
            for (int i = 0; i < subs.length(); i++) {
                index = Math.max(index, subs.getJSONObject(i).getInt("ZX") + 1);
            }
            JSONObject ss = new JSONObject().put("OL", 1);
            for (String k : defaultState(t)) {
                ss.put(k, 0);
            }
            SimulatedSubDevice.defaults(t, ss);
            JSONObject sub = new JSONObject().put("ZM", String.format("%s%04X", mac.length() >= 12 ? mac.substring(0, 12) : mac, index))
                    .put("ZN", SimulatedSubDevice.name(t, name)).put("ZT", t).put("ZX", index).put("RD", "")
                    .put("SS", ss).put("SE", new JSONObject());
            subs.put(sub);
            return (JSONObject) copy(sub);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The sub-device with this index changes its state by ss on its own (a door opens): reported
     * as a scene's actions are, with the points that changed.
     */
    public void event(int index, JSONObject ss) {
        try {
            JSONObject sub;
            synchronized (this) {
                sub = find(index);
                sub.put("SS", merge(sub.getJSONObject("SS"), ss));
                sub = ((JSONObject) copy(sub)).put("SS", copy(ss));
            }
            send(SUB + ".0.0." + index, sub);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The sub-device with this index, as kept (a copy), or null. */
    public synchronized JSONObject sub(int index) {
        JSONObject s = find(index);
        return s == null ? null : (JSONObject) copy(s);
    }

    private static String[] defaultState(int t) {
        switch (t) {
            case 67:
                return new String[]{"RO", "UO"};
            case 68:
            case 71:
                return new String[]{"RO", "PW", "ET"};
            case 2:
                return new String[]{"OF1"};
            case 3:
                return new String[]{"OF1", "OF2"};
            case 4:
                return new String[]{"OF1", "OF2", "OF3"};
            case 1:
            case 11:
            case 12:
            case 32:
                return new String[]{"OF", "LE", "CR", "CG", "CB"};
            default:
                return new String[0];
        }
    }

    @Override
    public synchronized List<String> answer(String command) {
        List<String> out = super.answer(command);
        try {
            JSONObject cmd = new JSONObject(command);
            JSONObject pl = cmd.optJSONObject("PL");
            JSONArray oids = pl == null ? null : pl.optJSONArray("OID");
            for (int i = 0; oids != null && i < oids.length(); i++) {
                String oid = oids.optString(i);
                JSONObject kept = SCENE.equals(oid) ? scenes : LINK.equals(oid) ? links : null;
                for (Iterator<String> it = kept == null ? null : kept.keys(); it != null && it.hasNext(); ) {
                    out.add(new JSONObject().put("SN", cmd.opt("SN")).put("CID", cmd.optInt("CID") + 1).put("RC", 1)
                            .put("PL", new JSONObject().put(oid, copy(kept.get(it.next())))).toString());
                }
            }
        } catch (JSONException e) {
            // not a command of this protocol: super answered nothing
        }
        return out;
    }

    /** Keeps a scene or linkage under its id (idKey), giving it the next one when it has none. */
    private static Object keep(JSONObject kept, String idKey, Object value) throws JSONException {
        if (!(value instanceof JSONObject)) {
            return copy(value);
        }
        JSONObject item = (JSONObject) copy(value);
        int id = item.optInt(idKey, 0);
        if (id <= 0 || id == Integer.MAX_VALUE) {
            id = 1;
            for (Iterator<String> it = kept.keys(); it.hasNext(); ) {
                id = Math.max(id, number(it.next()) + 1);
            }
            item.put(idKey, id);
        }
        kept.put(id + "", item);
        return copy(item);
    }

    /** Runs the scene with id sd: each sub-device action sets the states it names, reported. */
    private void runScene(int sd, List<String> reports) throws JSONException {
        JSONObject scene = scenes.optJSONObject(sd + "");
        JSONArray execs = scene == null ? null : scene.optJSONArray("EXL");
        for (int i = 0; execs != null && i < execs.length(); i++) {
            JSONObject exec = execs.getJSONObject(i);
            JSONObject sub = find(exec.optInt("ZX", -1));
            JSONObject se = exec.optJSONObject("SE");
            if (exec.optInt("TY") != 0 || sub == null || se == null) {
                continue;
            }
            JSONObject ss = sub.getJSONObject("SS");
            for (Iterator<String> it = se.keys(); it.hasNext(); ) {
                String k = it.next();
                if (!Integer.valueOf(Integer.MAX_VALUE).equals(se.opt(k))) {
                    ss.put(k, se.get(k));
                }
            }
            reports.add(new JSONObject().put("CID", 30012).put("RC", 1)
                    .put("PL", new JSONObject().put(SUB + ".0.0." + sub.getInt("ZX"), copy(sub))).toString());
        }
    }

    @Override
    protected Object read(String oid) throws JSONException {
        if (SCENE.equals(oid) || LINK.equals(oid)) {
            return new JSONObject();
        }
        if (SUB.equals(oid)) {
            return new JSONObject().put("DEV", copy(subs));
        }
        JSONObject sub = subFor(oid);
        if (isIrRemote(sub, oid)) {
            return irRemote(sub, oid.split("\\."), null);
        }
        if (sub != null) {
            String attr = attr(oid);
            return attr == null || "32".equals(attr) ? copy(sub) : (sub.has(attr) ? copy(sub.get(attr)) : new JSONObject());
        }
        return super.read(oid);
    }

    @Override
    protected Object write(String oid, Object value, List<String> reports) throws JSONException {
        if (SCENE.equals(oid) || LINK.equals(oid)) {
            return keep(SCENE.equals(oid) ? scenes : links, SCENE.equals(oid) ? "SD" : "LD", value);
        }
        if (oid.startsWith("2.1.1.2.255.") || oid.startsWith("2.1.1.3.255.")) {
            (oid.startsWith("2.1.1.2.") ? scenes : links).remove(number(oid.substring(12)) + "");
            return copy(value);
        }
        if (RUN_SCENE.equals(oid) && value instanceof JSONObject) {
            runScene(((JSONObject) value).optInt("SD"), reports);
            return copy(value);
        }
        if (oid.startsWith(RENAME) && find(number(oid.substring(RENAME.length()))) != null) {
            JSONObject sub = find(number(oid.substring(RENAME.length())));
            if (value instanceof JSONObject && ((JSONObject) value).has("name")) {
                sub.put("ZN", ((JSONObject) value).getString("name"));
            }
            return copy(value);
        }
        if (oid.startsWith(DELETE)) {
            int index = number(oid.substring(DELETE.length()));
            for (int i = 0; i < subs.length(); i++) {
                if (subs.getJSONObject(i).getInt("ZX") == index) {
                    subs.remove(i);
                    break;
                }
            }
            return copy(value);
        }
        if (ADD_SUB.equals(oid)) {
            // joining on (1, or an object with the install code): the next device waiting joins
            if (!Integer.valueOf(0).equals(value)) {
                reports.add(joined(addSub(joinType, "Device " + (subs.length() + 1))));
            }
            return copy(value);
        }
        JSONObject sub = subFor(oid);
        if (sub == null) {
            return super.write(oid, value, reports);
        }
        if (isIrRemote(sub, oid)) {
            return irRemote(sub, oid.split("\\."), value instanceof JSONObject ? (JSONObject) value : new JSONObject());
        }
        String attr = attr(oid);
        if (attr != null && !"32".equals(attr)) {
            sub.put(attr, merge(sub.opt(attr), value));
            return copy(sub.get(attr));
        }
        if (value instanceof JSONObject) {
            JSONObject v = (JSONObject) value;
            if (v.has("SS") || v.has("SE") || v.has("ZN") || v.has("RD")) {
                for (Iterator<String> it = v.keys(); it.hasNext(); ) {
                    String k = it.next();
                    sub.put(k, merge(sub.opt(k), v.get(k)));
                }
            } else {
                refused = !SimulatedSubDevice.write(sub, v, command == null ? 0 : command.optInt("SN"));
            }
        }
        return copy(sub);
    }

    /** A ZigBee IR remote (type 5) and one of its appliance OIDs: 2.1.1.0.4.3.index.80..85. */
    private static boolean isIrRemote(JSONObject sub, String oid) {
        String attr = attr(oid);
        return sub != null && sub.optInt("ZT") == 5 && attr != null && attr.matches("8[0-5]");
    }

    /**
     * The appliances (groups) of a ZigBee IR remote, kept under "GL" as {GID, GNA, TY, VDL: the
     * learned buttons {VDID, VDNA}}: 82 lists the groups and 83.GID a group's buttons (one page
     * each); 80 adds a group {TY, GNA} or renames one {GID, ..}, 84 deletes one {GID}; 81 learns a
     * button {GID, VDNA} (a new one) or {GID, VDID} (again), or renames it {GID, VDID, VDNA}, and
     * 85.GID deletes one {VDID}. A write is answered with the group or button as now kept; an
     * unknown group or button with GID or VDID 0. A read has value null.
     */
    private JSONObject irRemote(JSONObject sub, String[] p, JSONObject value) throws JSONException {
        JSONArray groups = sub.optJSONArray("GL");
        if (groups == null) {
            groups = new JSONArray();
            sub.put("GL", groups);
        }
        JSONObject group = p.length > 8 ? byId(groups, "GID", number(p[8]))
                : value == null ? null : byId(groups, "GID", value.optInt("GID"));
        switch (p[7]) {
            case "82": {
                JSONArray list = new JSONArray();
                for (int i = 0; i < groups.length(); i++) {
                    JSONObject g = groups.getJSONObject(i);
                    list.put(new JSONObject().put("GID", g.getInt("GID")).put("GNA", g.optString("GNA")).put("TY", g.optInt("TY")));
                }
                return new JSONObject().put("PG", 1).put("NU", 1).put("GL", list);
            }
            case "83":
                return new JSONObject().put("PG", 1).put("NU", 1)
                        .put("VDL", group == null ? new JSONArray() : copy(group.getJSONArray("VDL")));
            case "80":
                if (value.has("GID")) {
                    if (group == null) {
                        return new JSONObject().put("GID", 0);
                    }
                    group.put("GNA", value.optString("GNA", group.optString("GNA")));
                } else {
                    group = new JSONObject().put("GID", nextId(groups, "GID")).put("GNA", value.optString("GNA"))
                            .put("TY", value.optInt("TY")).put("VDL", new JSONArray());
                    groups.put(group);
                }
                return new JSONObject().put("GID", group.getInt("GID")).put("GNA", group.optString("GNA")).put("TY", group.optInt("TY"));
            case "84":
                return new JSONObject().put("GID", remove(groups, group));
            case "81": {
                if (group == null) {
                    return new JSONObject().put("GID", 0).put("VDID", 0);
                }
                JSONArray buttons = group.getJSONArray("VDL");
                JSONObject button = value.has("VDID") ? byId(buttons, "VDID", value.optInt("VDID")) : null;
                if (button == null && value.has("VDID")) {
                    return new JSONObject().put("GID", group.getInt("GID")).put("VDID", 0);
                }
                if (button == null) {
                    button = new JSONObject().put("VDID", nextId(buttons, "VDID")).put("VDNA", value.optString("VDNA"));
                    buttons.put(button);
                } else if (value.has("VDNA")) {
                    button.put("VDNA", value.getString("VDNA"));
                }
                return new JSONObject().put("GID", group.getInt("GID")).put("VDID", button.getInt("VDID")).put("VDNA", button.optString("VDNA"));
            }
            default: // "85"
                return new JSONObject().put("VDID", group == null ? 0
                        : remove(group.getJSONArray("VDL"), byId(group.getJSONArray("VDL"), "VDID", value.optInt("VDID"))));
        }
    }

    private static JSONObject byId(JSONArray list, String key, int id) {
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.optJSONObject(i);
            if (o != null && o.optInt(key) == id && id > 0) {
                return o;
            }
        }
        return null;
    }

    private static int nextId(JSONArray list, String key) {
        int id = 1;
        for (int i = 0; i < list.length(); i++) {
            id = Math.max(id, list.optJSONObject(i).optInt(key) + 1);
        }
        return id;
    }

    /** Removes o from list; returns its id (GID or VDID), 0 when it is not there. */
    private static int remove(JSONArray list, JSONObject o) {
        for (int i = 0; o != null && i < list.length(); i++) {
            if (list.opt(i) == o) {
                list.remove(i);
                return o.has("GID") ? o.optInt("GID") : o.optInt("VDID");
            }
        }
        return 0;
    }

    /** The type of the sub-device that joins when joining is turned on next. */
    public synchronized void setJoinType(int t) {
        joinType = t;
    }

    /** The report of a sub-device that joined: {"PL": {"2.1.1.255.0.7": {ZM, ZN, ZT, ZX, RD, SS}}}. */
    private static String joined(JSONObject sub) throws JSONException {
        return new JSONObject().put("CID", 30012).put("RC", 1).put("PL", new JSONObject().put(ADD_SUB, sub)).toString();
    }

    /** The sub-device a sub-device OID (2.1.1.0.y1.y2.index[.attr]) names, or null. */
    private JSONObject subFor(String oid) {
        String[] p = oid.split("\\.");
        if (p.length < 7 || !oid.startsWith(SUB + ".") || p[4].equals("252") || p[4].equals("253")) {
            return null;
        }
        return find(number(p[6]));
    }

    private static String attr(String oid) {
        String[] p = oid.split("\\.");
        return p.length > 7 ? p[7] : null;
    }

    private JSONObject find(int index) {
        for (int i = 0; i < subs.length(); i++) {
            JSONObject s = subs.optJSONObject(i);
            if (s != null && s.optInt("ZX") == index) {
                return s;
            }
        }
        return null;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}

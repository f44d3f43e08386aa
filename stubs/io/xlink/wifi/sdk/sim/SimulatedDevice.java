// Part of the stand-in for the XLink Wi-Fi SDK (not served): one simulated Wi-Fi device. It keeps
// what it is sent by OID and answers the app's pipe commands as a device does: a read (PL.OID, a
// list of OIDs) gets the kept values, a write (PL keyed by OID) is kept and echoed; the answer
// carries the command's SN, SID and TEID, CID + 1 and RC 1.
package io.xlink.wifi.sdk.sim;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SimulatedDevice {
    public final String mac;
    public final String productId;
    public final int deviceId;
    public final int type;
    private int accessKey;
    private boolean online = true;
    /** The device's state, by OID. */
    protected final JSONObject store = new JSONObject();
    /** The command being answered; a write that refuses it sets refused, and the answer carries RC 0. */
    protected JSONObject command;
    protected boolean refused;

    SimulatedDevice(String mac, String productId, int deviceId, int type) {
        this.mac = mac;
        this.productId = productId;
        this.deviceId = deviceId;
        this.type = type;
        try {
            store.put("2.1.1.1", new JSONObject().put("PV", 2).put("TY", type).put("WM", mac)
                    .put("WSV", "1.5").put("ZSV", "1.0").put("WHV", "1.0").put("IP", "127.0.0.1"));
            store.put("2.1.1.1.1", new JSONObject().put("ENKEY", mac + "0000").put("DEVKEY", mac + "1111"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized int getAccessKey() {
        return accessKey;
    }

    public synchronized void setAccessKey(int accessKey) {
        this.accessKey = accessKey;
    }

    public synchronized boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        synchronized (this) {
            this.online = online;
        }
        SimulatedDevices.Sink s = SimulatedDevices.sink;
        if (s != null) {
            s.report(this, null);
        }
    }

    /** The device reports value under oid on its own (a reading, say): kept, and sent to the app and the cloud. */
    public void reportOnItsOwn(String oid, Object value) {
        try {
            synchronized (this) {
                store.put(oid, merge(store.opt(oid), value));
            }
            send(oid, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends a report of value under oid to the app and to the cloud. */
    void send(String oid, Object value) throws JSONException {
        String data = new JSONObject().put("CID", 30012).put("RC", 1).put("PL", new JSONObject().put(oid, copy(value))).toString();
        for (SimulatedDevices.Sink s : new SimulatedDevices.Sink[]{SimulatedDevices.sink, SimulatedDevices.cloud}) {
            if (s != null) {
                s.report(this, data);
            }
        }
    }

    /** A copy of the value kept under oid, or null. */
    public synchronized Object get(String oid) {
        return copy(store.opt(oid));
    }

    /** Answers one command: the reply first, then any report the command caused. */
    public synchronized List<String> answer(String command) {
        List<String> out = new ArrayList<>();
        JSONObject cmd;
        try {
            cmd = new JSONObject(command);
        } catch (JSONException e) {
            return out; // not a command of this protocol: a device ignores it
        }
        this.command = cmd;
        refused = false;
        try {
            JSONObject pl = cmd.optJSONObject("PL");
            JSONObject answerPl = new JSONObject();
            JSONArray oids = pl == null ? null : pl.optJSONArray("OID");
            if (oids != null) {
                for (int i = 0; i < oids.length(); i++) {
                    String oid = oids.optString(i);
                    answerPl.put(oid, read(oid));
                }
            } else if (pl != null) {
                for (Iterator<String> it = pl.keys(); it.hasNext(); ) {
                    String oid = it.next();
                    answerPl.put(oid, write(oid, pl.get(oid), out));
                }
            }
            JSONObject reply = new JSONObject();
            for (String k : new String[]{"SN", "SID", "TEID", "ENCRYPT"}) {
                reply.putOpt(k, cmd.opt(k));
            }
            reply.put("CID", cmd.optInt("CID") + 1);
            reply.put("RC", refused ? 0 : 1);
            reply.put("PL", answerPl);
            out.add(0, reply.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /** The value kept under oid; an empty object for one never written. */
    protected Object read(String oid) throws JSONException {
        Object v = store.opt(oid);
        return v == null ? new JSONObject() : copy(v);
    }

    /** Keeps value under oid (an object is merged into the kept one) and returns what is kept. */
    protected Object write(String oid, Object value, List<String> reports) throws JSONException {
        store.put(oid, merge(store.opt(oid), value));
        return copy(store.get(oid));
    }

    static Object merge(Object old, Object value) throws JSONException {
        if (!(old instanceof JSONObject) || !(value instanceof JSONObject)) {
            return copy(value);
        }
        JSONObject to = (JSONObject) copy(old);
        JSONObject from = (JSONObject) value;
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String k = it.next();
            to.put(k, merge(to.opt(k), from.get(k)));
        }
        return to;
    }

    static Object copy(Object v) {
        try {
            if (v instanceof JSONObject) {
                return new JSONObject(v.toString());
            }
            if (v instanceof JSONArray) {
                return new JSONArray(v.toString());
            }
            return v;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

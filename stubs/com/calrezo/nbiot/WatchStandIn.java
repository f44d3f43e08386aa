// Stand-in for the watch side of the NB-IoT cloud (the /other/manwatch paths HmHttpManage calls), for
// tests and the start: added to NbIotStandIn as a route. It keeps what the app sends each watch (SOS
// numbers, white list, listen-in number, smart fences) and answers the commands (self-check, locate
// now) as the cloud does when it has passed them on to the watch. A watch's data point (where it
// is, its steps, blood pressure, heart rate, battery) is kept by NbIotStandIn like any device's;
// what the watch recorded over time is pushed to the app (push).
package com.calrezo.nbiot;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start with {@link #start()}, which starts NbIotStandIn too. Watches are added with
 * {@link #addWatch}; their imei is their mac. Answers are {"code":200,"msg":"ok","data":{...}};
 * a command for an unknown watch gets {"code":404,...}.
 */
public class WatchStandIn {

    /** The product the stand-in registers watches as. */
    public static final int WATCH_PRODUCT_ID = 10022;
    public static final String PATH = "/other/manwatch/control/";

    private static WatchStandIn instance;

    private final NbIotStandIn cloud;
    /** imei -> what was set on the watch: sos, whitelist, listenin, smartFence, and the commands sent. */
    private final Map<String, JSONObject> watches = new HashMap<>();
    private int nextCommand = 1;
    private int nextRecord = 1;

    private WatchStandIn(NbIotStandIn cloud) {
        this.cloud = cloud;
        cloud.addRoute(PATH, this::answer);
    }

    public static synchronized WatchStandIn start() throws IOException {
        if (instance == null) {
            instance = new WatchStandIn(NbIotStandIn.start());
        }
        return instance;
    }

    public NbIotStandIn getCloud() {
        return cloud;
    }

    /**
     * Registers a watch (subscribed by the app's user) that reports the given position (GCJ-02),
     * step count, blood pressure, heart rate and battery; returns the device as kept.
     */
    public JSONObject addWatch(String imei, String name, double lat, double lng, int steps, int sbp, int dbp,
                               int heartRate, int power) {
        JSONObject device = cloud.addDevice(imei, WATCH_PRODUCT_ID, name);
        try {
            String now = String.valueOf(System.currentTimeMillis() / 1000);
            JSONObject point = new JSONObject()
                    .put("location", reading(imei, now).put("lat", String.valueOf(lat)).put("lng", String.valueOf(lng)))
                    .put("step", reading(imei, now).put("value", String.valueOf(steps)))
                    .put("bloodpressure", reading(imei, now).put("sbp", String.valueOf(sbp)).put("dbp", String.valueOf(dbp)))
                    .put("heartrat", reading(imei, now).put("value", String.valueOf(heartRate)))
                    .put("onlineinfo", new JSONObject().put("deviceid", imei).put("isonline", "1")
                            .put("power", String.valueOf(power)).put("lastonlinetime", now));
            cloud.report(device.getInt("id"), point);
            synchronized (this) {
                watches.put(imei, new JSONObject().put("commands", new JSONArray()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return device;
    }

    /**
     * Pushes what the watch recorded to the app, as the cloud passes it on: lists of readings by
     * kind ({"step":[{"value","createtime"}],"location":[{"lat","lng","createtime"}],"heartrate":[...],
     * "bloodpressure":[...]}, times in seconds), each reading given the watch's cloud id as deviceid
     * and a record id. Returns how many of its users had it.
     */
    public synchronized int push(String imei, JSONObject readings) {
        try {
            int deviceId = cloud.getDevice(imei).getInt("id");
            JSONObject content = new JSONObject(readings.toString());
            for (java.util.Iterator<String> kinds = content.keys(); kinds.hasNext(); ) {
                JSONArray list = content.getJSONArray(kinds.next());
                for (int i = 0; i < list.length(); i++) {
                    list.getJSONObject(i).put("deviceid", String.valueOf(deviceId)).put("id", nextRecord++);
                }
            }
            return cloud.push(deviceId, content.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What was set on the watch (a copy): sos, whitelist, listenin, smartFence, commands; null when unknown. */
    public synchronized JSONObject getWatch(String imei) {
        try {
            return watches.containsKey(imei) ? new JSONObject(watches.get(imei).toString()) : null;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject reading(String imei, String time) throws JSONException {
        return new JSONObject().put("deviceid", imei).put("createtime", time);
    }

    // ------------------------------------------------------------ requests

    private synchronized String answer(String method, String path, String body) throws Exception {
        Map<String, String> form = body.trim().startsWith("{") ? json(body) : multipart(body);
        String imei = form.get("imei");
        JSONObject watch = imei == null ? null : watches.get(imei);
        if (watch == null) {
            return new JSONObject().put("code", 404).put("msg", "no such watch " + imei).toString();
        }
        String command = path.substring(PATH.length());
        JSONObject data = new JSONObject();
        switch (command) {
            case "setSos":
                watch.put("sos", form.get("number"));
                break;
            case "setWhitelist":
                watch.put("whitelist", form.get("number"));
                break;
            case "setListenin":
                watch.put("listenin", form.get("phone"));
                break;
            case "setSmartFence":
                JSONObject request = new JSONObject(body);
                watch.put("smartFence", new JSONObject().put("isEnable", request.optBoolean("isEnable"))
                        .put("fenceList", request.optJSONArray("fenceList") == null ? new JSONArray() : request.getJSONArray("fenceList")));
                break;
            case "getSmartFence":
                data = watch.has("smartFence") ? watch.getJSONObject("smartFence")
                        : new JSONObject().put("isEnable", false).put("fenceList", new JSONArray());
                return new JSONObject().put("code", 200).put("msg", "ok").put("data", data).toString();
            case "setCheck":
            case "setLocationNow":
                break;
            default:
                return null;
        }
        int commandId = nextCommand++;
        watch.getJSONArray("commands").put(new JSONObject().put("commandid", commandId).put("command", command));
        return new JSONObject().put("code", 200).put("msg", "ok").put("data", data.put("commandid", commandId)).toString();
    }

    private static Map<String, String> json(String body) throws JSONException {
        Map<String, String> form = new HashMap<>();
        JSONObject object = new JSONObject(body);
        for (java.util.Iterator<String> it = object.keys(); it.hasNext(); ) {
            String key = it.next();
            form.put(key, object.optString(key));
        }
        return form;
    }

    /** The fields of a multipart/form-data body: parts after the first line's boundary, each name="..." then its value. */
    private static Map<String, String> multipart(String body) {
        Map<String, String> form = new HashMap<>();
        int eol = body.indexOf("\r\n");
        if (!body.startsWith("--") || eol < 0) {
            return form;
        }
        String boundary = body.substring(0, eol);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int nameAt = part.indexOf("name=\"");
            int valueAt = part.indexOf("\r\n\r\n");
            if (nameAt < 0 || valueAt < 0) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(valueAt + 4);
            form.put(name, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        return form;
    }
}

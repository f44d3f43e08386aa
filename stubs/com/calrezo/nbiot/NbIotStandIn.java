// Stand-in for the NB-IoT cloud that HmHttpManage (com.calrezo.hwnbiot.http) talks to, for tests
// and the start: a plain HTTP server on 127.0.0.1 that keeps in memory what it is sent (registered
// devices, who subscribes them, each device's data point, the devices' alarm messages, each
// user's push token) and answers from it; it pushes through the push-service stand-in. It holds
// the account of the app's own cloud (the settings CloudStandIn reads) and signs it in. Other
// parts of the app that reach this cloud through HmHttpManage may add
// their own paths with addRoute.
package com.calrezo.nbiot;

import com.calrezo.cloud.CloudStandIn;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.push.PushService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start with {@link #start()}: it listens on 127.0.0.1, port {@value #PORT_PROPERTY} (default any
 * free port), and points {@link HmHttpManage#HOST_PROPERTY} at itself. Paths are those of
 * HmHttpManage under /SmartHome. Answers are {"code":200,"msg":"ok",...}; a request for an unknown
 * device gets HTTP 404 with {"code":404,"msg":...}.
 * <p>
 * A device's data point starts as a device of its kind reports it; a control request
 * ({"method":m,"params":{...}}) keeps each parameter that is set (not -1) in the point, and the
 * self-check ("check") also leaves a message, as the device reports its result.
 */
public class NbIotStandIn {

    public static final String PORT_PROPERTY = "calrezo.nbiot.port";
    public static final String BASE_PATH = "/SmartHome";
    public static final String ACCOUNT_USER_ID = "20001";

    /** Answers a request the stand-in does not serve itself: null when the path is not its own. */
    public interface Route {
        String answer(String method, String path, String body) throws Exception;
    }

    private static final Pattern LOGIN = Pattern.compile("/v1/login");
    private static final Pattern REGISTER = Pattern.compile("/v1/device/register");
    private static final Pattern SUBSCRIBE = Pattern.compile("/v1/device/([^/]*)/(subscribe|unsubscribe)/(\\d+)");
    private static final Pattern DEVICES = Pattern.compile("/v1/device/subscribe/([^/]*)/devices");
    private static final Pattern EDIT = Pattern.compile("/v1/device/(\\d+)/edit");
    private static final Pattern POINT = Pattern.compile("/v1/device/(\\d+)/point");
    private static final Pattern CONTROL = Pattern.compile("/v1/device/(\\d+)/control");
    private static final Pattern RULES = Pattern.compile("/v1/rules/([^/]*)/list");
    private static final Pattern ICONS = Pattern.compile("/v1/device/list(/\\d+)?");
    private static final Pattern PUSH_REGISTER = Pattern.compile("/v1/user/xg/register");

    private static NbIotStandIn instance;

    private final HttpServer server;
    private int nextId = 5000;
    private final Map<Integer, JSONObject> devices = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> points = new HashMap<>();
    /** user id (as the path carries it, "" when the app has none) -> subscribed device ids. */
    private final Map<String, Set<Integer>> subscriptions = new HashMap<>();
    private final List<JSONObject> alarms = new ArrayList<>();
    private final List<JSONObject> controls = new ArrayList<>();
    /** user id -> the push token the app registered. */
    private final Map<String, String> pushTokens = new HashMap<>();
    private final Map<String, Route> routes = new LinkedHashMap<>();

    private NbIotStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in once per process (later calls hand back the same one) and points the app at it. */
    public static synchronized NbIotStandIn start() throws IOException {
        if (instance == null) {
            instance = new NbIotStandIn(Integer.getInteger(PORT_PROPERTY, 0));
            System.setProperty(HmHttpManage.HOST_PROPERTY, instance.getUrl());
        }
        return instance;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    /** Serves every path that starts with prefix (after /SmartHome) through route. */
    public synchronized void addRoute(String prefix, Route route) {
        routes.put(prefix, route);
    }

    // ------------------------------------------------------------ what tests and the start seed

    /**
     * Registers a device of the product (or finds the one registered with mac), subscribed by the
     * user the app sends (HmHttpManage.getUserId()); returns the device as kept.
     */
    public synchronized JSONObject addDevice(String mac, int productId, String name) {
        try {
            JSONObject device = register(new JSONObject().put("mac", mac).put("productId", productId).put("name", name));
            subscriptionsOf(HmHttpManage.getUserId()).add(device.getInt("id"));
            return new JSONObject(device.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A message the device reports (alarmType: 2 temperature, 4 humidity, 8 battery, 16 signal, 32 gas ...). */
    public synchronized JSONObject addAlarm(int deviceId, int alarmType, String content) {
        try {
            JSONObject device = devices.get(deviceId);
            JSONObject alarm = new JSONObject().put("alarmContent", content).put("alarmType", alarmType)
                    .put("alarmTypeEnum", new JSONObject().put("index", alarmType).put("name", alarmName(alarmType)))
                    .put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                    .put("deviceId", deviceId).put("isRead", 0).put("mac", device.getString("mac"))
                    .put("productId", device.getInt("productId")).put("rulesName", "");
            alarms.add(alarm);
            return new JSONObject(alarm.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device's data point as kept (a copy), or null. */
    public synchronized JSONObject getPoint(int deviceId) {
        JSONObject point = points.get(deviceId);
        try {
            return point == null ? null : new JSONObject(point.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Changes what the device reports (a merge into its point). */
    public synchronized void report(int deviceId, JSONObject values) {
        try {
            merge(points.get(deviceId), values);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device as kept (a copy), or null. */
    public synchronized JSONObject getDevice(int deviceId) {
        JSONObject device = devices.get(deviceId);
        try {
            return device == null ? null : new JSONObject(device.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device registered with mac, as kept (a copy), or null. */
    public synchronized JSONObject getDevice(String mac) {
        for (JSONObject device : devices.values()) {
            if (device.optString("mac").equals(mac)) {
                return getDevice(device.optInt("id"));
            }
        }
        return null;
    }

    public synchronized boolean isSubscribed(int deviceId) {
        for (Set<Integer> ids : subscriptions.values()) {
            if (ids.contains(deviceId)) {
                return true;
            }
        }
        return false;
    }

    /** Pushes content to each user who subscribes the device and registered a push token; returns how many had it. */
    public synchronized int push(int deviceId, String content) {
        int pushed = 0;
        for (Map.Entry<String, Set<Integer>> user : subscriptions.entrySet()) {
            String token = pushTokens.get(user.getKey());
            if (user.getValue().contains(deviceId) && token != null && PushService.push(token, content)) {
                pushed++;
            }
        }
        return pushed;
    }

    /** The control requests received, oldest first. */
    public synchronized List<JSONObject> getControls() {
        return new ArrayList<>(controls);
    }

    // ------------------------------------------------------------ dispatch

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(readBody(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        int status = 200;
        String answer;
        try {
            synchronized (this) {
                answer = path.startsWith(BASE_PATH) ? route(method, path.substring(BASE_PATH.length()), body) : null;
            }
            if (answer == null) {
                status = 404;
                answer = code(404, "no such path " + path).toString();
            }
        } catch (NotFound e) {
            status = 404;
            answer = code(404, e.getMessage()).toString();
        } catch (Exception e) {
            status = 400;
            answer = code(400, String.valueOf(e.getMessage())).toString();
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String route(String method, String path, String body) throws Exception {
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            if (path.startsWith(entry.getKey())) {
                String answer = entry.getValue().answer(method, path, body);
                if (answer != null) {
                    return answer;
                }
            }
        }
        JSONObject request = body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
        Matcher m;
        if (LOGIN.matcher(path).matches()) {
            return login(request).toString();
        }
        if (REGISTER.matcher(path).matches()) {
            return code(200, "ok", register(request)).toString();
        }
        if ((m = SUBSCRIBE.matcher(path)).matches()) {
            int id = deviceId(m.group(3));
            if (m.group(2).equals("subscribe")) {
                subscriptionsOf(m.group(1)).add(id);
            } else {
                subscriptionsOf(m.group(1)).remove(id);
            }
            return code(200, "ok").toString();
        }
        if ((m = DEVICES.matcher(path)).matches()) {
            return deviceList(m.group(1), request).toString();
        }
        if ((m = EDIT.matcher(path)).matches()) {
            JSONObject device = devices.get(deviceId(m.group(1)));
            if (request.has("name") && !request.has("subIndex")) {
                device.put("name", request.getString("name"));
            }
            return code(200, "ok", device).toString();
        }
        if ((m = POINT.matcher(path)).matches()) {
            return new JSONObject().put("dPoint", points.get(deviceId(m.group(1)))).toString();
        }
        if ((m = CONTROL.matcher(path)).matches()) {
            return control(deviceId(m.group(1)), request).toString();
        }
        if ((m = RULES.matcher(path)).matches()) {
            return alarmList(request).toString();
        }
        if (ICONS.matcher(path).matches()) {
            return iconList().toString();
        }
        if (PUSH_REGISTER.matcher(path).matches()) {
            pushTokens.put(request.getString("userId"), request.getString("token"));
            return code(200, "ok").toString();
        }
        return null;
    }

    // ------------------------------------------------------------ the account

    /**
     * {"mailbox" or "mobilePhone", "password"}: the account of the settings CloudStandIn reads
     * signs in as user {@value #ACCOUNT_USER_ID} with {"code":200,"data":{"userId","accessToken"}};
     * anything else gets {"code":401}.
     */
    private JSONObject login(JSONObject request) throws JSONException {
        String account = request.optString("mailbox", request.optString("mobilePhone"));
        if (!account.equals(System.getProperty(CloudStandIn.EMAIL_PROPERTY, CloudStandIn.DEFAULT_EMAIL))
                || !request.optString("password").equals(System.getProperty(CloudStandIn.PASSWORD_PROPERTY, CloudStandIn.DEFAULT_PASSWORD))) {
            return code(401, "wrong account or password");
        }
        String token = UUID.randomUUID().toString();
        return code(200, "ok").put("data", new JSONObject().put("userId", ACCOUNT_USER_ID).put("accessToken", token));
    }

    // ------------------------------------------------------------ devices

    private JSONObject register(JSONObject request) throws JSONException {
        String mac = request.getString("mac");
        for (JSONObject device : devices.values()) {
            if (device.getString("mac").equals(mac)) {
                return device;
            }
        }
        int id = ++nextId;
        int productId = request.optInt("productId");
        JSONObject device = new JSONObject().put("id", id).put("mac", mac)
                .put("name", request.optString("name", mac)).put("productId", productId)
                .put("mcuVersion", request.optInt("mcuVersion", 1)).put("wifiVersion", request.optInt("wifiVersion", 1))
                .put("enterpriseId", request.optInt("enterpriseId", 1000)).put("role", "0").put("source", 1)
                .put("authority", true).put("isOnline", true).put("online", true).put("roomID", "");
        devices.put(id, device);
        points.put(id, firstPoint(mac));
        return device;
    }

    /**
     * What an NB gas detector reports when it comes on line: no gas, alarm level 0 (normal; 1
     * slight, 2 serious leakage), valve open, Chinese voice.
     */
    private static JSONObject firstPoint(String mac) throws JSONException {
        return new JSONObject().put("temp", "25").put("gas", 0).put("hump", 50).put("alarmType", 0)
                .put("handonoff", 1).put("language", 0).put("beepsoundlevel", 1).put("cycle", 60)
                .put("alarmCycle", 5).put("signalStrength", -75).put("signalQuality", 20).put("signalPower", -70)
                .put("batteryLevel", 100).put("batteryPercent", 100).put("batteryLevelLim", 20)
                .put("tempLimit", 60).put("humpLimit", 90).put("imei", mac).put("nbVersion", "1.0").put("version", 1);
    }

    private JSONObject deviceList(String userId, JSONObject request) throws JSONException {
        JSONArray all = new JSONArray();
        for (int id : subscriptionsOf(userId)) {
            all.put(devices.get(id));
        }
        int offset = request.optInt("offset", 0);
        int limit = request.optInt("limit", Integer.MAX_VALUE);
        JSONArray list = new JSONArray();
        for (int i = offset; i < all.length() && list.length() < limit; i++) {
            list.put(all.get(i));
        }
        return code(200, "ok").put("count", all.length()).put("offset", offset)
                .put("limit", limit == Integer.MAX_VALUE ? all.length() : limit).put("list", list);
    }

    private JSONObject control(int deviceId, JSONObject request) throws JSONException {
        controls.add(new JSONObject().put("deviceId", deviceId).put("request", request));
        JSONObject params = request.optJSONObject("params");
        JSONObject point = points.get(deviceId);
        if (params != null) {
            for (Iterator<String> it = params.keys(); it.hasNext(); ) {
                String key = it.next();
                Object value = params.get(key);
                if (!Integer.valueOf(-1).equals(value) && !Boolean.FALSE.equals(value)) {
                    point.put(key, value);
                }
            }
        }
        if ("check".equals(request.optString("method"))) {
            addAlarm(deviceId, 1, point.optInt("alarmType") == 0 ? "Self-check normal" : "Self-check: gas alarm");
        }
        return code(200, "ok");
    }

    /**
     * The icons a device may take, a plain list per device type: numbers 1 to 3 for each ZigBee
     * sub-device type (1 to 99) and each Wi-Fi one, {"list":[{"deviceType","deviceIcon":[{id,
     * deviceNumber, deviceType, deviceUrl}]}]}.
     */
    private JSONObject iconList() throws JSONException {
        JSONArray list = new JSONArray();
        for (int type = 1; type <= 1044; type = type == 100 ? 769 : type == 771 ? 1041 : type + 1) {
            JSONArray icons = new JSONArray();
            for (int number = 1; number <= 3; number++) {
                icons.put(new JSONObject().put("id", type * 10 + number).put("deviceNumber", number).put("deviceType", type)
                        .put("deviceUrl", getUrl() + "/icons/" + type + "_" + number + ".png"));
            }
            list.put(new JSONObject().put("deviceType", type).put("deviceIcon", icons));
        }
        return code(200, "ok").put("list", list);
    }

    // ------------------------------------------------------------ messages

    private JSONObject alarmList(JSONObject request) throws JSONException {
        JSONObject custom = request.optJSONObject("custom");
        JSONObject help = request.optJSONObject("help");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject alarm : alarms) {
            if (matches(alarm, custom)) {
                found.add(alarm);
            }
        }
        if (request.optBoolean("desc")) {
            java.util.Collections.reverse(found);
        }
        int offset = help == null ? 0 : help.optInt("offset", 0);
        int limit = help == null ? found.size() : help.optInt("limit", found.size());
        JSONArray list = new JSONArray();
        for (int i = offset; i < found.size() && list.length() < limit; i++) {
            list.put(found.get(i));
        }
        return new JSONObject().put("help", new JSONObject().put("count", found.size()).put("limit", limit).put("offset", offset))
                .put("desc", request.optBoolean("desc")).put("list", list);
    }

    private static boolean matches(JSONObject alarm, JSONObject custom) {
        if (custom == null) {
            return true;
        }
        for (Iterator<String> it = custom.keys(); it.hasNext(); ) {
            String key = it.next();
            String wanted = custom.optString(key);
            if (!wanted.isEmpty() && !wanted.equals(alarm.optString(key))) {
                return false;
            }
        }
        return true;
    }

    private static String alarmName(int alarmType) {
        switch (alarmType) {
            case 2:
                return "TEMP";
            case 4:
                return "HUMP";
            case 8:
                return "BATTERY";
            case 16:
                return "SIGNAL";
            case 32:
                return "GAS";
            default:
                return "NORMAL";
        }
    }

    // ------------------------------------------------------------ helpers

    private Set<Integer> subscriptionsOf(String userId) {
        Set<Integer> ids = subscriptions.get(userId);
        if (ids == null) {
            ids = new LinkedHashSet<>();
            subscriptions.put(userId, ids);
        }
        return ids;
    }

    private int deviceId(String text) {
        int id = Integer.parseInt(text);
        if (!devices.containsKey(id)) {
            throw new NotFound("no such device " + id);
        }
        return id;
    }

    private static JSONObject code(int code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject code(int code, String msg, JSONObject fields) throws JSONException {
        JSONObject answer = new JSONObject(fields.toString());
        return answer.put("code", code).put("msg", msg);
    }

    private static void merge(JSONObject to, JSONObject from) throws JSONException {
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String key = it.next();
            to.put(key, from.get(key));
        }
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static class NotFound extends RuntimeException {
        NotFound(String message) {
            super(message);
        }
    }
}

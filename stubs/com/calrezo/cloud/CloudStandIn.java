// Stand-in for the app's cloud (the server HttpManage talks to), for tests and the start: a plain
// HTTP server on 127.0.0.1 that keeps in memory what it is sent (users, homes, devices, shares,
// messages, files, feedback, stored data objects) and answers from it; what the simulated devices
// report on their own becomes their messages, as the cloud they report to keeps them. It also answers the sign-in
// with the account configured for the run, the QQ open-id look-up and the IR code server (see
// RemotebleStandIn).
package com.calrezo.cloud;

import com.calrezo.baselibrary.http.HttpManage;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.xlink.wifi.sdk.sim.SimulatedDevice;
import io.xlink.wifi.sdk.sim.SimulatedDevices;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start with {@link #start()}: it listens on 127.0.0.1, port {@value #PORT_PROPERTY} (default any
 * free port), and points the app's address settings ({@link HttpManage#HOST_PROPERTY} and the
 * others) at itself. It holds one account from the settings {@value #EMAIL_PROPERTY} and
 * {@value #PASSWORD_PROPERTY} (defaults {@value #DEFAULT_EMAIL} / {@value #DEFAULT_PASSWORD}), with
 * one home, "My home".
 * <p>
 * Errors are answered as {"error":{"code":..,"msg":..}} with an HTTP status of 400, 403 or 404.
 */
public class CloudStandIn {

    public static final String PORT_PROPERTY = "calrezo.cloud.port";
    public static final String EMAIL_PROPERTY = "calrezo.account.email";
    public static final String PASSWORD_PROPERTY = "calrezo.account.password";
    public static final String DEFAULT_EMAIL = "user@calrezo.example";
    public static final String DEFAULT_PASSWORD = "calrezo123";

    public static final int ERR_BAD_REQUEST = 4001001;
    public static final int ERR_VERIFY_CODE = 4001003;
    public static final int ERR_ACCOUNT_PASSWORD = 4001007;
    public static final int ERR_DEVICE_NOT_SUBSCRIBED = 4001034;
    public static final int ERR_TOKEN = 4031003;
    public static final int ERR_NOT_ALLOWED = 4031004;
    public static final int ERR_NOT_FOUND = 4041000;
    public static final int ERR_USER_NOT_FOUND = 4041011;

    private static CloudStandIn instance;

    private final HttpServer server;
    private final RemotebleStandIn remoteble = new RemotebleStandIn();
    private final Random random = new Random();
    private int nextId = 1000;

    private final Map<Integer, JSONObject> users = new LinkedHashMap<>();
    private final Map<Integer, String> passwords = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> verifyCodes = new HashMap<>();
    private final Map<Integer, JSONObject> userProperties = new HashMap<>();
    private final Map<Integer, JSONObject> devices = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> deviceProperties = new HashMap<>();
    /** user id -> device id -> the subscription's role ("0" owner, "1" shared). */
    private final Map<Integer, Map<Integer, String>> subscriptions = new HashMap<>();
    private final Map<String, JSONObject> shares = new LinkedHashMap<>();
    private final Map<String, JSONObject> homes = new LinkedHashMap<>();
    /** home id -> device id -> {authority, sub_role}. */
    private final Map<String, Map<Integer, JSONObject>> homeDevices = new HashMap<>();
    private final Map<String, JSONObject> homeProperties = new HashMap<>();
    private final Map<String, List<JSONObject>> homeInboxes = new HashMap<>();
    private final Map<String, JSONObject> invitations = new LinkedHashMap<>();
    /** user id -> the messages that user sent or received. */
    private final Map<Integer, List<JSONObject>> messages = new HashMap<>();
    private final List<JSONObject> feedback = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** "productId/wifi" or "productId/mcu" -> {newest, description}. */
    private final Map<String, JSONObject> firmware = new HashMap<>();
    private final Map<String, List<JSONObject>> data = new HashMap<>();

    private final int accountId;

    private CloudStandIn(int port) throws IOException {
        accountId = addUser(System.getProperty(EMAIL_PROPERTY, DEFAULT_EMAIL),
                System.getProperty(PASSWORD_PROPERTY, DEFAULT_PASSWORD), "Calrezo");
        createHome(accountId, "My home");
        // The server is bound to the loopback address, so only programs on the same machine can
        // reach it, unlike a cloud that is reached over the network.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the stand-in once per process (later calls hand back the same one) and points every
     * server address setting of the app at it.
     */
    public static synchronized CloudStandIn start() throws IOException {
        if (instance == null) {
            instance = new CloudStandIn(Integer.getInteger(PORT_PROPERTY, 0));
            SimulatedDevices.setCloud(instance::deviceReported);
            String url = instance.getUrl();
            System.setProperty(HttpManage.HOST_PROPERTY, url);
            System.setProperty(HttpManage.QQ_HOST_PROPERTY, url);
            System.setProperty("calrezo.remoteble.url", url);
            System.setProperty("calrezo.baidu.url", url);
            System.setProperty("calrezo.api.url", url);
            System.setProperty("calrezo.service.url", url);
        }
        return instance;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.server.stop(0);
            instance = null;
        }
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public int getAccountId() {
        return accountId;
    }

    // ------------------------------------------------------------ what tests and the start seed

    /** Adds a user who can sign in with email and password; returns the user id. */
    public synchronized int addUser(String email, String password, String nickname) {
        int id = ++nextId;
        JSONObject user = new JSONObject();
        try {
            user.put("id", id).put("account", email).put("email", email).put("phone", "")
                    .put("nickname", nickname).put("avatar", "").put("passwd_inited", true)
                    .put("is_vaild", true).put("status", 1).put("source", 1).put("region_id", 1)
                    .put("corp_id", "calrezo").put("create_date", now()).put("active_date", now())
                    .put("authorize_code", "").put("qq_open_id", "").put("wx_open_id", "").put("wb_open_id", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        users.put(id, user);
        passwords.put(id, password);
        return id;
    }

    /** Adds a device of the product, subscribed by the user as its owner; returns the device id. */
    public synchronized int addDevice(int userId, String productId, String mac, String name) {
        JSONObject device = deviceByMac(productId, mac);
        if (device == null) {
            device = newDevice(productId, mac, name);
        }
        int deviceId = device.optInt("id");
        subscribe(userId, deviceId, "0");
        return deviceId;
    }

    /** The user offers the device, which the user owns, to another account; answers the share. */
    public synchronized JSONObject shareDevice(int fromUserId, int deviceId, String toAccount) {
        try {
            Object share = createShare(fromUserId, new JSONObject().put("device_id", deviceId).put("account", toAccount));
            if (share instanceof Answer) {
                throw new IllegalArgumentException(new String(((Answer) share).body, StandardCharsets.UTF_8));
            }
            return (JSONObject) share;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes firmware version newest, with its description, the newest of the product's part ("wifi" or "mcu"). */
    public synchronized void setFirmware(String productId, String type, String newest, String description) {
        try {
            firmware.put(productId + "/" + type, new JSONObject().put("newest", newest).put("description", description));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A message from the device (an alarm, say) to every user subscribing to it; answers the message. */
    public synchronized JSONObject addDeviceMessage(int deviceId, String content) {
        return addDeviceMessage(deviceId, content, null, null);
    }

    /**
     * A message the device's report leaves ({@link #deviceReported}): alertName "message_notice"
     * for what it reports, "gcm notification" for an alarm; alertValue the device's message
     * {MT, WM, WT, TM, MG: {SM: the sub-device's MAC, SS: its state ...}}, for an alarm with the
     * notification {title, body_loc_key} too.
     */
    public synchronized JSONObject addDeviceMessage(int deviceId, String content, String alertName, JSONObject alertValue) {
        try {
            JSONObject message = new JSONObject().put("id", String.valueOf(++nextId)).put("from", deviceId)
                    .put("content", content).put("type", 2).put("notify_type", 2).put("is_read", false)
                    .put("create_date", now()).putOpt("alert_name", alertName).putOpt("alert_value", alertValue == null ? null : alertValue.toString());
            // The message is only stored, one copy for each subscribing user, to be read through
            // messages/query; nothing is pushed to a phone, not even for a gcm notification alarm,
            // which a cloud would push as a notification.
            for (Map.Entry<Integer, Map<Integer, String>> entry : subscriptions.entrySet()) {
                if (entry.getValue().containsKey(deviceId)) {
                    messagesOf(entry.getKey()).add(new JSONObject(message.toString()).put("to", entry.getKey()).put("user_id", entry.getKey()));
                }
            }
            return message;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * What a simulated device reports on its own, kept as the cloud keeps it: one notice a report
     * (MT 0), and for an alarm sensor's state (OF 0 to 3) an alarm too, ALRM_RESUME, ALRMING,
     * TAMPER_DEVRESUME or TAMPER_ALARM followed by its type.
     */
    private void deviceReported(SimulatedDevice device, String data) {
        try {
            JSONObject pl = data == null ? null : new JSONObject(data).optJSONObject("PL");
            for (Iterator<String> it = pl == null ? null : pl.keys(); it != null && it.hasNext(); ) {
                JSONObject value = pl.optJSONObject(it.next());
                if (value == null) continue;
                boolean sub = value.has("ZM") && value.has("SS");
                JSONObject notice = new JSONObject().put("MT", 0).put("WM", device.mac).put("WT", device.type).put("TM", now())
                        .put("MG", sub ? new JSONObject().put("SM", value.getString("ZM")).put("SS", value.get("SS")) : new JSONObject().put("SS", value));
                addDeviceMessage(device.deviceId, "", "message_notice", notice);
                int state = sub ? value.getJSONObject("SS").optInt("OF", -1) : -1;
                if (state >= 0 && state <= 3 && java.util.Arrays.asList(17, 18, 19, 20, 22, 24).contains(value.optInt("ZT"))) {
                    String key = new String[]{"ALRM_RESUME", "ALRMING", "TAMPER_DEVRESUME", "TAMPER_ALARM"}[state] + "_" + value.optInt("ZT");
                    JSONObject alarm = new JSONObject(notice.toString()).put("notification",
                            new JSONObject().put("title", value.optString("ZN")).put("body_loc_key", key));
                    addDeviceMessage(device.deviceId, "", "gcm notification", alarm);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A home the user makes, with the user as its super admin; answers the home's id. */
    public synchronized String addHome(int creator, String name) {
        return createHome(creator, name).optString("id");
    }

    /** Makes the user a member of the home in the role (1 super admin, 2 admin, 3 member, 4 visitor). */
    public synchronized void addHomeMember(String homeId, int userId, int role) {
        try {
            homes.get(homeId).getJSONArray("user_list").put(member(userId, role, ""));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The inviter (a member of the home) invites the account into it in the role; answers the invitation's id. */
    public synchronized String inviteToHome(int inviterId, String homeId, String account, int role) {
        try {
            JSONObject request = new JSONObject().put("account", account).put("role", String.valueOf(role)).put("mode", "1");
            return ((JSONObject) invite(inviterId, homes.get(homeId), request)).getString("invite_id");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last verification code sent to an e-mail address or phone number. */
    public synchronized String getVerifyCode(String target) {
        return verifyCodes.get(target);
    }

    public RemotebleStandIn getRemoteble() {
        return remoteble;
    }

    // ------------------------------------------------------------ dispatch

    private void handle(HttpExchange exchange) throws IOException {
        byte[] bytes = readBody(exchange.getRequestBody());
        String body = new String(bytes, StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        Answer answer;
        try {
            synchronized (this) {
                if (path.equals("/c1/call.php")) {
                    answer = new Answer(200, "application/json", remoteble.answer(
                            exchange.getRequestHeaders().getFirst("Content-Type"), body).getBytes(StandardCharsets.UTF_8));
                } else if (path.equals("/oauth2.0/me")) {
                    answer = qqOpenId(query.get("access_token"));
                } else if (path.startsWith("/v2/xfile/download/")) {
                    byte[] file = files.get(path.substring("/v2/xfile/download/".length()));
                    answer = file == null ? error(404, ERR_NOT_FOUND, "no such file") : new Answer(200, "application/octet-stream", file);
                } else if (path.equals("/v2/user_auth")) {
                    answer = signIn(new JSONObject(body));
                } else {
                    Integer userId = tokens.get(exchange.getRequestHeaders().getFirst("Access-Token"));
                    if (userId == null) {
                        answer = error(403, ERR_TOKEN, "invalid access token");
                    } else if (path.equals("/v2/xfile/upload")) {
                        answer = uploadBytes(query.get("name"), bytes);
                    } else {
                        Object result = route(userId, exchange.getRequestMethod(), path.split("/"), query, body);
                        answer = result instanceof Answer ? (Answer) result : json(result);
                    }
                }
            }
        } catch (JSONException | RuntimeException e) {
            answer = error(400, ERR_BAD_REQUEST, String.valueOf(e.getMessage()));
        }
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        exchange.sendResponseHeaders(answer.status, answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    /** p is the path split on "/": p[1] is "v2". */
    private Object route(int uid, String method, String[] p, Map<String, String> q, String body) throws JSONException {
        String area = p.length > 2 ? p[2] : "";
        int n = p.length;
        switch (area) {
            case "user":
                return routeUser(uid, method, p, body);
            case "feedback":
                return method.equals("POST") ? addFeedback(uid, new JSONObject(body)) : feedbackList(q);
            case "product":
                return routeDevice(uid, method, p, q, body);
            case "device":
                if (!subscriptionsOf(uid).containsKey(intOf(p[3]))) return notSubscribed();
                return addDeviceMessage(intOf(p[3]), new JSONObject(body).optString("content"));
            case "share":
                if (n == 5 && p[4].equals("list")) return shareList(uid);
                if (n == 4 && method.equals("POST")) return createShare(uid, new JSONObject(body));
                if (method.equals("DELETE")) return deleteShare(uid, p[4]);
                return shareAction(uid, p[4], new JSONObject(body).optString("invite_code"));
            case "homes":
                return page(homesOf(uid), 0, Integer.MAX_VALUE);
            case "home":
                return routeHome(uid, method, p, q, body);
            case "data":
                return routeData(uid, method, p, body);
            default:
                return error(404, ERR_NOT_FOUND, "no such path");
        }
    }

    // ------------------------------------------------------------ users

    private Answer signIn(JSONObject request) throws JSONException {
        String account = request.optString("email", request.optString("phone", request.optString("account")));
        for (JSONObject user : users.values()) {
            int id = user.getInt("id");
            if ((account.equals(user.optString("email")) || account.equals(user.optString("phone")))
                    && passwords.get(id).equals(request.optString("password"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                // Tokens are kept until the process ends: expire_in is reported but never checked,
                // and no path takes the refresh_token, whereas a cloud's access token lapses after
                // its expiry and is renewed with the refresh token.
                tokens.put(token, id);
                return json(new JSONObject().put("user_id", id).put("access_token", token)
                        .put("refresh_token", UUID.randomUUID().toString().replace("-", ""))
                        .put("expire_in", 7200).put("authorize", "auth" + id));
            }
        }
        return error(403, ERR_ACCOUNT_PASSWORD, "account or password error");
    }

    private Object routeUser(int uid, String method, String[] p, String body) throws JSONException {
        JSONObject user = users.get(Integer.parseInt(p[3]));
        if (user == null) return error(404, ERR_USER_NOT_FOUND, "user not found");
        if (p.length == 4) return user;
        if (user.getInt("id") != uid && !p[4].equals("open_info")) return error(403, ERR_NOT_ALLOWED, "not allowed");
        String action = p[4] + (p.length > 5 ? "/" + String.join("/", java.util.Arrays.copyOfRange(p, 5, p.length)) : "");
        JSONObject request = body.isEmpty() ? new JSONObject() : new JSONObject(body);
        switch (action) {
            case "open_info":
                return new JSONObject().put("nickname", user.optString("nickname")).put("avatar", user.optString("avatar"));
            case "property":
                return merge(userProperty(uid), request);
            case "email/verifycode":
            case "email/reset/verifycode":
                return sendCode(request.getString("email"));
            case "phone/reset/verifycode":
                return sendCode(request.getString("phone"));
            case "email/init":
                if (!checkCode(request.getString("email"), request.optString("verifycode"))) return codeError();
                user.put("email", request.getString("email")).put("nickname", request.optString("nickname"))
                        .put("passwd_inited", true);
                passwords.put(uid, request.optString("password"));
                return user;
            case "email":
                if (!checkCode(request.getString("email"), request.optString("verifycode"))) return codeError();
                user.put("email", request.getString("email"));
                return user;
            case "phone":
                if (!checkCode(request.getString("phone"), request.optString("verifycode"))) return codeError();
                user.put("phone", request.getString("phone"));
                return user;
            case "third_bind":
                user.put(openIdField(request.optString("source")), request.optString("open_id"));
                return user;
            case "message":
                return sendMessage(uid, request);
            case "messages/query":
                return queryMessages(uid, request);
            case "messages/read":
            case "messages/delete":
                return readOrDelete(uid, request.optJSONArray("message_ids"), p[5].equals("delete"));
            case "subscribe":
                return subscribeByRequest(uid, request);
            case "unsubscribe":
                if (subscriptionsOf(uid).remove(request.optInt("device_id")) == null) return notSubscribed();
                return new JSONObject();
            case "subscribe/devices":
                return page(subscribedDevices(uid), 0, Integer.MAX_VALUE);
            default:
                if (p[4].equals("third_bind") && method.equals("DELETE")) {
                    user.put(openIdField(p[5]), "");
                    return user;
                }
                return error(404, ERR_NOT_FOUND, "no such path");
        }
    }

    private JSONObject userProperty(int uid) {
        JSONObject property = userProperties.get(uid);
        if (property == null) {
            property = new JSONObject();
            userProperties.put(uid, property);
        }
        return property;
    }

    private static String openIdField(String source) {
        switch (source) {
            case "4":
                return "wx_open_id";
            case "5":
                return "qq_open_id";
            default:
                return "wb_open_id";
        }
    }

    private JSONObject sendCode(String target) {
        // No e-mail or text message is sent, as a cloud would send one; the code is only kept for
        // getVerifyCode, and checkCode removes it, so each code is used up by its first check,
        // right or wrong.
        verifyCodes.put(target, String.format("%06d", random.nextInt(1000000)));
        return new JSONObject();
    }

    private boolean checkCode(String target, String code) {
        return code != null && code.equals(verifyCodes.remove(target));
    }

    private Answer codeError() {
        return error(400, ERR_VERIFY_CODE, "verify code error");
    }

    /** QQ answers the open id of a token as JSONP; the same token always gives the same id. */
    private Answer qqOpenId(String token) {
        // QQ's own service gives an openid that is fixed for each QQ user and app whatever the
        // token, along with the app's client id. Here the id comes only from the token text, so a
        // new token for the same person gives a new id, and client_id is always calrezo.
        String body = "callback( {\"client_id\":\"calrezo\",\"openid\":\"" + UUID.nameUUIDFromBytes(
                String.valueOf(token).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").toUpperCase() + "\"} );\n";
        return new Answer(200, "text/plain", body.getBytes(StandardCharsets.UTF_8));
    }

    private Object addFeedback(int uid, JSONObject request) throws JSONException {
        request.put("id", ++nextId).put("userId", String.valueOf(uid)).put("createTime", now());
        feedback.add(request);
        return request;
    }

    private JSONObject feedbackList(Map<String, String> q) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject item : feedback) {
            if (item.optString("userId").equals(q.get("user_id"))) list.add(item);
        }
        return page(list, intOf(q.get("offset")), intOf(q.get("limit")));
    }

    // ------------------------------------------------------------ devices

    private JSONObject newDevice(String productId, String mac, String name) {
        int id = ++nextId;
        JSONObject device = new JSONObject();
        try {
            // is_online stays true and both firmware versions stay 1 whatever a simulated device
            // does, since no code here changes them, while a cloud reports the device's real state
            // and versions.
            device.put("id", id).put("product_id", productId).put("mac", mac).put("name", name)
                    .put("is_active", true).put("is_online", true).put("active_date", now())
                    .put("firmware_version", 1).put("mcu_version", 1).put("access_key", 8000000 + id);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        devices.put(id, device);
        return device;
    }

    private JSONObject deviceByMac(String productId, String mac) {
        for (JSONObject device : devices.values()) {
            if (device.optString("product_id").equals(productId) && device.optString("mac").equalsIgnoreCase(mac)) {
                return device;
            }
        }
        return null;
    }

    private Map<Integer, String> subscriptionsOf(int uid) {
        Map<Integer, String> map = subscriptions.get(uid);
        if (map == null) {
            map = new LinkedHashMap<>();
            subscriptions.put(uid, map);
        }
        return map;
    }

    private void subscribe(int uid, int deviceId, String role) {
        if (!subscriptionsOf(uid).containsKey(deviceId)) {
            subscriptionsOf(uid).put(deviceId, role);
        }
    }

    /** A device as the user sees it: the device, its role for the user and its authority. */
    private JSONObject subscribedDevice(int uid, int deviceId) throws JSONException {
        JSONObject device = new JSONObject(devices.get(deviceId).toString());
        String role = subscriptionsOf(uid).get(deviceId);
        // The authority is always RW and subscribe_date is the time of this answer, not of the
        // subscription, whereas a cloud reports the rights granted and when the user subscribed.
        return device.put("role", role == null ? "1" : role).put("authority", "RW").put("subscribe_date", now());
    }

    private List<JSONObject> subscribedDevices(int uid) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (Integer deviceId : subscriptionsOf(uid).keySet()) {
            list.add(subscribedDevice(uid, deviceId));
        }
        return list;
    }

    /** {"product_id":..,"mac":..} or {"device_id":..}: subscribes, making the device if unknown. */
    private Object subscribeByRequest(int uid, JSONObject request) throws JSONException {
        JSONObject device = request.has("device_id") ? devices.get(request.getInt("device_id"))
                : deviceByMac(request.getString("product_id"), request.getString("mac"));
        if (device == null && request.has("mac")) {
            device = newDevice(request.getString("product_id"), request.getString("mac"), request.optString("name"));
        }
        if (device == null) return error(404, ERR_NOT_FOUND, "device not found");
        int deviceId = device.getInt("id");
        // The first subscriber owns the device; later ones share it.
        subscribe(uid, deviceId, subscriptions.values().stream().anyMatch(m -> m.containsKey(deviceId)) ? "1" : "0");
        return subscribedDevice(uid, deviceId);
    }

    private Object routeDevice(int uid, String method, String[] p, Map<String, String> q, String body) throws JSONException {
        JSONObject request = body.isEmpty() ? new JSONObject() : new JSONObject(body);
        if (p.length == 5 && method.equals("POST")) {
            JSONObject device = deviceByMac(p[3], request.getString("mac"));
            if (device == null) device = newDevice(p[3], request.getString("mac"), request.optString("name"));
            subscribe(uid, device.getInt("id"), "0");
            return subscribedDevice(uid, device.getInt("id"));
        }
        int deviceId = Integer.parseInt(p[5]);
        if (!devices.containsKey(deviceId)) return error(404, ERR_NOT_FOUND, "device not found");
        if (!subscriptionsOf(uid).containsKey(deviceId)) return notSubscribed();
        if (p.length == 6) {
            devices.get(deviceId).put("name", request.optString("name"));
            return subscribedDevice(uid, deviceId);
        }
        if (p[6].equals("firmware")) {
            String type = "mcu".equals(q.get("type")) ? "mcu" : "wifi";
            JSONObject newest = firmware.get(p[3] + "/" + type);
            return new JSONObject().put("current", devices.get(deviceId).optString(type.equals("mcu") ? "mcu_version" : "firmware_version"))
                    .put("newest", newest == null ? "0" : newest.optString("newest"))
                    .put("description", newest == null ? "" : newest.optString("description"));
        }
        JSONObject property = deviceProperties.get(deviceId);
        if (property == null) {
            property = new JSONObject();
            deviceProperties.put(deviceId, property);
        }
        return merge(property, request);
    }

    private Answer notSubscribed() {
        return error(403, ERR_DEVICE_NOT_SUBSCRIBED, "device not subscribed by user");
    }

    // ------------------------------------------------------------ device shares

    /** {"device_id":..,"account":..}: the owner offers the device to another account. */
    private Object createShare(int uid, JSONObject request) throws JSONException {
        int deviceId = request.getInt("device_id");
        if (!"0".equals(subscriptionsOf(uid).get(deviceId))) return notSubscribed();
        JSONObject to = userByAccount(request.getString("account"));
        if (to == null) return error(404, ERR_USER_NOT_FOUND, "user not found");
        String code = UUID.randomUUID().toString().replace("-", "");
        JSONObject share = new JSONObject().put("id", code).put("invite_code", code).put("device_id", deviceId)
                .put("from_id", uid).put("from_name", users.get(uid).optString("nickname"))
                .put("from_user", users.get(uid).optString("account")).put("user_id", to.getInt("id"))
                .put("to_name", to.optString("nickname")).put("to_user", to.optString("account"))
                .put("share_mode", "account").put("state", "pending").put("visible", 1)
                .put("gen_date", System.currentTimeMillis())
                .put("expire_date", System.currentTimeMillis() + 7L * 24 * 3600 * 1000);
        shares.put(code, share);
        return share;
    }

    private JSONArray shareList(int uid) {
        JSONArray list = new JSONArray();
        for (JSONObject share : shares.values()) {
            if (share.optInt("from_id") == uid || share.optInt("user_id") == uid) list.put(share);
        }
        return list;
    }

    private Object shareAction(int uid, String action, String code) throws JSONException {
        JSONObject share = shares.get(code);
        if (share == null) return error(404, ERR_NOT_FOUND, "share not found");
        boolean sender = share.optInt("from_id") == uid;
        if (!(action.equals("cancel") ? sender : share.optInt("user_id") == uid)) return error(403, ERR_NOT_ALLOWED, "not allowed");
        // expire_date is never checked, so a pending share can be accepted however old it is,
        // while a cloud refuses a share past its expiry.
        if (action.equals("accept")) {
            if (!share.optString("state").equals("pending")) return error(400, ERR_BAD_REQUEST, "share is " + share.optString("state"));
            subscribe(uid, share.getInt("device_id"), "1");
        } else if (action.equals("cancel")) {
            subscriptionsOf(share.getInt("user_id")).remove(share.getInt("device_id"));
        } else if (!action.equals("deny")) {
            return error(404, ERR_NOT_FOUND, "no such path");
        }
        share.put("state", action);
        return share;
    }

    private Object deleteShare(int uid, String code) {
        JSONObject share = shares.get(code);
        if (share == null) return error(404, ERR_NOT_FOUND, "share not found");
        if (share.optInt("from_id") != uid && share.optInt("user_id") != uid) return error(403, ERR_NOT_ALLOWED, "not allowed");
        shares.remove(code);
        return new JSONObject();
    }

    // ------------------------------------------------------------ homes

    private JSONObject createHome(int creator, String name) {
        String id = String.valueOf(++nextId);
        JSONObject home = new JSONObject();
        try {
            home.put("id", id).put("name", name).put("creator", creator).put("create_time", now())
                    .put("user_list", new JSONArray().put(member(creator, 1, "")));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        homes.put(id, home);
        return home;
    }

    private JSONObject member(int userId, int role, String expireTime) throws JSONException {
        JSONObject user = users.get(userId);
        return new JSONObject().put("user_id", userId).put("role", role).put("expire_time", millis(expireTime))
                .put("nickname", user.optString("nickname")).put("avatar", user.optString("avatar"))
                .put("account", user.optString("account")).put("join_time", now());
    }

    private JSONObject memberOf(JSONObject home, int userId) {
        JSONArray list = home.optJSONArray("user_list");
        for (int i = 0; list != null && i < list.length(); i++) {
            if (list.optJSONObject(i).optInt("user_id") == userId) return list.optJSONObject(i);
        }
        return null;
    }

    private List<JSONObject> homesOf(int uid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject home : homes.values()) {
            // A member's expire_time is stored but never checked, so a member whose time has
            // passed still sees and uses the home here, while on the cloud the membership ends
            // then.
            if (memberOf(home, uid) != null) list.add(home);
        }
        return list;
    }

    private Object routeHome(int uid, String method, String[] p, Map<String, String> q, String body) throws JSONException {
        JSONObject request = body.isEmpty() ? new JSONObject() : new JSONObject(body);
        if (p[3].equals("invitee") || p[3].equals("inviter")) {
            int userId = Integer.parseInt(p[4]);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject invitation : invitations.values()) {
                if (invitation.optInt(p[3]) == userId) list.add(invitation);
            }
            return page(list, 0, Integer.MAX_VALUE);
        }
        if (p[3].equals("invite")) {
            JSONArray ids = request.optJSONArray("invite_ids");
            for (int i = 0; ids != null && i < ids.length(); i++) {
                JSONObject invitation = invitations.get(ids.optString(i));
                if (invitation != null && (invitation.optInt("inviter") == uid || invitation.optInt("invitee") == uid)) {
                    invitations.remove(ids.optString(i));
                }
            }
            return new JSONObject();
        }
        JSONObject home = homes.get(p[3]);
        if (home == null) return error(404, ERR_NOT_FOUND, "home not found");
        JSONObject me = memberOf(home, uid);
        String sub = p.length > 4 ? p[4] : "";
        if (me == null && !(sub.equals("invite") && p.length == 7)) return error(403, ERR_NOT_ALLOWED, "not a member");
        boolean admin = me != null && me.optInt("role") <= 2;
        switch (sub) {
            case "":
                if (!admin) return error(403, ERR_NOT_ALLOWED, "not allowed");
                if (method.equals("DELETE")) {
                    homes.remove(p[3]);
                    return new JSONObject();
                }
                return home.put("name", request.optString("name", home.optString("name")));
            case "user": {
                int userId = Integer.parseInt(p[5]);
                JSONObject member = memberOf(home, userId);
                if (member == null) return error(404, ERR_USER_NOT_FOUND, "not a member");
                if (!admin && userId != uid) return error(403, ERR_NOT_ALLOWED, "not allowed");
                if (method.equals("DELETE")) {
                    JSONArray list = home.getJSONArray("user_list");
                    for (int i = 0; i < list.length(); i++) {
                        if (list.getJSONObject(i) == member) {
                            list.remove(i);
                            break;
                        }
                    }
                    return new JSONObject();
                }
                return member.put("role", intOf(request.optString("role", member.optString("role"))))
                        .put("expire_time", request.has("expire_time") ? millis(request.optString("expire_time")) : member.optLong("expire_time"));
            }
            case "invite":
                return p.length == 5 ? invite(uid, home, request) : invitationAction(uid, home, p[5], p[6]);
            case "devices": {
                List<JSONObject> list = new ArrayList<>();
                for (Map.Entry<Integer, JSONObject> entry : homeDevicesOf(p[3]).entrySet()) {
                    JSONObject device = new JSONObject(devices.get(entry.getKey()).toString());
                    list.add(device.put("authority", entry.getValue().optString("authority"))
                            .put("role", entry.getValue().optString("sub_role")));
                }
                return page(list, 0, Integer.MAX_VALUE);
            }
            case "device": {
                if (method.equals("DELETE")) {
                    homeDevicesOf(p[3]).remove(Integer.parseInt(p[5]));
                    return new JSONObject();
                }
                int deviceId = request.getInt("device_id");
                if (!subscriptionsOf(uid).containsKey(deviceId)) return notSubscribed();
                homeDevicesOf(p[3]).put(deviceId, new JSONObject().put("authority", request.optString("authority"))
                        .put("sub_role", request.optString("sub_role")));
                return new JSONObject();
            }
            case "property": {
                JSONObject property = homeProperties.get(p[3]);
                if (property == null) {
                    property = new JSONObject();
                    homeProperties.put(p[3], property);
                }
                return merge(property, request);
            }
            case "inbox":
                return inbox(uid, method, p, q, request);
            default:
                return error(404, ERR_NOT_FOUND, "no such path");
        }
    }

    private Map<Integer, JSONObject> homeDevicesOf(String homeId) {
        Map<Integer, JSONObject> map = homeDevices.get(homeId);
        if (map == null) {
            map = new LinkedHashMap<>();
            homeDevices.put(homeId, map);
        }
        return map;
    }

    private Object invite(int uid, JSONObject home, JSONObject request) throws JSONException {
        JSONObject invitee = null;
        if ("1".equals(request.optString("mode"))) {
            invitee = userByAccount(request.optString("account"));
            if (invitee == null) return error(404, ERR_USER_NOT_FOUND, "user not found");
        }
        String id = String.valueOf(++nextId);
        JSONObject invitation = new JSONObject().put("id", id).put("home_id", home.getString("id"))
                .put("home_name", home.optString("name")).put("inviter", uid)
                .put("invitee", invitee == null ? 0 : invitee.getInt("id"))
                .put("invitee_account", invitee == null ? "" : invitee.optString("account"))
                .put("role", intOf(request.optString("role"))).put("mode", intOf(request.optString("mode")))
                .put("expire_time", request.optString("expire_time")).put("status", 0)
                .put("create_time", now()).put("end_time", time(System.currentTimeMillis() + 7L * 24 * 3600 * 1000));
        invitations.put(id, invitation);
        return new JSONObject().put("invite_id", id);
    }

    private Object invitationAction(int uid, JSONObject home, String inviteId, String action) throws JSONException {
        JSONObject invitation = invitations.get(inviteId);
        if (invitation == null || !invitation.optString("home_id").equals(home.optString("id"))) {
            return error(404, ERR_NOT_FOUND, "invitation not found");
        }
        // Only the status is checked and end_time is never compared with the clock, so an
        // invitation past its end_time is still accepted here, while the cloud lets it lapse.
        if (invitation.optInt("status") != 0) return error(400, ERR_BAD_REQUEST, "invitation already handled");
        int invitee = invitation.optInt("invitee");
        if (action.equals("cancel")) {
            if (invitation.optInt("inviter") != uid) return error(403, ERR_NOT_ALLOWED, "not allowed");
            invitation.put("status", 4);
        } else if (invitee != 0 && invitee != uid) {
            return error(403, ERR_NOT_ALLOWED, "not allowed");
        } else if (action.equals("accept")) {
            if (memberOf(home, uid) == null) {
                home.getJSONArray("user_list").put(member(uid, invitation.optInt("role", 4), invitation.optString("expire_time")));
            }
            invitation.put("status", 1).put("invitee", uid).put("invitee_account", users.get(uid).optString("account"));
        } else if (action.equals("deny")) {
            invitation.put("status", 2).put("invitee", uid);
        } else {
            return error(404, ERR_NOT_FOUND, "no such path");
        }
        return invitation;
    }

    private Object inbox(int uid, String method, String[] p, Map<String, String> q, JSONObject request) throws JSONException {
        List<JSONObject> inbox = homeInboxes.get(p[3]);
        if (inbox == null) {
            inbox = new ArrayList<>();
            homeInboxes.put(p[3], inbox);
        }
        if (method.equals("GET")) {
            return page(inbox, intOf(q.get("offset")), intOf(q.get("limit")));
        }
        if (method.equals("POST")) {
            JSONObject message = new JSONObject().put("id", String.valueOf(++nextId)).put("home_id", p[3])
                    .put("type", intOf(request.optString("type"))).put("title", request.optString("title"))
                    .put("content", request.optString("content")).put("creator", uid).put("create_time", now());
            inbox.add(0, message);
            return message;
        }
        if (p.length == 5) {
            inbox.clear();
        } else {
            inbox.removeIf(message -> message.optString("id").equals(p[5]));
        }
        return new JSONObject();
    }

    private JSONObject userByAccount(String account) {
        for (JSONObject user : users.values()) {
            if (account.equals(user.optString("account")) || account.equals(user.optString("email"))
                    || account.equals(user.optString("phone")) || account.equals(user.optString("id"))) {
                return user;
            }
        }
        return null;
    }

    // ------------------------------------------------------------ messages and files

    private Object sendMessage(int uid, JSONObject request) throws JSONException {
        int to = intOf(request.optString("to"));
        if (!users.containsKey(to)) return error(404, ERR_USER_NOT_FOUND, "user not found");
        JSONObject message = new JSONObject().put("id", String.valueOf(++nextId)).put("from", uid).put("to", to)
                .put("content", request.optString("content")).put("type", 1).put("notify_type", 1)
                .put("is_read", false).put("create_date", now());
        // Each side keeps its own copy; user_id is the user whose copy it is.
        messagesOf(uid).add(new JSONObject(message.toString()).put("user_id", uid));
        if (to != uid) messagesOf(to).add(new JSONObject(message.toString()).put("user_id", to));
        return message;
    }

    private List<JSONObject> messagesOf(int uid) {
        List<JSONObject> list = messages.get(uid);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(uid, list);
        }
        return list;
    }

    /** {"create_date":..,"op":"$lt"|"$gte"|"$gt","order":"asc"|"desc"}. */
    private JSONObject queryMessages(int uid, JSONObject request) throws JSONException {
        String date = request.isNull("create_date") ? "" : request.getString("create_date");
        String op = request.optString("op");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject message : messagesOf(uid)) {
            int compare = message.optString("create_date").compareTo(date);
            if (date.isEmpty() || (op.equals("$lt") ? compare < 0 : op.equals("$gte") ? compare >= 0 : compare > 0)) {
                found.add(message);
            }
        }
        found.sort((a, b) -> a.optString("create_date").compareTo(b.optString("create_date")));
        if ("desc".equals(request.optString("order"))) java.util.Collections.reverse(found);
        return page(found, 0, Integer.MAX_VALUE);
    }

    private Object readOrDelete(int uid, JSONArray ids, boolean delete) throws JSONException {
        List<String> wanted = new ArrayList<>();
        for (int i = 0; ids != null && i < ids.length(); i++) wanted.add(ids.optString(i));
        for (Iterator<JSONObject> it = messagesOf(uid).iterator(); it.hasNext(); ) {
            JSONObject message = it.next();
            if (wanted.contains(message.optString("id"))) {
                if (delete) it.remove();
                else message.put("is_read", true);
            }
        }
        return new JSONObject();
    }

    // ------------------------------------------------------------ data store

    private Object routeData(int uid, String method, String[] p, String body) throws JSONException {
        List<JSONObject> objects = data.get(p[3]);
        if (objects == null) {
            objects = new ArrayList<>();
            data.put(p[3], objects);
        }
        if (p.length == 4) return store(uid, objects, new JSONObject(body));
        if (p[4].equals("batch")) {
            JSONArray in = new JSONArray(body), out = new JSONArray();
            for (int i = 0; i < in.length(); i++) out.put(store(uid, objects, in.getJSONObject(i)));
            return out;
        }
        if (p[4].equals("query")) return query(objects, new JSONObject(body));
        for (Iterator<JSONObject> it = objects.iterator(); it.hasNext(); ) {
            JSONObject object = it.next();
            if (object.optString("objectId").equals(p[4])) {
                if (method.equals("DELETE")) {
                    it.remove();
                    return new JSONObject();
                }
                return merge(object, new JSONObject(body)).put("updateAt", now());
            }
        }
        return error(404, ERR_NOT_FOUND, "object not found");
    }

    private JSONObject store(int uid, List<JSONObject> objects, JSONObject object) throws JSONException {
        object.put("objectId", UUID.randomUUID().toString().replace("-", "").substring(0, 24))
                .put("creator", uid).put("_region", 1).put("createAt", now()).put("updateAt", now());
        objects.add(object);
        return object;
    }

    /** {"offset":..,"limit":..,"query":{field: value | {"$in":[..]} | {"$eq":..}}}. */
    private JSONObject query(List<JSONObject> objects, JSONObject request) throws JSONException {
        JSONObject conditions = request.optJSONObject("query");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject object : objects) {
            boolean match = true;
            for (Iterator<String> keys = conditions == null ? new ArrayList<String>().iterator() : conditions.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object condition = conditions.get(key);
                String value = object.optString(key);
                // Only $in and $eq are understood here. Any other operator object, such as
                // {"$gt":5}, is read as $eq of empty text, so it matches only objects that lack
                // the field or hold empty text in it, whereas a data store with range operators
                // would compare the values.
                if (condition instanceof JSONObject && ((JSONObject) condition).has("$in")) {
                    JSONArray in = ((JSONObject) condition).getJSONArray("$in");
                    boolean any = false;
                    for (int i = 0; i < in.length(); i++) any |= in.optString(i).equals(value);
                    match &= any;
                } else if (condition instanceof JSONObject) {
                    match &= ((JSONObject) condition).optString("$eq").equals(value);
                } else {
                    match &= String.valueOf(condition).equals(value);
                }
            }
            if (match) found.add(object);
        }
        return page(found, request.optInt("offset", 0), request.optInt("limit", Integer.MAX_VALUE));
    }

    // ------------------------------------------------------------ helpers

    /** Keeps an uploaded file and answers where to download it. */
    private Answer uploadBytes(String name, byte[] bytes) throws JSONException {
        String id = String.valueOf(++nextId);
        files.put(id, bytes);
        return json(new JSONObject().put("file_id", id).put("name", name).put("size", bytes.length)
                .put("download_url", getUrl() + "/v2/xfile/download/" + id));
    }

    private static JSONObject merge(JSONObject target, JSONObject changes) throws JSONException {
        for (Iterator<String> keys = changes.keys(); keys.hasNext(); ) {
            String key = keys.next();
            target.put(key, changes.get(key));
        }
        return target;
    }

    private static JSONObject page(List<JSONObject> list, int offset, int limit) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = Math.max(offset, 0); i < list.size() && array.length() < (limit <= 0 ? Integer.MAX_VALUE : limit); i++) {
            array.put(list.get(i));
        }
        return new JSONObject().put("count", list.size()).put("list", array);
    }

    private static int intOf(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Times as the cloud writes them: UTC text. */
    static String time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** A member's end time as the home list gives it: milliseconds from the UTC text the app sends, 0 for none. */
    private static long millis(String utc) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(utc).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (Exception e) {
                map.put(pair, "");
            }
        }
        return map;
    }

    private static Answer json(Object value) {
        return new Answer(200, "application/json;charset=utf-8", value.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Answer error(int status, int code, String msg) {
        try {
            return new Answer(status, "application/json;charset=utf-8", new JSONObject()
                    .put("error", new JSONObject().put("code", code).put("msg", msg)).toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static class Answer {
        final int status;
        final String contentType;
        final byte[] body;

        Answer(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }
}

/*
 * Holds one shared HTTP client behind a lazily made singleton, and turns each cloud call into a
 * path plus, for writes, a JSON body. The public methods fill the path from the caller's ids or
 * from userId(), then hand it to get, post, put or delete, which prefix getHost() and add
 * headers() with the token from setAccessToken or Hawk. The answer bytes go through handler, which
 * decodes them on the main thread and, on failure, lets toError read the cloud's error object. The
 * token and the client are the state every call shares.
 */
package com.calrezo.baselibrary.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.mode.DataDevice;
import com.calrezo.baselibrary.mode.UserInfo;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;
import com.orhanobut.hawk.Hawk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.List;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app's client for its own cloud: users, devices, shares, homes, messages, files and the data
 * store. Every call sends JSON with the signed-in user's token in the "Access-Token" header and
 * answers through a ResultCallback: onSuccess with the HTTP status and the body text, or onError
 * with the error the cloud returned ({"error":{"code":..,"msg":..}}) or, when no answer came, the
 * status 0 and the exception's message.
 * <p>
 * The cloud's base address comes from the system property {@link #HOST_PROPERTY}; the QQ open-id
 * service's from {@link #QQ_HOST_PROPERTY}. Requests go into the shared client one at a time, as
 * android-async-http walks its request list of a Context unlocked.
 */
public class HttpManage {

    /**
     * Names of the system properties read on each request; DEFAULT_HOST is used when the cloud
     * property is unset.
     */
    public static final String HOST_PROPERTY = "calrezo.cloud.url";
    public static final String QQ_HOST_PROPERTY = "calrezo.qq.url";
    public static final String DEFAULT_HOST = "http://127.0.0.1:8980";
    /** Hawk key of the cloud access token. */
    public static final String KEY_ACCESS_TOKEN = "AccessToken";

    /**
     * Content type of every JSON body, also given for DELETE, which sends no body.
     */
    private static final String JSON = "application/json";

    /**
     * Made on the first getInstance call and kept for the life of the process.
     */
    private static HttpManage instance;

    /**
     * The one client for every call; the synchronized request helpers all lock this instance, so
     * requests are added to it one at a time.
     */
    private final MyAsyncHttpClient client = new MyAsyncHttpClient();
    /**
     * In-memory token; null means none was set and none has been read from Hawk yet.
     */
    private String accessToken;

    private HttpManage() {
        // Allows one retry; the 1000 is in milliseconds.
        client.setMaxRetriesAndTimeout(1, 1000);
    }

    /**
     * Synchronized so two threads calling at once cannot make two instances with two clients.
     */
    public static synchronized HttpManage getInstance() {
        if (instance == null) {
            instance = new HttpManage();
        }
        return instance;
    }

    /**
     * Read anew on each request, so changing the property moves later calls without remaking the
     * client.
     */
    public static String getHost() {
        return System.getProperty(HOST_PROPERTY, DEFAULT_HOST);
    }

    /**
     * Answer of one call. T is the body type; every call here answers with the body text.
     */
    public static abstract class ResultCallback<T> {
        /**
         * Called on the main thread through handler; code is the HTTP status and response the
         * decoded body.
         */
        public abstract void onSuccess(int code, T response);

        /**
         * headers is null when no response exists, as in uploadXFile's read failure; otherwise it
         * holds the response headers converted by toApacheHeaders.
         */
        public abstract void onError(Header[] headers, Error error);
    }

    /**
     * A failed call: the cloud's error code and message, or status 0 when no answer came.
     */
    public static class Error {
        /**
         * The cloud's own error code when the body carried one, else the HTTP status, which is 0
         * when no answer came.
         */
        private final int code;
        private final String msg;

        public Error(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * Keeps the token of the signed-in user for every later call, also across restarts.
     */
    public void setAccessToken(String token) {
        // Memory is set first, so calls in this run use the token even if Hawk is not built;
        // without Hawk it is lost on restart.
        accessToken = token;
        if (Hawk.isBuilt()) {
            Hawk.put(KEY_ACCESS_TOKEN, token);
        }
    }

    public String getAccessToken() {
        // Lazy load: Hawk is only asked while the memory copy is null; if Hawk holds no token,
        // null is kept and asked again on the next call.
        if (accessToken == null && Hawk.isBuilt()) {
            accessToken = Hawk.get(KEY_ACCESS_TOKEN, null);
        }
        return accessToken;
    }

    /** The signed-in user's id: the application's user, else the id kept at sign-in. */
    private int userId() {
        // A signed-in UserInfo wins over the stored id.
        BaseApplication application = BaseApplication.getMyApplication();
        UserInfo userInfo = application == null ? null : application.getUserInfo();
        if (userInfo != null) {
            return userInfo.getId();
        }
        // The stored "appId" may come back as any type; anything not a Number gives 0, so the
        // paths become /v2/user/0/....
        Object appId = Hawk.isBuilt() ? Hawk.get("appId", 0) : 0;
        return appId instanceof Number ? ((Number) appId).intValue() : 0;
    }

    // ---------------------------------------------------------------- user

    public void getUserInfo(Context context, ResultCallback<String> callback) {
        get(context, "/v2/user/" + userId(), callback);
    }

    /**
     * The id is placed in the path as given, unlike feedbackList, which URL-encodes its user id.
     */
    public void getOpenInfo(Context context, String userId, ResultCallback<String> callback) {
        get(context, "/v2/user/" + userId + "/open_info", callback);
    }

    /**
     * The caller's key becomes the JSON field name, so each call sets one property, e.g. key
     * "nickname", value "Ann" sends {"nickname":"Ann"}.
     */
    public void setProperty(Context context, String key, String value, ResultCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.put(key, value);
        put(context, "/v2/user/" + userId() + "/property", params.getJsonEntity(), callback);
    }

    /**
     * Asks the cloud to send a code to the e-mail; the code then goes into initEmail or
     * resetEmail.
     */
    public void getEmailVerifycode(Context context, String email, ResultCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.put("email", email);
        post(context, "/v2/user/" + userId() + "/email/verifycode", params.getJsonEntity(), callback);
    }

    /** Sets the e-mail, name and password of an account that has none yet. */
    public void initEmail(Context context, String email, String name, String password, String verifycode, ResultCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.put("email", email);
        params.put("nickname", name);
        params.put("password", password);
        params.put("verifycode", verifycode);
        post(context, "/v2/user/" + userId() + "/email/init", params.getJsonEntity(), callback);
    }

    /**
     * Only the path differs from getEmailVerifycode: this code is for changing an existing e-mail.
     */
    public void getResetEmailCode(Context context, String email, ResultCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.put("email", email);
        post(context, "/v2/user/" + userId() + "/email/reset/verifycode", params.getJsonEntity(), callback);
    }

    /**
     * A PUT, so the user's e-mail is replaced; the password and the code from getResetEmailCode go
     * in the same body.
     */
    public void resetEmail(Context context, String email, String verifycode, String password, ResultCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.put("email", email);
        params.put("verifycode", verifycode);
        params.put("password", password);
        put(context, "/v2/user/" + userId() + "/email", params.getJsonEntity(), callback);
    }

    /**
     * Same flow as the e-mail reset, keyed by phone number.
     */
    public void getResetPhoneSmsCode(Context context, String phone, ResultCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        post(context, "/v2/user/" + userId() + "/phone/reset/verifycode", params.getJsonEntity(), callback);
    }

    /**
     * Replaces the user's phone, using the code from getResetPhoneSmsCode and the password.
     */
    public void resetPhone(Context context, String phone, String verifycode, String password, ResultCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("verifycode", verifycode);
        params.put("password", password);
        put(context, "/v2/user/" + userId() + "/phone", params.getJsonEntity(), callback);
    }

    /** Binds a QQ (5), WeChat (4) or Weibo (6) account, by source, to the user. */
    public void onBindthird(Context context, String openId, String accessToken, String source, ResultCallback<String> callback) {
        // The accessToken parameter here is the third-party token and hides the field; it goes in
        // the body, while the header still carries the cloud token.
        RequestParams params = new RequestParams();
        params.put("open_id", openId);
        params.put("access_token", accessToken);
        params.put("source", source);
        post(context, "/v2/user/" + userId() + "/third_bind", params.getJsonEntity(), callback);
    }

    public void onUnbindthird(Context context, String source, ResultCallback<String> callback) {
        // The same source value as in onBindthird names the binding to remove, as the last path
        // segment; no body is sent.
        delete(context, "/v2/user/" + userId() + "/third_bind/" + source, null, callback);
    }

    /** Asks QQ for the open id of a QQ access token; the answer is "callback( {...} );". */
    public synchronized void getQQOpenId(Context context, String accessToken, ResultCallback<String> callback) {
        // Goes straight to the client, not through get(): no Access-Token header is added, and the
        // QQ host falls back to the cloud host when its property is unset.
        String url = System.getProperty(QQ_HOST_PROPERTY, getHost()) + "/oauth2.0/me?access_token=" + encode(accessToken);
        client.get(context, url, handler(callback));
    }

    /** Sends the user's feedback (JSON: content, lableName ...); answers it as kept, with its id and createTime. */
    public void addFeedback(Context context, String feedback, ResultCallback<String> callback) {
        // The feedback text is sent as the body unchanged; null becomes "{}".
        post(context, "/v2/feedback", jsonEntity(feedback), callback);
    }

    /**
     * Paging: offset is the number of items skipped and limit the most returned.
     */
    public void feedbackList(Context context, String userId, int offset, int limit, ResultCallback<String> callback) {
        get(context, "/v2/feedback?user_id=" + encode(userId) + "&offset=" + offset + "&limit=" + limit, callback);
    }

    // ---------------------------------------------------------------- devices

    public void registerDevice(Context context, String productId, String mac, String name, ResultCallback<String> callback) {
        // The product id picks the path and the mac and name form the body.
        RequestParams params = new RequestParams();
        params.put("mac", mac);
        params.put("name", name);
        post(context, "/v2/product/" + productId + "/device", params.getJsonEntity(), callback);
    }

    /** The devices the user subscribes to: {"count":n,"list":[device, ...]}. */
    public void getSubscribe(Context context, ResultCallback<String> callback) {
        get(context, "/v2/user/" + userId() + "/subscribe/devices", callback);
    }

    public void unsubscribe(Context context, int deviceId, ResultCallback<String> callback) {
        RequestParams params = new RequestParams();
        // Here device_id is a JSON number, not a string.
        params.put("device_id", deviceId);
        post(context, "/v2/user/" + userId() + "/unsubscribe", params.getJsonEntity(), callback);
    }

    /**
     * A PUT on the device itself renames it; setSubDevice and onSetDeviceIconNumber use its
     * /property path instead.
     */
    public void setDevicename(Context context, String productId, int deviceId, String name, ResultCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.put("name", name);
        put(context, "/v2/product/" + productId + "/device/" + deviceId, params.getJsonEntity(), callback);
    }

    /**
     * The device id is a String here but an int in setDevicename; both are only joined into the
     * path.
     */
    public void onSetDeviceIconNumber(Context context, String productId, String deviceId, int iconNumber, ResultCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.put("icon_number", iconNumber);
        put(context, "/v2/product/" + productId + "/device/" + deviceId + "/property", params.getJsonEntity(), callback);
    }

    /** Stores the sub-device description of a gateway as its "sub_devices" property. */
    public void setSubDevice(Context context, String productId, int deviceId, String subDevices, ResultCallback<String> callback) {
        // subDevices is put as a JSON string value, not an embedded object.
        RequestParams params = new RequestParams();
        params.put("sub_devices", subDevices);
        put(context, "/v2/product/" + productId + "/device/" + deviceId + "/property", params.getJsonEntity(), callback);
    }

    /**
     * The newest firmware of a device's "wifi" or "mcu" part:
     * {"current":..,"newest":..,"description":..}.
     */
    public void checkFirmware(Context context, String productId, int deviceId, String type, ResultCallback<String> callback) {
        get(context, "/v2/product/" + productId + "/device/" + deviceId + "/firmware?type=" + encode(type), callback);
    }

    // ---------------------------------------------------------------- device shares

    /** Offers the device to another account (its e-mail or phone); answers the share. */
    public void shareDevice(Context context, int deviceId, String account, ResultCallback<String> callback) {
        // Here device_id is a JSON number, as in unsubscribe.
        RequestParams params = new RequestParams();
        params.put("device_id", deviceId);
        params.put("account", account);
        post(context, "/v2/share/device", params.getJsonEntity(), callback);
    }

    /** The shares the user sent or received: [share, ...]. */
    public void getlistSharedevice(Context context, ResultCallback<String> callback) {
        get(context, "/v2/share/device/list", callback);
    }

    /**
     * accept, deny and cancel differ only in the verb that shareAction puts in the path.
     */
    public void acceptShare(Context context, String inviteCode, ResultCallback<String> callback) {
        shareAction(context, "accept", inviteCode, callback);
    }

    public void denyShare(Context context, String inviteCode, ResultCallback<String> callback) {
        shareAction(context, "deny", inviteCode, callback);
    }

    public void cancelShareDevice(Context context, String inviteCode, ResultCallback<String> callback) {
        shareAction(context, "cancel", inviteCode, callback);
    }

    public void deleteSharedevice(Context context, String inviteCode, ResultCallback<String> callback) {
        // Removes the share record by its invite code as a path segment; no body.
        delete(context, "/v2/share/device/" + inviteCode, null, callback);
    }

    /**
     * The action is the last path segment, e.g. "accept" with code "K1" posts {"invite_code":"K1"}
     * to /v2/share/device/accept.
     */
    private void shareAction(Context context, String action, String inviteCode, ResultCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.put("invite_code", inviteCode);
        post(context, "/v2/share/device/" + action, params.getJsonEntity(), callback);
    }

    // ---------------------------------------------------------------- homes

    /** The user's homes: {"count":n,"list":[home, ...]}. */
    public void getHomeList(Context context, ResultCallback<String> callback) {
        get(context, "/v2/homes?user_id=" + userId(), callback);
    }

    /**
     * The home id is joined into the path as given; no body.
     */
    public void deleteHome(Context context, String homeId, ResultCallback<String> callback) {
        delete(context, "/v2/home/" + homeId, null, callback);
    }

    /**
     * Only "name" is sent, so the PUT renames the home.
     */
    public void changeHomeName(Context context, String homeId, String name, ResultCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.put("name", name);
        put(context, "/v2/home/" + homeId, params.getJsonEntity(), callback);
    }

    /**
     * Removes one member, by user id, from the home.
     */
    public void deleteHomeUser(Context context, String homeId, String userId, ResultCallback<String> callback) {
        delete(context, "/v2/home/" + homeId + "/user/" + userId, null, callback);
    }

    /**
     * Changes the role and expiry of a member already in the home.
     */
    public void changeHomeUser(Context context, String homeId, String userId, String role, String expireTime, ResultCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.put("role", role);
        params.put("expire_time", expireTime);
        put(context, "/v2/home/" + homeId + "/user/" + userId, params.getJsonEntity(), callback);
    }

    /**
     * Invites an account to a home as role until expireTime; mode 1 invites by account, mode 2
     * makes an invitation to hand on as a QR code. Answers {"invite_id":..}.
     */
    public void userInviteHome(Context context, String account, String role, String authority, String expireTime, String mode, String homeId, ResultCallback<String> callback) {
        // All fields are strings, including mode ("1" or "2").
        RequestParams params = new RequestParams();
        params.put("account", account);
        params.put("role", role);
        params.put("authority", authority);
        params.put("expire_time", expireTime);
        params.put("mode", mode);
        post(context, "/v2/home/" + homeId + "/invite", params.getJsonEntity(), callback);
    }

    public void userAcceptHome(Context context, String inviteId, String homeId, ResultCallback<String> callback) {
        // Sends an empty body made by a fresh RequestParams; the invite and home are named only by
        // the path.
        post(context, "/v2/home/" + homeId + "/invite/" + inviteId + "/accept", new RequestParams().getJsonEntity(), callback);
    }

    /**
     * Same as userAcceptHome but with a reason in the body.
     */
    public void userDenyHome(Context context, String inviteId, String reason, String homeId, ResultCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.put("reason", reason);
        post(context, "/v2/home/" + homeId + "/invite/" + inviteId + "/deny", params.getJsonEntity(), callback);
    }

    /**
     * Same shape as userAcceptHome, with the "cancel" verb.
     */
    public void cancelHomeInvite(Context context, String inviteId, String homeId, ResultCallback<String> callback) {
        post(context, "/v2/home/" + homeId + "/invite/" + inviteId + "/cancel", new RequestParams().getJsonEntity(), callback);
    }

    /** Invitations the user received: {"count":n,"list":[invitation, ...]}. */
    public void getUserInviteeHomeList(Context context, String userId, ResultCallback<String> callback) {
        get(context, "/v2/home/invitee/" + userId, callback);
    }

    /** Invitations the user sent. */
    public void getUserInviterHomeList(Context context, String userId, ResultCallback<String> callback) {
        get(context, "/v2/home/inviter/" + userId, callback);
    }

    /**
     * Deletes every invitation in one call; the ids go as a JSON array under invite_ids.
     */
    public void deleteInvitationHome(Context context, JSONArray inviteIds, ResultCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.put("invite_ids", inviteIds);
        post(context, "/v2/home/invite/delete", params.getJsonEntity(), callback);
    }

    /** The devices shared into a home: {"count":n,"list":[device, ...]}. */
    public void GetDeviceHomeList(Context context, String homeId, ResultCallback<String> callback) {
        get(context, "/v2/home/" + homeId + "/devices", callback);
    }

    /**
     * Shares a device into a home with an authority and sub role, all as strings.
     */
    public void addHomeDevice(Context context, String deviceId, String authority, String subRole, String homeId, ResultCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.put("device_id", deviceId);
        params.put("authority", authority);
        params.put("sub_role", subRole);
        post(context, "/v2/home/" + homeId + "/device", params.getJsonEntity(), callback);
    }

    /**
     * Removes one device from the home by path; no body.
     */
    public void deleteHomeDevice(Context context, String homeId, String deviceId, ResultCallback<String> callback) {
        delete(context, "/v2/home/" + homeId + "/device/" + deviceId, null, callback);
    }

    /** The home's properties: {"name":{"name":..,"value":..}, ...}. */
    public void getHomeProperty(Context context, String homeId, ResultCallback<String> callback) {
        get(context, "/v2/home/" + homeId + "/property", callback);
    }

    /** Sets the properties in the JSON object value, leaving the others. */
    public void setHomeProperty(Context context, String value, String homeId, ResultCallback<String> callback) {
        // value goes out unchanged; null sends "{}", which changes nothing.
        put(context, "/v2/home/" + homeId + "/property", jsonEntity(value), callback);
    }

    /** A page of the home's inbox, newest first: {"count":n,"list":[message, ...]}. */
    public void getHomeMessages(Context context, String homeId, int offset, int limit, ResultCallback<String> callback) {
        get(context, "/v2/home/" + homeId + "/inbox?offset=" + offset + "&limit=" + limit, callback);
    }

    /**
     * Adds one message to the home's inbox; getHomeMessages reads them back.
     */
    public void addInboxMessage(Context context, String homeId, String type, String title, String content, ResultCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("title", title);
        params.put("content", content);
        post(context, "/v2/home/" + homeId + "/inbox", params.getJsonEntity(), callback);
    }

    /**
     * Deletes a single message; delAllHomeMessage uses the same path without the id.
     */
    public void delHomeMessage(Context context, String homeId, String messageId, ResultCallback<String> callback) {
        delete(context, "/v2/home/" + homeId + "/inbox/" + messageId, null, callback);
    }

    /**
     * Without a message id the DELETE targets the whole inbox.
     */
    public void delAllHomeMessage(Context context, String homeId, ResultCallback<String> callback) {
        delete(context, "/v2/home/" + homeId + "/inbox", null, callback);
    }

    /**
     * Uploads the file at path, or the bitmap as PNG when there is no such file. Answers
     * {"file_id":..,"download_url":..}.
     */
    public synchronized void uploadXFile(Context context, String path, Bitmap bitmap, ResultCallback<String> callback) {
        // A real file wins over the bitmap: if path names an existing regular file it is read
        // whole and its name kept, e.g. "/sdcard/a.jpg" uploads as name=a.jpg.
        byte[] bytes;
        String name = "image.png";
        try {
            File file = path == null ? null : new File(path);
            if (file != null && file.isFile()) {
                bytes = Files.readAllBytes(file.toPath());
                name = file.getName();
            } else {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // PNG is lossless, so the 100 quality has no effect; a missing file with a null
                // bitmap throws here and ends in onError.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                bytes = out.toByteArray();
            }
        } catch (Exception e) {
            if (callback != null) {
                // Any read or encode failure answers with headers null and status 0;
                // String.valueOf turns a null message into "null".
                callback.onError(null, new Error(0, String.valueOf(e.getMessage())));
            }
            return;
        }
        // The raw bytes go as application/octet-stream, not JSON; this method is synchronized, so
        // the client sees this post under the same lock as the helpers.
        client.post(context, getHost() + "/v2/xfile/upload?name=" + encode(name), headers(),
                new ByteArrayEntity(bytes), "application/octet-stream", handler(callback));
    }

    // ---------------------------------------------------------------- messages

    public void sendMemberMessage(Context context, String toUserId, String content, ResultCallback<String> callback) {
        // Sends content to another member; "to" is the target user id.
        RequestParams params = new RequestParams();
        params.put("to", toUserId);
        params.put("content", content);
        post(context, "/v2/user/" + userId() + "/message", params.getJsonEntity(), callback);
    }

    /**
     * The user's messages (from devices and members) created before ("$lt"), from ("$gte") or
     * after ("$gt") createDate, all when it is empty, in "asc" or "desc" order of creation:
     * {"count":n,"list":[{"id","from","to","content","create_date","is_read",..}, ...]}.
     */
    public void getMessages(Context context, String createDate, String op, String order, ResultCallback<String> callback) {
        // All three filters go in the body; an empty createDate asks for all messages.
        RequestParams params = new RequestParams();
        params.put("create_date", createDate);
        params.put("op", op);
        params.put("order", order);
        post(context, "/v2/user/" + userId() + "/messages/query", params.getJsonEntity(), callback);
    }

    /**
     * Marks the given message ids read in one request.
     */
    public void messageRead(Context context, JSONArray messageIds, ResultCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.put("message_ids", messageIds);
        post(context, "/v2/user/" + userId() + "/messages/read", params.getJsonEntity(), callback);
    }

    /** Marks the records read, with no answer wanted. */
    public void messageRead(List<DataDevice> list) {
        // Collects each record's message id in list order; an empty list still sends an empty
        // array.
        JSONArray ids = new JSONArray();
        for (DataDevice device : list) {
            ids.put(device.getMessageID());
        }
        // The application is the context and the callback is null, so handler drops both the
        // success and the error.
        messageRead(BaseApplication.getMyApplication(), ids, null);
    }

    /**
     * Deletes the given message ids in one request.
     */
    public void messageDelete(Context context, JSONArray messageIds, ResultCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.put("message_ids", messageIds);
        post(context, "/v2/user/" + userId() + "/messages/delete", params.getJsonEntity(), callback);
    }

    // ---------------------------------------------------------------- data store

    /** Stores the JSON object data in the class; answers the stored object with its objectId. */
    public void postData(Context context, String data, String className, ResultCallback<String> callback) {
        // The data string is the body as given; className becomes a path segment.
        post(context, "/v2/data/" + className, jsonEntity(data), callback);
    }

    /** Stores each object of the JSON array; answers the array of stored objects. */
    public void postDataList(Context context, String dataList, String className, ResultCallback<String> callback) {
        // The same class path with /batch takes a whole JSON array at once.
        post(context, "/v2/data/" + className + "/batch", jsonEntity(dataList), callback);
    }

    /** Changes the fields in data of one stored object; answers the whole object. */
    public void putData(Context context, String data, String className, String objectId, ResultCallback<String> callback) {
        // Fields not in data are left unchanged on the stored object.
        put(context, "/v2/data/" + className + "/" + objectId, jsonEntity(data), callback);
    }

    public void deleteData(Context context, String className, String objectId, ResultCallback<String> callback) {
        // Deletes one stored object by class and objectId; no body.
        delete(context, "/v2/data/" + className + "/" + objectId, null, callback);
    }

    /**
     * Finds stored objects: query is {"offset":..,"limit":..,"query":{field:{"$in":[..]}|value}};
     * answers {"count":n,"list":[object, ...]}.
     */
    public void ckData(Context context, String query, String className, ResultCallback<String> callback) {
        // A POST because the query is a JSON body, not URL parameters.
        post(context, "/v2/data/" + className + "/query", jsonEntity(query), callback);
    }

    // ---------------------------------------------------------------- plumbing

    private cz.msebera.android.httpclient.Header[] headers() {
        // With no token the request still goes out, just without the header.
        String token = getAccessToken();
        if (token == null) {
            return new cz.msebera.android.httpclient.Header[0];
        }
        return new cz.msebera.android.httpclient.Header[]{new BasicHeader("Access-Token", token)};
    }

    private static HttpEntity jsonEntity(String json) {
        try {
            // A null body becomes an empty JSON object, sent as UTF-8.
            return new StringEntity(json == null ? "{}" : json, JSON, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this only turns the checked
            // exception into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String value) {
        try {
            // null becomes an empty value; spaces become "+" and other reserved characters are
            // %-escaped.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized void get(Context context, String path, ResultCallback<String> callback) {
        // No request parameters: any query is already part of path.
        client.get(context, getHost() + path, headers(), (com.loopj.android.http.RequestParams) null, handler(callback));
    }

    /**
     * post, put and delete all lock this instance, as get does, so only one thread adds a request
     * to the client at a time.
     */
    private synchronized void post(Context context, String path, HttpEntity entity, ResultCallback<String> callback) {
        client.post(context, getHost() + path, headers(), entity, JSON, handler(callback));
    }

    private synchronized void put(Context context, String path, HttpEntity entity, ResultCallback<String> callback) {
        client.put(context, getHost() + path, headers(), entity, JSON, handler(callback));
    }

    private synchronized void delete(Context context, String path, HttpEntity entity, ResultCallback<String> callback) {
        // Every caller passes a null entity, so a DELETE here carries no body.
        client.delete(context, getHost() + path, headers(), entity, JSON, handler(callback));
    }

    /** Answers on the main thread, also for requests made from a worker thread (the service's). */
    private static AsyncHttpResponseHandler handler(final ResultCallback<String> callback) {
        // Bound to the main looper, so callbacks reach UI code directly even for requests started
        // on another thread.
        return new AsyncHttpResponseHandler(Looper.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] body) {
                if (callback != null) {
                    // The body bytes are decoded with the handler's charset before reaching the
                    // callback.
                    callback.onSuccess(statusCode, TextHttpResponseHandler.getResponseString(body, getCharset()));
                }
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] body, Throwable throwable) {
                if (callback != null) {
                    // The headers are turned into org.apache.http headers, the type ResultCallback
                    // takes.
                    callback.onError(toApacheHeaders(headers),
                            toError(statusCode, TextHttpResponseHandler.getResponseString(body, getCharset()), throwable));
                }
            }
        };
    }

    private static Error toError(int statusCode, String body, Throwable throwable) {
        try {
            // E.g. a 400 with {"error":{"code":4001,"msg":"bad"}} gives Error(4001,"bad"); a
            // missing msg becomes "".
            JSONObject error = new JSONObject(body).getJSONObject("error");
            return new Error(error.getInt("code"), error.optString("msg"));
        } catch (Exception e) {
            // Any body that is not that shape lands here: no answer (status 0, body null) gives
            // the exception's message; a non-JSON body with no exception gives the status and the
            // body.
            return new Error(statusCode, throwable != null ? String.valueOf(throwable.getMessage()) : body);
        }
    }

    private static Header[] toApacheHeaders(cz.msebera.android.httpclient.Header[] headers) {
        // null in, null out, so callers must allow null headers.
        if (headers == null) {
            return null;
        }
        Header[] result = new Header[headers.length];
        for (int i = 0; i < headers.length; i++) {
            // Each name and value is copied into a new org.apache.http header, in the same order.
            result[i] = new org.apache.http.message.BasicHeader(headers[i].getName(), headers[i].getValue());
        }
        return result;
    }
}

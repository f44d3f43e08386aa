/*
 * Builds and sends the app's HTTP requests to a smart-home cloud through OkGo. It covers account
 * login and registration, scenes and linkages, device binding and editing, OTA checks, push
 * registration, payment orders, and watch control and report queries. Every URL constant starts
 * with a {host} placeholder, which each base*Http helper replaces with getHost() just before
 * sending, so the server address is read per request. Session state lives in static fields (access
 * token, user id, enterprise id); most public methods copy the token into an Access-token header
 * and the user id into path segments, so setAccessToken and setUserId must run before those calls.
 * Every reply reaches the caller's Callback asynchronously.
 */
package com.calrezo.hwnbiot.http;

import android.text.TextUtils;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.mode.watch.WatchesSmartFence;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.hwnbiot.modle.HmGetAlarm;
import com.calrezo.hwnbiot.modle.HmOTAVersion;
import com.calrezo.hwnbiot.modle.HmSubDevice;
import com.calrezo.hwnbiot.modle.HmUserInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-instance fields: all session values are static, so any instance sends the same
 * token, user id and enterprise id. An instance is needed only because the request methods are
 * non-static and use it as the OkGo tag.
 */
public class HmHttpManage {
    /** The NB-IoT cloud's base address comes from this setting (a system property); each request puts it in place of {host}. */
    public static final String HOST_PROPERTY = "calrezo.nbiot.url";
    /**
     * Used by getHost whenever the system property named by HOST_PROPERTY is unset.
     */
    public static final String DEFAULT_HOST = "https://io.smarthome.example/SmartHome";
    /**
     * A literal placeholder, not an address. The URL constants below are concatenated from it once
     * during static initialization, so each keeps the text {host} until a base*Http helper swaps
     * in the real base address.
     */
    private static String host = "{host}";
    private static String URL_LOGIN = host + "/v1/login";
    private static String URL_REGISTER_MAIL = host + "/register/v1/mail";
    private static String URL_REGISTER_PHONE = host + "/v1/register/phone";
    private static String URL_FORGET_MAIL = host + "/v1/register/phone";
    private static String URL_CHANGE_USRE_INFO = host + "/v1/info/updateMsg";
    private static String URL_FLUSH_TOKEN = host + "/v1/flushToken";
    private static String URL_SCENE_CREATE = host + "/v1/scene/create";
    /**
     * Brace segments such as {sceneID} are filled with String.replace by the calling method. The
     * value goes in verbatim, with no URL encoding, and a segment nobody replaces stays in the URL
     * as literal text.
     */
    private static String URL_SCENE_DELECE = host + "/v1/scene/{sceneID}";
    private static String URL_SCENE_GET = host + "/v1/scene/{sceneID}";
    private static String URL_LINK_CREATE = host + "/v1/link/create";
    private static String URL_LINK_DELECE = host + "/v1/link/{linkID}";
    private static String URL_LINK_GET = host + "/v1/link/{linkID}";
    private static String URL_OTA_GETMSG = host + "/v1/ota/getMsg";
    private static String URL_REGISTER_DEVICE = host + "/v1/device/register";
    /**
     * Two placeholders: callers fill {userId} from the static userId and {deviceId} from an int
     * argument, e.g. user "42" and device 7 give {host}/v1/device/42/subscribe/7.
     */
    private static String URL_SUBSCRIBE_DEVICE = host + "/v1/device/{userId}/subscribe/{deviceId}";
    private static String URL_UNSUBSCRIBE_DEVICE = host + "/v1/device/{userId}/unsubscribe/{deviceId}";
    private static String URL_GET_DEVICES = host + "/v1/device/subscribe/{userId}/devices";
    private static String URL_GET_SUB_DEVICE = host + "/v1/device/subscribe/{deviceId}/subs";
    private static String URL_EDIT_DEVICE = host + "/v1/device/{deviceId}/edit";
    private static String URL_OTA_CONFIRM = host + "/v1/ota/{deviceId}/confirm/{otaId}";
    private static String URL_GET_OTA_NEW_VERSION = host + "/v1/ota/newest_version";
    private static String URL_GET_DEVICE_USER_LIST = host + "/v1/device/subscribe_users/{deviceId}";
    private static String URL_REGISTER_XG = host + "/v1/user/xg/register";
    private static String URL_UNREGISTER_XG = host + "/v1/user/xg/{userId}/unregister/{appId}";
    private static String URL_RULES_LIST = host + "/v1/rules/{userId}/list";
    private static String URL_GET_POINT = host + "/v1/device/{deviceId}/point";
    private static String URL_SET_NB_CONTROL = host + "/v1/device/{deviceId}/control";
    /**
     * Has no placeholder; onDeviceIcon appends "/" plus the device id when the id is non-zero.
     */
    private static String URL_GET_ICON = host + "/v1/device/list";
    private static String URL_GET_PUSH_STATUS = host + "/v1/{userId}/smart/pay/push";
    private static String URL_MODIFY_PUSH_STATUS = host + "/v1/{userId}/smart/pay/alterStatus";
    /**
     * The payment endpoints all carry the current user id in the path, and the later ones also
     * carry the order id returned by order creation.
     */
    private static String URL_CREATE_ORDER = host + "/v1/{userId}/smart/pay/createOrder"; //创建订单
    private static String URL_PUT_TICKETID = host + "/v1/{userId}/smart/pay/upload/{payId}/{ticket_id}"; //上传第三方阿里、微信订单号（第一步 支付环节）
    private static String URL_CANCEL_ORDER = host + "/v1/{userId}/smart/pay/cancel/{payId}"; //    取消订单 / 请求退款
    private static String URL_ORDER_STATUS_GET = host + "/v1/{userId}/smart/pay/status/{payId}";  //获取订单支付状态
    private static String URL_ORDER_LIST_GET = host + "/v1/{userId}/smart/pay/list";  //获取订单列表
    /**
     * The watch endpoints carry no path placeholders; the imei, device id and paging values travel
     * in the request body instead.
     */
    private static String URL_OTHER_WATCH_GET_ALARM = host + "/other/manwatch/control/getAlarm";  //报警信息
    private static String URL_OTHER_WATCH_GET_CHECK_RESULT = host + "/other/manwatch/control/getCheckresult";  //自检结果
    private static String URL_OTHER_WATCH_GET_COMMAND_RESULT = host + "/other/manwatch/control/getCommandresult";  //控制命令实时结果
    private static String URL_OTHER_WATCH_GET_LOCATION = host + "/other/manwatch/control/getLocation";  //所有位置信息
    private static String URL_OTHER_WATCH_GET_ONLINE_INFO = host + "/other/manwatch/control/getOnlineinfo";  //获取设备在线时间
    private static String URL_OTHER_WATCH_GET_REPORT_BLOOD = host + "/other/manwatch/control/getReportBloodpressure";  //血压信息
    private static String URL_OTHER_WATCH_GET_REPORT_HEARTRATE = host + "/other/manwatch/control/getReportHeartrate";  //心率信息
    private static String URL_OTHER_WATCH_GET_REPORT_SLEEP = host + "/other/manwatch/control/getReportSleep";  //睡眠报告
    private static String URL_OTHER_WATCH_GET_REPORT_STEP = host + "/other/manwatch/control/getReportStep";  //计步信息
    private static String URL_OTHER_WATCH_GET_VOICE = host + "/other/manwatch/control/getVoice";  //语音
    private static String URL_OTHER_WATCH_SET_ALARM_LOCK = host + "/other/manwatch/control/setAlarmclock";  //设置闹钟
    private static String URL_OTHER_WATCH_SET_CHECK = host + "/other/manwatch/control/setCheck";  //自检
    private static String URL_OTHER_WATCH_SET_LIMIT_CHECK = host + "/other/manwatch/control/setLimitcheck";  //体检
    private static String URL_OTHER_WATCH_SET_LISTENIN = host + "/other/manwatch/control/setListenin";  //监听
    private static String URL_OTHER_WATCH_SET_LOCATION_NOW = host + "/other/manwatch/control/setLocationNow";  //实时定位
    private static String URL_OTHER_WATCH_SET_PARAM = host + "/other/manwatch/control/setParam";  //设置参数
    private static String URL_OTHER_WATCH_SET_SOS = host + "/other/manwatch/control/setSos";  //SOS
    private static String URL_OTHER_WATCH_SET_VOICE = host + "/other/manwatch/control/setVoice";  //设置语音
    private static String URL_OTHER_WATCH_SET_WHITE_LIST = host + "/other/manwatch/control/setWhitelist";  //电话本
    private static String URL_OTHER_WATCH_SET_SMART_FENCE = host + "/other/manwatch/control/setSmartFence";  //设置智能围栏
    private static String URL_OTHER_WATCH_GET_SMART_FENCE = host + "/other/manwatch/control/getSmartFence";  //获取智能围栏

    /**
     * 默认企业ID
     */
    private static String COMPANY_ID = "1000";

    /**
     * Null until setAccessToken runs. Every authenticated method reads it at call time into its
     * Access-token header, so a token stored later affects only requests built after that.
     */
    private static String ACCESSTOKEN;
    /**
     * Starts empty. getDevices returns without sending while it is empty; the other methods that
     * use it insert it as is, so an empty value leaves an empty path segment, e.g.
     * {host}/v1//smart/pay/push.
     */
    private static String userId = "";
    private static String TPUSH_TOKEN = "";

    private static HmHttpManage instance;

    /**
     * Lazily creates the shared instance on the first call and returns that same object on every
     * later call.
     */
    public static HmHttpManage getInstance() {
        if (instance == null) {
            instance = new HmHttpManage();
        }
        return instance;
    }

    /**
     * 设置tpush绑定token
     */
    public static void setTpushToken(String token) {
        TPUSH_TOKEN = token;
    }

    public static void setEnterpriseId(String companyId) {
        COMPANY_ID = companyId;
    }

    public static void setAccessToken(String accessToken) {
        ACCESSTOKEN = accessToken;
    }

    public static String getAccessToken() {
        return ACCESSTOKEN;
    }

    public static void setUserId(String userid) {
        userId = userid;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getEnterpriseId() {
        return COMPANY_ID;
    }

    /**
     * Reads the property on every call, so changing it redirects the next request without
     * restarting; when the property is absent the default address is returned.
     */
    public static String getHost() {
        return System.getProperty(HOST_PROPERTY, DEFAULT_HOST);
    }


    /**
     * The base helpers share one pattern: resolve {host}, attach headers, tag the request with
     * this object, and hand the callback to OkGo's asynchronous execute. The tag lets all requests
     * from this object be cancelled together through OkGo's tag-based cancel.
     */
    private void baseGetHttp(String url, HttpHeaders headers, Callback callback) {
        OkGo.<String>get(url.replace("{host}", getHost()))
                .headers(headers)
                .tag(this)
                .execute(callback);
    }

    private void baseDeleteHttp(String url, HttpHeaders headers, Callback callback) {
        OkGo.<String>delete(url.replace("{host}", getHost()))
                .headers(headers)
                .tag(this)
                .execute(callback);
    }

    /**
     * Sends the map as multipart form fields rather than a JSON body. The watch calls that build a
     * Map (SOS, live location, self-check, listen-in, white list, fence query, and the alarm,
     * step, blood, heart-rate and location queries) use this overload.
     */
    private void basePostHttp(String url, Map<String, String> map, HttpHeaders headers, Callback callback) {
        OkGo.<String>post(url.replace("{host}", getHost()))
                .tag(this)
                .params(map)
                .headers(headers)
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * Sets the JSON content type itself instead of taking headers, and so carries no token; login,
     * registration and password reset use it.
     */
    private void basePostHttp(String url, JSONObject jsonObject, Callback callback) {
        OkGo.<String>post(url.replace("{host}", getHost()))
                .tag(this)
                .upJson(jsonObject)
                .headers("Content-Type", "application/json;charset=utf-8")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * Takes the caller's headers, which carry the Access-token, while the JSON body comes from
     * upJson; most authenticated calls go through here.
     */
    private void basePostHttp(String url, JSONObject jsonObject, HttpHeaders headers, Callback callback) {
        OkGo.<String>post(url.replace("{host}", getHost()))
                .tag(this)
                .upJson(jsonObject)
                .headers(headers)
                .isMultipart(true)
                .execute(callback);
    }

    private void basePutHttp(String url, JSONObject jsonObject, Callback callback) {
        OkGo.<String>put(url.replace("{host}", getHost()))
                .tag(this)
                .upJson(jsonObject)
                .headers("Content-Type", "application/json;charset=utf-8")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * The PUT form used by onPutTicketId and onCancelOrder, both of which send an empty JSON
     * object with the token header.
     */
    private void basePutHttp(String url, JSONObject jsonObject, HttpHeaders headers, Callback callback) {
        OkGo.<String>put(url.replace("{host}", getHost()))
                .tag(this)
                .upJson(jsonObject)
                .headers(headers)
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * 登录
     */
    public void onLogin(String account, String password, Callback callback) {
        // Strings only are collected in the map and then wrapped in a JSONObject, so absent fields
        // are omitted rather than sent as empty; an empty account or password is not rejected
        // here.
        Map<String, String> map = new HashMap<>();
        if (!SmartHomeUtils.isEmptyString(account)) {
            // The account's form picks the key: text that SmartHomeUtils.isEmial accepts goes as
            // mailbox, anything else as mobilePhone, e.g. "13800000000" is sent as mobilePhone.
            if (SmartHomeUtils.isEmial(account)) {
                // 邮箱登录
                map.put("mailbox", account);
            } else {
                // 手机号登录
                map.put("mobilePhone", account);
            }
        }

        if (!SmartHomeUtils.isEmptyString(password)) {
            map.put("password", password);
        }
        if (!SmartHomeUtils.isEmptyString(COMPANY_ID))
            map.put("enterpriseId", COMPANY_ID);
        String language;
        // The language follows the current activity's locale as judged by SmartHomeUtils.isZh; any
        // locale it does not count as Chinese sends "en".
        if (SmartHomeUtils.isZh(BaseApplication.getMyApplication().getCurrentActivity()))
            language = "zh";
        else
            language = "en";
        map.put("localLang", language);
        JSONObject jsonObject = new JSONObject(map);
        basePostHttp(URL_LOGIN, jsonObject, callback);
    }

    /**
     * 注册
     */
    public void onRegister(String account, String password, boolean isActivation, Callback callback) {
        // The endpoint is chosen together with the key: a mail account posts to the mail
        // registration path, any other account to the phone registration path.
        String url = "";
        Map<String, String> map = new HashMap<>();
        if (!SmartHomeUtils.isEmptyString(account)) {
            if (SmartHomeUtils.isEmial(account)) {
                // 邮箱注册
                map.put("mailbox", account);
                url = URL_REGISTER_MAIL;
            } else {
                // 手机号注册
                map.put("mobilePhone", account);
                url = URL_REGISTER_PHONE;
            }
        }

        if (!SmartHomeUtils.isEmptyString(password)) {
            map.put("password", password);
        }
        if (!SmartHomeUtils.isEmptyString(COMPANY_ID))
            map.put("enterpriseId", COMPANY_ID);
        JSONObject jsonObject = new JSONObject(map);
        try {
            // Added after the map is converted because the map holds only strings, while
            // isActivation must reach the server as a JSON boolean.
            jsonObject.put("isActivation", isActivation);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        basePostHttp(url, jsonObject, callback);
    }

    /**
     * 忘记密码
     */
    public void onForgetPassword(String account, Callback callback) {
        // Sends only the account and the enterprise id, choosing the key and endpoint from the
        // account's form exactly as onRegister does.
        Map<String, String> map = new HashMap<>();
        String url = "";
        if (!SmartHomeUtils.isEmptyString(account)) {
            if (SmartHomeUtils.isEmial(account)) {
                // 邮箱
                map.put("mailbox", account);
                url = URL_REGISTER_MAIL;
            } else {
                // 手机号
                map.put("mobilePhone", account);
                url = URL_REGISTER_PHONE;
            }
        }
        if (!SmartHomeUtils.isEmptyString(COMPANY_ID))
            map.put("enterpriseId", COMPANY_ID);
        JSONObject jsonObject = new JSONObject(map);

        basePostHttp(url, jsonObject, callback);
    }

    /**
     * 修改用户信息
     */
    public void onChangeInfo(HmUserInfo userInfo, Callback callback) {
        // Only set fields are sent: 0 counts as unset for id, age and sex, and an empty string for
        // the text fields, so this call cannot set age or sex to 0 or clear a text field. E.g. id
        // 5, nickName "Ann", age 0 yields {"id":"5","nickName":"Ann"}, numbers included as
        // strings.
        Map<String, String> map = new HashMap<>();
        if (userInfo.getUserId() != 0) {
            map.put("id", "" + userInfo.getUserId());
        }
        if (!SmartHomeUtils.isEmptyString(userInfo.getNickName())) {
            map.put("nickName", userInfo.getNickName());
        }
        if (userInfo.getAge() != 0) {
            map.put("age", "" + userInfo.getAge());
        }
        if (userInfo.getSex() != 0) {
            map.put("sex", "" + userInfo.getSex());
        }
        if (!SmartHomeUtils.isEmptyString(userInfo.getCountry())) {
            map.put("country", userInfo.getCountry());
        }
        if (!SmartHomeUtils.isEmptyString(userInfo.getProvice())) {
            // The model getter getProvice feeds the server key province.
            map.put("province", userInfo.getProvice());
        }
        if (!SmartHomeUtils.isEmptyString(userInfo.getCity())) {
            map.put("city", userInfo.getCity());
        }
        if (!SmartHomeUtils.isEmptyString(userInfo.getAvatar())) {
            map.put("avatar", userInfo.getAvatar());
        }

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        JSONObject jsonObject = new JSONObject(map);
        basePostHttp(URL_CHANGE_USRE_INFO, jsonObject, headers, callback);
    }

    /**
     * 刷新Token
     */

    public void onRefreshToken(Callback callback) {
        // Sends only the current token; nothing here stores the reply, so the caller's callback
        // has to pass any new token to setAccessToken.
        HttpHeaders headers = new HttpHeaders();

        headers.put("Access-token", ACCESSTOKEN);

        baseGetHttp(URL_FLUSH_TOKEN, headers, callback);
    }

    /**
     * 创建场景.
     */
    public void onSceneCreate(String sceneName, String sceneIcon, String countTime, String execList, Callback callback) {
        // All four values go as JSON strings, so execList must already be serialized text; it
        // arrives as a string value, not a nested array.
        Map<String, String> map = new HashMap<>();
        map.put("sceneName", sceneName);
        map.put("sceneIcon", sceneIcon);
        map.put("countTime", countTime);
        map.put("execList", execList);

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        JSONObject jsonObject = new JSONObject(map);
        basePostHttp(URL_SCENE_CREATE, jsonObject, headers, callback);
    }

    /**
     * 删除场景
     */
    public void onSceneDelece(String sceneID, Callback callback) {
        // DELETE and GET share this path and differ only in the HTTP method, e.g. sceneID "12"
        // gives {host}/v1/scene/12.
        String url = URL_SCENE_DELECE.replace("{sceneID}", sceneID);

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        baseDeleteHttp(url, headers, callback);
    }

    /**
     * 获取场景
     */
    public void onSceneGetID(String sceneID, Callback callback) {
        String url = URL_SCENE_GET.replace("{sceneID}", sceneID);

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        baseGetHttp(url, headers, callback);
    }

    /**
     * 创建联动
     */
    public void onLinkCreate(String linkName, String checkEn, String countTime, String conList, String checkList, String execList, Callback callback) {
        // conList, checkList and execList are pre-serialized strings, so they appear as string
        // values inside the JSON body; checkEn and countTime are strings too.
        Map<String, String> map = new HashMap<>();
        map.put("linkName", linkName);
        map.put("checkEn", checkEn);
        map.put("countTime", countTime);
        map.put("conList", conList);
        map.put("checkList", checkList);
        map.put("execList", execList);

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        JSONObject jsonObject = new JSONObject(map);
        basePostHttp(URL_LINK_CREATE, jsonObject, headers, callback);
    }

    /**
     * 删除联动
     */
    public void onLinkDelece(String linkID, Callback callback) {
        // Same path shape as the scene calls: linkID "8" gives {host}/v1/link/8, sent with DELETE
        // here and GET in onLinkGetID.
        String url = URL_LINK_DELECE.replace("{linkID}", linkID);
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        baseDeleteHttp(url, headers, callback);
    }

    /**
     * 获取联动
     */
    public void onLinkGetID(String linkID, Callback callback) {
        String url = URL_LINK_GET.replace("{linkID}", linkID);
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        baseGetHttp(url, headers, callback);
    }

    /**
     * 绑定用户和设备.
     */
    public void onSubscribeDevice(int deviceId, Callback callback) {
        // Both ids go in the path: the user from the static userId, the device from the argument.
        // The body is an empty JSON object.
        String url = URL_SUBSCRIBE_DEVICE.replace("{userId}", "" + userId).replace("{deviceId}", "" + deviceId);
        HashMap<String, String> map = new HashMap<>();

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        basePostHttp(url, new JSONObject(map), headers, callback);
    }

    /**
     * 取消绑定.
     */
    public void onUnSubscribeDevice(int deviceId, Callback callback) {
        // Mirrors onSubscribeDevice with the unsubscribe path; the same user and device pair
        // undoes the binding.
        String url = URL_UNSUBSCRIBE_DEVICE.replace("{userId}", "" + userId).replace("{deviceId}", "" + deviceId);
        HashMap<String, String> map = new HashMap<>();

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        basePostHttp(url, new JSONObject(map), headers, callback);
    }

    /**
     * 获取用户名下所有的设备列表.
     */
    public void getDevices(String page, String pageSize, Callback callback) {
        // Returns without sending anything when no user id is set, so the callback never fires in
        // that case.
        if (SmartHomeUtils.isEmptyString(userId)) return;
        String url = URL_GET_DEVICES.replace("{userId}", "" + userId);

        Map<String, String> map = new HashMap<>();
        // page and pageSize are sent as offset and limit only when non-empty, so passing empty
        // strings leaves paging to the server.
        if (!SmartHomeUtils.isEmptyString(page)) {
            map.put("offset", page);
        }
        if (!SmartHomeUtils.isEmptyString(pageSize)) {
            map.put("limit", pageSize);
        }

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        basePostHttp(url, new JSONObject(map), headers, callback);
    }

    /**
     * 获取订阅设备列表下的子设备信息
     */
    public void getSubDevices(int deviceId, String page, String pageSize, Callback callback) {
        // Only the parent device id is in the path; the paging keys match getDevices.
        String url = URL_GET_SUB_DEVICE.replace("{deviceId}", "" + deviceId);

        Map<String, String> map = new HashMap<>();
        if (!SmartHomeUtils.isEmptyString(page)) {
            map.put("offset", page);
        }
        if (!SmartHomeUtils.isEmptyString(pageSize)) {
            map.put("limit", pageSize);
        }

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        basePostHttp(url, new JSONObject(map), headers, callback);
    }

    /**
     * 修改订阅设备信息.
     */
    public void onChangeDevice(String nickName, int deviceId, Callback callback) {
        String url = URL_EDIT_DEVICE.replace("{deviceId}", "" + deviceId);
        Map<String, String> map = new HashMap<>();
        if (!SmartHomeUtils.isEmptyString(nickName)) {
            map.put("name", nickName);
        }

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        basePostHttp(url, new JSONObject(map), headers, callback);
    }

    /**
     * 修改子设备信息.
     */
    public void onChangeSubDevice(String nickName, int deviceId, HmSubDevice subDevice, Callback callback) {
        // Shares the edit endpoint with onChangeDevice. subIndex is what targets a sub-device;
        // with a null subDevice the request is identical to onChangeDevice.
        String url = URL_EDIT_DEVICE.replace("{deviceId}", "" + deviceId);
        Map<String, String> map = new HashMap<>();
        if (!SmartHomeUtils.isEmptyString(nickName)) {
            map.put("name", nickName);
        }
        if (subDevice != null) {
            map.put("subIndex", "" + subDevice.getIndex());
        }

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        basePostHttp(url, new JSONObject(map), headers, callback);
    }

    /**
     * 注册设备.
     */
    public void onRegisterDevice(String productId, String mac, String mcuVersion, String wifiVersion,
                                 String name, Callback callback) {
        // productId, enterpriseId and mac are always put, while the firmware versions and name are
        // added only when non-empty.
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId);
        map.put("enterpriseId", COMPANY_ID);
        map.put("mac", mac);
        if (!SmartHomeUtils.isEmptyString(mcuVersion)) {
            map.put("mcuVersion", mcuVersion);
        }
        if (!SmartHomeUtils.isEmptyString(wifiVersion)) {
            map.put("wifiVersion", wifiVersion);
        }
        if (!SmartHomeUtils.isEmptyString(name)) {
            map.put("name", name);
        }

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        JSONObject jsonObject = new JSONObject(map);
        basePostHttp(URL_REGISTER_DEVICE, jsonObject, headers, callback);
    }

    /**
     * OTA检测更新.
     */
    public void onOtaGetMsg(String pid, String deviceId, String info, String type, Callback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);
        // The body key is spelled deviceID here, unlike the deviceId placeholders in the paths.
        map.put("deviceID", deviceId);
        map.put("info", info);
        map.put("type", type);

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        JSONObject jsonObject = new JSONObject(map);
        basePostHttp(URL_OTA_GETMSG, jsonObject, headers, callback);

    }

    /**
     * OTA确认更新.
     */
    public void onOTAConfirm(String otaId, int deviceId, Callback callback) {
        // Both ids go in the path, e.g. device 3 and otaId "9" give {host}/v1/ota/3/confirm/9; the
        // body is empty.
        String url = URL_OTA_CONFIRM.replace("{deviceId}", "" + deviceId).replace("{otaId}", "" + otaId);
        HashMap<String, String> map = new HashMap<>();

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        basePostHttp(url, new JSONObject(map), headers, callback);
    }

    /**
     * 获取订阅列表.
     */
    public void onSubscribeUsers(int deviceId, Callback callback) {
        // The device id goes in the path with an empty body, and the reply lists the users
        // subscribed to that device.
        String url = URL_GET_DEVICE_USER_LIST.replace("{deviceId}", "" + deviceId);
        HashMap<String, String> map = new HashMap<>();

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        basePostHttp(url, new JSONObject(map), headers, callback);
    }

    /**
     * 上传推送key.
     */
    public void onRegisterXG(String appId, String token, Callback callback) {
        // URL_REGISTER_XG has no {userId} placeholder, so replace leaves the URL unchanged; the
        // user id travels in the body alongside appId and token.
        String url = URL_REGISTER_XG.replace("{userId}", "" + userId);
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + userId);
        map.put("appId", appId);
        map.put("token", token);


        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        basePostHttp(url, new JSONObject(map), headers, callback);
    }

    /**
     * 上传推送key.
     */
    public void onRulseList(String appId, String token, Callback callback) {
        String url = URL_REGISTER_XG.replace("{userId}", "" + userId);
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + userId);
        map.put("appId", appId);
        map.put("token", token);

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        basePostHttp(url, new JSONObject(map), headers, callback);
    }

    /**
     * 取消绑定推送的key.
     */
    public void onUnRegisterXG(String appId, Callback callback) {
        // Both the user id and appId go in the path, and the DELETE carries no body.
        String url = URL_UNREGISTER_XG.replace("{userId}", "" + userId).replace("{appId}", "" + appId);

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        baseDeleteHttp(url, headers, callback);
    }

    /**
     * 获取点位，点点通的快捷指令.
     */
    public void getPoint(int deviceId, Callback callback) {
        // A GET with only the device id in the path and the token header.
        String url = URL_GET_POINT.replace("{deviceId}", "" + deviceId);

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        baseGetHttp(url, headers, callback);
    }

    /**
     * 设置点位，点点通的快捷指令.
     */
    public void setNBPoint(String pointValue, int deviceId, Callback callback) {
        String url = URL_SET_NB_CONTROL.replace("{deviceId}", "" + deviceId);

        HttpHeaders headers = new HttpHeaders();
        JSONObject object = null;
        try {
            // pointValue must be JSON object text. If parsing fails, the error is printed and no
            // request is sent.
            object = new JSONObject(pointValue);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        headers.put("Access-token", ACCESSTOKEN);

        // The parsed object is posted as is, so the keys the device receives are whatever the
        // caller's text holds.
        basePostHttp(url, object, headers, callback);
    }

    /**
     * 获取设备列表.
     */
    public void onDeviceIcon(int deviceId, Callback callback) {
        String url = URL_GET_ICON;
        // Zero means no specific device and fetches the plain list; any other id is appended, e.g.
        // 15 gives {host}/v1/device/list/15.
        if (deviceId != 0) {
            url += "/" + deviceId;
        }

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        baseGetHttp(url, headers, callback);
    }

    /**
     * 查看推送状态.
     */
    public void getPushStatus(Callback callback) {
        // A GET with the user id in the path; the reply carries the push settings that the three
        // modify methods change.
        String url = URL_GET_PUSH_STATUS.replace("{userId}", userId);

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        baseGetHttp(url, headers, callback);
    }

    /**
     * 修改推送状态.
     */
    public void modifyPushMailboxStatus(int status, Callback callback) {
        // Each channel setter builds a one-key body with its status as a JSON number and delegates
        // to modifyPushStatus, so one call changes one push channel.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pushMailboxStatus", status);
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
        }
        modifyPushStatus(jsonObject, callback);
    }

    public void modifyPushPhoneStatus(int status, Callback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pushPhoneStatus", status);
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
        }
        modifyPushStatus(jsonObject, callback);
    }

    public void modifyPushSmsStatus(int status, Callback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pushSmsStatus", status);
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
        }
        modifyPushStatus(jsonObject, callback);
    }

    /**
     * Shared sender for the mailbox, phone and SMS setters; all three post to the same alterStatus
     * path for the current user.
     */
    private void modifyPushStatus(JSONObject jsonObject, Callback callback) {
        String url = URL_MODIFY_PUSH_STATUS.replace("{userId}", userId);

        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        basePostHttp(url, jsonObject, headers, callback);
    }

    /**
     * 创建订单.
     */
    public void onCreateOrder(String payment, int paymentType, String paymentContent, String spbillCreateIp, String description, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        // paymentType goes as a JSON number while the other fields are strings; description is
        // sent under the key body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("payment", payment);
            jsonObject.put("paymentType", paymentType);
            jsonObject.put("paymentContent", paymentContent);
            jsonObject.put("spbillCreateIp", spbillCreateIp);
            jsonObject.put("body", description);
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
        }

        String url = URL_CREATE_ORDER.replace("{userId}", userId);

        basePostHttp(url, jsonObject, headers, callback);
    }

    /**
     * 上传第三方阿里、微信订单号（第一步 支付环节）.
     */
    public void onPutTicketId(String payId, String tickId, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        JSONObject jsonObject = new JSONObject();

        // Three path segments, filled in order: userId, payId, then the third-party ticket id; the
        // body is an empty JSON object sent with PUT.
        String url = URL_PUT_TICKETID.replace("{userId}", userId).replace("{payId}", payId).replace("{ticket_id}", tickId);

        basePutHttp(url, jsonObject, headers, callback);
    }

    /**
     * 取消订单 / 请求退款.
     */
    public void onCancelOrder(String payId, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        JSONObject jsonObject = new JSONObject();

        // One PUT path serves both order cancellation and a refund request; the server decides
        // which from the order's state.
        String url = URL_CANCEL_ORDER.replace("{userId}", userId).replace("{payId}", payId);

        basePutHttp(url, jsonObject, headers, callback);
    }

    /**
     * 获取订单支付状态.
     */
    public void getOrderStatus(String id, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        // The argument fills the {payId} segment, e.g. id "300" gives
        // {host}/v1/<userId>/smart/pay/status/300.
        String url = URL_ORDER_STATUS_GET.replace("{userId}", userId).replace("{payId}", id);

        baseGetHttp(url, headers, callback);
    }

    /**
     * 获取订单列表.
     */
    public void getOrderList(int page, int pageSize, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        JSONObject jsonObject = new JSONObject();
        // Paging goes in a nested help object, e.g. page 0 and pageSize 20 send a body holding
        // help {offset:0, limit:20} and desc true; desc is always true.
        JSONObject helprobject = new JSONObject();
        try {
            helprobject.put("offset", page);
            helprobject.put("limit", pageSize);
            jsonObject.put("help", helprobject);

            jsonObject.put("desc", true);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }

        String url = URL_ORDER_LIST_GET.replace("{userId}", userId);

        basePostHttp(url, jsonObject, headers, callback);
    }

    public void getOtaVersion(HmOTAVersion otaVersion, Callback callback) throws JSONException {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        // Serializes the model with Convert.toJson and reparses the text into a JSONObject. A
        // parse failure is thrown to the caller, and then no request is sent.
        JSONObject jsonObject = new JSONObject(Convert.toJson(otaVersion));
        String url = URL_GET_OTA_NEW_VERSION;

        basePostHttp(url, jsonObject, headers, callback);
    }

    public void getAlarmList(HmGetAlarm data, Callback callback) {

        // Alarm queries go to the rules list endpoint of the current user, with the body built
        // from the HmGetAlarm model by the same serialize-and-reparse step as getOtaVersion.
        String url = URL_RULES_LIST.replace("{userId}", userId + "");
        HttpHeaders headers = new HttpHeaders();

        headers.put("Access-token", ACCESSTOKEN);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(Convert.toJson(data));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        basePostHttp(url, jsonObject, headers, callback);
    }

    /**
     * 手表设置语音
     */
    public void setWatchVoice(String imei, String url, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);
        // The url argument is a value inside the body, not the request address, which is the fixed
        // set-voice endpoint.
        JSONObject json = new JSONObject();
        try {
            json.put("imei", imei);
            json.put("url", url);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
        basePostHttp(URL_OTHER_WATCH_SET_VOICE, json, headers, callback);
    }

    /**
     * 获取手表语音
     */
    public void getWatchVoice(String deviceid, String lastid, String page, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        // All three paging values go as JSON strings unchanged; unlike the form-based report
        // queries, lastid gets no default.
        JSONObject json = new JSONObject();
        try {
            json.put("deviceid", deviceid);
            json.put("lastid", lastid);
            json.put("page", page);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
        basePostHttp(URL_OTHER_WATCH_GET_VOICE, json, headers, callback);
    }

    /**
     * 手表设置SOS号码
     */
    public void setWatchSos(String imei, String number, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        // Uses the map overload, so imei and number arrive as multipart form fields, not JSON.
        Map<String, String> map = new HashMap<>();

        map.put("imei", imei);
        map.put("number", number);

        basePostHttp(URL_OTHER_WATCH_SET_SOS, map, headers, callback);
    }

    /**
     * 手表设置闹钟提醒
     */
    public void setWatchALarmLock(String body, String imei, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        // body is whatever string the caller passes, sent under the key body together with the
        // imei.
        JSONObject json = new JSONObject();
        try {
            json.put("body", body);
            json.put("imei", imei);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
        basePostHttp(URL_OTHER_WATCH_SET_ALARM_LOCK, json, headers, callback);
    }

    /**
     * 手表设置实时定位
     */
    public void setWatchLocationNow(String imei, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        // The imei is the only field; the reply can be matched to later results through
        // getWatchCommandResult.
        Map<String, String> map = new HashMap<>();

        map.put("imei", imei);

        basePostHttp(URL_OTHER_WATCH_SET_LOCATION_NOW, map, headers, callback);
    }

    /**
     * 手表设置自检
     */
    public void setWatchCheck(String imei, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        Map<String, String> map = new HashMap<>();
        map.put("imei", imei);

        basePostHttp(URL_OTHER_WATCH_SET_CHECK, map, headers, callback);
    }

    /**
     * 手表设置体检
     */
    public void setWatchLimitCheck(String content, String imei, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        // content is sent as a single string together with the imei.
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
            json.put("imei", imei);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
        basePostHttp(URL_OTHER_WATCH_SET_LIMIT_CHECK, json, headers, callback);
    }

    /**
     * 手表设置监听
     */
    public void setWatchListenin(String imei, String phone, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        // Form fields: the watch imei and the phone number that receives the listen-in call.
        Map<String, String> map = new HashMap<>();
        map.put("imei", imei);
        map.put("phone", phone);

        basePostHttp(URL_OTHER_WATCH_SET_LISTENIN, map, headers, callback);
    }

    /**
     * 手表设置白名单
     */
    public void setWatchWhiteList(String imei, String number, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        Map<String, String> map = new HashMap<>();

        map.put("imei", imei);
        map.put("number", number);

        basePostHttp(URL_OTHER_WATCH_SET_WHITE_LIST, map, headers, callback);
    }

    /**
     * 手表设置参数
     */
    public void setWatchtParam(String imei, String type, String value, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        // A generic setter: type names the parameter and value carries its new setting, both as
        // strings, so one endpoint serves many watch settings.
        JSONObject json = new JSONObject();
        try {
            json.put("imei", imei);
            json.put("type", type);
            json.put("value", value);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
        basePostHttp(URL_OTHER_WATCH_SET_PARAM, json, headers, callback);
    }

    /**
     * 获取电子围栏
     */
    public void getSmartFence(String imei, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        // The imei is the only form field, sent to the fence query endpoint.
        Map<String, String> map = new HashMap<>();

        try {
            map.put("imei", imei);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
        basePostHttp(URL_OTHER_WATCH_GET_SMART_FENCE, map, headers, callback);
    }

    /**
     * 设置电子围栏
     */
    public void setSmartFence(String imei, boolean enable, List<WatchesSmartFence> fenceList, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        JSONObject json = new JSONObject();
        try {
            json.put("imei", imei);
            json.put("isEnable", enable);

            // Each fence becomes one object with address, lat, lon, radius and unitLevel; the
            // array goes under fenceList, next to imei and the isEnable boolean.
            JSONArray list = new JSONArray();
            for (WatchesSmartFence fence : fenceList) {
                JSONObject object = new JSONObject();
                object.put("address", fence.getAddress());
                object.put("lat", fence.getLat());
                object.put("lon", fence.getLon());
                object.put("radius", fence.getRadius());
                object.put("unitLevel", fence.getUnitLevel());
                list.put(object);
            }
            json.put("fenceList", list);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
        basePostHttp(URL_OTHER_WATCH_SET_SMART_FENCE, json, headers, callback);
    }

    /**
     * 获取手表报警
     */
    public void getWatchAlarm(String deviceid, String lastid, String page, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        Map<String, String> map = new HashMap<>();

        map.put("deviceid", deviceid);
        // lastid falls back to "0" when it is null, empty or the literal text "null", e.g. "null"
        // sends lastid=0 while "57" sends 57.
        if(!TextUtils.isEmpty(lastid) && !"null".equals(lastid))
            map.put("lastid", lastid);
        else
        map.put("lastid", "0");
        map.put("page", page);
        basePostHttp(URL_OTHER_WATCH_GET_ALARM, map, headers, callback);
    }

    /**
     * 获取手表在线时间
     */
    public void getWatchOnlineInfo(String imei, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        // A JSON body with the imei only.
        JSONObject json = new JSONObject();
        try {
            json.put("imei", imei);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
        basePostHttp(URL_OTHER_WATCH_GET_ONLINE_INFO, json, headers, callback);
    }

    /**
     * 获取手表Sleep
     */
    public void getWatchReportSleep(String deviceid, String lastid, String page, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        // Unlike the step, blood, heart-rate and location queries, lastid is sent unchanged in a
        // JSON body, with no fallback to "0".
        JSONObject json = new JSONObject();
        try {
            json.put("deviceid", deviceid);
            json.put("lastid", lastid);
            json.put("page", page);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
        basePostHttp(URL_OTHER_WATCH_GET_REPORT_SLEEP, json, headers, callback);
    }

    /**
     * 获取手表Step
     */
    public void getWatchReportStep(String deviceid, String lastid, String page, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        Map<String, String> map = new HashMap<>();

        map.put("deviceid", deviceid);
        // Same lastid fallback as getWatchAlarm, sent as form fields with deviceid and page.
        if(!TextUtils.isEmpty(lastid) && !"null".equals(lastid))
        map.put("lastid", lastid);
        else
            map.put("lastid", "0");
        map.put("page", page);
        basePostHttp(URL_OTHER_WATCH_GET_REPORT_STEP, map, headers, callback);
    }

    /**
     * 获取手表Blood
     */
    public void getWatchReportBlood(String deviceid, String lastid, String page, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        Map<String, String> map = new HashMap<>();

        map.put("deviceid", deviceid);
        // Same lastid fallback and form fields as the step query, posted to the blood-pressure
        // endpoint.
        if(!TextUtils.isEmpty(lastid) && !"null".equals(lastid))
        map.put("lastid", lastid);
        else
            map.put("lastid", "0");
        map.put("page", page);
        basePostHttp(URL_OTHER_WATCH_GET_REPORT_BLOOD, map, headers, callback);
    }

    /**
     * 获取手表Heartrate
     */
    public void getWatchReportHeartrate(String deviceid, String lastid, String page, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        Map<String, String> map = new HashMap<>();

        map.put("deviceid", deviceid);
        // Same lastid fallback and form fields, posted to the heart-rate endpoint.
        if(!TextUtils.isEmpty(lastid) && !"null".equals(lastid))
        map.put("lastid", lastid);
        else
            map.put("lastid", "0");
        map.put("page", page);
        basePostHttp(URL_OTHER_WATCH_GET_REPORT_HEARTRATE, map, headers, callback);
    }

    /**
     * 获取手表Location
     */
    public void getWatchLocation(String deviceid, String lastid, String page, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        Map<String, String> map = new HashMap<>();

        map.put("deviceid", deviceid);
        // Same lastid fallback and form fields, posted to the location history endpoint.
        if(!TextUtils.isEmpty(lastid) && !"null".equals(lastid))
        map.put("lastid", lastid);
        else
            map.put("lastid", "0");
        map.put("page", page);
        basePostHttp(URL_OTHER_WATCH_GET_LOCATION, map, headers, callback);
    }

    /**
     * 获取手表命令的结果
     */
    public void getWatchCommandResult(String commandId, String imei, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        // The command id goes under the lowercase key commandid, paired with the imei it was sent
        // to.
        JSONObject json = new JSONObject();
        try {
            json.put("commandid", commandId);
            json.put("imei", imei);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
        basePostHttp(URL_OTHER_WATCH_GET_COMMAND_RESULT, json, headers, callback);
    }

    /**
     * 获取手表自检结果
     */
    public void getWatchCheckResult(String commandId, Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Access-token", ACCESSTOKEN);

        // Only the command id is sent, under the same commandid key as getWatchCommandResult, with
        // no imei.
        JSONObject json = new JSONObject();
        try {
            json.put("commandid", commandId);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
        basePostHttp(URL_OTHER_WATCH_GET_CHECK_RESULT, json, headers, callback);
    }

    public void getWeather(String city, String province, Callback callback) {
        // Calls an external weather service directly rather than the {host} server, with no
        // headers and no token; city and province are concatenated into the query string as given.
        OkGo.<String>get("http://apicloud.mob.com/v1/weather/query?key=YOUR_MOB_APP_KEY&city=" + city + "&province=" + province).tag(this).execute(callback);
    }

}

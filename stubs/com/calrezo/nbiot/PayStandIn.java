// Stand-in for the billing side of the NB-IoT cloud (the /v1/{userId}/smart/pay paths HmHttpManage
// calls), for tests and the start: added to NbIotStandIn as a route. It keeps each user's reminder
// services (on/off and how many reminders are left) and the orders the app creates. A billing
// stand-in answers unpaid: an order stays "unpaid" (status 1) until it is cancelled (status 10) or
// a test marks it paid with setPaid; nothing here ever pays.
package com.calrezo.nbiot;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start with {@link #start()}, which starts NbIotStandIn too. Answers are
 * {"code":200,"msg":"ok","data":...}; an unknown order gets {"code":404,...}.
 */
public class PayStandIn {

    private static final Pattern PAY = Pattern.compile("/v1/([^/]*)/smart/pay/(push|alterStatus|createOrder|list|upload/[^/]+/[^/]+|cancel/[^/]+|status/[^/]+)");

    /** Order states as the cloud gives them. */
    public static final int STATUS_UNPAID = 1;
    public static final int STATUS_PAID = 2;
    public static final int STATUS_CANCELLED = 10;

    private static PayStandIn instance;

    /** user id (as the path carries it) -> the reminder services' state. */
    private final Map<String, JSONObject> push = new HashMap<>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private int nextOrder = 1;

    private PayStandIn(NbIotStandIn cloud) {
        cloud.addRoute("/v1/", this::answer);
    }

    public static synchronized PayStandIn start() throws IOException {
        if (instance == null) {
            instance = new PayStandIn(NbIotStandIn.start());
        }
        return instance;
    }

    /** Sets how many phone, SMS and e-mail reminders the user has left. */
    public synchronized void setRemaining(String userId, int phone, int sms, int mailbox) {
        try {
            pushOf(userId).put("pushPhoneNumber", phone).put("pushSmsNumber", sms).put("pushMailboxNumber", mailbox);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The orders created so far (copies), oldest first. */
    public synchronized List<JSONObject> getOrders() {
        List<JSONObject> list = new ArrayList<>();
        try {
            for (JSONObject order : orders.values()) {
                list.add(new JSONObject(order.toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /** For tests only: the order counts as paid now. */
    public synchronized void setPaid(String payId) {
        try {
            String now = now();
            orders.get(payId).put("status", STATUS_PAID).put("paymentTime", now).put("payTime", now);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------ requests

    private synchronized String answer(String method, String path, String body) throws Exception {
        Matcher m = PAY.matcher(path);
        if (!m.matches()) {
            return null;
        }
        String userId = m.group(1);
        String[] action = m.group(2).split("/");
        JSONObject request = body.trim().startsWith("{") ? new JSONObject(body) : new JSONObject();
        switch (action[0]) {
            case "push":
                return ok(new JSONObject(pushOf(userId).toString()));
            case "alterStatus": {
                JSONObject state = pushOf(userId);
                for (String key : new String[]{"pushPhoneStatus", "pushSmsStatus", "pushMailboxStatus"}) {
                    if (request.has(key)) {
                        state.put(key, request.getInt(key));
                    }
                }
                return ok(new JSONObject(state.toString()));
            }
            case "createOrder": {
                String payId = "PAY" + (nextOrder++);
                JSONObject order = new JSONObject().put("payId", payId).put("userId", userId).put("status", STATUS_UNPAID)
                        .put("payment", request.optString("payment")).put("paymentType", request.optInt("paymentType"))
                        .put("paymentContent", request.optInt("paymentContent")).put("body", request.optString("body"))
                        .put("registrationTime", now()).put("paymentTime", "").put("payTime", "")
                        .put("endTime", "").put("closeTime", "");
                orders.put(payId, order);
                // What the app hands to the payment app: an Alipay order string and a WeChat pay request.
                JSONObject data = new JSONObject().put("payId", payId)
                        .put("orderString", "out_trade_no=" + payId + "&total_amount=" + order.getString("payment"))
                        .put("appid", "calrezo").put("partnerId", "calrezo").put("prepayId", payId)
                        .put("nonceStr", payId).put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000))
                        .put("wxPackage", "Sign=WXPay").put("sign", payId);
                return ok(data);
            }
            case "list": {
                JSONObject help = request.optJSONObject("help");
                List<JSONObject> mine = new ArrayList<>();
                for (JSONObject order : orders.values()) {
                    if (order.optString("userId").equals(userId)) {
                        mine.add(order);
                    }
                }
                if (request.optBoolean("desc")) {
                    Collections.reverse(mine);
                }
                int offset = help == null ? 0 : help.optInt("offset", 0);
                int limit = help == null ? mine.size() : help.optInt("limit", mine.size());
                JSONArray list = new JSONArray();
                for (int i = offset; i < mine.size() && list.length() < limit; i++) {
                    list.put(mine.get(i));
                }
                return ok(new JSONObject().put("count", mine.size()).put("list", list));
            }
            default: {
                JSONObject order = orders.get(action[1]);
                if (order == null) {
                    return new JSONObject().put("code", 404).put("msg", "no such order " + action[1]).toString();
                }
                if (action[0].equals("upload")) {
                    order.put("ticketId", action[2]);
                } else if (action[0].equals("cancel") && order.getInt("status") == STATUS_UNPAID) {
                    order.put("status", STATUS_CANCELLED).put("closeTime", now());
                }
                return ok(new JSONObject(order.toString()));
            }
        }
    }

    private JSONObject pushOf(String userId) throws JSONException {
        JSONObject state = push.get(userId);
        if (state == null) {
            state = new JSONObject().put("pushPhoneStatus", 0).put("pushPhoneNumber", 0).put("pushSmsStatus", 0)
                    .put("pushSmsNumber", 0).put("pushMailboxStatus", 0).put("pushMailboxNumber", 0);
            push.put(userId, state);
        }
        return state;
    }

    private static String ok(JSONObject data) throws JSONException {
        return new JSONObject().put("code", 200).put("msg", "ok").put("data", data).toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

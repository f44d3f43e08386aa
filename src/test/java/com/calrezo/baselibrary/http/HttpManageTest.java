/*
 * Drives HttpManage's account, device, sharing, home, data-store and message calls against
 * CloudStandIn and checks what each one answers. It also covers two failure paths, many sends at
 * once from two threads, and an IR-code lookup through RemotebleHttpManage. Each request goes
 * through call, which hands a ResultCallback to the job and then pumps the main looper until one
 * of the callback's methods fires. ok adds a no-error check on top of call and parses the body as
 * JSON. signIn runs before every test, so each test starts with the account signed in and
 * CloudStandIn holding its data.
 */
package com.calrezo.baselibrary.http;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.back.Dialogback;
import com.calrezo.baselibrary.mode.Remoteble.Remoteble;
import com.calrezo.baselibrary.mode.UserInfo;
import com.calrezo.cloud.CloudStandIn;
import com.calrezo.cloud.SignIn;
import com.calrezo.nbiot.NbIotStandIn;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;

import android.app.Activity;
import android.os.Looper;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HttpManageTest {

    private CloudStandIn cloud;
    /**
     * All tests send through this one instance, taken from getInstance.
     */
    private final HttpManage http = HttpManage.getInstance();

    /** What a call answered: the body, or the error. */
    private static class Result {
        String body;
        HttpManage.Error error;
        /**
         * Set by either callback, so call can tell a finished request from one still waiting, even
         * when the body or the error is null.
         */
        boolean done;
    }

    /**
     * Runs job with a callback that records the outcome, then waits for it. Each round idles the
     * main looper, so callbacks posted to it run, and sleeps 10 ms so work on other threads can go
     * on. After 1500 rounds, about 15 s plus the idle time, the test fails with "no answer".
     */
    private static Result call(Consumer<HttpManage.ResultCallback<String>> job) throws Exception {
        final Result result = new Result();
        job.accept(new HttpManage.ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String response) {
                result.body = response;
                result.done = true;
            }

            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                result.error = error;
                result.done = true;
            }
        });
        for (int i = 0; i < 1500 && !result.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", result.done);
        return result;
    }

    /**
     * Fails the test when onError fired, with the error's code and message as the assertion text,
     * and otherwise parses the body.
     */
    private static JSONObject ok(Consumer<HttpManage.ResultCallback<String>> job) throws Exception {
        Result result = call(job);
        assertTrue(result.error == null ? "" : result.error.getCode() + " " + result.error.getMsg(), result.error == null);
        // A body that is a top-level JSON array is wrapped, so [{"id":1}] becomes
        // {"list":[{"id":1}]}. List answers are then read with getJSONArray("list") like any
        // object answer.
        return new JSONObject(result.body.startsWith("[") ? "{\"list\":" + result.body + "}" : result.body);
    }

    @Before
    public void signIn() throws Exception {
        // CloudStandIn and NbIotStandIn are started before SignIn.signIn. The cloud handle is kept
        // so tests can read the account id and verification codes, and can add users, devices and
        // messages directly.
        cloud = CloudStandIn.start();
        NbIotStandIn.start();
        SignIn.signIn();
    }

    @Test
    public void signInPutsTheConfiguredAccountAndTokenInPlace() {
        // Sign-in must leave the user under the Hawk key "UserInfo", the e-mail under
        // "MY_ACCOUNT", the id under "appId" and a token under KEY_ACCESS_TOKEN. BaseApplication's
        // in-memory user must carry the same id.
        UserInfo stored = Hawk.get("UserInfo");
        assertEquals(CloudStandIn.DEFAULT_EMAIL, stored.getEmail());
        assertEquals(cloud.getAccountId(), BaseApplication.getMyApplication().getUserInfo().getId());
        assertEquals(CloudStandIn.DEFAULT_EMAIL, Hawk.get("MY_ACCOUNT"));
        assertEquals(cloud.getAccountId(), (int) Hawk.get("appId"));
        assertNotNull(Hawk.get(HttpManage.KEY_ACCESS_TOKEN));
    }

    @Test
    public void accountJobsChangeTheUserAndRefuseAWrongCode() throws Exception {
        // A code is requested and the wrong code "x" is refused with ERR_VERIFY_CODE. A new code
        // is then requested, and the one CloudStandIn holds for that phone number is used.
        ok(cb -> http.getResetPhoneSmsCode(null, "13800000001", cb));
        assertEquals(CloudStandIn.ERR_VERIFY_CODE, call(cb -> http.resetPhone(null, "13800000001", "x", "p", cb)).error.getCode());
        ok(cb -> http.getResetPhoneSmsCode(null, "13800000001", cb));
        String code = cloud.getVerifyCode("13800000001");
        ok(cb -> http.resetPhone(null, "13800000001", code, "p", cb));
        // After the bind, getUserInfo must show both the new phone and the bound open id, so both
        // changes reached the same user.
        ok(cb -> http.onBindthird(null, "QQ1", "t", "5", cb));
        JSONObject user = ok(cb -> http.getUserInfo(null, cb));
        assertEquals("13800000001", user.getString("phone"));
        assertEquals("QQ1", user.getString("qq_open_id"));
    }

    @Test
    public void deviceJobsRegisterRenameAndUnsubscribe() throws Exception {
        // The id the cloud gives the registered device is what the later rename and unsubscribe
        // calls address.
        int id = ok(cb -> http.registerDevice(null, "pid1", "AABBCC000001", "Plug", cb)).getInt("id");
        ok(cb -> http.setDevicename(null, "pid1", id, "Desk plug", cb));
        // The device just registered is taken to be the last entry of the subscription list.
        JSONArray list = ok(cb -> http.getSubscribe(null, cb)).getJSONArray("list");
        JSONObject device = list.getJSONObject(list.length() - 1);
        assertEquals("Desk plug", device.getString("name"));
        assertEquals("AABBCC000001", device.getString("mac"));
        ok(cb -> http.unsubscribe(null, id, cb));
        // A device the user no longer subscribes to cannot be renamed: the cloud's error comes back.
        assertEquals(CloudStandIn.ERR_DEVICE_NOT_SUBSCRIBED, call(cb -> http.setDevicename(null, "pid1", id, "x", cb)).error.getCode());
    }

    @Test
    public void aSharedDeviceIsSubscribedOnceAccepted() throws Exception {
        // A second user owns the device and shares it with the signed-in account. The invite code
        // is read from CloudStandIn's answer to the share.
        int friend = cloud.addUser("friend@calrezo.example", "pw123456", "Friend");
        int deviceId = cloud.addDevice(friend, "pid2", "AABBCC000002", "Lamp");
        String code = cloud.shareDevice(friend, deviceId, CloudStandIn.DEFAULT_EMAIL).getString("invite_code");
        // Before acceptance, the newest share is listed with state "pending". After acceptShare,
        // the device's mac appears in the subscription list.
        JSONArray shares = ok(cb -> http.getlistSharedevice(null, cb)).getJSONArray("list");
        assertEquals("pending", shares.getJSONObject(shares.length() - 1).getString("state"));
        ok(cb -> http.acceptShare(null, code, cb));
        assertTrue(ok(cb -> http.getSubscribe(null, cb)).getJSONArray("list").toString().contains("AABBCC000002"));
    }

    @Test
    public void homeJobsRenameInviteAndKeepMessagesAndProperties() throws Exception {
        // The first home in the list is used throughout. After the rename, that same first entry
        // must read "Flat".
        JSONObject home = ok(cb -> http.getHomeList(null, cb)).getJSONArray("list").getJSONObject(0);
        String homeId = home.getString("id");
        ok(cb -> http.changeHomeName(null, homeId, "Flat", cb));
        assertEquals("Flat", ok(cb -> http.getHomeList(null, cb)).getJSONArray("list").getJSONObject(0).getString("name"));
        // The invitee must exist in CloudStandIn before the invite. The returned invite_id is used
        // to cancel the invite, after which the last invite in the sender's list must read status
        // 4.
        cloud.addUser("guest@calrezo.example", "pw123456", "Guest");
        String inviteId = ok(cb -> http.userInviteHome(null, "guest@calrezo.example", "4", null, "", "1", homeId, cb)).getString("invite_id");
        ok(cb -> http.cancelHomeInvite(null, inviteId, homeId, cb));
        JSONArray sent = ok(cb -> http.getUserInviterHomeList(null, "" + cloud.getAccountId(), cb)).getJSONArray("list");
        assertEquals(4, sent.getJSONObject(sent.length() - 1).getInt("status"));
        // The message added to the home must come back as the first entry of getHomeMessages
        // called with 0 and 10.
        ok(cb -> http.addInboxMessage(null, homeId, "1", "Hi", "Dinner at 7", cb));
        assertEquals("Dinner at 7", ok(cb -> http.getHomeMessages(null, homeId, 0, 10, cb)).getJSONArray("list").getJSONObject(0).getString("content"));
        // Properties are sent as a JSON object of name/value entries and read back keyed by the
        // same name, here "location".
        ok(cb -> http.setHomeProperty(null, "{\"location\":{\"name\":\"location\",\"value\":\"Oslo\"}}", homeId, cb));
        assertEquals("Oslo", ok(cb -> http.getHomeProperty(null, homeId, cb)).getJSONObject("location").getString("value"));
    }

    @Test
    public void dataJobsStoreFindChangeAndDeleteObjects() throws Exception {
        // postData answers with the new object's objectId, which putData and deleteData then
        // address.
        String objectId = ok(cb -> http.postData(null, "{\"deviceMac\":\"M9\",\"name\":\"TV\"}", "RemoteDevices", cb)).getString("objectId");
        // Selects objects whose deviceMac is in ["M9"], at most 50 from offset 0. It must match
        // one object before the delete and give a count of 0 after it.
        String query = "{\"limit\":50,\"offset\":0,\"query\":{\"deviceMac\":{\"$in\":[\"M9\"]}}}";
        assertEquals(1, ok(cb -> http.ckData(null, query, "RemoteDevices", cb)).getJSONArray("list").length());
        // putData answers with the changed object, so its name reads "TV2".
        assertEquals("TV2", ok(cb -> http.putData(null, "{\"name\":\"TV2\"}", "RemoteDevices", objectId, cb)).getString("name"));
        ok(cb -> http.deleteData(null, "RemoteDevices", objectId, cb));
        assertEquals(0, ok(cb -> http.ckData(null, query, "RemoteDevices", cb)).getInt("count"));
    }

    @Test
    public void messageJobsListMarkReadAndDelete() throws Exception {
        // A device owned by the signed-in account gets a message added directly in CloudStandIn.
        // With "$gte" and "desc", that message is expected first in getMessages.
        int deviceId = cloud.addDevice(cloud.getAccountId(), "pid3", "AABBCC000003", "Smoke");
        String id = cloud.addDeviceMessage(deviceId, "alarm").getString("id");
        JSONArray list = ok(cb -> http.getMessages(null, "", "$gte", "desc", cb)).getJSONArray("list");
        assertEquals(id, list.getJSONObject(0).getString("id"));
        // messageRead and messageDelete take a JSONArray of message ids. After the read, the first
        // entry's is_read is true; after the delete, the quoted id appears nowhere in the answer.
        ok(cb -> http.messageRead(null, new JSONArray().put(id), cb));
        assertTrue(ok(cb -> http.getMessages(null, "", "$gte", "desc", cb)).getJSONArray("list").getJSONObject(0).getBoolean("is_read"));
        ok(cb -> http.messageDelete(null, new JSONArray().put(id), cb));
        assertFalse(ok(cb -> http.getMessages(null, "", "$gte", "desc", cb)).toString().contains("\"" + id + "\""));
    }

    @Test
    public void aWrongTokenOrNoServerEndsInOnError() throws Exception {
        // A token set by hand in place of the issued one is refused with ERR_TOKEN, and the
        // refusal reaches onError.
        http.setAccessToken("stale");
        assertEquals(CloudStandIn.ERR_TOKEN, call(cb -> http.getUserInfo(null, cb)).error.getCode());
        // The host property is pointed at a local port and put back in finally, so a failed
        // assertion cannot leave later tests on the wrong host. A request that gets no HTTP answer
        // must report error code 0.
        String url = System.getProperty(HttpManage.HOST_PROPERTY);
        System.setProperty(HttpManage.HOST_PROPERTY, "http://127.0.0.1:9");
        try {
            HttpManage.Error error = call(cb -> http.getUserInfo(null, cb)).error;
            assertEquals(0, error.getCode());
        } finally {
            System.setProperty(HttpManage.HOST_PROPERTY, url);
        }
    }

    @Test
    public void twoThreadsSendingAtOnceWithOneContextBothSendAll() throws Exception {
        // Both threads share this one activity as the context and pass no callback, sending 300
        // calls each at the same time. Every exception from either thread is collected in a
        // synchronized list, since both threads may add to it at once.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        List<Throwable> thrown = Collections.synchronizedList(new ArrayList<>());
        Runnable send = () -> {
            try {
                for (int i = 0; i < 300; i++) {
                    http.getUserInfo(activity, null);
                }
            } catch (Throwable t) {
                thrown.add(t);
            }
        };
        Thread other = new Thread(send);
        other.start();
        send.run();
        other.join();
        // Comparing with an empty list makes a failure print the throwables that were collected.
        assertEquals(Collections.emptyList(), thrown);
    }

    @Test
    public void theIrCodeServerAnswersThroughOkGoOnTheMainThread() throws Exception {
        // setup() takes the activity through its lifecycle before it is handed to Dialogback.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous callback hand back the answer. The loop below
        // polls it the same way call does, for at most about 15 s.
        final Remoteble<?>[] answer = new Remoteble<?>[1];
        RemotebleHttpManage.getInstance().getSupportedKey("GLOBAL", "1", "120011", new Dialogback<Remoteble<Object>>(activity) {
            @Override
            public void onSuccess(Response<Remoteble<Object>> response) {
                answer[0] = response.body();
            }
        });
        for (int i = 0; i < 1500 && answer[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // For these arguments the server answers with code 1 and data that lists a "VOL+" key.
        assertEquals(1, answer[0].code);
        assertTrue(answer[0].data.toString().contains("VOL+"));
    }
}

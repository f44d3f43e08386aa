// Stand-in for the sign-in the app has no screen for: signs the account configured for the run
// in at the cloud (CloudStandIn answers it) and puts the account in place as a signed-in app
// keeps it.
package com.calrezo.cloud;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.mode.UserInfo;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link #signIn()} signs in with the settings {@value CloudStandIn#EMAIL_PROPERTY} and
 * {@value CloudStandIn#PASSWORD_PROPERTY} (the stand-in's defaults when unset) and keeps, with
 * Hawk: "UserInfo" (the user), "MY_ACCOUNT" (the e-mail), "appId" (the user id), "authKey" (the
 * device-SDK key) and the token under {@link HttpManage#KEY_ACCESS_TOKEN}; the application's user
 * is set too. The same account is then signed in at the NB-IoT cloud, whose user id and token
 * HmHttpManage keeps. It blocks, so call it off the main thread or before the first screen.
 */
public class SignIn {

    public static UserInfo signIn() throws IOException, JSONException {
        String email = System.getProperty(CloudStandIn.EMAIL_PROPERTY, CloudStandIn.DEFAULT_EMAIL);
        String password = System.getProperty(CloudStandIn.PASSWORD_PROPERTY, CloudStandIn.DEFAULT_PASSWORD);
        JSONObject auth = new JSONObject(call("POST", "/v2/user_auth", null,
                new JSONObject().put("email", email).put("password", password).toString()));
        String token = auth.getString("access_token");
        int userId = auth.getInt("user_id");
        HttpManage.getInstance().setAccessToken(token);
        Hawk.put("appId", userId);
        Hawk.put("authKey", auth.getString("authorize"));
        Hawk.put("MY_ACCOUNT", email);
        UserInfo userInfo = Convert.fromJson(call("GET", "/v2/user/" + userId, token, null), UserInfo.class);
        BaseApplication.getMyApplication().setUserInfo(userInfo);
        Hawk.put("UserInfo", userInfo);
        signInNbIot(email, password);
        return userInfo;
    }

    /** Signs the same account in at the NB-IoT cloud through the app's HmHttpManage.onLogin and sets its user id and token there. */
    private static void signInNbIot(String email, String password) throws IOException {
        final CountDownLatch answered = new CountDownLatch(1);
        HmHttpManage.getInstance().onLogin(email, password, new AbsCallback<String>() {
            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                try {
                    JSONObject data = new JSONObject(response.body().string()).getJSONObject("data");
                    HmHttpManage.setUserId(data.getString("userId"));
                    HmHttpManage.setAccessToken(data.getString("accessToken"));
                    return data.toString();
                } finally {
                    answered.countDown();
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
            }
        });
        try {
            answered.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (HmHttpManage.getAccessToken() == null) {
            throw new IOException("NB-IoT sign-in failed");
        }
    }

    private static String call(String method, String path, String token, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(HttpManage.getHost() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            connection.setRequestProperty("Access-Token", token);
        }
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; in != null && (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        String answer = out.toString("UTF-8");
        if (status >= 400) {
            throw new IOException("sign-in failed: " + status + " " + answer);
        }
        return answer;
    }
}

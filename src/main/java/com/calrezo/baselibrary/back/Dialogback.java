/*
 * Base for OkGo JSON callbacks that shows a spinning KProgressHUD while a request runs and adds
 * shared account parameters to each request. The HUD is created and shown in the constructor,
 * shown again in onStart if it is hidden, and dismissed in onFinish. Response parsing is inherited
 * from JsonCallback.
 */
package com.calrezo.baselibrary.back;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.RemotebleHttpManage;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.datacom.aes256cbc.Encode;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public abstract class Dialogback <T> extends JsonCallback<T> {
    /**
     * Set back to null once dismissed, so after onFinish a later onStart on the same instance
     * shows no dialog.
     */
    private KProgressHUD hud = null;


    public Dialogback(Activity activity) {
        initDialog(activity);
    }

    /**
     * The field is assigned only after show() returns, so if creating or showing fails the
     * exception is logged and hud stays null.
     */
    private void initDialog(Activity activity) {
        try {
            if (hud == null) {
                hud = KProgressHUD
                        .create(activity)
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .show();
            }
        } catch (Exception e) {
            BaseApplication.getLogger().e(e.getMessage());
        }

    }

    public void dismissHUMProgress() {
        if (hud != null) {
            try {
                hud.dismiss();
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
            hud = null;
        }
    }

    @Override
    public void onFinish() {
        dismissHUMProgress();
    }

    @SuppressLint("HardwareIds")
    @Override
    public void onStart(Request<T, ? extends Request> request) {
        try {
            if (null!=hud&&!hud.isShowing()) {
                hud.show();
            }
        }catch (Exception e){
            BaseApplication.getLogger().e(e.getMessage());
        }
        // Seconds since the epoch, cut to their first nine digits: 1234567890 becomes "123456789".
        // A value with fewer than nine digits would make substring throw.
        long tims = System.currentTimeMillis() / 1000L;
        String ss = String.valueOf(tims).substring(0, 9);
        BaseApplication.getLogger().e("时间："+tims+"\n"+"ss:"+ss);
        // RemotebleHttpManage.timer is added to the nine-digit number, and the sum as text becomes
        // the ss passed to Encode.getEncode below.
        tims = Integer.valueOf(ss)+ RemotebleHttpManage.timer;
        ss = String.valueOf(tims);
        BaseApplication.getLogger().e("时间："+tims+"\n"+"ss:"+ss);
        Map<String, String> params = new HashMap<>();
        // Each parameter is added only when it is non-empty; only the email and the password go
        // through Encode with ss, and the codes and key are sent as they are.
        if(!SmartHomeUtils.isEmptyString(RemotebleHttpManage.user_email)){
            params.put("user_email", Encode.getEncode(RemotebleHttpManage.user_email,ss));
        }
        if(!SmartHomeUtils.isEmptyString(RemotebleHttpManage.user_pwd)){
            params.put("user_pwd", Encode.getEncode(RemotebleHttpManage.user_pwd,ss));
        }
        if(!SmartHomeUtils.isEmptyString(RemotebleHttpManage.project_code)){
            params.put("project_code", RemotebleHttpManage.project_code);
        }
        if(!SmartHomeUtils.isEmptyString(RemotebleHttpManage.pa_key)){
            params.put("pa_key", RemotebleHttpManage.pa_key);
        }
        if(!SmartHomeUtils.isEmptyString(RemotebleHttpManage.customer_code)){
            params.put("customer_code", RemotebleHttpManage.customer_code);
        }

        params.put("auth_cipher","aes-256-cbc");
        request.params(params);
    }
}

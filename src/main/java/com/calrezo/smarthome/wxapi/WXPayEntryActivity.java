package com.calrezo.smarthome.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calrezo.smarthome.listener.WXPayCallback;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The screen WeChat opens when a payment ends: it hands the payment's result code (0 done, -1
 * failed, -2 cancelled) to the callback the paying screen set, and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static WXPayCallback wxPayCallback;

    private IWXAPI api;

    public static void setWxPayCallback(WXPayCallback callback) {
        wxPayCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        // An intent that does not come from WeChat carries no result.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && wxPayCallback != null) {
            wxPayCallback.onResp(resp.errCode);
            wxPayCallback = null;
        }
        finish();
    }
}

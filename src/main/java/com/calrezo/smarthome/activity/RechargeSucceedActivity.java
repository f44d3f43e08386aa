/*
 * Shows a recharge-success screen that enlarges the paid amount inside a formatted message, then
 * fills in the remaining push quotas fetched from the server. Each onResume shows a progress HUD
 * and asks HmHttpManage for the push settings, passing a GetPushStatusCallback. On a successful
 * reply the callback parses the JSON, writes the three status flags and three quotas into this
 * activity's fields, and posts showPushStatus to the UI thread, which hides the HUD and shows the
 * quotas. The two buttons either open the order details or close the screen.
 */
package com.calrezo.smarthome.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.hwnbiot.http.Dialogback;
import com.calrezo.hwnbiot.http.HmHttpErrCode;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;
import com.lzy.okgo.model.Response;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * @className:RechargeSucceedActivity
 * @description:充值成功页面
 */
public class RechargeSucceedActivity extends BaseActivity implements View.OnClickListener {

    //充值成功文本
    private TextView txtRechargeSucceed;
    private TextView txtAllRemindInfo;

    private TextView txtRechargeContinue;
    private TextView txtRechargeReturn;

    /**
     * The three status flags are filled from the server reply, but showPushStatus reads only the
     * three quota numbers.
     */
    private boolean pushPhoneStatus;//手机推送状态
    private int pushPhoneNumber;//手机推送配额
    private boolean pushMailboxStatus;//邮箱推送状态
    private int pushMailboxNumber;//邮箱推送配额
    private boolean pushSmsStatus;//短信推送状态
    private int pushSmsNumber;//短信推送配额
    /**
     * Holds null if the intent has no "payment" extra; String.format then prints "null" and the
     * emptiness check below skips the size span.
     */
    private String payment;//订单金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_recharge_succeed);

        txtRechargeSucceed = (TextView) this.findViewById(R.id.txt_recharge_succeed);
        txtAllRemindInfo = (TextView) this.findViewById(R.id.txt_all_remind_info);
        txtRechargeContinue = (TextView) this.findViewById(R.id.txt_recharge_continue);
        txtRechargeReturn = (TextView) this.findViewById(R.id.txt_recharge_return);

        showHeadView(false);

        //显示充值成功
        payment = getIntent().getStringExtra("payment");
        String txt = String.format(getString(R.string.txt_pay_succeed), payment);
        SpannableString spannableString = new SpannableString(txt);
        // The span only changes text size, to the pixel size of the 20sp dimension; it does not
        // set a colour.
        AbsoluteSizeSpan redspan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.font_size_20sp));
        if (!TextUtils.isEmpty(payment)) {
            // indexOf takes the first match, so digits in the template that equal the amount could
            // be enlarged instead; e.g. a result "Paid 50 yuan" with payment "50" gives index 5
            // and a span over 5..7.
            int numIndex = txt.indexOf(payment);
            if (numIndex >= 0) {
                spannableString.setSpan(redspan, numIndex, numIndex + payment.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        txtRechargeSucceed.setText(spannableString);


        txtRechargeContinue.setText(R.string.txt_order_check);
        // Cleared so no stale text shows until the quota request returns.
        txtAllRemindInfo.setText("");

        txtRechargeContinue.setOnClickListener(this);
        txtRechargeReturn.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The HUD is dismissed on the error path, on a non-200 code, or in showPushStatus.
        showHUDProgress();
        getPushStatus();
    }

    //请求服务器获取推送策略值
    private void getPushStatus() {
        HmHttpManage.getInstance().getPushStatus(new GetPushStatusCallback(this));
    }

    private static class GetPushStatusCallback extends Dialogback<String> {

        /**
         * A weak reference so a pending request does not keep a finished activity alive; a cleared
         * reference makes get() return null, and the resulting exception is caught and logged.
         */
        private WeakReference<RechargeSucceedActivity> rechargeSucceedActivity;

        protected GetPushStatusCallback(RechargeSucceedActivity ac) {
            super(ac);
            rechargeSucceedActivity = new WeakReference<>(ac);
        }

        @Override
        public void onError(Response<String> response) {
            try {
                rechargeSucceedActivity.get().dismissHUMProgress();
                XlinkUtils.shortErrTips(rechargeSucceedActivity.get().getString(R.string.tips_err_get_push_status));
                BaseApplication.getLogger().e("code:" + response.code());
                super.onError(response);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }

        @Override
        public void onSuccess(Response<String> result) {
            try {
                JSONObject jr = new JSONObject(result.body());

                int code = jr.getInt("code");
                // Any code other than 200 shows the error tip plus the mapped code text and leaves
                // all push fields unchanged.
                if (code != 200) {
                    rechargeSucceedActivity.get().dismissHUMProgress();
                    XlinkUtils.shortErrTips(rechargeSucceedActivity.get().getString(R.string.tips_err_get_push_status) +
                            HmHttpErrCode.errCodeToString(code));
                    return;
                }
                JSONObject jrData = jr.getJSONObject("data");

                //手机推送状态
                rechargeSucceedActivity.get().pushPhoneStatus = jrData.getInt("pushPhoneStatus") == 1;
                rechargeSucceedActivity.get().pushPhoneNumber = jrData.getInt("pushPhoneNumber");
                //邮箱推送状态
                rechargeSucceedActivity.get().pushMailboxStatus = jrData.getInt("pushMailboxStatus") == 1;
                rechargeSucceedActivity.get().pushMailboxNumber = jrData.getInt("pushMailboxNumber");
                //短信推送状态
                rechargeSucceedActivity.get().pushSmsStatus = jrData.getInt("pushSmsStatus") == 1;
                rechargeSucceedActivity.get().pushSmsNumber = jrData.getInt("pushSmsNumber");
                // The view update is posted to the main thread because this callback does not
                // assume which thread it runs on.
                rechargeSucceedActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rechargeSucceedActivity.get().showPushStatus();
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e);
                        }
                    }
                });
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

    //显示推送参数
    private void showPushStatus() {
        dismissHUMProgress();

        // Quotas become strings by appending "", in the order phone, SMS, mailbox that the
        // template's placeholders expect; e.g. 5, 0, 3 give "5", "0", "3".
        String allRemindInfo = String.format(getString(R.string.txt_all_remind_info),
                pushPhoneNumber + "", pushSmsNumber + "", pushMailboxNumber + "");

        txtAllRemindInfo.setText(allRemindInfo);
    }

    //  点击监听
    @Override
    public void onClick(View v) {
        // The click is handled only when judgeClick accepts this view id with 200L; otherwise a
        // debug line is logged.
        if (UsefullUtill.judgeClick(v.getId(), 200L)) {
            switch (v.getId()) {
                case R.id.txt_recharge_continue:   //查看订单
                    // Forwards this screen's extras, including "payment", and with no break the
                    // case continues into finish(), so this screen closes after opening the order
                    // details.
                    this.openActivity(OrderDetailsActivity.class, getIntent().getExtras());
                case R.id.txt_recharge_return:     //返回
                    finish();
                    break;
                default:
                    break;
            }
        } else {
            BaseApplication.getLogger().d("点击过快");
        }

    }
}

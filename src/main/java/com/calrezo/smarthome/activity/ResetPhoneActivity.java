/*
 * Changes the signed-in user's phone number by reusing the password-recovery layout, with the
 * email link and second password field hidden and the submit button relabelled. Tapping the code
 * link checks the number, asks the server to text a verification code, and starts a 120-second
 * countdown driven by delayed messages to mHandler. Tapping submit checks the number, code and
 * password, shows a progress overlay and sends the reset request. On success the callback updates
 * the in-memory user info, may rewrite the saved account in Hawk, broadcasts a login event and
 * closes the screen.
 */
package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.Constant;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;
import com.orhanobut.hawk.Hawk;

import org.apache.http.Header;

public class ResetPhoneActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tags every countdown message so handleMessage can recognise it and onDestroy can remove it.
     */
    private static final int MSG_REFRESH_VERCODE_TIME = 10000;
    private EditText editPhoneNum;
    private EditText editVerCode;
    private TextView txtVerCode;
    private EditText editPassword;
    private EditText editPasswordNextTime;
    private TextView txtGetBackPasswordUseEmail;
    private Button btnSubmit;
    private TextView txtPasswordRemind;
    private TextView txtPasswordNextTimeRemind;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_phone_get_back_password);
        editPhoneNum = (EditText) findViewById(R.id.edit_phone_num);
        editVerCode = (EditText) findViewById(R.id.edit_verification_code);
        txtVerCode = (TextView) findViewById(R.id.txt_get_verification_code);
        editPassword = (EditText) findViewById(R.id.edit_password);
        editPasswordNextTime = (EditText) findViewById(R.id.edit_password_next_time);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        txtGetBackPasswordUseEmail = (TextView) findViewById(R.id.txt_use_email_get_back_password);
        txtPasswordRemind = (TextView) findViewById(R.id.txt_password_remind);
        txtPasswordNextTimeRemind = (TextView) findViewById(R.id.txt_password_next_time_remind);
        btnSubmit.setOnClickListener(this);
        txtVerCode.setOnClickListener(this);
        showHeadView(true);
        setTitle(getString(R.string.title_reset_phone_number));
        showReturnView(true);
        txtGetBackPasswordUseEmail.setVisibility(View.INVISIBLE);
        editPasswordNextTime.setVisibility(View.INVISIBLE);
        btnSubmit.setText(R.string.title_reset_phone_number);
    }

    @Override
    protected void onDestroy() {
        // Each tick posts the next one, so removing the pending message ends the chain and stops
        // it touching txtVerCode after the activity is destroyed.
        mHandler.removeMessages(MSG_REFRESH_VERCODE_TIME);
        super.onDestroy();
    }



    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * The outcome is only reported as a toast. The countdown started in onClick keeps running
     * whether this request succeeds or fails.
     */
    private void getResetPhoneSmsCode(String phoneNum) {

        HttpManage.getInstance().getResetPhoneSmsCode(this, phoneNum, new HttpManage.ResultCallback<String>() {
            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                String errorTips = null;
                // A null error gives the plain failure text; otherwise the code is logged and
                // SmartHomeUtils.showHttpCode's text for it is appended.
                if (null == error) {
                    errorTips = getString(R.string.toast_get_verification_code_fail);
                } else {

                    BaseApplication.getLogger().e("errorCode:" + error.getCode() + "\terrorMsg:" + error.getMsg());
                    errorTips = getString(R.string.toast_get_verification_code_fail) + "\t" + SmartHomeUtils.showHttpCode(error.getCode());
                }
                XlinkUtils.shortErrTips(errorTips);
            }

            @Override
            public void onSuccess(int code, String response) {
                BaseApplication.getLogger().d("code:" + code + "\tresponse:" + response);
                XlinkUtils.shortInfoTips(getString(R.string.toast_get_verification_code_succeed));
            }
        });
    }

    /**
     * phone is final because the anonymous callback reads it in onSuccess to store the new number.
     */
    private void resetPhone(final String  phone,String verCode, String newPassword) {
        HttpManage.getInstance().resetPhone(this,phone, verCode, newPassword, new HttpManage.ResultCallback<String>() {

            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                // Both callbacks dismiss the progress overlay that onClick shows just before
                // calling this method.
                dismissHUMProgress();
                String errorTips = null;
                if (null == error) {
                    errorTips = getString(R.string.tips_reset_phone_fail);
                } else {

                    BaseApplication.getLogger().e("errorCode:" + error.getCode() + "\terrorMsg:" + error.getMsg());
                    errorTips = getString(R.string.tips_reset_phone_fail) + "\t" + SmartHomeUtils.showHttpCode(error.getCode());
                }
                XlinkUtils.shortErrTips(errorTips);
            }

            @Override
            public void onSuccess(int code, String response) {
                dismissHUMProgress();
                BaseApplication.getLogger().d("code:" + code + "\tresponse:" + response);
                XlinkUtils.shortSucceedTips(getString(R.string.tips_reset_phone_succeed));
                BaseApplication.getMyApplication().getUserInfo().setPhone(phone);
                // The login broadcast is sent whenever a saved account exists, whether or not that
                // account was replaced.
                if (Hawk.contains("MY_ACCOUNT")) {
                    String account = Hawk.get("MY_ACCOUNT");
                    // Only a phone-based saved account is replaced by the new number
                    if(!SmartHomeUtils.isEmial(account)){
                        Hawk.put("MY_ACCOUNT",phone);
                    }
                    sendBroadcast(new Intent(Constant.BROADCAST_LOGIN));
                }
                // The screen closes only on success. On error it stays open so the user can
                // correct the input and retry.
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Taps that UsefullUtill.judgeClick rejects for this view id with 500 are logged and
        // dropped before any validation.
        if (!UsefullUtill.judgeClick(view.getId(), 500)) {
            BaseApplication.getLogger().d("点击过快！");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_submit:
                String phoneNum = editPhoneNum.getText().toString();
                // Only a minimum length is checked. For example, a 10-character entry is rejected,
                // while 11 or more characters pass.
                if (TextUtils.isEmpty(phoneNum) || phoneNum.length() < 11) {
                    XlinkUtils.shortErrTips(getString(R.string.input_phone_num));
                    return;
                }
                String verCode = editVerCode.getText().toString();
                if (TextUtils.isEmpty(verCode)) {
                    XlinkUtils.shortErrTips(getString(R.string.input_verification_code));
                    return;
                }
                String password = editPassword.getText().toString();
                // Accepted lengths run from 6 to 16 inclusive. A 5-character password is rejected
                // and a 16-character one is accepted.
                if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 16) {
                    XlinkUtils.shortErrTips(R.string.input_correct_format_pwd);
                    return;
                }

                // The overlay stays up until resetPhone's callback dismisses it in either branch.
                showHUDProgress();
                resetPhone(phoneNum, verCode, password);

                break;
            case R.id.txt_get_verification_code:
                String phoneNum2 = editPhoneNum.getText().toString();
                // The same 11-character minimum as on submit is applied before a code is
                // requested.
                if (TextUtils.isEmpty(phoneNum2) || phoneNum2.length() < 11) {
                    XlinkUtils.shortErrTips(getString(R.string.input_phone_num));
                    return;
                }
                getResetPhoneSmsCode(phoneNum2);
                // The absolute end time is carried in the message, so the remaining time is
                // measured against the clock rather than by counting ticks. For example, a tap at
                // 1,000,000 ms sets an end time of 1,120,000 ms.
                long time = 120 * 1000 + System.currentTimeMillis();
                // Disabling the link blocks a second code request until the handler re-enables it
                // after the end time.
                txtVerCode.setClickable(false);
                txtVerCode.setText("120" + getString(R.string.second));
                Message message = new Message();
                message.what = MSG_REFRESH_VERCODE_TIME;
                message.obj = time;
                // The first tick comes 500 ms after the tap. Until then the label shows the static
                // "120" text set above.
                mHandler.sendMessageDelayed(message, 500);
                break;
        }
    }

    // Counts down to the end time in msg.obj, then re-enables the verification code button
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_REFRESH_VERCODE_TIME) {
                try {
                    // The boxed Long that onClick placed in obj is unboxed here; the handler
                    // re-posts that same object on each tick.
                    long time = (long) msg.obj;
                    long tmp = System.currentTimeMillis();
                    if (tmp <= time) {
                        Message message = new Message();
                        // The chain keeps ticking every 500 ms, carrying the same end time forward.
                        message.what = MSG_REFRESH_VERCODE_TIME;
                        message.obj = msg.obj;
                        sendMessageDelayed(message, 500);
                        // Integer division truncates the remaining time. For example, 119,700 ms
                        // left shows 119, so the label skips the fraction rather than rounding.
                        long shengyutime = (time - System.currentTimeMillis()) / 1000;
                        txtVerCode.setText(shengyutime + getString(R.string.second));
                    } else {
                        // Once the clock passes the end time, no further message is posted, so the
                        // chain stops and the link becomes usable again.
                        txtVerCode.setClickable(true);
                        txtVerCode.setText(R.string.txt_get_verification_code);
                    }
                } catch (Exception e) {
                }
            }
        }
    };

}

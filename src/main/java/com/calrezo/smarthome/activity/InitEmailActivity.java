/*
 * Drives the email initialisation screen: the user enters an email, gets a verification code, sets
 * a password twice and submits, after which the user profile is fetched and the app moves to
 * MainActivity. Network callbacks never touch views themselves; they post message codes to
 * mHandler, which shows toasts, runs the code-request countdown and chains the profile request
 * after a successful init. One TextWatcher is shared by all four input fields: it enables the
 * submit button and toggles the password hints. onClick repeats the checks with stricter rules
 * before any request is sent.
 */
package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.mode.UserInfo;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;
import com.orhanobut.hawk.Hawk;

import org.apache.http.Header;

/**
 * @类作用 邮箱初始化<br/>
 */
public class InitEmailActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    /**
     * Message codes for mHandler; each one selects one case in handleMessage and the values only
     * need to be distinct.
     */
    private static final int MSG_GET_VERCODE_FAIL = 10000;
    private static final int MSG_GET_VERCODE_SUCCEED = 10001;
    private static final int MSG_START_GET_VERCODE_COUNTDOWN = 10002;
    private static final int MSG_REGIST_FAIL = 10003;
    private static final int MSG_REGIST_SUCCEED = 10004;
    private static final int MSG_GET_USER_INFO = 10005;
    private EditText editEmail;
    private EditText editVerCode;
    private TextView txtVerCode;
    private EditText editPassword;
    private EditText editPasswordNextTime;
    private Button btnRegist;
    private TextView txtRegistUsePhone;
    private TextView txtPasswordRemind;
    private TextView txtPasswordNextTimeRemind;
    /**
     * Seconds left before a new code may be requested; onClick resets it to 120 and each countdown
     * tick lowers it by one.
     */
    private int getVerCodeInterval = 120;
    /**
     * Created with no Looper argument while the activity is built, so it runs on the main thread
     * and the HTTP callbacks can hand UI work to it from any thread.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Toast toast;
            switch (msg.what) {
                case MSG_GET_VERCODE_FAIL:
                    // obj holds the text from showHttpCode when the error object was present;
                    // otherwise a generic message ending in "！" is shown.
                    if (msg.obj != null)
                        toast = Toast.makeText(InitEmailActivity.this, getString(R.string.toast_get_verification_code_fail) + ":" + msg.obj.toString(), Toast.LENGTH_SHORT);
                    else
                        toast = Toast.makeText(InitEmailActivity.this, getString(R.string.toast_get_verification_code_fail) + "！", Toast.LENGTH_SHORT);
                    toast.show();
                    break;
                case MSG_GET_VERCODE_SUCCEED:
                    toast = Toast.makeText(InitEmailActivity.this, R.string.toast_get_email_verification_code_succeed, Toast.LENGTH_SHORT);
                    toast.show();
                    break;
                case MSG_START_GET_VERCODE_COUNTDOWN:
                    // Self-rescheduling tick: starting at 120, the label shows 119 after one
                    // second and 1 after 119 seconds, and at the 120th tick the value reaches 0
                    // and the button is restored instead of rescheduling.
                    getVerCodeInterval--;
                    if (getVerCodeInterval > 0) {
                        txtVerCode.setText(getVerCodeInterval + getString(R.string.second));
                        mHandler.sendEmptyMessageDelayed(MSG_START_GET_VERCODE_COUNTDOWN, 1000);
                    } else {
                        // Clicks were turned off when the countdown started, which stops a second
                        // request and a second countdown loop from stacking while one is running.
                        txtVerCode.setClickable(true);
                        txtVerCode.setText(R.string.txt_get_verification_code);
                    }
                    break;
                case MSG_REGIST_FAIL:
                    // Failure ends the progress HUD that onClick showed before calling regist.
                    dismissHUMProgress();
                    if (msg.obj != null)
                        toast = Toast.makeText(InitEmailActivity.this, getString(R.string.toast_init_fail) + ":" + msg.obj.toString(), Toast.LENGTH_SHORT);
                    else
                        toast = Toast.makeText(InitEmailActivity.this, getString(R.string.toast_init_fail) + "！", Toast.LENGTH_SHORT);
                    toast.show();
                    break;
                case MSG_REGIST_SUCCEED:
                    Toast.makeText(InitEmailActivity.this, getString(R.string.toast_init_succeed) + getString(R.string.toast_click_activation_email), Toast.LENGTH_SHORT).show();
                    // The progress HUD is left showing after a successful init. It is dismissed
                    // when the user info request below completes.
                    mHandler.sendEmptyMessage(MSG_GET_USER_INFO);
                    break;
                // Fetches the profile of the account just set up; both outcomes dismiss the HUD
                // left over from the init request.
                case MSG_GET_USER_INFO:
                    // 获取用户信息
                    HttpManage.getInstance().getUserInfo(BaseApplication.getMyApplication(), new HttpManage.ResultCallback<String>() {
                        @Override
                        public void onError(Header[] headers, HttpManage.Error error) {
                            dismissHUMProgress();
                            BaseApplication.getLogger().e(error.getMsg() + "\t" + error.getCode());
                        }

                        @Override
                        public void onSuccess(int code, String response) {
                            BaseApplication.getLogger().json(response);
                            dismissHUMProgress();
                            // The JSON response is parsed into UserInfo, kept on the application
                            // object and written to Hawk under "UserInfo", so the data is both in
                            // memory and saved.
                            UserInfo userInfo = Convert.fromJson(response, UserInfo.class);
                            BaseApplication.getMyApplication().setUserInfo(userInfo);
                            Hawk.put("UserInfo", BaseApplication.getMyApplication().getUserInfo());
                            Intent intent = new Intent(InitEmailActivity.this, MainActivity.class);
                            startActivity(intent);
                            // finish removes this screen so the back key from MainActivity does
                            // not return to the init form.
                            finish();
                        }

                    });
                    break;
            }
        }
    };

    /**
     * 获取验证码回调(邮箱)
     */
    private HttpManage.ResultCallback<String> getVerCodeCallback = new HttpManage.ResultCallback<String>() {
        @Override
        public void onError(Header[] headers, HttpManage.Error error) {
            // Only builds a message; the toast itself is shown by mHandler on the main thread.
            Message msg = new Message();
            msg.what = MSG_GET_VERCODE_FAIL;
            if (error != null) {
                String msg1 = SmartHomeUtils.showHttpCode(error.getCode());
                BaseApplication.getLogger().e("Code:" + error.getCode() + msg1);
                msg.obj = msg1;
            }
            mHandler.sendMessage(msg);
        }

        @Override
        public void onSuccess(int code, String response) {
            BaseApplication.getLogger().e("code:" + code + "\tresponse:" + response);
            mHandler.sendEmptyMessage(MSG_GET_VERCODE_SUCCEED);
        }
    };

    /**
     * 注册回调
     */
    private HttpManage.ResultCallback<String> registCallback = new HttpManage.ResultCallback<String>() {
        @Override
        public void onError(Header[] headers, HttpManage.Error error) {
            // Same pattern as the code-request callback, but it uses MSG_REGIST_FAIL so the
            // handler also dismisses the progress HUD.
            Message msg = new Message();
            msg.what = MSG_REGIST_FAIL;
            if (error != null) {
                String msg1 = SmartHomeUtils.showHttpCode(error.getCode());
                BaseApplication.getLogger().e("Code:" + error.getCode() + msg1);
                msg.obj = msg1;
            }
            mHandler.sendMessage(msg);
        }

        @Override
        public void onSuccess(int code, String response) {
            BaseApplication.getLogger().e("code:" + code + "\tresponse:" + response);
            // Success is turned into MSG_REGIST_SUCCEED, which in turn starts the user info
            // request.
            mHandler.sendEmptyMessage(MSG_REGIST_SUCCEED);
        }
    };

    /**
     * 注册时获取验证码
     */
    private void getVerCode(String email) {
        HttpManage.getInstance().getEmailVerifycode(BaseApplication.getMyApplication(), email, getVerCodeCallback);
    }

    /**
     * 邮箱初始化
     *
     * @param email    邮箱地址
     * @param name     用户名
     * @param password 密码
     * @param verCode  验证码
     */
    private void regist(String email, String name, String password, String verCode) {
        HttpManage.getInstance().initEmail(BaseApplication.getMyApplication(), email, name, password, verCode, registCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be looked up after setContentLayout has installed the layout, or findViewById
        // finds nothing.
        setContentLayout(R.layout.activity_init_use_email);
        editEmail = (EditText) findViewById(R.id.edit_email);
        editVerCode = (EditText) findViewById(R.id.edit_verification_code);
        txtVerCode = (TextView) findViewById(R.id.txt_get_verification_code);
        editPassword = (EditText) findViewById(R.id.edit_password);
        editPasswordNextTime = (EditText) findViewById(R.id.edit_password_next_time);
        btnRegist = (Button) findViewById(R.id.btn_regist);
        txtRegistUsePhone = (TextView) findViewById(R.id.txt_use_phone_regist);
        txtPasswordRemind = (TextView) findViewById(R.id.txt_password_remind);
        txtPasswordNextTimeRemind = (TextView) findViewById(R.id.txt_password_next_time_remind);

        txtVerCode.setOnClickListener(this);
        btnRegist.setOnClickListener(this);
        txtRegistUsePhone.setOnClickListener(this);
        // The same watcher is attached to all four fields, so each keystroke re-evaluates the
        // whole form instead of just one field.
        editEmail.addTextChangedListener(this);
        editPassword.addTextChangedListener(this);
        editPasswordNextTime.addTextChangedListener(this);
        editVerCode.addTextChangedListener(this);
        // Starts disabled until onTextChanged sees every field filled in with passwords of valid
        // length.
        btnRegist.setEnabled(false);

        /*
         * 隐藏头部返回按钮，显示标题信息
         */
        showHeadView(true);
        showReturnView(false);
        showTitleView(true);
        setTitle(getString(R.string.txt_use_email_init));
        txtRegistUsePhone.setText(R.string.txt_use_phone_init);
        btnRegist.setText(R.string.btn_submit);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown loop, which would otherwise keep posting itself every second and
        // updating a view of a destroyed activity.
        mHandler.removeMessages(MSG_START_GET_VERCODE_COUNTDOWN);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // When judgeClick returns false, the click is logged and ignored before any branch runs.
        if (!UsefullUtill.judgeClick(R.layout.activity_regist_use_email, 500)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        switch (v.getId()) {
            case R.id.txt_get_verification_code:
                String email = editEmail.getText().toString();
                // The code is requested only for a string that passes isEmial; an empty or
                // malformed address just shows a prompt.
                if (!SmartHomeUtils.isEmial(email)) {
                    Toast.makeText(this, R.string.input_email_address, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The request is sent first, then the countdown starts at once without waiting for
                // the server reply.
                getVerCode(email);
                txtVerCode.setClickable(false);
                getVerCodeInterval = 120;
                txtVerCode.setText(getVerCodeInterval + getString(R.string.second));
                mHandler.sendEmptyMessageDelayed(MSG_START_GET_VERCODE_COUNTDOWN, 1000);
                break;
            case R.id.btn_regist:
                email = editEmail.getText().toString();
                if (TextUtils.isEmpty(email) || !SmartHomeUtils.isEmial(email)) {
                    Toast.makeText(this, R.string.input_email_address, Toast.LENGTH_SHORT).show();
                    return;
                }
                String password = editPassword.getText().toString();
                String passwordNextTime = editPasswordNextTime.getText().toString();
                // Length must be between 6 and 16 inclusive: "abc12" (5) and a 17-character
                // password are rejected, while "abcdef" (6) passes.
                if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 16) {
                    Toast.makeText(this, R.string.input_correct_format_pwd, Toast.LENGTH_SHORT).show();
                    return;
                } else if (!password.equals(passwordNextTime)) {
                    Toast.makeText(this, R.string.input_pwd_err, Toast.LENGTH_SHORT).show();
                    return;
                }
                String verCode = editVerCode.getText().toString();
                if (TextUtils.isEmpty(verCode)) {
                    Toast.makeText(this, R.string.input_verification_code, Toast.LENGTH_SHORT).show();
                    return;
                }
                showHUDProgress();
                // The user name is not taken from this screen; it is read from Hawk key "name",
                // with an empty default when nothing is stored.
                regist(email, Hawk.get("name", ""), password, verCode);
                break;
            case R.id.txt_use_phone_regist:
                // Switches to the phone-based init screen and closes this one, so only one of the
                // two init screens stays on the stack.
                Intent intent = new Intent(this, InitPhoneActivity.class);
                startActivity(intent);
                finish();

                break;

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only enables or disables the button: it checks email non-empty, both password lengths
        // and a non-empty code, while email format and password equality are checked only in
        // onClick.
        String email = editEmail.getText().toString();
        if (!TextUtils.isEmpty(email)) {
            String password = editPassword.getText().toString();
            String passwordNextTime = editPasswordNextTime.getText().toString();

            if (!TextUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 16) {
                if (!TextUtils.isEmpty(passwordNextTime) && passwordNextTime.length() >= 6 && passwordNextTime.length() <= 16) {
                    if (!TextUtils.isEmpty(editVerCode.getText().toString()))
                        btnRegist.setEnabled(true);
                    else
                        btnRegist.setEnabled(false);
                } else {
                    btnRegist.setEnabled(false);
                }
            } else {
                btnRegist.setEnabled(false);
            }
        } else {
            btnRegist.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The single watcher finds the source field by comparing Editable identity with ==; edits
        // to the email or code fields match neither branch and change no hint.
        if (editPassword.getText() == s) {
            String password = editPassword.getText().toString();
            // The hint under the first password is hidden only while its length is within 6 to 16.
            if (!TextUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 16)
                txtPasswordRemind.setVisibility(View.GONE);
            else
                txtPasswordRemind.setVisibility(View.VISIBLE);
        }
        if (editPasswordNextTime.getText() == s) {
            String passwordNextTime = editPasswordNextTime.getText().toString();
            // The second password field gets the same length rule, independent of whether it
            // matches the first.
            if (!TextUtils.isEmpty(passwordNextTime) && passwordNextTime.length() >= 6 && passwordNextTime.length() <= 16) {
                txtPasswordNextTimeRemind.setVisibility(View.GONE);
            } else {
                txtPasswordNextTimeRemind.setVisibility(View.VISIBLE);
            }
        }
    }
}

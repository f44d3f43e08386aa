/*
 * Lets the user turn phone, SMS and email push on or off, and shows the count the server reports
 * for each channel. onResume calls getPushStatus, whose callback fills the status and count fields
 * and then renders them with showPushStatus. Flipping a toggle in onToggle updates the matching
 * status field at once, records the toggle in lastToggleId, shows a progress HUD and sends the
 * change. ModifyPushStatusCallback hides the HUD and, on failure, uses lastToggleId to undo that
 * change. Tapping a channel's label forwards to its toggle, and the recharge button opens
 * RechargeActivity.
 */
package com.calrezo.smarthome.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.hwnbiot.http.Dialogback;
import com.calrezo.hwnbiot.http.HmHttpErrCode;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.togglebutton.ToggleButton;
import com.lzy.okgo.model.Response;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class PushSettingActivity extends BaseActivity implements View.OnClickListener, ToggleButton.OnToggleChanged {
    private TextView txtSettingPhonePush;

    private ToggleButton toggleSettingPhonePush;

    private TextView txtPhonePushNum;

    private TextView txtSettingSmsPush;

    private ToggleButton toggleSettingSmsPush;

    private TextView txtSmsPushNum;

    private TextView txtSettingEmailPush;

    private ToggleButton toggleSettingMailPush;

    private TextView txtMailPushNum;

    /**
     * The row containers are kept so whole channels can be hidden in onCreate. containerRecharge
     * is the recharge button and the only one of these given a click listener.
     */
    private View containerRecharge,containerSettingPhonePush,containerSettingSmsPush,containerSettingMailPush;

    /**
     * On/off state per channel, mirrored onto the toggles by showPushStatus. It is set from the
     * server in GetPushStatusCallback, and set ahead of confirmation in onToggle.
     */
    private boolean pushPhoneStatus;
    /**
     * Counts from the server, shown only as text.
     */
    private int pushPhoneNumber;

    private boolean pushSmsStatus;
    private int pushSmsNumber;


    private boolean pushMailboxStatus;
    private int pushMailboxNumber;

    /**
     * View id of the toggle changed most recently, used by revertLastToggle to know which status
     * to flip back. It holds one id only, so it always refers to the latest change. Before any
     * toggle it is 0 and matches no case.
     */
    private int lastToggleId;

    /**
     * Result of a single toggle change. Both paths dismiss the HUD shown in onToggle. On failure
     * the toggle and status field changed in onToggle are restored; on success they keep what
     * onToggle set until the next getPushStatus.
     */
    private static class ModifyPushStatusCallback extends Dialogback<String> {
        private WeakReference<PushSettingActivity> pushSettingActivity;

        protected ModifyPushStatusCallback(PushSettingActivity p) {
            super(p);
            pushSettingActivity = new WeakReference<>(p);

        }

        @Override
        public void onError(Response<String> response) {
            try {
                pushSettingActivity.get().dismissHUMProgress();
                pushSettingActivity.get().revertLastToggle();
                XlinkUtils.shortErrTips(pushSettingActivity.get().getString(R.string.set_wifi_pwd_fail));
                BaseApplication.getLogger().d("code:" + response.code());
                super.onError(response);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }

        @Override
        public void onSuccess(Response<String> response) {
            try {

                // The HUD is dismissed before parsing, so it closes even when the body is not
                // valid JSON. In that case the exception is logged and the toggle keeps its new
                // position.
                pushSettingActivity.get().dismissHUMProgress();
                JSONObject jsonObject = new JSONObject(response.body());
                int error = jsonObject.getInt("code");
                if (error != 200) {
                    pushSettingActivity.get().revertLastToggle();
                    XlinkUtils.shortErrTips(pushSettingActivity.get().getString(R.string.set_wifi_pwd_fail));
                        return;
                    }
                XlinkUtils.shortSucceedTips(pushSettingActivity.get().
                        getString(R.string.set_wifi_success));

                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
            }

        }

    /**
     * Reads the server's current settings. A failure or a non-200 code shows a tip and leaves the
     * fields and toggles as they were.
     */
    private static class GetPushStatusCallback extends Dialogback<String> {
        private WeakReference<PushSettingActivity> pushSettingActivity;

        protected GetPushStatusCallback(PushSettingActivity p) {
            super(p);
            pushSettingActivity = new WeakReference<>(p);
        }

        @Override
        public void onError(Response<String> response) {
            try {
                XlinkUtils.shortErrTips(pushSettingActivity.get().getString(R.string.tips_err_get_push_status));
                BaseApplication.getLogger().e("code:" + response.code());
                super.onError(response);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }

        /**
         * Expects code 200 and a data object holding the six push keys read below. A status of 1
         * means on; any other value means off. A missing key throws before the UI update: fields
         * assigned before it keep their new values but are not rendered.
         */
        @Override
        public void onSuccess(Response<String> response) {
            try {

                JSONObject jsonObject = new JSONObject(response.body());
                int code = jsonObject.getInt("code");
                if (200 != code) {
                    XlinkUtils.shortErrTips(pushSettingActivity.get()
                            .getString(R.string.tips_err_get_push_status) + HmHttpErrCode.errCodeToString(code));
                    return;
                }
                JSONObject data = jsonObject.getJSONObject("data");
                pushSettingActivity.get().pushPhoneStatus = data.getInt("pushPhoneStatus") == 1;
                pushSettingActivity.get().pushPhoneNumber = data.getInt("pushPhoneNumber");

                pushSettingActivity.get().pushMailboxStatus = data.getInt("pushMailboxStatus") == 1;
                pushSettingActivity.get().pushMailboxNumber = data.getInt("pushMailboxNumber");

                pushSettingActivity.get().pushSmsStatus = data.getInt("pushSmsStatus") == 1;
                pushSettingActivity.get().pushSmsNumber = data.getInt("pushSmsNumber");

                // All six fields are set before the UI update is posted, so showPushStatus renders
                // one consistent snapshot.
                pushSettingActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            pushSettingActivity.get().showPushStatus();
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

    private void getPushStatus() {
        HmHttpManage.getInstance().getPushStatus(new GetPushStatusCallback(this));
    }

    /**
     * Undoes an optimistic change by negating the status that onToggle set. This restores the
     * prior value because onToggle stored the flipped state. It then re-renders all three toggles
     * and counts, not just the changed one.
     */
    private void revertLastToggle() {
        switch (lastToggleId) {
            case R.id.toggle_setting_mail_push:
                pushMailboxStatus = !pushMailboxStatus;
                break;
            case R.id.toggle_setting_phone_push:
                pushPhoneStatus = !pushPhoneStatus;
                break;
            case R.id.toggle_setting_sms_push:
                pushSmsStatus = !pushSmsStatus;
                break;
        }
        showPushStatus();
    }

    /**
     * String.format fills txt_push_number with each count as a string, e.g. 5 becomes "5".
     */
    private void showPushStatus() {

        toggleSettingPhonePush.setToggleStatus(pushPhoneStatus);
        toggleSettingSmsPush.setToggleStatus(pushSmsStatus);
        toggleSettingMailPush.setToggleStatus(pushMailboxStatus);

        String phoneNum = String.format(getString(R.string.txt_push_number),pushPhoneNumber+"");
        String smsNum = String.format(getString(R.string.txt_push_number),pushSmsNumber+"");
        String mailNum = String.format(getString(R.string.txt_push_number),pushMailboxNumber+"");
        txtPhonePushNum.setText(phoneNum);
        txtSmsPushNum.setText(smsNum);
        txtMailPushNum.setText(mailNum);
    }

    @Override
    public void onClick(View v) {
        // Acts only when UsefullUtill.judgeClick accepts the click for this view id with the value
        // 100. Rejected clicks are only logged.
        if (UsefullUtill.judgeClick(v.getId(), 100)) {
            switch (v.getId()) {
                case R.id.btn_recharge:
                    openActivity(RechargeActivity.class);
                    break;
                // Label taps are forwarded to the matching toggle with callOnClick, so they go
                // through the toggle's own click handling.
                case R.id.txt_setting_phone_push:
                    toggleSettingPhonePush.callOnClick();
                    break;
                case R.id.txt_setting_sms_push:
                    toggleSettingSmsPush.callOnClick();
                    break;
                case R.id.txt_setting_mail_push:
                    toggleSettingMailPush.callOnClick();
                    break;
            }
        } else {
            BaseApplication.getLogger().d("点击过快");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_push_setting);
        txtSettingPhonePush = findViewById(R.id.txt_setting_phone_push);
        toggleSettingPhonePush = findViewById(R.id.toggle_setting_phone_push);
        txtPhonePushNum = findViewById(R.id.txt_phone_push_num);


        txtSettingSmsPush = findViewById(R.id.txt_setting_sms_push);
        toggleSettingSmsPush = findViewById(R.id.toggle_setting_sms_push);
        txtSmsPushNum = findViewById(R.id.txt_sms_push_num);

        txtSettingEmailPush = findViewById(R.id.txt_setting_mail_push);
        toggleSettingMailPush = findViewById(R.id.toggle_setting_mail_push);
        txtMailPushNum = findViewById(R.id.txt_mail_push_num);
        containerRecharge = findViewById(R.id.btn_recharge);

        containerSettingPhonePush = findViewById(R.id.container_setting_phone_push);
        containerSettingSmsPush = findViewById(R.id.container_setting_sms_push);
        containerSettingMailPush = findViewById(R.id.container_setting_mail_push);

        txtSettingPhonePush.setOnClickListener(this);

        txtSettingSmsPush.setOnClickListener(this);

        txtSettingEmailPush.setOnClickListener(this);


        containerRecharge.setOnClickListener(this);

        toggleSettingPhonePush.setOnToggleChanged(this);
        toggleSettingSmsPush.setOnToggleChanged(this);
        toggleSettingMailPush.setOnToggleChanged(this);

        showHeadView(true);
        setTitle(getString(R.string.title_push_sever));
        // The email row is hidden when the account has no email. The phone and SMS rows are hidden
        // when there is no phone number or SmartHomeUtils.isZh returns false. Hidden toggles are
        // still wired up, but a GONE view cannot be tapped.
        if(TextUtils.isEmpty( BaseApplication.getMyApplication().getUserInfo().getEmail())){
            containerSettingMailPush.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty( BaseApplication.getMyApplication().getUserInfo().getPhone()) || !SmartHomeUtils.isZh(this)){
            containerSettingSmsPush.setVisibility(View.GONE);
            containerSettingPhonePush.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Status is fetched on every resume rather than in onCreate. Values are re-read whenever the
     * screen returns to the front, for example after RechargeActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPushStatus();
    }

    /**
     * The status field takes the new position before the request is sent, so a failure has to
     * revert it. The server is sent 1 for on and 0 for off. Any other id falls through without a
     * request, though lastToggleId is still overwritten.
     */
    @Override
    public void onToggle(View v, boolean on) {
        lastToggleId = v.getId();
        switch (v.getId()) {
            case R.id.toggle_setting_mail_push:
                pushMailboxStatus = on;
                showHUDProgress();
                HmHttpManage.getInstance().modifyPushMailboxStatus(on ? 1 : 0, new ModifyPushStatusCallback(this));
                break;
            case R.id.toggle_setting_phone_push:
                pushPhoneStatus = on;
                showHUDProgress();
                HmHttpManage.getInstance().modifyPushPhoneStatus(on ? 1 : 0, new ModifyPushStatusCallback(this));
                break;
            case R.id.toggle_setting_sms_push:
                pushSmsStatus = on;
                showHUDProgress();
                HmHttpManage.getInstance().modifyPushSmsStatus(on ? 1 : 0, new ModifyPushStatusCallback(this));
                break;
        }

    }

}

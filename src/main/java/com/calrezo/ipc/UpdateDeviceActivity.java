/*
 * Runs the firmware upgrade screen for the device passed in the intent. It asks the P2P layer
 * whether newer firmware exists, then shows either the current version or an upgrade prompt, and
 * on request starts the upgrade and tracks its progress. Requests go out through P2PHandler and
 * answers come back as broadcasts. The receiver writes results into the shared contact and posts
 * what-codes to mHandler, which runs the screen changes and every timeout. onCreate registers the
 * receiver before the queued init message runs, so no request is sent before replies can be heard,
 * and both run on the main thread.
 */
package com.calrezo.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.utils.IpUtil;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.progressbar.RoundProgressBar;
import com.calrezo.widget.swipeback.CloseActivityClass;
import com.jaeger.library.StatusBarUtil;
import com.landalia.activity.BaseActivity;
import com.landalia.data.Contact;
import com.landalia.global.FList;
import com.landalia.utils.T;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.p2p.core.P2PHandler;

/**
 * Device Update
 */
public class UpdateDeviceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * What-codes for mHandler; the receiver and the click handler post these so that most screen
     * changes and all delayed steps run through one switch.
     */
    private static final int MSG_INIT_DEVICE_INFO = 10000;
    private static final int MSG_GET_LAST_FIRMWARE_VERSION_INFO_FAIL = 10001;
    private static final int MSG_GET_LAST_FIRMWARE_VERSION_INFO_SUCCEED = 10002;
    private static final int MSG_UPDATE_UPDATEPROGRESSBAR = 10003;
    private static final int MSG_UPDATE_FAIL = 10004;
    private static final int MSG_UPDATE_SUCCEED = 10005;
    private static final int MSG_SHOW_UPDATE_SUCCEED_IMG = 10006;
    /**
     * Posted 3 s after success; the failure path also reaches its branch by falling through.
     */
    private static final int MSG_AUTO_BACK = 10007;

    //Upgrade Firmware Timeout:5minutes
    private static final int UPDATE_FIRMWARE_FAIL_TIME = 300000;

    private ImageView imgBack;
    private TextView txtTitle;
    private ImageView imgUpdate;
    private TextView txtFirmware;
    private TextView txtCurrentFirmware;
    private TextView txtUpdateContent;
    private LinearLayout llUpdateWarningContainer;
    private TextView txtUpdateWarning;
    private Button btnConfirm;
    private Button btnUpdateNow;

    /**
     * Progress runs from 0 up to 100, which is set only on success.
     */
    private RoundProgressBar rbarUpdateProgress;
    private ImageView imgUpdateSucceed;

    /**
     * Null while no spinner is shown; showHUDProgress and dismissHUMProgress keep that rule.
     */
    private KProgressHUD hud = null;
    /**
     * Filled from the intent extras by the init message; the receiver writes the check result and
     * both version strings into it, and later steps read its fields.
     */
    private Contact contact;
    /**
     * When true, check replies are dropped before being applied to the contact.
     */
    private boolean isKnowUpdate;
    /**
     * Set on every check reply, including those dropped by isKnowUpdate or a contact id mismatch.
     */
    private boolean isUpdate;
    /**
     * Set by regFilter so onDestroy unregisters only a registered receiver; unregistering one that
     * was never registered throws IllegalArgumentException.
     */
    private boolean isRegFilter;

    /**
     * Shows the no-upgrade state, reached on a failed check or a result code other than 1 or 72;
     * the confirm button it reveals simply finishes the activity.
     */
    private void currentFirmwareLast() {

        dismissHUMProgress();

        txtFirmware.setVisibility(View.VISIBLE);
        btnConfirm.setVisibility(View.VISIBLE);

        // The current-version line appears only when the contact carries a non-empty version.
        if (contact != null && !TextUtils.isEmpty(contact.cur_version)) {
            txtCurrentFirmware.setVisibility(View.VISIBLE);
            String cur_version = contact.cur_version;
            txtCurrentFirmware.setText(getString(R.string.current_version) + cur_version);
        }

    }

    /**
     * Shrinks the update button to zero over 100 ms about its own pivot. Only when the animation
     * ends is the button removed and the progress bar grown in, so the two never animate at once.
     */
    private void hidenUpdateBtn() {
        ScaleAnimation animation = new ScaleAnimation(btnUpdateNow.getScaleX(), 0F, btnUpdateNow.getScaleY(), 0F, btnUpdateNow.getPivotX(), btnUpdateNow.getPivotY());
        animation.setDuration(100);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                btnUpdateNow.setVisibility(View.GONE);
                showUpdateProgressBar();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        btnUpdateNow.startAnimation(animation);
    }

    /**
     * Shows the upgrade prompt, e.g. "<upgrade_remind text> 1.2->1.3" for versions 1.2 and 1.3,
     * plus the content, the warning and the update-now button.
     */
    private void needUpdateFirmware(String cur_version, String upg_version) {
        dismissHUMProgress();

        txtFirmware.setVisibility(View.VISIBLE);
        BaseApplication.getLogger().i(cur_version + "->" + upg_version);
        String firmwareTip = getString(R.string.upgrade_remind) + " " + cur_version + "->" + upg_version;
        txtFirmware.setText(firmwareTip);
        txtUpdateContent.setVisibility(View.VISIBLE);
        llUpdateWarningContainer.setVisibility(View.VISIBLE);
        txtUpdateWarning.setVisibility(View.VISIBLE);
        btnUpdateNow.setVisibility(View.VISIBLE);
    }

    /**
     * Grows from zero to the bar's current scale; visibility is set right after start, so the bar
     * is shown throughout the animation.
     */
    private void showUpdateProgressBar() {
        ScaleAnimation animation = new ScaleAnimation(0F, rbarUpdateProgress.getScaleX(), 0F, rbarUpdateProgress.getScaleY(), rbarUpdateProgress.getPivotX(), rbarUpdateProgress.getPivotY());
        animation.setDuration(100);
        rbarUpdateProgress.startAnimation(animation);
        rbarUpdateProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public int getActivityInfo_2() {
        return 40;
    }

    @Override
    public void onClick(View view) {
        // Per the log message, this returns false when clicks come too fast, and the click is then
        // ignored.
        if (!UsefullUtill.judgeClick(R.layout.activity_update_device, 100)) {
            BaseApplication.getLogger().d("点击过快！");
            return;
        }

        if (view.getId() == imgBack.getId()) {
            finish();
        } else if (view.getId() == btnConfirm.getId()) {
            finish();
        } else if (view.getId() == btnUpdateNow.getId()) {
            hidenUpdateBtn();
            // Sends the upgrade command with the device id, its password and an IP derived from
            // the stored address; acks and progress come back to the receiver.
            P2PHandler.getInstance().doDeviceUpdate(contact.contactId, contact.contactPassword, IpUtil.getIPCDeviceIp(contact.ipadressAddress));
            // The first simulated progress step comes 3 s later and then repeats on its own.
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_UPDATEPROGRESSBAR, 3000);
            // The failure timeout is cancelled by MSG_UPDATE_SUCCEED, or cleared by onDestroy.
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_FAIL, UPDATE_FIRMWARE_FAIL_TIME);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_device);
        StatusBarUtil.setTranslucent(this, 50);
        CloseActivityClass.add(this);
        imgBack = (ImageView) findViewById(R.id.title_bar_return);
        txtTitle = (TextView) findViewById(R.id.title_bar_title);
        imgUpdate = (ImageView) findViewById(R.id.img_update);
        txtFirmware = (TextView) findViewById(R.id.txt_firmware);
        txtCurrentFirmware = (TextView) findViewById(R.id.txt_current_firmware);
        txtUpdateContent = (TextView) findViewById(R.id.txt_update_content);
        llUpdateWarningContainer = (LinearLayout) findViewById(R.id.ll_update_warning_container);
        txtUpdateWarning = (TextView) findViewById(R.id.txt_update_warning);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        btnUpdateNow = (Button) findViewById(R.id.btn_update_now);
        rbarUpdateProgress = (RoundProgressBar) findViewById(R.id.rbar_update_progress);
        imgUpdateSucceed = (ImageView) findViewById(R.id.img_update_succeed);

        imgBack.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        btnUpdateNow.setOnClickListener(this);

        // Posted rather than run now, so regFilter below registers the receiver before the check
        // request is sent.
        mHandler.sendEmptyMessage(MSG_INIT_DEVICE_INFO);
        txtTitle.setText(R.string.check_device_update);
        regFilter();
    }

    /**
     * Created during construction on the main thread, so it is bound to the main looper, as is the
     * receiver's onReceive.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_INIT_DEVICE_INFO:
                    boolean connected = false;
                    Bundle extrasBundle = getIntent().getExtras();
                    if (extrasBundle != null) {
                        Object contactObj = extrasBundle.getSerializable("contact");
                        // "connected" is only logged. Without a contact, no check is sent but the
                        // spinner is still shown.
                        connected = extrasBundle.getBoolean("connected", false);
                        if (contactObj != null && contactObj instanceof Contact) {
                            contact = (Contact) contactObj;
                        }
                    }

                    if (contact != null) {
                        txtTitle.setText(contact.contactName);
                        BaseApplication.getLogger().e("connected:" + connected);
                        P2PHandler.getInstance().checkDeviceUpdate(contact.contactId, contact.contactPassword, IpUtil.getIPCDeviceIp(contact.ipadressAddress));
                    }

                    showHUDProgress();
                    break;

                case MSG_GET_LAST_FIRMWARE_VERSION_INFO_FAIL:
                    currentFirmwareLast();
                    break;

                case MSG_GET_LAST_FIRMWARE_VERSION_INFO_SUCCEED:

                    // Only result codes 1 and 72 lead to the upgrade prompt; any other code,
                    // including the receiver's -1 default, shows the current-version state.
                    if (contact.Update == 1 || contact.Update == 72) {
                        needUpdateFirmware(contact.cur_version, contact.up_version);
                    } else {
                        currentFirmwareLast();
                    }
                    break;

                case MSG_UPDATE_UPDATEPROGRESSBAR:

                    int currentProgress = rbarUpdateProgress.getProgress();
                    // 300000 / 3000 - 1 = 99, so at one step per 3 s the bar reaches 99 after
                    // about 297 s, just before the 5-minute timeout, leaving 100 for success.
                    // Device progress (type 1) overwrites the value; ticks continue from it and
                    // stop once it is 99 or more.
                    if (currentProgress < UPDATE_FIRMWARE_FAIL_TIME / 3000 - 1) {
                        rbarUpdateProgress.setProgress(currentProgress + 1);
                        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_UPDATEPROGRESSBAR, 3000);
                    }

                    break;

                // Falls through into MSG_AUTO_BACK, so a failure shows the toast and then closes
                // the screen.
                case MSG_UPDATE_FAIL:
                    Toast.makeText(UpdateDeviceActivity.this, R.string.update_firmware_fail, Toast.LENGTH_LONG).show();

                case MSG_AUTO_BACK:
                    finish();

                    break;

                case MSG_UPDATE_SUCCEED:
                    // Removing the pending timeout stops a later failure toast and close. Setting
                    // 100 also stops the ticks, since 100 is not below 99; the image follows in
                    // 200 ms and the screen closes after 3 s.
                    mHandler.removeMessages(MSG_UPDATE_FAIL);
                    rbarUpdateProgress.setProgress(100);
                    mHandler.sendEmptyMessageDelayed(MSG_SHOW_UPDATE_SUCCEED_IMG, 200);
                    mHandler.sendEmptyMessageDelayed(MSG_AUTO_BACK, 3000);
                    Toast.makeText(UpdateDeviceActivity.this, R.string.update_firmware_succeed, Toast.LENGTH_LONG).show();

                    break;

                case MSG_SHOW_UPDATE_SUCCEED_IMG:
                    // Swaps the finished bar for the success image.
                    rbarUpdateProgress.setVisibility(View.GONE);

                    imgUpdateSucceed.setVisibility(View.VISIBLE);
                    break;

            }
        }

    };

    /**
     * Handles four of the registered actions; any other action received is only logged.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            BaseApplication.getLogger().e(intent.getAction());
            // Reply to checkDeviceUpdate carrying the result code and both firmware versions.
            if ("com.calrezo.RET_CHECK_DEVICE_UPDATE".equals(action)) {

                int result = intent.getIntExtra("result", -1);
                String contactId = intent.getStringExtra("contactId");
                isUpdate = true;
                if (isKnowUpdate) {
                    return;
                }
                String cur_version = intent.getStringExtra("cur_version");
                String upg_version = intent.getStringExtra("upg_version");

                // Replies for other devices are ignored; fields are written only after the id
                // matches.
                if (!contact.contactId.equals(contactId)) {
                    return;
                }
                contact.Update = result;
                contact.cur_version = cur_version;
                contact.up_version = upg_version;
                mHandler.sendEmptyMessage(MSG_GET_LAST_FIRMWARE_VERSION_INFO_SUCCEED);
            } else if ("com.calrezo.ACK_RET_CHECK_DEVICE_UPDATE".equals(action)) {

                // A missing result defaults to 9998, which leads to a resend. 9999 is treated as a
                // wrong password. Any other code sends nothing and waits for the RET broadcast.
                int result = intent.getIntExtra("result", 9998);
                if (result == 9999) {

                    T.showShort(UpdateDeviceActivity.this, R.string.password_error);
                    dismissHUMProgress();
                    mHandler.sendEmptyMessage(MSG_GET_LAST_FIRMWARE_VERSION_INFO_FAIL);
                } else if (result == 9998 || result == 9995) {
                    P2PHandler.getInstance().checkDeviceUpdate(contact.contactId, contact.contactPassword, IpUtil.getIPCDeviceIp(contact.ipadressAddress));
                }
            } else if ("com.calrezo.ACK_RET_DO_DEVICE_UPDATE".equals(action)) {
                // Same ack handling for the upgrade command; a wrong password ends the screen
                // through MSG_UPDATE_FAIL.
                int result = intent.getIntExtra("result", 9998);

                if (result == 9999) {
                    T.showShort(UpdateDeviceActivity.this, R.string.password_error);
                    mHandler.sendEmptyMessage(MSG_UPDATE_FAIL);
                } else if (result == 9998 || result == 9995) {
                    BaseApplication.getLogger().e("net error resend:do device update");
                    P2PHandler.getInstance().doDeviceUpdate(contact.contactId, contact.contactPassword, IpUtil.getIPCDeviceIp(contact.ipadressAddress));
                }
            } else if ("com.calrezo.RET_DO_DEVICE_UPDATE".equals(action)) {
                // Type 1 carries a progress value and 65 marks completion; any other type,
                // including the -1 default, is treated as failure.
                int type = intent.getIntExtra("result", -1);
                int value = intent.getIntExtra("value", -1);
                String contactId = intent.getStringExtra("contactId");
                BaseApplication.getLogger().e(type + ":" + value);
                if (!contact.contactId.equals(contactId)) {
                    return;
                }

                if (type == 1) {
                    rbarUpdateProgress.setProgress(value);
                } else if (type == 65) {
                    // Sets Update to -1 on the entry FList returns for this id.
                    Contact c = FList.getInstance().isContact(contactId);
                    if (c != null) {
                        c.Update = -1;
                    }
                    mHandler.sendEmptyMessage(MSG_UPDATE_SUCCEED);
                } else {
                    T.showShort(UpdateDeviceActivity.this, R.string.update_failed);
                    mHandler.sendEmptyMessage(MSG_UPDATE_FAIL);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {

        if (isRegFilter) {
            unregisterReceiver(broadcastReceiver);
        }
        // Clears pending ticks, the failure timeout and the auto-back, so none of them runs after
        // destroy.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void regFilter() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.calrezo.ACK_RET_GET_DEVICE_INFO");
        myIntentFilter.addAction("com.calrezo.RET_GET_DEVICE_INFO");
        myIntentFilter.addAction("com.calrezo.ACK_RET_CHECK_DEVICE_UPDATE");
        myIntentFilter.addAction("com.calrezo.RET_CHECK_DEVICE_UPDATE");

        myIntentFilter.addAction("com.calrezo.ACK_RET_DO_DEVICE_UPDATE");
        myIntentFilter.addAction("com.calrezo.RET_DO_DEVICE_UPDATE");
        myIntentFilter.addAction("com.calrezo.ACK_RET_CANCEL_DEVICE_UPDATE");
        myIntentFilter.addAction("com.calrezo.RET_CANCEL_DEVICE_UPDATE");
        // From Android 13 the receiver is registered as not exported, so broadcasts from other
        // apps are not delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, myIntentFilter);
        }
        isRegFilter = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Creates a spinner only when none exists, so repeated calls do not stack. An exception is
     * logged and leaves hud null.
     */
    public void showHUDProgress() {
        try {
            if (hud == null) {
                hud = KProgressHUD.create(this)
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .show();
            }
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    /**
     * Clears hud even if dismiss throws, so the next show creates a fresh spinner; a second call
     * does nothing.
     */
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
}

/*
 * Collects a Wi-Fi network name and password and sends them to the device described by the
 * "contact" intent extra. The user picks the network from a scan-result dialog or types the name,
 * and then presses the setting button. The button checks the input, shows a loading dialog and
 * calls P2PHandler.setApStaWifiInfo. The reply comes back as one of two broadcasts, which a
 * receiver registered in onCreate turns into a result code for the calling screen. The skip link
 * returns result 1 instead, after a confirmation dialog unless the "isSetting" extra is 1 or more.
 */
package com.landalia.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.utils.IpUtil;
import com.calrezo.ipc.R;
import com.calrezo.widget.swipeback.CloseActivityClass;
import com.jaeger.library.StatusBarUtil;
import com.landalia.adapter.ChooseWifiAdapter;
import com.landalia.data.Contact;
import com.landalia.utils.T;
import com.landalia.utils.Utils;
import com.landalia.widget.ChooseWifiDialog;
import com.landalia.widget.ConfirmOrCancelDialog;
import com.landalia.widget.PwdTextView;
import com.p2p.core.P2PHandler;

public class ApToSettingWifiActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getActivityInfo_2() {
        return 99;
    }

    private ImageView backBtn;
    private TextView txSkip;
    private Context context;
    private Contact contact;
    private EditText edtWifi;
    private LinearLayout llWifi;
    private PwdTextView edtWifiPwd;
    private Button btSetting;
    private ImageView ivDown;
    private ChooseWifiDialog chooseWifiDialog;
    /**
     * Set by regFilter and cleared in onDestroy, so the receiver is unregistered at most once.
     */
    private boolean isRegFilter;
    private int isSetting;// 0 正常，1代表跳过设置：跳过则退出

    private int wifiEncryption;//0:无密码,1:有密码


    /**
     * Must run after setContentView, because findViewById looks up views in the inflated layout.
     */
    private void initComponent() {
        backBtn = (ImageView) findViewById(R.id.back_btn);
        llWifi = (LinearLayout) findViewById(R.id.ll_wifi);
        edtWifi = (EditText) findViewById(R.id.edt_wifi);
        edtWifiPwd = (PwdTextView) findViewById(R.id.edt_wifi_pwd);
        ivDown = (ImageView) findViewById(R.id.iv_down);
        txSkip = (TextView) findViewById(R.id.tx_skip);
        txSkip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        btSetting = (Button) findViewById(R.id.bt_setting);

        backBtn.setOnClickListener(this);
        txSkip.setOnClickListener(this);
        btSetting.setOnClickListener(this);
        llWifi.setOnClickListener(this);
        // The row and the name field share one handler path, so tapping either opens the same
        // network picker.
        edtWifi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.back_btn) {
            // Hides the soft keyboard before the screen closes.
            Utils.hindKeyBoard(edtWifiPwd);
            setResult(RESULT_CANCELED);
            finish();
        } else if (v.getId() == R.id.tx_skip) {
            // Any value below 1 asks for confirmation first. This includes the -1 default used
            // when the extra is missing. A value of 1 or more finishes at once.
            if (isSetting<1) {
                final ConfirmOrCancelDialog skipDialog = new ConfirmOrCancelDialog(context, ConfirmOrCancelDialog.SELECTOR_GARY_TEXT, ConfirmOrCancelDialog.SELECTOR_BLUE_TEXT);
                skipDialog.setTitle(context.getResources().getString(R.string.text_error));
                skipDialog.setTextNo(context.getResources().getString(R.string.cancel));
                skipDialog.setTextYes(context.getResources().getString(R.string.confirm));
                skipDialog.setOnNoClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        skipDialog.dismiss();
                    }
                });
                skipDialog.setOnYesClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        skipDialog.dismiss();
                        // Result code 1 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so
                        // the caller can tell a skip apart from success or cancel.
                        setResult(1);
                        finish();
                    }
                });
                skipDialog.show();
            } else {
                setResult(1);
                finish();
            }

        } else if (v.getId() == R.id.bt_setting) {
            String wifiName = edtWifi.getText().toString();
            String wifiPwd = edtWifiPwd.getText().toString();
            if (wifiName == null || wifiName.equals("")) {
                T.showShort(context, context.getResources().getString(R.string.not_empty));
                return;
            }

            // The minimum length applies only when the chosen network reported encryption above 0.
            // A 7-character password is rejected for a secured network but accepted for an open
            // one.
            if (wifiEncryption>0&&wifiPwd.length() < 8) {
                T.showShort(context, context.getResources().getString(R.string.wifi_pwd_error));
                return;
            }

            // The limit counts bytes, not characters. With Android's UTF-8 default, 50 three-byte
            // characters make 150 bytes, and the request is dropped with no message.
            if (wifiName.getBytes().length > 128) {
                return;
            }
            if (wifiPwd.getBytes().length > 128) {
                return;
            }
            // The loading dialog stays open until the receiver dismisses the inherited dialog
            // field on a matching reply.
            showLoadingDialog(null, 0);
            // The call only sends the request. Its outcome arrives later through
            // broadcastReceiver.
            P2PHandler.getInstance().setApStaWifiInfo(contact.getIpContactId(), contact.getPassword(), wifiName, wifiPwd, 0, IpUtil.getIPCDeviceIp(contact.ipadressAddress));
        } else if (v.getId() == R.id.ll_wifi) {
            // Scan results are read fresh on each tap. The dialog is built once and then given the
            // new list on later taps, so it keeps its listener.
            WifiManager wifiManager = (WifiManager) BaseApplication.getMyApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (null != wifiManager) {
                if (wifiManager.isWifiEnabled()) {
                    if (chooseWifiDialog == null) {
                        chooseWifiDialog = new ChooseWifiDialog(context, wifiManager.getScanResults(), "", false, false, false, wifiAdapterListener);
                    } else {
                        chooseWifiDialog.setNowWifis(wifiManager.getScanResults(), "");
                    }
                    chooseWifiDialog.show();
                } else {
                    T.showShort(context, context.getResources().getString(R.string.please_choose_wireless));
                }
            }
        } else if (v.getId() == R.id.edt_wifi) {
            // Hides the keyboard that tapping the text field would raise, since the picker
            // replaces typing here.
            Utils.hindKeyBoard(edtWifi);
            WifiManager wifiManager = (WifiManager) BaseApplication.getMyApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (null != wifiManager) {
                if (wifiManager.isWifiEnabled()) {
                    if (chooseWifiDialog == null) {
                        chooseWifiDialog = new ChooseWifiDialog(context, wifiManager.getScanResults(), "", false, false, false, wifiAdapterListener);
                    } else {
                        chooseWifiDialog.setNowWifis(wifiManager.getScanResults(), "");
                    }
                    chooseWifiDialog.show();
                } else {
                    T.showShort(context, context.getResources().getString(R.string.please_choose_wireless));
                }
            }
        }
    }

    /**
     * Handles two reply actions. Each one is ignored unless its contactId matches this screen's
     * contact, so replies for other devices cannot close this screen.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                if (intent.getAction().equals("com.calrezo.RET_SET_AP_STA_WIFI_INFO")) {
                    String contactId = intent.getStringExtra("contactId");
                    int option = intent.getIntExtra("option", -1);
                    if (!contactId.equals(contact.getIpContactId())) {
                        return;
                    }
                    // The loading dialog is dismissed before option is checked, so a failure
                    // clears it as well as a success.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Only option 0 counts as success and finishes with RESULT_OK. Any other
                    // value, including the -1 default, shows an error and keeps the screen open.
                    if (option != 0) {
                        T.showShort(ApToSettingWifiActivity.this, ApToSettingWifiActivity.this.getResources().getString(R.string.operator_error));
                        return;
                    }
                    ApToSettingWifiActivity.this.setResult(RESULT_OK);
                    ApToSettingWifiActivity.this.finish();

                } else if (intent.getAction().equals("com.calrezo.ACK_RET_SET_AP_STA_WIFI_INFO")) {
                    String contactId = intent.getStringExtra("contactId");
                    int result = intent.getIntExtra("result", -1);
                    if (!contact.getIpContactId().equals(contactId)) {
                        return;
                    }
                    // Result 9998 sends the getApIsWifiSetting query and leaves the screen open.
                    // Only 9999 finishes with RESULT_CANCELED, and every other value is ignored.
                    if (result == 9998) {
                        P2PHandler.getInstance().getApIsWifiSetting(contact.getIpContactId(), contact.contactPassword, IpUtil.getIPCDeviceIp(contact.ipadressAddress));
                        return;
                    } else if (result != 9999) {
                        return;
                    }
                    ApToSettingWifiActivity.this.setResult(RESULT_CANCELED);
                    ApToSettingWifiActivity.this.finish();
                }
            }
        }
    };


    /**
     * Stores the chosen network's encryption so that the password-length check matches it. If the
     * name is typed by hand, wifiEncryption keeps its last value, which starts at 0.
     */
    private ChooseWifiAdapter.ChooseWifiAdapterListener wifiAdapterListener = new ChooseWifiAdapter.ChooseWifiAdapterListener() {
        @Override
        public void wifiItemClick(String name, int encryption, boolean is5Gwifi, boolean isPwd) {
            chooseWifiDialog.dismiss();
            edtWifi.setText(name);
            wifiEncryption=encryption;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The contact must be present, because the click and receiver paths dereference it without
        // a null check.
        contact = (Contact) getIntent().getSerializableExtra("contact");
        // A missing extra gives -1, which the skip handler treats the same as 0.
        isSetting = getIntent().getIntExtra("isSetting", -1);
        setContentView(R.layout.activity_ap_to_setting_wifi);
        StatusBarUtil.setTranslucent(this, 50);
        CloseActivityClass.add(this);
        initComponent();
        // Registration comes after contact is assigned, because the receiver reads contact as soon
        // as a broadcast arrives.
        regFilter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag stops a second unregister call. Unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        if (isRegFilter) {
            isRegFilter = false;
            unregisterReceiver(broadcastReceiver);

        }
    }

    /**
     * Listens for both reply actions and records the registration, so onDestroy knows to undo it.
     */
    public void regFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.calrezo.RET_SET_AP_STA_WIFI_INFO");
        intentFilter.addAction("com.calrezo.ACK_RET_SET_AP_STA_WIFI_INFO");
        context.registerReceiver(broadcastReceiver, intentFilter);
        isRegFilter = true;
    }
}

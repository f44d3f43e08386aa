/*
 * Shows a numeric keypad for entering a lock password and sends it to the current sub-device. Taps
 * from the keypad edit the shared `pass` string and digit count `number`, and a Handler message
 * then redraws the password views. Confirm checks the length and posts a send message. `sendPass`
 * encrypts the password with a key built from the Zigbee MAC and a serial number, stores it on the
 * sub-device and sends a lock-set command. `deviceData` then turns the device reply into a success
 * or error tip, but only while `isSend` shows that a send is still waiting.
 */
package com.calrezo.onoff;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.LockSet;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.datacom.aes.AES128Utils;
import com.jaeger.library.StatusBarUtil;
import com.jungly.gridpasswordview.GridPasswordView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordActivity extends GwBaseActivity {

    private GridPasswordView pswView;
    /**
     * Handler message that copies `pass` into the grid and text views. Only `pass` is read, so it
     * must be updated before this message is posted.
     */
    private static final int MESSAGES_UP_DATA = 1002;
    private List<String> stringList;
    private EditText etPswView;
    private TextView tvConfirm;
    private TextView tvFinger;
    private FamiliarRecyclerView familiarRecyclerView;
    private TextView tvTable;
    private ImageView imagePas1;
    private ImageView imagePas2;
    private ImageView imagePas3;
    private ImageView imagePas4;
    private ImageView imagePas5;
    private ImageView imagePas6;

    private FamiliarEasyAdapter<String> mAdapter;

    /**
     * Digits entered so far. It normally equals `pass.length()` and is capped at 10 by the keypad
     * listener.
     */
    private int number = 0;
    /**
     * Plain-text password being built. It is encrypted only inside `sendPass` and is never cleared
     * after a send.
     */
    private String pass = "";
    /**
     * True from the start of `sendPass` until a reply or an encryption failure is handled. Replies
     * that arrive while it is false show no tip.
     */
    private boolean isSend = false;
    private static final int MESSAGES_SEND_PASS = 1003;
    /**
     * Runs on the main looper. Display refreshes and sends are posted here instead of being run
     * inline in the click listeners.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGES_UP_DATA:
                    // Clearing first makes the grid show exactly `pass`, including after a
                    // character is removed.
                    pswView.clearPassword();
                    pswView.setPassword(pass);
                    etPswView.setText(pass);
                    break;
                case MESSAGES_SEND_PASS:
                    // Sending runs after the click that posted it has returned, once the progress
                    // HUD has been requested.
                    sendPass();
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onoff_activity_password);
        StatusBarUtil.setTransparent(this);
        initView();
        initEven();
    }


    /**
     * Builds the 12 keypad labels and binds each cell's button to edit `pass` and `number`.
     */
    private void initEven() {

        //添加数据
        stringList = new ArrayList<>();
        // Adds the labels "1" to "9". "C", "0" and "R" follow, so the list ends in a 3x4
        // phone-style bottom row.
        for (int i = 1; i < 10; i++) {
            stringList.add("" + i);
        }
        stringList.add("C");
        stringList.add("0");
        stringList.add("R");


        // Each bound button captures its own label, so one click listener serves every key.
        mAdapter = new FamiliarEasyAdapter<String>(PasswordActivity.this, R.layout.onoff_item_number, stringList) {
            @Override
            public void onBindViewHolder(ViewHolder itemViewHolder, int itemPosition) {
                final String string = stringList.get(itemPosition);
                Button button = (Button) itemViewHolder.findView(R.id.irButton1);
                button.setText(string);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "C" clears the whole entry, then falls through to the display refresh
                        // below.
                        if (string.equals("C")) {
                            number = 0;
                            pass = "";
                        } else if (string.equals("R")) {
                            if (pass.length() > 0) {
                                pass = pass.substring(0, pass.length() - 1);
                                number = number - 1;
                            } else {
                                number = 0;
                            }
                        } else if (string.equals("C") || string.equals("R")) {
                            return;
                        } else if (number < 10) {
                            number = number + 1;
                            pass += string;
                            BaseApplication.getLogger().e("number:" + number);
                        }
                        // Posted for every key, including taps ignored by the 10-digit cap.
                        mHandler.sendEmptyMessage(MESSAGES_UP_DATA);
                    }
                });
            }
        };
        familiarRecyclerView.setAdapter(mAdapter);

    }


    /**
     * Wires the back, confirm, fingerprint and fixed keypad ids to `onClickListener`, and detaches
     * click handling from the two password views.
     */
    private void initView() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        tvTable = (TextView) findViewById(R.id.tv_table);
        imagePas1 = (ImageView) findViewById(R.id.image_pas_1);
        imagePas2 = (ImageView) findViewById(R.id.image_pas_2);
        imagePas3 = (ImageView) findViewById(R.id.image_pas_3);
        imagePas4 = (ImageView) findViewById(R.id.image_pas_4);
        imagePas5 = (ImageView) findViewById(R.id.image_pas_5);
        imagePas6 = (ImageView) findViewById(R.id.image_pas_6);

        familiarRecyclerView = (FamiliarRecyclerView) findViewById(R.id.recycler_number);
        etPswView = (EditText) findViewById(R.id.et_pswView);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        tvFinger = (TextView) findViewById(R.id.tv_finger);
        tvFinger.setOnClickListener(this);
        findViewById(R.id.irButton1).setOnClickListener(this);
        findViewById(R.id.irButton2).setOnClickListener(this);
        findViewById(R.id.irButton3).setOnClickListener(this);
        findViewById(R.id.irButton4).setOnClickListener(this);
        findViewById(R.id.irButton5).setOnClickListener(this);
        findViewById(R.id.irButton6).setOnClickListener(this);
        findViewById(R.id.irButton7).setOnClickListener(this);
        findViewById(R.id.irButton8).setOnClickListener(this);
        findViewById(R.id.irButton9).setOnClickListener(this);
        findViewById(R.id.irButtonC).setOnClickListener(this);
        findViewById(R.id.irButton0).setOnClickListener(this);
        findViewById(R.id.irButtonR).setOnClickListener(this);

        pswView = (GridPasswordView) findViewById(R.id.pswView);
        etPswView.setOnClickListener(null);
        pswView.setOnClickListener(null);
    }

    @Override
    public void deviceData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            int RC = jsonObject.getInt("RC");
            // RC 2 returns without touching `isSend`, so a later reply can still end the pending
            // send.
            if (RC == 2) {
                return;
            }
            if (RC == 0) {
                if (isSend) {
                    dismissHUMProgress();
                    XlinkUtils.shortTips(this, getString(R.string.operator_error), 2, null);
                    isSend = false;
                }
                return;
            }
            // Builds the payload key from the device type and index. For example, if `typeToY1`
            // gave 3, `typeToY2` gave 4 and the index were 5, the key would be "2.1.1.0.3.4.5.32".
            // A missing key throws and lands in the catch below.
            JSONObject jsonObject1 = jsonObject.getJSONObject("PL").getJSONObject("2.1.1.0.y1.y2.index.32".replace("y1", "" + SmartHomeUtils.typeToY1(subDevice.getDeviceType()))
                    .replace("y2", "" + SmartHomeUtils.typeToY2(subDevice.getDeviceType()))
                    .replace("index", subDevice.getIndex() + ""));
            LockSet lockSet = Convert.fromJson(jsonObject1.toString(), LockSet.class);
            // The parsed `lockSet` is not used to decide the outcome. Reaching this line with a
            // nonzero RC counts as success.
            if (isSend) {
                dismissHUMProgress();
                XlinkUtils.shortTips(this, getString(R.string.gpio_success), 1, null);
                isSend = false;
            }
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
            if (isSend) {
                dismissHUMProgress();
                XlinkUtils.shortTips(this, getString(R.string.operator_error), 2, null);
                isSend = false;
            }
        }
    }

    @Override
    public void onClickListener(View v) {
        int id = v.getId();
        // Unlike the adapter's "C", this branch resets only `number`, does not clear `pass` and
        // posts no refresh.
        if (id == R.id.irButtonC) {
            number = 0;
        } else if (id == R.id.irButtonR) {
            if (pass.length() > 0) {
                pass = pass.substring(0, pass.length() - 1);
                number = number - 1;
            } else {
                number = 0;
            }
            mHandler.sendEmptyMessage(MESSAGES_UP_DATA);
        } else if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.tv_confirm) {
            // Virtual devices are stopped before the length check, so nothing is sent for them.
            if (isVirtualDevice) {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
                return;
            }
            // At least 5 digits are required. Together with the keypad cap, this allows 5 to 10
            // digits.
            if (pass.length() < 5) {
                BaseApplication.getLogger().d("pass length:" + pass.length());
                XlinkUtils.shortErrTips(getString(R.string.onoff_The_password_is_less_than_bits));

            } else {
                // The HUD is shown here and dismissed only in `deviceData` or in the
                // encryption-failure path of `sendPass`.
                showHUDProgress();
                mHandler.sendEmptyMessage(MESSAGES_SEND_PASS);

            }
        } else if (id == R.id.tv_finger) {
            // Opens the fingerprint screen for the same sub-device. Virtual devices also pass
            // their icon number and type, because there is no real device to read them from.
            Bundle bundle = new Bundle();
            bundle.putBoolean("isdevice", true);
            bundle.putString("device-mac", subDevice.getDeviceMac());
            bundle.putBoolean("is-sub", true);
            bundle.putString("zigbee-mac", subDevice.getZigbeeMac());
            if (isVirtualDevice){
                bundle.putBoolean("virtual_device", isVirtualDevice);
                bundle.putInt("icon_number", subDevice.getIconNumber());
                bundle.putInt("type", subDevice.getDeviceType());
            }
            BaseApplication.getLogger().i("点击设备类型："+subDevice.getDeviceType());
            openActivity(FingerPrinterActivity.class, bundle);
        } else {
            // Any other wired id, including the fixed digit ids, only redraws the display. No
            // digit is appended here.
            mHandler.sendEmptyMessage(MESSAGES_UP_DATA);
        }
    }

    /**
     * Encrypts `pass`, saves it on the sub-device, and sends a lock-set frame with on/off set to 1
     * and the encrypted password.
     */
    private void sendPass() {
        isSend = true;
        String passwrod = pass;
        BaseApplication.getLogger().e("pass length:" + passwrod.length());
        String mac = subDevice.getZigbeeMac();
        // A Zigbee MAC shorter than 10 characters makes `substring` throw here, before the try
        // block below.
        mac = mac.substring(0, 10);
        // This single serial number is used both in the key and in the outgoing frame, so the
        // frame carries the SN that was mixed into the key.
        int id = SmartPlug.mgetSN();
        // key is the first 10 characters of the zigbee mac followed by the serial number
        String key = mac + id;
        try {
            passwrod = AES128Utils.HmEncrypt(passwrod, key);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
            isSend = false;
            dismissHUMProgress();
            XlinkUtils.shortTips(this, getString(R.string.operator_error), 2, null);
            return;
        }
        BaseApplication.getLogger().d("password encrypted");
        LockSet lockSet = new LockSet();
        lockSet.setOnoff(1);
        lockSet.setPassword(passwrod);
        // The encrypted value is stored and the device record is saved before sending, so it is
        // kept even if the device later answers RC 0.
        subDevice.setPWS(passwrod);
        SubDeviceManage.getInstance().addDevice(subDevice);
        String data = CalrezoCom.setSubData(id, 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getLock(lockSet));
        BaseApplication.getLogger().json(data);
        sendData(data, null);
    }

    /**
     * Fills the first `number` of the six round indicators with the normal drawable, and all
     * others with the pressed one. For example, 3 marks indicators 1 to 3.
     */
    private void showImagePas(int number) {
        BaseApplication.getLogger().d("number:" + number);
        imagePas1.setImageResource(R.drawable.lock_password_round_press);
        imagePas2.setImageResource(R.drawable.lock_password_round_press);
        imagePas3.setImageResource(R.drawable.lock_password_round_press);
        imagePas4.setImageResource(R.drawable.lock_password_round_press);
        imagePas5.setImageResource(R.drawable.lock_password_round_press);
        imagePas6.setImageResource(R.drawable.lock_password_round_press);
        // Values 0 and above 6 hit the default case, so all six indicators stay pressed.
        switch (number) {
            case 1:
                imagePas1.setImageResource(R.drawable.lock_password_round_normal);
                break;
            case 2:
                imagePas1.setImageResource(R.drawable.lock_password_round_normal);
                imagePas2.setImageResource(R.drawable.lock_password_round_normal);
                break;
            case 3:
                imagePas1.setImageResource(R.drawable.lock_password_round_normal);
                imagePas2.setImageResource(R.drawable.lock_password_round_normal);
                imagePas3.setImageResource(R.drawable.lock_password_round_normal);
                break;
            case 4:
                imagePas1.setImageResource(R.drawable.lock_password_round_normal);
                imagePas2.setImageResource(R.drawable.lock_password_round_normal);
                imagePas3.setImageResource(R.drawable.lock_password_round_normal);
                imagePas4.setImageResource(R.drawable.lock_password_round_normal);
                break;
            case 5:
                imagePas1.setImageResource(R.drawable.lock_password_round_normal);
                imagePas2.setImageResource(R.drawable.lock_password_round_normal);
                imagePas3.setImageResource(R.drawable.lock_password_round_normal);
                imagePas4.setImageResource(R.drawable.lock_password_round_normal);
                imagePas5.setImageResource(R.drawable.lock_password_round_normal);
                break;
            case 6:
                imagePas1.setImageResource(R.drawable.lock_password_round_normal);
                imagePas2.setImageResource(R.drawable.lock_password_round_normal);
                imagePas3.setImageResource(R.drawable.lock_password_round_normal);
                imagePas4.setImageResource(R.drawable.lock_password_round_normal);
                imagePas5.setImageResource(R.drawable.lock_password_round_normal);
                imagePas6.setImageResource(R.drawable.lock_password_round_normal);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

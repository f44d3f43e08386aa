/*
 * Shows and edits a gateway's network configuration: its IP, the uplink mode and up to three Wi-Fi
 * SSID/password pairs. On create it builds the views, paints the defaults, then sends one request
 * for three OIDs. Replies reach deviceData, which stores the IP, the settings and a scanned
 * network list in fields and posts MESSAGE_UP_DATA so that upDataUI repaints from them. The wifis
 * map is the editable state: the network picker, the manual entry dialog and the row remove
 * buttons all change it and keep wifiName, the adapter's list, in step. Confirm packs wifis and
 * the chosen mode into a NetworkSetting and sends it, and the gateway's answer comes back through
 * the same deviceData path.
 */
package com.calrezo.gateway;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.adapter.ChooseWifiAdapter;
import com.calrezo.baselibrary.dialog.ChooseWifiDialog;
import com.calrezo.baselibrary.dialog.ScanResult;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.NetworkSetting;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.widget.edittext.PasswordEditText;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkSettingsActivity extends GwBaseActivity implements View.OnClickListener, View.OnTouchListener {

    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private TextView titleTvRight;
    private ImageView titleBarShare;

    private TextView tvIp;
    private OptionsPickerView optionsPickerView;
    private String IP = "255.255.255.255";
    /**
     * Uplink mode sent on confirm; it starts as "WiFi" and becomes one of the picker's lowercase
     * options once the user picks one.
     */
    private String noworkSwitch = "WiFi";
    /**
     * Picker options, refilled each time the picker opens.
     */
    private ArrayList<String> cardItem = new ArrayList<>();
    private ImageView imageArrowRight;
    private TextView tvNetworkSwitch;
    private int sn;
    private FamiliarRecyclerView recyclerWifiList;
    private FamiliarEasyAdapter<String> mAdapter;
    /**
     * Rows of the adapter; they are always rebuilt from the keys of wifis or from networkSetting,
     * so each row's text is a key of wifis.
     */
    private List<String> wifiName;
    private MaterialSpinner titleBarTitleSpinner;
    /**
     * Last settings read from the gateway; upDataUI rebuilds the rows from its SD1..SD3 and
     * PS1..PS3 slots.
     */
    private NetworkSetting networkSetting = new NetworkSetting();
    private static final int MESSAGE_UP_DATA = 1000;
    /**
     * SSID to password; this is what confirm sends. Keys are unique, so an SSID cannot be listed
     * twice, and entering a known SSID again only replaces its password.
     */
    private HashMap<String, String> wifis = new HashMap<>();
    private ChooseWifiDialog chooseWifiDialog;
    /**
     * Every scanned network by SSID; nothing here clears it, so networks from earlier list replies
     * stay and a later entry with the same SSID replaces the earlier one.
     */
    private Map<String, ScanResult> wifiMap = new HashMap<>();
    /**
     * Null until the first list reply with RC 1, which lets onClick tell "not scanned yet" from
     * "scanned and found none".
     */
    private List<ScanResult> wifiList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_settings);
        // initView must run before upDataUI, which writes to tvIp, tvNetworkSwitch and mAdapter.
        initView();
        upDataUI();
        getInformation();
    }

    /**
     * 获取网关信息
     */
    private void getInformation() {
        // deviceData dismisses this HUD when a reply for one of the requested OIDs is handled, or
        // when the reply cannot be parsed.
        showHUDProgress();
        // sn is read again before each request rather than kept from onCreate.
        sn = SmartPlug.mgetSN();
        List<String> list = new ArrayList<>();
        list.add("2.1.1.1");
        list.add("2.1.1.255.0.8");
        list.add("2.1.1.11");
        // deviceData checks PL for each of these keys on its own, so it handles them whether they
        // come back in one reply or in several.
        String getInformation = CalrezoCom.getOID(sn, 1, list);
        BaseApplication.getLogger().json(getInformation);
        sendData(getInformation, null);

    }

    private void initView() {
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
        tvIp = findViewById(R.id.tv_ip);
        imageArrowRight = findViewById(R.id.image_arrow_right);
        tvNetworkSwitch = findViewById(R.id.tv_network_switch);
        findViewById(R.id.btn_wifi_list).setOnClickListener(this);
        findViewById(R.id.btn_network_switch).setOnClickListener(this);
        findViewById(R.id.btn_ll_wifi_list).setOnClickListener(this);
        recyclerWifiList = findViewById(R.id.recycler_wifi_list);

        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleTvRight = (TextView) findViewById(R.id.title_tv_Right);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
        titleBarReturn.setOnClickListener(this);
        titleBarTitle.setText(getString(R.string.gateway_network_info));
        titleBarMore.setVisibility(View.GONE);
        titleTvRight.setOnClickListener(this);
        titleTvRight.setVisibility(View.VISIBLE);
        titleTvRight.setText(getString(R.string.confirm));
        titleTvRight.setTextColor(getResources().getColor(R.color.btn_regist_color));
        titleTvRight.setOnTouchListener(this);
        findViewById(R.id.btn_wifi_list).setOnTouchListener(this);
        findViewById(R.id.btn_network_switch).setOnTouchListener(this);

        wifiName = new ArrayList<>();
        // Each row shows an SSID with a remove button; the arrow and right text used by the shared
        // row layout are hidden or blanked.
        mAdapter = new FamiliarEasyAdapter<String>(this, R.layout.item_more_menu, wifiName) {
            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                String wifiName1 = wifiName.get(position);
                ImageButton imageReduceNetworkList = holder.findView(R.id.image_reduce);
                ImageView imageArrowRightNetworkList = holder.findView(R.id.image_arrow_right);
                TextView tvLeftNetworkList = holder.findView(R.id.tv_Left);
                TextView tvRightNetworkList = holder.findView(R.id.tv_Right);
                tvLeftNetworkList.setText(wifiName1);
                tvRightNetworkList.setText("");
                imageArrowRightNetworkList.setVisibility(View.GONE);
                imageReduceNetworkList.setVisibility(View.VISIBLE);
                imageReduceNetworkList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // position is the index captured when the row was bound;
                        // notifyDataSetChanged rebinds every row, so later rows get their new
                        // index. Removing from both wifiName and wifis keeps them in step, and the
                        // change stays local until confirm.
                        String wifiName = NetworkSettingsActivity.this.wifiName.remove(position);
                        wifis.remove(wifiName);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerWifiList.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btn_wifi_list || id == R.id.btn_ll_wifi_list) {
            // Three matches the SD1..SD3 slots that setNetworkSetting fills; a fourth entry would
            // have no slot.
            if (wifis.size() >= 3) {
                XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.gateway_only_could_set_3_wifis));
                return;
            }

            // wifiList stays null until a list reply arrives, so the user is told to wait instead
            // of seeing an empty picker.
            if (wifiList == null) {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.gateway_network_set_waite_wifi_list), 3, null);
                return;
            }

            // The scan finished with no networks, so the user goes straight to typing an SSID and
            // password.
            if (wifiList.size() <= 0) {
                showInputWifiInfoDialog(null);
                return;
            }

            // The dialog is built once and reused; later opens only hand it the current list.
            if (chooseWifiDialog == null) {
                chooseWifiDialog = new ChooseWifiDialog(mContext, wifiList, "", false, false, false, wifiAdapterListener);
                chooseWifiDialog.setAddWifiOnClickListener(this);
            } else {
                chooseWifiDialog.setNowWifis(wifiList, "");
            }
            chooseWifiDialog.show();

        } else if (id == R.id.btn_network_switch) {
            showChioceDLDialog();
        } else if (id == R.id.title_bar_return) {
            finish();
        } else if (id == R.id.title_tv_Right) {
            setNetworkSetting();
        } else if (id == R.id.img_add_wifi) {
            showInputWifiInfoDialog(null);
            try {
                chooseWifiDialog.dismiss();
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

    private void setNetworkSetting() {
        showHUDProgress();
        sn = SmartPlug.mgetSN();
        // A fresh object, so no field from the last read reply is sent back.
        networkSetting = new NetworkSetting();
        networkSetting.setNS(noworkSwitch);
        List<String> password = new ArrayList<>();
        List<String> ssid = new ArrayList<>();
        // ssid and password are filled in the same loop, so index i of each list belongs to the
        // same network. Slot order follows the HashMap's iteration order, not the order of rows on
        // screen.
        Set<Map.Entry<String, String>> entries = wifis.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            ssid.add(entry.getKey());
            password.add(entry.getValue());
        }
        // Example: with two entries, slots 1 and 2 get them and SD3 and PS3 are sent as empty
        // strings; with none, all six fields are empty strings.
        if (password.size() > 0) {
            networkSetting.setPS1(password.get(0));
            networkSetting.setSD1(ssid.get(0));
        } else {
            networkSetting.setPS1("");
            networkSetting.setSD1("");
        }

        if (password.size() > 1) {
            networkSetting.setSD2(ssid.get(1));
            networkSetting.setPS2(password.get(1));
        } else {
            networkSetting.setSD2("");
            networkSetting.setPS2("");
        }
        if (password.size() > 2) {
            networkSetting.setSD3(ssid.get(2));
            networkSetting.setPS3(password.get(2));
        } else {
            networkSetting.setSD3("");
            networkSetting.setPS3("");
        }


        // deviceData reports the outcome only when the reply's PL carries 2.1.1.255.0.8 and its
        // CID is 30012.
        String setNetworkSetting = CalrezoCom.setNetworkSetting(sn, 1, networkSetting);
        sendData(setNetworkSetting, null);

    }

    private void showChioceDLDialog() {
        // Cleared first so reopening the picker does not append the four options again.
        cardItem.clear();
        cardItem.add("auto");
        cardItem.add("wifi");
        cardItem.add("lan");
        cardItem.add("4g");
        // options1 is the selected row of the only wheel, so it indexes cardItem directly.
        optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String data = cardItem.get(options1);
                BaseApplication.getLogger().d("tx:" + data);
                noworkSwitch = data;
                // Updates only the local mode and its label, leaving unconfirmed network edits
                // in place.
                tvNetworkSwitch.setText(noworkSwitch);
            }
        })
                .setLayoutRes(R.layout.dialog_choise_picker, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tvOk = (TextView) v.findViewById(R.id.tv_ok);
                        TextView tvFinsh = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinsh.setText(getString(R.string.gateway_network_switch));
                        tvOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // returnData hands the current wheel selection to the select
                                // listener above; cancel only closes, leaving noworkSwitch
                                // unchanged.
                                optionsPickerView.returnData();
                                optionsPickerView.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionsPickerView.dismiss();
                            }
                        });
                    }
                })
                .setTextColorCenter(getResources().getColor(R.color.text_17ad4))
                .setContentTextSize(18)
                .isDialog(true)
                .setCyclic(true, false, false)
                .build();
        optionsPickerView.setPicker(cardItem);
        optionsPickerView.show();
    }

    /**
     * Replaces wifis and the rows wholesale from networkSetting, so unconfirmed local edits are
     * dropped whenever an IP or settings reply posts MESSAGE_UP_DATA.
     */
    private void upDataUI() {
        tvIp.setText(IP);
        tvNetworkSwitch.setText(noworkSwitch);
        wifiName.clear();
        wifis.clear();
        // Empty slots are skipped, and containsKey keeps only the first of equal SSIDs: SD1 and
        // SD3 both "Home" give one row whose password is PS1.
        if (!SmartHomeUtils.isEmptyString(networkSetting.getSD1())) {
            if (!wifis.containsKey(networkSetting.getSD1())) {
                wifiName.add(networkSetting.getSD1());
                wifis.put(networkSetting.getSD1(), networkSetting.getPS1());
            }
        }
        if (!SmartHomeUtils.isEmptyString(networkSetting.getSD2())) {
            if (!wifis.containsKey(networkSetting.getSD2())) {
                wifiName.add(networkSetting.getSD2());
                wifis.put(networkSetting.getSD2(), networkSetting.getPS2());
            }
        }
        if (!SmartHomeUtils.isEmptyString(networkSetting.getSD3())) {
            if (!wifis.containsKey(networkSetting.getSD3())) {
                wifiName.add(networkSetting.getSD3());
                wifis.put(networkSetting.getSD3(), networkSetting.getPS3());
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_UP_DATA:
                    upDataUI();
                    break;
            }
        }
    };


    @Override
    public void onClickListener(View v) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Dims the pressed view to half opacity and restores it on release or cancel. Returning
        // false leaves the event unconsumed, so the view's click listener still fires.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1f);
            default:
                break;
        }
        return false;
    }


    /**
     * Each OID block has its own try, so a malformed block does not stop the others. A missing PL
     * or invalid JSON dismisses the progress HUD and is logged.
     */
    @Override
    public void deviceData(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getJSONObject throws JSONException when PL is missing, which the outer catch
            // handles.
            JSONObject PL = jsonObject.getJSONObject("PL");

            if (PL.has("2.1.1.1")) {
                try {
                    JSONObject info = PL.getJSONObject("2.1.1.1");
                    dismissHUMProgress();
                    // getString throws when IP is absent; the empty catch then drops this block
                    // without a repaint.
                    IP = info.getString("IP");
                    handler.sendEmptyMessage(MESSAGE_UP_DATA);
                } catch (Exception e) {

                }

            }
            if (PL.has("2.1.1.255.0.8")) {
                try {

                    //设置无线网络的结果
                    if (jsonObject.has("CID") && jsonObject.getInt("CID") == 30012) {
                        if (jsonObject.has("RC")) {
                            int rc = jsonObject.getInt("RC");
                            if (rc != 1) {
                                XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.set_wifi_pwd_fail));
                                dismissHUMProgress();
                                return;
                            }
                            XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.set_wifi_success), 1, null);
                        }
                    }

                    JSONObject info = PL.getJSONObject("2.1.1.255.0.8");
                    dismissHUMProgress();

                    // The parsed object replaces networkSetting; the rows change only when
                    // upDataUI runs from the posted message.
                    networkSetting = Convert.fromJson(info.toString(), NetworkSetting.class);

                    handler.sendEmptyMessage(MESSAGE_UP_DATA);
                } catch (Exception e) {

                }

            }


            if (PL.has("2.1.1.11")) {
                try {
                    // RC 2 keeps the HUD up with waiting text; RC 1 parses the list; any other
                    // code, or a missing RC, leaves the HUD as it is.
                    if (jsonObject.has("RC")) {
                        int code = jsonObject.getInt("RC");

                        if (2 == code) {
                            showHUDProgress(BaseApplication.getMyApplication().obtainString(R.string.gateway_network_set_waite_wifi_list));
                        } else if (1 == code) {
                            JSONObject obj = PL.getJSONObject("2.1.1.11");
                            if (obj.has("WL")) {

                                JSONArray array = obj.getJSONArray("WL");
                                for (int j = 0; j < array.length(); j++) {
                                    try {
                                        JSONObject jsonItem = array.getJSONObject(j);

                                        // A new ScanResult per entry; fields whose keys are absent
                                        // keep whatever the class gives them.
                                        ScanResult scanResult = ScanResult.class.newInstance();

                                        if (jsonItem.has("WN")) {
                                            scanResult.SSID = jsonItem.getString("WN");
                                        }
                                        if (jsonItem.has("ISP")) {
                                            scanResult.frequency = jsonItem.getInt("ISP");
                                        }
                                        if(jsonItem.has("DBM")){
                                            // Integer division, then an offset: DBM 101 gives 50 -
                                            // 100 = -50, DBM 0 gives -100.
                                            scanResult.level = jsonItem.getInt("DBM")/2 - 100;
                                        }
                                        // Keyed by SSID, so a network reported twice ends as one
                                        // entry holding the later values.
                                        wifiMap.put(scanResult.SSID, scanResult);
                                    } catch (Exception e) {
                                        // A bad entry is logged and skipped; the rest of WL is
                                        // still read.
                                        BaseApplication.getLogger().e(e);
                                    }
                                }

                                if (wifiList == null) {
                                    wifiList = new ArrayList<>();
                                }

                                // wifiList is rebuilt from all of wifiMap, so it holds networks
                                // from every list reply so far, in HashMap order.
                                wifiList.clear();
                                wifiList.addAll(wifiMap.values());

                            }

                            if (obj.has("PG")) {
                                int PG = obj.getInt("PG");
                                if (obj.has("NU")) {
                                    int NU = obj.getInt("NU");
                                    // Example: with NU 3 the HUD is hidden when PG is 4; PG 0 with
                                    // NU 0 also hides it. Any other pair keeps the HUD up for a
                                    // later reply.
                                    if (PG == (NU + 1) || (PG == 0 && NU == 0)) {
                                        dismissHUMProgress();
                                    }
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
            }
        } catch (JSONException e) {
            dismissHUMProgress();
            BaseApplication.getLogger().e(e);
        }
    }


    private ChooseWifiAdapter.ChooseWifiAdapterListener wifiAdapterListener = new ChooseWifiAdapter.ChooseWifiAdapterListener() {
        @Override
        public void wifiItemClick(String ssid, int position, boolean is5gWifi, boolean needPwd) {
            // The picker closes before any check, so a rejected choice needs the picker opened
            // again.
            chooseWifiDialog.dismiss();

            BaseApplication.getLogger().e("ssid:" + ssid);
            // A 5 GHz choice only shows a tip; nothing is added.
            if (is5gWifi) {
                XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.not_support_5g_network));
            } else {
                if (!needPwd) {

                    // A network that needs no password is stored with an empty one. Rows are
                    // rebuilt from the keys of wifis, so the list order follows the map.
                    wifis.put(ssid, "");
                    wifiName.clear();
                    wifiName.addAll(wifis.keySet());
                    mAdapter.notifyDataSetChanged();
                } else {
                    showInputWifiInfoDialog(ssid);
                }
            }
        }
    };

    /**
     * Adds one SSID/password pair after checking both. A null or empty ssid shows the editable
     * SSID field in place of the fixed name.
     */
    private void showInputWifiInfoDialog(final String ssid) {
        final Dialog dialog = new Dialog(this, R.style.dialog_exit_account);
        dialog.setContentView(R.layout.dialog_input_wifi_password);
        TextView bgSSID = (TextView) dialog.findViewById(R.id.txt_wifi_name);
        final PasswordEditText bgEditDialog = (PasswordEditText) dialog.findViewById(R.id.edit_wifi_pwd);
        Button cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
        Button confirmButton = (Button) dialog.findViewById(R.id.btn_confirm);
        View containerWifiName = dialog.findViewById(R.id.container_wifi_name);
        final EditText editWifiSsid = (EditText) dialog.findViewById(R.id.edit_wifi_ssid);
        if (TextUtils.isEmpty(ssid)) {
            bgSSID.setVisibility(View.GONE);
            containerWifiName.setVisibility(View.VISIBLE);
        } else {
            bgSSID.setText(ssid);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before validation, so rejected input has to be typed again
                // after reopening.
                dialog.dismiss();
                String wifiPassword = bgEditDialog.getText().toString();

                // Fewer than 8 characters is rejected, so a network typed by hand cannot be added
                // without a password of at least 8.
                if (TextUtils.isEmpty(wifiPassword) || wifiPassword.length() < 8) {
                    XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.wifi_pwd_format_error));
                } else {

                    String wifi_ssid = ssid;
                    if (TextUtils.isEmpty(ssid)) {
                        wifi_ssid = editWifiSsid.getText().toString();
                    }

                    // Checked after the password, so with both wrong the user first sees only the
                    // password error.
                    if (TextUtils.isEmpty(wifi_ssid)) {
                        XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.tips_wifi_ssid_can_not_empty));
                        return;
                    }

                    // put replaces the password of an SSID already in wifis instead of adding a
                    // second row.
                    wifis.put(wifi_ssid, wifiPassword);
                    wifiName.clear();
                    wifiName.addAll(wifis.keySet());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        dialog.show();
    }

}

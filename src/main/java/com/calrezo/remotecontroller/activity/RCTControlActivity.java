/*
 * An Android activity that shows an infrared remote-control panel for one remote type and runs in
 * one of two modes chosen by the "Control" extra. In matching mode it walks a brand's candidate
 * code numbers, pulls each candidate's key labels and single-key IR codes from
 * RemotebleHttpManage, and when the user confirms it downloads every code, posts a new RcDevice
 * and sends an on/off pair to the gateway. In control mode it loads a saved RcDevice, rebuilds the
 * SupportedKeyManage singleton from the device's stored key JSON, and sends IR codes through
 * sendData. Network callbacks post messages to mHandler, which calls the next step, so the flow is
 * a chain of handler hops. The shared supportedKey field and the singleton managers carry state
 * between steps. In linkage mode the chosen code is kept and returned as the activity result
 * instead of being sent.
 */
package com.calrezo.remotecontroller.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.Constant;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.back.Dialogback;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.RemotebleHttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.Remoteble.RcTimer;
import com.calrezo.baselibrary.mode.Remoteble.Remoteble;
import com.calrezo.baselibrary.mode.Remoteble.SendCode;
import com.calrezo.baselibrary.utils.CacheActivity;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.fragment.AUDFragment;
import com.calrezo.remotecontroller.fragment.AirConditionerOneFragment;
import com.calrezo.remotecontroller.fragment.AirConditionerTwoFragment;
import com.calrezo.remotecontroller.fragment.AirPurifierFragment;
import com.calrezo.remotecontroller.fragment.CDFragment;
import com.calrezo.remotecontroller.fragment.CustomFragment;
import com.calrezo.remotecontroller.fragment.DehumidFragment;
import com.calrezo.remotecontroller.fragment.DvdFragment;
import com.calrezo.remotecontroller.fragment.FanFragment;
import com.calrezo.remotecontroller.fragment.FanHeaterFragment;
import com.calrezo.remotecontroller.fragment.HumidifierFragment;
import com.calrezo.remotecontroller.fragment.InternetBoxFragment;
import com.calrezo.remotecontroller.fragment.LightFragment;
import com.calrezo.remotecontroller.fragment.ProjectorFragment;
import com.calrezo.remotecontroller.fragment.SATCBLFragment;
import com.calrezo.remotecontroller.fragment.SoundFragment;
import com.calrezo.remotecontroller.fragment.TVBoxFragment;
import com.calrezo.remotecontroller.fragment.TVFragment;
import com.calrezo.remotecontroller.fragment.VCRFragment;
import com.calrezo.remotecontroller.listener.NextCodeListener;
import com.calrezo.remotecontroller.manage.CodeListBandFuilManage;
import com.calrezo.remotecontroller.manage.RcDeviceManage;
import com.calrezo.remotecontroller.manage.SupportedKeyManage;
import com.calrezo.remotecontroller.manage.TVAnyEventType;
import com.calrezo.remotecontroller.modle.AirConditioner;
import com.calrezo.remotecontroller.modle.CodeListBandFull;
import com.calrezo.remotecontroller.modle.RcDevice;
import com.calrezo.remotecontroller.modle.SupportedKey;
import com.calrezo.widget.dialog.MDDialog;
import com.calrezo.widget.dialog.MLAlertDialog;
import com.calrezo.widget.edittext.ClearEditText;
import com.calrezo.zigbee.controller.fragment.ZigBeeCustomFragment;
import com.calrezo.zigbee.controller.modle.VirtualButton;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RCTControlActivity extends GwBaseActivity implements RCvDeviceMoreActivity.OnDeviceDeleteListener, NextCodeListener {

    /**
     * Each of these values selects one method in mHandler.handleMessage. The HTTP callbacks below
     * post them instead of calling the methods directly, so the next step runs on the handler's
     * looper after the callback has returned.
     */
    private static final int MESSAGE_SEND_CODE = 1000;
    private static final int MESSAGE_UP_KEEP = 1001;
    private static final int MESSAGE_UP_DATA = 1002;
    private static final int MESSAGE_GET_NAME = 1003;
    private static final int MESSAGE_GET_CODE_LIST_BAND = 1004;
    private static final int MESSAGE_GET_KEY_ID = 1005;
    private static final int MESSAGE_ADD_IR = 1200;
    private static final int MESSAGE_ADD_IR_CODE = 1201;
    private static final int MESSAGE_ADD_ALL_IR_CODE = 1202;

    /**
     * When this is non-null, setTab uses it for type 99 in place of a new CustomFragment.
     */
    protected ZigBeeCustomFragment zigBeeCustomFragment;
    protected ImageView titleBarReturn;
    protected TextView titleBarTitle;
    protected MaterialSpinner titleBarTitleSpinner;
    protected TextView subTitleBarTitle;
    protected ImageView titleBarMore;//更多
    protected TextView titleTvRight;
    protected ImageView titleBarShare;//分享
    protected ImageView titleBarRedpoint;//小红点
    protected FrameLayout titleBar;
    /**
     * Region, rctype, brandId and CodeNum are the query parameters for every RemotebleHttpManage
     * call. rctype is also parsed with Integer.parseInt in several places, so it must hold a
     * decimal integer string or those calls throw NumberFormatException.
     */
    public String Region;
    public String rctype;
    /**
     * names is the suggested name from the launching intent, used to pre-fill the naming dialog.
     * name is what the user finally types there, and upKeep stores it on the new RcDevice.
     */
    public String names;
    public String name;
    public String brandId;
    /**
     * CodeNum is the code number currently under test. It is set from codeListBandFullList in
     * getCodeListBand and nextCode, and every per-key or full-code request is made against it.
     */
    public String CodeNum;
    /**
     * Works as a shared cursor between methods. The getOneCode variants and
     * sendCode(AirConditioner) set it, addIRCode writes the downloaded IR data into whatever it
     * points to, and sendCode("", -1) reuses it unchanged. Assigning it between a request and the
     * arrival of its handler message changes which key receives the code.
     */
    private SupportedKey supportedKey;
    /**
     * Snapshot of every key held by SupportedKeyManage, taken in upKeep just before serialising
     * them into the new device's irData.
     */
    public ArrayList<SupportedKey> supportedKeyList;
    public RcDevice rcDevice;
    /**
     * Timer state parsed from the gateway's reply to upDateTimer in deviceData. Each reply
     * replaces it entirely.
     */
    public RcTimer rcTimer;
    /**
     * Candidate code numbers for the selected brand, in the order CodeListBandFuilManage returns
     * them. cont indexes the candidate being tried and contAll is the list size, both shown in the
     * title as "(cont+1/contAll)".
     */
    public ArrayList<CodeListBandFull> codeListBandFullList;
    /**
     * False while matching and true when operating a saved device. upData switches it to true once
     * creation succeeds, and deviceData ignores all gateway replies while it is false.
     */
    public boolean isControl;
    public int cont = 0;
    public int contAll = 0;
    /**
     * is_rc_link means a linkage or scene is recording a command. sendCode then stores the code in
     * linkSendRcCode and returns without sending, and the right title button returns it to the
     * caller. is_rc_scene chooses between an immediate return and the optional delay dialog.
     */
    public boolean is_rc_link;
    public boolean is_rc_scene;
    public String linkSendRcCode;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MESSAGE_SEND_CODE:
                    sendCode("", -1);
                    break;
                case MESSAGE_UP_KEEP:
                    upKeep();
                    break;
                case MESSAGE_UP_DATA:
                    upData();
                    break;
                case MESSAGE_GET_NAME:
                    getModeName();
                    break;
                case MESSAGE_GET_CODE_LIST_BAND:
                    getCodeListBand();
                    break;
                case MESSAGE_GET_KEY_ID:
                    getKeyID();
                    break;
                case MESSAGE_ADD_IR:
                    addIR(msg.obj.toString());
                    break;
                case MESSAGE_ADD_IR_CODE:
                    addIRCode(msg.obj.toString());
                    break;
                case MESSAGE_ADD_ALL_IR_CODE:
                    addAllIrCode(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Lets other components ask whether the live instance is in linkage mode. It returns false
     * when no instance is registered, for example after finish or onDestroy has cleared it.
     */
    public static boolean isRcLink() {
        if (instance == null) {
            return false;
        }
        return instance.is_rc_link;
    }

    /**
     * Binds the title bar and branches on the intent extras. The extras must exist and carry
     * "Control" and "rctype"; in control mode they must also carry "objID". Both branches end in
     * setSelect, so the matching fragment is shown before the first network reply arrives.
     */
    protected void intView() {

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
        titleTvRight.setOnClickListener(this);
        titleBarMore.setVisibility(View.VISIBLE);
        titleTvRight.setVisibility(View.GONE);
        titleBarMore.setOnClickListener(this);
        Bundle modeBundle = getIntent().getExtras();
        isControl = modeBundle.getBoolean("Control");
        rctype = modeBundle.getString("rctype");
        // Matching mode. The "more" icon is swapped for a "complete" text button, and the request
        // chain starts with getCodeListBand, which leads to getKeyID and then addIR.
        if (!isControl) {
            Region = modeBundle.getString("Region");
            names = modeBundle.getString("name");
            brandId = modeBundle.getString("brandId");
            codeListBandFullList = new ArrayList<>();
            titleBarMore.setVisibility(View.GONE);
            titleTvRight.setVisibility(View.VISIBLE);
            titleTvRight.setText(getString(R.string.btn_complete));
            titleBarTitle.setText(R.string.remotecontroller_Match_the_remote_control);
            mHandler.sendEmptyMessage(MESSAGE_GET_CODE_LIST_BAND);
            // alwaysShow(false) means the guide under this label appears only until the library
            // records that it has been shown once.
            NewbieGuide.with(this)
                    .setLabel(getString(R.string.remotecontroller_Click_on_any_button_to_match_the_remote_control))
                    .alwaysShow(false)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(titleBarMore, HighLight.Shape.CIRCLE)
                            .setLayoutRes(R.layout.remotecontroller_view_guide)
                    )
                    .show();

        } else {
            // Control mode. The device is found by the gateway MAC together with objID. If it is
            // not known locally the activity closes before any view state depends on rcDevice.
            showHUDProgress();
            String objID = modeBundle.getString("objID");
            rcDevice = RcDeviceManage.getInstance().getRcDevice(device.getDeviceMac(), objID);
            BaseApplication.getLogger().e("这是什么？" + (rcDevice == null ? 0 : rcDevice.getTemplate()));
            if (rcDevice == null) {
                finish();
                return;
            }
            // irData is expected to be a JSON array of serialised SupportedKey objects, the same
            // text that upKeep writes. A malformed element stops the loop at that point, so the
            // keys before it stay registered and the rest are dropped.
            if (!SmartHomeUtils.isEmptyString(rcDevice.getIrData())) {
                try {
                    JSONArray array = new JSONArray(rcDevice.getIrData());
                    for (int i = 0; i < array.length(); i++) {
                        SupportedKey supportedKey = Convert.fromJson(array.getJSONObject(i).toString(), SupportedKey.class);
                        SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                    }
                } catch (JSONException e) {
                    BaseApplication.getLogger().e(e);
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
                BaseApplication.getLogger().e(rcDevice.getIrData());
            }
            // Only the group of types that setTab routes to an air-conditioner fragment asks the
            // gateway for timer state, and not while recording a linkage.
            if (!is_rc_link) {

                switch (rcDevice.getType()) {
                    case 0:
                    case 71:
                    case 78:
                    case 79:
                    case 80:
                    case 81:
                    case 82:
                    case 83:
                    case 84:
                    case 85:
                        upDateTimer();
                        break;
                    default:
                        break;
                }
            }


            titleBarTitle.setText(rcDevice.getName());
            dismissHUMProgress();

        }
        // The same selection runs again in onResume. On that second pass the fragment already
        // exists, so it is shown rather than added twice.
        setSelect(Integer.parseInt(rctype));
        //联动控制
        if (is_rc_link) {

            titleBarMore.setVisibility(View.GONE);
            titleTvRight.setVisibility(View.VISIBLE);
            titleTvRight.setText(getString(R.string.btn_complete));
        }
    }

    /**
     * Builds a single-OID request whose path ends with the device's object id and sends it. The
     * reply comes back asynchronously through deviceData, which reads it under the same path and
     * fills rcTimer.
     */
    private void upDateTimer() {

        List<String> params = new ArrayList<>();
        params.add("2.1.1.255.3.30." + rcDevice.getObjectId());
        String request = CalrezoCom.getOID(SmartPlug.mgetSN(), 1, params);
        BaseApplication.getLogger().json(request);
        sendData(request, null);


    }

    @SuppressLint("CommitTransaction")
    private void setTab(int id) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        Fragment tempFragment = null;
        boolean isNew = false;
        switch (id) {
            case 0:
            case 71:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
                // For the air-conditioner group, template 0 selects AirConditionerOneFragment and
                // any other template selects AirConditionerTwoFragment. In matching mode rcDevice
                // is still null, so the second layout is always used.
                if (rcDevice != null) {
                    BaseApplication.getLogger().e("template :" + rcDevice.getTemplate());
                    if (rcDevice.getTemplate() == 0) {
                        isNew = mTabAIRCONDITIONERONE == null;
                        tempFragment = mTabAIRCONDITIONERONE = mTabAIRCONDITIONERONE == null ? (new AirConditionerOneFragment()) : mTabAIRCONDITIONERONE;
                    } else {
                        isNew = mTabAIRCONDITIONER == null;
                        tempFragment = mTabAIRCONDITIONER = mTabAIRCONDITIONER == null ? (new AirConditionerTwoFragment()) : mTabAIRCONDITIONER;
                    }
                } else {
                    BaseApplication.getLogger().e("rc为空");
                    isNew = mTabAIRCONDITIONER == null;
                    tempFragment = mTabAIRCONDITIONER = mTabAIRCONDITIONER == null ? (new AirConditionerTwoFragment()) : mTabAIRCONDITIONER;
                }
                break;
            case 1:
            case 91:
                isNew = mTabTV == null;
                tempFragment = mTabTV = mTabTV == null ? (new TVFragment()) : mTabTV;
                break;
            case 2:
                isNew = mTabVCR == null;
                tempFragment = mTabVCR = mTabVCR == null ? (new VCRFragment()) : mTabVCR;
                break;
            case 25:
                isNew = mTabLIGHT == null;
                tempFragment = mTabLIGHT = mTabLIGHT == null ? (new LightFragment()) : mTabLIGHT;
                break;
            case 36:
                isNew = mTabPROJECTOR == null;
                tempFragment = mTabPROJECTOR = mTabPROJECTOR == null ? (new ProjectorFragment()) : mTabPROJECTOR;
                break;
            case 68:
                isNew = mTabFAN == null;
                tempFragment = mTabFAN = mTabFAN == null ? (new FanFragment()) : mTabFAN;
                break;
            // Type 99 prefers zigBeeCustomFragment when it is set. Once mTabACUSTOM is cached,
            // later calls reuse it even if zigBeeCustomFragment changes afterwards.
            case 99:
                isNew = mTabACUSTOM == null;
                tempFragment = mTabACUSTOM = mTabACUSTOM == null ? (zigBeeCustomFragment == null ? (new CustomFragment()) : zigBeeCustomFragment) : mTabACUSTOM;
                break;
            case 5:
            case 13:
                isNew = mTabDVD == null;
                tempFragment = mTabDVD = mTabDVD == null ? (new DvdFragment()) : mTabDVD;
                break;
            case 6:
            case 96:
                isNew = mTabAUD == null;
                tempFragment = mTabAUD = mTabAUD == null ? (new AUDFragment()) : mTabAUD;
                break;
            case 7:
                isNew = mTabCD == null;
                tempFragment = mTabCD = mTabCD == null ? (new CDFragment()) : mTabCD;
                break;
            // Types 8 and 9 each keep their own CustomFragment instance in a separate field, so
            // switching between them does not share widget state.
            case 8:
                isNew = mTabOTHERS == null;
                tempFragment = mTabOTHERS = mTabOTHERS == null ? (new CustomFragment()) : mTabOTHERS;
                break;
            case 9:
                isNew = mTabAVR == null;
                tempFragment = mTabAVR = mTabAVR == null ? (new CustomFragment()) : mTabAVR;
                break;
            case 10:
                isNew = mTabTVBOX == null;
                tempFragment = mTabTVBOX = mTabTVBOX == null ? (new TVBoxFragment()) : mTabTVBOX;
                break;
            case 11:
                isNew = mTabINTERNETBOX == null;
                tempFragment = mTabINTERNETBOX = mTabINTERNETBOX == null ? (new InternetBoxFragment()) : mTabINTERNETBOX;
                break;
            case 12:
            case 93:
                isNew = mTabSATCBL == null;
                tempFragment = mTabSATCBL = mTabSATCBL == null ? (new SATCBLFragment()) : mTabSATCBL;
                break;
            case 72:
                isNew = mTabSOUND == null;
                tempFragment = mTabSOUND = mTabSOUND == null ? (new SoundFragment()) : mTabSOUND;
                break;
            case 73:
                isNew = mTabAIRCLENER == null;
                tempFragment = mTabAIRCLENER = mTabAIRCLENER == null ? (new AirPurifierFragment()) : mTabAIRCLENER;
                break;
            case 74:
                isNew = mTabDEHUMIDIFIER == null;
                tempFragment = mTabDEHUMIDIFIER = mTabDEHUMIDIFIER == null ? (new DehumidFragment()) : mTabDEHUMIDIFIER;
                break;
            case 75:
                isNew = mTabHUMIDIFIER == null;
                tempFragment = mTabHUMIDIFIER = mTabHUMIDIFIER == null ? (new HumidifierFragment()) : mTabHUMIDIFIER;
                break;
            case 76:
                isNew = mTabFAN_HEATER == null;
                tempFragment = mTabFAN_HEATER = mTabFAN_HEATER == null ? (new FanHeaterFragment()) : mTabFAN_HEATER;
                break;

            default:
                break;
        }
        if (tempFragment != null) {
            // 新建的页面需要添加，已存在的页面直接显示
            if (isNew) {
                transaction.add(R.id.mFrameLayout, tempFragment);
            } else {
                transaction.show(tempFragment);
            }
        }
        transaction.commit();
    }

    /**
     * Hides every fragment created so far so that only the one setTab selects stays visible. A new
     * field added to the fragment cache has to be hidden here too, or it stays on screen under the
     * next tab.
     */
    private void hideFragment(final FragmentTransaction fragmentTransaction) {
        if (mTabTVBOX != null) {
            fragmentTransaction.hide(mTabTVBOX);
        }
        if (mTabTV != null) {
            fragmentTransaction.hide(mTabTV);
        }
        if (mTabDVD != null) {
            fragmentTransaction.hide(mTabDVD);
        }
        if (mTabPROJECTOR != null) {
            fragmentTransaction.hide(mTabPROJECTOR);
        }
        if (mTabFAN != null) {
            fragmentTransaction.hide(mTabFAN);
        }
        if (mTabAIRCONDITIONER != null) {
            fragmentTransaction.hide(mTabAIRCONDITIONER);
        }
        if (mTabAIRCONDITIONERONE != null) {
            fragmentTransaction.hide(mTabAIRCONDITIONERONE);
        }
        if (mTabLIGHT != null) {
            fragmentTransaction.hide(mTabLIGHT);
        }
        if (mTabINTERNETBOX != null) {
            fragmentTransaction.hide(mTabINTERNETBOX);
        }
        if (mTabVCR != null) {
            fragmentTransaction.hide(mTabVCR);
        }
        if (mTabSOUND != null) {
            fragmentTransaction.hide(mTabSOUND);
        }
        if (mTabAUD != null) {
            fragmentTransaction.hide(mTabAUD);
        }
        if (mTabAIRCLENER != null) {
            fragmentTransaction.hide(mTabAIRCLENER);
        }
        if (mTabACUSTOM != null) {
            fragmentTransaction.hide(mTabACUSTOM);
        }
        if (mTabCD != null) {
            fragmentTransaction.hide(mTabCD);
        }
        if (mTabOTHERS != null) {
            fragmentTransaction.hide(mTabOTHERS);
        }
        if (mTabAVR != null) {
            fragmentTransaction.hide(mTabAVR);
        }
        if (mTabSATCBL != null) {
            fragmentTransaction.hide(mTabSATCBL);
        }
        if (mTabDEHUMIDIFIER != null) {
            fragmentTransaction.hide(mTabDEHUMIDIFIER);
        }
        if (mTabHUMIDIFIER != null) {
            fragmentTransaction.hide(mTabHUMIDIFIER);
        }

        if (mTabFAN_HEATER != null) {
            fragmentTransaction.hide(mTabFAN_HEATER);
        }

    }

    /**
     * Lazily created panels, one per field, filled by setTab and never released here.
     * mTabAIRCONDITIONERONE and mTabAIRCONDITIONER hold the template-0 and other-template
     * air-conditioner layouts.
     */
    private Fragment mTabAIRCONDITIONER;// 空调打开事件UI
    private Fragment mTabAIRCONDITIONERONE;// 空调打开事件UI
    private Fragment mTabTV;//  电视打开UI
    private Fragment mTabFAN;// 风扇打开事件UI
    private Fragment mTabPROJECTOR;// 投影仪打开事件UI
    private Fragment mTabDVD;// DVD 打开事件UI
    private Fragment mTabSOUND;// 音箱音响打开事件UI
    private Fragment mTabAUD;// AUD 功放打开事件UI
    private Fragment mTabAIRCLENER;// 空气净化器打开事件UI
    private Fragment mTabHUMIDIFIER;// 加湿器 打开事件UI
    private Fragment mTabDEHUMIDIFIER;// 除湿器 打开事件UI
    private Fragment mTabFAN_HEATER;// 风暖 打开事件UI
    private Fragment mTabVCR;
    private Fragment mTabTVBOX; // TVBOX 机顶盒事件打开UI
    private Fragment mTabINTERNETBOX;// 网络盒子打开事件UI
    private Fragment mTabACUSTOM;
    private Fragment mTabCD;// CD 打开事件UI
    private Fragment mTabOTHERS;// 其他打开事件UI
    private Fragment mTabAVR;
    private Fragment mTabSATCBL;
    private Fragment mTabLIGHT;

    /**
     * Fetches the IR code for one air-conditioner key in matching mode. The key is resolved by its
     * 7-character label. The power, mode, temperature, fan and swing values sent to the service
     * come from AirConditioner's static getters, so the argument is only checked for null and
     * logged. The reply goes through MESSAGE_ADD_IR_CODE to addIRCode, which writes into
     * supportedKey, and from there to sendCode.
     */
    public void getOneCode(AirConditioner airConditioner, String keyID) {
        if (airConditioner == null) {
            return;
        }
        BaseApplication.getLogger().d("keyID:" + keyID);
        supportedKey = SupportedKeyManage.getInstance().getSupportedKey7(keyID);
        // A label the current code number does not support stops here with a "not function" tip,
        // and no request is made.
        if (supportedKey == null) {
            XlinkUtils.shortTips(this, getResources().getString(R.string.not_function), 3, null);
            BaseApplication.getLogger().e("这里为空:" + airConditioner.toString() + Region + rctype + CodeNum);
            return;
        }
        BaseApplication.getLogger().d("看看这里:" + airConditioner.toString());
        BaseApplication.getLogger().json(Convert.toJson(supportedKey));
        RemotebleHttpManage.getInstance().getIrDataKey(Region, rctype, CodeNum, supportedKey.getKey(), AirConditioner.getStringPower(), AirConditioner.getStringMode(), AirConditioner.getTemp() + "", AirConditioner.getStringFan(), AirConditioner.getStringSwing(), new Dialogback<Remoteble<Object>>(this) {
            @Override
            public void onSuccess(Response<Remoteble<Object>> response) {
                BaseApplication.getLogger().e("message:" + response.message());
                BaseApplication.getLogger().e("code:" + response.code());
                BaseApplication.getLogger().e("body" + response.body().data);
                android.os.Message msg = new android.os.Message();
                msg.what = MESSAGE_ADD_IR_CODE;
                msg.obj = Convert.toJson(response.body().data);
                mHandler.sendMessage(msg);

            }
        });
    }

    /**
     * 获取指定按键的红外码
     *
     * @param keyID
     */
    public void getOneCode(String keyID) {
        // Same request as the air-conditioner overload, but the five state parameters are empty
        // strings. It is used for non-AC keys, whose code does not depend on a climate state.
        supportedKey = SupportedKeyManage.getInstance().getSupportedKey7(keyID);
        if (supportedKey == null) {
            XlinkUtils.shortTips(this, getResources().getString(R.string.not_function), 3, null);
            BaseApplication.getLogger().e("这里为空:" + keyID + Region + rctype + CodeNum);
            return;
        }
        RemotebleHttpManage.getInstance().getIrDataKey(Region, rctype, CodeNum, supportedKey.getKey(), "", "", "", "", "", new Dialogback<Remoteble<Object>>(this) {
            @Override
            public void onSuccess(Response<Remoteble<Object>> response) {
                BaseApplication.getLogger().e("message:" + response.message());
                BaseApplication.getLogger().e("code:" + response.code());
                BaseApplication.getLogger().e("body" + response.body().data);
                android.os.Message msg = new android.os.Message();
                msg.what = MESSAGE_ADD_IR_CODE;
                msg.obj = Convert.toJson(response.body().data);
                mHandler.sendMessage(msg);

            }
        });
    }

    public void getOneCode() {
    }

    public void perGetOneCode(String ID) {
    }

    public void showButtonMoreMenu(View view, VirtualButton virtualButton, List<String> tipsStr) {
    }

    //功能示例 : 获取到设备所对应的Keyid编号
    protected void getKeyID() {
        // Asks which keys the current Region, rctype and CodeNum support. The reply is passed to
        // addIR through MESSAGE_ADD_IR. This runs again for every candidate that nextCode selects.
        RemotebleHttpManage.getInstance().getSupportedKey(Region, rctype, CodeNum, new Dialogback<Remoteble<Object>>(this) {
            @Override
            public void onSuccess(Response<Remoteble<Object>> response) {
                BaseApplication.getLogger().e("message:" + response.message());
                BaseApplication.getLogger().e("code:" + response.code());
                BaseApplication.getLogger().e("body" + response.body().data);
                android.os.Message msg = new android.os.Message();
                msg.what = MESSAGE_ADD_IR;
                msg.obj = Convert.toJson(response.body().data);
                mHandler.sendMessage(msg);

            }
        });
    }


    //功能示例 : 获取到品牌对应的型号列表，默认显示第一个型号。
    protected void getCodeListBand() {
        // Loads the brand's candidate code numbers. The reply holds three parallel maps,
        // "codeNum", "rank" and "year", keyed by the same entry key. Each pass fetches the
        // existing entry for a key or creates one, so the three maps merge into one
        // CodeListBandFull per key. For example, codeNum {"a":"12"} and rank {"a":"3"} give a
        // single entry "a" with codeNum 12 and rank 3. Empty values never overwrite a field.
        RemotebleHttpManage.getInstance().getCodeListBandFull(rctype, Region, brandId, new Dialogback<Remoteble<Object>>(this) {
            @Override
            public void onSuccess(Response<Remoteble<Object>> response) {
                // The manager is cleared first so that entries from an earlier brand or region do
                // not mix into this list.
                CodeListBandFuilManage.getInstance().clearCodeListBandFull();
                BaseApplication.getLogger().e("message:" + response.message());
                BaseApplication.getLogger().e("code:" + response.code());
                BaseApplication.getLogger().e("body" + response.body().data);
                try {
                    JSONObject object = new JSONObject(Convert.toJson(response.body().data));
                    JSONObject codeNum = object.getJSONObject("codeNum");
                    JSONObject rank = object.getJSONObject("rank");
                    JSONObject year = object.getJSONObject("year");
                    Iterator<String> codeNumKey = codeNum.keys();
                    while (codeNumKey.hasNext()) {
                        String key = codeNumKey.next();
                        String codeNumV = codeNum.getString(key);
                        CodeListBandFull codeListBandFull = CodeListBandFuilManage.getInstance().getCodeListBandFull(key);
                        if (codeListBandFull == null) {
                            codeListBandFull = new CodeListBandFull();
                        }
                        if (!SmartHomeUtils.isEmptyString(codeNumV)) {
                            codeListBandFull.setCodeNum(codeNumV);
                        }
                        codeListBandFull.setKey(key);
                        CodeListBandFuilManage.getInstance().addCodeListBandFull(codeListBandFull);

                    }
                    Iterator<String> rankKey = rank.keys();
                    while (rankKey.hasNext()) {
                        String key = rankKey.next();
                        String rankV = rank.getString(key);
                        CodeListBandFull codeListBandFull = CodeListBandFuilManage.getInstance().getCodeListBandFull(key);
                        if (codeListBandFull == null) {
                            codeListBandFull = new CodeListBandFull();
                        }
                        if (!SmartHomeUtils.isEmptyString(rankV)) {
                            codeListBandFull.setRank(rankV);
                        }
                        codeListBandFull.setKey(key);
                        CodeListBandFuilManage.getInstance().addCodeListBandFull(codeListBandFull);
                    }
                    Iterator<String> yearKey = year.keys();
                    while (yearKey.hasNext()) {
                        String key = yearKey.next();
                        String yearV = year.getString(key);
                        CodeListBandFull codeListBandFull = CodeListBandFuilManage.getInstance().getCodeListBandFull(key);
                        if (codeListBandFull == null) {
                            codeListBandFull = new CodeListBandFull();
                        }
                        if (!SmartHomeUtils.isEmptyString(yearV)) {
                            codeListBandFull.setYear(yearV);
                        }
                        codeListBandFull.setKey(key);
                        CodeListBandFuilManage.getInstance().addCodeListBandFull(codeListBandFull);
                    }

                    // The old list is emptied and then replaced by the manager's list, so
                    // codeListBandFullList and the manager now describe the same set of entries.
                    codeListBandFullList.clear();
                    codeListBandFullList = CodeListBandFuilManage.getInstance().getCodeListBandFull();
                    // The first candidate is taken at the current cont, which is 0 on a fresh
                    // start. With five entries the title reads "(1/5)". An empty list closes the
                    // activity, since there is nothing to match against.
                    if (!SmartHomeUtils.isEmptyList(codeListBandFullList)) {
                        CodeNum = codeListBandFullList.get(cont).getCodeNum();
                        contAll = codeListBandFullList.size();
                        titleBarTitle.setText(String.format("%s (%d/%d)", getResources().getString(R.string.remotecontroller_Match_the_remote_control), cont + 1, contAll));
                        mHandler.sendEmptyMessage(MESSAGE_GET_KEY_ID);
                    } else {
                        finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Looks up the model name for the current CodeNum and shows it as the title. Every key of
     * remoteModelNum overwrites name, so when there are several keys the last one iterated is
     * shown. An empty result leaves the title unchanged.
     */
    protected void getModeName() {
        RemotebleHttpManage.getInstance().getModelNumByCodeNum(Region, rctype, brandId, CodeNum, new Dialogback<Remoteble<Object>>(this) {
            @Override
            public void onSuccess(Response<Remoteble<Object>> response) {
                BaseApplication.getLogger().e("message:" + response.message());
                BaseApplication.getLogger().e("code:" + response.code());
                BaseApplication.getLogger().e("body" + response.body().data);
                String name = "";
                try {
                    JSONObject jsonObject = new JSONObject(Convert.toJson(response.body().data));
                    JSONObject remoteModelNum = jsonObject.getJSONObject("remoteModelNum");
                    Iterator<String> it = remoteModelNum.keys();
                    while (it.hasNext()) {
                        name = remoteModelNum.getString(it.next());
                    }
                    if (!SmartHomeUtils.isEmptyString(name)) {
                        titleBarTitle.setText(name);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Downloads every IR code for the chosen CodeNum once the user has named the remote. The reply
     * reaches addAllIrCode through MESSAGE_ADD_ALL_IR_CODE, which then leads to upKeep. The
     * progress indicator shown here is dismissed in upKeep's callbacks.
     */
    public void getAllCode() {
        RemotebleHttpManage.getInstance().getIrDataCode(Region, rctype, CodeNum, new Dialogback<Remoteble<Object>>(this) {
            @Override
            public void onSuccess(Response<Remoteble<Object>> response) {
                BaseApplication.getLogger().e("message:" + response.message());
                BaseApplication.getLogger().e("code:" + response.code());
                BaseApplication.getLogger().e("body" + response.body().data);
                android.os.Message msg = new android.os.Message();
                msg.what = MESSAGE_ADD_ALL_IR_CODE;
                msg.obj = Convert.toJson(response.body().data);
                mHandler.sendMessage(msg);
                showHUDProgress();
            }
        });
    }

    /**
     * Merges the full code set into SupportedKeyManage, choosing the JSON layout by rctype.
     * Air-conditioner types read an "AC" object whose irData is keyed by key id and whose state
     * maps are keyed by key name; missing keys are created and flagged as AC. Other types read
     * "AV", where keyId maps ids to key names and irData maps ids to codes. Whatever parsing
     * fails, MESSAGE_UP_KEEP is still sent, so the device is created with the keys merged so far.
     */
    protected void addAllIrCode(String ALL) {
        try {
            JSONObject names = new JSONObject(ALL);
            switch (Integer.parseInt(rctype)) {
                case 0:
                case 71:
                case 78:
                case 79:
                case 80:
                case 81:
                case 82:
                case 83:
                case 84:
                case 85: {
                    JSONObject AC = names.getJSONObject("AC");
                    try {
                        //获取到所有AC的红外信号码
                        JSONObject irData = AC.getJSONObject("irData");
                        Iterator<String> irDataKey = irData.keys();
                        while (irDataKey.hasNext()) {
                            String Key = irDataKey.next();
                            String irDataV = irData.getString(Key);
                            // irData keys are ids, so the lookup here uses getSupportedKeyID,
                            // while the state maps below use getSupportedKey by key name.
                            supportedKey = SupportedKeyManage.getInstance().getSupportedKeyID(Key);
                            if (supportedKey == null) {
                                supportedKey = new SupportedKey();
                                supportedKey.setKey(Key);
                                supportedKey.setAC(true);
                            }
                            if (!SmartHomeUtils.isEmptyString(irDataV)) {
                                supportedKey.setIrData(irDataV);
                            }
                            SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                        }
                        //获取到所有电源状态
                        JSONObject stPower = AC.getJSONObject("stPower");

                        Iterator<String> stPowerKey = stPower.keys();
                        while (stPowerKey.hasNext()) {
                            String Key = stPowerKey.next();
                            String stPowerV = stPower.getString(Key);
                            supportedKey = SupportedKeyManage.getInstance().getSupportedKey(Key);
                            if (supportedKey == null) {
                                supportedKey = new SupportedKey();
                                supportedKey.setKey(Key);
                                supportedKey.setAC(true);
                            }
                            if (!SmartHomeUtils.isEmptyString(stPowerV)) {
                                supportedKey.setStPower(stPowerV);
                            }
                            SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                        }
                        JSONObject stMode = AC.getJSONObject("stMode");
                        Iterator<String> stModeKey = stMode.keys();
                        while (stModeKey.hasNext()) {
                            String Key = stModeKey.next();
                            String stModeV = stMode.getString(Key);
                            supportedKey = SupportedKeyManage.getInstance().getSupportedKey(Key);
                            if (supportedKey == null) {
                                supportedKey = new SupportedKey();
                                supportedKey.setAC(true);
                                supportedKey.setKey(Key);
                            }
                            if (!SmartHomeUtils.isEmptyString(stModeV)) {
                                supportedKey.setStMode(stModeV);
                            }
                            SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                        }

                        JSONObject stTemp = AC.getJSONObject("stTemp");
                        Iterator<String> stTempKey = stTemp.keys();
                        while (stTempKey.hasNext()) {
                            String Key = stTempKey.next();
                            String stTempV = stTemp.getString(Key);
                            supportedKey = SupportedKeyManage.getInstance().getSupportedKey(Key);
                            if (supportedKey == null) {
                                supportedKey = new SupportedKey();
                                supportedKey.setAC(true);
                                supportedKey.setKey(Key);
                            }
                            if (!SmartHomeUtils.isEmptyString(stTempV)) {
                                supportedKey.setStTemp(stTempV);
                            }
                            SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                        }

                        JSONObject stFan = AC.getJSONObject("stFan");
                        Iterator<String> stFanKey = stFan.keys();
                        while (stFanKey.hasNext()) {
                            String Key = stFanKey.next();
                            String stFanV = stFan.getString(Key);
                            supportedKey = SupportedKeyManage.getInstance().getSupportedKey(Key);
                            if (supportedKey == null) {
                                supportedKey = new SupportedKey();
                                supportedKey.setAC(true);
                                supportedKey.setKey(Key);
                            }
                            if (!SmartHomeUtils.isEmptyString(stFanV)) {
                                supportedKey.setStFan(stFanV);
                            }
                            SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                        }

                        JSONObject stSwing = AC.getJSONObject("stSwing");

                        Iterator<String> stSwingKey = stSwing.keys();
                        while (stSwingKey.hasNext()) {
                            String Key = stSwingKey.next();
                            String svSwingV = stSwing.getString(Key);

                            supportedKey = SupportedKeyManage.getInstance().getSupportedKey(Key);
                            if (supportedKey == null) {
                                supportedKey = new SupportedKey();
                                supportedKey.setAC(true);
                                supportedKey.setKey(Key);
                            }

                            if (!SmartHomeUtils.isEmptyString(svSwingV)) {
                                supportedKey.setStSwing(svSwingV);
                            }
                            SupportedKeyManage.getInstance().addSupportedKey(supportedKey);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                default: {
                    JSONObject AC = names.getJSONObject("AV");
                    try {
                        //获取到所有遥控器的键值
                        JSONObject keyId = AC.getJSONObject("keyId");
                        //获取到所有遥控器的红外码
                        JSONObject irData = AC.getJSONObject("irData");
                        // keyId is read first to attach an id to each named key. The irData pass
                        // below can then find those keys by id; an id with no match creates a bare
                        // key that uses the id as its name.
                        Iterator<String> keyIdKey = keyId.keys();
                        while (keyIdKey.hasNext()) {
                            String Key = keyIdKey.next();
                            String keyIdV = keyId.getString(Key);
                            supportedKey = SupportedKeyManage.getInstance().getSupportedKey(keyIdV);
                            if (supportedKey == null) {
                                supportedKey = new SupportedKey();
                                supportedKey.setKey(keyIdV);
                            }
                            if (!SmartHomeUtils.isEmptyString(Key)) {
                                supportedKey.setKeyId(Key);
                            }
                            SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                        }

                        Iterator<String> irDataKey = irData.keys();
                        while (irDataKey.hasNext()) {
                            String Key = irDataKey.next();
                            String irDataV = irData.getString(Key);
                            supportedKey = SupportedKeyManage.getInstance().getSupportedKeyID(Key);
                            if (supportedKey == null) {
                                supportedKey = new SupportedKey();
                                supportedKey.setKey(Key);
                            }
                            if (!SmartHomeUtils.isEmptyString(irDataV)) {
                                supportedKey.setIrData(irDataV);
                            }
                            SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mHandler.sendEmptyMessage(MESSAGE_UP_KEEP);

    }

    /**
     * Registers the key labels and comments for the current candidate code number. "AV" entries
     * are marked non-AC and "AC" entries AC. The AC block runs second, so a key present in both
     * ends up flagged AC. A missing label map skips the rest of its own block but not the other
     * block. Fragments are told to refresh through the "UP_UI" event at the end, whatever the
     * outcome.
     */
    protected void addIR(String all) {
        try {
            BaseApplication.getLogger().e(all);
            JSONObject names = new JSONObject(all);
            JSONObject ACS = names.getJSONObject("AV");
            BaseApplication.getLogger().e(ACS.toString());
            try {
                JSONObject commentses = ACS.getJSONObject("KeyLabel7");
                JSONObject descriptionses = ACS.getJSONObject("KeyLabel12");
                JSONObject introductionType = ACS.getJSONObject("Comment");
                Iterator<String> commentKey = commentses.keys();

                while (commentKey.hasNext()) {
                    String Key = commentKey.next();
                    String commentsva = commentses.getString(Key);
                    supportedKey = SupportedKeyManage.getInstance().getSupportedKey(Key);
                    if (supportedKey == null) {
                        supportedKey = new SupportedKey();
                    }
                    if (!SmartHomeUtils.isEmptyString(commentsva)) {
                        supportedKey.setKeyLabel7(commentsva);
                    }
                    supportedKey.setAC(false);
                    supportedKey.setKey(Key);
                    SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                }

                Iterator<String> descriptionsesKey = descriptionses.keys();
                while (descriptionsesKey.hasNext()) {
                    String Key = descriptionsesKey.next();
                    String descriptionsesva = descriptionses.getString(Key);
                    supportedKey = SupportedKeyManage.getInstance().getSupportedKey(Key);
                    if (supportedKey == null) {
                        supportedKey = new SupportedKey();
                    }
                    if (!SmartHomeUtils.isEmptyString(descriptionsesva)) {
                        supportedKey.setKeyLabel12(descriptionsesva);
                    }
                    supportedKey.setAC(false);
                    supportedKey.setKey(Key);
                    SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                }

                Iterator<String> introductionTypeKey = introductionType.keys();
                while (introductionTypeKey.hasNext()) {
                    String Key = introductionTypeKey.next();
                    String introductionTypeva = introductionType.getString(Key);
                    supportedKey = SupportedKeyManage.getInstance().getSupportedKey(Key);
                    if (supportedKey == null) {
                        supportedKey = new SupportedKey();
                    }
                    if (!SmartHomeUtils.isEmptyString(introductionTypeva)) {
                        supportedKey.setComment(introductionTypeva);
                    }
                    supportedKey.setAC(false);
                    supportedKey.setKey(Key);
                    SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            JSONObject ACC = names.getJSONObject("AC");
            BaseApplication.getLogger().i(ACC.toString());
            try {
                JSONObject commentses = ACC.getJSONObject("KeyLabel7");
                JSONObject descriptionses = ACC.getJSONObject("KeyLabel12");
                JSONObject introductionType = ACC.getJSONObject("Comment");
                Iterator<String> commentKey = commentses.keys();

                while (commentKey.hasNext()) {
                    String Key = commentKey.next();
                    String commentsva = commentses.getString(Key);
                    supportedKey = SupportedKeyManage.getInstance().getSupportedKey(Key);
                    if (supportedKey == null) {
                        supportedKey = new SupportedKey();
                    }
                    if (!SmartHomeUtils.isEmptyString(commentsva)) {
                        supportedKey.setKeyLabel7(commentsva);
                    }
                    supportedKey.setAC(true);
                    supportedKey.setKey(Key);
                    SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                }

                Iterator<String> descriptionsesKey = descriptionses.keys();
                while (descriptionsesKey.hasNext()) {
                    String Key = descriptionsesKey.next();
                    String descriptionsesva = descriptionses.getString(Key);
                    supportedKey = SupportedKeyManage.getInstance().getSupportedKey(Key);
                    if (supportedKey == null) {
                        supportedKey = new SupportedKey();
                    }
                    if (!SmartHomeUtils.isEmptyString(descriptionsesva)) {
                        supportedKey.setKeyLabel12(descriptionsesva);
                    }
                    supportedKey.setAC(true);
                    supportedKey.setKey(Key);
                    SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                }

                Iterator<String> introductionTypeKey = introductionType.keys();
                while (introductionTypeKey.hasNext()) {
                    String Key = introductionTypeKey.next();
                    String introductionTypeva = introductionType.getString(Key);
                    supportedKey = SupportedKeyManage.getInstance().getSupportedKey(Key);
                    if (supportedKey == null) {
                        supportedKey = new SupportedKey();
                    }
                    if (!SmartHomeUtils.isEmptyString(introductionTypeva)) {
                        supportedKey.setComment(introductionTypeva);
                    }
                    supportedKey.setAC(true);
                    supportedKey.setKey(Key);
                    SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                }

                // Here the AC state values are JSON objects stored as their JSON text, unlike
                // addAllIrCode, which reads them as plain strings. JSONObject.toString yields at
                // least "{}", so the empty check never skips the setter.
                JSONObject stPower = ACC.getJSONObject("stPower");
                Iterator<String> stPowerKey = stPower.keys();
                while (stPowerKey.hasNext()) {
                    String Key = stPowerKey.next();
                    JSONObject stPowerVa = stPower.getJSONObject(Key);
                    supportedKey = SupportedKeyManage.getInstance().getSupportedKey(Key);
                    if (supportedKey == null) {
                        supportedKey = new SupportedKey();
                    }
                    if (!SmartHomeUtils.isEmptyString(stPowerVa.toString())) {
                        supportedKey.setStPower(stPowerVa.toString());
                    }
                    supportedKey.setAC(true);
                    supportedKey.setKey(Key);
                    SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                }

                JSONObject stMode = ACC.getJSONObject("stMode");
                Iterator<String> stModeKey = stMode.keys();
                while (stModeKey.hasNext()) {
                    String Key = stModeKey.next();
                    JSONObject stModeValue = stMode.getJSONObject(Key);
                    supportedKey = SupportedKeyManage.getInstance().getSupportedKey(Key);
                    if (supportedKey == null) {
                        supportedKey = new SupportedKey();
                    }

                    if (!SmartHomeUtils.isEmptyString(stModeValue.toString())) {
                        supportedKey.setStMode(stModeValue.toString());
                    }
                    supportedKey.setAC(true);
                    supportedKey.setKey(Key);
                    SupportedKeyManage.getInstance().addSupportedKey(supportedKey);                }
                JSONObject stTemp = ACC.getJSONObject("stTemp");
                Iterator<String> stTempKey = stTemp.keys();
                while (stTempKey.hasNext()) {
                    String Key = stTempKey.next();
                    JSONObject stTempValue = stTemp.getJSONObject(Key);
                    supportedKey = SupportedKeyManage.getInstance().getSupportedKey(Key);
                    if (supportedKey == null) {
                        supportedKey = new SupportedKey();
                    }
                    if (!SmartHomeUtils.isEmptyString(stTempValue.toString())) {
                        supportedKey.setStTemp(stTempValue.toString());
                    }
                    supportedKey.setAC(true);
                    supportedKey.setKey(Key);
                    SupportedKeyManage.getInstance().addSupportedKey(supportedKey);                }
                JSONObject stFan = ACC.getJSONObject("stFan");
                Iterator<String> stFanKey = stFan.keys();
                while (stFanKey.hasNext()) {
                    String Key = stFanKey.next();
                    JSONObject stFanValue = stFan.getJSONObject(Key);
                    supportedKey = SupportedKeyManage.getInstance().getSupportedKey(Key);
                    if (supportedKey == null) {
                        supportedKey = new SupportedKey();
                    }
                    if (!SmartHomeUtils.isEmptyString(stFanValue.toString())) {
                        supportedKey.setStFan(stFanValue.toString());
                    }
                    supportedKey.setAC(true);
                    supportedKey.setKey(Key);
                    SupportedKeyManage.getInstance().addSupportedKey(supportedKey);                }
                JSONObject stSwing = ACC.getJSONObject("stSwing");
                Iterator<String> stSwingKey = stSwing.keys();
                while (stSwingKey.hasNext()) {
                    String Key = stSwingKey.next();
                    JSONObject stSwingValue = stSwing.getJSONObject(Key);
                    supportedKey = SupportedKeyManage.getInstance().getSupportedKey(Key);
                    if (supportedKey == null) {
                        supportedKey = new SupportedKey();
                    }
                    if (!SmartHomeUtils.isEmptyString(stSwingValue.toString())) {
                        supportedKey.setStSwing(stSwingValue.toString());
                    }
                    supportedKey.setAC(true);
                    supportedKey.setKey(Key);
                    SupportedKeyManage.getInstance().addSupportedKey(supportedKey);                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventBus.getDefault().post(new TVAnyEventType("UP_UI"));
    }

    /**
     * Stores the single-key IR code that getOneCode requested. Every irData value under "AC" and
     * then "AV" is written into the same supportedKey, so when several are present the last one
     * written stays. MESSAGE_SEND_CODE then calls sendCode("", -1), whose empty label makes it
     * reuse this supportedKey and send the code just received.
     */
    protected void addIRCode(String ALL) {
        try {
            JSONObject names = new JSONObject(ALL);
            //代表AC
            JSONObject AC = names.getJSONObject("AC");
            try {
                //获取到所有AC的红外信号码
                JSONObject irData = AC.getJSONObject("irData");
                Iterator<String> irDataKey = irData.keys();
                while (irDataKey.hasNext()) {
                    String irDataV = irData.getString(irDataKey.next());
                    if (!SmartHomeUtils.isEmptyString(irDataV)) {
                        supportedKey.setIrData(irDataV);
                    }
                    SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //代表AV
            JSONObject AV = names.getJSONObject("AV");
            try {
                //获取到所有AV的红外信号码
                JSONObject irData = AV.getJSONObject("irData");
                Iterator<String> irDataKey = irData.keys();
                while (irDataKey.hasNext()) {
                    String irDataV = irData.getString(irDataKey.next());
                    if (!SmartHomeUtils.isEmptyString(irDataV)) {
                        supportedKey.setIrData(irDataV);
                    }
                    SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mHandler.sendEmptyMessage(MESSAGE_SEND_CODE);


    }

    /**
     * Sends the code that matches the air conditioner's current temperature, fan, mode, power and
     * swing, read from AirConditioner's static getters. With a null argument the previously
     * selected supportedKey is sent instead. rcDevice must be set by this point, because its zip
     * is read without a null check. A zip of 0 is replaced with 3.
     */
    public void sendCode(AirConditioner airConditioner) {
        if (airConditioner != null) {
            supportedKey = SupportedKeyManage.getInstance().getSupportedAC("" + AirConditioner.getTemp(), AirConditioner.getStringFan(), AirConditioner.getStringMode(), AirConditioner.getStringPower(), AirConditioner.getStringSwing());

        }
        if (supportedKey == null) {
            XlinkUtils.shortTips(this, getResources().getString(R.string.not_function), 3, null);
            return;
        }
        BaseApplication.getLogger().json(Convert.toJson(supportedKey));
        //必须要有红外码
        if (SmartHomeUtils.isEmptyString(supportedKey.getIrData())) {
            XlinkUtils.shortTips(this, getResources().getString(R.string.not_function), 3, null);
            return;
        }
        SendCode code = new SendCode();
        code.setCode(supportedKey.getIrData());
        code.setOD(rcDevice != null ? rcDevice.getObjectId() : "");
        code.setOF(AirConditioner.getOnoff());
        code.setZip(rcDevice.getZip());
        if (rcDevice.getZip() == 0) {
            code.setZip(3);
        }
        // In linkage mode the code is captured for the linkage rule and nothing is sent. The
        // "complete" button later returns the last captured code.
        if (is_rc_link) {
            linkSendRcCode = code.getCode();
            BaseApplication.getLogger().e(linkSendRcCode);
            return;
        }
        String setSendCode = CalrezoCom.setSendCode(SmartPlug.mgetSN(), code);
        BaseApplication.getLogger().json(setSendCode);
        sendData(setSendCode, null);
    }

    /**
     * Records a command serial on the live instance and shows progress until deviceData dismisses
     * it. It does nothing when no instance is registered.
     */
    public static void setCmdSn(String cmdSn) {
        if (instance == null) {
            return;
        }
        instance.cmdSn = cmdSn;
        instance.showHUDProgress();
    }

    /**
     * Sends a key chosen by its 7-character label. An empty label keeps the current supportedKey,
     * which is the path addIRCode uses. When no key matches, "ON" or "OFF" falls back to the
     * "POWER" key, so a remote with a single power toggle still responds. onoff goes into OF as
     * given; the handler path passes -1.
     */
    public void sendCode(String onoffStr, int onoff) {
        BaseApplication.getLogger().e("key:" + onoffStr);
        BaseApplication.getLogger().e("onoff:" + onoff);
        SendCode code = new SendCode();
        if (!SmartHomeUtils.isEmptyString(onoffStr)) {
            supportedKey = SupportedKeyManage.getInstance().getSupportedKey7(onoffStr);
        }
        if (supportedKey == null) {
            if (onoffStr.equals("ON") || onoffStr.equals("OFF")) {
                supportedKey = SupportedKeyManage.getInstance().getSupportedKey7("POWER");
            }
            if (supportedKey == null) {
                XlinkUtils.shortTips(this, getResources().getString(R.string.not_function), 3, null);
                return;
            }

        }
        BaseApplication.getLogger().json(Convert.toJson(supportedKey));
        //必须要有红外码
        if (SmartHomeUtils.isEmptyString(supportedKey.getIrData())) {
            XlinkUtils.shortTips(this, getResources().getString(R.string.not_function), 3, null);
            return;
        }
        code.setCode(supportedKey.getIrData());
        // Zip comes from the device unless the device has 0 or there is no device, and both of
        // those cases use 3. The object id is empty while matching, when no device exists yet.
        if (rcDevice != null) {
            code.setOD(rcDevice.getObjectId());
            if (rcDevice.getZip() == 0) {
                code.setZip(3);
            } else {
                code.setZip(rcDevice.getZip());
            }
        } else {
            code.setOD("");
        }
        code.setOF(onoff);
        if (rcDevice == null) {
            code.setZip(3);
        }
        if (is_rc_link) {
            linkSendRcCode = code.getCode();
            BaseApplication.getLogger().e(linkSendRcCode);
            return;
        }
        String sendCode = CalrezoCom.setSendCode(SmartPlug.mgetSN(), code);

        BaseApplication.getLogger().json(sendCode);
        sendData(sendCode, null);

        // The success broadcast is sent only after a real transmission. The early returns above,
        // including linkage capture, skip it.
        BaseApplication.getMyApplication().sendBroad(Constant.BROADCAST_SEND_RC_DATA_SUCCESS, 2);
    }

    protected void upKeep() {
        BaseApplication.getLogger().e("正在创建!");
        final Gson gson = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                final Expose expose = f.getAnnotation(Expose.class);
                return expose != null && expose.deserialize();
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create();

        // irData is the JSON of the whole key list, the same text intView later parses back as a
        // JSONArray when the device is opened in control mode.
        supportedKeyList = SupportedKeyManage.getInstance().getSupportedKey();
        String supportedKey = Convert.toJson(supportedKeyList);
        BaseApplication.getLogger().i(supportedKey);
        rcDevice = new RcDevice();
        rcDevice.setZip(3);
        rcDevice.setIrData(supportedKey);
        rcDevice.setType(Integer.parseInt(rctype));
        rcDevice.setCodeNum(CodeNum);
        rcDevice.setDeviceMac(device.getDeviceMac());
        rcDevice.setName(name);
        rcDevice.setRegion(Region);
        String json = gson.toJson(rcDevice);
        BaseApplication.getLogger().e(json);
        // On success the server's response replaces rcDevice, giving it the server-side fields,
        // and it is registered locally before MESSAGE_UP_DATA runs. On error the user sees the
        // HTTP code text and stays in matching mode, so "complete" can be tried again.
        HttpManage.getInstance().postData(BaseApplication.getMyApplication(), json, "RemoteDevices", new HttpManage.ResultCallback<String>() {
            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                BaseApplication.getLogger().e("Code:" + error.getCode() + SmartHomeUtils.showHttpCode(error.getCode()));
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), SmartHomeUtils.showHttpCode(error.getCode()), 3, null);
                dismissHUMProgress();
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                BaseApplication.getLogger().json(response);
                rcDevice = gson.fromJson(response, RcDevice.class);
                RcDeviceManage.getInstance().addRcDevice(rcDevice);
                dismissHUMProgress();
                mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
            }
        });

    }

    /**
     * Switches the screen into control mode for the device just created and sends it an on/off
     * pair, except for type 99. It then closes the earlier activities of the setup flow, so that
     * going back leaves the remote screen rather than reopening the brand and type pickers.
     */
    protected void upData() {
        XlinkUtils.shortTips(this, getString(R.string.CreateSuccess), 1, null);
        isControl = true;
        titleBarTitle.setText(rcDevice.getName());
        titleBarMore.setVisibility(View.VISIBLE);
        titleTvRight.setVisibility(View.GONE);
        EventBus.getDefault().post(new TVAnyEventType("UP_UI"));
        if (rcDevice.getType() != 99) {
            sendAwsCode();
        }
        CacheActivity.finishSingleActivityByClass(BrandActivity.class);
        CacheActivity.finishSingleActivityByClass(CodeListBandFullActivity.class);
        CacheActivity.finishSingleActivityByClass(RCTypeActivity.class);
        CacheActivity.finishSingleActivityByClass(SupportedDeviceActivity.class);

    }

    /**
     * Sends two codes in one echo command: entry one carries the "on" code with OF 1 and entry two
     * the "off" code with OF 0, both with zip 3 and the device's object id. Non-AC types use the
     * "ON" and "OFF" keys and fall back to "POWER" for each, so a single-toggle remote sends the
     * same code twice. When no code is found, the entry is still sent with no code set.
     */
    protected void sendAwsCode() {
        List<SendCode> sendCodes = new ArrayList<>();
        SendCode info = new SendCode();
        SendCode info1 = new SendCode();
        //空调和其他不一样
        boolean isAc = false;
        String name = "ON";
        switch (rcDevice.getType()) {
            case 0:
            case 71:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
                isAc = true;

                break;
            default:
                name = "ON";
                SupportedKey on = SupportedKeyManage.getInstance().getSupportedKey7(name);
                if (on == null) {
                    name = "POWER";
                    on = SupportedKeyManage.getInstance().getSupportedKey7(name);
                }
                if (on != null) {
                    if (!SmartHomeUtils.isEmptyString(on.getIrData())) {
                        info.setCode(on.getIrData());
                    }
                }

                name = "OFF";
                SupportedKey off = SupportedKeyManage.getInstance().getSupportedKey7(name);
                if (off == null) {
                    name = "POWER";
                    off = SupportedKeyManage.getInstance().getSupportedKey7(name);
                }
                if (off != null) {
                    if (!SmartHomeUtils.isEmptyString(off.getIrData())) {
                        info1.setCode(off.getIrData());
                    }
                }
                break;
        }
        if (isAc) {
            // Air conditioners look up their on and off codes by full climate state, using two
            // fixed AirConditioner states that differ only in the third and sixth constructor
            // arguments.
            AirConditioner airConditioner = new AirConditioner(25, 0, true, 0, 0, 1);
            SupportedKey on = SupportedKeyManage.getInstance().getSupportedAC(airConditioner.getTemp() + "", airConditioner.getStringFan(), airConditioner.getStringMode(), airConditioner.getStringPower(), airConditioner.getStringSwing());
            if (on != null) {
                if (!SmartHomeUtils.isEmptyString(on.getIrData())) {
                    info.setCode(on.getIrData());
                }
            }
            airConditioner = new AirConditioner(25, 0, false, 0, 0, 0);
            SupportedKey off = SupportedKeyManage.getInstance().getSupportedAC(airConditioner.getTemp() + "", airConditioner.getStringFan(), airConditioner.getStringMode(), airConditioner.getStringPower(), airConditioner.getStringSwing());
            if (off != null) {
                if (!SmartHomeUtils.isEmptyString(off.getIrData())) {
                    info1.setCode(off.getIrData());
                }
            }

        }

        info.setOD(rcDevice.getObjectId());
        if (isAc) {
            info.setOF(1);
        } else {
            info.setOF(1);
        }
        info.setZip(3);
        sendCodes.add(info);

        info1.setOD(rcDevice.getObjectId());
        if (isAc) {
            info1.setOF(0);
        } else {
            info1.setOF(0);
        }
        info1.setZip(3);
        sendCodes.add(info1);
        String sendCode = CalrezoCom.setEchoSendCode(SmartPlug.mgetSN(), sendCodes);

        BaseApplication.getLogger().json(sendCode);
        sendData(sendCode, null);
    }


    /**
     * Handles gateway replies, but only in control mode. The first block reads the plain path's
     * "SC" result, toasts success when it is 1 and failure otherwise, and returns. If that path is
     * missing, the JSONException falls through to the second block, which reads the same path
     * suffixed with the object id as timer data, either nested under "SE" or at top level.
     */
    @Override
    public void deviceData(String home) {
        if (isControl) {
            try {
                JSONObject JsonObject = new JSONObject(home);

                JSONObject jsonObject = JsonObject.getJSONObject("PL");
                jsonObject = jsonObject.getJSONObject("2.1.1.255.3.30");
                int SC = jsonObject.getInt("SC");
                dismissHUMProgress();
                if (SC == 1) {
                    XlinkUtils.shortTips(this, getResources().getString(R.string.set_wifi_success), 3, null);
                } else {
                    XlinkUtils.shortErrTips(getResources().getString(R.string.set_wifi_pwd_fail));
                }
                return;
            } catch (JSONException e) {
            }
            try {
                JSONObject JsonObject = new JSONObject(home);
                JSONObject jsonObject = JsonObject.getJSONObject("PL");
                jsonObject = jsonObject.getJSONObject("2.1.1.255.3.30." + rcDevice.getObjectId());

                if (jsonObject.has("SE")) {
                    jsonObject = jsonObject.getJSONObject("SE");
                    if (rcTimer == null) {
                        rcTimer = new RcTimer();
                    }
                    rcTimer = Convert.fromJson(jsonObject.toString(), RcTimer.class);
                    // "WF" is copied explicitly after Gson parsing, so the timer gets it even when
                    // the JSON name does not map onto the RcTimer field.
                    if (jsonObject.has("WF")) {
                        rcTimer.setWf(jsonObject.getInt("WF"));
                    }
                } else {
                    if (rcTimer == null) {
                        rcTimer = new RcTimer();
                    }
                    rcTimer = Convert.fromJson(jsonObject.toString(), RcTimer.class);
                    if (jsonObject.has("WF")) {
                        rcTimer.setWf(jsonObject.getInt("WF"));
                    }
                }

            } catch (JSONException e) {
            }
        }
    }

    /**
     * The single live instance, used by the static helpers isRcLink and setCmdSn. It is set in
     * onCreate and cleared in finish and onDestroy.
     */
    private static RCTControlActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears keys left over from any previously opened remote, since SupportedKeyManage is a
        // singleton and intView or addIR only add to it. The base class provides device; without
        // it there is no gateway to talk to, so the activity closes.
        SupportedKeyManage.getInstance().clearSupportedKey();
        setContentView(R.layout.activity_rccontrol);
        if (device == null) {
            finish();
            return;
        }
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
        try {
            // The linkage flags are read before intView, which checks is_rc_link for the timer
            // query and the title buttons. Missing extras are logged and both flags stay false.
            is_rc_link = getIntent().getExtras().getBoolean("is_rc_link", false);
            is_rc_scene = getIntent().getExtras().getBoolean("is_rc_scene", false);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
        instance = this;
        intView();

    }

    @Override
    protected void onDestroy() {
        instance = null;
        super.onDestroy();

    }

    @Override
    public void finish() {
        instance = null;
        super.finish();
    }

    /**
     * Called by RCvDeviceMoreActivity after the device has been deleted there; this screen has
     * nothing left to control, so it closes.
     */
    @Override
    public void onDeviceDelete() {
        BaseApplication.getLogger().e("删除了。...");
        finish();
    }

    protected void setSelect(int i) {
        setTab(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setSelect(Integer.parseInt(rctype));
    }

    @Override
    public void onClickListener(View v) {
        int id = v.getId();
        if (id == R.id.title_bar_return) {
            finish();
        } else if (id == R.id.title_tv_Right) {
            // Outside linkage mode "complete" creates the remote. The flow is naming dialog, then
            // getAllCode, addAllIrCode, upKeep and finally upData. An empty name keeps the dialog
            // flow from starting any request.
            if (!is_rc_link) {
                BaseApplication.getLogger().e("创建遥控器");
                showChangeNameDialog(getString(R.string.rc_Set_up), getString(R.string.set_rc_name), names, new MDDialog.OnMultiClickListener() {
                    @Override
                    public void onClick(View button, View dialogView) {
                        ClearEditText editText0 = (ClearEditText) dialogView.findViewById(R.id.edit0);
                        String nicknameValue = editText0.getText().toString();
                        if (SmartHomeUtils.isEmptyString(nicknameValue)) {
                            XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.name_isempty), 3, null);
                            return;
                        }
                        name = nicknameValue;
                        getAllCode();
                    }
                });
            } else {
                BaseApplication.getLogger().e("保存联动发送红外码！");
                // A code must have been captured by sendCode in linkage mode before anything is
                // returned to the caller.
                if (TextUtils.isEmpty(linkSendRcCode)) {
                    XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.link_exec_rc_code_err_empty));
                    return;
                }
                // Scenes return the code and the gateway MAC at once. Linkages first ask whether
                // to add a delay: OK opens the time picker, and cancel returns the same result
                // without a "CT" delay.
                if (is_rc_scene) {

                    Bundle bundle = new Bundle();
                    bundle.putString("TD", linkSendRcCode);
                    bundle.putString("DMAC", device.getDeviceMac());
                    Intent mIntent = new Intent();
                    mIntent.putExtras(bundle);
                    setResult(RESULT_OK, mIntent);
                    finish();
                } else if (is_rc_link) {
                    MLAlertDialog.Builder builder = new MLAlertDialog.Builder(this);
                    builder.setTitle(BaseApplication.getMyApplication().obtainString(R.string.scene_mana_add_time_delay));
                    builder.setMessage("");
                    builder.setPositiveButton(getString(R.string.ok_button), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            showSetTimeDelay();
                        }
                    });
                    builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Bundle bundle = new Bundle();
                            bundle.putString("TD", linkSendRcCode);
                            bundle.putString("DMAC", device.getDeviceMac());
                            Intent mIntent = new Intent();
                            mIntent.putExtras(bundle);
                            setResult(RESULT_OK, mIntent);
                            finish();
                        }
                    });
                    builder.create();
                    builder.show();
                }
            }
        } else if (id == R.id.title_bar_more) {
            // The "more" button is only visible in control mode, where rcDevice is set. This
            // activity registers itself so a delete on the next screen can close it.
            BaseApplication.getLogger().e("点击更多界面");
            Bundle bundle = new Bundle();
            bundle.putString("objID", rcDevice.getObjectId());
            bundle.putBoolean("isdevice", true);
            bundle.putString("device-mac", device.getDeviceMac());
            bundle.putBoolean("is-sub", false);
            RCvDeviceMoreActivity.setOnDeviceDeleteListener(RCTControlActivity.this);
            openActivity(RCvDeviceMoreActivity.class, bundle);
        }
    }

    @Override
    public void nextCode(int cont) {
        BaseApplication.getLogger().i("Cont:" + cont);
        this.cont = cont;
        CodeNum = codeListBandFullList.get(cont).getCodeNum();
        BaseApplication.getLogger().i("CodeNum:" + CodeNum);
        mHandler.sendEmptyMessage(MESSAGE_GET_KEY_ID);
        titleBarTitle.setText(String.format("%s (%d/%d)", getResources().getString(R.string.remotecontroller_Match_the_remote_control), cont + 1, contAll));
    }

    //设置延时弹窗
    protected void showSetTimeDelay() {
        // Lets the user pick a delay for the linkage command. Only the minute and second wheels
        // are shown, with cyclic wheels starting at zero, and the picked hour is ignored. The
        // delay is returned in seconds as "CT" together with the code and MAC; 2 minutes 15
        // seconds gives 2*60+15 = 135.
        Calendar defaultTime = Calendar.getInstance();
        defaultTime.set(0, 0, 0, 0, 0, 0);
        TimePickerView pickerView = new TimePickerView.Builder(this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // 选中事件回调
                        try {
                            BaseApplication.getLogger().e("h:" + date.getHours() + "\tm:" + date.getMinutes() + "\ts:" + date.getSeconds());
                            int time = date.getMinutes() * 60 + date.getSeconds();
                            Bundle bundle = new Bundle();
                            bundle.putString("TD", linkSendRcCode);
                            bundle.putString("DMAC", device.getDeviceMac());
                            bundle.putInt("CT", time);
                            Intent mIntent = new Intent();
                            mIntent.putExtras(bundle);
                            setResult(RESULT_OK, mIntent);
                            finish();
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e.getMessage());
                        }
                    }
                }).setType(new boolean[]{false, false, false, false, true, true}).setDate(defaultTime)
                .isCyclic(true).setTextColorCenter(getResources().getColor(R.color.ml_blue)).setCancelColor(getResources().getColor(R.color.btn_regist_color)).setSubmitColor(getResources().getColor(R.color.btn_regist_color))
                .build();

        pickerView.show();
    }
}

/*
 * Shows a list of code sets for the remote type, region and brand passed in the launching Intent,
 * and opens the control screen for the one the user taps. onCreate binds the views and builds the
 * adapter, then requests the list. The success callback clears and refills the shared
 * CodeListBandFuilManage store by merging the codeNum, rank and year JSON maps per key, then posts
 * MESSAGE_GET_DATA so the handler re-reads the store and redraws on the main thread. The handler
 * also parses two other message kinds whose JSON has AC and AV sections, merging key ids, IR data,
 * labels and state values into the shared SupportedKeyManage store.
 */
package com.calrezo.remotecontroller.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.back.Dialogback;
import com.calrezo.baselibrary.http.RemotebleHttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.Remoteble.Remoteble;
import com.calrezo.baselibrary.utils.CacheActivity;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.manage.CodeListBandFuilManage;
import com.calrezo.remotecontroller.manage.SupportedKeyManage;
import com.calrezo.remotecontroller.modle.CodeListBandFull;
import com.calrezo.remotecontroller.modle.SupportedKey;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends GwBaseActivity, which supplies openActivity and the device field used when a row is
 * tapped, since neither is declared in this class.
 */
public class CodeListBandFullActivity extends GwBaseActivity {

    //需要设置控件
    private ImageView titleBarReturn, titleBarMore, titleBarRedpoint, titleBarShare;
    private TextView titleBarTitle;
    private FamiliarRecyclerView recyclerDevice;
    private FrameLayout titleBar;
    private TextView subTitleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;

    //接收的需要数据
    private String rctype;
    /**
     * Region, rctype and brandId stay null when the Intent has no extras, and are then passed as
     * null both to the code-list request and to the next screen.
     */
    private String Region;
    private String brandId;
    /**
     * Row source for the adapter, the bind callback and the click callback; it must be assigned in
     * initView before initEven builds the adapter, and it is re-read from the manager on
     * MESSAGE_GET_DATA.
     */
    private ArrayList<CodeListBandFull> codeListBandFullList;
    /**
     * Created in initEven, so any handler message that uses it must arrive after onCreate has run
     * initEven.
     */
    private FamiliarEasyAdapter<CodeListBandFull> mAdapter;
    /**
     * Message.what codes for mHandler: 1000 refreshes the list from the manager, and 1200 and 1201
     * carry JSON text in msg.obj for the two supported-key parsers below.
     */
    private final int MESSAGE_GET_DATA = 1000;
    private static final int MESSAGE_ADD_IR = 1200;
    private static final int MESSAGE_ADD_IR_CODE = 1201;


    //handler处理逻辑
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // A Handler built with the no-argument constructor is bound to the Looper of the thread
        // that creates it, and this field is set while the activity is being constructed, so every
        // branch here runs on the UI thread and may touch mAdapter.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_GET_DATA:
                    // Re-fetches before notifying because onBindViewHolder and onItemClick read
                    // this field, not the adapter's own copy of the list.
                    codeListBandFullList = CodeListBandFuilManage.getInstance().getCodeListBandFull();
                    mAdapter.notifyDataSetChanged();
                    break;
                case MESSAGE_ADD_IR_CODE:
                    // msg.obj must be non-null, or toString throws before the try block and
                    // nothing catches it; the text is expected to be a JSON object.
                    String result_data = msg.obj.toString();

                    JSONObject dataobj;
                    try {
                        dataobj = new JSONObject(result_data);
                        // A missing "AC" object throws to the outer catch, which only logs, so the
                        // AV section is then never read either.
                        JSONObject jsonACobj = dataobj.getJSONObject("AC");
                        try {
                            // Both maps are fetched before either loop runs, so if either one is
                            // missing the exception is swallowed and no AC entry changes, while AV
                            // is still tried.
                            JSONObject keyId = jsonACobj.getJSONObject("keyId");
                            JSONObject irData = jsonACobj.getJSONObject("irData");
                            // In the keyId map the JSON key is the id and the value is the key
                            // name, so the lookup is by value; for example {"3":"POWER"} makes the
                            // entry for "POWER" carry keyId "3", creating it if none exists.
                            for (Iterator iterator = keyId.keys(); iterator.hasNext(); ) {
                                String key = (String) iterator.next();
                                String value = keyId.getString(key);
                                SupportedKey supportedKey = SupportedKeyManage.getInstance().getSupportedKey(value);
                                if (supportedKey == null) supportedKey = new SupportedKey();
                                if (!SmartHomeUtils.isEmptyString(key)) supportedKey.setKeyId(key);
                                supportedKey.setKey(value);
                                SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                            }
                            // irData entries are matched by id; running after the keyId loop lets
                            // getSupportedKeyID find entries that loop just tagged with ids, and a
                            // new SupportedKey(key, null) is made for ids it did not see. An empty
                            // IR string leaves the stored data unchanged.
                            for (Iterator iterator = irData.keys(); iterator.hasNext(); ) {
                                String key = (String) iterator.next();
                                String value = irData.getString(key);
                                SupportedKey supportedKey = SupportedKeyManage.getInstance().getSupportedKeyID(key);
                                if (supportedKey == null) supportedKey = new SupportedKey(key, null);
                                if (!SmartHomeUtils.isEmptyString(value)) supportedKey.setIrData(value);
                                supportedKey.setKeyId(key);
                                SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                            }
                        } catch (Exception a) {

                        }
                        JSONObject jsonAVobj;
                        try {
                            // Without an "AV" object the break leaves the whole switch case, while
                            // AC updates already made stay in SupportedKeyManage.
                            jsonAVobj = dataobj.getJSONObject("AV");
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            break;
                        }
                        try {
                            // Same rule as the AC block: keyId and irData must both exist, or
                            // neither loop runs and the error is swallowed.
                            JSONObject  keyId = jsonAVobj.getJSONObject("keyId");
                            JSONObject irData = jsonAVobj.getJSONObject("irData");
                            for (Iterator iterator = keyId.keys(); iterator.hasNext(); ) {
                                String key = (String) iterator.next();
                                String value = keyId.getString(key);
                                SupportedKey supportedKey = SupportedKeyManage.getInstance().getSupportedKey(value);
                                if (supportedKey == null) supportedKey = new SupportedKey();
                                if (!SmartHomeUtils.isEmptyString(key)) supportedKey.setKeyId(key);
                                supportedKey.setKey(value);
                                SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                            }
                            for (Iterator iterator = irData.keys(); iterator.hasNext(); ) {
                                String key = (String) iterator.next();
                                String value = irData.getString(key);
                                SupportedKey supportedKey = SupportedKeyManage.getInstance().getSupportedKeyID(key);
                                if (supportedKey == null) supportedKey = new SupportedKey(key, null);
                                if (!SmartHomeUtils.isEmptyString(value)) supportedKey.setIrData(value);
                                supportedKey.setKeyId(key);
                                SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                            }

                        } catch (Exception a) {

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Second parser: merges display labels, comments, Z-Wave and HDMI-CEC ids for AC,
                // and labels, comments and state values for AV, all keyed by key name.
                case MESSAGE_ADD_IR:
                    String result_data_str = msg.obj.toString();
                    JSONObject datastrobj;
                    try{
                        datastrobj = new JSONObject(result_data_str);
                        JSONObject jsonACobj = datastrobj.getJSONObject("AC");
                        try{
                            // All five AC maps are fetched first, so one missing map skips every
                            // AC loop, and a later failure inside a loop leaves earlier loops'
                            // changes in place.
                            JSONObject keyLabel7 = jsonACobj.getJSONObject("KeyLabel7");
                            JSONObject keyLabel12 = jsonACobj.getJSONObject("KeyLabel12");
                            JSONObject comment = jsonACobj.getJSONObject("Comment");
                            JSONObject keyId_wave = jsonACobj.getJSONObject("keyId_Z_Wave");
                            JSONObject keyId_hdmi = jsonACobj.getJSONObject("keyId_hdmiCEC");

                            // Each loop looks the entry up by key name, creates it if absent, sets
                            // its field only when the value is non-empty, always sets the key and
                            // re-adds it. For example, KeyLabel7 {"POWER":"PWR"} with Comment
                            // {"POWER":""} leaves POWER with label "PWR" and its earlier comment
                            // untouched.
                            for (Iterator iterator = keyLabel7.keys(); iterator.hasNext(); ){

                                String key = (String) iterator.next();
                                String value = keyLabel7.getString(key);
                                SupportedKey supportedKey = SupportedKeyManage.getInstance().getSupportedKey(key);
                                if (supportedKey== null) supportedKey = new SupportedKey();
                                if (!SmartHomeUtils.isEmptyString(value)) supportedKey.setKeyLabel7(value);
                                supportedKey.setKey(key);
                                SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                            }
                            for (Iterator iterator = keyLabel12.keys(); iterator.hasNext(); ){

                                String key = (String) iterator.next();
                                String value = keyLabel12.getString(key);
                                SupportedKey supportedKey = SupportedKeyManage.getInstance().getSupportedKey(key);
                                if (supportedKey== null) supportedKey = new SupportedKey();
                                if (!SmartHomeUtils.isEmptyString(value)) supportedKey.setKeyLabel12(value);
                                supportedKey.setKey(key);
                                SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                            }
                            for (Iterator iterator = comment.keys(); iterator.hasNext(); ){

                                String key = (String) iterator.next();
                                String value = comment.getString(key);
                                SupportedKey supportedKey = SupportedKeyManage.getInstance().getSupportedKey(key);
                                if (supportedKey== null) supportedKey = new SupportedKey();
                                if (!SmartHomeUtils.isEmptyString(value)) supportedKey.setComment(value);
                                supportedKey.setKey(key);
                                SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                            }
                            for (Iterator iterator = keyId_wave.keys(); iterator.hasNext(); ){

                                String key = (String) iterator.next();
                                String value = keyId_wave.getString(key);
                                SupportedKey supportedKey = SupportedKeyManage.getInstance().getSupportedKey(key);
                                if (supportedKey == null) supportedKey = new SupportedKey();
                                if (!SmartHomeUtils.isEmptyString(value)) supportedKey.setKeyId_Z_Wave(value);
                                supportedKey.setKey(key);
                                SupportedKeyManage.getInstance().addSupportedKey(supportedKey);

                            }
                            for (Iterator iterator = keyId_hdmi.keys(); iterator.hasNext(); ){

                                String key = (String) iterator.next();
                                String value = keyId_hdmi.getString(key);
                                SupportedKey supportedKey = SupportedKeyManage.getInstance().getSupportedKey(key);
                                if ( supportedKey == null) supportedKey = new SupportedKey();
                                if (!SmartHomeUtils.isEmptyString(value)) supportedKey.setKeyId_hdmiCEC(value);
                                supportedKey.setKey(key);
                                SupportedKeyManage.getInstance().addSupportedKey(supportedKey);

                            }

                        } catch (Exception e) {
                        }
                        JSONObject jsonAVobj;
                        try {
                            // A missing AV object ends this case after the AC merge, and the
                            // failure is only logged.
                            jsonAVobj = datastrobj.getJSONObject("AV");
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            break;
                        }
                        try{
                            // AV requires eight maps, including the five state maps; any one
                            // missing skips every AV loop silently.
                            JSONObject keyLabel7 = jsonAVobj.getJSONObject("KeyLabel7");
                            JSONObject keyLabel12 = jsonAVobj.getJSONObject("KeyLabel12");
                            JSONObject comment = jsonAVobj.getJSONObject("Comment");
                            JSONObject stPower = jsonAVobj.getJSONObject("stPower");
                            JSONObject stMode = jsonAVobj.getJSONObject("stMode");
                            JSONObject stTemp = jsonAVobj.getJSONObject("stTemp");
                            JSONObject stFan = jsonAVobj.getJSONObject("stFan");
                            JSONObject stSwing = jsonAVobj.getJSONObject("stSwing");

                            for (Iterator iterator = keyLabel7.keys(); iterator.hasNext(); ){

                                String key = (String) iterator.next();
                                String value = keyLabel7.getString(key);
                                SupportedKey supportedKey = SupportedKeyManage.getInstance().getSupportedKey(key);
                                if (supportedKey== null) supportedKey = new SupportedKey();
                                if (!SmartHomeUtils.isEmptyString(value)) supportedKey.setKeyLabel7(value);
                                supportedKey.setKey(key);
                                SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                            }
                            for (Iterator iterator = keyLabel12.keys(); iterator.hasNext(); ){

                                String key = (String) iterator.next();
                                String value = keyLabel12.getString(key);
                                SupportedKey supportedKey = SupportedKeyManage.getInstance().getSupportedKey(key);
                                if (supportedKey== null) supportedKey = new SupportedKey();
                                if (!SmartHomeUtils.isEmptyString(value)) supportedKey.setKeyLabel12(value);
                                supportedKey.setKey(key);
                                SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                            }
                            for (Iterator iterator = comment.keys(); iterator.hasNext(); ){

                                String key = (String) iterator.next();
                                String value = comment.getString(key);
                                SupportedKey supportedKey = SupportedKeyManage.getInstance().getSupportedKey(key);
                                if (supportedKey== null) supportedKey = new SupportedKey();
                                if (!SmartHomeUtils.isEmptyString(value)) supportedKey.setComment(value);
                                supportedKey.setKey(key);
                                SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                            }
                            // The state loops follow the same lookup-or-create pattern, each
                            // filling one state field per key name.
                            for (Iterator iterator = stPower.keys(); iterator.hasNext(); ){

                                String key = (String) iterator.next();
                                String value = stPower.getString(key);
                                SupportedKey supportedKey = SupportedKeyManage.getInstance().getSupportedKey(key);
                                if (supportedKey== null) supportedKey = new SupportedKey();
                                if (!SmartHomeUtils.isEmptyString(value)) supportedKey.setStPower(value);
                                supportedKey.setKey(key);
                                SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                            }
                            for (Iterator iterator = stMode.keys(); iterator.hasNext(); ){

                                String key = (String) iterator.next();
                                String value = stMode.getString(key);
                                SupportedKey supportedKey = SupportedKeyManage.getInstance().getSupportedKey(key);
                                if (supportedKey== null) supportedKey = new SupportedKey();
                                if (!SmartHomeUtils.isEmptyString(value)) supportedKey.setStMode(value);
                                supportedKey.setKey(key);
                                SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                            }
                            for (Iterator iterator = stTemp.keys(); iterator.hasNext(); ){

                                String key = (String) iterator.next();
                                String value = stTemp.getString(key);
                                SupportedKey supportedKey = SupportedKeyManage.getInstance().getSupportedKey(key);
                                if (supportedKey== null) supportedKey = new SupportedKey();
                                if (!SmartHomeUtils.isEmptyString(value)) supportedKey.setStTemp(value);
                                supportedKey.setKey(key);
                                SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                            }
                            for (Iterator iterator = stFan.keys(); iterator.hasNext(); ){

                                String key = (String) iterator.next();
                                String value = stFan.getString(key);
                                SupportedKey supportedKey = SupportedKeyManage.getInstance().getSupportedKey(key);
                                if (supportedKey== null) supportedKey = new SupportedKey();
                                if (!SmartHomeUtils.isEmptyString(value)) supportedKey.setStFan(value);
                                supportedKey.setKey(key);
                                SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                            }
                            for (Iterator iterator = stSwing.keys(); iterator.hasNext(); ){

                                String key = (String) iterator.next();
                                String value = stSwing.getString(key);
                                SupportedKey supportedKey = SupportedKeyManage.getInstance().getSupportedKey(key);
                                if (supportedKey== null) supportedKey = new SupportedKey();
                                if (!SmartHomeUtils.isEmptyString(value)) supportedKey.setStSwing(value);
                                supportedKey.setKey(key);
                                SupportedKeyManage.getInstance().addSupportedKey(supportedKey);
                            }

                        } catch (Exception e) {
                        }
                    }catch (JSONException e) {
                        // Reached when the payload is not valid JSON or has no "AC" object;
                        // nothing from AV is applied in that case.
                        e.printStackTrace();
                        break;
                    }

                    break;
            }
        }

    };

    //页面初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initEven, which wires listeners onto the views it finds and
        // builds the adapter from the list it fetches.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_menu);
        initView();
        initEven();

        // Status bar styling is applied after setContentView so that it acts on the inflated
        // layout.
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(CodeListBandFullActivity.this);
        //接收上一页面传入的数据
        Bundle bundle = this.getIntent().getExtras();
        // Read after initView, because the title view must already be bound; without extras the
        // title keeps its layout text.
        if (bundle != null) {
            rctype = bundle.getString("rctype");
            Region = bundle.getString("Region");
            brandId = bundle.getString("brandId");
            String name = bundle.getString("name");
            titleBarTitle.setText(name);

        }

        // The activity is registered in CacheActivity here and removed again in finish() or onDestroy().
        CacheActivity.addActivity(this);
        // The request is made on every onCreate, so a recreated activity refetches and rebuilds
        // the shared list.
        RemotebleHttpManage.getInstance().getCodeListBandFull(rctype, Region, brandId, new Dialogback<Remoteble<Object>>(this){

            @Override
            public void onSuccess(Response<Remoteble<Object>> response) {
                // Clears first so that entries left from an earlier brand or region do not mix
                // with this response.
                CodeListBandFuilManage.getInstance().clearCodeListBandFull();
                BaseApplication.getLogger().e("message:" + response.message());
                BaseApplication.getLogger().e("code:" + response.code());
                BaseApplication.getLogger().e("body" + response.body().data);
                try {
                    // The body's data is an untyped Object, so it is serialised back to JSON text
                    // and parsed to reach the three maps by name.
                    JSONObject obj = new JSONObject(Convert.toJson(response.body().data));
                    // All three maps must be present; if any is missing, the JSONException leaves
                    // the manager empty after the clear and no refresh message is sent.
                    JSONObject codeNum = obj.getJSONObject("codeNum");
                    JSONObject rank = obj.getJSONObject("rank");
                    JSONObject year = obj.getJSONObject("year");
                    // The three loops merge by key, so codeNum {"1":"0123"} and rank {"1":"5"}
                    // fill one entry with key "1" whenever the manager returns the stored instance
                    // for that key. An empty value leaves the field as it was.
                    for (Iterator iterator = codeNum.keys(); iterator.hasNext(); ){

                        String key = (String) iterator.next();
                        String value = codeNum.getString(key);
                        CodeListBandFull codeListBandFull = CodeListBandFuilManage.getInstance().getCodeListBandFull(key);
                        if (codeListBandFull == null) codeListBandFull = new CodeListBandFull();
                        if (!SmartHomeUtils.isEmptyString(value)) codeListBandFull.setCodeNum(value);
                        codeListBandFull.setKey(key);
                        CodeListBandFuilManage.getInstance().addCodeListBandFull(codeListBandFull);
                    }
                    for (Iterator iterator = rank.keys(); iterator.hasNext(); ){

                        String key = (String) iterator.next();
                        String value = rank.getString(key);
                        CodeListBandFull codeListBandFull = CodeListBandFuilManage.getInstance().getCodeListBandFull(key);
                        if (codeListBandFull == null) codeListBandFull = new CodeListBandFull();
                        if (!SmartHomeUtils.isEmptyString(value)) codeListBandFull.setRank(value);
                        codeListBandFull.setKey(key);
                        CodeListBandFuilManage.getInstance().addCodeListBandFull(codeListBandFull);
                    }
                    for (Iterator iterator = year.keys(); iterator.hasNext(); ){

                        String key = (String) iterator.next();
                        String value = year.getString(key);
                        CodeListBandFull codeListBandFull = CodeListBandFuilManage.getInstance().getCodeListBandFull(key);
                        if (codeListBandFull == null) codeListBandFull = new CodeListBandFull();
                        if (!SmartHomeUtils.isEmptyString(value)) codeListBandFull.setYear(value);
                        codeListBandFull.setKey(key);
                        CodeListBandFuilManage.getInstance().addCodeListBandFull(codeListBandFull);
                    }
                    // The refresh is posted through the handler, which re-reads the manager's list
                    // and then notifies the adapter.
                    mHandler.sendEmptyMessage(MESSAGE_GET_DATA);

                } catch (JSONException e) {
                    // Malformed data is only logged; the list is not redrawn.
                    e.printStackTrace();
                }
            }
        });


    }

    private void initView() {

        recyclerDevice = findViewById(R.id.recycler_device);
        titleBar = findViewById(R.id.title_bar);
        titleBarReturn = findViewById(R.id.title_bar_return);
        titleBarTitle = findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = findViewById(R.id.sub_title_bar_title);
        titleBarMore = findViewById(R.id.title_bar_more);
        titleBarRedpoint = findViewById(R.id.title_bar_redpoint);
        titleBarShare = findViewById(R.id.title_bar_share);

        // Taken before initEven because the adapter constructor receives this reference.
        codeListBandFullList = CodeListBandFuilManage.getInstance().getCodeListBandFull();

    }

    private void initEven() {

        titleBarReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBarMore.setVisibility(View.GONE);
        titleBarShare.setVisibility(View.GONE);
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));

        // Rows show only tvLeft, built from the code number and year; tvRight is looked up but
        // never filled.
        mAdapter = new FamiliarEasyAdapter<CodeListBandFull>(this, R.layout.item_more_menu, codeListBandFullList) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                CodeListBandFull title = codeListBandFullList.get(position);
                ImageView imageArrowRight = (ImageView) holder.findView(R.id.image_arrow_right);
                TextView tvLeft = (TextView) holder.findView(R.id.tv_Left);
                TextView tvRight = (TextView) holder.findView(R.id.tv_Right);
                // Label rule: codeNum "1234" with year "2015" gives "12342015" with no separator,
                // equal values such as "A" and "A" give just "A", an empty codeNum with year
                // "2010" gives "2010", and both empty gives null.
                String text = null;
                if(!SmartHomeUtils.isEmptyString(title.getCodeNum())){
                    text = title.getCodeNum();
                    if(!SmartHomeUtils.isEmptyString(title.getYear()) && !title.getCodeNum().equals(title.getYear())){
                        text += title.getYear();
                    }
                }else if(!SmartHomeUtils.isEmptyString(title.getYear())){
                    text = title.getYear();
                }
                tvLeft.setText(text);
                // The arrow is hidden on every row, so rows carry no visual hint that they open
                // another screen.
                imageArrowRight.setVisibility(View.GONE);
            }
        };
        recyclerDevice.setAdapter(mAdapter);

        recyclerDevice.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {

                // Positions index the current field, which matches the displayed rows as long as
                // the adapter was last notified after that field was assigned.
                CodeListBandFull codeListBandFull = codeListBandFullList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("Region", Region);
                bundle.putString("rctype", rctype);
                bundle.putString("brandId", brandId);
                // Bundle keys are case-sensitive; "Region" and "CodeNum" are capitalised while the
                // others are not.
                bundle.putBoolean("Control", false);
                bundle.putString("CodeNum", codeListBandFull.getCodeNum());
                bundle.putBoolean("isdevice", true);
                // Reads the MAC from the device field, which must be non-null by the time a row is
                // tapped, or this click throws.
                bundle.putString("device-mac", device.getDeviceMac());
                bundle.putBoolean("is-sub", false);
                BaseApplication.getLogger().e("rctype："+rctype);
                // The code number of the tapped row is passed along with the same rctype, region
                // and brand this screen was opened with.
                openActivity(RCTControlActivity.class, bundle);
            }
        });

    }

    @Override
    public void deviceData(String data) {

    }

    @Override
    public void onClickListener(View view) {

    }

    @Override
    public void finish() {
        // Removal happens both here and in onDestroy, so the registry entry is dropped whether the
        // activity ends through finish() or is destroyed another way, and a normal close removes
        // it twice.
        CacheActivity.removeActivity(this);
        super.finish();
    }


    @Override
    protected void onDestroy() {
        // Covers destruction that does not go through this class's finish(), such as when the
        // system ends the activity.
        CacheActivity.removeActivity(this);
        super.onDestroy();
    }


}

/*
 * Lets the user pick which kind of remote-controlled appliance to add for a region, shown as a
 * two-column grid of icons. onCreate wires the views and adapter, then asks the server for the
 * region's supported types. The response is merged key by key into the SupportedDeviceManage
 * singleton, and a MESSAGE_GET_DATA message makes the handler copy, sort and display that data
 * with an extra customize entry at the end. Picking a normal type opens BrandActivity with the
 * region, type key and device MAC. Picking the customize entry asks for a name, then
 * MESSAGE_UP_KEEP posts a new remote to the server and MESSAGE_UP_DATA closes the screens of the
 * add-remote flow.
 */
package com.calrezo.remotecontroller.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.back.Dialogback;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.RemotebleHttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.Remoteble.Remoteble;
import com.calrezo.baselibrary.utils.CacheActivity;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.manage.RcDeviceManage;
import com.calrezo.remotecontroller.manage.SupportedDeviceManage;
import com.calrezo.remotecontroller.modle.RcDevice;
import com.calrezo.remotecontroller.modle.SupportedDevice;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.MDDialog;
import com.calrezo.widget.edittext.ClearEditText;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import jp.wasabeef.recyclerview.animators.LandingAnimator;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * device, openActivity, showChangeNameDialog and dismissHUMProgress are not declared here and come
 * from GwBaseActivity.
 */
public class RCTypeActivity extends GwBaseActivity {

    private FamiliarRecyclerView recyclerDevice;
    private FamiliarEasyAdapter<SupportedDevice> mAdapter;
    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private ImageView titleBarShare;
    private MaterialSpinner titleBarTitleSpinner;
    private OptionsPickerView optionsPickerView;
    /**
     * Region labels for the picker in showChioceDLDialog; that method appends to this list on
     * every call and never clears it.
     */
    private ArrayList<String> cardItem = new ArrayList<>();
    /**
     * Region passed in by the caller under the extra key "Region". It titles the screen, selects
     * which types the server returns, and is forwarded to BrandActivity and to a custom remote.
     */
    private String Region;
    /**
     * Backing list of the grid. initView points it at the list returned by SupportedDeviceManage
     * before the adapter is built over it, and both click handlers index into it by position.
     */
    private List<SupportedDevice> supportedDeviceList;
    /**
     * Message codes for mHandler: 1000 refreshes the grid, 1001 creates a custom remote from the
     * name in msg.obj, and 1002 reports success and closes the flow. This one is not static, but
     * as a final int set from a literal it is still a constant usable as a case label.
     */
    private final int MESSAGE_GET_DATA = 1000;
    private static final int MESSAGE_UP_KEEP = 1001;
    private static final int MESSAGE_UP_DATA = 1002;

    /**
     * Created with the no-argument constructor during field initialization on the main thread, so
     * it handles messages on the main looper. The server callbacks and dialog listeners send
     * messages here, so the grid refresh, the create request and the screen closing run on that
     * thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MESSAGE_GET_DATA:
                    // The list is refilled with the manager's current contents, which the response
                    // handler has just rebuilt. The adapter was built over this same list object,
                    // and its row binding reads this field, so both see the new entries.
                    List<SupportedDevice> merged = new ArrayList<>(SupportedDeviceManage.getInstance().getSupportedDevice());
                    supportedDeviceList.clear();
                    supportedDeviceList.addAll(merged);
                    // Orders entries by the numeric value of their keys, so "2", "10", "7" become
                    // 2, 7, 10 rather than the string order 10, 2, 7. A key that is not a decimal
                    // integer makes parseInt throw here.
                    Collections.sort(supportedDeviceList, new Comparator<SupportedDevice>() {
                        @Override
                        public int compare(SupportedDevice o1, SupportedDevice o2) {
                            return Integer.parseInt(o1.getKey()) - Integer.parseInt(o2.getKey());
                        }
                    });
                    // The customize entry is appended after sorting, so it sits last whatever
                    // server keys exist. Key "99" is what both click handlers test for to open the
                    // naming dialog instead of BrandActivity.
                    SupportedDevice suppoted = new SupportedDevice();
                    suppoted.setKey("99");
                    suppoted.setDeviceNameCN(getResources().getString(R.string.customize));
                    suppoted.setDeviceName15(getResources().getString(R.string.customize));
                    supportedDeviceList.add(suppoted);
                    mAdapter.notifyDataSetChanged();
                    break;
                case MESSAGE_UP_KEEP:
                    // msg.obj holds the name string put there by the dialog listener, which
                    // already rejects an empty name; the check is repeated here before any request
                    // is built.
                    if (SmartHomeUtils.isEmptyString(msg.obj.toString())) {
                        XlinkUtils.shortErrTips(getString(R.string.name_not_null));
                        return;
                    }
                    BaseApplication.getLogger().e("正在创建!");
                    // The exclusion strategy is registered for serialization only. Fields
                    // annotated with @Expose whose deserialize flag is true (the annotation's
                    // default) are left out of the JSON sent, while fields without @Expose are
                    // written. The same Gson later parses the reply with no exclusion.
                    Gson gson = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
                        @Override
                        public boolean shouldSkipField(FieldAttributes f) {
                            Expose expose = f.getAnnotation(Expose.class);
                            return expose != null && expose.deserialize();
                        }

                        @Override
                        public boolean shouldSkipClass(Class<?> clazz) {
                            return false;
                        }
                    }).create();
                    // Type 99 matches the customize key, and the code number is left empty. The
                    // MAC comes from the inherited device field, the name from the dialog and the
                    // region from this screen.
                    RcDevice rcDevice = new RcDevice();
                    rcDevice.setZip(2);
                    rcDevice.setType(99);
                    rcDevice.setCodeNum("");
                    rcDevice.setDeviceMac(device.getDeviceMac());
                    rcDevice.setName(msg.obj.toString());
                    rcDevice.setRegion(Region);
                    String json = gson.toJson(rcDevice);
                    BaseApplication.getLogger().e(json);
                    // Sent to the "RemoteDevices" endpoint. On error only a tip is shown, and this
                    // screen stays open so the user can pick the entry again.
                    HttpManage.getInstance().postData(BaseApplication.getMyApplication(), json, "RemoteDevices", new HttpManage.ResultCallback<String>() {
                        @Override
                        public void onError(Header[] headers, HttpManage.Error error) {
                            BaseApplication.getLogger().d("Code:" + error.getCode() + SmartHomeUtils.showHttpCode(error.getCode()));
                            XlinkUtils.shortTips(BaseApplication.getMyApplication(), SmartHomeUtils.showHttpCode(error.getCode()), 3, null);
                            dismissHUMProgress();
                        }

                        @Override
                        public void onSuccess(int statusCode, String response) {
                            BaseApplication.getLogger().json(response);
                            // The reply is parsed back as an RcDevice and stored in
                            // RcDeviceManage. MESSAGE_UP_DATA is then queued rather than handled
                            // inline, so the closing runs in a later pass of the handler.
                            RcDevice rcDevice = gson.fromJson(response, RcDevice.class);
                            RcDeviceManage.getInstance().addRcDevice(rcDevice);
                            dismissHUMProgress();
                            mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
                        }
                    });
                    break;
                case MESSAGE_UP_DATA:
                    XlinkUtils.shortTips(RCTypeActivity.this, getString(R.string.CreateSuccess), 1, null);
                    // Closes each of these four screens that is registered with CacheActivity,
                    // this one included, so none of the add-remote flow remains open after a
                    // successful create.
                    CacheActivity.finishSingleActivityByClass(BrandActivity.class);
                    CacheActivity.finishSingleActivityByClass(CodeListBandFullActivity.class);
                    CacheActivity.finishSingleActivityByClass(RCTypeActivity.class);
                    CacheActivity.finishSingleActivityByClass(SupportedDeviceActivity.class);
                    break;
            }
        }
    };

    /**
     * Order matters: initView must run before initEven, because initEven attaches listeners to the
     * views and builds the adapter over supportedDeviceList, and initView assigns both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_menu);
        initView();
        initEven();
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
        // The launching intent must carry extras with a "Region" string; with no extras, bundle is
        // null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        Region = bundle.getString("Region");
        titleBarTitle.setText(Region);
        // Registered so that MESSAGE_UP_DATA can close this screen along with the rest of the
        // flow.
        CacheActivity.addActivity(this);
        RemotebleHttpManage.getInstance().getSupportedDevice(Region, new Dialogback<Remoteble<Object>>(this) {
            @Override
            public void onSuccess(Response<Remoteble<Object>> response) {
                // The manager is emptied first, so entries from an earlier region do not survive.
                // Each of the four JSON maps below then fills or updates entries by key.
                SupportedDeviceManage.getInstance().clearSupportedDevice();
                try {
                    JSONObject jsonobject = new JSONObject(Convert.toJson(response.body().data));
                    // All four maps must be present. getJSONObject throws JSONException if any is
                    // missing; the catch below only prints it, and the grid is not refreshed.
                    JSONObject device15 = jsonobject.getJSONObject("deviceName15");
                    JSONObject device30 = jsonobject.getJSONObject("deviceName30");
                    JSONObject comment = jsonobject.getJSONObject("Comment");
                    JSONObject deviceCN = jsonobject.getJSONObject("deviceNameCN");
                    // Each loop looks up the entry by key and creates one only if absent, so a key
                    // found in several maps updates the same object. Example: key "1" with
                    // deviceName15 "TV" and deviceNameCN "电视": the first loop creates the entry
                    // with the 15 name, and the CN loop finds it and adds the CN name.
                    Iterator<String> device15keys = device15.keys();
                    while (device15keys.hasNext()) {
                        String key = device15keys.next();
                        String device15Data = device15.getString(key);
                        SupportedDevice supportedDevice = SupportedDeviceManage.getInstance().getSupportedDevice(key);
                        if (supportedDevice == null) {
                            supportedDevice = new SupportedDevice();
                        }
                        // An empty value leaves any name already set untouched, but the key is
                        // still set and the entry still added.
                        if (!SmartHomeUtils.isEmptyString(device15Data)) {
                            supportedDevice.setDeviceName15(device15Data);
                        }
                        supportedDevice.setKey(key);
                        SupportedDeviceManage.getInstance().addSupportedDevice(supportedDevice);
                    }
                    Iterator<String> device30keys = device30.keys();
                    while (device30keys.hasNext()) {
                        String key = device30keys.next();
                        String device30Data = device30.getString(key);
                        SupportedDevice supportedDevice = SupportedDeviceManage.getInstance().getSupportedDevice(key);
                        if (supportedDevice == null) {
                            supportedDevice = new SupportedDevice();
                        }
                        if (!SmartHomeUtils.isEmptyString(device30Data)) {
                            supportedDevice.setDeviceName30(device30Data);
                        }
                        supportedDevice.setKey(key);
                        SupportedDeviceManage.getInstance().addSupportedDevice(supportedDevice);
                    }
                    Iterator<String> deviceCNkeys = deviceCN.keys();
                    while (deviceCNkeys.hasNext()) {
                        String key = deviceCNkeys.next();
                        String deviceCNData = deviceCN.getString(key);
                        SupportedDevice supportedDevice = SupportedDeviceManage.getInstance().getSupportedDevice(key);
                        if (supportedDevice == null) {
                            supportedDevice = new SupportedDevice();
                        }
                        if (!SmartHomeUtils.isEmptyString(deviceCNData)) {
                            supportedDevice.setDeviceNameCN(deviceCNData);
                        }
                        supportedDevice.setKey(key);
                        SupportedDeviceManage.getInstance().addSupportedDevice(supportedDevice);
                    }
                    Iterator<String> commentkeys = comment.keys();
                    while (commentkeys.hasNext()) {
                        String key = commentkeys.next();
                        String commentData = comment.getString(key);
                        SupportedDevice supportedDevice = SupportedDeviceManage.getInstance().getSupportedDevice(key);
                        if (supportedDevice == null) {
                            supportedDevice = new SupportedDevice();
                        }
                        if (!SmartHomeUtils.isEmptyString(commentData)) {
                            supportedDevice.setComment(commentData);
                        }
                        supportedDevice.setKey(key);
                        SupportedDeviceManage.getInstance().addSupportedDevice(supportedDevice);
                    }
                    // The grid is refreshed through the handler only after all four maps are
                    // merged.
                    mHandler.sendEmptyMessage(MESSAGE_GET_DATA);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets up the title bar and builds the grid adapter. It reads supportedDeviceList and the
     * views, so it must run after initView.
     */
    private void initEven() {
        titleBarReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only the back button and the title remain visible, on a white bar.
        titleBarMore.setVisibility(View.GONE);
        titleBarShare.setVisibility(View.GONE);
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        // The adapter and the handler share supportedDeviceList. The handler refills it in place,
        // so this adapter keeps working with the same object.
        mAdapter = new FamiliarEasyAdapter<SupportedDevice>(RCTypeActivity.this, R.layout.item_rctype, supportedDeviceList) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int itemPosition) {
                final SupportedDevice supportedDevice = supportedDeviceList.get(itemPosition);
                ImageButton device_icon = (ImageButton) holder.findView(R.id.device_icon);
                TextView device_name = (TextView) holder.findView(R.id.device_name);
                // Label rule: in a Chinese locale the CN name is used when non-empty; otherwise
                // the 15 name is used. If both are empty the label is set to null and shows no
                // text.
                String deviceName = null;
                if (SmartHomeUtils.isZh(RCTypeActivity.this)) {
                    if (!SmartHomeUtils.isEmptyString(supportedDevice.getDeviceNameCN())) {
                        deviceName = supportedDevice.getDeviceNameCN();
                    }
                }
                if (SmartHomeUtils.isEmptyString(deviceName))
                    if (!SmartHomeUtils.isEmptyString(supportedDevice.getDeviceName15()))
                        deviceName = supportedDevice.getDeviceName15();
                device_name.setText(deviceName);
                device_icon.setVisibility(View.VISIBLE);
                // The icon is chosen from the key read as an int; a key that is not a number falls
                // back to 0.
                SmartHomeUtils.loadRcIcon(BaseApplication.getMyApplication(), device_icon, UsefullUtill.stringToInt(supportedDevice.getKey(), 0));
                // Tapping the icon does the same as tapping the row in the item click listener
                // below.
                device_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The name passed on joins the CN name and the 15 name when both exist and
                        // differ: "电视" and "TV" give "电视TV". If they are equal, only the CN name
                        // is used; with no CN name, the 15 name alone. Unlike the label, this does
                        // not depend on the locale.
                        String deviceName = null;
                        if (!SmartHomeUtils.isEmptyString(supportedDevice.getDeviceNameCN())) {
                            deviceName = supportedDevice.getDeviceNameCN();
                            if (!SmartHomeUtils.isEmptyString(supportedDevice.getDeviceName15()))
                                if (!supportedDevice.getDeviceNameCN().equals(supportedDevice.getDeviceName15()))
                                    deviceName += supportedDevice.getDeviceName15();
                        } else if (!SmartHomeUtils.isEmptyString(supportedDevice.getDeviceName15()))
                            deviceName = supportedDevice.getDeviceName15();
                        // Key "99" is the customize entry added by the handler. Every other key
                        // opens BrandActivity with the region, the type key and the inherited
                        // device's MAC.
                        if (!supportedDevice.getKey().equals("99")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("name", deviceName);
                            bundle.putString("Region", Region);
                            bundle.putString("rctype", supportedDevice.getKey());
                            bundle.putBoolean("isdevice", true);
                            bundle.putString("device-mac", device.getDeviceMac());
                            bundle.putBoolean("is-sub", false);
                            openActivity(BrandActivity.class, bundle);
                        } else {
                            // For the customize entry, the handler set the CN name to the
                            // customize string, so that string is the first argument here.
                            showChangeNameDialog(supportedDevice.getDeviceNameCN(), getString(R.string.remotecontroller_Please_enter_the_name_of_the_remote_controller), "", new MDDialog.OnMultiClickListener() {
                                @Override
                                public void onClick(View dialog, View content) {
                                    String name = ((ClearEditText) content.findViewById(R.id.edit0)).getText().toString();
                                    if (SmartHomeUtils.isEmptyString(name)) {
                                        XlinkUtils.shortErrTips(getString(R.string.name_not_null));
                                        return;
                                    }
                                    // The entered name goes to the handler as msg.obj, where
                                    // MESSAGE_UP_KEEP builds and posts the new remote.
                                    android.os.Message msg = new android.os.Message();
                                    msg.what = MESSAGE_UP_KEEP;
                                    msg.obj = name;
                                    mHandler.sendMessage(msg);
                                }
                            });
                        }
                    }
                });
            }
        };
        recyclerDevice.setAdapter(mAdapter);

        // Row clicks repeat the icon-click logic above. Any change to the name rule or the bundle
        // keys has to be made in both places.
        recyclerDevice.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                SupportedDevice supportedDevice = supportedDeviceList.get(position);
                String deviceName = null;
                if (!SmartHomeUtils.isEmptyString(supportedDevice.getDeviceNameCN())) {
                    deviceName = supportedDevice.getDeviceNameCN();
                    if (!SmartHomeUtils.isEmptyString(supportedDevice.getDeviceName15()))
                        if (!supportedDevice.getDeviceNameCN().equals(supportedDevice.getDeviceName15()))
                            deviceName += supportedDevice.getDeviceName15();
                } else if (!SmartHomeUtils.isEmptyString(supportedDevice.getDeviceName15()))
                    deviceName = supportedDevice.getDeviceName15();
                if (!supportedDevice.getKey().equals("99")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", deviceName);
                    bundle.putString("Region", Region);
                    bundle.putString("rctype", supportedDevice.getKey());
                    bundle.putBoolean("isdevice", true);
                    bundle.putString("device-mac", device.getDeviceMac());
                    bundle.putBoolean("is-sub", false);
                    openActivity(BrandActivity.class, bundle);
                } else {
                    showChangeNameDialog(supportedDevice.getDeviceNameCN(), getResources().getString(R.string.remotecontroller_Please_enter_the_name_of_the_remote_controller), "", new MDDialog.OnMultiClickListener() {
                        @Override
                        public void onClick(View dialog, View content) {
                            String name = ((ClearEditText) content.findViewById(R.id.edit0)).getText().toString();
                            if (SmartHomeUtils.isEmptyString(name)) {
                                XlinkUtils.shortErrTips(getString(R.string.name_not_null));
                                return;
                            }
                            android.os.Message msg = new android.os.Message();
                            msg.what = MESSAGE_UP_KEEP;
                            msg.obj = name;
                            mHandler.sendMessage(msg);
                        }
                    });
                }
            }
        });
        recyclerDevice.setItemAnimator(new LandingAnimator());
    }

    /**
     * Overridden with an empty body, so calls to it from the base class have no effect on this
     * screen.
     */
    @Override
    public void deviceData(String deviceCode) {

    }

    /**
     * Binds the title bar and grid views by id.
     */
    private void initView() {
        recyclerDevice = (FamiliarRecyclerView) findViewById(R.id.recycler_device);

        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
        // The field refers to whatever list the manager returns. The handler copies the manager's
        // contents before clearing this list, so the refill also works when both are the same
        // object.
        supportedDeviceList = SupportedDeviceManage.getInstance().getSupportedDevice();

        recyclerDevice.setHeaderDividersEnabled(false);
        // Two columns of type icons.
        recyclerDevice.setLayoutManager(new GridLayoutManager(this, 2));
    }

    /**
     * The activity is dropped from CacheActivity as soon as it finishes. onDestroy removes it
     * again for destructions that never go through finish.
     */
    @Override
    public void finish() {
        CacheActivity.removeActivity(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Clears queued messages, so a pending refresh or create step does not run against a
        // destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        CacheActivity.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Overridden with an empty body; this screen's clicks are handled by the listeners set in
     * initEven.
     */
    @Override
    public void onClickListener(View v) {

    }

    /**
     * Builds and shows a one-wheel picker over cardItem. Each call appends the four labels again
     * before building, so the list grows with repeated calls.
     */
    private void showChioceDLDialog() {
        cardItem.add("亚洲");
        cardItem.add("欧洲");
        cardItem.add("每周");
        cardItem.add("日本");
        // The select listener reads only the first wheel's index and logs the chosen label.
        optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = cardItem.get(options1);
                BaseApplication.getLogger().d("tx:" + tx);
            }
        }).setLayoutRes(R.layout.dialog_choise_picker, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tvOk = (TextView) v.findViewById(R.id.tv_ok);
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        // setCyclic(true, false, false) lets only the first wheel wrap around, and isDialog(true)
        // shows the picker as a dialog.
        optionsPickerView.setPicker(cardItem);
        optionsPickerView.show();
    }
}

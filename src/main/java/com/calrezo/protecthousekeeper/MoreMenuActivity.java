/*
 * Shows a device's "more" menu as a list of label/value rows and acts on a tapped row by matching
 * its label text against string resources. onCreate looks up the device from the intent extras,
 * creates the list and binds the adapter to it. onResume fetches the device's point data and
 * rebuilds the rows through initMenuData, which also reruns after a rename or a listen-in number
 * change so the right-hand values stay current. Rename, listen-in and delete go through
 * HmHttpManage behind a progress HUD. Deleting removes the local record, fires the static delete
 * listener once and closes the screen; other rows open further screens with the intent extras.
 */
package com.calrezo.protecthousekeeper;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.HmDeviceBaseManage;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.baselibrary.mode.MoreMenu;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.hwnbiot.http.Dialogback;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.protecthousekeeper.mode.HmProtectHusekeeperDpoint;
import com.calrezo.widget.dialog.MDDialog;
import com.calrezo.widget.dialog.MLAlertDialog;
import com.calrezo.widget.edittext.ClearEditText;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MoreMenuActivity extends BaseActivity implements View.OnClickListener {

    private FamiliarRecyclerView recyclerDevice;

    private FamiliarEasyAdapter<MoreMenu> mAdapter;

    private HmDeviceBase hmDeviceBase;

    /**
     * Backing list read by onBindViewHolder and the click handler by position; initMenuData clears
     * and refills this same instance rather than assigning a new one.
     */
    private List<MoreMenu> moreMenuList;

    /**
     * Latest point data from the getPoint call in onResume; stays null until a response with code
     * 200 arrives, and only feeds the battery row.
     */
    private HmProtectHusekeeperDpoint hmNbPoint;

    /**
     * Listen-in number shown in its row: starts empty, is overwritten from the "listenin" key of
     * the device contact JSON when present, and is set directly after a successful update.
     */
    private String listenin = "";

    /**
     * Resolves the device only when the extras carry "isdevice" true, using "device-mac" as the
     * lookup key; otherwise hmDeviceBase stays null, onResume returns early and the menu is never
     * filled.
     */
    private void initDeviceData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (bundle.getBoolean("isdevice", false)) {
                String deviceMac = bundle.getString("device-mac");
                hmDeviceBase = HmDeviceBaseManage.getInstance().getHmDeviceBase(deviceMac);
            }

        }
    }

    /**
     * Runs after initView, since it uses recyclerDevice and hands moreMenuList to the adapter.
     */
    private void initEven() {
        showHeadView(true);
        showTitleView(true);
        setTitle(getString(R.string.more));

        mAdapter = new FamiliarEasyAdapter<MoreMenu>(MoreMenuActivity.this, R.layout.item_more_menu, moreMenuList) {
            @Override
            public void onBindViewHolder(FamiliarEasyAdapter.ViewHolder holder, int i) {
                MoreMenu moreMenu = moreMenuList.get(i);
                ImageView image_arrow_right = (ImageView) holder.findView(R.id.image_arrow_right);
                TextView tv_Left = (TextView) holder.findView(R.id.tv_Left);
                TextView tv_Right = (TextView) holder.findView(R.id.tv_Right);
                View indicator = holder.findView(R.id.indicator);
                tv_Left.setText(moreMenu.getLeftText());
                tv_Right.setText(moreMenu.getRightText());
                // The arrow shows only for rows built with true as the third argument; in
                // initMenuData the battery, IMEI and ID rows pass false.
                if (moreMenu.isVRightImage()) {
                    image_arrow_right.setVisibility(View.VISIBLE);
                } else {
                    image_arrow_right.setVisibility(View.GONE);
                }
                indicator.setVisibility(View.GONE);
            }
        };
        recyclerDevice.setAdapter(mAdapter);
        recyclerDevice.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                // Branches compare the tapped row's label with resource strings, so the first
                // matching branch wins; the battery, IMEI and ID labels match none and do nothing.
                final MoreMenu moreMenu = moreMenuList.get(position);
                BaseApplication.getLogger().i("点击：" + moreMenu.getLeftText());

                // The FAQ and manual rows open the same activity by class name, differing only in
                // the WEBVIEW_URL value and the extra "type" 4000 on the manual row.
                if (getString(R.string.Common_problem).equals(moreMenu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.Common_problem));
                    Bundle bundle = new Bundle();
                    bundle.putString("WEBVIEW_URL", "FAQ");
                    MoreMenuActivity.this.startActivityForName("com.calrezo.smarthome.activity.CommonProblemActivity", bundle);

                } else if (getString(R.string.Product_manual).equals(moreMenu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.Product_manual));

                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 4000);
                    bundle.putString("WEBVIEW_URL", "ProductManuals");
                    MoreMenuActivity.this.startActivityForName("com.calrezo.smarthome.activity.CommonProblemActivity", bundle);

                } else if (moreMenu.getLeftText().equals(getString(R.string.Modify_name))) {
                    showChangeNameDialog(moreMenu.getLeftText(), "", moreMenu.getRightText(), new MDDialog.OnMultiClickListener() {
                        @Override
                        public void onClick(View clickView, View contentView) {
                            ClearEditText edit0 = (ClearEditText) contentView.findViewById(R.id.edit0);
                            String s = edit0.getText().toString().trim();
                            // Input is trimmed first, so an all-space name counts as empty; it
                            // shows a tip and sends nothing.
                            if (SmartHomeUtils.isEmptyString(s)) {
                                XlinkUtils.shortTips(MoreMenuActivity.this, getString(R.string.name_isempty), 3, null);
                            } else {
                                // With no resolved device the dialog's confirm does nothing.
                                if (null != hmDeviceBase) {
                                    showHUDProgress();
                                    HmHttpManage.getInstance().onChangeDevice(s, hmDeviceBase.getId(), new Dialogback<Object>(MoreMenuActivity.this) {
                                        @Override
                                        public void onError(Response<Object> response) {
                                            dismissHUMProgress();
                                            if (null != response) {
                                                BaseApplication.getLogger().i(response.message());
                                                BaseApplication.getLogger().i(response.code() + "");
                                                BaseApplication.getLogger().i(response.getException() + "");
                                            }
                                        }

                                        @Override
                                        public void onSuccess(Response<Object> response) {
                                            // The new name goes into the cached device and back
                                            // into HmDeviceBaseManage before initMenuData, which
                                            // reads hmDeviceBase.getName() for the rename row.
                                            hmDeviceBase.setName(s);
                                            HmDeviceBaseManage.getInstance().addHmDeviceBase(hmDeviceBase);
                                            dismissHUMProgress();
                                            initMenuData();
                                        }
                                    });
                                }

                            }
                        }
                    });


                } else if (moreMenu.getLeftText().equals(getString(R.string.devicecommon_device_diary))) {
                    // The diary screen receives this screen's extras unchanged.
                    openActivity(AlarmDiaryActivity.class, getIntent().getExtras());

                } else if (moreMenu.getLeftText().equals(getString(R.string.Delete_device))) {
                    MLAlertDialog.Builder mlAlertDialog = new MLAlertDialog.Builder(MoreMenuActivity.this);
                    // hmDeviceBase is used without a null check here; the rows only exist after
                    // initMenuData, and every call to it is reached only with a non-null device.
                    mlAlertDialog.setTitle(hmDeviceBase.getName());
                    mlAlertDialog.setMessage(getString(R.string.gateway_Make_sure_the_device_is_deleted));
                    mlAlertDialog.setPositiveButton(getString(R.string.ok_button), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            showHUDProgress();
                            HmHttpManage.getInstance().onUnSubscribeDevice(hmDeviceBase.getId(), new Dialogback<Object>(MoreMenuActivity.this) {
                                @Override
                                public void onError(Response<Object> response) {
                                    if (null != response) {
                                        dismissHUMProgress();
                                        BaseApplication.getLogger().i(response.message());
                                        BaseApplication.getLogger().i(response.code() + "");
                                        BaseApplication.getLogger().i(response.getException() + "");
                                    }
                                }

                                @Override
                                public void onSuccess(Response<Object> response) {
                                    //删除本地数据库
                                    HmDeviceBaseManage.getInstance().removeHmDeviceBase(hmDeviceBase.getMac());
                                    dismissHUMProgress();
                                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.gateway_Delete_successfully), 1, null);
                                    dismissHUMProgress();
                                    // The static listener is invoked at most once and then
                                    // cleared, so a later delete in another instance does not call
                                    // it again.
                                    if (null != onDeviceDeleteListener) {
                                        onDeviceDeleteListener.onDeviceDelete();
                                        onDeviceDeleteListener = null;
                                    }
                                    // Finishing is the last step, after the local record removal
                                    // and the listener call.
                                    finish();
                                }
                            });
                        }
                    });
                    mlAlertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    mlAlertDialog.create();
                    mlAlertDialog.show();


                } else if (moreMenu.getLeftText().equals(getString(R.string.txt_watch_set_listener_phone))) {
                    new MDDialog.Builder(MoreMenuActivity.this)
                            .setContentView(R.layout.item_md_dialog)
                            .setContentViewOperator(new MDDialog.ContentViewOperator() {
                                @Override
                                public void operate(View contentView) {
                                    // The content operator clears the field and restricts it to
                                    // numeric input before the dialog shows.
                                    ClearEditText edit0 = (ClearEditText) contentView.findViewById(R.id.edit0);
                                    edit0.setText("");
                                    edit0.setHint(getString(R.string.tips_watch_input_phone_number));
                                    edit0.setInputType(InputType.TYPE_CLASS_NUMBER);
                                }
                            })
                            .setTitle(getString(R.string.txt_watch_set_listener_phone))
                            .setPositiveButtonMultiListener(new MDDialog.OnMultiClickListener() {
                                @Override
                                public void onClick(View clickView, View contentView) {
                                    ClearEditText edit0 = (ClearEditText) contentView.findViewById(R.id.edit0);
                                    String s = edit0.getText().toString().trim();
                                    if (SmartHomeUtils.isEmptyString(s)) {
                                        XlinkUtils.shortTips(MoreMenuActivity.this, getString(R.string.tips_watch_input_phone_number), 3, null);
                                    } else {
                                        showHUDProgress();
                                        // The listen-in update is keyed by the device MAC, unlike
                                        // the rename and delete calls, which use the device id.
                                        HmHttpManage.getInstance().setWatchListenin(hmDeviceBase.getMac(), s, new Dialogback<String>(MoreMenuActivity.this) {
                                            @Override
                                            public void onError(Response<String> response) {
                                                dismissHUMProgress();
                                                BaseApplication.getLogger().e("code:" + response.code());
                                                XlinkUtils.shortErrTips(getString(R.string.operator_error));
                                            }

                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                dismissHUMProgress();
                                                BaseApplication.getLogger().d("response" + response.body());
                                                try {
                                                    // HTTP success alone is not enough: the body must
                                                    // parse as JSON with "code" equal to 200; a missing
                                                    // code, any other value or a parse error shows the
                                                    // operator-error tip.
                                                    JSONObject jsonObject = new JSONObject(response.body());
                                                    if (jsonObject.has("code")) {
                                                        if(jsonObject.getInt("code")==200){
                                                            try {
                                                                JSONObject jsonObject1 = null;
                                                                // Merges into the existing contact JSON so its other
                                                                // keys survive; an empty or "{}" contact starts a
                                                                // new object. Example: contact {"a":1} with s "123"
                                                                // becomes {"a":1,"listenin":"123"}.
                                                                if(!TextUtils.isEmpty(hmDeviceBase.getContact()) && !"{}".equals(hmDeviceBase.getContact())){
                                                                    jsonObject1 = new JSONObject(hmDeviceBase.getContact());
                                                                }else {
                                                                    jsonObject1 = new JSONObject();
                                                                }
                                                                jsonObject1.put("listenin",s);
                                                                hmDeviceBase.setContact(jsonObject1.toString());
                                                            } catch (Exception e) {
                                                                BaseApplication.getLogger().e(e);
                                                            }

                                                            // Set before initMenuData, which keeps this value
                                                            // when the contact JSON lacks the key or fails to
                                                            // parse.
                                                            listenin=s;
                                                            initMenuData();
                                                            XlinkUtils.shortSucceedTips(getString(R.string.gpio_success));
                                                        }else {
                                                            XlinkUtils.shortErrTips(getString(R.string.operator_error));
                                                        }
                                                    } else {
                                                        XlinkUtils.shortErrTips(getString(R.string.operator_error));
                                                    }
                                                } catch (Exception e) {
                                                    BaseApplication.getLogger().e(e);
                                                    XlinkUtils.shortErrTips(getString(R.string.operator_error));
                                                }
                                            }
                                        });
                                    }

                                }
                            })
                            .setWidthMaxDp(600)
                            .setShowButtons(true)
                            .create().show();
                } else if (moreMenu.getLeftText().equals(getString(R.string.txt_watch_set_white_names))) {
                    Bundle bundle = new Bundle();
                    // Copies the extras into a fresh bundle for the white-list screen; the SOS
                    // branch below does the same.
                    bundle.putAll(getIntent().getExtras());
                    openActivity(WhiteListActivity.class, bundle);
                } else if (moreMenu.getLeftText().equals(getString(R.string.txt_watch_set_sos_alarm))) {
                    Bundle bundle = new Bundle();
                    bundle.putAll(getIntent().getExtras());
                    openActivity(SetSOSActivity.class, bundle);
                }


            }
        });
    }

    /**
     * Rebuilds every row from scratch, so repeated calls never duplicate entries; it dereferences
     * hmDeviceBase, which must be non-null.
     */
    private void initMenuData() {
        moreMenuList.clear();
        // The common-problem row appears only when the running package is one of these two names.
        if ("com.calrezo.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                || "com.calrezo.smarthomedebug".equals(BaseApplication.getMyApplication().getPackageName())) {
            moreMenuList.add(new MoreMenu(getString(R.string.Common_problem), "", true));
        }
        moreMenuList.add(new MoreMenu(getString(R.string.Product_manual), "", true));
        moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_device_diary), "", true));
        moreMenuList.add(new MoreMenu(getString(R.string.Modify_name), hmDeviceBase.getName(), true));
        try {
            // A null or malformed contact string throws here, is logged, and listenin keeps its
            // previous value.
            JSONObject jsonObject = new JSONObject(hmDeviceBase.getContact());
            if(jsonObject.has("listenin")){
                listenin = jsonObject.getString("listenin");
            }
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
        moreMenuList.add(new MoreMenu(getString(R.string.txt_watch_set_listener_phone), listenin, true));
        moreMenuList.add(new MoreMenu(getString(R.string.txt_watch_set_white_names), "", true));
        moreMenuList.add(new MoreMenu(getString(R.string.txt_watch_set_sos_alarm), "", true));
        moreMenuList.add(new MoreMenu(getString(R.string.Delete_device), "", true));
        // The battery row needs the whole chain, point, D-point and online info, to be present,
        // and shows the power followed by "%".
        if (null != hmNbPoint && null != hmNbPoint.getDPoint() && null != hmNbPoint.getDPoint().getOnlineinfo()) {
            moreMenuList.add(new MoreMenu(getString(R.string.residual_electricity), hmNbPoint.getDPoint().getOnlineinfo().getPower() + "%", false));

        }
        // The IMEI label comes from the MAC-address resource with every "MAC" replaced, so a label
        // "MAC address" becomes "IMEI address"; the row's value is still the device's getMac().
        String imeis = getString(R.string.device_mac_address).replaceAll("MAC", "IMEI");
        moreMenuList.add(new MoreMenu(imeis, hmDeviceBase.getMac(), false));
        moreMenuList.add(new MoreMenu(getString(R.string.device_id), "" + hmDeviceBase.getId(), false));
        // The adapter reads moreMenuList directly, so this refresh is what makes the rebuilt rows
        // appear.
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        recyclerDevice = (FamiliarRecyclerView) findViewById(R.id.recycler_device);
        // Created here, before initEven passes it to the adapter.
        moreMenuList = new ArrayList<>();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static listener so a listener registered for this screen does not outlive it.
        onDeviceDeleteListener=null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.protecthousekeeper_activity_more_menu);

        // Order matters: the device must be resolved and the list created before initEven binds
        // the adapter.
        initDeviceData();
        initView();
        initEven();
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a device nothing is fetched, and the list stays empty.
        if(null==hmDeviceBase){
            return;
        }
        // Point data is fetched on every resume, and rows are rebuilt only on a 200 response, so
        // the menu stays empty until the first successful fetch.
        HmHttpManage.getInstance().getPoint(hmDeviceBase.getId(), new Dialogback<HmProtectHusekeeperDpoint>(this) {
            @Override
            public void onSuccess(Response<HmProtectHusekeeperDpoint> response) {
                if (null != response && response.code() == 200) {
                    hmNbPoint = response.body();
                    initMenuData();
                }
            }
        });
        // The offline check runs right away from the cached device, independent of the request's
        // outcome.
        if (!hmDeviceBase.isOnline()) {
            initGuideDeviceOffline();
        }
    }

    /**
     * Static so a caller in another screen can register before this activity starts; onDestroy and
     * a completed delete both clear it.
     */
    private static OnDeviceDeleteListener onDeviceDeleteListener;

    public static void setOnDeviceDeleteListener(OnDeviceDeleteListener onDeviceDeleteListener) {
        MoreMenuActivity.onDeviceDeleteListener = onDeviceDeleteListener;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Callback fired after the server confirms the device was unsubscribed and its local record
     * removed.
     */
    public interface OnDeviceDeleteListener {
        void onDeviceDelete();
    }
}

/*
 * Shows the remote controls stored under one gateway device and keeps that list in step with the
 * server. Local remotes come from RcDeviceManage. Each resume or pull-to-refresh queries the
 * server's "RemoteDevices" records, and CheckDataCallback parses them on the executor thread and
 * stores the result in rcDeviceList2. MESSAGE_UP_DATA then makes the main-thread handler run
 * upDataList, which reconciles, sorts and redraws the list and posts MESSAGE_SEND_AWS to push it
 * through RcAWSUtils. With is_rc_link set, the screen only picks a remote: there is no server
 * fetch, adding and long-press are disabled, and the chosen control screen's result is passed back
 * to the caller.
 */
package com.calrezo.remotecontroller.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.back.Dialogback;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.RemotebleHttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.mode.Remoteble.Remoteble;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.RcAWSUtils;
import com.calrezo.remotecontroller.manage.RcDeviceManage;
import com.calrezo.remotecontroller.modle.RcDevice;
import com.calrezo.remotecontroller.modle.ServerTime;
import com.calrezo.utils.permission.PerimissionsCallback;
import com.calrezo.utils.permission.PermissionEnum;
import com.calrezo.utils.permission.PermissionManager;
import info.hoang8f.widget.FButton;
import com.calrezo.widget.dialog.MDDialog;
import com.calrezo.widget.dragindicator.DragIndicatorView;
import com.calrezo.widget.edittext.ClearEditText;
import com.calrezo.widget.popwindow.CommonPopupWindow;
import com.calrezo.widget.togglebutton.ToggleButton;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lzy.okgo.model.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.wasabeef.recyclerview.animators.LandingAnimator;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteListActivity extends GwBaseActivity implements RCMoreActivity.OnDeviceDeleteListener, SwipeRefreshLayout.OnRefreshListener, View.OnTouchListener {
    /**
     * Handler message codes; MESSAGE_UP_DATA is the only route to upDataList, so every list change
     * (fetch, rename, delete) ends by sending it.
     */
    private static final int MESSAGE_UP_DATA = 1000;
    private static final int MESSAGE_GET_PAKEY = 1001;
    private static final int MESSAGE_SEND_AWS = 1002;
    private RelativeLayout rlEnable;
    private TextView tvName;
    private ToggleButton tbEnable;
    private FamiliarRecyclerView recyclerDevice;
    private FloatingActionButton fabAdd;
    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private TextView titleTvRight;
    private ImageView titleBarShare;
    private RelativeLayout iclNoVrcdevice;
    private FButton btnAddDevice;
    private SwipeRefreshLayout swipeLayout;
    /**
     * Adapter bound to rcDeviceList itself, so refilling that list in place and calling
     * notifyDataSetChanged is enough to redraw.
     */
    private FamiliarEasyAdapter<RcDevice> mAdapter;
    /**
     * Backing list for the adapter; it is cleared and refilled in place (never reassigned) because
     * the adapter holds this same reference.
     */
    private ArrayList<RcDevice> rcDeviceList = new ArrayList<>();
    /**
     * The remote list last parsed from the server. It is null until a fetch is parsed whole, and
     * again after one fails; each fetch replaces it, not appends to it.
     */
    private volatile ArrayList<RcDevice> rcDeviceList2;
    private FloatingActionButton fabIntercom;
    private View viewNew;
    /**
     * Set on the first pull-to-refresh and never reset, so after that each upDataList also stops
     * the refresh spinner.
     */
    private boolean isRefresh = false;
    private CommonPopupWindow popupWindow;
    /**
     * True when another screen opened this one to pick a remote; read from the launch extras
     * before initView and initEven, which both branch on it.
     */
    private boolean is_rc_link = false;
    private boolean is_rc_scene = false;
    /**
     * Runs CheckDataCallback's JSON parsing off the main thread; onDestroy shuts it down and sets
     * it to null, after which a late callback ends in that callback's outer catch.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();//线程池

    /**
     * Created during field initialisation on the main thread, so this no-argument Handler runs its
     * messages on the UI thread; background callbacks reach the UI only by sending it messages.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_UP_DATA:
                    upDataList();
                    break;
                case MESSAGE_GET_PAKEY:
                    // Fetches the server time first and requests the PA key only inside that
                    // reply, so the time offset is already stored when the key request is sent.
                    RemotebleHttpManage.getInstance().getServerTimer(new Dialogback<Remoteble<ServerTime>>(RemoteListActivity.this) {
                        @Override
                        public void onSuccess(Response<Remoteble<ServerTime>> response) {
                            BaseApplication.getLogger().e("message:" + response.message());
                            BaseApplication.getLogger().e("code:" + response.code());
                            BaseApplication.getLogger().e("body" + response.body().data.getServer_time() + "");

                            // Compares only the first nine digits of each value; Integer.valueOf
                            // on nine digits always fits in an int. When both are ten-digit second
                            // counts, e.g. 1234567895 becomes 123456789, the last digit is dropped
                            // on both sides and the difference counts tens of seconds.
                            long server_time = Integer.valueOf(String.valueOf(response.body().data.getServer_time()).substring(0, 9));
                            String ss = String.valueOf((System.currentTimeMillis() / 1000)).substring(0, 9);
                            long currTime = Integer.valueOf(ss);

                            // When the prefixes are equal, setTimer is not called and whatever
                            // offset was stored before is kept.
                            if (server_time != currTime) {
                                long timer = server_time - currTime;
                                // 如果本机时间和服务器时间不同，那么计算其时间差（以服务器差更新准）
                                RemotebleHttpManage.setTimer(timer);

                                BaseApplication.getLogger().d("时间：" + timer);
                            }

                            BaseApplication.getLogger().d("时间：" + currTime + "\nss:" + ss);

                            // The user identity is set from this gateway's MAC before the key
                            // request so the request is made for this device.
                            RemotebleHttpManage.setUser_email(device.getDeviceMac() + "@vendor.example");
                            RemotebleHttpManage.getInstance().getPAKeyByUser(new Dialogback<Remoteble<Object>>(RemoteListActivity.this) {
                                @Override
                                public void onSuccess(Response<Remoteble<Object>> response) {

                                    try {
                                        Object data = response.body().data;

                                        JSONObject jsonObject = new JSONObject(Convert.toJson(data));

                                        // Each entry of the "pa_key" object is written in turn, so
                                        // with several entries the last one iterated is the key
                                        // left in both RemotebleHttpManage and the device. A
                                        // missing "pa_key" throws JSONException, which is only
                                        // logged, and the device keeps its empty key.
                                        JSONObject pakJson = jsonObject.getJSONObject("pa_key");
                                        Iterator it = pakJson.keys();
                                        while (it.hasNext()) {
                                            String key = (String) it.next();
                                            String pak = pakJson.getString(key);
                                            RemotebleHttpManage.setPa_key(pak);
                                            device.setPakey(pak);
                                        }
                                    } catch (JSONException e) {
                                        BaseApplication.getLogger().e(e);
                                    }
                                }
                            });

                        }
                    });
                    break;
                case MESSAGE_SEND_AWS:
                    // Sends the list as it stands after the latest upDataList, since that is the
                    // only sender of this message.
                    RcAWSUtils.upDataRCSubAws(RemoteListActivity.this, rcDeviceList, device, new MyResultCallback());
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onClickListener(View v) {
        int id = v.getId();
        if (id == R.id.title_bar_return) {
            finish();
        } else if (id == R.id.btn_add_device) {
            Bundle intentBundle = new Bundle();
            intentBundle.putBoolean("isdevice", true);
            intentBundle.putString("device-mac", device.getDeviceMac());
            intentBundle.putBoolean("is-sub", false);
            openActivity(SupportedDeviceActivity.class, intentBundle);
        } else if (id == R.id.title_bar_more) {
            Bundle intentBundle2 = new Bundle();
            intentBundle2.putBoolean("isdevice", true);
            intentBundle2.putString("device-mac", device.getDeviceMac());
            intentBundle2.putBoolean("is-sub", false);
            RCMoreActivity.setOnDeviceDeleteListener(this);
            openActivity(RCMoreActivity.class, intentBundle2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_list);
        // device is provided by the base activity; without it nothing here can work, so the screen
        // closes and a sync-error broadcast is sent.
        if (device == null) {
            finish();
            BaseApplication.sendDeviceSyncErrBroadcast();
            return;
        }
        // getExtras() can be null when no extras were passed; the exception is only logged and
        // both flags stay false, which means normal (non-picker) mode.
        try {
            is_rc_link = getIntent().getExtras().getBoolean("is_rc_link", false);
            is_rc_scene = getIntent().getExtras().getBoolean("is_rc_scene", false);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
        StatusBarUtil.setTranslucent(this, 50);
        // Order matters: initView must find the views before initEven attaches the adapter and
        // listeners to them, and both read the flags parsed just above.
        initView();
        initEven();
        upDateTemp();
        if (!is_rc_link) {
            // The progress HUD is shown only in normal mode, because only normal mode fetches from
            // the server; upDataList or CheckDataCallback.onError dismisses it.
            showHUDProgress();
        }
        // Clears the news flag and stores the device again so the saved copy also loses the red
        // dot.
        device.setNews(false);
        DeviceManage.getInstance().addDevice(device);//去掉红点！！！！
        // Runs the server-time and PA-key request chain only when no key is stored yet.
        if (SmartHomeUtils.isEmptyString(device.getPakey())) {
            mHandler.sendEmptyMessage(MESSAGE_GET_PAKEY);
        }
        SmartHomeUtils.cacheAllRcDeviceIcon(BaseApplication.getMyApplication());
    }

    private void upDateTemp() {
        // Builds one OID read request for the gateway serial from SmartPlug.mgetSN() and sends it
        // with sendData on a new thread, so the main thread never waits for it.
        new Thread(new Runnable() {
            @Override
            public void run() {

                List<String> objlist = new ArrayList<>();
                objlist.add("2.1.1.255.3.3");

                String strOID = CalrezoCom.getOID(SmartPlug.mgetSN(), 1, objlist);
                BaseApplication.getLogger().json(strOID);
                sendData(strOID, null);
            }
        }).start();
    }

    @SuppressLint("RestrictedApi")
    private void initEven() {
        rcDeviceList.clear();
        // Chooses which remotes to show: all of them in normal mode, only non-custom ones in
        // picker mode, except when scene mode is also set and the app's package name equals the
        // fixed value, where all are shown again.
        if (!is_rc_link || (is_rc_scene && "com.calrezo.gelijia.smarthome".equals(BaseApplication.getMyApplication().getPackageName()))) {
            rcDeviceList.addAll(RcDeviceManage.getInstance().getRcDevices(device.getDeviceMac()));
        } else {
            rcDeviceList.addAll(RcDeviceManage.getInstance().getRcDevicesNoCustom(device.getDeviceMac()));
        }
        mAdapter = new FamiliarEasyAdapter<RcDevice>(this, R.layout.item_frid_device, rcDeviceList) {
            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                // Guards against a bind for a position outside the list while it is being
                // refilled; such a row is left as it was.
                if (position >= 0 && position < rcDeviceList.size()) {
                    RcDevice rcDevice1 = rcDeviceList.get(position);
                    TextView txt_state = holder.findView(R.id.tv_txt);
                    TextView tv_state = holder.findView(R.id.tv_state);
                    DragIndicatorView indicator = holder.findView(R.id.indicator);
                    ImageView image_icon = holder.findView(R.id.image_icon);

                    BaseApplication.getLogger().i(rcDevice1.getName());
                    tv_state.setVisibility(View.GONE);
                    indicator.setVisibility(View.GONE);
                    txt_state.setText(rcDevice1.getName());
                    // Shows the loading placeholder first so a reused row never keeps another
                    // remote's icon while loadRcIcon resolves this one by type.
                    image_icon.setImageResource(R.drawable.icon_white_loading);
                    SmartHomeUtils.loadRcIcon(BaseApplication.getMyApplication(), image_icon, rcDevice1.getType());
                }
            }
        };
        recyclerDevice.setAdapter(mAdapter);

        recyclerDevice.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                // -1 is a click that maps to no list position, so it is ignored.
                if (position == -1) {
                    return;
                }
                RcDevice rcDevice = rcDeviceList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("rctype", "" + rcDevice.getType());
                bundle.putString("objID", rcDevice.getObjectId());
                bundle.putBoolean("Control", true);
                bundle.putBoolean("isdevice", true);
                bundle.putString("device-mac", device.getDeviceMac());
                bundle.putBoolean("is-sub", false);
                bundle.putBoolean("is_rc_link", is_rc_link);
                bundle.putBoolean("is_rc_scene", is_rc_scene);
                BaseApplication.getLogger().d("rctype：" + rcDevice.getType());

                // In picker mode the control screen is started for a result, and onActivityResult
                // forwards that result to whoever opened this screen.
                if (is_rc_link) {
                    Intent intent = new Intent(RemoteListActivity.this, RCTControlActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_ADD_RC_CODE);
                } else {
                    openActivity(RCTControlActivity.class, bundle);
                }
            }
        });
        if (!is_rc_link) {
            // Long-press to rename or delete is offered only in normal mode.
            recyclerDevice.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(FamiliarRecyclerView parent, View view, int position) {
                    RcDevice rcDevice = rcDeviceList.get(position);
                    rcDeviceOnLongClick(view, rcDevice, position);
                    return true;
                }
            });
        }
        recyclerDevice.setItemAnimator(new LandingAnimator());    //只设置动画

        if (!is_rc_link) {
            fabAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isdevice", true);
                    bundle.putString("device-mac", device.getDeviceMac());
                    bundle.putBoolean("is-sub", false);
                    openActivity(SupportedDeviceActivity.class, bundle);
                }
            });
            // Dims the button while pressed; see onTouch.
            fabAdd.setOnTouchListener(this);
        } else {
            fabAdd.setVisibility(View.INVISIBLE);
        }

        if (!is_rc_link) {
            // The voice button is shown only when SmartHomeUtils.isZh is true and the package name
            // equals the fixed value; it opens VoiceControlActivity only after audio and storage
            // permissions are granted.
            if (SmartHomeUtils.isZh(RemoteListActivity.this) && "com.calrezo.smarthome".equals(BaseApplication.getMyApplication().getPackageName())) {
                fabIntercom.setVisibility(View.VISIBLE);
                fabIntercom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Bundle bundle = new Bundle();
                        bundle.putBoolean("isdevice", true);
                        bundle.putString("device-mac", device.getDeviceMac());
                        bundle.putBoolean("is-sub", false);
                        checkPermissions(new PerimissionsCallback() {
                            @Override
                            public void onGranted(ArrayList<PermissionEnum> permissionEnums) {
                                openActivity(VoiceControlActivity.class, bundle);
                            }

                            @Override
                            public void onDenied(ArrayList<PermissionEnum> permissionEnums) {
                                PermissionDenied(permissionEnums);
                            }
                        }, PermissionEnum.RECORD_AUDIO, PermissionEnum.READ_EXTERNAL_STORAGE, PermissionEnum.WRITE_EXTERNAL_STORAGE);
                    }
                });
                fabIntercom.setOnTouchListener(this);
            }
        } else {
            fabIntercom.setVisibility(View.INVISIBLE);
        }

    }

    private void initView() {
        rlEnable = (RelativeLayout) findViewById(R.id.rl_enable);
        tvName = (TextView) findViewById(R.id.tv_name);
        tbEnable = (ToggleButton) findViewById(R.id.tb_enable);
        recyclerDevice = (FamiliarRecyclerView) findViewById(R.id.recycler_device);
        fabAdd = (FloatingActionButton) findViewById(R.id.fab_add);
        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleTvRight = (TextView) findViewById(R.id.title_tv_Right);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
        iclNoVrcdevice = (RelativeLayout) findViewById(R.id.icl_no_vrcdevice);
        btnAddDevice = (FButton) findViewById(R.id.btn_add_device);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        fabIntercom = (FloatingActionButton) findViewById(R.id.fab_intercom);
        viewNew = findViewById(R.id.title_bar_new);

        // The pull gesture must travel 100 px to trigger a refresh, and the spinner settles at 200
        // px.
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.fbutton_color_nephritis));
        swipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setDistanceToTriggerSync(100);
        swipeLayout.setProgressViewEndTarget(false, 200);

        titleBarMore.setImageResource(R.drawable.std_tittlebar_main_device_more_white);
        titleBarMore.setVisibility(View.VISIBLE);
        titleBarMore.setOnClickListener(this);

        titleBarReturn.setOnClickListener(this);
        btnAddDevice.setOnClickListener(this);
        swipeLayout.setOnRefreshListener(this);
        titleBarTitle.setText(this.device.getDeviceName());

        // Hides the more button in picker mode; this works only because onCreate reads is_rc_link
        // before calling initView.
        if (is_rc_link) {
            titleBarMore.setVisibility(View.INVISIBLE);
        }
    }

    private static final int REQUEST_ADD_RC_CODE = 1006;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick from the control screen is handled: its extras are copied into a
        // new result and this screen finishes, so the choice goes back up the chain. Any other
        // result leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADD_RC_CODE) {
            Intent intent = new Intent();
            if (data != null) {
                intent.putExtras(data.getExtras());
            }
            setResult(RESULT_OK, intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks for the given permissions under tag 1000 and reports the outcome to the callback, which
     * grants or refuses the voice screen.
     */
    public void checkPermissions(PerimissionsCallback perimissionsCallback, PermissionEnum... permissionEnums) {
        PermissionManager pm = PermissionManager.with(this);
        pm.tag(1000).permission(permissionEnums).callback(perimissionsCallback).checkAsk();
    }

    /**
     * Builds a popup menu of three option strings next to the pressed row. Clicks are told apart
     * by comparing the tapped text with the same string resources, so the labels must stay
     * distinct.
     */
    private void rcDeviceOnLongClick(View view, final RcDevice rcDevice, int position) {
        final List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.Modify_name));
        strings.add(getString(R.string.Delete_device));
        strings.add(getString(R.string.CopyTheRemoteControl));
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_familiar_recycler, null);
        FamiliarRecyclerView conditionsRecycler = (FamiliarRecyclerView) contentView.findViewById(R.id.recycler_conditions);

        final FamiliarEasyAdapter adapter = new FamiliarEasyAdapter<String>(this, R.layout.item_condition, strings) {
            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                TextView textView = holder.findView(R.id.txt_launch_condition);
                BaseApplication.getLogger().i(strings.get(position));
                textView.setText(strings.get(position));
            }
        };

        conditionsRecycler.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                // popupWindow holds the menu built below, so it is dismissed before any option
                // runs.
                popupWindow.dismiss();
                String s = strings.get(position);
                BaseApplication.getLogger().d("点击那个？" + s);
                if (s.equals(getResources().getString(R.string.Modify_name))) {
                    showChangeNameDialog(getString(R.string.chage_device),
                            getString(R.string.home_shared_device_name), rcDevice.getName(), new MDDialog.OnMultiClickListener() {
                                @Override
                                public void onClick(View contentView, View v) {
                                    final String name = ((ClearEditText) v.findViewById(R.id.edit0)).getText().toString();
                                    // An empty name only shows a tip; nothing is sent to the
                                    // server.
                                    if (SmartHomeUtils.isEmptyString(name)) {
                                        XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.name_isempty), 3, null);
                                    } else {
                                        showHUDProgress();
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("name", name);
                                        } catch (JSONException e) {
                                            BaseApplication.getLogger().e(e);
                                        }
                                        // Sends {"name": name} as an update for this remote's
                                        // object id. Only after the server accepts it is the local
                                        // copy renamed, stored and redrawn through
                                        // MESSAGE_UP_DATA.
                                        RcDeviceManage.getInstance().chageVdataRCCommand(jsonObject.toString(),
                                                rcDevice.getObjectId(), new HttpManage.ResultCallback<String>() {
                                                    @Override
                                                    public void onError(Header[] headers, HttpManage.Error error) {
                                                        if (error != null) {
                                                            XlinkUtils.shortErrTips(error.getCode());
                                                        }
                                                        dismissHUMProgress();
                                                    }

                                                    @Override
                                                    public void onSuccess(int i, String s) {
                                                        BaseApplication.getLogger().e(s);
                                                        dismissHUMProgress();
                                                        rcDevice.setName(name);
                                                        RcDeviceManage.getInstance().addRcDevice(rcDevice);
                                                        mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
                                                    }
                                                });

                                    }
                                }
                            });

                } else if (s.equals(getResources().getString(R.string.Delete_device))) {
                    showDeleteDialog(rcDevice.getName(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showHUDProgress();
                                    // Deletes the server record first; DeleteDataCallback changes
                                    // the local cache only when that delete succeeds.
                                    HttpManage.getInstance().deleteData(RemoteListActivity.this,
                                            "RemoteDevices", rcDevice.getObjectId(), new DeleteDataCallback(RemoteListActivity.this, rcDevice));
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }
                    );
                } else if (s.equals(getResources().getString(R.string.CopyTheRemoteControl))) {

                }

            }
        });
        conditionsRecycler.setAdapter(adapter);

        popupWindow = new CommonPopupWindow.Builder(this).setView(contentView).setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).create();
        int xOff, xOFF;
        // The horizontal offset centres the popup under the row, e.g. a 300 px row and a 200 px
        // popup give 50. From the fourth row on, the vertical offset of -(popup height + row
        // height) moves the popup from below the row to just above it.
        if (position >= 3) {
            xOff = (view.getMeasuredWidth() - popupWindow.getWidth()) / 2;
            xOFF = -(popupWindow.getHeight() + view.getMeasuredHeight());
        } else {
            xOff = (view.getMeasuredWidth() - popupWindow.getWidth()) / 2;
            xOFF = 0;
        }
        popupWindow.showAsDropDown(view, xOff, xOFF);
    }

    /**
     * Static class holding the activity only through a WeakReference, so a pending request does
     * not keep a closed screen in memory. If the activity is already gone, get() returns null and
     * the resulting exception is caught and logged.
     */
    private static class CheckDataCallback extends HttpManage.ResultCallback<String> {
        private WeakReference<RemoteListActivity> remoteListActivity;

        public CheckDataCallback(RemoteListActivity remoteListActivity) {
            this.remoteListActivity = new WeakReference<>(remoteListActivity);
        }

        @Override
        public void onSuccess(int i, final String s) {
            try {
                // Parsing and cache writes run on the executor; the result is published through
                // the volatile rcDeviceList2 and the UI is touched only through mHandler.
                remoteListActivity.get().executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseApplication.getLogger().json(s);
                            JSONObject jsonObject = new JSONObject(s);
                            JSONArray jsonArray = jsonObject.getJSONArray("list");
                            int len = jsonArray.length();
                            // The list is built locally and stored only once fully parsed. If
                            // parsing fails partway, no list is kept, so the MESSAGE_UP_DATA
                            // still posted removes no remote.
                            ArrayList<RcDevice> serverList = new ArrayList<>();
                            for (int j = 0; j < len; j++) {
                                JSONObject object = jsonArray.getJSONObject(j);
                                RcDevice rcDevice = Convert.fromJson(object.toString(), RcDevice.class);
                                // Where the cache already has this remote, its non-empty
                                // temperature, power, room and non-zero template values overwrite
                                // the server copy's. The merged object then replaces the cached
                                // one.
                                RcDevice rcDevice1 = RcDeviceManage.getInstance().getRcDevice(rcDevice.getDeviceMac(), rcDevice.getObjectId());
                                if (rcDevice1 != null) {
                                    if (!SmartHomeUtils.isEmptyString(rcDevice1.getTemp())) {
                                        rcDevice.setTemp(rcDevice1.getTemp());
                                    }
                                    if (!SmartHomeUtils.isEmptyString(rcDevice1.getIsPower())) {
                                        rcDevice.setIsPower(rcDevice1.getIsPower());
                                    }
                                    if (!SmartHomeUtils.isEmptyString(rcDevice1.getRoomDeviceId())) {
                                        rcDevice.setRoomDeviceId(rcDevice1.getRoomDeviceId());
                                    }
                                    if (!SmartHomeUtils.isEmptyString(rcDevice1.getRoomID())) {
                                        rcDevice.setRoomID(rcDevice1.getRoomID());
                                    }
                                    if (rcDevice1.getTemplate() != 0) {
                                        rcDevice.setTemplate(rcDevice1.getTemplate());
                                    }

                                }
                                RcDeviceManage.getInstance().addRcDevice(rcDevice);
                                serverList.add(rcDevice);
                            }
                            remoteListActivity.get().rcDeviceList2 = serverList;
                        } catch (Exception e) {
                            // If the activity is gone here, the inner catch returns and no update
                            // message is sent.
                            try {
                                BaseApplication.getLogger().e(e);
                                remoteListActivity.get().rcDeviceList2 = null;
                            } catch (Exception e1) {
                                BaseApplication.getLogger().e(e1);
                                return;
                            }
                        }
                        try {
                            remoteListActivity.get().mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e);
                        }
                    }
                });
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }

        }

        @Override
        public void onError(Header[] headers, HttpManage.Error error) {
            // The HUD and spinner are stopped first so they end even if building the error tip
            // throws.
            try {
                remoteListActivity.get().dismissHUMProgress();
                remoteListActivity.get().swipeLayout.setRefreshing(false);
                BaseApplication.getLogger().d("Code:" + error.getCode() + SmartHomeUtils.showHttpCode(error.getCode()));
                XlinkUtils.shortErrTips(error.getCode());
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

    /**
     * Static callback for the AWS upload that holds no activity reference and only logs the reply.
     */
    private static class MyResultCallback extends HttpManage.ResultCallback<String> {

        @Override
        public void onSuccess(int i, String s) {
            BaseApplication.getLogger().json(s);
        }

        @Override
        public void onError(Header[] headers, HttpManage.Error error) {
            BaseApplication.getLogger().e(SmartHomeUtils.showHttpCode(error.getCode()));
        }
    }

    /**
     * Static callback that holds the deleted remote and a weak reference to the activity, for use
     * after the server delete returns.
     */
    private static class DeleteDataCallback extends HttpManage.ResultCallback<String> {
        private WeakReference<RemoteListActivity> remoteListActivity;
        private RcDevice rcDevice;

        public DeleteDataCallback(RemoteListActivity remoteListActivity, RcDevice rcDevice) {
            this.remoteListActivity = new WeakReference<>(remoteListActivity);
            this.rcDevice = rcDevice;
        }

        @Override
        public void onSuccess(int i, String s) {
            try {
                BaseApplication.getLogger().e(s);
                remoteListActivity.get().dismissHUMProgress();
                // Removes the remote from the cache before sending MESSAGE_UP_DATA so the rebuilt
                // list no longer shows it. It then sends the delete command to the gateway.
                RcDeviceManage.getInstance().removeRcDevice(rcDevice);
                remoteListActivity.get().mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
                remoteListActivity.get().deleteCode(rcDevice.getObjectId());
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }

        @Override
        public void onError(Header[] headers, HttpManage.Error error) {
            try {
                if (error != null) {
                    XlinkUtils.shortErrTips(error.getCode());
                }
                remoteListActivity.get().dismissHUMProgress();
            } catch (Exception e1) {
                BaseApplication.getLogger().e(e1);
            }
        }
    }

    private void deleteCode(final String objID) {
        // Builds the gateway's delete command for this object id and sends it on a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String strOID = CalrezoCom.deleteCode(SmartPlug.mgetSN(), objID);
                BaseApplication.getLogger().json(strOID);

                sendData(strOID);
            }
        }).start();
    }

    /**
     * Rebuilds the list in three steps. It loads local remotes for this gateway, drops, once a
     * server list is stored, every remote found in only one of the local and server lists, then
     * reloads and sorts by type in
     * ascending order. The match uses RcDevice equality and hashing.
     */
    @SuppressLint("RestrictedApi")
    private void upDataList() {
        rcDeviceList.clear();
        rcDeviceList.addAll(RcDeviceManage.getInstance().getRcDevices(device.getDeviceMac()));
        // Reads the volatile field once so the null check and the diff use the same list even if a
        // newer fetch stores another one meanwhile.
        ArrayList<RcDevice> serverList = rcDeviceList2;
        if (serverList != null) {
            List<RcDevice> rcDevices = getDiffrent(rcDeviceList, serverList);
            for (int i = 0; i < rcDevices.size(); i++) {
                RcDeviceManage.getInstance().removeRcDevice(rcDevices.get(i));
            }
        }
        // Reloads from the cache because the loop above may have removed entries.
        rcDeviceList.clear();
        rcDeviceList.addAll(RcDeviceManage.getInstance().getRcDevices(device.getDeviceMac()));

        Collections.sort(rcDeviceList, new Comparator<RcDevice>() {
            @Override
            public int compare(RcDevice o1, RcDevice o2) {
                // Orders by type ascending, e.g. types 3, 1, 2 become 1, 2, 3.
                return o1.getType() - o2.getType();
            }
        });
        // Sends reach this method only from normal-mode paths (fetch, rename, delete), so showing
        // the add button here never applies in picker mode. An empty list swaps in the empty-state
        // view and hides both floating buttons.
        iclNoVrcdevice.setVisibility(View.GONE);
        fabAdd.setVisibility(View.VISIBLE);
        if (SmartHomeUtils.isZh(RemoteListActivity.this) && "com.calrezo.smarthome".equals(BaseApplication.getMyApplication().getPackageName())) {
            fabIntercom.setVisibility(View.VISIBLE);
        }
        if (SmartHomeUtils.isEmptyList(rcDeviceList)) {
            iclNoVrcdevice.setVisibility(View.VISIBLE);
            fabAdd.setVisibility(View.GONE);
            fabIntercom.setVisibility(View.GONE);
        }

        if (isRefresh) {
            swipeLayout.setRefreshing(false);
        }

        dismissHUMProgress();
        mAdapter.notifyDataSetChanged();
        // After each rebuild, the list is pushed onward by MESSAGE_SEND_AWS.
        mHandler.sendEmptyMessage(MESSAGE_SEND_AWS);
    }

    private void getDataList() {
        // Builds {"limit":50,"offset":0,"query":{"deviceMac":{"$in":[mac]}}}, one page of up to 50
        // remote records for this gateway, and hands the reply to CheckDataCallback.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject queryObj = new JSONObject();
            JSONObject deviceMacObj = new JSONObject();
            JSONArray deviceMacArr = new JSONArray();

            jsonObject.put("limit", 50);
            jsonObject.put("offset", 0);
            jsonObject.put("query", queryObj);
            queryObj.put("deviceMac", deviceMacObj);
            deviceMacObj.put("$in", deviceMacArr);
            deviceMacArr.put(device.getDeviceMac());
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }

        HttpManage.getInstance().ckData(BaseApplication.getMyApplication(), jsonObject.toString(),
                "RemoteDevices", new CheckDataCallback(this));
    }

    @Override
    public void deviceData(String msg) {

    }

    /**
     * Returns the items found in only one of the two lists, using RcDevice equals and hashCode.
     * The larger list fills a map with 1, matches from the smaller list are marked 2, and
     * unmatched items from the smaller list are added at once. The map entries still at 1 are
     * added last. Example: list1 {A,B,C} and list2 {B,D} give D, then A and C in HashMap order.
     * Duplicates in the larger list collapse to one map key.
     */
    public static List<RcDevice> getDiffrent(List<RcDevice> list1, List<RcDevice> list2) {
        long st = System.nanoTime();
        List<RcDevice> diff = new ArrayList<RcDevice>();
        List<RcDevice> maxList = list1;
        List<RcDevice> minList = list2;
        if (list2.size() > list1.size()) {
            maxList = list2;
            minList = list1;
        }

        Map<RcDevice, Integer> map = new HashMap<RcDevice, Integer>(
                maxList.size());
        for (RcDevice rcDevice : maxList) {
            map.put(rcDevice, 1);
        }
        for (RcDevice rcDevice : minList) {
            if (map.get(rcDevice) != null) {
                map.put(rcDevice, 2);
                continue;
            }
            diff.add(rcDevice);
        }

        for (Map.Entry<RcDevice, Integer> entry : map.entrySet()) {
            if (entry.getValue() == 1) {
                diff.add(entry.getKey());
            }
        }
        // Prints the elapsed nanoseconds to standard output.
        System.out.println("getDiffrent5 total times " + (System.nanoTime() - st));
        return diff;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching on every resume in normal mode means returning from the add, control or more
        // screens shows the server's current list.
        if (!is_rc_link) {
            getDataList();
        }

        if (device != null) {
            titleBarTitle.setText(device.getDeviceName());

            if (viewNew != null) {
                // The red dot shows while the device has an update pending or unread news.
                viewNew.setVisibility(device.isupdevice() || device.isNews() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onDeviceDelete() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Picker mode has no server fetch, so the pull only stops the spinner.
        if (is_rc_link) {
            swipeLayout.setRefreshing(false);
        } else {
            isRefresh = true;
            getDataList();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending messages so upDataList or the AWS upload cannot run after the views are
        // gone, then stops the parsing pool and frees the cached remote icons.
        mHandler.removeCallbacksAndMessages(null);
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
            executorService = null;
        }
        SmartHomeUtils.freeRcIcon();
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Dims the pressed button to half opacity on down and restores it on up or cancel.
        // Returning false leaves the event unconsumed, so the button's click listener still fires.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha((float) 0.5);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                v.setAlpha(1f);
                break;
        }
        return false;
    }

}

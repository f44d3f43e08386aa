/*
 * Shows a settings menu for one remote-control device, found by the "objID" intent extra under the
 * inherited device's MAC. onCreate loads that device, binds the views, then wires the adapter and
 * the click handler, in that order. onResume rebuilds the rows so a renamed device shows its new
 * name. A row click is matched by its label and opens a help page, room assignment, rename dialog,
 * diary, delete confirmation or template toggle. Rename and delete run through HTTP callbacks that
 * update RcDeviceManage, and a successful delete also fires the static listener once.
 */
package com.calrezo.remotecontroller.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.MoreMenu;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.DeviceDiaryActivity;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.manage.RcDeviceManage;
import com.calrezo.remotecontroller.modle.RcDevice;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.MDDialog;
import com.calrezo.widget.edittext.ClearEditText;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更多--菜单列表
 */
public class RCvDeviceMoreActivity extends GwBaseActivity {

    /**
     * Device this menu acts on; every action reads its object id, and rename, delete and template
     * toggle write it back through RcDeviceManage.
     */
    private RcDevice rcDevice;

    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private ImageView titleBarShare;

    private FamiliarRecyclerView recyclerDevice;

    private List<MoreMenu> moreMenuList;
    private FamiliarEasyAdapter<MoreMenu> mAdapter;

    /**
     * Static, so it is set before this activity starts and is shared by every instance; it is
     * cleared in finish, onDestroy and after it fires, so one registration notifies at most once.
     */
    private static OnDeviceDeleteListener onDeviceDeleteListener;

    @Override
    public void deviceData(String s) {

    }

    @Override
    public void finish() {
        // Dropping the static reference here means a listener set for this screen cannot fire for
        // a later one.
        onDeviceDeleteListener = null;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        onDeviceDeleteListener = null;
        super.onDestroy();
    }

    // 设备删除监听
    public interface OnDeviceDeleteListener {
        void onDeviceDelete();
    }

    // 设备删除监听设置
    public static void setOnDeviceDeleteListener(OnDeviceDeleteListener onDeviceDeleteListener) {
        // Replaces any earlier listener; callers must set it before the delete succeeds or no one
        // is notified.
        RCvDeviceMoreActivity.onDeviceDeleteListener = onDeviceDeleteListener;
    }

    @Override
    public void onClickListener(View view) {
        // Uses a layout id as the throttle key with a 500 ms window; a click inside the window is
        // only logged, and this handler does nothing else either way.
        if (!UsefullUtill.judgeClick(R.layout.devicecommon_activity_timer, 500L))
            BaseApplication.getLogger().e("点击过快！");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_menu);

        // initData runs first because initEven's row handlers read rcDevice; initView must come
        // before initEven because the adapter is built on moreMenuList, which initView creates.
        initData();
        initView();
        initEven();

        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on every resume also covers returning from the room screen or the rename
        // callback.
        initMenuData();
    }

    private void initData() {

        // The object id of the remote device, passed in by the screen that opened this one.
        String objID = getIntent().getExtras().getString("objID");

        rcDevice = RcDeviceManage.getInstance().getRcDevice(device.getDeviceMac(), objID);

        // finish only schedules closing, so onCreate still goes on into initView and initEven
        // after this.
        if(rcDevice == null) {
            finish();
        }
    }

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

        // Created once and kept; initMenuData clears and refills this same list, so the adapter
        // never needs a new reference.
        moreMenuList = new ArrayList<>();
    }

    private void initEven() {

        titleBarReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RCvDeviceMoreActivity.this.finish();
            }
        });
        titleBarMore.setVisibility(View.GONE);
        titleBarShare.setVisibility(View.GONE);
        titleBarTitle.setText(R.string.more);
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));

        // Binds a row's left label, right value and arrow from the MoreMenu at the same index; the
        // list order set in initMenuData decides what each position shows.
        mAdapter = new FamiliarEasyAdapter<MoreMenu>(this,R.layout.item_more_menu,moreMenuList) {
                @Override
                public void onBindViewHolder(FamiliarEasyAdapter.ViewHolder holder, int position) {
                    MoreMenu moreMenu = moreMenuList.get(position);//当前项的实体对象
                    ImageView imvArrow = (ImageView) holder.findView(R.id.image_arrow_right);
                    TextView tv_Lift = (TextView) holder.findView(R.id.tv_Left);
                    TextView tv_Right = (TextView) holder.findView(R.id.tv_Right);

                    tv_Lift.setText(moreMenu.getLeftText());
                    tv_Right.setText(moreMenu.getRightText());
                    imvArrow.setVisibility(moreMenu.isVRightImage() ? View.VISIBLE : View.GONE);
                }
            };
        recyclerDevice.setAdapter(mAdapter);
        recyclerDevice.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, final int position) {
                // Rows are dispatched by comparing their left text with localized strings, so each
                // label must stay distinct or the first matching branch wins.
                final MoreMenu menuBean = moreMenuList.get(position);

                Bundle bundle;
                //位置：点击常见问题
                if(getString(R.string.Common_problem).equals(menuBean.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.Common_problem));
                    bundle = new Bundle();
                    // Both help rows open the same activity by class name; only this WEBVIEW_URL
                    // key tells it which page to load.
                    bundle.putString("WEBVIEW_URL","FAQ");

                    startActivityForName("com.calrezo.smarthome.activity.CommonProblemActivity", bundle);
                //位置：点击产品说明书
                } else if(getString(R.string.Product_manual).equals(menuBean.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.Product_manual));
                    bundle = new Bundle();
                    bundle.putString("WEBVIEW_URL","ProductManuals");
                    startActivityForName("com.calrezo.smarthome.activity.CommonProblemActivity", bundle);
                //位置：分配房间
                } else if(menuBean.getLeftText().equals(getString(R.string.Owned_room))) {
                    //跳转至 该设备所有的房间
                    bundle = new Bundle();
                    // Flags for the room screen: a top-level virtual device, identified by gateway
                    // MAC plus remote object id.
                    bundle.putBoolean("isdevice", true);
                    bundle.putBoolean("is-sub", false);
                    bundle.putBoolean("is-vdevice", true);
                    bundle.putString("device-mac", device.getDeviceMac());
                    bundle.putString("objID", rcDevice.getObjectId());

                    openActivity(OwnedRcRoomActivity.class, bundle);
                    //位置：点击修改名称
                } else if(menuBean.getLeftText().equals(getString(R.string.Modify_name))) {
                    // The row's right text, the current name, prefills the dialog.
                    showChangeNameDialog(getString(R.string.chage_device), getString(R.string.home_shared_device_name), menuBean.getRightText(),
                            new MDDialog.OnMultiClickListener() {
                                @Override
                                public void onClick(View clickedView, View contentView) {
                                    final String deviceName = ((ClearEditText)contentView.findViewById(R.id.edit0)).getText().toString();

                                    // An empty name only shows a tip and returns, so no request is
                                    // sent.
                                    if (SmartHomeUtils.isEmptyString(deviceName)) {
                                        XlinkUtils.shortTips(BaseApplication.getMyApplication() , getString(R.string.name_isempty), 3, null);
                                        return;
                                    }

                                    //显示进度条，执行修改操作
                                    showHUDProgress();

                                    // A put failure is only printed, so the request would then
                                    // carry an empty JSON object.
                                    JSONObject data = new JSONObject();
                                    try {
                                        data.put("name",deviceName);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    RcDeviceManage.getInstance().chageVdataRCCommand(data.toString(), rcDevice.getObjectId(), new HttpManage.ResultCallback<String>() {
                                        @Override
                                        public void onError(Header[] headers, HttpManage.Error error) {
                                            // The error may be null; the progress HUD is dismissed
                                            // in both cases so it never stays on screen.
                                            if (error != null) {
                                                XlinkUtils.shortErrTips(error.getCode());
                                            }
                                            dismissHUMProgress();
                                        }

                                        @Override
                                        public void onSuccess(int statusCode, String result) {
                                            BaseApplication.getLogger().e(result);
                                            dismissHUMProgress();
                                            //设置内存的数据
                                            rcDevice.setName(deviceName);
                                            RcDeviceManage.getInstance().addRcDevice(rcDevice);
                                            //修改Activity UI
                                            initMenuData();
                                        }
                                    });
                                }
                            });

                } else if(menuBean.getLeftText().equals(getString(R.string.devicecommon_device_diary))) {
                    bundle = new Bundle();
                    // With a sub-device the diary gets both the gateway MAC and the Zigbee MAC; a
                    // non-sub device of type 1042 gets only the gateway MAC; otherwise the bundle
                    // goes out empty.
                    if(isSub && subDevice != null && device != null) {
                        bundle.putBoolean("isdevice", true);
                        bundle.putBoolean("is-sub", true);
                        bundle.putString("device-mac", device.getDeviceMac());
                        bundle.putString("zigbee-mac", subDevice.getZigbeeMac());
                    } else if(device != null && device.getDeviceType() == 1042) {
                        bundle.putBoolean("isdevice", true);
                        bundle.putBoolean("is-sub", false);
                        bundle.putString("device-mac", device.getDeviceMac());
                    }
                    openActivity(DeviceDiaryActivity.class, bundle);
                    //位置：点击删除设备
                } else if(menuBean.getLeftText().equals(getString(R.string.Delete_device))) {
                    // The second listener is the cancel button and does nothing, so the dialog
                    // simply closes.
                    showDeleteDialog(menuBean.getRightText(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showHUDProgress();
                                // Deletes the record from the "RemoteDevices" collection on the
                                // server; local cleanup runs only on success.
                                HttpManage.getInstance().deleteData(RCvDeviceMoreActivity.this, "RemoteDevices", rcDevice.getObjectId(), new HttpManage.ResultCallback<String>() {
                                    @Override
                                    public void onError(Header[] headers, HttpManage.Error error) {
                                        if (error != null)
                                            XlinkUtils.shortErrTips(error.getCode());
                                        dismissHUMProgress();
                                    }

                                    @Override
                                    public void onSuccess(int statusCode, String result) {
                                        BaseApplication.getLogger().e(result);
                                        dismissHUMProgress();
                                        // Listener fires before finish so the caller can refresh,
                                        // then is nulled so it cannot run twice.
                                        if (onDeviceDeleteListener != null){
                                            onDeviceDeleteListener.onDeviceDelete();
                                            onDeviceDeleteListener = null;
                                        }
                                        // Also tells the gateway to drop this remote's codes, then
                                        // removes it from the local manager before the screen
                                        // closes.
                                        deleteCode(rcDevice.getObjectId());
                                        RcDeviceManage.getInstance().removeRcDevice(rcDevice);
                                        finish();
                                    }
                                });
                            }
                        },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                } else if(menuBean.getLeftText().equals(getString(R.string.Toggle_template))) {

                    //切换模板
                    if(rcDevice.getTemplate() == 0){
                        // Only 0 becomes 1; any other value becomes 0, so 1 gives 0 and 2 also
                        // gives 0.
                        rcDevice.setTemplate(1);
                    }else{
                        rcDevice.setTemplate(0);
                    }

                    // Saves the new template and closes, so the previous screen can redraw with
                    // it.
                    RcDeviceManage.getInstance().addRcDevice(rcDevice);
                    finish();
                }
            }
        });
    }

    /**
     * Builds a delete-code command from the plug serial number and the remote object id, logs it
     * as JSON and sends it on a new thread, off the UI thread; its result is not checked.
     */
    private void deleteCode(final String objID) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String data = CalrezoCom.deleteCode(SmartPlug.mgetSN(), objID);
                BaseApplication.getLogger().json(data);
                sendData(data);

            }
        }).start();

    }

    /**
     * Always clears first, so repeated resumes never add duplicate rows.
     */
    private void initMenuData() {

        moreMenuList.clear();

        //常见问题
        moreMenuList.add(new MoreMenu(getString(R.string.Common_problem), "", true));
        //产品说明书
        moreMenuList.add(new MoreMenu(getString(R.string.Product_manual), "", true));
        //更改名称
        moreMenuList.add(new MoreMenu(getString(R.string.Modify_name), rcDevice.getName(), true));

        // Only these types get the template row; a type-71 device has five rows, a type-5 device
        // four, with delete always last.
        switch (rcDevice.getType()){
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
                //更改模板
                moreMenuList.add(new MoreMenu (getString(R.string.Toggle_template), "", true));
                break;
        }

        //删除设备
        moreMenuList.add(new MoreMenu (getString(R.string.Delete_device), "", true));

        // Needed because the list was changed in place; without it the RecyclerView keeps showing
        // the old rows.
        mAdapter.notifyDataSetChanged();
    }
}

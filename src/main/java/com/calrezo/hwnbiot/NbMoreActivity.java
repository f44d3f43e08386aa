/*
 * Activity that shows a settings menu for one device, looked up by MAC from the launching intent.
 * Each time it resumes, it fetches the device's live point data through HmHttpManage.getPoint,
 * keeps the result in hmNbPoint, and rebuilds moreMenuList through initMenuData; the adapter draws
 * that same list. Row clicks are dispatched by comparing each row's left label with string
 * resources. They open other screens, rename the device, or unsubscribe it; after a delete, the
 * static delete listener is notified once and the screen closes. onCreate must run initDeviceData
 * before onResume runs, and initView must create the list before initEven hands it to the adapter.
 */
package com.calrezo.hwnbiot;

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
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.HmDeviceBaseManage;
import com.calrezo.baselibrary.manage.RoomManage;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.baselibrary.mode.MoreMenu;
import com.calrezo.baselibrary.mode.Room;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.OwnedRoomActivity;
import com.calrezo.hwnbiot.http.Dialogback;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.hwnbiot.modle.HmNbPoint;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.MDDialog;
import com.calrezo.widget.dialog.MLAlertDialog;
import com.calrezo.widget.edittext.ClearEditText;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class NbMoreActivity extends GwBaseActivity implements View.OnClickListener {
    /**
     * Static, so one listener is shared by every instance of this screen; it is set to null after
     * it fires and in onDestroy.
     */
    private static OnDeviceDeleteListener onDeviceDeleteListener;
    /**
     * Register this before the user deletes the device; a later call replaces the earlier
     * listener.
     */
    public static void setOnDeviceDeleteListener(OnDeviceDeleteListener onDeviceDeleteListener) {
        NbMoreActivity.onDeviceDeleteListener = onDeviceDeleteListener;
    }

    public interface OnDeviceDeleteListener {
        void onDeviceDelete();
    }

    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private ImageView titleBarShare;
    private FamiliarRecyclerView recyclerDevice;
    private FamiliarEasyAdapter<MoreMenu> mAdapter;

    /**
     * Found by MAC in initDeviceData; it stays null when the intent has no extras or "isdevice" is
     * false, and onResume then skips loading, so the menu stays empty.
     */
    private HmDeviceBase hmDeviceBase;
    /**
     * Non-null only when the last successful response had both a body and a DPoint; it decides
     * whether the language, log, battery and signal rows appear.
     */
    private HmNbPoint hmNbPoint;//nb设备信息

    /**
     * One list is shared by the adapter and the click handler, so an adapter position is also an
     * index into this list.
     */
    private List<MoreMenu> moreMenuList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Device lookup runs here, before onResume, because onResume needs hmDeviceBase to request
        // point data.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_more_menu);
        initDeviceData();
        initView();
        initEven();
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static field also drops a listener that was registered while any other
        // instance of this screen was open.
        onDeviceDeleteListener = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(hmDeviceBase==null)
            return;
        //获取设备的实时数据
        HmHttpManage.getInstance().getPoint(hmDeviceBase.getId(), new Dialogback<HmNbPoint>(NbMoreActivity.this) {

            @Override
            public void onSuccess(Response<HmNbPoint> response) {
                // On a null or non-200 response, nothing changes and the menu keeps its previous
                // rows.
                if (response != null && response.code() == 200) {
                    // For example, a body whose DPoint is null sets hmNbPoint to null, so the
                    // point-based rows are left out of the rebuilt menu.
                    hmNbPoint = response.body() != null && response.body().getDPoint() != null ? response.body() : null;
                    initMenuData();
                }
            }
        });
    }

    private void initDeviceData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null)
            return;
        // Only when this extra is true is the device looked up; the default false leaves
        // hmDeviceBase null.
        isDevice = bundle.getBoolean("isdevice", false);
        if (isDevice) {
            //说明是点击的设备
            String deviceMac = bundle.getString("device-mac");
            hmDeviceBase = HmDeviceBaseManage.getInstance().getHmDeviceBase(deviceMac);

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

        // Created empty before initEven builds the adapter, which keeps a reference to this exact
        // list.
        moreMenuList = new ArrayList<>();

    }


    private void initEven() {

        titleBarReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This screen hides the title bar's more and share buttons and shows only back and the
        // title.
        titleBarMore.setVisibility(View.GONE);
        titleBarShare.setVisibility(View.GONE);
        titleBarTitle.setText(R.string.more);
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));


        //初始化
        mAdapter = new FamiliarEasyAdapter<MoreMenu>(this, R.layout.item_more_menu, moreMenuList) {

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                MoreMenu moreMenu = moreMenuList.get(position);
                ImageView image_arrow_right = (ImageView) holder.findView(R.id.image_arrow_right);
                TextView tv_Left = (TextView) holder.findView(R.id.tv_Left);
                TextView tv_Right = (TextView) holder.findView(R.id.tv_Right);
                View indicator=holder.findView(R.id.indicator);

                tv_Left.setText(moreMenu.getLeftText());
                tv_Right.setText(moreMenu.getRightText());
                // The arrow appears only on rows created with the flag set to true; info rows such
                // as signal, IMEI and ID are created with false.
                image_arrow_right.setVisibility(moreMenu.isVRightImage() ? View.VISIBLE : View.GONE);
                indicator.setVisibility(View.GONE);


            }
        };

        recyclerDevice.setAdapter(mAdapter);

        recyclerDevice.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                // Dispatch relies on label text, so each label here must match exactly the string
                // used when initMenuData builds the row.
                final MoreMenu moreMenu = moreMenuList.get(position);
                BaseApplication.getLogger().i("点击：" + moreMenu.getLeftText());
                if (getString(R.string.Common_problem).equals(moreMenu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.Common_problem));
                    Bundle bundle = new Bundle();
                    String url="FAQ";
                    bundle.putString("WEBVIEW_URL", url);
                    // Starts the target by fully qualified class name, passing "FAQ" as the
                    // WEBVIEW_URL extra.
                    NbMoreActivity.this.startActivityForName("com.calrezo.smarthome.activity.CommonProblemActivity", bundle);
                }else if (getString(R.string.Product_manual).equals(moreMenu.getLeftText())) {
                    BaseApplication.getLogger().e(getString(R.string.Product_manual));
                    Bundle bundle = new Bundle();
                    String url="ProductManuals";
                    // Picks the manual type from the product id: for example, 10018 matches only
                    // this check and keeps 3001.
                    if ("10018".equals(""+hmDeviceBase.getProductId())||"10015".equals(""+hmDeviceBase.getProductId())||"10024".equals(""+hmDeviceBase.getProductId())) {
                        bundle.putInt("type", 3001);
                    }
                    // Runs after the first check and overwrites it: 10015 and 10024 end with 3003,
                    // and any other product id sends no "type" extra.
                    if ("10015".equals(""+hmDeviceBase.getProductId())||"10015".equals(""+hmDeviceBase.getProductId())||"10024".equals(""+hmDeviceBase.getProductId())) {
                        bundle.putInt("type", 3003);
                    }
                    bundle.putString("WEBVIEW_URL", url);
                    NbMoreActivity.this.startActivityForName("com.calrezo.smarthome.activity.CommonProblemActivity", bundle);
                } else if (moreMenu.getLeftText().equals(getString(R.string.Owned_room))) {
                    Bundle bundle = new Bundle();
                    // When no device is known, the room screen is opened with an empty bundle.
                    if (hmDeviceBase != null) {
                        bundle.putBoolean("isdevice", true);
                        bundle.putBoolean("is-sub", false);
                        bundle.putString("device-mac", hmDeviceBase.getMac());
                        bundle.putBoolean("hm-device", true);
                    }

                    NbMoreActivity.this.openActivity(OwnedRoomActivity.class, bundle);


                } else if (moreMenu.getLeftText().equals(getString(R.string.Modify_name))) {
                    // The dialog shows the current name, taken from the row's right text.
                    showChangeNameDialog(moreMenu.getLeftText(), "", moreMenu.getRightText(), new MDDialog.OnMultiClickListener() {
                        @Override
                        public void onClick(View v, View vDialog) {
                            ClearEditText edit0 = (ClearEditText) (vDialog.findViewById(R.id.edit0));
                            // Input is trimmed, so a name made only of spaces counts as empty,
                            // shows the tip and sends no request.
                            String nameString = edit0.getText().toString().trim();
                            if (SmartHomeUtils.isEmptyString(nameString)) {
                                XlinkUtils.shortTips(NbMoreActivity.this, getString(R.string.name_isempty), 3, null);
                                return;
                            }
                            if(hmDeviceBase!=null) {
                                NbMoreActivity.this.showHUDProgress();
                                // The progress HUD shown above is dismissed in both onError and
                                // onSuccess.
                                HmHttpManage.getInstance().onChangeDevice(nameString, hmDeviceBase.getId(), new Dialogback<Object>(NbMoreActivity.this) {
                                    @Override
                                    public void onError(Response<Object> response) {
                                        NbMoreActivity.this.dismissHUMProgress();
                                        if (response != null) {
                                            BaseApplication.getLogger().i(response.message());
                                            BaseApplication.getLogger().i("" + response.code());
                                            BaseApplication.getLogger().i("" + response.getException());
                                        }
                                    }

                                    @Override
                                    public void onSuccess(Response<Object> response) {
                                        // The new name is written to the local copy and stored
                                        // again before the menu is rebuilt, so the Modify name row
                                        // shows it at once.
                                        hmDeviceBase.setName(nameString);
                                        HmDeviceBaseManage.getInstance().addHmDeviceBase(hmDeviceBase);
                                        NbMoreActivity.this.dismissHUMProgress();
                                        //通知更新界面
                                        initMenuData();
                                    }
                                });
                            }
                        }
                    });
                } else if (moreMenu.getLeftText().equals(getString(R.string.devicecommon_device_diary))) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isdevice", true);
                    // The device-log screen gets the same extras as the language screen: isdevice
                    // true, the MAC and is-sub false.
                    bundle.putString("device-mac", hmDeviceBase.getMac());
                    bundle.putBoolean("is-sub", false);
                    NbMoreActivity.this.openActivity(NbMessageActivity.class, bundle);

                } else if (moreMenu.getLeftText().equals(getString(R.string.gateway_Device_language))) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isdevice", true);
                    bundle.putString("device-mac", hmDeviceBase.getMac());
                    bundle.putBoolean("is-sub", false);
                    NbMoreActivity.this.openActivity(NbGasLanguageActivity.class, bundle);
                } else if (moreMenu.getLeftText().equals(getString(R.string.gateway_Sound_settings))) {
                } else if (moreMenu.getLeftText().equals("位置")) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isdevice", true);
                    bundle.putString("device-mac", hmDeviceBase.getMac());
                    bundle.putBoolean("is-sub", false);
                    NbMoreActivity.this.openActivity(NbPositioningActivity.class, bundle);

                } else if (moreMenu.getLeftText().equals(getString(R.string.Delete_device))) {
                    //删除设备
                    MLAlertDialog.Builder builder = new MLAlertDialog.Builder(NbMoreActivity.this);
                    // The confirmation dialog is titled with the device's current name.
                    builder.setTitle(hmDeviceBase.getName());
                    builder.setMessage(getString(R.string.gateway_Make_sure_the_device_is_deleted));
                    builder.setPositiveButton(getString(R.string.ok_button), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //确认删除
                            NbMoreActivity.this.showHUDProgress();//显示等待
                            // Unsubscribes by device id. The local record is removed by MAC only
                            // after the server reports success.
                            HmHttpManage.getInstance().onUnSubscribeDevice(hmDeviceBase.getId(), new Dialogback<Object>(NbMoreActivity.this) {

                                @Override
                                public void onError(Response<Object> response) {
                                    if (response != null) {
                                        NbMoreActivity.this.dismissHUMProgress();//隐藏等待
                                        BaseApplication.getLogger().i(response.message());
                                        BaseApplication.getLogger().i("" + response.code());
                                        BaseApplication.getLogger().i("" + response.getException());
                                    }
                                }

                                @Override
                                public void onSuccess(Response<Object> response) {
                                    //移除数据
                                    HmDeviceBaseManage.getInstance().removeHmDeviceBase(hmDeviceBase.getMac());
                                    //加载完成刷新界
                                    NbMoreActivity.this.dismissHUMProgress();//隐藏等待
                                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), NbMoreActivity.this.getString(R.string.gateway_Delete_successfully), 1, null);
                                    NbMoreActivity.this.dismissHUMProgress();//隐藏等待
                                    // The listener is called, then cleared, so one registration
                                    // fires at most once.
                                    if (onDeviceDeleteListener != null) {
                                        onDeviceDeleteListener.onDeviceDelete();
                                        onDeviceDeleteListener = null;
                                    }
                                    // Closes this screen, because the device it describes no
                                    // longer exists in the local store.
                                    finish();
                                }
                            });
                        }
                    });
                    builder.setNegativeButton(NbMoreActivity.this.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.create();
                    // Nothing appears until show() is called; the cancel button's handler does
                    // nothing, so cancel only closes the dialog.
                    builder.show();
                }
            }
        });
    }

    /**
     * 初始化菜单数据
     */
    private void initMenuData() {
        // Clearing first means repeated calls from onResume and after a rename rebuild the list
        // instead of adding duplicate rows.
        moreMenuList.clear();
        // The Common problem row is added only when the app's package name is one of these two
        // names.
        if("com.calrezo.smarthome".equals(BaseApplication.getMyApplication().getPackageName())||"com.calrezo.smarthomedebug".equals(BaseApplication.getMyApplication().getPackageName())) {
            moreMenuList.add(new MoreMenu(getString(R.string.Common_problem), "", true));
        }
        moreMenuList.add(new MoreMenu(getString(R.string.Product_manual), "", true));


        String roomNameString;
        // The room name falls back to the default room label when the device has no room id or
        // RoomManage has no room for it.
        if (hmDeviceBase != null && !SmartHomeUtils.isEmptyString(hmDeviceBase.getRoomID())) {
            Room room = RoomManage.getInstance().getHome(hmDeviceBase.getRoomID());
            if (room != null) {
                roomNameString = room.getRoom_name();
            } else {
                roomNameString = getString(R.string.Default_room);
            }
        } else {
            roomNameString = getString(R.string.Default_room);
        }

        moreMenuList.add(new MoreMenu(getString(R.string.Owned_room), roomNameString, true));
        moreMenuList.add(new MoreMenu(getString(R.string.Modify_name), hmDeviceBase.getName(), true));
        // The language and log rows need point data and a product id of 10018, 10015 or 10024.
        if(hmNbPoint!=null){
            if ("10018".equals(""+hmDeviceBase.getProductId())||"10015".equals(""+hmDeviceBase.getProductId())||"10024".equals(""+hmDeviceBase.getProductId())) {
                // A language value of 0 shows the CN string, and any other value shows US.
                moreMenuList.add(new MoreMenu(getString(R.string.gateway_Device_language), getString(hmNbPoint.getDPoint().getLanguage() == 0 ? R.string.CN : R.string.US), true));
                moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_device_diary), "", true));
            }
        }
        // The Delete row is always present, whether or not point data loaded.
        moreMenuList.add(new MoreMenu(getString(R.string.Delete_device), "", true));
        if(hmNbPoint!=null) {
            // The two battery rows appear only for product 10016 and read from two different
            // DPoint fields.
            if ("10016".equals(""+hmDeviceBase.getProductId())) {
                moreMenuList.add(new MoreMenu("" + getString(R.string.residual_electricity), hmNbPoint.getDPoint().getBatteryPercent() + "%", false));
                moreMenuList.add(new MoreMenu("NB" + getString(R.string.residual_electricity), hmNbPoint.getDPoint().getBatteryLevel() + "%", false));
            }
            // Signal strength is shown for any product that has point data, with "dBm" appended to
            // the raw value.
            moreMenuList.add(new MoreMenu(getString(R.string.hwnbiot_Signal_strength), hmNbPoint.getDPoint().getSignalStrength() + "dBm", false));
        }
        // Reuses the MAC-address label with "MAC" replaced by "IMEI". replaceAll treats "MAC" as a
        // regex, which here matches only that literal text. The value shown is still getMac().
        String imei = getString(R.string.device_mac_address).replaceAll("MAC", "IMEI");
        moreMenuList.add(new MoreMenu(imei, hmDeviceBase.getMac(), false));
        // Concatenating with "" turns the id into text, whatever its type.
        moreMenuList.add(new MoreMenu(getString(R.string.device_id), hmDeviceBase.getId() + "", false));
        // The whole list is rebuilt, so a full data-set refresh is used rather than per-row
        // updates.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void deviceData(String deviceMac) {
    }



    @Override
    public void onClickListener(View view) {
        // 500ms内重复点击时记录日志
        if (!UsefullUtill.judgeClick(R.layout.devicecommon_activity_timer, 500)) {
            BaseApplication.getLogger().e("点击过快！");
        }
    }


}

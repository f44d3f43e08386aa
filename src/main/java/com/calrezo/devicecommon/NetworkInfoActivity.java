/*
 * Lists a gateway's network details (Wi-Fi name, signal, connection mode, IP address and the
 * device MAC) in a recycler view that reuses the more-menu layout. Each onResume rebuilds the five
 * rows from the current field values and sends a query for OID 2.1.1.1. deviceData parses the
 * reply into the fields and posts MESSAGE_UP_DATA to the handler, which rebuilds the rows. The
 * adapter is bound to moreMenuList, so rows change by clearing and refilling that list and
 * notifying the adapter.
 */
package com.calrezo.devicecommon;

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
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.MoreMenu;
import com.calrezo.utils.UsefullUtill;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkInfoActivity extends GwBaseActivity {

    private FamiliarRecyclerView recyclerDevice;
    /**
     * Shared with mAdapter; initMenuData clears and refills it in place, so the adapter keeps
     * seeing the same list object.
     */
    private List<MoreMenu> moreMenuList;
    private FamiliarEasyAdapter<MoreMenu> mAdapter;
    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private ImageView titleBarShare;

    /**
     * A single space stands for an unknown value, so rows look blank until a reply arrives; after
     * a resume the rows first show the last parsed values.
     */
    private String wifiName = " ", dbm = " ", mode = " ", ip = " ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_menu);//加载布局
        initView();
        initEven();
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
    }

    private void initView() {
        recyclerDevice = (FamiliarRecyclerView) findViewById(R.id.recycler_device);

        //头布局初始化
        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
        moreMenuList = new ArrayList<>();

    }


    private void initEven() {
        //事件监听注册
        titleBarReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkInfoActivity.this.finish();
            }
        });
        titleBarMore.setVisibility(View.GONE);
        titleBarShare.setVisibility(View.GONE);

        titleBarTitle.setText(R.string.gateway_network_info);
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        // Every row built in initMenuData passes false, so no arrow is shown, and the indicator is
        // hidden for all rows.
        mAdapter = new FamiliarEasyAdapter<MoreMenu>(this, R.layout.item_more_menu, moreMenuList) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                MoreMenu menu = moreMenuList.get(position);
                ImageView image_arrow_right = holder.findView(R.id.image_arrow_right);
                TextView tv_Left = holder.findView(R.id.tv_Left);
                TextView tv_Right = holder.findView(R.id.tv_Right);
                View indicator = holder.findView(R.id.indicator);
                tv_Left.setText(menu.getLeftText());
                tv_Right.setText(menu.getRightText());
                image_arrow_right.setVisibility(menu.isVRightImage() ? View.VISIBLE : View.GONE);
                indicator.setVisibility(View.GONE);
            }
        };
        recyclerDevice.setAdapter(mAdapter);

    }

    @Override
    public void onClickListener(View view) {
        // Only drops rapid clicks; the return button uses its own listener set in initEven.
        if (!UsefullUtill.judgeClick(R.layout.devicecommon_activity_timer, 500)) {//防止连续点
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a device the MAC row cannot be built, so the screen closes before initMenuData.
        if (device == null) {
            finish();
            return;
        }

        // Rows are first rebuilt with the values held so far, then the query's reply refreshes
        // them.
        initMenuData();
        getInformation();


    }

    private void getInformation() {
        // The progress is dismissed in deviceData when the reply arrives.
        showHUDProgress();
        List<String> list = new ArrayList();
        // deviceData reads this same key from the PL object of the reply.
        String getData = "2.1.1.1";
        list.add(getData);
        String oid = CalrezoCom.getOID(SmartPlug.mgetSN(), 1, list);
        sendData(oid, null);
    }

    private void initMenuData() {
        moreMenuList.clear();
        moreMenuList.add(new MoreMenu(getString(R.string.wifi_name), wifiName, false));
        moreMenuList.add(new MoreMenu(getString(R.string.wifi_dbm), dbm, false));
        moreMenuList.add(new MoreMenu(getString(R.string.network_mode), mode, false));
        moreMenuList.add(new MoreMenu(getString(R.string.ip_address), ip, false));
        // The MAC comes from device, not from the network reply.
        moreMenuList.add(new MoreMenu(getString(R.string.device_mac_address), device.getDeviceMac(), false));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void deviceData(String data) {
        dismissHUMProgress();
        try {
            JSONObject object = new JSONObject(data);
            JSONObject pl = object.getJSONObject("PL");
            JSONObject info = pl.getJSONObject("2.1.1.1");
            ip = info.getString("IP");
            // DBM is an integer shown with a percent sign, so 72 becomes 72%.
            dbm = info.getInt("DBM") + "%";
            wifiName = info.getString("WN");
            // NT values 1, 2 and 3 map to WiFi, 4G and the wired label; any other value leaves
            // mode as it was.
            switch (info.getInt("NT")) {
                case 1: // wifi
                    mode = "WiFi";
                    break;
                case 2: // 移动回传
                    mode = "4G";
                    break;
                case 3: // 网线
                    mode = "网线";
                    break;
            }
            // Posting to the handler runs initMenuData on the thread that created the handler,
            // which for an activity field is the main thread.
            handler.sendEmptyMessage(MESSAGE_UP_DATA);

        } catch (JSONException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(MESSAGE_UP_DATA);
        }

    }

    /**
     * The only message code the handler acts on; it triggers a rebuild of the rows.
     */
    private static final int MESSAGE_UP_DATA = 1000;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_UP_DATA:
                    initMenuData();
                    break;
                default:
                    break;

            }
        }
    };
}

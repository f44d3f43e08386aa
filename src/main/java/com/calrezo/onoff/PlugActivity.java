/*
 * Main screen for a sub-device with relay and USB pages. If no sub-device is bound, it closes and
 * broadcasts a sync error. Otherwise it builds the title bar and a two-page ViewPager, then sends
 * one OID query for the device's lock-style payload key. The more-menu button opens the shared
 * menu screen and registers a listener that closes this screen when the device is deleted. Device
 * replies are ignored here.
 */
package com.calrezo.onoff;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.MoreMenuActivity;
import com.calrezo.onoff.fragment.RelayFragment;
import com.calrezo.onoff.fragment.UsbFragment;
import com.calrezo.widget.rd.PageIndicatorView;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class PlugActivity extends GwBaseActivity {


    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private TextView titleTvRight;
    private ImageView titleBarShare;
    private ImageView titleBarRedpoint;
    private View viewNew;
    private ViewPager viewPager;
    private PageIndicatorView pageIndicatorView;

    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onoff_activity_onoff);
        // With no sub-device, every later step would dereference null, so setup is skipped
        // entirely.
        if (subDevice == null) {
            finish();
            BaseApplication.sendSubdeviceSyncErrBroadcast();
        } else {
            // `initView` must run first, because `initEven` uses the views it finds.
            initView();
            initEven();
            StatusBarUtil.setTranslucent(this, 50);
            XlinkUtils.StatusBarLightMode(this);
            getData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (subDevice != null) {
            titleBarTitle.setText(subDevice.getDeviceName());
            if (viewNew != null) {
                viewNew.setVisibility(subDevice.isNews() ? View.VISIBLE : View.GONE);
            }
        }

    }

    /**
     * Configures the title bar and attaches the relay and USB fragments to the pager and its
     * indicator.
     */
    private void initEven() {

        titleBarReturn.setOnClickListener(this);
        titleBarMore.setVisibility(View.VISIBLE);
        titleBarMore.setOnClickListener(this);
        titleBarShare.setVisibility(View.GONE);
        titleBarTitle.setText(subDevice.getDeviceName());
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));

        // Page order is fixed: relay is page 0 and USB is page 1.
        mFragments = new ArrayList<>();
        mFragments.add(new RelayFragment());
        mFragments.add(new UsbFragment());
        // The fragment instances are created once and returned as-is by `getItem`, so the adapter
        // never builds new ones.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int pos) {
                return mFragments.get(pos);
            }
        };
        viewPager.setAdapter(mAdapter);
        pageIndicatorView.setViewPager(viewPager);

    }


    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pageIndicatorView = (PageIndicatorView) findViewById(R.id.pageIndicatorView);
        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleTvRight = (TextView) findViewById(R.id.title_tv_Right);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
        viewNew = findViewById(R.id.title_bar_new);

    }

    /**
     * Replies to the `getData` query arrive here and are discarded by this class.
     */
    @Override
    public void deviceData(String data) {

    }

    @Override
    public void onClickListener(View v) {
        int id = v.getId();
        if (id == R.id.title_bar_return) {
            finish();
        } else if (id == R.id.title_bar_more) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isdevice", true);
            bundle.putBoolean("is-sub", true);
            bundle.putString("device-mac", device.getDeviceMac());
            bundle.putString("zigbee-mac", subDevice.getZigbeeMac());
            // The listener is registered statically on `MoreMenuActivity` before it starts, so a
            // delete there can close this screen.
            MoreMenuActivity.setOnDeviceDeleteListener(onDeviceDeleteListener);
            startActivityForName("com.calrezo.devicecommon.MoreMenuActivity", bundle);
        }
    }

    /**
     * Builds the same payload key pattern used elsewhere for this sub-device and requests it in a
     * single OID query.
     */
    private void getData() {
        List<String> strings = new ArrayList<>();
        strings.add("2.1.1.0.y1.y2.index.32".replace("y1", "" + SmartHomeUtils.typeToY1(subDevice.getDeviceType()))
                .replace("y2", "" + SmartHomeUtils.typeToY2(subDevice.getDeviceType()))
                .replace("index", subDevice.getIndex() + ""));
        String data = CalrezoCom.getOID(SmartPlug.mgetSN(), 1, strings);
        BaseApplication.getLogger().json(data);
        sendData(data);
    }


    /**
     * Finishes this screen once the device has been deleted from the more menu.
     */
    private MoreMenuActivity.OnDeviceDeleteListener onDeviceDeleteListener = new MoreMenuActivity.OnDeviceDeleteListener() {
        @Override
        public void onDeviceDelete() {
            finish();
        }
    };

}

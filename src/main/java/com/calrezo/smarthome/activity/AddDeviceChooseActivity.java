/*
 * Shows a tabbed picker of device types that can be added. The activity builds seven tab titles,
 * and a FragmentPagerAdapter creates one PageFragment per tab, passing the tab position as its
 * "num" argument. Each PageFragment's initData fills four lists (wifiList, subList, nbList,
 * mobileList) according to num and the running package name, and four FamiliarEasyAdapters render
 * them as grids under header titles. Tapping an entry puts the device type into a Bundle, starts
 * the matching setup screen and finishes the host activity. When the host intent has "is-sub" set
 * to true, the wifiList, nbList and mobileList grids are hidden, and sub-device taps use the
 * intent's "device-mac".
 */
package com.calrezo.smarthome.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.BaseFragment;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.modle.DeviceType;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dragindicator.DragIndicatorView;
import com.calrezo.widget.scrollview.MyScrollView;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.kekstudio.dachshundtablayout.DachshundTabLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Host screen. The bound title-bar views are configured in initViews, and title-bar taps reach
 * onViewClicked.
 */
public class AddDeviceChooseActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    FrameLayout titleBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    DachshundTabLayout tabLayout;
    @BindView(R.id.title_tv_Right)
    TextView titleTvRight;
    @BindView(R.id.title_bar_share)
    ImageView titleBarShare;
    @BindView(R.id.title_bar_title_spinner)
    MaterialSpinner titleBarTitleSpinner;
    @BindView(R.id.indicator_new)
    DragIndicatorView indicatorNew;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.sub_title_bar_title)
    TextView subTitleBarTitle;
    @BindView(R.id.title_bar_more)
    ImageView titleBarMore;
    @BindView(R.id.title_bar_redpoint)
    ImageView titleBarRedpoint;
    @BindView(R.id.title_bar_new)
    ImageView titleBarNew;
    @BindView(R.id.title_bar_return)
    ImageView titleBarReturn;
    private View headerView;
    /**
     * Tab titles in tab order, read by PagerAdapter.getCount and getPageTitle. It starts as an
     * empty array rather than null and is filled in initViews before the adapter is set. The index
     * of each title is the num that the matching PageFragment filters on.
     */
    private String[] DOG_BREEDS = new String[]{};

    /**
     * Fills the titles, attaches the pager adapter, links the tab strip and sets the title bar to
     * the select text with the search icon shown. It must run after ButterKnife.bind because it
     * writes to the bound titleBarTitle and titleBarMore.
     */
    private void initViews() {
        // Seven titles means pages 0 to 6. Every filter in initData has the form "num == 0 || num
        // == k", so page 0 lists every entry. Reordering these strings changes which device types
        // appear under each title.
        DOG_BREEDS = new String[]{
                getString(R.string.title_add_device_choose_all),
                getString(R.string.title_add_device_choose_power),
                getString(R.string.title_add_device_choose_light),
                getString(R.string.title_add_device_choose_security),
                getString(R.string.title_add_device_choose_environment),
                getString(R.string.title_add_device_choose_camera),
                getString(R.string.title_add_device_choose_other)};
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // setupWithViewPager takes the page count and titles from the adapter, so the adapter has
        // to be set first.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        tabLayout = (DachshundTabLayout) findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        titleBarTitle.setText(R.string.Select_device);
        titleBarMore.setVisibility(View.VISIBLE);
        titleBarMore.setImageResource(R.drawable.icon_device_search);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_choose);
        ButterKnife.bind(this);
        headerView = findViewById(R.id.header_view);
        UsefullUtill.headerViewHeightAdjust(this, headerView);
        // Tints the status bar with the main_bg color at alpha 50.
        StatusBarUtil.setColor(this, BaseApplication.getMyApplication().getResources().getColor(R.color.main_bg), 50);
        initViews();
    }

    /**
     * Return only closes the picker. The search icon forwards the current intent extras to
     * AddDeviceActivity and then closes this screen.
     */
    @OnClick({R.id.title_bar_return, R.id.title_bar_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_return:
                finish();
                break;
            case R.id.title_bar_more:
                // Any "is-sub" and "device-mac" extras pass through unchanged, so the next screen
                // sees the same sub-device mode.
                openActivity(AddDeviceActivity.class, getIntent().getExtras());
                finish();
                break;
        }
    }

    /**
     * Pages are built lazily. Each new fragment learns its tab only through the position handed to
     * newInstance.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows the title array, so a new title adds a page. That page shows
            // entries only for the nums that initData tests.
            return DOG_BREEDS.length;
        }

        @Override
        public Fragment getItem(int position) {//当View滑动到对应Fragment时，会调用此方法获取fragment，在未初始化该fragment时，会新建当前Fragment作为View
            return PageFragment.newInstance(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {//根据对应位置的Fragment ，获取标题。在设置TabLayout和ViewPager关联时使用。
            // Indexes the same array as getCount, so position stays within range.
            return DOG_BREEDS[position];
        }
    }

    /**
     * One tab page. It holds four grids, each with its own list and adapter, and initData fills
     * them once per view creation from the tab index.
     */
    public static class PageFragment extends BaseFragment {
        @BindView(R.id.recycler_wifi_device)
        FamiliarRecyclerView recyclerWifiDevice;
        @BindView(R.id.recycler_sub_device)
        FamiliarRecyclerView recyclerSubDevice;
        @BindView(R.id.recycler_nb_device)
        FamiliarRecyclerView recyclerNbDevice;
        @BindView(R.id.nested_scroll_parent_layout)
        MyScrollView nestedScrollParentLayout;
        @BindView(R.id.recycler_mobile_device)
        FamiliarRecyclerView recyclerMobileDevice;
        /**
         * Set in onCreateView and used in onDestroyView. After unbind the bound view fields are
         * null.
         */
        Unbinder unbinder;
        /**
         * Tab index read from the "num" argument. It decides which entries initData adds.
         */
        private int mNum = 0;
        /**
         * Holds only the title view of the most recent header. Each getHeadView call overwrites
         * it, so after onViewCreated it points at the mobileList grid's header.
         */
        private TextView tvheadtitle;
        /**
         * Shared with the adapters below. The adapters index these lists in onBindViewHolder and
         * in the click handlers, so initData must fill these same instances.
         */
        private List<DeviceType> wifiList;
        private List<DeviceType> subList;
        private List<DeviceType> nbList;
        private List<DeviceType> mobileList;
        /**
         * One adapter per grid. Each is created over its list before initData fills it, and
         * initData notifies all four at its end.
         */
        private FamiliarEasyAdapter<DeviceType> mWifiAdapter, mSubAdapter,
                mNbAdapter, mMobileAdapter;
        /**
         * Gateway MAC for sub-device setup. It comes from the host intent in sub-device mode.
         * Otherwise it is copied from the selected gateway on the first sub-device tap and reused
         * after that.
         */
        private String deviceMac;

        /**
         * The tab position is stored in the arguments Bundle under "num", so a recreated fragment
         * still knows its tab and onViewCreated can read it back.
         */
        public static PageFragment newInstance(int num) {
            PageFragment fragment = new PageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("num", num);
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Inflates a header with no parent, sets its title text and returns the view. Each of the
         * four grids gets its own header from one call.
         */
        public View getHeadView(Context mContext, String str) {
            View view = getLayoutInflater().inflate(
                    R.layout.headview_add_device_choose, null);
            tvheadtitle = (TextView) view.findViewById(R.id.tv_head_title_s);
            tvheadtitle.setText(str);
            return view;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Only inflates and binds here. The grids are configured in onViewCreated, which runs
            // after this view is returned.
            View view = inflater.inflate(R.layout.fragment_add_device_chooce, container, false);
            unbinder = ButterKnife.bind(this, view);
            return view;
        }

        /**
         * Releases the bound view fields when the view goes away. The same binder cannot be
         * unbound twice.
         */
        @Override
        public void onDestroyView() {
            super.onDestroyView();
            unbinder.unbind();
        }

        /**
         * Setup order matters: lists first, then header, adapter and click listener for each grid,
         * then initData last. initData fills the lists and calls notifyDataSetChanged on all four
         * adapters, so the adapters must already exist.
         */
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Without arguments the page falls back to num 1, which applies the second tab's
            // filter.
            mNum = (getArguments() != null ? getArguments().getInt("num") : 1);

            // New lists on every view creation, so a recreated view does not keep entries from an
            // earlier initData run.
            wifiList = new ArrayList<>();
            subList = new ArrayList<>();
            nbList = new ArrayList<>();
            mobileList = new ArrayList<>();

            // Turns off this grid's own nested scrolling inside nestedScrollParentLayout.
            recyclerWifiDevice.setNestedScrollingEnabled(false);
            recyclerWifiDevice.setHasFixedSize(true);
            recyclerWifiDevice.addHeaderView(getHeadView(getActivity(),
                    getString(R.string.WiFi_Device)));
            // Binds one wifiList cell. It hides the loading indicator and scene image from the
            // shared item_grid_scene layout, loads the icon for the type and icon number, and
            // chooses the label text and color.
            mWifiAdapter = new FamiliarEasyAdapter<DeviceType>(getActivity(),
                    R.layout.item_grid_scene, wifiList) {
                @Override
                public void onBindViewHolder(FamiliarEasyAdapter.ViewHolder holder, int position) {
                    DeviceType deviceType = wifiList.get(position);
                    TextView mtxt = holder.findView(R.id.tv_txt);
                    ImageView image = holder.findView(R.id.image_icon);
                    AVLoadingIndicatorView avi = holder.findView(R.id.avi);
                    ImageView mimage_scene = holder.findView(R.id.image_scene);
                    mimage_scene.setVisibility(View.GONE);
                    avi.setVisibility(View.GONE);
                    // Default label for the type. Only one package later replaces it, for type 770
                    // with icon number 1.
                    String name = SmartHomeUtils.typeToNikeName(false,
                            deviceType.getDeviceType());
                    if ("com.tongyonghulian.smarthome".equals(BaseApplication
                            .getMyApplication().getPackageName())) {
                        // && binds tighter than ||, so class_U is used when the icon number is not
                        // 1 and the type is 770, or whenever the type is 771. For example, type
                        // 771 with icon number 1 still gets class_U. The click listener repeats
                        // this test to ignore these entries.
                        mtxt.setTextColor((deviceType.getIconNumber() != 1
                                && deviceType.getDeviceType() == 770
                                || deviceType.getDeviceType() == 771) ? BaseApplication
                                .getMyApplication().getResources()
                                .getColor(R.color.class_U) :
                                BaseApplication
                                        .getMyApplication()
                                        .getResources()
                                        .getColor(
                                                R.color.condition_device_name_color));
                        // Type 770 with icon number 1 is the one case in that package that keeps
                        // the normal color and gets the tyhulian_default_name label.
                        if (deviceType.getIconNumber() == 1
                                && deviceType.getDeviceType() == 770) {
                            name = BaseApplication
                                    .getMyApplication()
                                    .obtainString(R.string.tyhulian_default_name);
                        }
                    }else {
                        mtxt.setTextColor(BaseApplication
                                .getMyApplication()
                                .getResources()
                                .getColor(
                                        R.color.condition_device_name_color));
                    }
                    SmartHomeUtils.loadImage(BaseApplication.getMyApplication(),
                            image, deviceType.getDeviceType(),
                            deviceType.getIconNumber(),
                            R.drawable.bg_custom_layout_send);
                    mtxt.setText(name);
                }
            };
            recyclerWifiDevice.setAdapter(mWifiAdapter);
            // Routes a tapped wifiList entry by type. 2049 starts an activity by class name; 3000
            // to 3003, 3006 and 3007 start another by name with the type; 770 opens
            // GatewayNetworkModeActivity; any other type opens ConfigurationWizardActivity.
            recyclerWifiDevice.setOnItemClickListener((familiarRecyclerView, view1, position) -> {
                DeviceType deviceType = wifiList.get(position);
                // In that one package, entries drawn in class_U do nothing: the tap returns before
                // any activity starts and before the picker finishes.
                if ("com.tongyonghulian.smarthome".equals(BaseApplication.getMyApplication().getPackageName()) && ((deviceType.getIconNumber() != 1 && deviceType.getDeviceType() == 770) || deviceType.getDeviceType() == 771)) {
                    return;
                }
                // initData adds type 2049 only on tab 0 or 5, and never in the debug package.
                if (deviceType.getDeviceType() == 2049) {
                    startActivityForName("com.calrezo.ipc.IPCAddDeviceActivity");
                } else if (deviceType.getDeviceType() == 3000 ||
                        deviceType.getDeviceType() == 3001 ||
                        deviceType.getDeviceType() == 3002 ||
                        deviceType.getDeviceType() == 3003 ||
                        deviceType.getDeviceType() == 3006 ||
                        deviceType.getDeviceType() == 3007) {
                    // This branch passes only the type, with no icon number and no is-sub flag.
                    Bundle extras = new Bundle();
                    extras.putInt("type", deviceType.getDeviceType());
                    startActivityForName(
                            "com.calrezo.hwnbiot.NbAddDeviceActivity", extras);
                } else if (deviceType.getDeviceType() == 770) {
                    // Type 770 gets the same three extras as the wizard branch, including is-sub
                    // false, but opens a different screen.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",
                            deviceType.getDeviceType());
                    bundle.putInt("icon_number",
                            deviceType.getIconNumber());
                    bundle.putBoolean("is-sub", false);
                    openActivity(GatewayNetworkModeActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",
                            deviceType.getDeviceType());
                    bundle.putInt("icon_number",
                            deviceType.getIconNumber());
                    bundle.putBoolean("is-sub", false);
                    openActivity(ConfigurationWizardActivity.class, bundle);
                }
                // Runs after every branch except the early return, so a handled tap always closes
                // the picker.
                getActivity().finish();
            });

            // Unlike the wifiList grid, this grid's nested scrolling is not turned off here.
            recyclerSubDevice.setHasFixedSize(true);
            recyclerSubDevice.addHeaderView(getHeadView(getActivity(),
                    getString(R.string.Zigbee_Device)));
            // Sub-device cells use typeToNikeName with true and have no package-specific color or
            // label rule.
            mSubAdapter = new FamiliarEasyAdapter<DeviceType>(getActivity(),
                    R.layout.item_grid_scene, subList) {
                @Override
                public void onBindViewHolder(FamiliarEasyAdapter.ViewHolder holder, int position) {
                    DeviceType subType = subList.get(position);
                    TextView mtxt = holder.findView(R.id.tv_txt);
                    ImageView image = holder.findView(R.id.image_icon);
                    AVLoadingIndicatorView avi = holder.findView(R.id.avi);
                    ImageView mimage_scene = holder.findView(R.id.image_scene);
                    mimage_scene.setVisibility(View.GONE);
                    avi.setVisibility(View.GONE);
                    SmartHomeUtils.loadImage(BaseApplication.getMyApplication(),
                            image, subType.getDeviceType(),
                            subType.getIconNumber(),
                            R.drawable.bg_custom_layout_send);
                    mtxt.setText(SmartHomeUtils.typeToNikeName(true,
                            subType.getDeviceType()));
                }
            };
            recyclerSubDevice.setAdapter(mSubAdapter);
            // Sub-device setup needs a gateway, taken either from the MAC in the host intent or
            // from the gateway selected in MainActivity.
            recyclerSubDevice
                    .setOnItemClickListener((parent, view1, position) -> {
                        // With neither a selected gateway nor a MAC, a short tip shows the
                        // No_gateway text. The tap does nothing else and the picker stays open.
                        if (MainActivity.getSelectedGateway() == null && TextUtils.isEmpty(deviceMac)) {
                            XlinkUtils.shortTips(
                                    BaseApplication.getMyApplication(),
                                    getResources().getString(
                                            R.string.No_gateway), 2, null);
                            return;
                        }
                        DeviceType subType = subList.get(position);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", subType.getDeviceType());
                        bundle.putInt("icon_number", subType.getIconNumber());
                        bundle.putBoolean("is-sub", true);
                        // The first tap without an intent MAC copies the selected gateway's MAC
                        // into the field. Later taps in this view reuse it even if the selection
                        // changes.
                        if (SmartHomeUtils.isEmptyString(deviceMac)) {
                            deviceMac = MainActivity.getSelectedGateway().getDeviceMac();
                        }
                        // Only sub-device taps send is-sub true and a device-mac. The other grids
                        // send is-sub false or no flag at all.
                        bundle.putString("device-mac", deviceMac);
                        openActivity(ConfigurationWizardActivity.class, bundle);
                        getActivity().finish();
                    });

            /* WiFi */
            recyclerWifiDevice.setNestedScrollingEnabled(false);
            recyclerWifiDevice.setHasFixedSize(true);
            // Nb设备
            recyclerNbDevice.addHeaderView(getHeadView(getActivity(), "NB"
                    + getString(R.string.gateway_device)));
            // Binds nbList cells with the same hiding, icon, label and package-specific color
            // rules as the wifiList adapter.
            mNbAdapter = new FamiliarEasyAdapter<DeviceType>(getActivity(),
                    R.layout.item_grid_scene, nbList) {
                @Override
                public void onBindViewHolder(FamiliarEasyAdapter.ViewHolder holder, int position) {
                    DeviceType deviceType = nbList.get(position);
                    TextView mtxt = holder.findView(R.id.tv_txt);
                    ImageView image = holder.findView(R.id.image_icon);
                    AVLoadingIndicatorView avi = holder.findView(R.id.avi);
                    ImageView mimage_scene = holder.findView(R.id.image_scene);
                    mimage_scene.setVisibility(View.GONE);
                    avi.setVisibility(View.GONE);
                    String name = SmartHomeUtils.typeToNikeName(false,
                            deviceType.getDeviceType());
                    if ("com.tongyonghulian.smarthome".equals(BaseApplication
                            .getMyApplication().getPackageName())) {
                        mtxt.setTextColor((deviceType.getIconNumber() != 1
                                && deviceType.getDeviceType() == 770
                                || deviceType.getDeviceType() == 771) ? BaseApplication
                                .getMyApplication().getResources()
                                .getColor(R.color.class_U) :
                                BaseApplication
                                        .getMyApplication()
                                        .getResources()
                                        .getColor(
                                                R.color.condition_device_name_color));
                        if (deviceType.getIconNumber() == 1
                                && deviceType.getDeviceType() == 770) {
                            name = BaseApplication
                                    .getMyApplication()
                                    .obtainString(R.string.tyhulian_default_name);
                        }
                    }else {
                        mtxt.setTextColor(BaseApplication
                                .getMyApplication()
                                .getResources()
                                .getColor(
                                        R.color.condition_device_name_color));
                    }
                    SmartHomeUtils.loadImage(BaseApplication.getMyApplication(),
                            image, deviceType.getDeviceType(),
                            deviceType.getIconNumber(),
                            R.drawable.bg_custom_layout_send);
                    mtxt.setText(name);
                }
            };
            recyclerNbDevice.setAdapter(mNbAdapter);
            // Same routing as the wifiList grid except that 770 has no branch of its own. Because
            // initData only puts the 3000-series types into nbList, taps here take the
            // NbAddDeviceActivity branch.
            recyclerNbDevice
                    .setOnItemClickListener((parent, view1, position) -> {
                        DeviceType deviceType = nbList.get(position);
                        // Repeats the class_U test, so this package's ignore rule matches how the
                        // cell was drawn.
                        if ("com.tongyonghulian.smarthome".equals(BaseApplication.getMyApplication().getPackageName()) && ((deviceType.getIconNumber() != 1 && deviceType.getDeviceType() == 770) || deviceType.getDeviceType() == 771)) {
                            return;
                        }
                        if (deviceType.getDeviceType() == 2049) {
                            startActivityForName("com.calrezo.ipc.IPCAddDeviceActivity");
                        } else if (deviceType.getDeviceType() == 3000 ||
                                deviceType.getDeviceType() == 3001 ||
                                deviceType.getDeviceType() == 3002 ||
                                deviceType.getDeviceType() == 3003 ||
                                deviceType.getDeviceType() == 3006 ||
                                deviceType.getDeviceType() == 3007) {
                            Bundle extras = new Bundle();
                            extras.putInt("type", deviceType.getDeviceType());
                            startActivityForName(
                                    "com.calrezo.hwnbiot.NbAddDeviceActivity", extras);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", deviceType.getDeviceType());
                            bundle.putInt("icon_number",
                                    deviceType.getIconNumber());
                            bundle.putBoolean("is-sub", false);
                            openActivity(ConfigurationWizardActivity.class, bundle);
                        }
                        // Closes the picker after any branch that started a screen.
                        getActivity().finish();
                    });

            // 手机设备
            recyclerMobileDevice
                    .addHeaderView(getHeadView(
                            getActivity(),
                            getString(R.string.onoff_Other)
                                    + getString(R.string.gateway_device)));
            // Binds mobileList cells with the same rules as the wifiList and nbList adapters.
            mMobileAdapter = new FamiliarEasyAdapter<DeviceType>(getActivity(),
                    R.layout.item_grid_scene, mobileList) {
                @Override
                public void onBindViewHolder(FamiliarEasyAdapter.ViewHolder holder, int position) {
                    DeviceType deviceType = mobileList.get(position);
                    TextView mtxt = holder.findView(R.id.tv_txt);
                    ImageView image = holder.findView(R.id.image_icon);
                    AVLoadingIndicatorView avi = holder.findView(R.id.avi);
                    ImageView mimage_scene = holder.findView(R.id.image_scene);
                    mimage_scene.setVisibility(View.GONE);
                    avi.setVisibility(View.GONE);
                    String name = SmartHomeUtils.typeToNikeName(false,
                            deviceType.getDeviceType());
                    if ("com.tongyonghulian.smarthome".equals(BaseApplication
                            .getMyApplication().getPackageName())) {
                        mtxt.setTextColor((deviceType.getIconNumber() != 1
                                && deviceType.getDeviceType() == 770
                                || deviceType.getDeviceType() == 771) ? BaseApplication
                                .getMyApplication().getResources()
                                .getColor(R.color.class_U) :
                                BaseApplication
                                        .getMyApplication()
                                        .getResources()
                                        .getColor(
                                                R.color.condition_device_name_color));
                        if (deviceType.getIconNumber() == 1
                                && deviceType.getDeviceType() == 770) {
                            name = BaseApplication
                                    .getMyApplication()
                                    .obtainString(R.string.tyhulian_default_name);
                        }
                    }else {
                        mtxt.setTextColor(BaseApplication
                                .getMyApplication()
                                .getResources()
                                .getColor(
                                        R.color.condition_device_name_color));
                    }
                    SmartHomeUtils.loadImage(BaseApplication.getMyApplication(),
                            image, deviceType.getDeviceType(),
                            deviceType.getIconNumber(),
                            R.drawable.bg_custom_layout_send);
                    mtxt.setText(name);
                }
            };
            recyclerMobileDevice.setAdapter(mMobileAdapter);
            // Every mobileList entry opens the NB add screen by class name with its type, whatever
            // that type is. initData only adds type 4000 to this list.
            recyclerMobileDevice
                    .setOnItemClickListener((parent, view1, position) -> {
                        DeviceType deviceType = mobileList.get(position);
                        if ("com.tongyonghulian.smarthome".equals(BaseApplication.getMyApplication().getPackageName()) && ((deviceType.getIconNumber() != 1 && deviceType.getDeviceType() == 770) || deviceType.getDeviceType() == 771)) {
                            return;
                        }
                        Bundle extras = new Bundle();
                        extras.putInt("type", deviceType.getDeviceType());
                        startActivityForName("com.calrezo.hwnbiot.NbAddDeviceActivity", extras);
                        getActivity().finish();
                    });

            // Must come after all four adapters are created, since initData ends by notifying each
            // one.
            initData(mNum);
        }

        /**
         * Fills the four lists for tab num and then sets each grid's visibility. Each entry is
         * added under "num == 0 || num == k", and some entries also depend on the package name.
         * Example: num 3 in a package from the long list gives wifiList only 1044 and nbList the
         * six types 3000 to 3007. mobileList stays empty, so its grid is hidden. subList gets 17,
         * 17/3, 18, 18/3, 19, 19/3, 20, 20/3, 22, 22/3, 23, 24, 49 and 70.
         */
        private void initData(int num) {
            // Reads the host activity's intent, not the fragment arguments, so every tab sees the
            // same extras.
            Bundle extras = getActivity().getIntent().getExtras();
            boolean isSub = false;
            if (extras != null)
                isSub = extras.getBoolean("is-sub", false);
            // This GONE is undone by the reset to VISIBLE further down; the isSub check at the end
            // is what keeps the grid hidden. The MAC read here seeds deviceMac for sub-device
            // taps.
            if (isSub) {
                recyclerWifiDevice.setVisibility(View.GONE);
                deviceMac = extras.getString("device-mac");
            }

            // Added in every package for tabs 0 and 6. The packages in the long list below
            // therefore get type 770 twice: once here and once with the extra argument 3.
            if (num == 0 || num == 6)
                wifiList.add(new DeviceType(false, 0, 770, ""));
            // One package gets 771 and 100 on tabs 0 and 6, without the larger set from the next
            // block.
            if ("com.goldenet.smarthome".equals(BaseApplication.getMyApplication().getPackageName())) {
                if (num == 0 || num == 6) {
                    wifiList.add(new DeviceType(false, 0, 771, ""));
                    wifiList.add(new DeviceType(false, 0, 100, ""));
                }
            }
            // The same ten package names are tested again in several later blocks. A package added
            // here must also be added there to get the extra variants.
            if ("com.calrezo.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.calrezo.smarthomedebug".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.youdian.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.tongyonghulian.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.calrezo.gelijia.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.galnoria.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.hmmobile.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.mindmental.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.cvfil.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.shiheng.smarthome".equals(BaseApplication.getMyApplication().getPackageName())) {
                // An entry built with a fifth argument of 3 is a separate item from its
                // four-argument twin and shows as its own cell.
                if (num == 0 || num == 6) {
                    wifiList.add(new DeviceType(false, 0, 770, "", 3));
                    wifiList.add(new DeviceType(false, 0, 771, ""));
                }
                if (num == 0 || num == 1) {
                    wifiList.add(new DeviceType(false, 0, 1042, ""));
                }
                if (num == 0 || num == 4) {
                    wifiList.add(new DeviceType(false, 0, 1043, ""));
                }
                if (num == 0 || num == 3) {
                    wifiList.add(new DeviceType(false, 0, 1044, ""));
                }
                if (num == 0 || num == 6) {
                    wifiList.add(new DeviceType(false, 0, 100, ""));
                }
                // The debug package never gets type 2049, even on tab 0 or 5.
                if ((!"com.calrezo.smarthomedebug".equals(BaseApplication.getMyApplication().getPackageName()))) {
                    if (num == 0 || num == 5) {
                        wifiList.add(new DeviceType(false, 0, 2049, ""));
                    }
                }
                // The six NB types appear only on tab 0 or 3 and only in the listed packages. In
                // any other package nbList stays empty and its grid is hidden.
                if (num == 0 || num == 3) { //NB设备
                    nbList.add(new DeviceType(false, 0, 3000, ""));
                    nbList.add(new DeviceType(false, 0, 3001, ""));
                    nbList.add(new DeviceType(false, 0, 3002, ""));
                    nbList.add(new DeviceType(false, 0, 3003, ""));
                    nbList.add(new DeviceType(false, 0, 3006, ""));
                    nbList.add(new DeviceType(false, 0, 3007, ""));
                }

                if (num == 0 || num == 6) {
                    mobileList.add(new DeviceType(false, 0, 4000, ""));
                }
            }

            // From here on, sub-device entries are added for every package. List order is display
            // order: tab 2, for example, shows 1, 32, 10 and 11.
            if (num == 0 || num == 2) {
                subList.add(new DeviceType(true, 0, 1, ""));
                subList.add(new DeviceType(true, 0, 32, ""));
            }
            if (num == 0 || num == 1) {
                subList.add(new DeviceType(true, 0, 2, ""));
                subList.add(new DeviceType(true, 0, 3, ""));
                subList.add(new DeviceType(true, 0, 4, ""));
            }

            if (num == 0 || num == 3) {
                subList.add(new DeviceType(true, 0, 17, ""));
            }

            // For the listed packages, each variant with argument 3 is added right after its plain
            // entry, as 17 is here.
            if ("com.calrezo.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.calrezo.smarthomedebug".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.youdian.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.tongyonghulian.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.calrezo.gelijia.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.galnoria.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.hmmobile.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.mindmental.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.cvfil.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.shiheng.smarthome".equals(BaseApplication.getMyApplication().getPackageName())) {
                if (num == 0 || num == 3) {
                    subList.add(new DeviceType(true, 0, 17, "", 3));
                }
            }

            // Tab 3 only: type 18, followed by its variant in the listed packages.
            if (num == 0 || num == 3) {
                subList.add(new DeviceType(true, 0, 18, ""));
                if ("com.calrezo.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.calrezo.smarthomedebug".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.youdian.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.tongyonghulian.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.calrezo.gelijia.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.galnoria.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.hmmobile.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.mindmental.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.cvfil.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.shiheng.smarthome".equals(BaseApplication.getMyApplication().getPackageName())) {
                    subList.add(new DeviceType(true, 0, 18, "", 3));
                }
            }
            if (num == 0 || num == 3) {
                subList.add(new DeviceType(true, 0, 19, ""));
                if ("com.calrezo.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.calrezo.smarthomedebug".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.youdian.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.tongyonghulian.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.calrezo.gelijia.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.galnoria.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.hmmobile.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.mindmental.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.cvfil.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.shiheng.smarthome".equals(BaseApplication.getMyApplication().getPackageName())) {
                    subList.add(new DeviceType(true, 0, 19, "", 3));
                }

                // Type 20 follows the same pattern inside the same tab-3 block.
                subList.add(new DeviceType(true, 0, 20, ""));
                if ("com.calrezo.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.calrezo.smarthomedebug".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.youdian.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.tongyonghulian.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.calrezo.gelijia.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.galnoria.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.hmmobile.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.mindmental.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.cvfil.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                        || "com.shiheng.smarthome".equals(BaseApplication.getMyApplication().getPackageName())) {
                    subList.add(new DeviceType(true, 0, 20, "", 3));
                }
            }

            // Tab 4 gets only 21 and 26 in subList, plus 1043 in wifiList for the listed packages.
            if (num == 0 || num == 4) {
                subList.add(new DeviceType(true, 0, 21, ""));
            }

            if (num == 0 || num == 3) {
                subList.add(new DeviceType(true, 0, 22, ""));
            }
            if ("com.calrezo.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.calrezo.smarthomedebug".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.youdian.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.tongyonghulian.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.calrezo.gelijia.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.galnoria.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.hmmobile.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.mindmental.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.cvfil.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
                    || "com.shiheng.smarthome".equals(BaseApplication.getMyApplication().getPackageName())) {
                if (num == 0 || num == 3) {
                    subList.add(new DeviceType(true, 0, 22, "", 3));
                }
            }
            if (num == 0 || num == 3) {
                subList.add(new DeviceType(true, 0, 23, ""));
                subList.add(new DeviceType(true, 0, 24, ""));
            }
            // Tab 6 sub-device entries are 28, 50, 69, 14, 29 and 5, in that order.
            if (num == 0 || num == 6) {
                subList.add(new DeviceType(true, 0, 28, ""));
            }
            if (num == 0 || num == 4) {
                subList.add(new DeviceType(true, 0, 26, ""));
            }
            if (num == 0 || num == 3) {
                subList.add(new DeviceType(true, 0, 49, ""));
            }
            if (num == 0 || num == 6) {
                subList.add(new DeviceType(true, 0, 50, ""));
            }
            if (num == 0 || num == 1) {
                subList.add(new DeviceType(true, 0, 67, ""));
                subList.add(new DeviceType(true, 0, 68, ""));
            }
            if (num == 0 || num == 2) {
                subList.add(new DeviceType(true, 0, 10, ""));
            }
            if (num == 0 || num == 6) {
                subList.add(new DeviceType(true, 0, 69, ""));
            }
            if (num == 0 || num == 3) {
                subList.add(new DeviceType(true, 0, 70, ""));
            }
            if (num == 0 || num == 1) {
                subList.add(new DeviceType(true, 0, 71, ""));
            }
            if (num == 0 || num == 2) {
                subList.add(new DeviceType(true, 0, 11, ""));
            }
            // Together with the earlier tab-1 blocks, tab 1 lists 2, 3, 4, 67, 68, 71, 16, 30, 31,
            // 9, 13, 15 and 15 with argument 3 in subList.
            if (num == 0 || num == 1) {
                subList.add(new DeviceType(true, 0, 16, ""));
                subList.add(new DeviceType(true, 0, 30, ""));
                subList.add(new DeviceType(true, 0, 31, ""));
                subList.add(new DeviceType(true, 0, 9, ""));
                subList.add(new DeviceType(true, 0, 13, ""));
                subList.add(new DeviceType(true, 0, 15, ""));
                // Unlike the other variants with argument 3, this one is added in every package.
                subList.add(new DeviceType(true, 0, 15, "", 3));
            }
            if (num == 0 || num == 6) {
                subList.add(new DeviceType(true, 0, 14, ""));
            }
            if (num == 0 || num == 6) {
                subList.add(new DeviceType(true, 0, 29, ""));
            }
            if (num == 0 || num == 6) {
                subList.add(new DeviceType(true, 0, 5, ""));
            }
            // Resets every grid to visible before hiding the empty ones, so visibility depends
            // only on this run's lists.
            recyclerWifiDevice.setVisibility(View.VISIBLE);
            recyclerSubDevice.setVisibility(View.VISIBLE);
            recyclerNbDevice.setVisibility(View.VISIBLE);
            recyclerMobileDevice.setVisibility(View.VISIBLE);
            // A grid with no entries is hidden together with its header. For example, tab 5 in the
            // debug package gets no entries in any list, so that page shows no grid.
            if (SmartHomeUtils.isEmptyList(wifiList)) {
                recyclerWifiDevice.setVisibility(View.GONE);
            }
            if (SmartHomeUtils.isEmptyList(subList)) {
                recyclerSubDevice.setVisibility(View.GONE);
            }
            if (SmartHomeUtils.isEmptyList(nbList)) {
                /********************* nb **********************/
                recyclerNbDevice.setVisibility(View.GONE);
            }
            if (SmartHomeUtils.isEmptyList(mobileList)) {
                recyclerMobileDevice.setVisibility(View.GONE);
            }
            // Applied last so it overrides the checks above. In sub-device mode only the subList
            // grid can remain visible.
            if (isSub) {
                recyclerWifiDevice.setVisibility(View.GONE);
                recyclerNbDevice.setVisibility(View.GONE);
                recyclerMobileDevice.setVisibility(View.GONE);
            }

            // The adapters were created over these same lists while they were still empty, so they
            // must be told the data changed before any cells appear.
            mSubAdapter.notifyDataSetChanged();
            mWifiAdapter.notifyDataSetChanged();
            mNbAdapter.notifyDataSetChanged();
            mMobileAdapter.notifyDataSetChanged();
        }
    }
}

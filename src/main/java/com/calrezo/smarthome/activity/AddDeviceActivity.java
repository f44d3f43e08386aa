/*
 * Builds a fixed catalogue of device kinds once in onCreate and filters it into shownTypes after
 * every edit of the search box. The adapter binds shownTypes directly, so allTypes stays whole
 * while the grid shows only the filtered copy. A tap passes the chosen kind to onChoose, which
 * routes by type number to the next screen and then closes this one. The sub-device flag and
 * gateway mac are read from the extras once and kept for that routing.
 */
package com.calrezo.smarthome.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.modle.DeviceType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds a kind of device to add by its name: the kinds whose name holds the typed text are shown,
 * and a tap leads on as in AddDeviceChooseActivity. With "is-sub" only a gateway's sub-devices are
 * offered, for the gateway in "device-mac" (else the selected gateway).
 */
public class AddDeviceActivity extends BaseActivity implements TextWatcher {

    /**
     * Offered only outside sub-device mode; every number here is 100 or more, so isSubType treats
     * each as not a sub-device.
     */
    private static final int[] WIFI_TYPES = {770, 771, 1042, 1043, 1044, 100, 2049, 3000, 3001, 3002, 3003, 3006, 3007, 4000};
    /**
     * Always offered; every number here is below 100, so isSubType treats each as a sub-device,
     * and this order is the grid order when the search is empty.
     */
    private static final int[] SUB_TYPES = {1, 32, 2, 3, 4, 17, 18, 19, 20, 21, 22, 23, 24, 28, 26, 49, 50, 67, 68, 10, 69, 70, 71, 11, 16, 30, 31, 9, 13, 15, 14, 29, 5};

    /**
     * The full catalogue, filled once in onCreate and never filtered.
     */
    private final List<DeviceType> allTypes = new ArrayList<>();
    /**
     * The same list object the adapter was given, so search must change it in place rather than
     * replace it.
     */
    private final List<DeviceType> shownTypes = new ArrayList<>();
    private FamiliarEasyAdapter<DeviceType> mAdapter;
    private EditText editSearch;
    private String deviceMac;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_add_device);
        setTitle(getString(R.string.add_device));
        Bundle extras = getIntent().getExtras();
        // Missing extras count as false, so a start without a bundle offers both Wi-Fi and
        // sub-device kinds.
        boolean isSub = extras != null && extras.getBoolean("is-sub", false);
        // May stay null; onChoose then falls back to MainActivity's selected gateway.
        deviceMac = extras == null ? null : extras.getString("device-mac");
        if (!isSub) {
            for (int type : WIFI_TYPES) {
                // Icon number 0 and an empty name; the shown name is derived later from the type
                // by nameOf.
                allTypes.add(new DeviceType(false, 0, type, ""));
            }
        }
        for (int type : SUB_TYPES) {
            allTypes.add(new DeviceType(true, 0, type, ""));
        }
        editSearch = findViewById(R.id.edit_search);
        editSearch.addTextChangedListener(this);
        FamiliarRecyclerView recyclerDevice = findViewById(R.id.recycler_device);
        // Binding reads shownTypes by position, so rows always match the filtered list.
        mAdapter = new FamiliarEasyAdapter<DeviceType>(this, R.layout.item_grid_scene, shownTypes) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                DeviceType deviceType = shownTypes.get(position);
                TextView name = holder.findView(R.id.tv_txt);
                ImageView image = holder.findView(R.id.image_icon);
                // The shared grid item has a progress view and a scene image this screen does not
                // use; both are hidden on every bind because rows are reused.
                holder.findView(R.id.avi).setVisibility(View.GONE);
                holder.findView(R.id.image_scene).setVisibility(View.GONE);
                name.setText(nameOf(deviceType));
                // The icon is chosen from the type and icon number through SmartHomeUtils.
                SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), image, deviceType.getDeviceType(),
                        deviceType.getIconNumber(), R.drawable.bg_custom_layout_send);
            }
        };
        recyclerDevice.setAdapter(mAdapter);
        // Position indexes the filtered list, so a tap after typing picks the item the user sees.
        recyclerDevice.setOnItemClickListener((parent, view, position) -> onChoose(shownTypes.get(position)));
        // An empty key is contained in every name, so every kind with a non-null name shows at
        // first.
        search("");
    }

    private static String nameOf(DeviceType deviceType) {
        // The sub flag from the under-100 test is passed with the type, so the same number can get
        // a different name in each group.
        return SmartHomeUtils.typeToNikeName(isSubType(deviceType), deviceType.getDeviceType());
    }

    /** Sub-device types are below 100, the Wi-Fi, NB and mobile ones from 100. */
    private static boolean isSubType(DeviceType deviceType) {
        return deviceType.getDeviceType() < 100;
    }

    private void search(String text) {
        // Trimmed and lower-cased with Locale.ROOT, so for example "  LiGht " becomes "light" and
        // matches any name holding "light" in any case.
        String key = text.trim().toLowerCase(Locale.ROOT);
        shownTypes.clear();
        for (DeviceType deviceType : allTypes) {
            String name = nameOf(deviceType);
            // A kind whose name comes back null never shows, not even for an empty key.
            if (name != null && name.toLowerCase(Locale.ROOT).contains(key)) {
                shownTypes.add(deviceType);
            }
        }
        // The list may shrink or grow by any amount, so the whole grid is refreshed.
        mAdapter.notifyDataSetChanged();
    }

    /** Leads on to add a device of that kind, as AddDeviceChooseActivity does. */
    private void onChoose(DeviceType deviceType) {
        int type = deviceType.getDeviceType();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // 2049 opens an activity by class name with no bundle, so it gets no type.
        if (type == 2049) {
            startActivityForName("com.calrezo.ipc.IPCAddDeviceActivity");
        } else if (type >= 3000 && type <= 4000) {
            startActivityForName("com.calrezo.hwnbiot.NbAddDeviceActivity", bundle);
        } else if (isSubType(deviceType)) {
            // A sub-device needs a gateway: the mac passed in, or else the selected one. With
            // neither, the tip shows and the return skips finish, so this screen stays open.
            if (SmartHomeUtils.isEmptyString(deviceMac) && MainActivity.getSelectedGateway() == null) {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.No_gateway), XlinkUtils.TIP_ERR, null);
                return;
            }
            bundle.putInt("icon_number", deviceType.getIconNumber());
            bundle.putBoolean("is-sub", true);
            // A non-empty mac from the caller wins over the selected gateway.
            bundle.putString("device-mac", SmartHomeUtils.isEmptyString(deviceMac) ? MainActivity.getSelectedGateway().getDeviceMac() : deviceMac);
            openActivity(ConfigurationWizardActivity.class, bundle);
        } else {
            bundle.putInt("icon_number", deviceType.getIconNumber());
            bundle.putBoolean("is-sub", false);
            // Only 770 goes to GatewayNetworkModeActivity; every other Wi-Fi type goes to the
            // wizard.
            openActivity(type == 770 ? GatewayNetworkModeActivity.class : ConfigurationWizardActivity.class, bundle);
        }
        // Reached only on paths that opened another screen.
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole text is filtered again after each change, not just the change.
        search(s.toString());
    }
}

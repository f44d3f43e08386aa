/*
 * Shows the devices the user owns in a grid and opens the share screen for the one tapped.
 * onCreate sets the layout and header, finds the grid, then calls initData. initData copies the
 * owner device list into the devices field and installs an anonymous adapter that reads from that
 * list. Tapping a cell starts ShareDeviceActivity with a bundle carrying that device's MAC.
 */
package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.ShareDeviceActivity;
import com.calrezo.smarthome.R;

import java.util.ArrayList;
import java.util.List;

public class SelectDeviceShareActivity extends BaseActivity {

    private GridView gridView;
    /**
     * Local copy backing the adapter; getCount, getItem and getView all read it by position.
     */
    private List<XlinkDevice> devices = new ArrayList<>();

    private void initData() {
        // Copied once at creation and never refreshed, so devices added or removed later do not
        // appear until the activity is recreated.
        devices.addAll(DeviceManage.getInstance().getOwnerDevices());
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return devices.size();
            }

            @Override
            public Object getItem(int i) {
                return devices.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // Recycled views keep their holder in the tag, so findViewById runs only when a
                // cell is first inflated.
                ViewHold hold = null;
                if (null == view) {
                    view = LayoutInflater.from(SelectDeviceShareActivity.this).inflate(R.layout.item_grid_device, null);
                    hold = new ViewHold();
                    hold.container = view.findViewById(R.id.ll_recyc);
                    hold.imgDeviceIcon = (ImageView) view.findViewById(R.id.image_icon);
                    hold.txtDeviceName = (TextView) view.findViewById(R.id.tv_txt);
                    hold.txtDeviceState = (TextView) view.findViewById(R.id.tv_state);
                    view.setTag(hold);

                } else {
                    hold = (ViewHold) view.getTag();
                }
                // Set on every bind, including recycled cells, so the state label stays hidden for
                // every cell.
                hold.txtDeviceState.setVisibility(View.INVISIBLE);
                final XlinkDevice device = devices.get(i);
                if (null != device) {

                    SmartHomeUtils.loadImage(BaseApplication.getMyApplication(),hold.imgDeviceIcon, device.getDeviceType(),
                            device.getIconNumber(), R.drawable.bg_custom_layout_send);
                    hold.txtDeviceName.setText(device.getDeviceName());

                    // The listener is replaced on each bind, so a reused cell opens the device now
                    // at position i rather than the one it first showed.
                    hold.container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(SelectDeviceShareActivity.this, ShareDeviceActivity.class);
                        Bundle bundle = new Bundle();
                        // Extras sent are a true flag under "isdevice" and the device MAC under
                        // "device-mac".
                        bundle.putBoolean("isdevice", true);
                        bundle.putString("device-mac", device.getDeviceMac());
                        intent.putExtras(bundle);
                            startActivity(intent);

                        }
                    });
                }
                return view;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_select_device_share);
        // Must be assigned before initData, which calls setAdapter on it.
        gridView = (GridView) findViewById(R.id.grid_view);
        showHeadView(true);
        showTitleView(true);
        showReturnView(true);
        setTitle(getString(R.string.txt_tittle_select_device_share));
        initData();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Caches a cell's child views.
     */
    private static class ViewHold {
        public View container;
        public ImageView imgDeviceIcon;
        public TextView txtDeviceName;
        public TextView txtDeviceState;
    }


}

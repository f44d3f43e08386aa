/*
 * Lists the devices shared into a home. Each row takes its icon type and number from the locally
 * known device with the same MAC when there is one, and otherwise from the product id with icon 0.
 * The delete button shows only when the adapter is built with showDelete. The owner field is
 * always blanked.
 */
package com.calrezo.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.mode.HomeDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.home.R;

import java.util.List;

/**
 * The devices shared into a home: icon and name, and (on the manage screen) a
 * button that takes the device out of the home. Each of these views carries its HomeDevice as tag.
 */
public class HomeDeviceAdapter extends RecyclerView.Adapter<HomeDeviceAdapter.DeviceHolder> {

    private final Context context;
    private List<HomeDevice> devices;
    private final View.OnClickListener onClickListener;
    /**
     * Fixed at construction; the three-argument constructor leaves the delete button hidden.
     */
    private final boolean showDelete;

    public HomeDeviceAdapter(Context context, List<HomeDevice> devices, View.OnClickListener onClickListener) {
        this(context, devices, onClickListener, false);
    }

    public HomeDeviceAdapter(Context context, List<HomeDevice> devices, View.OnClickListener onClickListener, boolean showDelete) {
        this.context = context;
        this.devices = devices;
        this.onClickListener = onClickListener;
        this.showDelete = showDelete;
    }

    public void setDevices(List<HomeDevice> devices) {
        // Replaces the list reference and rebinds every row.
        this.devices = devices;
        notifyDataSetChanged();
    }

    @Override
    public DeviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceHolder(LayoutInflater.from(context).inflate(R.layout.home_item_shared_device, parent, false));
    }

    @Override
    public void onBindViewHolder(DeviceHolder holder, int position) {
        HomeDevice homeDevice = devices.get(position);
        // This product-id type, with icon 0, is used for devices the user does not hold locally.
        int deviceType = SmartHomeUtils.getTypeByProductId(homeDevice.getProduct_id());
        int iconNumber = 0;
        // A device the user has too shows as the user knows it.
        XlinkDevice device = homeDevice.getMac() == null ? null : DeviceManage.getInstance().getDevice(homeDevice.getMac());
        // A null MAC skips the lookup, and a MAC DeviceManage does not know keeps the product-id
        // type and icon 0.
        if (device != null) {
            deviceType = device.getDeviceType();
            iconNumber = device.getIconNumber();
        }
        SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), holder.imgIcon, deviceType, iconNumber, R.drawable.bg_custom_layout_send);
        holder.txtName.setText(homeDevice.getName());
        // The home's device list names no owner.
        holder.txtOwner.setText("");
        // GONE removes the button and its space on screens that do not manage the home.
        holder.imgDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        // All four views get the same tag and listener on every bind, so recycled rows never keep
        // an old device; the listener learns which one was tapped only from the view passed to it.
        for (View view : new View[]{holder.imgIcon, holder.txtName, holder.txtOwner, holder.imgDelete}) {
            view.setTag(homeDevice);
            view.setOnClickListener(onClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return devices == null ? 0 : devices.size();
    }

    static class DeviceHolder extends RecyclerView.ViewHolder {
        final ImageView imgIcon;
        final TextView txtName;
        final TextView txtOwner;
        final ImageView imgDelete;

        DeviceHolder(View itemView) {
            super(itemView);
            imgIcon = (ImageView) itemView.findViewById(R.id.img_shared_device_icon);
            txtName = (TextView) itemView.findViewById(R.id.txt_shared_device_name);
            txtOwner = (TextView) itemView.findViewById(R.id.txt_shared_device_owner_name);
            imgDelete = (ImageView) itemView.findViewById(R.id.img_home_del_share_device);
        }
    }
}

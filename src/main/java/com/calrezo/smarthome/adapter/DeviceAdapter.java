/*
 * Maps one flat range of positions onto three sources in order: the optional gateway row, then
 * subDevices, then rcDevices, with getItemCount adding up their sizes. onBindViewHolder picks the
 * source by comparing the position with these running sizes. It then sets the same tag, enabled
 * state and listener on all three views of the row. setGwOnlineStatus and setRcDevices change this
 * shared state and redraw every row.
 */
package com.calrezo.smarthome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices an action can be set on, one a row: the gateway (when given), its sub-devices, then
 * the IR remote controllers. A row's icon, name and arrow carry the device (SubDevice or
 * XlinkDevice) as tag and send clicks to the listener. A device that already has an action (its
 * index, or the gateway's id, among selectIds) shows its arrow selected. While the gateway is
 * offline (state 0) its rows and its sub-devices' take no clicks.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {

    private final Context context;
    private final List<SubDevice> subDevices;
    private final XlinkDevice gateway;
    /**
     * Ids that already have an action: a sub-device matches by its index, the gateway by its
     * device id.
     */
    private final List<Integer> selectIds;
    private final View.OnClickListener listener;
    private List<XlinkDevice> rcDevices = new ArrayList<>();
    /**
     * Starts at 0, which disables the gateway and sub-device rows until setGwOnlineStatus gives a
     * nonzero value.
     */
    private int gwOnlineStatus;

    public DeviceAdapter(Context context, List<SubDevice> subDevices, XlinkDevice gateway, List<Integer> selectIds,
                         View.OnClickListener listener) {
        this.context = context;
        this.subDevices = subDevices;
        this.gateway = gateway;
        this.selectIds = selectIds;
        this.listener = listener;
    }

    public void setGwOnlineStatus(int gwOnlineStatus) {
        this.gwOnlineStatus = gwOnlineStatus;
        notifyDataSetChanged();
    }

    public void setRcDevices(List<XlinkDevice> rcDevices) {
        // A null list is replaced by an empty one so getItemCount and binding never read null.
        this.rcDevices = rcDevices == null ? new ArrayList<XlinkDevice>() : rcDevices;
        notifyDataSetChanged();
    }

    /**
     * 1 when the gateway takes position 0, else 0; every other position is shifted by this.
     */
    private int gatewayRows() {
        return gateway == null ? 0 : 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_exec_device, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object tag;
        boolean enabled;
        boolean selected;
        // Example with a gateway, 2 sub-devices and 3 remotes: 6 rows. Position 0 is the gateway,
        // 1 and 2 are subDevices 0 and 1, and 3 to 5 are rcDevices 0 to 2 (position minus 3).
        if (position < gatewayRows()) {
            tag = gateway;
            holder.txtName.setText(gateway.getDeviceName());
            SmartHomeUtils.loadImage(context, holder.imgIcon, gateway.getDeviceType(), gateway.getIconNumber(), R.drawable.main_right_image_head);
            enabled = gwOnlineStatus != 0;
            selected = selectIds.contains(gateway.getDeviceId());
        } else if (position < gatewayRows() + subDevices.size()) {
            SubDevice subDevice = subDevices.get(position - gatewayRows());
            tag = subDevice;
            holder.txtName.setText(subDevice.getDeviceName());
            SmartHomeUtils.loadImage(context, holder.imgIcon, subDevice.getDeviceType(), subDevice.getIconNumber(), R.drawable.main_right_image_head);
            enabled = gwOnlineStatus != 0;
            selected = selectIds.contains(subDevice.getIndex());
        } else {
            XlinkDevice rc = rcDevices.get(position - gatewayRows() - subDevices.size());
            tag = rc;
            holder.txtName.setText(rc.getDeviceName());
            SmartHomeUtils.loadImage(context, holder.imgIcon, rc.getDeviceType(), rc.getIconNumber(), R.drawable.main_right_image_head);
            // Remote rows ignore the gateway state and are never shown as selected.
            enabled = true;
            selected = false;
        }
        holder.imgRight.setSelected(selected);
        // All three values are set on every bind, because a recycled row would otherwise keep the
        // previous device's tag or listener; a disabled row gets a null listener.
        for (View v : new View[]{holder.imgIcon, holder.txtName, holder.imgRight}) {
            v.setTag(tag);
            v.setEnabled(enabled);
            v.setOnClickListener(enabled ? listener : null);
        }
    }

    @Override
    public int getItemCount() {
        return gatewayRows() + subDevices.size() + rcDevices.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgIcon;
        final TextView txtName;
        final ImageView imgRight;

        ViewHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.img_icon_device);
            txtName = itemView.findViewById(R.id.txt_device_name);
            imgRight = itemView.findViewById(R.id.img_icon_right);
        }
    }
}

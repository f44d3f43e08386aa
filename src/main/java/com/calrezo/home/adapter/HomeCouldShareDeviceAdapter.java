/*
 * Lists shareable HomeDevice rows, each with a name and a selection mark. The selection is one
 * reference compared with ==, so only the exact object passed to setSelectedHomeDevice is marked;
 * an equal object from a newly loaded list is not. Each change rebinds every row, so the mark
 * moves in one step.
 */
package com.calrezo.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.mode.HomeDevice;
import com.calrezo.home.R;

import java.util.List;

/**
 * The user's devices that may be shared into a home, one of which is selected. Each row's name
 * carries its HomeDevice as tag; the screen selects the tapped one with setSelectedHomeDevice.
 */
public class HomeCouldShareDeviceAdapter extends RecyclerView.Adapter<HomeCouldShareDeviceAdapter.DeviceHolder> {

    private final Context context;
    private List<HomeDevice> homeDevices;
    private final View.OnClickListener onClickListener;
    /**
     * Null means nothing is selected; setHomeDevices does not reset it, so after a list swap no
     * row may be marked.
     */
    private HomeDevice selectedHomeDevice;

    public HomeCouldShareDeviceAdapter(Context context, List<HomeDevice> homeDevices, View.OnClickListener onClickListener) {
        this.context = context;
        this.homeDevices = homeDevices;
        this.onClickListener = onClickListener;
    }

    public void setHomeDevices(List<HomeDevice> homeDevices) {
        this.homeDevices = homeDevices;
        // notifyDataSetChanged rebinds every row, which also redraws the marks against the current
        // selection.
        notifyDataSetChanged();
    }

    public HomeDevice getSelectedHomeDevice() {
        return selectedHomeDevice;
    }

    public void setSelectedHomeDevice(HomeDevice selectedHomeDevice) {
        this.selectedHomeDevice = selectedHomeDevice;
        // Rebinding every row takes the mark off the old row as well as putting it on the new one.
        notifyDataSetChanged();
    }

    @Override
    public DeviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceHolder(LayoutInflater.from(context).inflate(R.layout.home_item_could_share, parent, false));
    }

    @Override
    public void onBindViewHolder(DeviceHolder holder, int position) {
        HomeDevice homeDevice = homeDevices.get(position);
        holder.txtName.setText(homeDevice.getName());
        holder.txtName.setTag(homeDevice);
        // Only the name is clickable; the listener gets the HomeDevice back from its tag.
        holder.txtName.setOnClickListener(onClickListener);
        // INVISIBLE rather than GONE keeps the mark's space, so unmarked rows keep the same
        // layout.
        holder.imgSelect.setVisibility(homeDevice == selectedHomeDevice ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return homeDevices == null ? 0 : homeDevices.size();
    }

    static class DeviceHolder extends RecyclerView.ViewHolder {
        final TextView txtName;
        final ImageView imgSelect;

        DeviceHolder(View itemView) {
            super(itemView);
            txtName = (TextView) itemView.findViewById(R.id.txt_could_share_device_name);
            imgSelect = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }
}

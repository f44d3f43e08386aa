/*
 * Lists wireless-switch binds as rows of an icon and a name, and marks one chosen row with a check
 * drawable at the end of its name. Views come from onCreateContentView and
 * onCompatCreateViewHolder, and onBindViewHolder fills only ItemViewHolder rows. One click
 * listener from the constructor serves every row. Each name view carries its item as a tag, and
 * icon taps are forwarded to the name view, so the listener always receives the name view.
 * setSelectedItem moves the mark and redraws all rows.
 */
package com.calrezo.baselibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.R;
import com.calrezo.baselibrary.mode.WirelessSwitchBind;
import com.calrezo.baselibrary.utils.SmartHomeUtils;

import java.util.List;

public class WirelessSwitchBindAdapter extends BaseAdapter {

    private Context context;
    private List<WirelessSwitchBind> results;
    private View.OnClickListener onClickListener;
    /**
     * The row shown as chosen, matched by equals; null marks no row.
     */
    private WirelessSwitchBind selectedItem;

    public WirelessSwitchBindAdapter(Context context, List<WirelessSwitchBind> results, View.OnClickListener onClickListener) {
        this.context = context;
        this.results = results;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public List<WirelessSwitchBind> getResults() {
        return results;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wireless_switch_bind, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ItemViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            bind((ItemViewHolder) holder, position);
        }
    }

    private void bind(ItemViewHolder holder, int position) {
        WirelessSwitchBind item = results.get(position);
        holder.txtDeviceSwitchName.setText(item.getName());
        // The tag lets the click handler find the row's item from the clicked name view.
        holder.txtDeviceSwitchName.setTag(item);
        SmartHomeUtils.loadImage(context, holder.imgDeviceIcon, SmartHomeUtils.typeToIcon(item.getDeviceType(), item.getIconNumber()));
        // Both branches set the drawables because a reused holder may still show the mark from an
        // earlier row.
        if (selectedItem != null && selectedItem.equals(item))
            holder.txtDeviceSwitchName.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_device_exec_sel,0);
        else
            holder.txtDeviceSwitchName.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        // Every row gets the same listener instance; when none was given, this method sets none.
        if (onClickListener != null)
            holder.txtDeviceSwitchName.setOnClickListener(onClickListener);
    }

    public void setSelectedItem(WirelessSwitchBind selectedItem) {
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }

    public WirelessSwitchBind getSelectedItem() {
        return selectedItem;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView txtDeviceSwitchName;
        public ImageView imgDeviceIcon;
        public ItemViewHolder(View itemView) {
            super(itemView);
            txtDeviceSwitchName = itemView.findViewById(R.id.txt_device_switch_name);
            imgDeviceIcon = itemView.findViewById(R.id.img_device_icon);
            // Icon taps become a click on the name view, so one listener and one tag cover both
            // views.
            imgDeviceIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txtDeviceSwitchName.callOnClick();
                }
            });
        }
    }
}

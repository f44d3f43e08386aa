/*
 * Binds each Room of the given list to one TextView that shows its name, or the all-devices text
 * for a null entry, and carries the Room itself as tag. Every row, the null one included, gets the
 * same listener, which can tell the choices apart only by the tag.
 */
package com.calrezo.smarthome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.mode.Room;
import com.calrezo.smarthome.R;

import java.util.List;

/**
 * The rooms a device list can be narrowed to, one a row: a null room stands for all devices. A
 * row's text carries its room as tag and sends clicks to the listener.
 */
public class LaunchConditionAdapter extends RecyclerView.Adapter<LaunchConditionAdapter.ViewHolder> {

    private final Context context;
    private final List<Room> rooms;
    private final View.OnClickListener listener;

    public LaunchConditionAdapter(Context context, List<Room> rooms, View.OnClickListener listener) {
        this.context = context;
        this.rooms = rooms;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_launch_condition, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Room room = rooms.get(position);
        // A null entry both shows the all-devices string and leaves a null tag, so the listener
        // must read a null tag as all devices.
        holder.txtCondition.setText(room == null ? context.getString(R.string.title_add_device_choose_all) : room.getRoom_name());
        holder.txtCondition.setTag(room);
        // The listener is set on every bind and no row is ever disabled.
        holder.txtCondition.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtCondition;

        ViewHolder(View itemView) {
            super(itemView);
            txtCondition = itemView.findViewById(R.id.txt_launch_condition);
        }
    }
}

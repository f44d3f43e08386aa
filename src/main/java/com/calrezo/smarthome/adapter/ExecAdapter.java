/*
 * Binds each DeviceCondition to one TextView, keyed by its label: the label is the text, the tag,
 * the test against disableds and the match against selectedExec. Setting either disableds or the
 * selection redraws every row. The click listener reads the tag to learn the chosen label.
 */
package com.calrezo.smarthome.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.modle.DeviceCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * The actions (or states) of one device to choose from, one a row, each with its icon (a drawable or a
 * picture's address). A row's text carries its label
 * as tag and sends clicks to the listener; the selected label shows checked, a disabled one greyed
 * and without clicks.
 */
public class ExecAdapter extends RecyclerView.Adapter<ExecAdapter.ViewHolder> {

    private final Context context;
    private final List<DeviceCondition> execs;
    private final View.OnClickListener listener;
    /**
     * Never null: a null list given to setDisableds becomes an empty one.
     */
    private List<String> disableds = new ArrayList<>();
    /**
     * Compared with labels by equals; while it is null, no row is checked.
     */
    private String selectedExec;

    public ExecAdapter(Context context, List<DeviceCondition> execs, View.OnClickListener listener) {
        this.context = context;
        this.execs = execs;
        this.listener = listener;
    }

    public void setDisableds(List<String> disableds) {
        this.disableds = disableds == null ? new ArrayList<String>() : disableds;
        notifyDataSetChanged();
    }

    public String getSelectedExec() {
        return selectedExec;
    }

    public void setSelectedExec(String selectedExec) {
        this.selectedExec = selectedExec;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_device_exec, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeviceCondition exec = execs.get(position);
        String label = exec.getDeviceConditionStr();
        boolean enabled = !disableds.contains(label);
        holder.txtExec.setText(label);
        holder.txtExec.setTag(label);
        // Resource id 0 means no drawable, so only a row whose label equals selectedExec gets the
        // check icon on its right, and a null label is never checked. Rows with the same label
        // share one checked and enabled state.
        holder.txtExec.setCompoundDrawablesWithIntrinsicBounds(exec.getDeviceConditionIcon(), 0,
                label != null && label.equals(selectedExec) ? R.drawable.icon_device_exec_sel : 0, 0);
        // Only a non-empty picture address starts a load through SmartHomeUtils; otherwise the
        // drawable resource set above stays.
        if (!TextUtils.isEmpty(exec.getImgUrl())) {
            SmartHomeUtils.loadImageToTextLeft(context, holder.txtExec, exec.getImgUrl(), R.drawable.main_right_image_head, true);
        }
        // Both the enabled state and the listener are set on every bind, so a recycled row does
        // not keep its old state.
        holder.txtExec.setEnabled(enabled);
        holder.txtExec.setOnClickListener(enabled ? listener : null);
    }

    @Override
    public int getItemCount() {
        return execs.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtExec;

        ViewHolder(View itemView) {
            super(itemView);
            txtExec = itemView.findViewById(R.id.txt_device_exec);
        }
    }
}

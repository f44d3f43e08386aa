/*
 * Lists voice-command hints as quoted text rows, one per string in results. onCreateContentView
 * inflates the row layout, and onCompatCreateViewHolder wraps a view in ItemViewHolder.
 * onBindViewHolder then fills that holder through bind, and setResults swaps the list and
 * refreshes it.
 */
package com.calrezo.remotecontroller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.adapter.BaseAdapter;
import com.calrezo.remotecontroller.R;

import java.util.List;

/**
 * 语音控制提示列表适配器
 */
public class VoiceControlNoticeAdapter extends BaseAdapter {
    private Context context;
    private List<String> results;

    public VoiceControlNoticeAdapter(Context context, List<String> results) {
        this.context = context;
        this.results = results;
    }

    public List<String> getResults() {
        return results;
    }

    public void setResults(List<String> results) {
        // A null list is ignored, so the current rows stay as they were; results can be null only
        // if the constructor got null.
        if (results == null) {
            return;
        }
        this.results = results;
        // Refreshes every row, since the whole list may differ.
        notifyDataSetChanged();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice_control_notice, parent, false);
        return contentView;
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ItemViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left as they are.
        if (holder instanceof ItemViewHolder) {
            bind(((ItemViewHolder) holder), position);
        }
    }

    private void bind(ItemViewHolder holder, int position) {
        String result = results.get(position);
        // Wraps the text in double quotes, e.g. turn on the TV is shown as "turn on the TV" with
        // the quote marks.
        result = "\"" + result + "\"";
        holder.txtRcDeviceNotice.setText(result);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView txtRcDeviceNotice;

        public ItemViewHolder(View itemView) {
            super(itemView);
            txtRcDeviceNotice = itemView.findViewById(R.id.txt_rc_device_notice);
        }
    }
}

/*
 * Shows a list of timing records as RecyclerView rows, each with a weekday label, a start–end time
 * range and an enable toggle. The constructor stores the list and three caller-supplied listeners.
 * The base adapter builds each row with onCompatCreateViewHolder, which wraps the view from
 * onCompatCreateViewHolder's input, and onBindViewHolder fills it through bind. Every interactive
 * view in a row is tagged with its timing record, so the caller's listeners can find out which
 * record was touched. setResults swaps in a new list and redraws every row.
 */
package com.calrezo.wifimetrtingplugin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.adapter.BaseAdapter;
import com.calrezo.baselibrary.mode.WifiMetrtingPluginTiming;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.metrtingplugin.R;
import com.calrezo.widget.togglebutton.ToggleButton;

import java.util.List;

public class TimersAdapter extends BaseAdapter {

    private Context context;
    private List<WifiMetrtingPluginTiming> results;

    /**
     * Gets clicks on the time and week text, and also row clicks, because the holder forwards
     * those to the time text.
     */
    private View.OnClickListener onClickListener;

    private ToggleButton.OnToggleChanged onToggleChanged;

    /**
     * Attached once per holder in the ItemViewHolder constructor, not on each bind, so it must be
     * set before rows are created.
     */
    private View.OnLongClickListener onLongClickListener;

    public TimersAdapter(Context context, List<WifiMetrtingPluginTiming> results, View.OnClickListener onClickListener, ToggleButton.OnToggleChanged onToggleChanged, View.OnLongClickListener onLongClickListener) {
        this.context = context;
        this.results = results;
        this.onClickListener = onClickListener;
        this.onToggleChanged = onToggleChanged;
        this.onLongClickListener = onLongClickListener;
    }

    public List<WifiMetrtingPluginTiming> getResults() {
        return results;
    }

    /**
     * A null list is ignored, so the adapter keeps showing its previous list.
     */
    public void setResults(List<WifiMetrtingPluginTiming> results) {
        if (results == null) {
            return;
        }
        this.results = results;
        notifyDataSetChanged();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int i) {
        // Passing false leaves attaching to the RecyclerView, as a row view must not already have
        // a parent.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timer, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ItemViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Only ItemViewHolder rows are filled; any other holder type is left as it is.
        if (viewHolder instanceof ItemViewHolder) {
            bind((ItemViewHolder) viewHolder, i);
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }


    private void bind(ItemViewHolder holder, int position) {
        WifiMetrtingPluginTiming timing = results.get(position);
        String wkStr = SmartHomeUtils.getWkString(BaseApplication.getMyApplication(), timing.getWFr());
        // Both branches are needed because holders are recycled: a divider hidden on the last row
        // must be shown again when that holder is reused higher up. INVISIBLE keeps the divider's
        // space, so row heights stay equal.
        if (position == results.size() - 1) {
            holder.viewDivide.setVisibility(View.INVISIBLE);
        } else {
            holder.viewDivide.setVisibility(View.VISIBLE);
        }

        String startTime = "";
        String endTime = "";
        // An empty label from getWkString falls back to the one-time text.
        if (TextUtils.isEmpty(wkStr)) {
            wkStr = BaseApplication.getMyApplication().obtainString(R.string.one_time);
        }
        // If either list is null or has fewer than four entries, the exception is logged and both
        // times stay empty, so the row shows just "-".
        try {
            // One-time timers show the date as well as the time
            if (timing.getWFr() == 128 || timing.getWFr() == 0) {
                // Indices 0 to 3 are joined as "a-b c:d", so [3, 7, 9, 5] gives "03-07 09:05".
                startTime = numFormat(timing.getTSr().get(0)) + "-" + numFormat(timing.getTSr().get(1)) + " " + numFormat(timing.getTSr().get(2)) + ":" + numFormat(timing.getTSr().get(3));
                endTime = numFormat(timing.getTEr().get(0)) + "-" + numFormat(timing.getTEr().get(1)) + " " + numFormat(timing.getTEr().get(2)) + ":" + numFormat(timing.getTEr().get(3));
            } else {
                // Only indices 2 and 3 are used, so [3, 7, 9, 5] gives "09:05".
                startTime = numFormat(timing.getTSr().get(2)) + ":" + numFormat(timing.getTSr().get(3));
                endTime = numFormat(timing.getTEr().get(2)) + ":" + numFormat(timing.getTEr().get(3));
            }
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }

        // The high bit of the week flag marks the timer as enabled
        if (timing.getWFr() >= 128) {
            holder.toggleTimerEnable.setToggleOn();
            holder.txtStartTime.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.txt_wifi_metrting_plugin_timer_pressed));
            holder.txtWeekFlag.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.txt_wifi_metrting_plugin_timer_pressed));
        } else {
            holder.toggleTimerEnable.setToggleOff();
            holder.txtStartTime.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.txt_wifi_metrting_plugin_timer));
            holder.txtWeekFlag.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.txt_wifi_metrting_plugin_timer));
        }

        // Tags are reset on every bind so that a recycled holder points listeners at its current
        // record and not at an earlier one.
        holder.toggleTimerEnable.setTag(timing);
        holder.txtWeekFlag.setTag(timing);
        holder.txtStartTime.setTag(timing);
        holder.itemView.setTag(timing);


        holder.txtWeekFlag.setText(wkStr);
        holder.txtStartTime.setText(startTime + "-" + endTime);

        // The toggle and click listeners are set again on each bind, since they are not set in the
        // holder constructor.
        holder.toggleTimerEnable.setOnToggleChanged(onToggleChanged);
        holder.txtStartTime.setOnClickListener(onClickListener);
        holder.txtWeekFlag.setOnClickListener(onClickListener);

    }

    /**
     * Pads values below 10 with one leading zero, so 5 becomes "05" while 12 stays "12".
     */
    private static String numFormat(int num) {
        if (num >= 10) {
            return num + "";
        } else {
            return "0" + num;
        }
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView txtStartTime, txtWeekFlag;

        public ToggleButton toggleTimerEnable;

        public View viewDivide;

        public View itemView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            BaseApplication.getLogger().e("ItemViewHolder");
            this.itemView = itemView;
            txtStartTime = (TextView) itemView.findViewById(R.id.txt_start_time);
            txtWeekFlag = (TextView) itemView.findViewById(R.id.txt_week_flag);
            toggleTimerEnable = (ToggleButton) itemView.findViewById(R.id.toggle_timer_enable);
            viewDivide = itemView.findViewById(R.id.view_divide);

            // A row click is passed on as a click on the time text, so the shared click listener
            // gets a view tagged with this row's timing record.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    txtStartTime.callOnClick();
                }
            });
            itemView.setOnLongClickListener(onLongClickListener);
            txtStartTime.setOnLongClickListener(onLongClickListener);
            txtWeekFlag.setOnLongClickListener(onLongClickListener);
            toggleTimerEnable.setOnLongClickListener(onLongClickListener);
            // Clears the row background while a press is held and sets it back to white on release
            // or cancel. Returning false lets the click and long-click listeners still receive the
            // event.
            View.OnTouchListener touchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            itemView.setBackgroundColor(BaseApplication.getMyApplication().getResources().getColor(R.color.transparent));
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            itemView.setBackgroundColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));
                            break;
                    }
                    return false;
                }
            };
            txtStartTime.setOnTouchListener(touchListener);
            txtWeekFlag.setOnTouchListener(touchListener);
            itemView.setOnTouchListener(touchListener);
        }
    }


}

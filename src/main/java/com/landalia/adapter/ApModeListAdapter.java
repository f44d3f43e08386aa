/*
 * Displays the devices held by the shared FList singleton as a RecyclerView list and appends one
 * extra row that opens a help dialog when tapped. getItemCount and getItemViewType both read the
 * current list size from FList, so the device rows and the trailing row only stay in step while
 * that list does not change between binding calls. Device rows pass the tapped device's name and
 * contactId to the listener registered through setOnItemClickListenr, which should be set before
 * any row is tapped.
 */
package com.landalia.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.ipc.R;
import com.landalia.entity.LocalDevice;
import com.landalia.global.FList;
import com.landalia.widget.PromptDialog;

public class ApModeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>

{
    private Context context;

    public ApModeListAdapter(Context context)
    {
        this.context = context;
    }

    @Override public int getItemCount()
    {
        // The added 1 is the trailing prompt row, so an empty device list still yields one row;
        // with 3 devices the count is 4.
        return FList.getInstance().getAp868DeviceListSize() + 1;
    }

    @Override public long getItemId(int position)
    {
        return position;
    }

    @Override public int getItemViewType(int position)
    {
        // Positions below the list size are devices (type 0), and the single remaining position is
        // the prompt row (type 1), e.g. position 3 of 4 when there are 3 devices.
        if (position < FList.getInstance().getAp868DeviceListSize())
        {
            return 0;
        }
        else
        {
            return 1;
        }
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (getItemViewType(position) == 0)
        {

            ViewHolder1 holder1 = (ViewHolder1)holder;
            LocalDevice apdevice = FList.getInstance().getAp868DeviceByPosition(position);
            if (apdevice != null)
            {
                holder1.tx_name.setText(apdevice.name);
            }
            // Only the first device row shows the near-device header, and recycled holders must be
            // reset to GONE for every other position.
            holder1.rl_near_device.setVisibility((position == 0) ? View.VISIBLE : View.GONE);

            holder1.itemView1.setOnClickListener(new View.OnClickListener()
            {
                @Override public void onClick(View v)
                {
                    // Reports the device captured when this row was bound, not whatever FList
                    // holds at click time.
                    listener.onItemClick(apdevice.name, apdevice.contactId);
                }
            });
        }
        else
        {
            ViewHolder2 viewHolder2 = (ViewHolder2)holder;
            viewHolder2.tv_no_device.setText(context.getResources().getString(R.string.no_ap_device));
            // setFlags adds the underline flag to the paint's existing flags.
            viewHolder2.tv_no_device.getPaint().setFlags(viewHolder2.tv_no_device.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            viewHolder2.tv_no_device.setOnClickListener(new View.OnClickListener()
            {
                @Override public void onClick(View v)
                {

                    PromptDialog dialog = new PromptDialog(context);
                    // The layout is inflated fresh on each tap and added to a new dialog, so no
                    // view is shared between dialogs.
                    View local_no_dev_view = LayoutInflater.from(context).inflate(R.layout.dialog_ap_device_not_in_list, null);
                    dialog.setTitle(context.getResources().getString(R.string.no_ap_device));
                    dialog.addView(local_no_dev_view);
                    dialog.show();
                }
            });

        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType == 0)
        {
            // Type 0 rows use the device layout and any other type uses the prompt layout,
            // mirroring the two cases of getItemViewType.
            View view =LayoutInflater.from(context).inflate(R.layout.list_ap_mode_wifi,null);
            return new ApModeListAdapter.ViewHolder1(view);
        }
        else
        {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_local_no_device, null);
            return new ApModeListAdapter.ViewHolder2(view);
        }
    }

    public static class ViewHolder1 extends RecyclerView.ViewHolder
    {
        private TextView tx_name;
        private View itemView1;
        private RelativeLayout rl_near_device;
        public ViewHolder1(View itemview)
        {
            super(itemview);
            itemView1=itemview;
            tx_name=(TextView)itemview.findViewById(R.id.tx_phone);
            rl_near_device=(RelativeLayout)itemview.findViewById(R.id.rl_near_device);
        }
    }
    public static class ViewHolder2 extends RecyclerView.ViewHolder
    {
        private TextView tv_no_device;
        public ViewHolder2(View itemview)
        {
            super(itemview);
            tv_no_device=(TextView) itemview.findViewById(R.id.tv_no_device);
        }
    }
    public interface onApItemClickListener
    {
        void onItemClick(String devname, String devid);
    }
    /**
     * Receives device-row clicks and has no default value, so it must be set through
     * setOnItemClickListenr.
     */
    onApItemClickListener listener;
    public void setOnItemClickListenr(onApItemClickListener listener)
    {
        this.listener = listener;
    }
}

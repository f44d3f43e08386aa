/*
 * Shows Wi-Fi scan results in a RecyclerView, one row per ScanResult with its SSID, an optional
 * lock icon, a signal icon and a check mark on the row whose SSID equals the current name.
 * onCreateViewHolder inflates a row, WifiHolder finds its views, and onBindViewHolder fills them
 * from the result at that position. A row click passes the SSID, getEncryption's code,
 * Utils.is5GWifi's result and Utils.isWifiOpen's result to the listener set through
 * setChooseWifiAdapterListener. setNowWifis swaps in a new list and redraws every row.
 */
package com.landalia.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.ipc.R;
import com.landalia.utils.Utils;

import java.util.List;

public class ChooseWifiAdapter extends RecyclerView.Adapter<ChooseWifiAdapter.WifiHolder> {
    private Context context;
    private WifiManager wifiManager;
    private List<ScanResult> scanResults;
    private String nowWifi;
    /**
     * When false, the lock icon is removed from the layout on every row and the name moves to a 17
     * dp left margin.
     */
    private boolean isShowEncryption;
    private ChooseWifiAdapterListener listener;

    public ChooseWifiAdapter(Context context, List<ScanResult> scanResults, String nowWifi, boolean isShowEncryption) {
        this.context = context;
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        this.scanResults = scanResults;
        this.nowWifi = nowWifi;
        this.isShowEncryption = isShowEncryption;
    }

    /**
     * WEP is tested first, so "[WEP]" gives 1; "[WPA2-PSK-CCMP][ESS]" gives 2 because it contains
     * "WPA"; "[ESS]" gives 0.
     */
    private int getEncryption(String value) {
        if (value.contains("WEP") || value.contains("wep")) {
            return 1;
        }
        if (value.contains("WPA") || value.contains("wpa")) {
            return 2;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return scanResults.size();
    }

    @Override
    public void onBindViewHolder(WifiHolder holder, final int position) {
        if (null == holder) {
            return;
        }

        final ScanResult result = scanResults.get(position);
        final int encryption = getEncryption(result.capabilities);
        final boolean isWifiEncrypt = Utils.isWifiOpen(result);
        if (isShowEncryption) {
            holder.wifiType.setVisibility(encryption > 0 ? View.VISIBLE : View.INVISIBLE);
        } else {
            holder.wifiType.setVisibility(View.GONE);
            // The cast requires the name view to sit in a RelativeLayout; the margin fills the
            // space the removed icon took.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.name.getLayoutParams();
            layoutParams.setMargins(Utils.dip2px(context, 17), 0, 0, 0);
            holder.name.setLayoutParams(layoutParams);
        }

        holder.name.setText(result.SSID);

        // Reset first, because a recycled holder may still show the mark from an earlier row.
        holder.chooseImg.setVisibility(View.INVISIBLE);
        // A null or empty current name leaves every mark hidden; otherwise only an exact SSID
        // match shows it.
        if (null != nowWifi && !nowWifi.equals("")) {
            if (result.SSID.equals(nowWifi)) {
                holder.chooseImg.setVisibility(View.VISIBLE);
            }
        }

        // calculateSignalLevel with 4 levels returns 0 to 3, and each level selects one of four
        // strength icons.
        switch (WifiManager.calculateSignalLevel(result.level, 4)) {
            case 0:
                holder.wifiStrength.setImageResource(R.drawable.ic_strength1);
                break;
            case 1:
                holder.wifiStrength.setImageResource(R.drawable.ic_strength2);
                break;
            case 2:
                holder.wifiStrength.setImageResource(R.drawable.ic_strength3);
                break;
            case 3:
            case 4:
                holder.wifiStrength.setImageResource(R.drawable.ic_strength4);
        }

        // The divider is hidden only under the last row.
        if (position == scanResults.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        // The result and codes are fixed at bind time, but the listener field is read on click, so
        // a listener set after binding still gets clicks.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.wifiItemClick(result.SSID, encryption, Utils.is5GWifi(result.frequency), isWifiEncrypt);
                }
            }
        });
    }

    @Override
    public WifiHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.ipc_list_wifi_item, parent, false);
        return new WifiHolder(view);
    }

    public class WifiHolder extends RecyclerView.ViewHolder {
        public ImageView wifiType, chooseImg, wifiStrength;
        public TextView name;
        public View view, line;

        public WifiHolder(View itemView) {
            super(itemView);
            view = itemView;
            wifiType = (ImageView) itemView.findViewById(R.id.wifi_type);
            name = (TextView) itemView.findViewById(R.id.name);
            chooseImg = (ImageView) itemView.findViewById(R.id.choose_img);
            wifiStrength = (ImageView) itemView.findViewById(R.id.wifi_strength);
            line = itemView.findViewById(R.id.line);
        }
    }

    public void setChooseWifiAdapterListener(ChooseWifiAdapterListener chooseWifiAdapterListener) {
        listener = chooseWifiAdapterListener;
    }

    public interface ChooseWifiAdapterListener {
        void wifiItemClick(String ssid, int encryption, boolean is5G, boolean isEncrypt);
    }


    /**
     * Keeps the given list reference rather than a copy, then rebinds all rows.
     */
    public void setNowWifis(List<ScanResult> nowWifis) {
        this.scanResults = nowWifis;
        notifyDataSetChanged();
    }
}

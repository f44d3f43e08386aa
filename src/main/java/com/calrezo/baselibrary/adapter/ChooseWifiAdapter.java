/*
 * Shows scanned Wi-Fi networks in a RecyclerView, one row per ScanResult, with the SSID, a signal
 * icon, an optional lock icon, a check mark on the network named by nowWifi, and a divider under
 * every row but the last. onCreateViewHolder inflates the rows and onBindViewHolder fills them.
 * Tapping a row reports that network to the listener set through setChooseWifiAdapterListener.
 * setNowWifis swaps the list and redraws it.
 */
package com.calrezo.baselibrary.adapter;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.R;
import com.calrezo.baselibrary.dialog.ScanResult;
import com.calrezo.baselibrary.utils.WifiUtils;
import com.calrezo.utils.UsefullUtill;

import java.util.List;

public class ChooseWifiAdapter extends RecyclerView.Adapter<ChooseWifiAdapter.WifiHolder> {

    private Context context;
    private WifiManager wifiManager;
    private List<ScanResult> scanResults;
    /**
     * SSID whose row gets the check mark; null or empty marks no row.
     */
    private String nowWifi;
    /**
     * Fixed for the adapter's life: true shows the lock icon on rows with a positive value, false
     * removes the icon and gives the name a 17dp left margin instead.
     */
    private boolean isShowEncryption;

    private ChooseWifiAdapterListener listener;

    public ChooseWifiAdapter(Context context, List<ScanResult> list, String nowWifi, boolean isShowEncryption){
        this.context = context;
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        this.scanResults = list;
        this.nowWifi = nowWifi;
        this.isShowEncryption = isShowEncryption;
    }

    public void setChooseWifiAdapterListener(ChooseWifiAdapterListener listener){
        this.listener = listener;
    }

    /**
     * Called on a row tap with the tapped network's SSID and the values computed for that row in
     * onBindViewHolder.
     */
    public interface ChooseWifiAdapterListener{
        void wifiItemClick(String wifiName, int encryptionType, boolean is5GWifi, boolean isWifiEncrypt);
    }


    /**
     * Returns 1 for WEP, 2 for any WPA variant, 0 otherwise. WEP is tested first, so
     * "[WPA2-PSK-CCMP][ESS]" gives 2 and a string containing both WEP and WPA gives 1.
     */
    private int getEncryption(String capabilities) {
        if (capabilities.contains("WEP") || capabilities.contains("wep")) {
            return 1;
        } else if (capabilities.contains("WPA") || capabilities.contains("wpa")) {
            return 2;
        } else {
            return 0;
        }

    }

    @Override
    public int getItemCount() {
        return scanResults.size();
    }

    @Override
    public void onBindViewHolder(WifiHolder holder, int i) {
        if(holder == null) return;
        ScanResult result = scanResults.get(i);
        int encryption = result.frequency;
        boolean isWifiEncrypt = encryption == 1 ? true : false;
        if(isShowEncryption) {
            if (encryption > 0)
                holder.wifiType.setVisibility(View.VISIBLE);
            else
                holder.wifiType.setVisibility(View.INVISIBLE);
        }else{
            holder.wifiType.setVisibility(View.GONE);
            // The cast requires the name view's parent to be a RelativeLayout; the 17dp margin is
            // converted to pixels first.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.name.getLayoutParams();
            layoutParams.setMargins(UsefullUtill.dp2px(context, 17.0F), 0 ,0 ,0);
            holder.name.setLayoutParams(layoutParams);
        }
        holder.name.setText(result.SSID);

        // The check mark needs an exact, case-sensitive SSID match. Both branches set visibility
        // because holders are reused for other rows.
        if(nowWifi!=null && !nowWifi.equals("") && result.SSID.equals(nowWifi)){
            holder.chooseImg.setVisibility(View.VISIBLE);
        }else{
            holder.chooseImg.setVisibility(View.GONE);
        }

        /** 通过设置wifi的信号强度显示图标 */
        int strengthNum = WifiManager.calculateSignalLevel(result.level, 4);
        // calculateSignalLevel with 4 levels yields 0 to 3, so level 3 shows ic_strength4 and
        // level 0 shows ic_strength1.
        switch (strengthNum){
            case 4:
            case 3: holder.wifiStrength.setImageResource(R.drawable.ic_strength4); break;
            case 2: holder.wifiStrength.setImageResource(R.drawable.ic_strength3); break;
            case 1: holder.wifiStrength.setImageResource(R.drawable.ic_strength2); break;
            case 0: holder.wifiStrength.setImageResource(R.drawable.ic_strength1); break;
        }

        // The divider is hidden only under the last row. It is set both ways because a recycled
        // holder may have been the last row before.
        if(i == scanResults.size() - 1){
            holder.line.setVisibility(View.GONE);
        }else{
            holder.line.setVisibility(View.VISIBLE);
        }

        // Each bind sets a new click listener that captures this row's result. The adapter
        // listener is read at click time, so it may be set after binding.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null)
                    listener.wifiItemClick(result.SSID, encryption, WifiUtils.is5GWifi(result.frequency)
                            , isWifiEncrypt);
            }
        });
    }

    @Override
    public WifiHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_wifi_item,viewGroup,false);
        WifiHolder wifiHolder = new WifiHolder(view);
        return wifiHolder;
    }


    /**
     * Keeps the given list itself as the data and rebinds every row.
     */
    public void setNowWifis(List<ScanResult> view) {
        this.scanResults = view;
        notifyDataSetChanged();
    }

    public class WifiHolder extends RecyclerView.ViewHolder {
        public View view;
        public ImageView wifiType, chooseImg, wifiStrength;
        public TextView name;
        public View line;

        public WifiHolder(View view){
            super(view);
            this.view = view;
            wifiType = view.findViewById(R.id.wifi_type);
            name = view.findViewById(R.id.name);
            chooseImg = view.findViewById(R.id.choose_img);
            wifiStrength = view.findViewById(R.id.wifi_strength);
            line = view.findViewById(R.id.line);
        }
    }
}

/*
 * Shows a dialog listing Wi-Fi scan results for the user to pick from. Each constructor filters
 * the given list in place, sorts it strongest signal first, hands it to a ChooseWifiAdapter,
 * inflates the layout and sizes the window to fit the rows. The list held here is the caller's own
 * list object, so removed entries vanish from it too. setNowWifis repeats the filter and resize
 * for a new list and passes it to the existing adapter.
 */
package com.landalia.widget;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.ipc.R;
import com.landalia.adapter.ChooseWifiAdapter;
import com.landalia.recycleview.ItemDecor.RecycleViewLinearLayoutManager;
import com.landalia.utils.ApUtils;
import com.landalia.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChooseWifiDialog extends BaseDialog{

    private TextView wifiTitle;
    private ScrollView scvWifi;
    private RecyclerView rcWifi;
    private List<ScanResult> scanResults;
    private ChooseWifiAdapter wifiAdapter;
    private ChooseWifiAdapter.ChooseWifiAdapterListener wifiAdapterListener;
    /**
     * Sizes are in dp; Utils.dip2px converts them to pixels when the window height is set.
     */
    private float itemHeight = 34F;
    private float maxHeight = 446F;
    private float textViewHeight=43.5f;
    private float rcvMargin=11f;
    private boolean isShow5G;
    private boolean isShowAp;
    private Context context;


    /**
     * Room left for rows is 446 - 43.5 - 2*11 = 380.5 dp. Twelve rows need 408 dp, so the dialog
     * is capped at 446 dp and the list scrolls. Five rows need 170 dp, giving 170 + 43.5 + 22 =
     * 235.5 dp. Any exception leaves the window unchanged.
     */
    private void changeDialogHeight(){
        float lastHeight = maxHeight-textViewHeight-rcvMargin*2;
        try {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.dimAmount = 0.5F;
            if(scanResults.size()*itemHeight>lastHeight){
                attr.height = Utils.dip2px(context,maxHeight);
            }else{
                attr.height = Utils.dip2px(context,itemHeight*scanResults.size()+textViewHeight+rcvMargin*2);
            }
            getWindow().setAttributes(attr);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }catch(Exception e){
        }
    }

    public ChooseWifiDialog(Context context, List<ScanResult> scanResults, final String nowSSID, boolean isShowNow,boolean isShow5G, boolean isShowAp){
        super(context);
        this.context=context;
        this.scanResults = scanResults;
        this.isShow5G = isShow5G;
        this.isShowAp = isShowAp;
        // Filtering must come before createAdapter so the adapter receives the filtered, sorted
        // list.
        filterScanResult(nowSSID);
        createAdapter(nowSSID,isShowNow);
        init();
    }

    public ChooseWifiDialog(Context context, List<ScanResult> scanResults, final String nowSSID, boolean isShowNow, boolean isShow5G, boolean isShowAp, ChooseWifiAdapter.ChooseWifiAdapterListener adapterListener){
        super(context);
        this.context=context;
        this.scanResults = scanResults;
        this.isShow5G = isShow5G;
        this.isShowAp = isShowAp;
        // The listener is stored before init, because init attaches it to the adapter.
        this.wifiAdapterListener = adapterListener;
        filterScanResult(nowSSID);
        createAdapter(nowSSID,isShowNow);
        init();
    }




    private void createAdapter(String nowSSID,boolean isShowNow) {
        wifiAdapter = new ChooseWifiAdapter(context,scanResults,nowSSID,isShowNow);
    }


    /**
     * A null list becomes an empty one, giving a dialog sized for zero rows.
     */
    private void filterScanResult(String nowSSID){
        if(scanResults==null){
            scanResults = new ArrayList<>();
        }
        // Loops over a copy so entries can be removed from scanResults without disturbing the
        // iteration.
        List<ScanResult> scans = new ArrayList<>();
        scans.addAll(scanResults);
        // Keep the current network; otherwise keep only named networks allowed by the AP and 5G settings
        for(ScanResult result:scans){
            // An empty or null nowSSID matches no network, so only the general rules then apply.
            if(!((nowSSID!=null && !nowSSID.equals("") && result.SSID.equals(nowSSID)) || (!result.SSID.equals("") && (isShowAp || !ApUtils.isApWifi(result.SSID))  && (isShow5G || !Utils.is5GWifi(result.frequency)))))
                scanResults.remove(result);
        }
        sortByLevel();
    }

    private void init(){
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_chooose_wifi, null);
        wifiTitle = (TextView) view.findViewById(R.id.wifi_title);
        scvWifi = (ScrollView) view.findViewById(R.id.scv_wifi);
        rcWifi = (RecyclerView) view.findViewById(R.id.rc_wifi);
        RecycleViewLinearLayoutManager manager = new RecycleViewLinearLayoutManager(context);
        rcWifi.setLayoutManager(manager);
        // Attached before setAdapter, so the adapter already has its listener when the rows are
        // bound.
        if(wifiAdapterListener!=null)wifiAdapter.setChooseWifiAdapterListener(wifiAdapterListener);
        rcWifi.setAdapter(wifiAdapter);
        rcWifi.setFocusable(false);
        scvWifi.scrollTo(0,0);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        // Runs after setContentView, once the window has its content.
        changeDialogHeight();
    }

    /**
     * Sorts by descending signal level. For example, -40 sorts ahead of -70 because -70 - (-40) is
     * negative.
     */
    private void sortByLevel() {
        Collections.sort(scanResults,new Comparator<ScanResult>() {
            @Override
            public int compare(ScanResult scanResult, ScanResult scanResult2) {
                return (scanResult2.level - scanResult.level);
            }
        });
    }

    public void setChooseWifiAdapterListener(ChooseWifiAdapter.ChooseWifiAdapterListener listener){
        if(wifiAdapter!=null)
            wifiAdapter.setChooseWifiAdapterListener(listener);
    }

    /**
     * Needs the views and adapter created in init. The new list is modified in place just like the
     * constructor's list.
     */
    public void setNowWifis(List<ScanResult> scanResults,String nowSSID){
        this.scanResults = scanResults;
        filterScanResult(nowSSID);
        changeDialogHeight();
        wifiAdapter.setNowWifis(this.scanResults);
        scvWifi.scrollTo(0,0);
    }

    @Override
    public void setTitle(int titleId){
        // wifiTitle exists only after init, which every constructor calls.
        wifiTitle.setText(titleId);
    }

    public void setTitle(String title){
        if(title!=null)
            wifiTitle.setText(title);
    }


}

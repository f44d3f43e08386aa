/*
 * Shows a dialog listing scanned Wi-Fi networks in a RecyclerView, after dropping unwanted entries
 * and sorting the rest strongest first. Both constructors follow the same order: filterScanResult
 * trims and sorts the shared scanResults list, createAdapter hands that list to a
 * ChooseWifiAdapter, and init inflates the layout, wires the adapter and finally sizes the window.
 * setNowWifis repeats filtering, resizing and the adapter update for a fresh scan. The window
 * height follows the item count up to a fixed cap, so short lists give a short dialog.
 */
package com.calrezo.baselibrary.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.R;
import com.calrezo.baselibrary.adapter.ChooseWifiAdapter;
import com.calrezo.baselibrary.utils.WifiUtils;
import com.calrezo.utils.UsefullUtill;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @ClassName ChooseWifiDialog
 * @Description 选择wifi的对话框
 */

public class ChooseWifiDialog extends BaseDialog {

    private TextView wifiTitle;
    private ScrollView scvWifi;
    private RecyclerView rcWifi;
    private ChooseWifiAdapter wifiAdapter;
    private ChooseWifiAdapter.ChooseWifiAdapterListener wifiAdapterListener;
    private ImageView imgAddWifi;

    private Context context;
    /**
     * Shared with the adapter; filterScanResult removes entries from this same list object, so a
     * list passed in by a caller is changed in place.
     */
    private List<ScanResult> scanResults;

    //是否显示AP的wifi
    private boolean isShowAp;
    //是否显示5g的wifi
    private boolean isShow5G;

    //item的高度
    private float itemHeight = 34f;
    //dialog的最大高度
    private float maxHeight = 446f;

    /**
     * Fixed dp added to the rows when sizing the window, alongside rcvMargin, which is counted
     * twice.
     */
    private float textViewHeight = 43.5f;

    private float rcvMargin = 11f;


    /**
     * The fields must be assigned before filterScanResult, which reads isShowAp and isShow5G, and
     * the adapter must exist before init attaches it to the list.
     */
    public ChooseWifiDialog(Context context, List<ScanResult> scanResults, String wifiName, boolean isHomeWifi, boolean isShow5G, boolean isShowAp) {
        super(context);
        this.context = context;
        this.scanResults = scanResults;
        this.isShow5G = isShow5G;
        this.isShowAp = isShowAp;
        filterScanResult(wifiName);
        createAdapter(wifiName, isHomeWifi);
        init();
    }

    public ChooseWifiDialog(Context context, List<ScanResult> scanResults, String wifiName, boolean isHomeWifi, boolean isShow5G, boolean isShowAp, ChooseWifiAdapter.ChooseWifiAdapterListener wifiAdapterListener) {
        super(context);
        this.context = context;
        this.scanResults = scanResults;
        this.isShow5G = isShow5G;
        this.isShowAp = isShowAp;
        // The listener is stored before init runs so that init can pass it to the adapter.
        this.wifiAdapterListener = wifiAdapterListener;
        filterScanResult(wifiName);
        createAdapter(wifiName, isHomeWifi);
        init();
    }

    private void changeDialogHeight() {

        // Space left for rows is 446 - 43.5 - 2 * 11 = 380.5 dp. With 34 dp rows, 11 rows need 374
        // dp, so the window is 374 + 43.5 + 22 = 439.5 dp; 12 rows need 408 dp, so the window is
        // capped at 446 dp; an empty list gives 65.5 dp.
        float realHeight = maxHeight - textViewHeight - rcvMargin * 2f;
        // Any exception in this block is caught and ignored.
        try {
            WindowManager.LayoutParams layoutParamsRc = getWindow().getAttributes();
            layoutParamsRc.dimAmount = 0.5f;

            if (scanResults.size() * itemHeight > realHeight)
                layoutParamsRc.height = UsefullUtill.dp2px(context, maxHeight);
            else
                layoutParamsRc.height = UsefullUtill.dp2px(context, scanResults.size() * itemHeight + textViewHeight + rcvMargin * 2f);

            getWindow().setAttributes(layoutParamsRc);

            // Together with dimAmount 0.5, this darkens the screen behind the dialog at half
            // strength.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        } catch (Exception e) {

        }

    }

    private void createAdapter(String str, boolean isHomeWifi) {
        wifiAdapter = new ChooseWifiAdapter(context, scanResults, str, isHomeWifi);
    }

    /**
     * 过滤扫描结果
     *
     * @param str
     */
    private void filterScanResult(String str) {
        // A null input becomes an empty list, so later size() calls and the adapter never see
        // null.
        if (scanResults == null) {
            scanResults = new ArrayList<>();
        }

        // The loop iterates over a copy because entries are removed from scanResults inside it;
        // removing from the list being iterated would throw ConcurrentModificationException.
        List<ScanResult> results = new ArrayList<>();
        results.addAll(scanResults);

        for (ScanResult scanResult : results) {

            // Because && binds tighter than ||, an entry is kept when its SSID equals a non-empty
            // str, whatever its band or type, or when its SSID is non-empty and it passes both the
            // AP and 5G checks. For example, with isShow5G false, a network named str that
            // WifiUtils.is5GWifi flags stays, while any other flagged network is dropped.
            if ((str != null && !str.equals(""))
                    && scanResult.SSID.equals(str)
                    || (!scanResult.SSID.equals("")
                    && (isShowAp || !WifiUtils.isApWifi(scanResult.SSID))
                    && (isShow5G || !WifiUtils.is5GWifi(scanResult.frequency))))
                continue;

            // remove(Object) drops the first element equal to this one; ScanResult defines no
            // equals, so that element is this same object.
            scanResults.remove(scanResult);


        }

        sortByLevel();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_wifi, null);
        wifiTitle = (TextView) view.findViewById(R.id.wifi_title);
        scvWifi = (ScrollView) view.findViewById(R.id.scv_wifi);
        rcWifi = (RecyclerView) view.findViewById(R.id.rc_wifi);
        imgAddWifi = (ImageView) view.findViewById(R.id.img_add_wifi);


        // This layout manager measures every row, so the list takes its content height inside the
        // scroll view.
        RecycleViewLinearLayoutManager layoutManager = new RecycleViewLinearLayoutManager(context);
        rcWifi.setLayoutManager(layoutManager);
        // The listener is set only by the second constructor; with the first it stays null here,
        // and setChooseWifiAdapterListener can supply it later.
        if (wifiAdapterListener != null)
            wifiAdapter.setChooseWifiAdapterListener(wifiAdapterListener);
        rcWifi.setAdapter(wifiAdapter);
        rcWifi.setFocusable(false);
        scvWifi.scrollTo(0, 0);

        // Shrinks the button to 90% while it is pressed and restores full size on release or
        // cancel.
        imgAddWifi.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setScaleY(0.9f);
                        v.setScaleX(0.9f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setScaleY(1f);
                        v.setScaleX(1f);
                        break;
                }

                // Returning false leaves the event unconsumed, so a click listener set through
                // setAddWifiOnClickListener still fires.
                return false;
            }
        });

        setCanceledOnTouchOutside(true);

        // The content must be set before changeDialogHeight adjusts the window attributes.
        setContentView(view);
        changeDialogHeight();
    }

    /**
     * 排序，信号强度最强的当然是在前面了
     */
    private void sortByLevel() {
        Collections.sort(scanResults, new Comparator<ScanResult>() {
            @Override
            public int compare(ScanResult lhs, ScanResult rhs) {
                // Sorts by descending level: for lhs -70 and rhs -40 the result is 30, so -40
                // sorts first.
                return rhs.level - lhs.level;
            }
        });
    }

    /**
     * 设置添加wifi监听
     *
     * @param onClickListener
     */
    public void setAddWifiOnClickListener(View.OnClickListener onClickListener) {
        // Replaces any earlier click listener on the add button.
        if (imgAddWifi != null)
            imgAddWifi.setOnClickListener(onClickListener);
    }

    /**
     * 设置adapter监听
     *
     * @param wifiAdapterListener
     */
    public void setChooseWifiAdapterListener(ChooseWifiAdapter.ChooseWifiAdapterListener wifiAdapterListener) {
        if (wifiAdapter != null)
            wifiAdapter.setChooseWifiAdapterListener(wifiAdapterListener);
    }

    /**
     * 设置当前扫描到的wifi列表
     *
     * @param scanResults
     * @param str
     */
    public void setNowWifis(List<ScanResult> scanResults, String str) {
        // The new list is adopted as is, then filtered in place and sorted, so the caller's list
        // changes too; a null list becomes a new empty one.
        this.scanResults = scanResults;
        filterScanResult(str);
        changeDialogHeight();
        wifiAdapter.setNowWifis(this.scanResults);
        scvWifi.scrollTo(0, 0);
    }

    @Override
    public void setTitle(int titleId) {
        // Writes into the inflated title view rather than the window title that Dialog would use.
        wifiTitle.setText(titleId);
    }

    public void setTitle(String title) {
        // A null title leaves the current text unchanged.
        if (title != null)
            wifiTitle.setText(title);
    }

}

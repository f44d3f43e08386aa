/*
 * Shows the host activity's supported remote keys as a list and turns a tap on a key into a
 * send-code or learn-code request on the host activity. The key list is loaded from
 * SupportedKeyManage and filtered in initData, then sorted and redrawn through a Handler message.
 * An EventBus "UP_UI" event reloads it. Each tap also sets isBtn, which RCBaseFragment reads when
 * the send-success broadcast arrives. In control mode, POWER taps toggle the on/off value that
 * goes out with every sent code.
 */
package com.calrezo.remotecontroller.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.utils.AntiShake;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.adapter.CurrencyAdapter;
import com.calrezo.remotecontroller.manage.SupportedKeyManage;
import com.calrezo.remotecontroller.manage.TVAnyEventType;
import com.calrezo.remotecontroller.modle.SupportedKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LightFragment extends RCBaseFragment {

    private FamiliarRefreshRecyclerView currencyRecyclerView;
    /**
     * Backing list shared with currencyAdapter. It is cleared and refilled in place, so the
     * adapter keeps seeing the same list object.
     */
    private ArrayList<SupportedKey> currencyList;
    private CurrencyAdapter currencyAdapter;
    /**
     * Label of the most recently tapped key, overwritten on every tap.
     */
    private String key = "";
    /**
     * On/off value passed to sendCode. It starts at 2 and becomes 1 or 0 only after a POWER tap,
     * so non-POWER keys tapped before any POWER tap send 2.
     */
    private int onoff = 0X02;
    /**
     * Local power state flipped on each POWER tap in control mode. It starts false and is never
     * read back from the device.
     */
    private boolean ispower = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_other_currency;
    }

    private static final int MESSAGE_UP_DATA = 1024;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_UP_DATA:
                    // Sorts in descending list number: keys numbered 3 and 5 end up as 5 then 3.
                    Collections.sort(currencyList, new Comparator<SupportedKey>() {
                        @Override
                        public int compare(SupportedKey o1, SupportedKey o2) {
                            //这里数据越大，越在高处
                            return o2.getListNumb() - o1.getListNumb();
                        }
                    });
                    currencyAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Rebuilds currencyList from the manager's keys, skipping any whose seventh label
     * isEmptyString rejects, then posts MESSAGE_UP_DATA so the handler sorts and redraws.
     */
    private void initData() {
        currencyList.clear();
        ArrayList<SupportedKey> fanList = SupportedKeyManage.getInstance().getSupportedKey();
        for (SupportedKey key : fanList) {
            if (SmartHomeUtils.isEmptyString(key.getKeyLabel7())) {
                BaseApplication.getLogger().d("数据为空");
            } else {
                currencyList.add(key);
            }
        }
        mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        currencyRecyclerView = (FamiliarRefreshRecyclerView) view.findViewById(R.id.currency_RecyclerView);
        currencyList = new ArrayList<>();
        currencyAdapter = new CurrencyAdapter(getActivity(), currencyList);
        currencyRecyclerView.setAdapter(currencyAdapter);

        // Keys load here only in control mode. In learning mode the list stays empty until an
        // UP_UI event calls initData.
        if (getHoldingActivity().isControl)
            initData();

        // Row clicks and the adapter's item callback below run the same steps.
        currencyRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                if (AntiShake.isFastDoubleClick()) {
                    return;
                }
                SupportedKey key = currencyList.get(position);
                BaseApplication.getLogger().e("点击" + key.getKeyLabel7());
                LightFragment.this.key = key.getKeyLabel7();
                // An empty label sends nothing, but isBtn is still set after this block.
                if (!LightFragment.this.key.equals("")) {
                    if (getHoldingActivity().isControl) {//控制 开关指令
                        // Trace: the first POWER tap makes ispower true and onoff 1; the second
                        // makes it false and onoff 0.
                        if (LightFragment.this.key.equals("POWER")) {
                            ispower = !ispower;
                            if ((ispower)) {
                                onoff = 1;
                            } else {
                                onoff = 0;
                            }
                        }
                        getHoldingActivity().sendCode(LightFragment.this.key, onoff);
                    } else {//学习  单个码值
                        getHoldingActivity().getOneCode(LightFragment.this.key);
                    }
                }
                // Lets RCBaseFragment show its dialog once, on the next send-success broadcast.
                isBtn = true;
            }
        });

        currencyAdapter.setmItemOnClickListener(new CurrencyAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClickListener(View v, SupportedKey key, int position) {
                if (AntiShake.isFastDoubleClick()) {
                    return;
                }
                SupportedKey key1 = currencyList.get(position);
                BaseApplication.getLogger().e("点击" + key1.getKeyLabel7());
                LightFragment.this.key = key1.getKeyLabel7();
                if (!LightFragment.this.key.equals("")) {
                    if (getHoldingActivity().isControl) {//控制 开关指令
                        if (LightFragment.this.key.equals("POWER")) {
                            ispower = !ispower;
                            if ((ispower)) {
                                onoff = 1;
                            } else {
                                onoff = 0;
                            }
                        }
                        getHoldingActivity().sendCode(LightFragment.this.key, onoff);
                    } else {//学习  单个码值
                        getHoldingActivity().getOneCode(LightFragment.this.key);
                    }
                }
                isBtn = true;
            }
        });
        // Paired with the unregister in onDestroy, so events reach this fragment only while it
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Delivered on the main thread. Only the exact message "UP_UI" reloads the list; any other
     * message is just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TVAnyEventType event) {
        String str="onEventMainThread收到了消息："+event.getMsg();
        BaseApplication.getLogger().e(str);
        if(event.getMsg().equals("UP_UI")){
            initData();
        }
    }
}

/*
 * Shows an air purifier's supported keys as a list and turns each tap into a call on the holding
 * activity. The list is filled from SupportedKeyManage, skipping entries with an empty label, then
 * sorted and redrawn through a Handler message. Both click listeners run the same logic and share
 * the key, ispower and onoff fields. In control mode a tap sends the key's code with the on/off
 * flag; otherwise it calls getOneCode with the key. An EventBus "UP_UI" message rebuilds the list.
 */
package com.calrezo.remotecontroller.fragment;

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

/**
 * Description: 净化器
 */

public class AirPurifierFragment extends RCBaseFragment {
    private FamiliarRefreshRecyclerView currencyRecyclerView;
    private CurrencyAdapter currencyAdapter;
    private ArrayList<SupportedKey> currencyList;

    /**
     * Label of the last tapped key; an empty label means no call is made to the activity.
     */
    private String key = "";
    /**
     * Stays 2 until POWER is tapped in control mode, then alternates 1 and 0; that value is also
     * sent with every later non-POWER key.
     */
    private int onoff = 2;
    /**
     * The first POWER tap flips this to true, giving onoff 1; the second gives false and onoff 0.
     */
    private boolean ispower = false;

    private static final int MESSAGE_UP_DATA = 1024;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_other_currency;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        currencyRecyclerView = (FamiliarRefreshRecyclerView) view.findViewById(R.id.currency_RecyclerView);

        currencyList = new ArrayList<>();
        currencyAdapter = new CurrencyAdapter(getActivity(), currencyList);
        currencyRecyclerView.setAdapter(currencyAdapter);


        // Outside control mode the list stays empty here and is only filled when an "UP_UI" event
        // arrives.
        if (getHoldingActivity().isControl) {
            initData();
        }


        currencyRecyclerView.setLoadMoreEnabled(false);
        currencyRecyclerView.setPullRefreshEnabled(false);

        currencyRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                // Rapid repeat taps are dropped, so a double tap on POWER does not toggle twice.
                if (AntiShake.isFastDoubleClick()) {
                    return;
                }
                SupportedKey key1 = currencyList.get(position);
                BaseApplication.getLogger().e("点击" + key1.getKeyLabel7());
                key = key1.getKeyLabel7();

                // Example: tapping POWER in control mode with ispower false sends ("POWER", 1);
                // tapping another key afterwards sends (label, 1) as well.
                if (!key.equals("")) {
                    if (getHoldingActivity().isControl) {
                        if (key.equals("POWER")) {
                            ispower = !ispower;
                            if (ispower) {
                                onoff = 1;
                            } else {
                                onoff = 0;
                            }
                        }
                        getHoldingActivity().sendCode(key, onoff);
                    } else {
                        getHoldingActivity().getOneCode(key);
                    }
                }
                // Set even when the label was empty and nothing was sent.
                isBtn = true;
            }
        });


        // Duplicates the row listener above for taps routed through the adapter, so a change to
        // one must be mirrored in the other.
        currencyAdapter.setmItemOnClickListener(new CurrencyAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClickListener(View view, SupportedKey data, int position) {
                if (AntiShake.isFastDoubleClick()) {
                    return;
                }
                SupportedKey key1 = currencyList.get(position);
                BaseApplication.getLogger().e("点击" + key1.getKeyLabel7());
                key = key1.getKeyLabel7();

                if (!key.equals("")) {
                    if (getHoldingActivity().isControl) {
                        if (key.equals("POWER")) {
                            ispower = !ispower;
                            if (ispower) {
                                onoff = 1;
                            } else {
                                onoff = 0;
                            }
                        }
                        getHoldingActivity().sendCode(key, onoff);
                    } else {
                        getHoldingActivity().getOneCode(key);
                    }
                }
                isBtn = true;
            }
        });


        // The check avoids registering twice if the view is built again, which EventBus would
        // reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    private void initData() {
        // Clearing first keeps repeated "UP_UI" events from appending duplicate keys.
        currencyList.clear();

        for (SupportedKey supportedKey : SupportedKeyManage.getInstance().getSupportedKey()) {
            if (SmartHomeUtils.isEmptyString(supportedKey.getKeyLabel7())) {
                BaseApplication.getLogger().d("数据为空");
            } else {
                currencyList.add(supportedKey);
            }
        }

        // Sorting and notifying are left to the Handler, which runs them on its looper thread.
        mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
    }


    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_UP_DATA) {
                Collections.sort(currencyList, new Comparator<SupportedKey>() {
                    @Override
                    public int compare(SupportedKey o1, SupportedKey o2) {
                        // Orders by listNumb descending: for values 5 and 2, 2 − 5 = −3, so the
                        // key with 5 comes first.
                        return o2.getListNumb() - o1.getListNumb();
                    }
                });
                currencyAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * EventBus回调
     *
     * @param anyEventType 事件类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TVAnyEventType anyEventType) {
        String typeString = "onEventMainThread收到了消息：" + anyEventType.getMsg();
        BaseApplication.getLogger().e(typeString);
        // Any other message is only logged.
        if (anyEventType.getMsg().equals("UP_UI")) {
            initData();
        }
    }
}

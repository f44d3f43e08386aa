/*
 * Lists the remote's keys that have a non-empty label, sorted by listNumb from highest to lowest,
 * and handles taps on them. In control mode a tap sends the key with an on/off value from a POWER
 * toggle; otherwise it asks the holding activity for that key's code. The list is loaded at view
 * creation only in control mode and is reloaded whenever an UP_UI event arrives over EventBus,
 * which is registered in initView and unregistered in onDestroy.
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

public class DehumidFragment extends RCBaseFragment {
    private FamiliarRefreshRecyclerView currencyRecyclerView;
    private CurrencyAdapter currencyAdapter;
    private ArrayList<SupportedKey> currencyList;
    private static final int MESSAGE_UP_DATA = 1024;
    private String key = "";
    /**
     * Sent with every key in control mode. It stays 0x02 until POWER is first pressed, then holds
     * the last POWER state (0x01 or 0x00) for all later keys.
     */
    private int onoff = 0x02;
    private boolean ispower = false;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_UP_DATA:
                    // Sorts by listNumb, largest first. Keys with listNumb 5 and 2 compare as 2−5
                    // = −3, so the key with 5 comes first.
                    Collections.sort(currencyList, new Comparator<SupportedKey>() {
                        @Override
                        public int compare(SupportedKey s1, SupportedKey s2) {
                            return s2.getListNumb() - s1.getListNumb();
                        }
                    });

                    currencyAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Keys whose label is empty are dropped, so only labelled keys are shown and clicks never see
     * an empty label from this list.
     */
    private void initData() {
        currencyList.clear();

        ArrayList<SupportedKey> temporaryList = SupportedKeyManage.getInstance().getSupportedKey();
        for (SupportedKey supportedKey : temporaryList) {
            if (SmartHomeUtils.isEmptyString(supportedKey.getKeyLabel7())) {
                BaseApplication.getLogger().d("数据为空");
            } else {
                currencyList.add(supportedKey);
            }

        }

        mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
    }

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

        // Outside control mode nothing is loaded here, so the list stays empty until an UP_UI
        // event arrives.
        if (getHoldingActivity().isControl) {
            initData();
        }

        currencyRecyclerView.setLoadMoreEnabled(false);
        currencyRecyclerView.setPullRefreshEnabled(false);

        currencyRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View iview, int position) {
                if (AntiShake.isFastDoubleClick())
                    return;
                final SupportedKey supportedKey = currencyList.get(position);
                BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());
                key = supportedKey.getKeyLabel7();
                if (!key.equals("")) {
                    if (getHoldingActivity().isControl) {
                        // Each POWER press flips ispower. The first press sends 0x01, the second
                        // 0x00, and so on; other keys reuse whatever onoff holds at that moment.
                        if (key.equals("POWER")) {
                            ispower = !ispower;
                            if (ispower) {
                                onoff = 0x01;
                            } else {
                                onoff = 0x00;
                            }
                        }
                        getHoldingActivity().sendCode(key, onoff);
                    } else {
                        // Outside control mode a tap requests the key's code instead of sending
                        // it.
                        getHoldingActivity().getOneCode(key);
                    }
                }
                isBtn = true;
            }
        });
        // The adapter's own item callback repeats the row-click logic and shares key, onoff and
        // ispower with it, so the POWER toggle stays consistent whichever path handles the tap. It
        // reads the key from currencyList by position and ignores the passed key.
        currencyAdapter.setmItemOnClickListener(new CurrencyAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClickListener(View iview, SupportedKey supportedKey, int position) {
                if (AntiShake.isFastDoubleClick())
                    return;
                final SupportedKey supportedKey2 = currencyList.get(position);
                BaseApplication.getLogger().e("点击" + supportedKey2.getKeyLabel7());
                key = supportedKey2.getKeyLabel7();
                if (!key.equals("")) {
                    if (getHoldingActivity().isControl) {
                        if (key.equals("POWER")) {
                            ispower = !ispower;
                            if (ispower) {
                                onoff = 0x01;
                            } else {
                                onoff = 0x00;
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
        // Registered at the end of initView and matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // Called on the UI thread when a TVAnyEventType is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TVAnyEventType event) {
        String msg = "onEventMainThread收到了消息：" + event.getMsg();
        BaseApplication.getLogger().e(msg);
        if (event.getMsg().equals("UP_UI")) {
            initData();
        }

    }


}

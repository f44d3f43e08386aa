/*
 * Lists a fan heater's supported remote keys and sends a tapped key through the holding activity,
 * either as a code with a power value or through getOneCode. initView shares one list between the
 * adapter and two click paths, which both update the key, onoff and ispower fields. initData
 * refills the list from SupportedKeyManage and posts MESSAGE_UP_DATA, and mHandler then sorts the
 * list and refreshes the view. An "UP_UI" EventBus event reloads the list, from registration in
 * initView until onDestroy.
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
 * 暖风界面
 */

public class FanHeaterFragment extends RCBaseFragment {
    private CurrencyAdapter currencyAdapter;
    private FamiliarRefreshRecyclerView currencyRecyclerView;
    /**
     * Positions passed to both click callbacks index this list, which mHandler reorders in place.
     */
    private ArrayList<SupportedKey> currencyList;


    private static final int MESSAGE_UP_DATA = 1024;

    private String key = "";
    /**
     * Sent with every key in control mode. It stays 2 until a POWER tap sets it to 1 or 0, and
     * non-POWER keys reuse the last value.
     */
    private int onoff = 2;
    /**
     * Toggled on each POWER tap in control mode; it is a local guess and does not come from the
     * device.
     */
    private boolean ispower = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_other_currency;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        currencyRecyclerView = (FamiliarRefreshRecyclerView) view.findViewById(R.id.currency_RecyclerView);
        currencyList = new ArrayList<SupportedKey>();
        // The adapter shares this list object, so changes made in initData appear once
        // notifyDataSetChanged runs.
        currencyAdapter = new CurrencyAdapter(getActivity(), currencyList);
        currencyRecyclerView.setAdapter(currencyAdapter);
        // Only control mode fills the list at startup; otherwise it waits for an "UP_UI" event.
        if (getHoldingActivity().isControl) {
            initData();
        }
        currencyRecyclerView.setLoadMoreEnabled(false);
        currencyRecyclerView.setPullRefreshEnabled(false);
        currencyRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int i) {
                // Debounced taps return early, so isBtn is not set for them.
                if (AntiShake.isFastDoubleClick()) {
                    return;
                } else {
                    SupportedKey mSupportedKeys = currencyList.get(i);
                    BaseApplication.getLogger().e("点击" + mSupportedKeys.getKeyLabel7());
                    key = mSupportedKeys.getKeyLabel7();
                    if (!key.equals("")) {
                        if (getHoldingActivity().isControl) {
                            // Example: with ispower false, a POWER tap makes it true and sends
                            // onoff 1; a second POWER tap sends onoff 0.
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
                            // When not in control mode the key goes to getOneCode, and no power
                            // value is involved.
                            getHoldingActivity().getOneCode(key);
                        }
                    }
                }
                isBtn = true;
            }
        });
        // The adapter's own item listener repeats the debounce, key lookup and send steps of
        // onItemClick.
        currencyAdapter.setmItemOnClickListener(new CurrencyAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClickListener(View v, SupportedKey factoryCode, int position) {
                if (AntiShake.isFastDoubleClick()) {
                    return;
                } else {
                    SupportedKey mSupportedKeys = currencyList.get(position);
                    BaseApplication.getLogger().e("点击" + mSupportedKeys.getKeyLabel7());
                    key = mSupportedKeys.getKeyLabel7();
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
            }
        });
        // Subscribing after setup means an "UP_UI" event finds the list and adapter already built;
        // onDestroy removes the subscription.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Clears currencyList, then copies in the supported keys that have a non-empty label7.
     * Ordering is done later by mHandler.
     */
    private void initData() {
        currencyList.clear();
        for (SupportedKey m : SupportedKeyManage.getInstance().getSupportedKey()) {
            if (SmartHomeUtils.isEmptyString(m.getKeyLabel7())) {
                BaseApplication.getLogger().d("数据为空");
            } else {
                currencyList.add(m);
            }
        }
        // Sorting is deferred until the Handler processes this message on its looper.
        mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
    }

    /**
     * The no-argument constructor ties this Handler to the looper of the thread that creates the
     * fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_UP_DATA) {
                Collections.sort(currencyList, new Comparator<SupportedKey>() {
                    @Override
                    public int compare(final SupportedKey s1, final SupportedKey s2) {
                        // Highest listNumb first: for 2 and 7, compare(2, 7) returns 7 - 2 = 5, so
                        // the 7 comes first.
                        return s2.getListNumb() - s1.getListNumb();
                    }
                });
                currencyAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so reloading the list there is on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TVAnyEventType event) {
        String msg = "onEventMainThread收到了消息：" + event.getMsg();
        BaseApplication.getLogger().e(msg);
        if (event.getMsg().equals("UP_UI")) {
            initData();
        }
    }
}

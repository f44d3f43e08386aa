/*
 * Shows a remote-control keypad and turns each button or list tap into a key label that it hands
 * to the hosting activity. initView finds the views and calls initEven, which wires the listeners,
 * registers with EventBus and creates both key lists with their adapters. Then, if the host is in
 * control mode or is a ZigBeeRCTControlActivity, initData splits the supported keys into a top
 * list and a "more" list and posts MESSAGE_UP_DATA, whose handler sorts the top list and refreshes
 * both adapters. A "UP_UI" event repeats that reload. A short press calls sendCode or getOneCode,
 * and a long press (only in some host modes) calls perGetOneCode, with the shared fields key,
 * onoff and ispower carrying state between presses.
 */
package com.calrezo.remotecontroller.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;

import com.github.skydoves.ElasticAction;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.utils.AntiShake;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.adapter.CurrencyAdapter;
import com.calrezo.remotecontroller.adapter.TVBoxAdapter;
import com.calrezo.remotecontroller.manage.SupportedKeyManage;
import com.calrezo.remotecontroller.manage.TVAnyEventType;
import com.calrezo.remotecontroller.modle.SupportedKey;
import com.calrezo.zigbee.controller.activity.ZigBeeRCTControlActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DvdFragment extends RCBaseFragment implements View.OnClickListener, View.OnLongClickListener {
    /**
     * The what code that initData posts to mHandler to ask for the lists to be sorted and the
     * adapters refreshed; mHandler handles no other code.
     */
    private static final int MESSAGE_UP_DATA = 1024;
    /**
     * Adapter for the top list. It wraps currencyList, so it must be notified after that list
     * changes.
     */
    private CurrencyAdapter currencyAdapter;
    /**
     * Top list keys: only labels POWER, PLAY, PAUSE, BACK, MENU and STOP end up here. initData
     * rebuilds it and mHandler sorts it.
     */
    private ArrayList<SupportedKey> currencyList;
    private FamiliarRefreshRecyclerView currencyRecyclerView;
    private FrameLayout topFrameLayout;
    private ImageButton irDigit;
    private ImageButton irMore;
    private LinearLayout digitLinearLayout;
    private LinearLayout btnProgramAdd;
    private LinearLayout btnProgramMinus;
    private LinearLayout btnVoiceDown;
    private LinearLayout btnVoiceUp;
    private RelativeLayout bottomRelativeLayout;
    private LinearLayout mainLinearLayout;
    private TextView rc_text_program;
    /**
     * Adapter for the "more" list. It wraps mainList and is shown in mRecyclerView.
     */
    private TVBoxAdapter mAdapter;
    private FamiliarRefreshRecyclerView mRecyclerView;
    /**
     * Keys whose label is not one of the fixed buttons or top-list labels. When it is empty,
     * mHandler hides the "more" button.
     */
    private ArrayList<SupportedKey> mainList;
    private CardView cv_program;
    private CardView cv_voice;
    private TextView ir_text_volume;
    private boolean isOnoff = false;
    /**
     * Second argument to sendCode: 1 or 0 for a POWER press from the top list, 2 for every other
     * key.
     */
    private int onoff = 2;
    /**
     * Label of the last pressed key. Every click and long-click handler shares it, and the panel
     * toggles reset it to "".
     */
    private String key = "";
    /**
     * True while the digit panel is closed, so the next tap on the digit button opens it.
     */
    private boolean isdigit = true;
    /**
     * True while the "more" list is closed, so the next tap on the more button opens it.
     */
    private boolean ismore = true;

    /**
     * Last POWER state sent from the top list. Both top-list click paths flip it on each POWER
     * press.
     */
    private boolean ispower = false;

    @Override
    protected int getLayoutId() {
        // Layout that supplies every view id looked up in initView and initEven.
        return R.layout.fragment_currency;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        irMore = (ImageButton) view.findViewById(R.id.btn_bottom_more);
        irDigit = (ImageButton) view.findViewById(R.id.btn_bottom_one);
        mainLinearLayout = (LinearLayout) view.findViewById(R.id.mainLinearLayout);
        topFrameLayout = (FrameLayout) view.findViewById(R.id.topFrameLayout);
        currencyRecyclerView = (FamiliarRefreshRecyclerView) view.findViewById(R.id.currency_RecyclerView);
        digitLinearLayout = (LinearLayout) view.findViewById(R.id.digitLinearLayout);

        cv_voice = (CardView) view.findViewById(R.id.cv_voice);
        btnVoiceUp = (LinearLayout) view.findViewById(R.id.btn_voice_up);
        ir_text_volume = (TextView) view.findViewById(R.id.irTextVolume);
        btnVoiceDown = (LinearLayout) view.findViewById(R.id.btn_voice_down);
        cv_program = (CardView) view.findViewById(R.id.cv_program);
        btnProgramAdd = (LinearLayout) view.findViewById(R.id.btn_program_add);
        rc_text_program = (TextView) view.findViewById(R.id.rc_text_program);
        btnProgramMinus = (LinearLayout) view.findViewById(R.id.btn_program_minus);
        mRecyclerView = (FamiliarRefreshRecyclerView) view.findViewById(R.id.mRecyclerView);

        // This must run before initData, because initEven creates mainList, currencyList and both
        // adapters that initData and mHandler use.
        initEven(view);

        bottomRelativeLayout = (RelativeLayout) view.findViewById(R.id.bottomRelativeLayout);
        // The bottom area starts hidden. onClick shows it when a panel opens and hides it when a
        // panel closes.
        bottomRelativeLayout.setVisibility(View.GONE);

        // The lists are filled at once only in these two host cases. Otherwise they stay empty
        // until a "UP_UI" event arrives.
        if (getHoldingActivity().isControl || getHoldingActivity() instanceof ZigBeeRCTControlActivity) {
            initData();
        }
    }


    /**
     * Rebuilds both key lists from SupportedKeyManage and then posts the refresh to mHandler
     * instead of notifying the adapters here.
     */
    private void initData() {
        // Clearing first lets repeated "UP_UI" events rebuild the lists without adding the same
        // keys twice.
        mainList.clear();
        currencyList.clear();

        for (SupportedKey supportedKey : SupportedKeyManage.getInstance().getSupportedKey()) {
            // Keys with an empty label are skipped, so they appear in neither list.
            if (SmartHomeUtils.isEmptyString(supportedKey.getKeyLabel7())) {
                BaseApplication.getLogger().d("数据为空");
                continue;
            }

            // 不在固定按键中的按键放入“更多”列表
            if (!supportedKey.getKeyLabel7().equals("POWER") && !supportedKey.getKeyLabel7().equals("BACK") && !supportedKey.getKeyLabel7().equals("MENU") && !supportedKey.getKeyLabel7().equals("UP") && !supportedKey.getKeyLabel7().equals("DOWN") && !supportedKey.getKeyLabel7().equals("LEFT") && !supportedKey.getKeyLabel7().equals("RIGHT") && !supportedKey.getKeyLabel7().equals("OK") && !supportedKey.getKeyLabel7().equals("1") && !supportedKey.getKeyLabel7().equals("2") && !supportedKey.getKeyLabel7().equals("3") && !supportedKey.getKeyLabel7().equals("4") && !supportedKey.getKeyLabel7().equals("5") && !supportedKey.getKeyLabel7().equals("6") && !supportedKey.getKeyLabel7().equals("7") && !supportedKey.getKeyLabel7().equals("8") && !supportedKey.getKeyLabel7().equals("9") && !supportedKey.getKeyLabel7().equals("-/--") && !supportedKey.getKeyLabel7().equals("0") && !supportedKey.getKeyLabel7().equals("CH+") && !supportedKey.getKeyLabel7().equals("CH-") && !supportedKey.getKeyLabel7().equals("VOL+") && !supportedKey.getKeyLabel7().equals("VOL-") && !supportedKey.getKeyLabel7().equals("PLAY") && !supportedKey.getKeyLabel7().equals("PAUSE") && !supportedKey.getKeyLabel7().equals("STOP")) {
                BaseApplication.getLogger().d("添加：" + supportedKey.getKeyLabel7());
                mainList.add(supportedKey);
            } else {
                // Digits, arrows, OK, CH+/-, VOL+/- and -/-- reach this branch but are not added
                // anywhere, because fixed buttons in the layout send them.
                if (supportedKey.getKeyLabel7().equals("POWER") || supportedKey.getKeyLabel7().equals("PLAY") || supportedKey.getKeyLabel7().equals("PAUSE") || supportedKey.getKeyLabel7().equals("BACK") || supportedKey.getKeyLabel7().equals("MENU") || supportedKey.getKeyLabel7().equals("STOP")) {
                    currencyList.add(supportedKey);
                    BaseApplication.getLogger().d("没添加：" + supportedKey.getKeyLabel7());
                }
            }
        }
        // The adapters are not touched here. The handler refreshes them after sorting.
        mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
    }


    /**
     * Applies a finished initData: it sets the "more" button's visibility, sorts the top list and
     * refreshes both adapters.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_UP_DATA:
                    // INVISIBLE rather than GONE keeps the button's space in the layout while
                    // there are no extra keys.
                    if (SmartHomeUtils.isEmptyList(mainList)) {
                        irMore.setVisibility(View.INVISIBLE);
                    } else {
                        irMore.setVisibility(View.VISIBLE);
                    }
                    // Only currencyList is sorted; mainList keeps the order from
                    // SupportedKeyManage.
                    Collections.sort(currencyList, new Comparator<SupportedKey>() {
                        @Override
                        public int compare(SupportedKey o1, SupportedKey o2) {
                            int flag;
                            // Subtracting o1 from o2 orders by listNumb from high to low. For
                            // example, keys with 3, 7 and 5 come out as 7, 5, 3.
                            flag = o2.getListNumb() - o1.getListNumb();
                            return flag;
                        }
                    });
                    // Both adapters wrap the lists they were built with, so notifying them is
                    // enough to show the new contents.
                    mAdapter.notifyDataSetChanged();
                    currencyAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Wires every click and long-click path, registers for EventBus events and creates the two
     * lists and their adapters. initView calls it once per view creation.
     */
    private void initEven(View view) {
        // The "more" list starts closed, which matches ismore starting true.
        mRecyclerView.setVisibility(View.GONE);
        btnVoiceUp.setOnClickListener(this);
        btnVoiceDown.setOnClickListener(this);
        btnProgramAdd.setOnClickListener(this);
        btnProgramMinus.setOnClickListener(this);


        irMore.setOnClickListener(this);
        irDigit.setOnClickListener(this);
        view.findViewById(R.id.irButton1).setOnClickListener(this);
        view.findViewById(R.id.irButton2).setOnClickListener(this);
        view.findViewById(R.id.irButton3).setOnClickListener(this);
        view.findViewById(R.id.irButton4).setOnClickListener(this);
        view.findViewById(R.id.irButton5).setOnClickListener(this);
        view.findViewById(R.id.irButton6).setOnClickListener(this);
        view.findViewById(R.id.irButton7).setOnClickListener(this);
        view.findViewById(R.id.irButton8).setOnClickListener(this);
        view.findViewById(R.id.irButton9).setOnClickListener(this);
        view.findViewById(R.id.irButtonDotDash).setOnClickListener(this);
        view.findViewById(R.id.irButton0).setOnClickListener(this);
        view.findViewById(R.id.irButtonUp).setOnClickListener(this);
        view.findViewById(R.id.irButtonDown).setOnClickListener(this);
        view.findViewById(R.id.irButtonLeft).setOnClickListener(this);
        view.findViewById(R.id.irButtonRight).setOnClickListener(this);
        view.findViewById(R.id.irButtonOk).setOnClickListener(this);

        // Paired with the unregister in onDestroy; onEventMainThread receives the events.
        EventBus.getDefault().register(this);

        // The list is created before the adapter, which keeps a reference to it.
        mainList = new ArrayList<>();

        mAdapter = new TVBoxAdapter(getActivity(), mainList);
        mRecyclerView.setAdapter(mAdapter);

        currencyList = new ArrayList<>();

        currencyAdapter = new CurrencyAdapter(getActivity(), currencyList);
        currencyRecyclerView.setAdapter(currencyAdapter);
        // Taps on the "more" list. As with the fixed buttons, the key is sent after the 400 ms
        // press animation.
        mRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, final int position) {
                // The label is read from mainList at the tap itself, before the delay.
                final SupportedKey supportedKey = mainList.get(position);
                // Plays a 400 ms shrink to 0.85 scale on the tapped row. The postDelayed below
                // uses the same 400 ms, so the send follows the animation.
                ElasticAction.doAction(view, 400, 0.85f, 0.85f);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The repeat-tap check runs after the delay. A quick second tap still
                        // animates, but its send is dropped when AntiShake reports a fast repeat.
                        if (AntiShake.isFastDoubleClick()) {
                            return;
                        }
                        BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());
                        key = supportedKey.getKeyLabel7();
                        if (!key.equals("")) {
                            if (getHoldingActivity().isControl) {
                                // onoff is 2 here: the top list resets it after POWER.
                                getHoldingActivity().sendCode(key, onoff);
                            } else {
                                getHoldingActivity().getOneCode(key);
                            }
                        }
                        // isBtn is set after each handled press, even when the label was empty and
                        // nothing was sent.
                        isBtn = true;
                    }
                }, 400);

            }
        });
        // Taps on a top-list row are sent at once, with no animation or delay. The adapter
        // listener below does the same and shares the ispower toggle.
        currencyRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, final int position) {
                // Both top-list tap paths call the same repeat-tap check.
                if (AntiShake.isFastDoubleClick()) {
                    return;
                }
                // The position indexes the sorted currencyList, which is the order the adapter
                // shows.
                SupportedKey supportedKey = currencyList.get(position);
                BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());
                key = supportedKey.getKeyLabel7();
                if (!key.equals("")) {
                    if (getHoldingActivity().isControl) {
                        // POWER alternates between on (1) and off (0). Because ispower starts
                        // false, the first POWER press sends 1. Other list keys send 2.
                        if (key.equals("POWER")) {
                            ispower = !ispower;
                            if (ispower) {
                                onoff = 1;
                            } else {
                                onoff = 0;
                            }
                        }
                        getHoldingActivity().sendCode(key, onoff);
                        // Resetting onoff here keeps a later non-POWER key from sending the 1 or 0
                        // that a POWER press left behind.
                        onoff = 2;

                    } else {
                        getHoldingActivity().getOneCode(key);
                    }
                }
                isBtn = true;
            }
        });
        // Same logic as the row listener above, fired from inside CurrencyAdapter.
        currencyAdapter.setmItemOnClickListener(new CurrencyAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClickListener(View v, SupportedKey data, final int position) {
                if (AntiShake.isFastDoubleClick()) {
                    return;
                }
                // This reads the key from currencyList by position and ignores the data argument.
                SupportedKey supportedKey = currencyList.get(position);
                BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());
                key = supportedKey.getKeyLabel7();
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
                        onoff = 2;

                    } else {
                        getHoldingActivity().getOneCode(key);
                    }
                }
                isBtn = true;
            }
        });


        // Neither list pages or refreshes by gesture; the content changes only through initData.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        currencyRecyclerView.setLoadMoreEnabled(false);
        currencyRecyclerView.setPullRefreshEnabled(false);

        // Long-press handling is wired only when the host is a sub-device and not in link or scene
        // mode. In other cases long presses do nothing here.
        if (getHoldingActivity().isSub && !getHoldingActivity().is_rc_link && !getHoldingActivity().is_rc_scene) {
            mRecyclerView.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(FamiliarRecyclerView parent, View convertView, int position) {
                    // The bounds check ignores positions outside the list, such as ones from
                    // header or footer rows or a list that changed meanwhile.
                    if (position >= 0 && position < mainList.size()) {
                        SupportedKey supportedKey = mainList.get(position);
                        BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());
                        key = supportedKey.getKeyLabel7();
                        if (!key.equals("")) {
                            getHoldingActivity().perGetOneCode(key);
                        }
                    }
                    // Returning false leaves the long press unconsumed by this listener.
                    return false;
                }
            });
            currencyRecyclerView.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(FamiliarRecyclerView parent, View convertView, int position) {
                    if (position >= 0 && position < currencyList.size()) {
                        SupportedKey supportedKey = currencyList.get(position);
                        BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());
                        key = supportedKey.getKeyLabel7();
                        if (!key.equals("")) {
                            getHoldingActivity().perGetOneCode(key);
                        }
                    }
                    return false;
                }
            });
            // Adapter-level long press on a top-list row. Like the listeners above, it passes the
            // label to perGetOneCode.
            currencyAdapter.setmItemOnLongClickListener(new CurrencyAdapter.ItemOnLongClickListener() {
                @Override
                public void itemOnLongClickListener(View v, SupportedKey data, int position) {
                    if (position >= 0 && position < currencyList.size()) {
                        SupportedKey supportedKey = currencyList.get(position);
                        BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());
                        key = supportedKey.getKeyLabel7();
                        if (!key.equals("")) {
                            getHoldingActivity().perGetOneCode(key);
                        }
                    }
                }
            });

            // These buttons map to the same labels in onLongClick as they do in onClick.
            btnVoiceUp.setOnLongClickListener(this);
            btnVoiceDown.setOnLongClickListener(this);
            btnProgramAdd.setOnLongClickListener(this);
            btnProgramMinus.setOnLongClickListener(this);
            view.findViewById(R.id.irButton1).setOnLongClickListener(this);
            view.findViewById(R.id.irButton2).setOnLongClickListener(this);
            view.findViewById(R.id.irButton3).setOnLongClickListener(this);
            view.findViewById(R.id.irButton4).setOnLongClickListener(this);
            view.findViewById(R.id.irButton5).setOnLongClickListener(this);
            view.findViewById(R.id.irButton6).setOnLongClickListener(this);
            view.findViewById(R.id.irButton7).setOnLongClickListener(this);
            view.findViewById(R.id.irButton8).setOnLongClickListener(this);
            view.findViewById(R.id.irButton9).setOnLongClickListener(this);
            view.findViewById(R.id.irButtonDotDash).setOnLongClickListener(this);
            view.findViewById(R.id.irButton0).setOnLongClickListener(this);
            view.findViewById(R.id.irButtonUp).setOnLongClickListener(this);
            view.findViewById(R.id.irButtonDown).setOnLongClickListener(this);
            view.findViewById(R.id.irButtonLeft).setOnLongClickListener(this);
            view.findViewById(R.id.irButtonRight).setOnLongClickListener(this);
            view.findViewById(R.id.irButtonOk).setOnLongClickListener(this);

        }


    }

    /**
     * Handles the two panel-toggle buttons directly. Every other registered view sends its key
     * after a 400 ms press animation.
     */
    @Override
    public void onClick(final View v) {
        // The "more" and digit panels never stay open together: opening one closes the other and
        // resets that panel's flag and icon.
        if (v.getId() == R.id.btn_bottom_more) {
            key = "";
            // The bottom area follows the panel being toggled: visible when it opens (ismore
            // true), gone when it closes. For example, the first tap shows the area and the list,
            // and a second tap hides both.
            bottomRelativeLayout.setVisibility(ismore ? View.VISIBLE : View.GONE);
            if (ismore) {
                //出去
                if (!isdigit) {
                    // Closes an open digit panel with the slide-out animation first, so only the
                    // "more" list shows.
                    digitLinearLayout.setVisibility(View.GONE);
                    Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                    animation1.setInterpolator(new AccelerateInterpolator());
                    animation1.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                    digitLinearLayout.setAnimation(animation1);
                    isdigit = true;
                    irDigit.setImageResource(R.drawable.rc_currency_1);
                }
                // The down icon marks the panel as open; closing restores the more icon.
                irMore.setImageResource(R.drawable.rc_currency_down);
                //进来
                mRecyclerView.setVisibility(View.VISIBLE);
                // bringToFront lifts the opened list above sibling views within the same parent.
                mRecyclerView.setAnimation(AnimationUtils.makeInChildBottomAnimation(getActivity()));
                mRecyclerView.bringToFront();
                ismore = false;

            } else {
                //出去
                mRecyclerView.setVisibility(View.GONE);
                // When closing, the view is set GONE and a slide-out animation is attached, so the
                // view animates out as it leaves.
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                animation.setInterpolator(new AccelerateInterpolator());
                animation.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                mRecyclerView.setAnimation(animation);
                ismore = true;
                irMore.setImageResource(R.drawable.rc_currency_more);
            }
        } else if (v.getId() == R.id.btn_bottom_one) {
            // When the digit panel opens while the "more" list is open, the list is closed below
            // and ismore goes back to true.
            key = "";
            // Same visibility rule as the more button: shown on open, hidden on close.
            bottomRelativeLayout.setVisibility(isdigit ? View.VISIBLE : View.GONE);
            if (isdigit) {
                //出去
                if (!ismore) {
                    // Closes the "more" list so only the digit panel shows.
                    mRecyclerView.setVisibility(View.GONE);
                    Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                    animation1.setInterpolator(new AccelerateInterpolator());
                    animation1.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                    mRecyclerView.setAnimation(animation1);
                    ismore = true;
                    irMore.setImageResource(R.drawable.rc_currency_more);
                }
                irDigit.setImageResource(R.drawable.rc_currency_down);

                //进来
                digitLinearLayout.setVisibility(View.VISIBLE);

                // The digit panel slides in from the bottom and is raised above its siblings.
                digitLinearLayout.setAnimation(AnimationUtils.makeInChildBottomAnimation(getActivity()));
                digitLinearLayout.bringToFront();
                isdigit = false;

            } else {
                //出去
                digitLinearLayout.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                animation.setInterpolator(new AccelerateInterpolator());
                animation.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                digitLinearLayout.setAnimation(animation);
                isdigit = true;
                irDigit.setImageResource(R.drawable.rc_currency_1);
            }
        } else {

            // Every non-toggle button gets the same 400 ms elastic press. The key is resolved and
            // sent after it finishes.
            ElasticAction.doAction(v, 400, 0.85f, 0.85f);
            // The runnable reads v's id when it runs, after the delay, and then maps the id to a
            // fixed label.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // If AntiShake reports a fast repeat, the press is dropped before key or onoff
                    // change.
                    if (AntiShake.isFastDoubleClick()) {
                        return;
                    }
                    int id = v.getId();
                    // Fixed buttons always send 2, whatever POWER state the top list last sent.
                    onoff = 2;
                    if (id == R.id.btn_voice_up) {
                        key = "VOL+";
                    } else if (id == R.id.btn_voice_down) {
                        key = "VOL-";
                    } else if (id == R.id.btn_program_add) {
                        key = "CH+";
                    } else if (id == R.id.btn_program_minus) {
                        key = "CH-";
                    } else if (id == R.id.irButton1) {
                        key = "1";
                    } else if (id == R.id.irButton2) {
                        key = "2";
                    } else if (id == R.id.irButton3) {
                        key = "3";
                    } else if (id == R.id.irButton4) {
                        key = "4";
                    } else if (id == R.id.irButton5) {
                        key = "5";
                    } else if (id == R.id.irButton6) {
                        key = "6";
                    } else if (id == R.id.irButton7) {
                        key = "7";
                    } else if (id == R.id.irButton8) {
                        key = "8";
                    } else if (id == R.id.irButton9) {
                        key = "9";
                    } else if (id == R.id.irButtonDotDash) {
                        key = "-/--";
                    } else if (id == R.id.irButton0) {
                        key = "0";
                    } else if (id == R.id.irButtonUp) {
                        key = "UP";
                    } else if (id == R.id.irButtonDown) {
                        key = "DOWN";
                    } else if (id == R.id.irButtonLeft) {
                        key = "LEFT";
                    } else if (id == R.id.irButtonRight) {
                        key = "RIGHT";
                    } else if (id == R.id.irButtonOk) {
                        key = "OK";
                    }
                    // key is always set by one of the branches above for the views registered in
                    // initEven, so the check fails only on an id not in the chain.
                    if (!key.equals("")) {
                        if (getHoldingActivity().isControl) {
                            getHoldingActivity().sendCode(key, onoff);

                        } else {
                            getHoldingActivity().getOneCode(key);
                        }
                    }
                    // Marks that a press was handled, the same as the list paths.
                    isBtn = true;
                }
            }, 400);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus deliveries to this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so initData can change the adapter-backed lists
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TVAnyEventType message) {
        BaseApplication.getLogger().e("onEventMainThread收到了消息：" + message.getMsg());
        // Only the "UP_UI" message reloads the lists; other messages are only logged.
        if (message.getMsg().equals("UP_UI")) {
            initData();
        }
    }

    /**
     * Long press on a fixed button: it maps the id to the same labels as onClick and passes the
     * label straight to perGetOneCode, with no animation, delay or repeat-tap check. initEven
     * registers this listener only in the same host mode as the list long presses.
     */
    @Override
    public boolean onLongClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_voice_up) {
            key = "VOL+";
        } else if (id == R.id.btn_voice_down) {
            key = "VOL-";
        } else if (id == R.id.btn_program_add) {
            key = "CH+";
        } else if (id == R.id.btn_program_minus) {
            key = "CH-";
        } else if (id == R.id.irButton1) {
            key = "1";
        } else if (id == R.id.irButton2) {
            key = "2";
        } else if (id == R.id.irButton3) {
            key = "3";
        } else if (id == R.id.irButton4) {
            key = "4";
        } else if (id == R.id.irButton5) {
            key = "5";
        } else if (id == R.id.irButton6) {
            key = "6";
        } else if (id == R.id.irButton7) {
            key = "7";
        } else if (id == R.id.irButton8) {
            key = "8";
        } else if (id == R.id.irButton9) {
            key = "9";
        } else if (id == R.id.irButtonDotDash) {
            key = "-/--";
        } else if (id == R.id.irButton0) {
            key = "0";
        } else if (id == R.id.irButtonUp) {
            key = "UP";
        } else if (id == R.id.irButtonDown) {
            key = "DOWN";
        } else if (id == R.id.irButtonLeft) {
            key = "LEFT";
        } else if (id == R.id.irButtonRight) {
            key = "RIGHT";
        } else if (id == R.id.irButtonOk) {
            key = "OK";
        }
        // Unlike the click paths, this calls perGetOneCode without checking for an empty key.
        getHoldingActivity().perGetOneCode(key);
        // Returning true consumes the long press, so the normal click handling does not follow on
        // release.
        return true;
    }
}

/*
 * Turns the host activity's supported key list into a remote-control screen and sends each key
 * label back to that activity. initData sorts labels into a quick-key row (currencyList), a hidden
 * "more" grid (mainList), or drops them when a fixed button such as a digit, arrow, CH or VOL key
 * already sends that label. Taps go through sendCode when the activity's isControl is set, or
 * getOneCode otherwise. Long presses, wired only in one host mode, go through perGetOneCode. The
 * shared key, onoff and ispower fields hold the last label and power state, and an EventBus
 * "UP_UI" event rebuilds both lists.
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

public class SATCBLFragment extends RCBaseFragment implements View.OnClickListener,View.OnLongClickListener {
    /**
     * Holds the "more" grid and the digit pad. It starts hidden and is shown when either bottom
     * toggle opens its panel.
     */
    private RelativeLayout bottomRelativeLayout;
    private ImageButton irMore;
    private ImageButton irDigit;

    /**
     * Quick-row keys labelled POWER, INPUT, MUTE, BACK or MENU, sorted by listNumb from highest to
     * lowest each time initData posts its refresh.
     */
    private ArrayList<SupportedKey> currencyList;
    private CurrencyAdapter currencyAdapter;
    private FamiliarRefreshRecyclerView currencyRecyclerView;
    private FrameLayout topFrameLayout;
    private LinearLayout digitLinearLayout;
    private LinearLayout btnVoiceUp;
    private LinearLayout btnVoiceDown;
    private LinearLayout btnProgramAdd;
    private LinearLayout btnProgramMinus;
    private TextView rcTextProgram;
    private TextView irTextVolume;
    private CardView cvVoice;
    private CardView cvProgram;
    /**
     * Keys with a non-empty label that match neither the quick row nor a fixed button, kept in
     * SupportedKeyManage order.
     */
    private ArrayList<SupportedKey> mainList;
    private TVBoxAdapter mAdapter;
    private LinearLayout mainLinearLayout;
    private FamiliarRefreshRecyclerView mRecyclerView;
    private boolean isOnoff = false;// 是否是开关
    /**
     * 2 for an ordinary key. POWER alternates between 1 and 0, and only in control mode. The value
     * is passed to sendCode with the label.
     */
    private int onoff = 2;// 开关
    /**
     * Last label chosen by a tap or long press. An empty string means nothing is sent on a tap.
     */
    private String key = "";//code按键或状态
    // 判断数字面板是否隐藏与显示状态
    private boolean isdigit = true;
    // 判断主按键面板是否隐藏与显示状态
    private boolean ismore = true;
    //判断电源键的状态
    private boolean ispower = false;

    /**
     * Inflates the shared currency remote layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_currency;
    }

    /**
     * Looks up every view, hides the bottom panel, wires listeners and creates the lists in
     * initEven, then fills them. initEven must run before initData, because initData clears
     * mainList and currencyList and both are null until initEven creates them. In any other host
     * mode the lists stay empty until an "UP_UI" event arrives.
     */
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        irMore = rootView.findViewById(R.id.btn_bottom_more);
        irDigit = rootView.findViewById(R.id.btn_bottom_one);

        mainLinearLayout = rootView.findViewById(R.id.mainLinearLayout);
        topFrameLayout = rootView.findViewById(R.id.topFrameLayout);
        currencyRecyclerView = rootView.findViewById(R.id.currency_RecyclerView);
        digitLinearLayout = rootView.findViewById(R.id.digitLinearLayout);
        cvVoice = rootView.findViewById(R.id.cv_voice);
        btnVoiceUp = rootView.findViewById(R.id.btn_voice_up);
        irTextVolume = rootView.findViewById(R.id.irTextVolume);
        btnVoiceDown = rootView.findViewById(R.id.btn_voice_down);
        cvProgram = rootView.findViewById(R.id.cv_program);
        btnProgramAdd = rootView.findViewById(R.id.btn_program_add);
        rcTextProgram = rootView.findViewById(R.id.rc_text_program);
        btnProgramMinus = rootView.findViewById(R.id.btn_program_minus);
        mRecyclerView = rootView.findViewById(R.id.mRecyclerView);

        bottomRelativeLayout = rootView.findViewById(R.id.bottomRelativeLayout);
        // Matches the starting state ismore = true and isdigit = true, where neither bottom panel
        // is open.
        bottomRelativeLayout.setVisibility(View.GONE);
        initEven(rootView);

        if(getHoldingActivity().isControl || getHoldingActivity() instanceof ZigBeeRCTControlActivity){
            initData();
        }
    }

    /**
     * Message code that initData posts and mHandler's handleMessage checks before refreshing.
     */
    private static final int MESSAGE_UP_DATA = 1024;
    /**
     * Does the visible refresh for initData: toggles the "more" button, sorts the quick row and
     * notifies both adapters. It runs as a separate message after the lists are rebuilt.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_UP_DATA) {
                // An empty "more" list hides its button, and a filled one shows it again.
                if (SmartHomeUtils.isEmptyList(mainList)) {
                    //没有其他按键时隐藏更多按钮
                    irMore.setVisibility(View.INVISIBLE);

                } else {
                    irMore.setVisibility(View.VISIBLE);
                }
                // Sorts from highest to lowest: compare(a, b) returns b.listNumb - a.listNumb.
                // With listNumb 3 and 7, compare(key3, key7) = 7 - 3 = 4, which is positive, so
                // key3 sorts after key7 and the row reads 7, 3. Only currencyList is sorted.
                Collections.sort(currencyList, new Comparator<SupportedKey>() {
                    @Override
                    public int compare(SupportedKey keyValue2, SupportedKey keyValue1) {
                        return keyValue1.getListNumb() - keyValue2.getListNumb();
                    }
                });
                // Both adapters were built over these same list fields, so they redraw from the
                // rebuilt contents.
                mAdapter.notifyDataSetChanged();
                currencyAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Rebuilds both lists from scratch on each call, so repeated "UP_UI" events never add
     * duplicates. Labels are compared exactly and are case-sensitive. Example: labels POWER, VOL+
     * and SLEEP give currencyList [POWER] and mainList [SLEEP], and VOL+ is left out because
     * btn_voice_up already sends it. A key whose label isEmptyString rejects is logged and put in
     * neither list.
     */
    private void initData() {
        SupportedKey supportedKey;
        mainList.clear();
        currencyList.clear();
        // Reads the manager's list again on each pass and takes the size each time. The list is
        // only read here, never changed.
        for (int i = 0; i < SupportedKeyManage.getInstance().getSupportedKey().size(); i++) {
            supportedKey = SupportedKeyManage.getInstance().getSupportedKey().get(i);
            if(!SmartHomeUtils.isEmptyString(supportedKey.getKeyLabel7())){
                // Quick-row labels.
                if (supportedKey.getKeyLabel7().equals("POWER") || supportedKey.getKeyLabel7().equals("INPUT")
                        || supportedKey.getKeyLabel7().equals("MUTE") || supportedKey.getKeyLabel7().equals("BACK") || supportedKey.getKeyLabel7().equals("MENU")) {
                    currencyList.add(SupportedKeyManage.getInstance().getSupportedKey().get(i));
                    BaseApplication.getLogger().d("没添加：" + supportedKey.getKeyLabel7());
                } else if(supportedKey.getKeyLabel7().equals("UP") || supportedKey.getKeyLabel7().equals("DOWN") || supportedKey.getKeyLabel7().equals("LEFT")
                        || supportedKey.getKeyLabel7().equals("RIGHT") || supportedKey.getKeyLabel7().equals("OK") || supportedKey.getKeyLabel7().equals("1")
                        || supportedKey.getKeyLabel7().equals("2")|| supportedKey.getKeyLabel7().equals("3")|| supportedKey.getKeyLabel7().equals("4")
                        || supportedKey.getKeyLabel7().equals("5")|| supportedKey.getKeyLabel7().equals("6")|| supportedKey.getKeyLabel7().equals("7")
                        || supportedKey.getKeyLabel7().equals("8")|| supportedKey.getKeyLabel7().equals("9")|| supportedKey.getKeyLabel7().equals("-/--")
                        || supportedKey.getKeyLabel7().equals("0")|| supportedKey.getKeyLabel7().equals("CH+")|| supportedKey.getKeyLabel7().equals("CH-")
                        || supportedKey.getKeyLabel7().equals("VOL+")|| supportedKey.getKeyLabel7().equals("VOL-")){

                }else {
                    BaseApplication.getLogger().d("添加：" + supportedKey.getKeyLabel7());

                    mainList.add(SupportedKeyManage.getInstance().getSupportedKey().get(i));
                }
            }else {
                BaseApplication.getLogger().d("数据为空");
            }

        }

        // Posts the refresh once, after every key has been classified.
        mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
    }

    /**
     * Registers tap listeners on every fixed button and both toggles, and subscribes to EventBus.
     * It creates each list before the adapter that shows it, then adds item listeners and, in one
     * host mode, long-press listeners.
     */
    private void initEven(View rootView) {
        // The "more" grid starts hidden, matching ismore = true.
        mRecyclerView.setVisibility(View.GONE);
        btnVoiceUp.setOnClickListener(this);
        btnVoiceDown.setOnClickListener(this);
        btnProgramAdd.setOnClickListener(this);
        btnProgramMinus.setOnClickListener(this);

        irMore.setOnClickListener(this);
        irDigit.setOnClickListener(this);
        rootView.findViewById(R.id.irButton1).setOnClickListener(this);
        rootView.findViewById(R.id.irButton2).setOnClickListener(this);
        rootView.findViewById(R.id.irButton3).setOnClickListener(this);
        rootView.findViewById(R.id.irButton4).setOnClickListener(this);
        rootView.findViewById(R.id.irButton5).setOnClickListener(this);
        rootView.findViewById(R.id.irButton6).setOnClickListener(this);
        rootView.findViewById(R.id.irButton7).setOnClickListener(this);
        rootView.findViewById(R.id.irButton8).setOnClickListener(this);
        rootView.findViewById(R.id.irButton9).setOnClickListener(this);
        rootView.findViewById(R.id.irButtonDotDash).setOnClickListener(this);
        rootView.findViewById(R.id.irButton0).setOnClickListener(this);
        rootView.findViewById(R.id.irButtonUp).setOnClickListener(this);
        rootView.findViewById(R.id.irButtonDown).setOnClickListener(this);
        rootView.findViewById(R.id.irButtonLeft).setOnClickListener(this);
        rootView.findViewById(R.id.irButtonRight).setOnClickListener(this);
        rootView.findViewById(R.id.irButtonOk).setOnClickListener(this);

        // Paired with the unregister in onDestroy. Until then, "UP_UI" events reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
        mainList = new ArrayList<>();
        mAdapter = new TVBoxAdapter(getActivity(), mainList);
        mRecyclerView.setAdapter(mAdapter);

        currencyList = new ArrayList<>();
        currencyAdapter = new CurrencyAdapter(getActivity(), currencyList);
        currencyRecyclerView.setAdapter(currencyAdapter);

        // Tapping a "more" grid item plays a 400 ms scale-to-0.85 animation and sends the key only
        // after the same 400 ms delay. Anti-shake is checked when the delayed run starts, not at
        // the tap. onoff is always 2 here, even for a label such as POWER.
        mRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, final View view, final int position) {
                ElasticAction.doAction(view, 400, (float) 0.85, (float) 0.85);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (AntiShake.isFastDoubleClick()) {
                            return;
                        }
                        // mainList may have been rebuilt during the delay.
                        if (position < 0 || position >= mainList.size()) {
                            return;
                        }
                        SupportedKey supportedKey = mainList.get(position);
                        BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());
                        key = supportedKey.getKeyLabel7();
                        onoff = 2;
                        if (!key.equals("")) {
                            if (getHoldingActivity().isControl) {
                                getHoldingActivity().sendCode(key,onoff);
                            } else {
                                getHoldingActivity().getOneCode(key);
                            }
                        }
                        // Sets the isBtn flag inherited from RCBaseFragment after every handled
                        // tap, even when key is empty.
                        isBtn = true;
                    }
                }, 400);
            }
        });
        // Quick-row taps are sent at once, without animation or delay. POWER toggles ispower only
        // in control mode. In the getOneCode path, ispower and onoff are left unchanged.
        currencyRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, final View view, final int position) {
                if (AntiShake.isFastDoubleClick()) {
                    return;
                }
                SupportedKey supportedKey = currencyList.get(position);
                BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());
                key = supportedKey.getKeyLabel7();
                if (!key.equals("")) {
                    if (getHoldingActivity().isControl) {
                        // POWER flips onoff on each press. The first press after the fragment is
                        // created sends 1, the next sends 0, then 1 again. Every other key in this
                        // list sends 2.
                        onoff = 2;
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
        // Same handling as the quick row's item click, reached through CurrencyAdapter's own
        // callback. The supportedKey argument is replaced with currencyList.get(position), so the
        // label always comes from the list.
        currencyAdapter.setmItemOnClickListener(new CurrencyAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClickListener(View itemView, SupportedKey supportedKey, final int position) {

                if (AntiShake.isFastDoubleClick()) {
                    return;
                }
                supportedKey = currencyList.get(position);
                BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());
                key = supportedKey.getKeyLabel7();
                if (!key.equals("")) {
                    if (getHoldingActivity().isControl) {
                        // Same POWER alternation as the row listener above. Both paths flip the
                        // one ispower field, so a press through either path moves the shared
                        // sequence 1, 0, 1 forward.
                        onoff = 2;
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
        // Both lists are fixed in size, so pull-to-refresh and load-more are turned off.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        currencyRecyclerView.setLoadMoreEnabled(false);
        currencyRecyclerView.setPullRefreshEnabled(false);

        // Long-press handlers, which call perGetOneCode, are attached only when isSub is set and
        // neither is_rc_link nor is_rc_scene is. Otherwise a long press does nothing here.
        if(getHoldingActivity().isSub && !getHoldingActivity().is_rc_link && !getHoldingActivity().is_rc_scene){
            mRecyclerView.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(FamiliarRecyclerView parent, View view, int position) {
                    // Ignores a position outside mainList, so a stale index after a rebuild reads
                    // nothing.
                    if (position < 0 || position >= mainList.size()) {
                        return false;
                    }
                    SupportedKey supportedKey = mainList.get(position);
                    BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());
                    key = supportedKey.getKeyLabel7();
                    if (!key.equals("")) {
                        getHoldingActivity().perGetOneCode(key);
                    }
                    return false;
                }
            });
            currencyRecyclerView.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(FamiliarRecyclerView parent, final View view, final int position) {
                    if (position < 0 || position >= currencyList.size()) {
                        return false;
                    }
                    SupportedKey supportedKey = currencyList.get(position);
                    BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());
                    key = supportedKey.getKeyLabel7();
                    if (!key.equals("")) {
                        getHoldingActivity().perGetOneCode(key);
                    }
                    return false;
                }
            });
            // Long-press path through CurrencyAdapter's callback, with the same bounds check and
            // list lookup as the row listener.
            currencyAdapter.setmItemOnLongClickListener(new CurrencyAdapter.ItemOnLongClickListener() {
                @Override
                public void itemOnLongClickListener(View itemView, SupportedKey supportedKey, final int position) {
                    if (position < 0 || position >= currencyList.size()) {
                        return;
                    }
                    supportedKey = currencyList.get(position);
                    BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());
                    key = supportedKey.getKeyLabel7();
                    if (!key.equals("")) {
                        getHoldingActivity().perGetOneCode(key);
                    }
                }
            });

            // These fixed buttons share onLongClick, which maps the view id to a label the same
            // way onClick does.
            btnVoiceUp.setOnLongClickListener(this);
            btnVoiceDown.setOnLongClickListener(this);
            btnProgramAdd.setOnLongClickListener(this);
            btnProgramMinus.setOnLongClickListener(this);

            rootView.findViewById(R.id.irButton1).setOnLongClickListener(this);
            rootView.findViewById(R.id.irButton2).setOnLongClickListener(this);
            rootView.findViewById(R.id.irButton3).setOnLongClickListener(this);
            rootView.findViewById(R.id.irButton4).setOnLongClickListener(this);
            rootView.findViewById(R.id.irButton5).setOnLongClickListener(this);
            rootView.findViewById(R.id.irButton6).setOnLongClickListener(this);
            rootView.findViewById(R.id.irButton7).setOnLongClickListener(this);
            rootView.findViewById(R.id.irButton8).setOnLongClickListener(this);
            rootView.findViewById(R.id.irButton9).setOnLongClickListener(this);
            rootView.findViewById(R.id.irButtonDotDash).setOnLongClickListener(this);
            rootView.findViewById(R.id.irButton0).setOnLongClickListener(this);
            rootView.findViewById(R.id.irButtonUp).setOnLongClickListener(this);
            rootView.findViewById(R.id.irButtonDown).setOnLongClickListener(this);
            rootView.findViewById(R.id.irButtonLeft).setOnLongClickListener(this);
            rootView.findViewById(R.id.irButtonRight).setOnLongClickListener(this);
            rootView.findViewById(R.id.irButtonOk).setOnLongClickListener(this);
        }
    }

    /**
     * Handles three cases: the "more" toggle, the digit toggle, and every other fixed button. Only
     * one panel is open at a time, since opening one closes the other. Trace from the start state:
     * tapping more opens the grid (ismore false). Tapping digit then closes the grid and opens the
     * pad, while the bottom panel stays visible. Tapping digit again hides both the pad and the
     * bottom panel.
     */
    @Override
    public void onClick(final View view) {
        int id = view.getId();
        if (id == R.id.btn_bottom_more) {
            // The toggles send nothing, so the stored label is cleared.
            key = "";

            // Tests ismore before it is flipped below: true means the grid is about to open, so
            // the bottom panel is shown.
            if (ismore) {
                bottomRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                bottomRelativeLayout.setVisibility(View.GONE);
            }

            if (!ismore) {
                mRecyclerView.setVisibility(View.GONE);
                Animation mHiddenAction = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);

                mHiddenAction.setInterpolator(new AccelerateInterpolator());
                // Starting the slide-out now makes setAnimation play it at once as the grid is
                // hidden.
                mHiddenAction.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                mRecyclerView.setAnimation(mHiddenAction);
                ismore = true;
                irMore.setImageResource(R.drawable.rc_currency_more);
            } else {
                // Closes an open digit pad first, so the two panels never overlap.
                if (!isdigit) {
                    digitLinearLayout.setVisibility(View.GONE);
                    Animation mHiddenAction = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                    mHiddenAction.setInterpolator(new AccelerateInterpolator());
                    mHiddenAction.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                    digitLinearLayout.setAnimation(mHiddenAction);
                    isdigit = true;
                    irDigit.setImageResource(R.drawable.rc_currency_1);
                }
                irMore.setImageResource(R.drawable.rc_currency_down);
                mRecyclerView.setVisibility(View.VISIBLE);
                // Slides the grid in from the bottom, then raises it above its siblings so it is
                // not covered.
                mRecyclerView.setAnimation(AnimationUtils.makeInChildBottomAnimation(getActivity()));
                mRecyclerView.bringToFront();
                ismore = false;
            }
        } else if (id == R.id.btn_bottom_one) {
            key = "";

            // Same pattern as the "more" toggle, mirrored for the digit pad, using isdigit before
            // it flips.
            if (isdigit) {
                bottomRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                bottomRelativeLayout.setVisibility(View.GONE);
            }

            if (!isdigit) {
                digitLinearLayout.setVisibility(View.GONE);
                Animation mHiddenAction = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                mHiddenAction.setInterpolator(new AccelerateInterpolator());
                mHiddenAction.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                digitLinearLayout.setAnimation(mHiddenAction);
                isdigit = true;
                irDigit.setImageResource(R.drawable.rc_currency_1);
            } else {
                // Closes an open "more" grid before showing the pad.
                if (!ismore) {
                    mRecyclerView.setVisibility(View.GONE);
                    Animation mHiddenAction = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                    mHiddenAction.setInterpolator(new AccelerateInterpolator());
                    mHiddenAction.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                    mRecyclerView.setAnimation(mHiddenAction);
                    ismore = true;
                    irMore.setImageResource(R.drawable.rc_currency_more);
                }
                irDigit.setImageResource(R.drawable.rc_currency_down);
                digitLinearLayout.setVisibility(View.VISIBLE);
                digitLinearLayout.setAnimation(AnimationUtils.makeInChildBottomAnimation(getActivity()));
                digitLinearLayout.bringToFront();
                isdigit = false;
            }
        } else {
            // Every other button registered in initEven is a fixed key. It gets the same 400 ms
            // press animation, and the key is sent after the same 400 ms delay. Anti-shake is
            // checked inside the delayed run.
            ElasticAction.doAction(view, 400, (float) 0.85, (float) 0.85);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AntiShake.isFastDoubleClick()) {
                        return;
                    }
                    // Maps the view id to the label sent to the device. The labels match those
                    // initData drops from the lists, so each key has one on-screen control.
                    int viewId = view.getId();
                    if (viewId == R.id.irButtonUp) {
                        key = "UP";
                    } else if (viewId == R.id.irButtonDown) {
                        key = "DOWN";
                    } else if (viewId == R.id.irButtonLeft) {
                        key = "LEFT";
                    } else if (viewId == R.id.irButtonRight) {
                        key = "RIGHT";
                    } else if (viewId == R.id.irButtonOk) {
                        key = "OK";
                    } else if (viewId == R.id.irButton1) {
                        key = "1";
                    } else if (viewId == R.id.irButton2) {
                        key = "2";
                    } else if (viewId == R.id.irButton3) {
                        key = "3";
                    } else if (viewId == R.id.irButton4) {
                        key = "4";
                    } else if (viewId == R.id.irButton5) {
                        key = "5";
                    } else if (viewId == R.id.irButton6) {
                        key = "6";
                    } else if (viewId == R.id.irButton7) {
                        key = "7";
                    } else if (viewId == R.id.irButton8) {
                        key = "8";
                    } else if (viewId == R.id.irButton9) {
                        key = "9";
                    } else if (viewId == R.id.irButtonDotDash) {
                        key = "-/--";
                    } else if (viewId == R.id.irButton0) {
                        key = "0";
                    } else if (viewId == R.id.btn_program_add) {
                        key = "CH+";
                    } else if (viewId == R.id.btn_program_minus) {
                        key = "CH-";
                    } else if (viewId == R.id.btn_voice_up) {
                        key = "VOL+";
                    } else if (viewId == R.id.btn_voice_down) {
                        key = "VOL-";
                    }
                    // Fixed buttons always send onoff 2, including CH and VOL.
                    onoff = 2;
                    if (!key.equals("")) {
                        if (getHoldingActivity().isControl) {
                            getHoldingActivity().sendCode(key,onoff);
                        } else {
                            getHoldingActivity().getOneCode(key);
                        }
                    }
                    isBtn = true;
                }
            }, 400);
        }
    }

    /**
     * Stops EventBus delivery once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on the main thread for each TVAnyEventType posted. Only the message "UP_UI" rebuilds
     * the lists; any other message is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TVAnyEventType msg) {
        BaseApplication.getLogger().e("onEventMainThread收到了消息：" + msg.getMsg());
        if (msg.getMsg().equals("UP_UI")) {
            initData();
        }
    }

    /**
     * Used only when the long-press branch of initEven ran. It maps the pressed view to the same
     * labels as onClick and asks perGetOneCode for that key. It has no animation, delay or
     * anti-shake check, and it does not branch on isControl.
     */
    @Override
    public boolean onLongClick(View v) {
        int id = v.getId();
        if (id == R.id.irButtonUp) {
            key = "UP";
        } else if (id == R.id.irButtonDown) {
            key = "DOWN";
        } else if (id == R.id.irButtonLeft) {
            key = "LEFT";
        } else if (id == R.id.irButtonRight) {
            key = "RIGHT";
        } else if (id == R.id.irButtonOk) {
            key = "OK";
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
        } else if (id == R.id.btn_program_add) {
            key = "CH+";
        } else if (id == R.id.btn_program_minus) {
            key = "CH-";
        } else if (id == R.id.btn_voice_up) {
            key = "VOL+";
        } else if (id == R.id.btn_voice_down) {
            key = "VOL-";
        }

        // Runs for any view routed here, with key holding the label just set.
        getHoldingActivity().perGetOneCode(key);
        // Returning true consumes the long press, so Android does not also call onClick on
        // release.
        return true;
    }
}

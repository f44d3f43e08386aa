/*
 * Builds a media-player remote panel from the keys that SupportedKeyManage reports, and turns taps
 * on fixed buttons and key lists into key labels for the holding activity. initData sorts the keys
 * into a "more" list (mainList) and a common list (currencyList), dropping the labels that have
 * their own button, then posts MESSAGE_UP_DATA so mHandler sorts the common list and refreshes
 * both adapters. A tap sends the label through sendCode(key, onoff) when the activity is in
 * control mode, or through getOneCode(key) otherwise. In isSub mode a long press passes the label
 * to perGetOneCode instead. An "UP_UI" event on EventBus reruns initData, and every handler shares
 * the key, onoff and ispower fields.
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

/**
 * A single onClick serves both panel toggles and every fixed key button, and a single onLongClick
 * serves the fixed key buttons. The long-press listeners are attached only in the isSub case set
 * up in initEven.
 */
public class CDFragment extends RCBaseFragment implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Opens and closes digitLinearLayout; its icon swaps between rc_currency_1 (closed) and
     * rc_currency_down (open).
     */
    private ImageButton irDigit;// 面板切换
    /**
     * Opens and closes mRecyclerView; mHandler makes it INVISIBLE while mainList is empty, so a
     * list with nothing in it cannot be opened.
     */
    private ImageButton irMore;// 面板切换

    private FrameLayout topFrameLayout;
    private LinearLayout mainLinearLayout;
    /**
     * Starts GONE and lists mainList; it is shown only while ismore is false.
     */
    private FamiliarRefreshRecyclerView mRecyclerView;// 主容器
    private FamiliarRefreshRecyclerView currencyRecyclerView;// 常用容器
    private LinearLayout digitLinearLayout;// 数字

    private CardView cvVoice;
    private CardView cvProgram;

    private boolean isOnoff = false;
    /**
     * Second argument to sendCode: 2 for ordinary keys, 1 or 0 for a POWER press from the common
     * list. Each common-list send resets it to 2, and each fixed-button send sets it to 2 first.
     */
    private int onoff = 2;
    /**
     * Label of the key being handled, shared by every click and long-click path. The panel toggles
     * reset it to "" and the send paths skip an empty label.
     */
    private String key = "";
    /**
     * POWER state as this fragment tracks it; it starts false, so the first POWER press sends
     * onoff 1.
     */
    private boolean ispower = false;

    private LinearLayout btnVoiceUp;// 音量+
    private TextView irTextVolume;// 音量
    private LinearLayout btnVoiceDown;// 音量-

    private LinearLayout btnProgramAdd;// 节目+
    private TextView rcTextProgram;// 节目
    private LinearLayout btnProgramMinus;// 节目-
    private RelativeLayout bottomRelativeLayout;

    /**
     * True means the digit panel is closed, so the next tap on irDigit opens it. The flag is
     * inverted relative to visibility.
     */
    private boolean isdigit = true;
    /**
     * True means the "more" list is closed; it is inverted in the same way as isdigit.
     */
    private boolean ismore = true;

    /**
     * Keys with a non-empty label that have no fixed button and are not in the common set; filled
     * by initData.
     */
    private ArrayList<SupportedKey> mainList;
    private TVBoxAdapter mAdapter;

    /**
     * Only labels POWER, PLAY, PAUSE, BACK, REW and STOP land here, ordered by mHandler by list
     * number.
     */
    private ArrayList<SupportedKey> currencyList;
    private CurrencyAdapter currencyAdapter;

    /**
     * The only message type mHandler acts on; any other what value is ignored.
     */
    private static final int MESSAGE_UP_DATA = 1024;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_currency;
    }

    /**
     * Looks up the views, wires the listeners, then loads the keys only when the activity is in
     * control mode or is a ZigBeeRCTControlActivity. In any other case both lists stay empty until
     * an "UP_UI" event arrives.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        irMore = view.findViewById(R.id.btn_bottom_more);
        irDigit = view.findViewById(R.id.btn_bottom_one);
        mainLinearLayout = view.findViewById(R.id.mainLinearLayout);
        topFrameLayout = view.findViewById(R.id.topFrameLayout);
        currencyRecyclerView = view.findViewById(R.id.currency_RecyclerView);
        digitLinearLayout = view.findViewById(R.id.digitLinearLayout);

        cvVoice = view.findViewById(R.id.cv_voice);
        btnVoiceUp = view.findViewById(R.id.btn_voice_up);
        irTextVolume = view.findViewById(R.id.irTextVolume);
        btnVoiceDown = view.findViewById(R.id.btn_voice_down);
        cvProgram = view.findViewById(R.id.cv_program);
        btnProgramAdd = view.findViewById(R.id.btn_program_add);
        rcTextProgram = view.findViewById(R.id.rc_text_program);
        btnProgramMinus = view.findViewById(R.id.btn_program_minus);

        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        bottomRelativeLayout = (RelativeLayout) view.findViewById(R.id.bottomRelativeLayout);
        // The area that holds the two panels stays hidden until either toggle opens one.
        bottomRelativeLayout.setVisibility(View.GONE);
        // Must come before initData, because initEven creates the two lists and adapters that
        // initData clears and fills; calling initData first would dereference null lists.
        initEven(view);

        if (getHoldingActivity().isControl || getHoldingActivity() instanceof ZigBeeRCTControlActivity) {
            initData();
        }


        // The program label is fixed to the song text; the buttons under it send SKIP+ and SKIP-.
        rcTextProgram.setText(getString(R.string.Song));

    }

    /**
     * Attaches the click handlers, registers with EventBus, creates both lists with their
     * adapters, and adds long-press handlers only when the activity is in the isSub case.
     */
    private void initEven(View view) {
        // Matches the starting value ismore = true (list closed).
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

        // Paired with the unregister in onDestroy; from here on, "UP_UI" events reach
        // onEventMainThread.
        EventBus.getDefault().register(CDFragment.this);

        mainList = new ArrayList<>();
        mAdapter = new TVBoxAdapter(getActivity(), mainList);
        mRecyclerView.setAdapter(mAdapter);

        currencyList = new ArrayList<>();
        currencyAdapter = new CurrencyAdapter(getActivity(), currencyList);
        currencyRecyclerView.setAdapter(currencyAdapter);

        // A tap on the "more" list plays a 400 ms elastic press, then sends after the same 400 ms
        // delay.
        mRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(final FamiliarRecyclerView familiarRecyclerView, final View view, final int position) {

                ElasticAction.doAction(view, 400, 0.85f, 0.85f);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The double-tap check runs after the delay, so two quick taps both start
                        // the animation but only the first one sends.
                        if (AntiShake.isFastDoubleClick())
                            return;
                        // mainList may have been rebuilt during the delay.
                        if (position < 0 || position >= mainList.size())
                            return;

                        SupportedKey supportedKey = mainList.get(position);
                        BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());
                        key = supportedKey.getKeyLabel7();
                        if (!key.equals("")) {
                            // mainList never holds POWER (initData filters it out), so this path
                            // does not toggle ispower and sends whatever onoff holds, which the
                            // other send paths leave at 2.
                            if (getHoldingActivity().isControl) {

                                getHoldingActivity().sendCode(key, onoff);

                            } else {
                                getHoldingActivity().getOneCode(key);
                            }
                        }
                        // Set after every handled tap, including one whose label was empty.
                        isBtn = true;
                    }
                }, 400);


            }
        });

        // Common-list taps send at once with no animation delay; POWER taps also flip ispower
        // here.
        currencyRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int position) {

                if (AntiShake.isFastDoubleClick())
                    return;

                SupportedKey supportedKey = currencyList.get(position);
                BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());
                key = supportedKey.getKeyLabel7();
                if (!key.equals("")) {
                    if (getHoldingActivity().isControl) {

                        // Each POWER press flips ispower, so presses alternate onoff 1, 0, 1 and
                        // so on, starting from 1. Keys other than POWER send onoff 2.
                        if (key.equals("POWER")) {
                            ispower = !ispower;
                            if (ispower) {
                                onoff = 1;
                            } else {
                                onoff = 0;
                            }
                        }
                        getHoldingActivity().sendCode(key, onoff);
                        // Reset after the send, so a POWER value of 1 or 0 never leaks into the
                        // next key.
                        onoff = 2;

                    } else {
                        getHoldingActivity().getOneCode(key);
                    }
                }
                isBtn = true;
            }
        });


        // Same logic as the row click above, raised by the adapter itself. It reads currencyList
        // by position rather than using the SupportedKey it is handed.
        currencyAdapter.setmItemOnClickListener(new CurrencyAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClickListener(View view, SupportedKey supportedKey, int position) {
                if (AntiShake.isFastDoubleClick())
                    return;

                SupportedKey supportedKey1 = currencyList.get(position);
                BaseApplication.getLogger().e("点击" + supportedKey1.getKeyLabel7());
                key = supportedKey1.getKeyLabel7();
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


        // Both lists are rebuilt only by initData, so pull-to-refresh and load-more are switched
        // off.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        currencyRecyclerView.setLoadMoreEnabled(false);
        currencyRecyclerView.setPullRefreshEnabled(false);

        // Long presses are wired only for isSub activities that are in neither rc_link nor
        // rc_scene mode; in any other case a long press does nothing here.
        if (getHoldingActivity().isSub && !getHoldingActivity().is_rc_link && !getHoldingActivity().is_rc_scene) {

            mRecyclerView.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(FamiliarRecyclerView familiarRecyclerView, View view, int position) {

                    // Positions outside mainList, such as header or footer rows, are ignored.
                    if (position < 0 || position >= mainList.size()) {
                        //点击无效区域
                    } else {
                        //点击有效区域

                        SupportedKey supportedKey = mainList.get(position);
                        BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());
                        key = supportedKey.getKeyLabel7();
                        if (!key.equals("")) {
                            getHoldingActivity().perGetOneCode(key);
                        }
                    }
                    // Returns false, unlike onLongClick for the fixed buttons, which returns true.
                    return false;
                }
            });

            currencyRecyclerView.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(FamiliarRecyclerView familiarRecyclerView, View view, int position) {

                    if (position < 0 || position >= currencyList.size()) {
                        //点击无效区域
                    } else {
                        //点击有效区域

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

            // The adapter's own long-press callback, bounds-checked against currencyList like the
            // row handler above.
            currencyAdapter.setmItemOnLongClickListener(new CurrencyAdapter.ItemOnLongClickListener() {
                @Override
                public void itemOnLongClickListener(View view, SupportedKey supportedKey, int position) {

                    if (position < 0 || position >= currencyList.size()) {
                        //点击无效区域
                    } else {
                        //点击有效区域


                        SupportedKey supportedKey1 = currencyList.get(position);
                        BaseApplication.getLogger().e("点击" + supportedKey1.getKeyLabel7());
                        key = supportedKey1.getKeyLabel7();
                        if (!key.equals("")) {
                            getHoldingActivity().perGetOneCode(key);
                        }
                    }
                }
            });


            // All fixed key buttons share onLongClick, which maps the view id to a label the same
            // way as the delayed onClick path.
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
     * Rebuilds both lists from scratch. It may run several times, at startup and on every "UP_UI"
     * event, so it clears the lists first to avoid duplicates.
     */
    private void initData() {
        mainList.clear();
        currencyList.clear();


        // Reads the key list afresh from the SupportedKeyManage singleton on each call.
        ArrayList<SupportedKey> supportedKeyList = SupportedKeyManage.getInstance().getSupportedKey();
        for (SupportedKey supportedKey : supportedKeyList) {

            // Keys with an empty label are logged and skipped, so neither list ever shows a blank
            // key.
            if (SmartHomeUtils.isEmptyString(supportedKey.getKeyLabel7())) {
                BaseApplication.getLogger().d("数据为空");
            } else {

                // Keys shown on the fixed panel are not listed in the "more" list
                if (supportedKey.getKeyLabel7().equals("POWER")
                        || supportedKey.getKeyLabel7().equals("BACK")
                        || supportedKey.getKeyLabel7().equals("REW")
                        || supportedKey.getKeyLabel7().equals("UP")
                        || supportedKey.getKeyLabel7().equals("DOWN")
                        || supportedKey.getKeyLabel7().equals("LEFT")
                        || supportedKey.getKeyLabel7().equals("RIGHT")
                        || supportedKey.getKeyLabel7().equals("OK")
                        || supportedKey.getKeyLabel7().equals("1")
                        || supportedKey.getKeyLabel7().equals("2")
                        || supportedKey.getKeyLabel7().equals("3")
                        || supportedKey.getKeyLabel7().equals("4")
                        || supportedKey.getKeyLabel7().equals("5")
                        || supportedKey.getKeyLabel7().equals("6")
                        || supportedKey.getKeyLabel7().equals("7")
                        || supportedKey.getKeyLabel7().equals("8")
                        || supportedKey.getKeyLabel7().equals("9")
                        || supportedKey.getKeyLabel7().equals("-/--")
                        || supportedKey.getKeyLabel7().equals("0")
                        || supportedKey.getKeyLabel7().equals("SKIP+")
                        || supportedKey.getKeyLabel7().equals("SKIP-")
                        || supportedKey.getKeyLabel7().equals("VOL+")
                        || supportedKey.getKeyLabel7().equals("VOL-")
                        || supportedKey.getKeyLabel7().equals("PLAY")
                        || supportedKey.getKeyLabel7().equals("PAUSE")
                        || supportedKey.getKeyLabel7().equals("STOP")) {

                    // Of the fixed-panel labels, only these six are copied into currencyList; the
                    // rest already have their own button and appear in neither list. For example,
                    // POWER, VOL+, MENU and "" give currencyList [POWER] and mainList [MENU], drop
                    // VOL+, and skip "".
                    if (supportedKey.getKeyLabel7().equals("POWER")
                            || supportedKey.getKeyLabel7().equals("PLAY")
                            || supportedKey.getKeyLabel7().equals("PAUSE")
                            || supportedKey.getKeyLabel7().equals("BACK")
                            || supportedKey.getKeyLabel7().equals("REW")
                            || supportedKey.getKeyLabel7().equals("STOP")) {
                        currencyList.add(supportedKey);
                        BaseApplication.getLogger().d("没添加：" + supportedKey.getKeyLabel7());
                    }

                } else {
                    BaseApplication.getLogger().d("添加：" + supportedKey.getKeyLabel7());
                    mainList.add(supportedKey);
                }
            }
        }
        // Sorting and adapter refresh happen later in mHandler, not inside this call.
        mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
    }




    /**
     * The two bottom toggles open and close their panels at once, and only one panel is open at a
     * time. Every other view is a key button that sends after a 400 ms animation.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Starting with both panels closed: tapping more opens the list (ismore false); tapping
        // digits then closes the list and opens the digits (isdigit false); tapping digits again
        // hides the whole bottom area.
        if (id == R.id.btn_bottom_more) {

            key = "";

            // Visible when the list is about to open and GONE when it is closing, so closing the
            // open panel also hides the shared bottom area.
            bottomRelativeLayout.setVisibility(ismore ? View.VISIBLE : View.GONE);

            // The list is open, so it slides out with an accelerating animation and the icon goes
            // back to "more".
            if (!ismore) {
                mRecyclerView.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                animation.setInterpolator(new AccelerateInterpolator());
                // Setting the start time to now makes the animation run right away on the view it
                // is attached to.
                long StartTime = AnimationUtils.currentAnimationTimeMillis();
                animation.setStartTime((StartTime));
                mRecyclerView.setAnimation(animation);
                ismore = true;
                irMore.setImageResource(R.drawable.rc_currency_more);
            } else {


                // Opening the list first closes the digit panel if it is open, so the two panels
                // never show together.
                if (!isdigit) {
                    digitLinearLayout.setVisibility(View.GONE);
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                    animation.setInterpolator(new AccelerateInterpolator());
                    long StartTime = AnimationUtils.currentAnimationTimeMillis();
                    animation.setStartTime((StartTime));
                    digitLinearLayout.setAnimation(animation);
                    isdigit = true;
                    irDigit.setImageResource(R.drawable.rc_currency_1);
                }

                irMore.setImageResource(R.drawable.rc_currency_down);
                mRecyclerView.setVisibility(View.VISIBLE);
                // The entry animation slides the panel in from the bottom, and bringToFront draws
                // it above its sibling panel in the same container.
                Animation animation = AnimationUtils.makeInChildBottomAnimation(getActivity());
                mRecyclerView.setAnimation(animation);
                mRecyclerView.bringToFront();
                ismore = false;

            }

        } else if (id == R.id.btn_bottom_one) {

            // Mirror of the more toggle above, with the roles of the digit panel and the list
            // swapped.
            key = "";


            bottomRelativeLayout.setVisibility(isdigit ? View.VISIBLE : View.GONE);

            if (!isdigit) {
                digitLinearLayout.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                animation.setInterpolator(new AccelerateInterpolator());
                long StartTime = AnimationUtils.currentAnimationTimeMillis();
                animation.setStartTime((StartTime));
                digitLinearLayout.setAnimation(animation);
                isdigit = true;
                irDigit.setImageResource(R.drawable.rc_currency_1);
            } else {


                if (!ismore) {
                    mRecyclerView.setVisibility(View.GONE);
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                    animation.setInterpolator(new AccelerateInterpolator());
                    long StartTime = AnimationUtils.currentAnimationTimeMillis();
                    animation.setStartTime((StartTime));
                    mRecyclerView.setAnimation(animation);
                    ismore = true;
                    irMore.setImageResource(R.drawable.rc_currency_more);
                }

                irDigit.setImageResource(R.drawable.rc_currency_down);
                digitLinearLayout.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.makeInChildBottomAnimation(getActivity());
                digitLinearLayout.setAnimation(animation);
                digitLinearLayout.bringToFront();
                isdigit = false;

            }

        } else {


            // The send waits 400 ms, the length of the elastic press effect; v is copied into a
            // final local so the Runnable can use it.
            ElasticAction.doAction(v, 400, 0.85f, 0.85f);
            final View httpview = v;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (AntiShake.isFastDoubleClick())
                        return;

                    int viewId = httpview.getId();
                    // Fixed buttons never carry POWER state, so onoff is forced to 2 before the
                    // label is chosen.
                    onoff = 2;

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
                        key = "SKIP+";
                    } else if (viewId == R.id.btn_program_minus) {
                        key = "SKIP-";
                    } else if (viewId == R.id.btn_voice_up) {
                        key = "VOL+";
                    } else if (viewId == R.id.btn_voice_down) {
                        key = "VOL-";
                    }

                    // Every button that reaches this branch has a label, so a send always happens
                    // unless the double-tap check returned first.
                    if (!key.equals("")) {
                        if (getHoldingActivity().isControl) {
                            getHoldingActivity().sendCode(key, onoff);
                        } else {
                            getHoldingActivity().getOneCode(key);
                        }
                    }
                    isBtn = true;

                }
            }, 400);

        }
    }

    @Override
    public void onDestroy() {
        // Unregisters here because the bus would otherwise keep this fragment and keep delivering
        // "UP_UI" to it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread whatever thread posted the event, so initData may touch the lists
     * and the adapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TVAnyEventType msg) {

        BaseApplication.getLogger().e("onEventMainThread收到了消息：" + msg.getMsg());

        // Any message text other than "UP_UI" is logged and ignored.
        if (msg.getMsg().equals("UP_UI")) {

            initData();

        }

    }

    /**
     * Attached only in the isSub case. It maps the view id to the same labels as onClick, then
     * hands the label to perGetOneCode at once, with no delay or double-tap check.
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
            key = "SKIP+";
        } else if (id == R.id.btn_program_minus) {
            key = "SKIP-";
        } else if (id == R.id.btn_voice_up) {
            key = "VOL+";
        } else if (id == R.id.btn_voice_down) {
            key = "VOL-";
        }


        // Unlike the tap paths, this call does not check for an empty label.
        getHoldingActivity().perGetOneCode(key);

        // Returning true consumes the long press, so Android does not also deliver onClick on
        // release.
        return true;
    }

    /**
     * Receives the message that initData posts, and refreshes the more button, the common-list
     * order and both adapters in one place.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case MESSAGE_UP_DATA:
                    // INVISIBLE rather than GONE, so the button keeps its place in the layout
                    // while it cannot be tapped.
                    if (SmartHomeUtils.isEmptyList(mainList)) {
                        irMore.setVisibility(View.INVISIBLE);
                    } else {
                        irMore.setVisibility(View.VISIBLE);
                    }

                    // Sort the common keys by list number, highest first
                    final Comparator comp = new Comparator() {
                        public int compare(Object arg1, Object arg2) {
                            SupportedKey p1 = (SupportedKey) arg1;
                            SupportedKey p2 = (SupportedKey) arg2;
                            // Higher list numbers come first; for example, numbers 3, 7 and 5 sort
                            // to 7, 5, 3.
                            return p2.getListNumb() - p1.getListNumb();
                        }
                    };


                    Collections.sort(currencyList, comp);

                    // Both adapters are notified because initData cleared and refilled both lists.
                    mAdapter.notifyDataSetChanged();
                    currencyAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };


}

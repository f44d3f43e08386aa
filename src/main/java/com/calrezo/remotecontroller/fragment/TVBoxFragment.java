/*
 * Builds a TV box remote control screen with a fixed digit pad, direction keys, volume and channel
 * buttons, a row of common keys and a "More" list of other keys. initView finds the views, and
 * initEven wires the listeners, registers with EventBus and creates both lists and adapters.
 * initData splits the keys from SupportedKeyManage into the two lists. It runs at start (only in
 * control mode or under ZigBeeRCTControlActivity) and again on each "UP_UI" event, then posts
 * MESSAGE_UP_DATA so mHandler sorts the lists and refreshes the adapters. Every press turns a view
 * or list item into a label in the shared key field, which goes to sendCode with onoff when
 * isControl is set and to getOneCode otherwise. Long presses, wired only for sub devices outside
 * link and scene mode, go to perGetOneCode, and ismore and isdigit make sure only one bottom panel
 * is open at a time.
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is itself the click and long-click listener for every fixed button, and both
 * callbacks pick the key label by switching on the view id.
 */
public class TVBoxFragment extends RCBaseFragment implements View.OnClickListener, View.OnLongClickListener {
    /**
     * The only message mHandler handles; initData posts it each time it rebuilds the lists.
     */
    private final static int MESSAGE_UP_DATA = 1024;//刷新UI

    private FrameLayout topFrameLayout;
    private LinearLayout mainLinearLayout;
    private FamiliarRefreshRecyclerView mRecyclerView;
    private TVBoxAdapter mAdapter;
    /**
     * Holds every labelled key that is neither on the fixed panel nor in the common row. It backs
     * mAdapter and is shown as the More list. The same instance is cleared and refilled, never
     * replaced, so the adapter keeps seeing it.
     */
    private ArrayList<SupportedKey> mainList;

    private FamiliarRefreshRecyclerView currencyRecyclerView;
    private CurrencyAdapter currencyAdapter;
    /**
     * Holds the POWER, INPUT, MUTE, BACK and MENU keys. mHandler sorts it by getListNumb, highest
     * first, before each refresh.
     */
    private ArrayList<SupportedKey> currencyList;

    private ImageButton irMore;
    private ImageButton irDigit;

    private RelativeLayout bottomRelativeLayout;
    private LinearLayout digitLinearLayout;
    private CardView cvVoice;
    private LinearLayout btnVoiceUp;
    private TextView irTextVolume;
    private LinearLayout btnVoiceDown;

    private CardView cvProgram;
    private LinearLayout btnProgramAdd;
    private TextView rcTextProgram;
    private LinearLayout btnProgramMinus;


    private boolean isOnoff = false;
    /**
     * Passed with every sendCode call: 1 or 0 for POWER depending on ispower, and 2 for all other
     * keys. Each send path sets it back to 2 afterwards.
     */
    private int onoff = 2;
    // 当前遥控发送的遥控key
    private String key = "";
    /**
     * True while the digit pad is closed, so the next press of btn_bottom_one opens it.
     */
    private boolean isdigit = true;
    /**
     * True while the More list is closed, so the next press of btn_bottom_more opens it.
     */
    private boolean ismore = true;
    /**
     * Starts false, so the first POWER sent in control mode carries onoff 1. All three item-click
     * listeners flip this same flag, so POWER presses alternate between 1 and 0 whichever list
     * they come from.
     */
    private boolean ispower = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_currency;
    }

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

        bottomRelativeLayout = view.findViewById(R.id.bottomRelativeLayout);
        // The bottom container stays hidden until the More or digit toggle opens one of its
        // panels.
        bottomRelativeLayout.setVisibility(View.GONE);
        // initEven has to run before initData because it creates mainList, currencyList and their
        // adapters. Without it, initData would call clear() on null lists.
        initEven(view);
        // In any other mode both lists stay empty until an "UP_UI" event makes onEventMainThread
        // call initData.
        if (getHoldingActivity().isControl || getHoldingActivity() instanceof ZigBeeRCTControlActivity) {
            // 初始化数据
            initData();
        }
    }

    /**
     * Rebuilds both lists from scratch on each call, so repeated events never duplicate entries.
     * For example, labels POWER, UP, HOME and "" go as follows: POWER goes to currencyList, UP is
     * dropped because it has a fixed button, HOME goes to mainList, and the empty label is only
     * logged. Matching uses equals, so it is case-sensitive: "power" would land in mainList.
     */
    private void initData() {
        mainList.clear();
        currencyList.clear();
        List<SupportedKey> supportedKeys = SupportedKeyManage.getInstance().getSupportedKey();
        for (SupportedKey supportedKey : supportedKeys) {
            // Keys with no label are dropped because nothing could be sent for them.
            if (SmartHomeUtils.isEmptyString(supportedKey.getKeyLabel7())) {
                BaseApplication.getLogger().d("数据为空");
            } else {
                if (supportedKey.getKeyLabel7().equals("POWER") || supportedKey.getKeyLabel7().equals("INPUT") || supportedKey.getKeyLabel7().equals("MUTE") ||
                        supportedKey.getKeyLabel7().equals("BACK") || supportedKey.getKeyLabel7().equals("MENU")) {
                    currencyList.add(supportedKey);
                    BaseApplication.getLogger().d("没添加：" + supportedKey.getKeyLabel7());
                } else {
                    // These twenty labels are exactly the ones onClick assigns to the fixed
                    // buttons, so each such key has one control and does not also appear in the
                    // More list.
                    if (supportedKey.getKeyLabel7().equals("UP") || supportedKey.getKeyLabel7().equals("DOWN") || supportedKey.getKeyLabel7().equals("LEFT") ||
                            supportedKey.getKeyLabel7().equals("RIGHT") || supportedKey.getKeyLabel7().equals("OK") || supportedKey.getKeyLabel7().equals("1") ||
                            supportedKey.getKeyLabel7().equals("2") || supportedKey.getKeyLabel7().equals("3") || supportedKey.getKeyLabel7().equals("4") ||
                            supportedKey.getKeyLabel7().equals("5") || supportedKey.getKeyLabel7().equals("6") || supportedKey.getKeyLabel7().equals("7") ||
                            supportedKey.getKeyLabel7().equals("8") || supportedKey.getKeyLabel7().equals("9") || supportedKey.getKeyLabel7().equals("-/--") ||
                            supportedKey.getKeyLabel7().equals("0") || supportedKey.getKeyLabel7().equals("CH+") || supportedKey.getKeyLabel7().equals("CH-") ||
                            supportedKey.getKeyLabel7().equals("VOL+") || supportedKey.getKeyLabel7().equals("VOL-")) {
                        // 这些按键已在固定面板上，不加入列表
                    } else {
                        BaseApplication.getLogger().d("添加：" + supportedKey.getKeyLabel7());
                        mainList.add(supportedKey);
                    }
                }
            }
        }
        // The UI is not touched directly here; the refresh is queued through mHandler, which sorts
        // currencyList and notifies both adapters.
        mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
    }

    /**
     * Wires the click listeners for all fixed buttons, creates the lists and adapters, and
     * attaches the item listeners. Long-press handlers are added only in the sub-device branch at
     * the end.
     */
    private void initEven(View view) {

        // The More list starts hidden, which matches ismore starting as true.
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

        // 注册实时UI 回调
        EventBus.getDefault().register(this);

        // 初始化列表 mRecyclerView
        mainList = new ArrayList<>();
        // The adapter is given the list instance itself, so initData must refill this same object
        // for the changes to show after notifyDataSetChanged.
        mAdapter = new TVBoxAdapter(getActivity(), mainList);
        mRecyclerView.setAdapter(mAdapter);

        currencyList = new ArrayList<>();
        currencyAdapter = new CurrencyAdapter(getActivity(), currencyList);
        currencyRecyclerView.setAdapter(currencyAdapter);

        // A More-list tap starts the elastic press effect at once, while the key handling is
        // posted 400 ms later. The anti-shake check and bounds check therefore run when the
        // delayed runnable fires, not at tap time.
        mRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, final int position) {

                // Uses the same arguments as the fixed buttons in onClick, so every key press
                // looks alike.
                ElasticAction.doAction(view, 400, 0.85f, 0.85f);
                // A new Handler is made on each tap. It is created on the UI thread where click
                // callbacks arrive, so the runnable also runs there and can read mainList and
                // getHoldingActivity safely.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (AntiShake.isFastDoubleClick()) {
                            return;
                        }

                        // mainList may have been rebuilt during the delay, so position is checked
                        // against its current size, like the long-click listener below.
                        if (position < 0 || position >= mainList.size()) {
                            return;
                        }
                        SupportedKey supportedKey = mainList.get(position);
                        BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());

                        // 判断打开开关
                        key = supportedKey.getKeyLabel7();

                        // An empty label sends nothing, but isBtn is still set below.
                        if (!key.equals("")) {
                            // 判断是否发旧码
                            if (getHoldingActivity().isControl) {
                                // 判断开机
                                if (key.equals("POWER")) {
                                    // POWER toggles only this fragment's own ispower flag, so the
                                    // first POWER press sends onoff 1, the next sends 0, and so
                                    // on. onoff is set back to 2 after the send, so other keys
                                    // send 2.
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
                                // Outside control mode the label goes to getOneCode, with no onoff
                                // and without touching ispower.
                                getHoldingActivity().getOneCode(key);
                            }
                        }

                        // 否组联控
                        isBtn = true;
                    }
                };
                handler.postDelayed(runnable, 400);
            }

        });
        // Common-row taps act at once, with no press effect or delay, unlike the More list.
        currencyRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                if (AntiShake.isFastDoubleClick()) {
                    return;
                }

                SupportedKey supportedKey = currencyList.get(position);
                BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());

                // 判断打开开关
                key = supportedKey.getKeyLabel7();

                if (!key.equals("")) {
                    // 判断是否发旧码
                    if (getHoldingActivity().isControl) {
                        // 判断开机
                        if (key.equals("POWER")) {
                            // This is the same toggle as in the More-list listener and works on
                            // the same ispower field.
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
                // 否组联控
                isBtn = true;
            }
        });
        // A second tap path for the common row, raised by the adapter itself. It reads the key
        // from currencyList at the given position.
        currencyAdapter.setmItemOnClickListener(new CurrencyAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClickListener(View view, SupportedKey supportedKey, int position) {
                if (AntiShake.isFastDoubleClick()) {
                    return;
                }
                SupportedKey supportedKey1 = currencyList.get(position);
                BaseApplication.getLogger().e("点击" + supportedKey1.getKeyLabel7());

                key = supportedKey1.getKeyLabel7();

                if (!key.equals("")) {
                    // 判断是否发旧码
                    if (getHoldingActivity().isControl) {
                        // Like the two item-click listeners above, POWER toggles ispower.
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

                // 否组联控
                isBtn = true;
            }
        });

        // Neither list pages or refreshes; all items come from initData.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        currencyRecyclerView.setLoadMoreEnabled(false);
        currencyRecyclerView.setPullRefreshEnabled(false);

        // Long presses are wired only when the holding activity is a sub device and is in neither
        // link nor scene mode. Otherwise no long-click handler is set anywhere in this fragment.
        if (getHoldingActivity().isSub && (!getHoldingActivity().is_rc_link && !getHoldingActivity().is_rc_scene)) {
            mRecyclerView.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(FamiliarRecyclerView parent, View view, int position) {
                    // Rejects a position outside the current list before indexing it.
                    if (position < 0 || position >= mainList.size()) {
                        return false;
                    }
                    SupportedKey supportedKey = mainList.get(position);
                    BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());

                    // 判断打开开关
                    key = supportedKey.getKeyLabel7();

                    if (!key.equals("")) {
                        // A long press always goes to perGetOneCode with the bare label, whatever
                        // isControl is. There is no onoff and no POWER toggle on this path.
                        getHoldingActivity().perGetOneCode(key);
                    }
                    return false;
                }
            });
            currencyRecyclerView.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(FamiliarRecyclerView parent, View view, int position) {
                    if (position < 0 || position >= currencyList.size()) {
                        return false;
                    }
                    SupportedKey supportedKey = currencyList.get(position);
                    BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());

                    // 判断打开开关
                    key = supportedKey.getKeyLabel7();

                    if (!key.equals("")) {
                        getHoldingActivity().perGetOneCode(key);
                    }
                    return false;
                }
            });
            // The adapter's own long-press callback for the common row returns nothing. It uses
            // the same bounds check and perGetOneCode path as the list listener above.
            currencyAdapter.setmItemOnLongClickListener(new CurrencyAdapter.ItemOnLongClickListener() {
                @Override
                public void itemOnLongClickListener(View view, SupportedKey supportedKey, int position) {
                    if (position < 0 || position >= currencyList.size()) {
                        return;
                    }
                    SupportedKey supportedKey1 = currencyList.get(position);
                    BaseApplication.getLogger().e("点击" + supportedKey1.getKeyLabel7());

                    key = supportedKey1.getKeyLabel7();

                    if (!key.equals("")) {
                        getHoldingActivity().perGetOneCode(key);
                    }
                }
            });


            // 子设备 接码
            // 音量加减
            btnVoiceUp.setOnLongClickListener(this);
            // Fixed buttons get long-press handling only inside this sub-device branch.
            // onLongClick maps each of them to its label.
            btnVoiceDown.setOnLongClickListener(this);
            // 剧集加减
            btnProgramAdd.setOnLongClickListener(this);
            btnProgramMinus.setOnLongClickListener(this);


            // 数字键盘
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

            // 方向键
            view.findViewById(R.id.irButtonUp).setOnLongClickListener(this);
            view.findViewById(R.id.irButtonDown).setOnLongClickListener(this);
            view.findViewById(R.id.irButtonLeft).setOnLongClickListener(this);
            view.findViewById(R.id.irButtonRight).setOnLongClickListener(this);
            view.findViewById(R.id.irButtonOk).setOnLongClickListener(this);

        }

    }

    /**
     * The two bottom toggles are handled at once and return early. Every other id is a fixed key
     * button, and it is handled 400 ms later on the main thread.
     */
    @Override
    public void onClick(final View view) {
        int clickedId = view.getId();
        if (clickedId == R.id.btn_bottom_more) {
            // Clears any label left from an earlier press, since a toggle sends no key.
            key = "";
            // More 页面打开
            bottomRelativeLayout.setVisibility(ismore ? View.VISIBLE : View.GONE);
            if (!ismore) {
                mRecyclerView.setVisibility(View.GONE);

                Animation mHiddenAction = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                mHiddenAction.setInterpolator(new AccelerateInterpolator());
                mHiddenAction.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                mRecyclerView.setAnimation(mHiddenAction);

                ismore = true;
                irMore.setImageResource(R.drawable.rc_currency_more);
            } else {

                // Opening More while the digit pad is open closes the pad first, so only one panel
                // shows in the shared container.
                if (!isdigit) {
                    // 小键盘打开，先隐藏小键盘
                    digitLinearLayout.setVisibility(View.GONE);

                    Animation mHiddenAction2 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                    mHiddenAction2.setInterpolator(new AccelerateInterpolator());
                    mHiddenAction2.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                    digitLinearLayout.setAnimation(mHiddenAction2);

                    isdigit = true;
                    irDigit.setImageResource(R.drawable.rc_currency_1);
                }

                irMore.setImageResource(R.drawable.rc_currency_down);
                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerView.setAnimation(AnimationUtils.makeInChildBottomAnimation(getActivity()));
                // Raises the list above the digit pad, since both sit in the same bottom
                // container.
                mRecyclerView.bringToFront();
                ismore = false;
            }
            return;
        }

        // Mirrors the More toggle: the same show, hide and close-the-other-panel steps, with
        // isdigit in place of ismore.
        if (clickedId == R.id.btn_bottom_one) {
            // 数字键盘
            key = "";
            // Digit 页面打开
            bottomRelativeLayout.setVisibility(isdigit ? View.VISIBLE : View.GONE);
            if (!isdigit) {


                digitLinearLayout.setVisibility(View.GONE);

                Animation mHiddenAction2 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                mHiddenAction2.setInterpolator(new AccelerateInterpolator());
                mHiddenAction2.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                digitLinearLayout.setAnimation(mHiddenAction2);

                isdigit = true;
                irDigit.setImageResource(R.drawable.rc_currency_1);
            } else {

                // Opening the digit pad while the More list is open closes the list first.
                if (!ismore) {
                    // More 列表打开，先隐藏列表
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
            return;
        }

        // 防止出现连点
        ElasticAction.doAction(view, 400, 0.85f, 0.85f);
        // The send is delayed just as More-list taps are, and the anti-shake check also runs
        // inside the runnable.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (AntiShake.isFastDoubleClick()) {
                    return;
                }
                // 方向键
                int viewId = view.getId();
                // None of these buttons is POWER, so they always send onoff 2, and ispower is left
                // alone.
                onoff = 2;
                // These id-to-label pairs are the same ones onLongClick uses and the same labels
                // initData keeps out of the More list.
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
                    // 遥控器按键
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

                if (!key.equals("")) {
                    // 判断是否发旧码
                    if (getHoldingActivity().isControl) {
                        // Fixed buttons pass onoff straight through, which is always 2 here.
                        getHoldingActivity().sendCode(key, onoff);
                    } else {
                        getHoldingActivity().getOneCode(key);
                    }
                }
                isBtn = true;
            }
        };
        handler.postDelayed(runnable, 400);
    }


    /**
     * A Handler built without a Looper binds to the thread that creates the fragment. initData's
     * message is therefore handled on that thread, after the list rebuild has finished.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The More button is hidden whenever mainList is empty and shown again once it
                // has entries.
                case MESSAGE_UP_DATA: {
                    if (SmartHomeUtils.isEmptyList(mainList)) {
                        irMore.setVisibility(View.INVISIBLE);
                    } else {
                        irMore.setVisibility(View.VISIBLE);
                    }
                    // Sorts the common row by getListNumb, highest first. For example, with values
                    // 2 and 7, compare(key2, key7) returns 7 - 2 = 5, so the key with 7 comes
                    // first. mainList keeps the order SupportedKeyManage returned.
                    Collections.sort(currencyList, new Comparator<SupportedKey>() {
                        @Override
                        public int compare(SupportedKey supportedKey1, SupportedKey supportedKey2) {
                            return supportedKey2.getListNumb() - supportedKey1.getListNumb();
                        }
                    });
                    // Both adapters are notified because initData refilled both lists in place.
                    mAdapter.notifyDataSetChanged();
                    currencyAdapter.notifyDataSetChanged();
                    break;
                }

            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEven, so no "UP_UI" event calls initData once the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * UI 回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventMainThread(TVAnyEventType anyEventType) {
        // Every event is logged, but only "UP_UI" rebuilds the lists.
        String msg = "onEventMainThread收到了消息：" + anyEventType.getMsg();
        BaseApplication.getLogger().e(msg);
        //收到消息后更新UI
        if (anyEventType.getMsg().equals("UP_UI")) {
            // Because of ThreadMode.MAIN this runs on the UI thread, so the rebuild and the
            // handler message both stay on it.
            initData();
        }

    }

    /**
     * Maps the view id to a label in the same way as onClick, but acts at once: no press effect,
     * no anti-shake check and no delay. This listener is set only on the fixed key buttons in
     * initEven's sub-device branch, so the id always matches one of the cases.
     */
    @Override
    public boolean onLongClick(View view) {
        // 子设备使用
        // 方向键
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
            // 遥控器按键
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
        // The label always goes to perGetOneCode whatever isControl is, and there is no empty
        // check because every registered button maps to a label.
        getHoldingActivity().perGetOneCode(key);

        // Returning true consumes the long press, so Android does not also perform the click on
        // release.
        return true;
    }

}

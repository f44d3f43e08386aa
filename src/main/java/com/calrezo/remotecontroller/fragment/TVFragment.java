/*
 * Runs a TV remote screen: fixed buttons for digits, arrows, OK, channel and volume, plus two
 * lists of keys built from the labels that SupportedKeyManage reports. initView binds the views
 * and calls initEven, which creates the two lists and their adapters, wires every listener and
 * registers with EventBus. initData then sorts the supported keys into the lists and posts
 * MESSAGE_UP_DATA so mHandler sorts and redraws them; it runs at startup when the holding activity
 * has isControl set or is a ZigBeeRCTControlActivity, and again on each "UP_UI" event. Each key
 * press resolves a label into the shared key field and hands it to the holding activity: sendCode
 * with onoff when isControl is set, otherwise getOneCode. Long presses call perGetOneCode and are
 * wired only in the isSub mode outside link and scene editing.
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
 * The fragment is its own click and long-click listener, so one onClick and one onLongClick
 * dispatch every fixed button by its view id.
 */
public class TVFragment extends RCBaseFragment implements View.OnClickListener, View.OnLongClickListener {

    /**
     * The only message mHandler handles; initData posts it after refilling the lists, so sorting
     * and adapter refresh run on a later turn of the handler's looper.
     */
    private static final int MESSAGE_UP_DATA = 1024;
    private FrameLayout topFrameLayout;                 // 顶部布局
    private LinearLayout mainLinearLayout;
    private ImageButton irMore;                         // 底部。更多
    private ImageButton irDigit;                        // 底部。数字
    private FamiliarRefreshRecyclerView currencyRecyclerView;
    private FamiliarRefreshRecyclerView mRecyclerView;            // 更多
    private LinearLayout digitLinearLayout;
    private CardView cvVoice;
    private LinearLayout btnVoiceUp;
    private TextView irTextVolume;
    private LinearLayout btnVoiceDown;
    private CardView cvProgram;
    private LinearLayout btnProgramAdd;
    private TextView rcTextProgram;
    private LinearLayout btnProgramMinus;
    private RelativeLayout bottomRelativeLayout;
    private TVBoxAdapter mAdapter;
    private CurrencyAdapter currencyAdapter;
    /**
     * Keys whose labels match none of the 25 names checked in initData; backs mAdapter and the
     * hidden "more" list. It is cleared and refilled in place, so the adapter keeps the same list
     * object.
     */
    private ArrayList<SupportedKey> mainList;
    /**
     * Holds only POWER, INPUT, MUTE, BACK and MENU keys; backs currencyAdapter and is re-sorted by
     * getListNumb, largest first, on every MESSAGE_UP_DATA.
     */
    private ArrayList<SupportedKey> currencyList;
    private boolean isOnoff = false;
    /**
     * 2 is sent for ordinary keys, and 1 or 0 when POWER is toggled from a list. It is set back
     * to 2 after that send, and the fixed buttons reset it to 2 as well.
     */
    private int onoff = 2;
    /**
     * Label of the last resolved key, shared by every handler; the panel toggle buttons clear it
     * to "", and an empty label is never sent.
     */
    private String key = "";
    private boolean isdigit = true; //为true时表示隐藏数字更多按钮
    /**
     * The two panels are exclusive: opening one while the other is open closes the other first, so
     * isdigit and ismore are never both false.
     */
    private boolean ismore = true;  //为true时表示隐藏更多

    /**
     * POWER state shared by all the list handlers, whichever list the press came from. It starts
     * false, so the first POWER press sends onoff 1, the second 0, the third 1 again.
     */
    private boolean ispower = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_currency;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        irMore = (ImageButton) view.findViewById(R.id.btn_bottom_more);
        irDigit = (ImageButton) view.findViewById(R.id.btn_bottom_one);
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
        // The bottom container stays GONE until one of the two panels is opened in onClick, and is
        // hidden again when that panel closes.
        bottomRelativeLayout.setVisibility(View.GONE);
        // Must run before initData: it creates mainList and currencyList, which initData clears
        // and fills.
        initEven(view);

        // Outside these cases the lists stay empty until an "UP_UI" event reaches
        // onEventMainThread.
        if (getHoldingActivity().isControl || getHoldingActivity() instanceof ZigBeeRCTControlActivity) {
            initData();
        }
    }

    /**
     * Rebuilds both lists from the current supported keys. A label that isEmptyString reports
     * empty is only logged. A label among the 25 checked names goes to currencyList only if it is
     * one of the five list keys; the other 20 have fixed buttons and are dropped. Any other label
     * goes to mainList. Example: labels POWER, VOL+ and HOME give currencyList [POWER], drop VOL+,
     * and mainList [HOME].
     */
    private void initData() {
        // Clearing first lets repeated "UP_UI" events rebuild the lists instead of appending to
        // them; duplicate labels from the supported key list itself are kept.
        mainList.clear();
        currencyList.clear();

        ArrayList<SupportedKey> supportedKey = SupportedKeyManage.getInstance().getSupportedKey();
        for (SupportedKey key : supportedKey) {
            if (SmartHomeUtils.isEmptyString(key.getKeyLabel7())) {
                BaseApplication.getLogger().d("数据为空");
            } else if (key.getKeyLabel7().equals("POWER") ||
                    key.getKeyLabel7().equals("INPUT") ||
                    key.getKeyLabel7().equals("MUTE") ||
                    key.getKeyLabel7().equals("BACK") ||
                    key.getKeyLabel7().equals("MENU") ||
                    key.getKeyLabel7().equals("UP") ||
                    key.getKeyLabel7().equals("DOWN") ||
                    key.getKeyLabel7().equals("LEFT") ||
                    key.getKeyLabel7().equals("RIGHT") ||
                    key.getKeyLabel7().equals("OK") ||
                    key.getKeyLabel7().equals("1") ||
                    key.getKeyLabel7().equals("2") ||
                    key.getKeyLabel7().equals("3") ||
                    key.getKeyLabel7().equals("4") ||
                    key.getKeyLabel7().equals("5") ||
                    key.getKeyLabel7().equals("6") ||
                    key.getKeyLabel7().equals("7") ||
                    key.getKeyLabel7().equals("8") ||
                    key.getKeyLabel7().equals("9") ||
                    key.getKeyLabel7().equals("-/--") ||
                    key.getKeyLabel7().equals("0") ||
                    key.getKeyLabel7().equals("CH+") ||
                    key.getKeyLabel7().equals("CH-") ||
                    key.getKeyLabel7().equals("VOL+") ||
                    key.getKeyLabel7().equals("VOL-")) {
                if (key.getKeyLabel7().equals("POWER") ||
                        key.getKeyLabel7().equals("INPUT") ||
                        key.getKeyLabel7().equals("MUTE") ||
                        key.getKeyLabel7().equals("BACK") ||
                        key.getKeyLabel7().equals("MENU")) {
                    currencyList.add(key);
                    BaseApplication.getLogger().d("没添加：" + key.getKeyLabel7());
                }
            } else {
                BaseApplication.getLogger().d("添加：" + key.getKeyLabel7());
                mainList.add(key);
            }
        }
        // The lists are changed here, but adapters learn of it only when mHandler handles this
        // message.
        mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
    }

    /**
     * 设置属性，监听
     */
    private void initEven(View view) {

        // Starts hidden to match ismore being true; onClick on the "more" button shows it.
        mRecyclerView.setVisibility(View.GONE);

        btnVoiceUp.setOnClickListener(this);
        btnVoiceDown.setOnClickListener(this);
        btnProgramAdd.setOnClickListener(this);
        btnProgramMinus.setOnClickListener(this);

        irMore.setOnClickListener(this);    // 更多
        irDigit.setOnClickListener(this);    // 数字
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

        // Paired with the unregister call in onDestroy; events are delivered to onEventMainThread
        // on the main thread.
        EventBus.getDefault().register(this);   // 注册EventBus

        // Each adapter receives the very list object that initData later clears and refills, which
        // is why notifyDataSetChanged is enough to redraw.
        mainList = new ArrayList<>();
        mAdapter = new TVBoxAdapter(getActivity(), mainList);
        mRecyclerView.setAdapter(mAdapter);

        currencyList = new ArrayList<>();
        currencyAdapter = new CurrencyAdapter(getActivity(), currencyList);
        currencyRecyclerView.setAdapter(currencyAdapter);

        // 第一个recyclerView
        mRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                ElasticAction.doAction(view, 400, 0.85f, 0.85f);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The fast double-click check runs after the delay, when the send would
                        // happen, so rapid repeated taps send at most once.
                        if (AntiShake.isFastDoubleClick()) {
                            return;
                        }
                        // mainList may have been rebuilt during the delay.
                        if (position < 0 || position >= mainList.size()) {
                            return;
                        }
                        SupportedKey supportedKey = mainList.get(position);
                        String x = "点击" + supportedKey.getKeyLabel7();
                        BaseApplication.getLogger().e(x);
                        // POWER toggles ispower and sends 1 or 0; any other key is sent with onoff
                        // still 2. Example: POWER, VOL+ (from the list), POWER sends 1, 2, 0.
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
                                // Reset right after the send so the next non-POWER key goes out
                                // with 2 again.
                                onoff = 2;
                            } else {
                                // Without isControl only the label is passed; onoff and ispower
                                // are not touched.
                                getHoldingActivity().getOneCode(key);
                            }
                        }
                        // isBtn is set after every press that passed the double-click check, even
                        // when the label was empty.
                        isBtn = true;
                    }
                }, 400);
            }
        });

        // 第二个RecyclerView
        currencyRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                if (AntiShake.isFastDoubleClick()) {
                    return;
                }
                SupportedKey supportedKey = currencyList.get(position);
                String x = "点击" + supportedKey.getKeyLabel7();
                BaseApplication.getLogger().e(x);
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

        // 第二个RecyclerView
        currencyAdapter.setmItemOnClickListener(new CurrencyAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClickListener(View v, SupportedKey supportedKey, int position) {
                if (AntiShake.isFastDoubleClick()) {
                    return;
                }
                SupportedKey supportedKey1 = currencyList.get(position);
                String x = "点击" + supportedKey1.getKeyLabel7();
                BaseApplication.getLogger().e(x);
                key = supportedKey1.getKeyLabel7();
                if (!key.equals("")) {
                    if (getHoldingActivity().isControl) {
                        //0是关机，1是开机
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

        // The lists have a fixed content, so pull-to-refresh and load-more are turned off for
        // both.
        mRecyclerView.setLoadMoreEnabled(false);        // 禁用上拉加载更多
        mRecyclerView.setPullRefreshEnabled(false);     // 禁用下拉刷新
        currencyRecyclerView.setLoadMoreEnabled(false);        // 禁用上拉加载更多
        currencyRecyclerView.setPullRefreshEnabled(false);     // 禁用下拉刷新

        // 场景和联动处隐藏
        if (getHoldingActivity().isSub && !getHoldingActivity().is_rc_link && !getHoldingActivity().is_rc_scene) {
            mRecyclerView.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(FamiliarRecyclerView parent, View view, int position) {
                    // The bounds check ignores a stale position if the list was rebuilt; empty
                    // labels are not passed on.
                    if (position >= 0 && position < mainList.size()) {
                        SupportedKey supportedKey = mainList.get(position);
                        String x = "点击" + supportedKey.getKeyLabel7();
                        BaseApplication.getLogger().e(x);
                        key = supportedKey.getKeyLabel7();
                        if (!key.equals("")) {
                            getHoldingActivity().perGetOneCode(key);
                        }
                    }
                    return false;
                }
            });

            currencyRecyclerView.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(FamiliarRecyclerView parent, View view, int position) {
                    if (position >= 0 && position < currencyList.size()) {
                        SupportedKey supportedKey = currencyList.get(position);
                        String x = "点击" + supportedKey.getKeyLabel7();
                        BaseApplication.getLogger().e(x);
                        key = supportedKey.getKeyLabel7();
                        if (!key.equals("")) {
                            getHoldingActivity().perGetOneCode(key);
                        }
                    }
                    return false;
                }
            });

            // Long press through the adapter's callback, with the same bounds check and
            // empty-label filter as the list listener above.
            currencyAdapter.setmItemOnLongClickListener(new CurrencyAdapter.ItemOnLongClickListener() {
                @Override
                public void itemOnLongClickListener(View v, SupportedKey supportedKey, int position) {
                    if (position >= 0 && position < currencyList.size()) {
                        SupportedKey supportedKey1 = currencyList.get(position);
                        String x = "点击" + supportedKey1.getKeyLabel7();
                        BaseApplication.getLogger().e(x);
                        key = supportedKey1.getKeyLabel7();
                        if (!key.equals("")) {
                            getHoldingActivity().perGetOneCode(key);
                        }
                    }
                }
            });

            // Fixed buttons share onLongClick, which maps the view id to a label just as onClick
            // does.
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
     * 设置点击事件
     */
    @Override
    public void onClick(View view) {
        // Toggles the "more" list. Example: with the digit panel open (isdigit false), a tap hides
        // digits, sets isdigit true, restores its icon, then shows the list and sets ismore false;
        // a second tap hides the list and container and sets ismore true.
        if (view.getId() == R.id.btn_bottom_more) {
            key = "";
            if (ismore) {
                bottomRelativeLayout.setVisibility(View.VISIBLE);
                if (!isdigit) {
                    digitLinearLayout.setVisibility(View.GONE);

                    // The slide-out animation is attached after the view is set GONE, so the panel
                    // animates away while it leaves the layout.
                    Animation animation_out = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                    // 设置一个加速效果
                    animation_out.setInterpolator(new AccelerateInterpolator());
                    // 设置动画播放的起始时间
                    animation_out.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                    digitLinearLayout.setAnimation(animation_out);
                    isdigit = true;
                    irDigit.setImageResource(R.drawable.rc_currency_1);
                }
                irMore.setImageResource(R.drawable.rc_currency_down);
                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerView.setAnimation(AnimationUtils.makeInChildBottomAnimation(getActivity()));
                // Raising the list among its siblings keeps it drawn above the other panel.
                mRecyclerView.bringToFront();
                ismore = false;
            } else {
                bottomRelativeLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);

                Animation animation_out = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                // 设置一个加速效果
                animation_out.setInterpolator(new AccelerateInterpolator());
                // 设置动画播放的起始时间
                animation_out.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                mRecyclerView.setAnimation(animation_out);
                ismore = true;
                irMore.setImageResource(R.drawable.rc_currency_more);
            }
        } else if (view.getId() == R.id.btn_bottom_one) {
            // 数字按钮点击事件
            key = "";
            // Mirror of the "more" toggle for the digit panel: it closes an open "more" list
            // first, then shows digits, or hides them on a second tap.
            if (isdigit) {
                bottomRelativeLayout.setVisibility(View.VISIBLE);
                if (!ismore) {
                    mRecyclerView.setVisibility(View.GONE);

                    Animation animation_out = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                    // 设置一个加速效果
                    animation_out.setInterpolator(new AccelerateInterpolator());
                    // 设置动画播放的起始时间
                    animation_out.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                    mRecyclerView.setAnimation(animation_out);
                    ismore = true;
                    irMore.setImageResource(R.drawable.rc_currency_more);
                }
                irDigit.setImageResource(R.drawable.rc_currency_down);
                digitLinearLayout.setVisibility(View.VISIBLE);
                digitLinearLayout.setAnimation(AnimationUtils.makeInChildBottomAnimation(getActivity()));
                digitLinearLayout.bringToFront();
                isdigit = false;
            } else {
                bottomRelativeLayout.setVisibility(View.GONE);
                digitLinearLayout.setVisibility(View.GONE);

                Animation animation_out = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                // 设置一个加速效果
                animation_out.setInterpolator(new AccelerateInterpolator());
                // 设置动画播放的起始时间
                animation_out.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                digitLinearLayout.setAnimation(animation_out);
                isdigit = true;
                irDigit.setImageResource(R.drawable.rc_currency_1);
            }
        } else {
            // Every other registered view is a fixed key: same animation, 400 ms delay and
            // double-click check as the "more" list.
            ElasticAction.doAction(view, 400, 0.85f, 0.85f);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AntiShake.isFastDoubleClick()) {
                        return;
                    }
                    // None of the fixed buttons is POWER, so they always send with 2.
                    onoff = 2;
                    // The view is read inside the delayed task, and key is written only there, so
                    // a toggle tap during the delay can clear a key that has not yet been sent.
                    int viewID = view.getId();
                    if (viewID == R.id.irButtonUp) {
                        key = "UP";
                    } else if (viewID == R.id.irButtonDown) {
                        key = "DOWN";
                    } else if (viewID == R.id.irButtonLeft) {
                        key = "LEFT";
                    } else if (viewID == R.id.irButtonRight) {
                        key = "RIGHT";
                    } else if (viewID == R.id.irButtonOk) {
                        key = "OK";
                    } else if (viewID == R.id.irButton1) {
                        key = "1";
                    } else if (viewID == R.id.irButton2) {
                        key = "2";
                    } else if (viewID == R.id.irButton3) {
                        key = "3";
                    } else if (viewID == R.id.irButton4) {
                        key = "4";
                    } else if (viewID == R.id.irButton5) {
                        key = "5";
                    } else if (viewID == R.id.irButton6) {
                        key = "6";
                    } else if (viewID == R.id.irButton7) {
                        key = "7";
                    } else if (viewID == R.id.irButton8) {
                        key = "8";
                    } else if (viewID == R.id.irButton9) {
                        key = "9";
                    } else if (viewID == R.id.irButtonDotDash) {
                        key = "-/--";
                    } else if (viewID == R.id.irButton0) {
                        key = "0";
                    } else if (viewID == R.id.btn_program_add) {
                        key = "CH+";
                    } else if (viewID == R.id.btn_program_minus) {
                        key = "CH-";
                    } else if (viewID == R.id.btn_voice_up) {
                        key = "VOL+";
                    } else if (viewID == R.id.btn_voice_down) {
                        key = "VOL-";
                    }
                    if (!key.equals("")) {
                        // Unlike the list handlers, this path never touches ispower.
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
        super.onDestroy();
        // Removes the EventBus registration made in initEven so no more events reach a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收EventBus消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)    // MAIN表示是在UI主线程
    public void onEventMainThread(TVAnyEventType msg) {
        String showMsg = "onEventMainThread收到了消息：" + msg.getMsg();
        BaseApplication.getLogger().e(showMsg);
        // Only "UP_UI" triggers a rebuild; other messages are only logged.
        if (msg.getMsg().equals("UP_UI")) {
            initData();
        }
    }

    /**
     * A Handler built with no looper argument binds to the looper of the thread that constructs
     * the fragment, so the refresh runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case MESSAGE_UP_DATA:
                    if (SmartHomeUtils.isEmptyList(mainList)) {
                        // With no extra keys, the "more" button is hidden but keeps its space.
                        // It is shown again once a reload brings extra keys.
                        irMore.setVisibility(View.INVISIBLE);
                    } else {
                        irMore.setVisibility(View.VISIBLE);
                    }
                    // Sorts by getListNumb, largest first. Example: values 3, 9 and 5 give the
                    // order 9, 5, 3.
                    Collections.sort(currencyList, new Comparator<SupportedKey>() {
                        @Override
                        public int compare(SupportedKey o1, SupportedKey o2) {
                            // 降序（从大到小）
                            return o2.getListNumb() - o1.getListNumb();
                        }
                    });
                    // Both adapters are refreshed because initData changes both lists on each
                    // rebuild.
                    mAdapter.notifyDataSetChanged();
                    currencyAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Long press on a fixed button maps the id like onClick but acts at once, with no animation,
     * delay, double-click check or isControl branch.
     */
    @Override
    public boolean onLongClick(View view) {
        int id = view.getId();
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
        // Every view given this listener has an id matched above, so a label is set before the
        // call.
        getHoldingActivity().perGetOneCode(key);
        // Returning true consumes the long press, so Android does not deliver onClick when the
        // finger lifts.
        return true;
    }
}

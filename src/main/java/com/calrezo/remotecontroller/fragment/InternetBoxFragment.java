/*
 * Shows a remote-control screen with fixed buttons (volume, channel, digits, direction pad and OK)
 * and two lists built from the keys SupportedKeyManage reports. initView finds the views, then
 * initEven creates both lists and their adapters, sets the listeners and registers with EventBus,
 * all before initData first fills the lists. That first fill runs only when the holding activity
 * isControl or is a ZigBeeRCTControlActivity; each later "UP_UI" event refills them. Each fill
 * ends by posting MESSAGE_UP_DATA to mHandler, which sorts and refreshes the adapters. A press
 * resolves to a label in the shared key field, which goes to the holding activity's sendCode when
 * isControl and to getOneCode otherwise; long presses call perGetOneCode and are wired only in one
 * holding-activity mode.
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
 * Acts as the single click and long-click listener for every fixed button, so onClick and
 * onLongClick tell the buttons apart by view id.
 */
public class InternetBoxFragment extends RCBaseFragment implements View.OnClickListener,View.OnLongClickListener{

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
     * Second argument to sendCode. 2 is the neutral value. The POWER handlers set it to 1 or 0
     * for that send only, and the fixed-button path resets it to 2.
     */
    private int onoff = 2;
    /**
     * Label of the key most recently chosen by any handler, shared by all of them. The handlers
     * overwrite it only when a view id or list item matches, so otherwise it keeps its previous
     * value.
     */
    private String key = "";
    /**
     * Keys for currencyRecyclerView. initData puts only POWER, HOME, EXIT, MUTE, BACK and MENU
     * entries here, and mHandler sorts them by descending listNumb.
     */
    private ArrayList<SupportedKey> currencyList;
    /**
     * Keys for the pull-up mRecyclerView: each supported key whose label is neither empty nor one
     * of the labels that fixed buttons or currencyList cover.
     */
    private ArrayList<SupportedKey> mainList;
    /**
     * The what code of the refresh message that initData posts and mHandler checks for.
     */
    private static final int MESSAGE_UP_DATA = 1024;
    private RelativeLayout bottomRelativeLayout;
    private ImageButton irMore;
    private ImageButton irDigit;
    /**
     * isdigit and ismore are true while their panel is hidden. Opening either panel first closes
     * the other one, so at most one of them is false at a time.
     */
    private boolean isdigit = true;
    private boolean ismore = true;
    private FrameLayout topFrameLayout;
    private LinearLayout mainLinearLayout;
    private LinearLayout digitLinearLayout;
    /**
     * POWER toggle state. Because it starts false, the first POWER press in control mode sends
     * onoff 1, the second sends 0, and so on.
     */
    private boolean ispower = false;
    private TVBoxAdapter mAdapter;
    private CurrencyAdapter currencyAdapter;
    private FamiliarRefreshRecyclerView currencyRecyclerView;
    private FamiliarRefreshRecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_currency;
    }

    /**
     * Finds the views and wires them, then loads the key lists right away only in the two modes
     * checked below.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        irMore = view.findViewById(R.id.btn_bottom_more);
        irDigit = view.findViewById(R.id.btn_bottom_one);
        // 找到 LinearLayout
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
        mRecyclerView = (FamiliarRefreshRecyclerView) view.findViewById(R.id.mRecyclerView);
        bottomRelativeLayout = view.findViewById(R.id.bottomRelativeLayout);
        // The bottom area stays hidden until one of the two bottom toggles opens a panel.
        bottomRelativeLayout.setVisibility(View.GONE);
        // Must run before initData: it creates mainList, currencyList and both adapters, which
        // initData and mHandler use. Calling initData first would clear lists that do not exist
        // yet.
        initEven(view);

        // In any other mode the lists stay empty until an "UP_UI" event arrives and calls
        // initData.
        if (getHoldingActivity().isControl || getHoldingActivity() instanceof ZigBeeRCTControlActivity){
            initData();
        }
    }

    /**
     * Clears and refills both lists from SupportedKeyManage, then asks mHandler to refresh.
     * Example: labels POWER, INFO, 5 and an empty label give currencyList [POWER] and mainList
     * [INFO]. 5 is dropped because a fixed button sends it, and the empty label is only logged.
     * Duplicate labels in the source are each added.
     */
    private void initData() {
        mainList.clear();
        currencyList.clear();
        for (SupportedKey entity : SupportedKeyManage.getInstance().getSupportedKey()) {
            // Entries with an empty label are logged and skipped, so they never reach either list.
            if (SmartHomeUtils.isEmptyString(entity.getKeyLabel7())){
                BaseApplication.getLogger().d("数据为空");
            }else {
                // Any label that a fixed button or the currency list handles is kept out of
                // mainList, so no key shows twice on screen.
                if (!entity.getKeyLabel7().equals("POWER") && !entity.getKeyLabel7().equals("HOME")
                        && !entity.getKeyLabel7().equals("MUTE") && !entity.getKeyLabel7().equals("EXIT")
                        && !entity.getKeyLabel7().equals("BACK") && !entity.getKeyLabel7().equals("MENU")
                        && !entity.getKeyLabel7().equals("UP") && !entity.getKeyLabel7().equals("DOWN")
                        && !entity.getKeyLabel7().equals("LEFT") && !entity.getKeyLabel7().equals("RIGHT")
                        && !entity.getKeyLabel7().equals("OK") && !entity.getKeyLabel7().equals("1")
                        && !entity.getKeyLabel7().equals("2") && !entity.getKeyLabel7().equals("3")
                        && !entity.getKeyLabel7().equals("4") && !entity.getKeyLabel7().equals("5")
                        && !entity.getKeyLabel7().equals("6") && !entity.getKeyLabel7().equals("7")
                        && !entity.getKeyLabel7().equals("8") && !entity.getKeyLabel7().equals("9")
                        && !entity.getKeyLabel7().equals("-/--") && !entity.getKeyLabel7().equals("0")
                        && !entity.getKeyLabel7().equals("CH+") && !entity.getKeyLabel7().equals("CH-")
                        && !entity.getKeyLabel7().equals("VOL+") && !entity.getKeyLabel7().equals("VOL-")){
                    //不能与默认一样
                    BaseApplication.getLogger().d("添加："+entity.getKeyLabel7());
                    mainList.add(entity);
                }else {
                    // Of the excluded labels, only these six go to currencyList. Digits, arrows,
                    // OK, -/--, CH+, CH-, VOL+ and VOL- are dropped here because the fixed buttons
                    // send them.
                    if (entity.getKeyLabel7().equals("POWER") || entity.getKeyLabel7().equals("HOME")
                            || entity.getKeyLabel7().equals("EXIT") || entity.getKeyLabel7().equals("MUTE")
                            || entity.getKeyLabel7().equals("BACK") || entity.getKeyLabel7().equals("MENU")){
                        currencyList.add(entity);
                        BaseApplication.getLogger().d("没添加："+entity.getKeyLabel7());
                    }
                }
            }
        }
        // The refresh goes through the handler, so the sort and the adapter updates happen only
        // when this message is handled, not within initData.
        mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
    }

    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that creates the fragment.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_UP_DATA) {
                // With no extra keys the more toggle becomes INVISIBLE. It still takes its layout
                // space but cannot be seen or pressed.
                if (SmartHomeUtils.isEmptyList(mainList)){
                    irMore.setVisibility(View.INVISIBLE);
                } else {
                    irMore.setVisibility(View.VISIBLE);
                }
                Collections.sort(currencyList, new Comparator<SupportedKey>() {
                    @Override
                    public int compare(SupportedKey o1, SupportedKey o2) {
                        // Subtracting o1 from o2 puts the largest listNumb first. For example,
                        // listNumb 3 and 7 sort as 7, then 3.
                        return (o2.getListNumb() - o1.getListNumb());
                    }
                });
                // Notified after the sort so currencyRecyclerView shows the new order.
                mAdapter.notifyDataSetChanged();
                currencyAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Hides the extra-key list, attaches click listeners, registers with EventBus, builds the
     * lists and adapters, and sets the long-press listeners in one mode only.
     */
    private void initEven(View view) {
        // The extra-key list starts hidden, and only the more toggle shows it.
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
        // Registered here and unregistered in onDestroy. While registered, each "UP_UI" event
        // rebuilds the lists.
        EventBus.getDefault().register(this);

        // The lists are created only here. initData clears and refills these same instances, so
        // the adapters keep working on them.
        mainList = new ArrayList<>();
        mAdapter = new TVBoxAdapter(getActivity(),mainList);
        mRecyclerView.setAdapter(mAdapter);

        currencyList = new ArrayList<>();
        currencyAdapter = new CurrencyAdapter(getActivity(),currencyList);
        currencyRecyclerView.setAdapter(currencyAdapter);

        // Extra-key taps bounce the item, then send after a delay.
        mRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, final View view, final int position) {
                ElasticAction.doAction(view, 400, 0.85f, 0.85f);
                // The send fires 400 ms later, matching the bounce length, and AntiShake is
                // checked when it fires rather than at the tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //停止快速点击
                        if (AntiShake.isFastDoubleClick()) {
                            return;
                        }
                        // The position is checked again because an "UP_UI" refill during the 400
                        // ms delay can shrink mainList.
                        if (position < 0 || position >= mainList.size()) {
                            return;
                        }
                        SupportedKey entity = mainList.get(position);
                        BaseApplication.getLogger().e("点击"+entity.getKeyLabel7());
                        key = entity.getKeyLabel7();
                        if (!key.equals("")){
                            if (getHoldingActivity().isControl){
                                // Passes the current onoff value. The POWER handlers reset it to 2
                                // right after their own send, so here it is 2.
                                getHoldingActivity().sendCode(key,onoff);
                            }else {
                                getHoldingActivity().getOneCode(key);
                            }
                        }
                        // Set after every handled tap, even when key was empty and nothing was
                        // sent.
                        isBtn = true;
                    }
                }, 400);
            }
        });

        // Unlike the extra-key list, this list sends as soon as it is tapped, with no bounce or
        // delay.
        currencyRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                //停止快速点击
                if (AntiShake.isFastDoubleClick()) {
                    return;
                }
                SupportedKey entity = currencyList.get(position);
                BaseApplication.getLogger().e("点击"+entity.getKeyLabel7());
                key = entity.getKeyLabel7();
                if (!key.equals("")){
                    if (getHoldingActivity().isControl){
                        // Each POWER press flips ispower, so presses alternate onoff 1, 0, 1.
                        // onoff goes back to 2 after the send, so other keys send 2.
                        if (key.equals("POWER")){
                            ispower = !ispower;
                            if (ispower) {
                                onoff = 1;
                            } else {
                                onoff = 0;
                            }
                        }
                        getHoldingActivity().sendCode(key,onoff);
                        onoff = 2;
                    }else {
                        getHoldingActivity().getOneCode(key);
                    }
                }
                isBtn = true;
            }
        });

        // The adapter's own click callback repeats the item-click logic. It looks the entry up by
        // position and does not use the data argument.
        currencyAdapter.setmItemOnClickListener(new CurrencyAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClickListener(View v, SupportedKey data, int position) {
                //停止快速点击
                if (AntiShake.isFastDoubleClick()) {
                    return;
                }
                SupportedKey entity = currencyList.get(position);
                BaseApplication.getLogger().e("点击"+entity.getKeyLabel7());
                key = entity.getKeyLabel7();
                if (!key.equals("")){
                    if (getHoldingActivity().isControl){
                        if (key.equals("POWER")){
                            ispower = !ispower;
                            if (ispower) {
                                onoff = 1;
                            } else {
                                onoff = 0;
                            }
                        }
                        getHoldingActivity().sendCode(key,onoff);
                        onoff = 2;
                    }else {
                        getHoldingActivity().getOneCode(key);
                    }
                }
                isBtn = true;
            }
        });

        // Both lists hold a fixed set of keys, so pull-to-refresh and load-more are turned off.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        currencyRecyclerView.setLoadMoreEnabled(false);
        currencyRecyclerView.setPullRefreshEnabled(false);

        // Long presses are wired only when isSub is set and neither is_rc_link nor is_rc_scene is.
        // In any other mode no key, button or list item has a long-press action.
        if (getHoldingActivity().isSub && !getHoldingActivity().is_rc_link && !getHoldingActivity().is_rc_scene){
            // A long press on an extra key passes its label to perGetOneCode instead of sending
            // it.
            mRecyclerView.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(FamiliarRecyclerView parent, View view, int position) {
                    // The position is checked before get, so a stale position does nothing.
                    if (position >= 0 && position < mainList.size()) {
                        SupportedKey entity = mainList.get(position);
                        BaseApplication.getLogger().e("点击"+entity.getKeyLabel7());
                        key = entity.getKeyLabel7();
                        if (!key.equals("")){
                            getHoldingActivity().perGetOneCode(key);
                        }
                    }
                    // Returns false, so the long press is not reported as consumed.
                    return false;
                }
            });

            currencyRecyclerView.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(FamiliarRecyclerView parent, View view, int position) {
                    if (position >= 0 && position < currencyList.size()) {
                        SupportedKey entity = currencyList.get(position);
                        BaseApplication.getLogger().e("点击"+entity.getKeyLabel7());
                        key = entity.getKeyLabel7();
                        if (!key.equals("")){
                            getHoldingActivity().perGetOneCode(key);
                        }
                    }
                    return false;
                }
            });

            // The adapter's long-press callback does the same as the item long-press above, with
            // the same bounds check.
            currencyAdapter.setmItemOnLongClickListener(new CurrencyAdapter.ItemOnLongClickListener() {
                @Override
                public void itemOnLongClickListener(View v, SupportedKey data, int position) {
                    if (position >= 0 && position < currencyList.size()) {
                        SupportedKey entity = currencyList.get(position);
                        BaseApplication.getLogger().e("点击"+entity.getKeyLabel7());
                        key = entity.getKeyLabel7();
                        if (!key.equals("")){
                            getHoldingActivity().perGetOneCode(key);
                        }
                    }
                }
            });

            //音量
            btnVoiceUp.setOnLongClickListener(this);
            // The volume, channel, digit and direction buttons all share onLongClick, which maps
            // the view id to a label.
            btnVoiceDown.setOnLongClickListener(this);
            //节目
            btnProgramAdd.setOnLongClickListener(this);
            btnProgramMinus.setOnLongClickListener(this);
            //底部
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
            //操作
            view.findViewById(R.id.irButtonUp).setOnLongClickListener(this);
            view.findViewById(R.id.irButtonDown).setOnLongClickListener(this);
            view.findViewById(R.id.irButtonLeft).setOnLongClickListener(this);
            view.findViewById(R.id.irButtonRight).setOnLongClickListener(this);
            view.findViewById(R.id.irButtonOk).setOnLongClickListener(this);
        }
    }



    /**
     * The two bottom toggles switch their panels at once. All other buttons map to a key label and
     * send it after the bounce delay.
     */
    @Override
    public void onClick(final View view) {
        // Toggle presses have no AntiShake check and no delay.
        if(view.getId() == R.id.btn_bottom_more){
            // Cleared so that a toggle press never leaves an old label in key.
            key = "";
            // Read before ismore flips: opening (ismore true) shows the bottom area, and closing
            // hides it.
            bottomRelativeLayout.setVisibility(ismore?View.VISIBLE:View.GONE);
            // When ismore is false the list is open, so this branch slides it out and restores the
            // more icon.
            if (!ismore) {
                mRecyclerView.setVisibility(View.GONE);
                Animation animations1 = AnimationUtils.loadAnimation(getActivity(),R.anim.slide_out_bottom);
                animations1.setInterpolator(new
                        AccelerateInterpolator());
                animations1.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                mRecyclerView.setAnimation(animations1);
                ismore = true;
                irMore.setImageResource(R.drawable.rc_currency_more);
            } else {
                // The digit pad is open, so it is closed first. This keeps only one panel in the
                // bottom area.
                if (!isdigit) {
                    digitLinearLayout.setVisibility(View.GONE);
                    Animation animations1 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                    animations1.setInterpolator(new
                            AccelerateInterpolator());
                    animations1.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                    digitLinearLayout.setAnimation(animations1);
                    isdigit = true;
                    irDigit.setImageResource(R.drawable.rc_currency_1);
                }
                irMore.setImageResource(R.drawable.rc_currency_down);
                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerView.setAnimation(AnimationUtils.makeInChildBottomAnimation(getActivity()));
                // bringToFront puts the list above its sibling views in the parent, so it draws
                // over them.
                mRecyclerView.bringToFront();
                ismore = false;
            }
        } else if(view.getId() == R.id.btn_bottom_one){
            key = "";
            // Same pattern as the more toggle, but for the digit pad: when isdigit is true the pad
            // opens and the bottom area is shown.
            bottomRelativeLayout.setVisibility(isdigit?View.VISIBLE:View.GONE);
            if (!isdigit) {
                digitLinearLayout.setVisibility(View.GONE);
                Animation animations1 = AnimationUtils.loadAnimation(getActivity(),R.anim.slide_out_bottom);
                animations1.setInterpolator(new
                        AccelerateInterpolator());
                animations1.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                digitLinearLayout.setAnimation(animations1);
                isdigit = true;
                irDigit.setImageResource(R.drawable.rc_currency_1);
            } else {
                // The extra-key list is open, so it is closed before the digit pad opens.
                if (!ismore) {
                    mRecyclerView.setVisibility(View.GONE);
                    Animation animations1 = AnimationUtils.loadAnimation(getActivity(),R.anim.slide_out_bottom);
                    animations1.setInterpolator(new
                            AccelerateInterpolator());
                    animations1.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                    mRecyclerView.setAnimation(animations1);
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
            // Every other button bounces for 400 ms and sends once the bounce ends.
            ElasticAction.doAction(view, 400, 0.85f, 0.85f);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //停止快速点击
                    if (AntiShake.isFastDoubleClick()) {
                        return;
                    }
                    // Fixed buttons always send with onoff 2, whatever a POWER press set before.
                    onoff = 2;
                    // A view id with no mapping below leaves key unchanged, and that key is still
                    // sent if it is not empty.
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
                    if (!key.equals("")) {
                        // In control mode the label goes to sendCode, otherwise to getOneCode, the
                        // same split the list handlers use.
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

    /**
     * Matches the registration in initEven, so no events reach this fragment after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread, so initData and the later handler refresh run there too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TVAnyEventType event) {
        BaseApplication.getLogger().e("onEventMainThread收到了消息：" + event.getMsg());
        // Only "UP_UI" triggers a rebuild. Other messages are only logged.
        if (event.getMsg().equals("UP_UI")) {
            initData();
        }
    }


    /**
     * Maps a fixed button to its label the same way onClick does, but with no bounce, delay or
     * AntiShake check, and passes it to perGetOneCode.
     */
    @Override
    public boolean onLongClick(View v) {
        int viewId = v.getId();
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
        // Called even when the id matched nothing. key then holds the previous label, or an empty
        // string after a bottom toggle press.
        getHoldingActivity().perGetOneCode(key);
        // Returning true consumes the long press, so Android does not also fire onClick on
        // release.
        return true;
    }
}

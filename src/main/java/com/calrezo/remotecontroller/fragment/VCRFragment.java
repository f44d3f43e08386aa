/*
 * Shows a remote-control panel with fixed buttons (digits, arrows, OK, volume, channel) and two
 * key lists, and turns each tap into a key label that it hands to the holding activity. initData
 * splits the supported keys into a top list of power and playback keys and an expandable list of
 * extra keys, then posts a message to mHandler, which sorts the top list and refreshes both
 * adapters; an "UP_UI" event reruns this. The tap handlers share the key, onoff and ispower
 * fields: in control mode a tap goes to sendCode with the key and onoff, otherwise to getOneCode.
 * Long presses are registered only for a sub device outside link and scene mode, and they go to
 * perGetOneCode. The more and digit buttons toggle two bottom panels so that at most one is open.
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

public class VCRFragment extends RCBaseFragment implements View.OnClickListener, View.OnLongClickListener{
    private FrameLayout topFrameLayout;
    /**
     * Top list that initData fills with only the POWER, PLAY, PAUSE, BACK, MENU and STOP keys;
     * mHandler sorts it before each refresh.
     */
    private FamiliarRefreshRecyclerView currencyRecyclerView;
    private CurrencyAdapter currencyAdapter;
    /**
     * 存放所有建值的集合
     */
    private ArrayList<SupportedKey> currencyList;
    /**
     * Digit pad panel; shown or hidden only by the digit button branch of onClick, and closed by
     * the more branch when it opens the key list.
     */
    private LinearLayout digitLinearLayout;

    //声音加减
    private CardView cvVoice;
    private LinearLayout btnVoiceUp;
    private TextView irTextVolume;
    private LinearLayout btnVoiceDown;

    //频道加减
    private CardView cvProgram;
    private LinearLayout btnProgramAdd;
    private TextView rcTextProgram;
    private LinearLayout btnProgramMinus;

    //显示按键RecyclerView
    private FamiliarRefreshRecyclerView mRecyclerView;
    /**
     * Adapter of mRecyclerView over mainList, which holds every supported key that is not already
     * covered by a fixed button or the top list.
     */
    private TVBoxAdapter mAdapter;
    /**
     * 存放所有建值的集合
     */
    private ArrayList<SupportedKey> mainList;
    /**
     * 底部类容
     */
    private RelativeLayout bottomRelativeLayout;
    private LinearLayout mainLinearLayout;
    /**
     * 底部显示按钮view
     */
    private ImageButton irMore;
    /**
     * 底部数字view
     */
    private ImageButton irDigit;

    private boolean isOnoff = false;
    /**
     * Value passed to sendCode with the key. It is 2 by default and is reset to 2 after each
     * top-list send and before each fixed-button send, so only a POWER tap in the top list ever
     * sends 1 or 0.
     */
    private int onoff = 2;
    /**
     * Label chosen by the latest tap or long press, shared by every handler; a fixed button whose
     * id matches no branch, and a long press on one, reuse whatever is stored here.
     */
    private String key = "";
    /**
     * 底部数字按钮是否显示
     */
    private boolean isdigit = true;
    /**
     * 按钮是否显示
     */
    private boolean ismore = true;
    /**
     * 电源
     */
    private boolean ispower = false;

    /**
     * Supplies the layout whose view ids initView and initEven look up.
     */
    @Override
    protected int getLayoutId() {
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

        cvVoice = (CardView) view.findViewById(R.id.cv_voice);
        btnVoiceUp = (LinearLayout) view.findViewById(R.id.btn_voice_up);
        irTextVolume = (TextView) view.findViewById(R.id.irTextVolume);
        btnVoiceDown = (LinearLayout) view.findViewById(R.id.btn_voice_down);

        cvProgram = (CardView) view.findViewById(R.id.cv_program);
        btnProgramAdd = (LinearLayout) view.findViewById(R.id.btn_program_add);
        rcTextProgram = (TextView) view.findViewById(R.id.rc_text_program);
        btnProgramMinus = (LinearLayout) view.findViewById(R.id.btn_program_minus);

        mRecyclerView = (FamiliarRefreshRecyclerView) view.findViewById(R.id.mRecyclerView);
        bottomRelativeLayout = (RelativeLayout) view.findViewById(R.id.bottomRelativeLayout);

        // The bottom area starts hidden; this matches ismore and isdigit starting true, which
        // onClick reads as both panels being closed.
        bottomRelativeLayout.setVisibility(View.GONE);

        // Listeners and adapters must exist before initData runs, because initData fills the lists
        // those adapters wrap.
        initEven(view);
        // Keys load at once only in control mode or under the ZigBee control activity; otherwise
        // both lists stay empty until an "UP_UI" event calls initData.
        if (getHoldingActivity().isControl||getHoldingActivity() instanceof ZigBeeRCTControlActivity){
            initData();
        }
    }

    /**
     * 初始化事件
     */
    private void initEven(View view) {
        // The extra-key list starts hidden and is shown only through the more button in onClick.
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

        // Registration here is paired with the unregister in onDestroy; between them,
        // onEventMainThread receives the TVAnyEventType events that reload the keys.
        EventBus.getDefault().register(this);
        mainList = new ArrayList<SupportedKey>();
        //新建适配器
        mAdapter = new TVBoxAdapter(getActivity(), mainList);
        //绑定适配器到R
        mRecyclerView.setAdapter(mAdapter);

        //存放所有建值的集合
        currencyList = new ArrayList<>();
        currencyAdapter = new CurrencyAdapter(getActivity(), currencyList);
        currencyRecyclerView.setAdapter(currencyAdapter);

        // A tap on an extra key plays a 400 ms bounce and then sends after a 400 ms delay, so the
        // send follows the animation. The fast-click check runs inside the delayed task, and
        // position is bounds-checked there because the list may change in the meantime.
        mRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, final View v, final int position) {
                ElasticAction.doAction(v, 400, 0.85f, 0.85f);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (AntiShake.isFastDoubleClick()) {
                            //判断是否是快速点击
                            return;
                        }
                        // mainList may have been rebuilt during the delay.
                        if (position < 0 || position >= mainList.size()) {
                            return;
                        }
                        SupportedKey data = mainList.get(position);
                        BaseApplication.getLogger().e("点击" + data.getKeyLabel7());
                        key = data.getKeyLabel7();
                        if (!key.equals("")) {
                            if (getHoldingActivity().isControl){
                                // Here onoff is sent as it stands, and every other handler leaves
                                // it at 2, so keys from this list always go out with 2.
                                getHoldingActivity().sendCode(key, onoff);
                            }else {
                                getHoldingActivity().getOneCode(key);
                            }
                        }
                        // Set even when the key is empty and nothing was sent.
                        isBtn = true;
                    }
                }, 400);

            }
        });

        // Unlike the extra-key list, a top-list tap is handled at once, with no bounce animation
        // and no delay.
        currencyRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View v, int position) {
                if (AntiShake.isFastDoubleClick()) {
                    //判断是否是快速点击
                    return;
                }
                SupportedKey data = currencyList.get(position);
                BaseApplication.getLogger().e("点击" + data.getKeyLabel7());
                key = data.getKeyLabel7();
                if (!key.equals("")) {
                    if (getHoldingActivity().isControl){
                        // POWER flips ispower before sending, so onoff alternates starting from
                        // on. Taps one, two and three send 1, 0 and 1. Every other key here sends
                        // 2.
                        if (key.equals("POWER")) {
                            ispower = !ispower;
                            if (ispower) {
                                onoff = 1;
                            } else {
                                onoff = 0;
                            }
                        }
                        getHoldingActivity().sendCode(key, onoff);
                        // The reset keeps a 1 or 0 meant for POWER from going out with the next
                        // key.
                        onoff = 2;
                    }else{
                        // Outside control mode POWER does not flip ispower, so the on/off
                        // alternation counts only sends made in control mode.
                        getHoldingActivity().getOneCode(key);
                    }


                }
                isBtn = true;
            }
        });

        // Same handling as the currencyRecyclerView listener, reached through the adapter's own
        // item callback; it reads the key from currencyList by position and ignores the data
        // argument it is passed. Both listeners flip the same ispower field.
        currencyAdapter.setmItemOnClickListener(new CurrencyAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClickListener(View v, SupportedKey data, int position) {
                if (AntiShake.isFastDoubleClick()) {
                    //判断是否是快速点击
                    return;
                }
                SupportedKey data1 = currencyList.get(position);
                BaseApplication.getLogger().e("点击" + data1.getKeyLabel7());
                key = data1.getKeyLabel7();
                if (!key.equals("")) {
                    if (getHoldingActivity().isControl){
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
                    }else{
                        getHoldingActivity().getOneCode(key);
                    }


                }
                isBtn = true;
            }
        });

        // Both lists are fixed key grids, so pull-to-refresh and load-more are turned off.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        currencyRecyclerView.setLoadMoreEnabled(false);
        currencyRecyclerView.setPullRefreshEnabled(false);

        // Long-press handlers are added only when isSub is true and both is_rc_link and
        // is_rc_scene are false; in every other case initEven ends here and no long press does
        // anything.
        if(!(getHoldingActivity().isSub&&!getHoldingActivity().is_rc_link&&!getHoldingActivity().is_rc_scene)){//非子设备
            return;
        }
        mRecyclerView.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(FamiliarRecyclerView parent, View v, int position) {
                // The bounds check skips the action, and the method still returns false, if the
                // position is outside mainList.
                if (position >= 0 && position < mainList.size()) {
                    SupportedKey data = mainList.get(position);
                    BaseApplication.getLogger().e("点击" + data.getKeyLabel7());
                    key = data.getKeyLabel7();
                    if (!key.equals("")) {
                        // Long presses always call perGetOneCode, whether or not the activity is
                        // in control mode.
                        getHoldingActivity().perGetOneCode(key);
                    }
                }
                return false;

            }
        });
        currencyRecyclerView.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(FamiliarRecyclerView parent, View v, int position) {
                if (position >= 0 && position < currencyList.size()) {
                    SupportedKey data = currencyList.get(position);
                    BaseApplication.getLogger().e("点击" + data.getKeyLabel7());
                    key = data.getKeyLabel7();
                    if (!key.equals("")) {
                        getHoldingActivity().perGetOneCode(key);
                    }
                }
                return false;
            }
        });
        // Adapter-level long-press callback with the same effect as the currencyRecyclerView
        // long-press listener above, for taps delivered through the adapter.
        currencyAdapter.setmItemOnLongClickListener(new CurrencyAdapter.ItemOnLongClickListener() {
            @Override
            public void itemOnLongClickListener(View v, SupportedKey data, int position) {
                if (position >= 0 && position < currencyList.size()) {
                    SupportedKey data1 = currencyList.get(position);
                    BaseApplication.getLogger().e("点击" + data1.getKeyLabel7());
                    key = data1.getKeyLabel7();
                    if (!key.equals("")) {
                        getHoldingActivity().perGetOneCode(key);
                    }
                }
            }
        });
        // The fixed buttons share the onLongClick handler; more and digit are left out, so
        // long-pressing them does nothing.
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

    /**
     * 初始化数据
     */
    private void initData() {
        // Clearing first keeps a repeated "UP_UI" reload from adding the same keys twice.
        mainList.clear();
        currencyList.clear();
        for (SupportedKey data : SupportedKeyManage.getInstance().getSupportedKey()) {
            // Keys with an empty label are dropped, since every handler ignores an empty key.
            if (SmartHomeUtils.isEmptyString(data.getKeyLabel7())) {
                BaseApplication.getLogger().d("数据为空");
                continue;
            }
            //删掉与顶部固定控制的重复按钮
            if (data.getKeyLabel7().equals("POWER") ||
                    data.getKeyLabel7().equals("BACK") ||
                    data.getKeyLabel7().equals("MENU") ||
                    data.getKeyLabel7().equals("UP") ||
                    data.getKeyLabel7().equals("DOWN") ||
                    data.getKeyLabel7().equals("LEFT") ||
                    data.getKeyLabel7().equals("RIGHT") ||
                    data.getKeyLabel7().equals("OK") ||
                    data.getKeyLabel7().equals("1") ||
                    data.getKeyLabel7().equals("2") ||
                    data.getKeyLabel7().equals("3") ||
                    data.getKeyLabel7().equals("4") ||
                    data.getKeyLabel7().equals("5") ||
                    data.getKeyLabel7().equals("6") ||
                    data.getKeyLabel7().equals("7") ||
                    data.getKeyLabel7().equals("8") ||
                    data.getKeyLabel7().equals("9") ||
                    data.getKeyLabel7().equals("-/--") ||
                    data.getKeyLabel7().equals("0") ||
                    data.getKeyLabel7().equals("CH+") ||
                    data.getKeyLabel7().equals("CH-") ||
                    data.getKeyLabel7().equals("VOL+") ||
                    data.getKeyLabel7().equals("VOL-") ||
                    data.getKeyLabel7().equals("PLAY") ||
                    data.getKeyLabel7().equals("PAUSE") ||
                    data.getKeyLabel7().equals("STOP")) {
                // Labels in the fixed set go nowhere unless they are one of these six, which go to
                // the top list. For example, POWER, VOL+ and a label such as AUDIO give POWER in
                // currencyList, drop VOL+ because it has its own button, and put AUDIO in
                // mainList.
                if (data.getKeyLabel7().equals("POWER") ||
                        data.getKeyLabel7().equals("PLAY") ||
                        data.getKeyLabel7().equals("PAUSE") ||
                        data.getKeyLabel7().equals("BACK") ||
                        data.getKeyLabel7().equals("MENU") ||
                        data.getKeyLabel7().equals("STOP")) {
                    currencyList.add(data);
                    BaseApplication.getLogger().d("没添加：" + data.getKeyLabel7());
                }
            } else {
                BaseApplication.getLogger().d("添加：" + data.getKeyLabel7());
                mainList.add(data);
            }

        }

        // Sorting and the adapter refresh happen later, in mHandler, once this message is handled.
        mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
    }


    @Override
    public void onClick(final View v) {
        int id = v.getId();
        // ismore and isdigit are true when their panel is closed. A tap on more while digits are
        // open closes the digit pad, keeps the bottom area visible and opens the key list, so
        // ismore becomes false and isdigit true.
        if (id == R.id.btn_bottom_more) {//更多
            // Clearing the key means a later fixed-button press cannot reuse a label from before
            // the panel toggle.
            key = "";
            // The bottom area is shown when the list is about to open and hidden when it is about
            // to close.
            if (ismore) {
                bottomRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                bottomRelativeLayout.setVisibility(View.GONE);
            }

            // Closing the list slides it out and restores the more icon; opening it first closes
            // the digit pad if that is open.
            if (!ismore) {
                mRecyclerView.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                animation.setInterpolator(new AccelerateInterpolator());
                animation.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                mRecyclerView.setAnimation(animation);
                ismore = true;

                irMore.setImageResource(R.drawable.rc_currency_more);
            } else {
                if (!isdigit) {
                    digitLinearLayout.setVisibility(View.GONE);
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                    animation.setInterpolator(new AccelerateInterpolator());
                    animation.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                    digitLinearLayout.setAnimation(animation);
                    isdigit = true;

                    irDigit.setImageResource(R.drawable.rc_currency_1);

                }
                irMore.setImageResource(R.drawable.rc_currency_down);

                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerView.setAnimation(AnimationUtils.makeInChildBottomAnimation(getActivity()));
                // bringToFront puts the list above the digit pad, which occupies the same bottom
                // area.
                mRecyclerView.bringToFront();
                ismore = false;
            }

        } else if (id == R.id.btn_bottom_one) {//数字
            key = "";
            // Mirrors the more branch: the bottom area shows when the digit pad opens and hides
            // when it closes.
            if (isdigit) {
                bottomRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                bottomRelativeLayout.setVisibility(View.GONE);
            }
            if (!isdigit) {
                digitLinearLayout.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                animation.setInterpolator(new AccelerateInterpolator());
                animation.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                digitLinearLayout.setAnimation(animation);
                isdigit = true;

                irDigit.setImageResource(R.drawable.rc_currency_1);
            } else {
                // Opening the digit pad first closes the extra-key list if it is open, keeping the
                // two panels exclusive.
                if (!ismore) {
                    mRecyclerView.setVisibility(View.GONE);
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                    animation.setInterpolator(new AccelerateInterpolator());
                    animation.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                    mRecyclerView.setAnimation(animation);
                    ismore = true;

                    irMore.setImageResource(R.drawable.rc_currency_more);
                }
                irDigit.setImageResource(R.drawable.rc_currency_down);

                digitLinearLayout.setVisibility(View.VISIBLE);
                digitLinearLayout.setAnimation(AnimationUtils.makeInChildBottomAnimation(getActivity()));
                // bringToFront puts the digit pad above the key list in the shared bottom area.
                digitLinearLayout.bringToFront();
                isdigit = false;
            }

        } else {
            // Every fixed button bounces for 400 ms and then sends after a 400 ms delay; the view
            // is read again inside the delayed task.
            ElasticAction.doAction(v, 400, 0.85f, 0.85f);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AntiShake.isFastDoubleClick()) {
                        //判断是否是快速点击
                        return;
                    }
                    int id = v.getId();
                    // Fixed buttons always send with onoff 2.
                    onoff = 2;
                    // 未匹配的按钮沿用上一次的键值
                    if (id == R.id.irButton1) {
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
                    } else if (id == R.id.btn_program_add) {
                        key = "CH+";
                    } else if (id == R.id.btn_program_minus) {
                        key = "CH-";
                    } else if (id == R.id.btn_voice_up) {
                        key = "VOL+";
                    } else if (id == R.id.btn_voice_down) {
                        key = "VOL-";
                    }
                    // In control mode the mapped label goes to sendCode; otherwise getOneCode
                    // receives it.
                    if (!key.equals("")) {
                        if (getHoldingActivity().isControl){
                            getHoldingActivity().sendCode(key, onoff);
                        }else {
                            getHoldingActivity().getOneCode(key);
                        }
                    }
                    isBtn = true;
                }
            }, 400);

        }
    }

    /**
     * What value of the only message mHandler handles; any other message is ignored.
     */
    private static final int MESSAGE_UP_DATA = 1024;
    /**
     * Created on the thread that builds the fragment, so the list refresh runs on that thread
     * after initData returns.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_UP_DATA:
                    // With no extra keys the "more" button is hidden but keeps its space. A later
                    // reload with extra keys makes it visible again.
                    if (SmartHomeUtils.isEmptyList(mainList)) {
                        irMore.setVisibility(View.INVISIBLE);
                    } else {
                        irMore.setVisibility(View.VISIBLE);
                    }
                    // Sorts the top list by getListNumb in descending order; keys numbered 3, 7
                    // and 5 end up as 7, 5, 3.
                    Collections.sort(currencyList, new Comparator<SupportedKey>() {
                        @Override
                        public int compare(SupportedKey lhs, SupportedKey rhs) {
                            return rhs.getListNumb() - lhs.getListNumb();
                        }
                    });
                    // Both adapters wrap the same list objects that initData filled, so notifying
                    // them is enough to show the new keys.
                    mAdapter.notifyDataSetChanged();
                    currencyAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends event delivery that initEven started, so no reload reaches this fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 在主线程接收消息，收到"UP_UI"时刷新按键数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TVAnyEventType anyEventType) {
        // Every event is logged; only the exact message "UP_UI" starts a reload, and
        // ThreadMode.MAIN makes initData and its list changes run on the main thread.
        String msg = "onEventMainThread收到了消息：" + anyEventType.getMsg();
        BaseApplication.getLogger().e(msg);
        if (anyEventType.getMsg().equals("UP_UI")) {
            initData();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Uses the same id-to-label mapping as the delayed task in onClick, but calls
        // perGetOneCode at once, with no bounce, no delay, no fast-click check and no empty-key
        // check.
        int id = v.getId();
        // 未匹配的按钮沿用上一次的键值
        if (id == R.id.irButton1) {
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
        } else if (id == R.id.btn_program_add) {
            key = "CH+";
        } else if (id == R.id.btn_program_minus) {
            key = "CH-";
        } else if (id == R.id.btn_voice_up) {
            key = "VOL+";
        } else if (id == R.id.btn_voice_down) {
            key = "VOL-";
        }
        getHoldingActivity().perGetOneCode(key);
        // Returning true consumes the long press, so on release the normal onClick path does not
        // also run for the same button.
        return true;
    }
}

/*
 * Runs a remote-control screen. Each fixed button maps to a key name such as POWER, a digit, CH+
 * or VOL-, and onClick hands that name to the holding activity: sendCode when it is in control
 * mode, getOneCode otherwise. Extra keys arrive through an EventBus "UP_UI" event, are filtered
 * into mainList and shown in a recycler list whose taps reach the same activity calls after a 400
 * ms delay. The extra-key list and the digit pad share bottomRelativeLayout and are toggled so
 * that opening one closes the other. initViews binds every view before initEven registers with
 * EventBus, and onDestroy unregisters.
 */
package com.calrezo.remotecontroller.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;

import com.github.skydoves.ElasticAction;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.utils.AntiShake;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.adapter.TVBoxAdapter;
import com.calrezo.remotecontroller.manage.SupportedKeyManage;
import com.calrezo.remotecontroller.manage.TVAnyEventType;
import com.calrezo.remotecontroller.modle.SupportedKey;
import com.calrezo.utils.UsefullUtill;
import com.scalified.fab.ActionButton;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SweepingRobotsFragment extends RCBaseFragment implements View.OnClickListener {

    /**
     * Message code that onEventMainThread posts once mainList has been rebuilt; the handler below
     * reacts only to this value.
     */
    private static final int MESSAGE_UP_DATA      = 1024;

    //常规按键
    private LinearLayout mainLinearLayout;
    private FrameLayout  topFrameLayout;
    private FamiliarRefreshRecyclerView mRecyclerView;

    private LinearLayout relativeLayoutProgram;
    private TextView     rcTextProgram;
    private CardView     relativeLayoutVoice;
    private TextView     irTextVolume;
    private Button       irMore;
    private Button       irDigit;
    private TextView     tvMorekeyTips;

    //数字键
    private RelativeLayout bottomRelativeLayout;
    private LinearLayout   digitLinearLayout;


    //悬浮按键
    private ActionButton actionButton, actionButtonr;

    /**
     * isOnoff flips on each power press and picks the onoff value sent with POWER: 0 on the first
     * press, 1 on the second, 0 again on the third.
     */
    private boolean      isOnoff  = false;
    /**
     * State argument for sendCode. onClick resets it to 2 for every key, and only the power branch
     * overrides it.
     */
    private int          onoff    = 2;
    /**
     * Last key name chosen by a button or list tap. The empty string means "send nothing", which
     * is what the panel toggles set.
     */
    private String       key      = "";
    /**
     * Both panel flags are inverted: true means the panel is closed. isdigit covers the digit pad
     * and ismore covers the extra-key list.
     */
    private boolean      isdigit  = true;
    private boolean      ismore   = true;

    private TVBoxAdapter     mAdapter;
    /**
     * 数据集合
     */
    private ArrayList<SupportedKey> mainList;


    /**
     * Refreshes the list through a posted message rather than inside the event callback. It logs
     * every label, then notifies the adapter so the whole refilled mainList is redrawn.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case MESSAGE_UP_DATA:
                    for (int i = 0; i < mainList.size(); i++) {
                        SupportedKey sk = mainList.get(i);
                        BaseApplication.getLogger().e("KeyLabel7:" + sk.getKeyLabel7()
                        );
                    }
                    mAdapter.notifyDataSetChanged();

                    break;
            }
        }
    };



    /**
     * The adapter is given the same ArrayList instance that onEventMainThread later clears and
     * refills, so notifyDataSetChanged is enough to show new contents. It needs mRecyclerView, so
     * it must run after the views are bound.
     */
    private void initEven() {
        mainList = new ArrayList<>();
        mAdapter = new TVBoxAdapter(getActivity(), mainList);
        mRecyclerView.setAdapter(mAdapter);


        // Registration pairs with the unregister in onDestroy; until it runs, "UP_UI" events are
        // not delivered to this fragment.
        EventBus.getDefault().register(this);

        mRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(final FamiliarRecyclerView familiarRecyclerView, final View view, final int position) {

                // The elastic animation lasts 400 ms, the same delay used below, so the key is
                // sent once the press animation has played out.
                ElasticAction.doAction(view, 400, 0.85f, 0.85f);

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // The double-click guard runs when the delayed runnable fires, not at tap
                        // time. Rapid taps still animate but only the first one sends.
                        if (AntiShake.isFastDoubleClick()) {
                            return;
                        }

                        // position was captured at tap time. The list may have been refilled
                        // since, so an index past its end sends nothing.
                        if (position >= mainList.size()) {
                            return;
                        }
                        SupportedKey sk = mainList.get(position);
                        BaseApplication.getLogger().e("点击" + sk.getKeyLabel7()
                        );
                        // Writes the shared key field that onClick also uses, so the last key is
                        // the one from the list tap.
                        key = sk.getKeyLabel7();

                        // A list entry with an empty label sends nothing, but isBtn is still set
                        // below.
                        if (!key.equals("")) {

                            if (getHoldingActivity().isControl) {
                                // List keys are never power commands, so they always send 2.
                                getHoldingActivity().sendCode(key, 2);
                            } else {

                                getHoldingActivity().getOneCode(key);
                            }
                        }

                        // Set after every handled tap, whether or not a code went out, the same as
                        // at the end of onClick.
                        isBtn = true;

                    }
                }, 400);

            }
        });

        // Long press only logs the label. Returning false reports the event as not consumed.
        mRecyclerView.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(FamiliarRecyclerView familiarRecyclerView, View view, int i) {

                SupportedKey sk = mainList.get(i);
                BaseApplication.getLogger().e("长按" + sk.getKeyLabel7()
                );

                return false;
            }

        });

        // The list is filled only by events, so the library's pull-to-refresh and load-more are
        // switched off.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tvbox;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initViews(rootView);
    }

    /**
     * Binds this fragment as the click listener for every remote button and both floating buttons,
     * so all presses go through onClick.
     */
    private void initViews(View rootView) {

        BaseApplication.getLogger().e("这是TV");
        mainLinearLayout = (LinearLayout) rootView.findViewById(R.id.mainLinearLayout);
        rootView.findViewById(R.id.irButtonPower).setOnClickListener(this);
        rootView.findViewById(R.id.irButtonInput).setOnClickListener(this);
        rootView.findViewById(R.id.irButtonMute).setOnClickListener(this);


        topFrameLayout = (FrameLayout) rootView.findViewById(R.id.topFrameLayout);
        relativeLayoutProgram = (LinearLayout) rootView.findViewById(R.id.relativeLayoutProgram);
        rootView.findViewById(R.id.irButtonBack).setOnClickListener(this);
        rootView.findViewById(R.id.irButtonMenu).setOnClickListener(this);


        actionButton = (ActionButton) rootView.findViewById(R.id.action_button);
        actionButtonr = (ActionButton) rootView.findViewById(R.id.action_buttonr);

        mRecyclerView = (FamiliarRefreshRecyclerView) rootView.findViewById(R.id.mRecyclerView);
        tvMorekeyTips = (TextView) rootView.findViewById(R.id.tv_morekey_tips);

        bottomRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.bottomRelativeLayout);

        rootView.findViewById(R.id.irButtonMore).setOnClickListener(this);
        rootView.findViewById(R.id.irButtonDigit).setOnClickListener(this);
        rootView.findViewById(R.id.irButtonUp).setOnClickListener(this);
        rootView.findViewById(R.id.irButtonDown).setOnClickListener(this);
        rootView.findViewById(R.id.irButtonLeft).setOnClickListener(this);
        rootView.findViewById(R.id.irButtonRight).setOnClickListener(this);
        rootView.findViewById(R.id.irButtonOk).setOnClickListener(this);

        digitLinearLayout = (LinearLayout) rootView.findViewById(R.id.digitLinearLayout);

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
        rootView.findViewById(R.id.btn_program_add).setOnClickListener(this);
        rootView.findViewById(R.id.btn_program_minus).setOnClickListener(this);
        rcTextProgram = (TextView) rootView.findViewById(R.id.rc_text_program);

        relativeLayoutVoice = (CardView) rootView.findViewById(R.id.cv_voice);
        rootView.findViewById(R.id.btn_voice_up).setOnClickListener(this);
        rootView.findViewById(R.id.btn_voice_down).setOnClickListener(this);
        irTextVolume = (TextView) rootView.findViewById(R.id.irTextVolume);

        // The list starts hidden, matching ismore = true (closed).
        mRecyclerView.setVisibility(View.GONE);
        irMore = (Button) rootView.findViewById(R.id.irButtonMore);
        irDigit = (Button) rootView.findViewById(R.id.irButtonDigit);


        // The two floating buttons share the toggle branches of irButtonMore and irButtonDigit, so
        // they open and close the same panels.
        actionButton.setSize(48);
        actionButtonr.setSize(48);
        actionButtonr.show();
        actionButton.show();
        actionButton.setOnClickListener(this);
        actionButtonr.setOnClickListener(this);


        // Must come last, because initEven uses mRecyclerView, which is bound above.
        initEven();
    }

    @Override
    public void onClick(View view) {
        // judgeClick is keyed by the layout id with a 500 ms window. A press that comes too soon
        // is dropped entirely, including panel toggles.
        if (!UsefullUtill.judgeClick(R.layout.fragment_tvbox, 500)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        // Reset before dispatch so a power state from an earlier press never leaks into another
        // key's sendCode call.
        onoff = 2;
        int i = view.getId();
        // Trace: isOnoff false gives onoff 0 and isOnoff becomes true; the next power press gives
        // onoff 1 and isOnoff flips back to false.
        if (i == R.id.irButtonPower) {
            if (isOnoff) {
                onoff = 1;
            } else {
                onoff = 0;
            }
            key = "POWER";

            isOnoff = !isOnoff;


        } else if (i == R.id.irButtonInput) {
            key = "INPUT";


        } else if (i == R.id.irButtonMute) {
            key = "MUTE";


        } else if (i == R.id.irButtonBack) {
            key = "BACK";


        } else if (i == R.id.irButtonMenu) {
            key = "MENU";


        } else if (i == R.id.irButtonUp) {
            key = "UP";


        } else if (i == R.id.irButtonDown) {
            key = "DOWN";


        } else if (i == R.id.irButtonLeft) {
            key = "LEFT";


        } else if (i == R.id.irButtonRight) {
            key = "RIGHT";


        } else if (i == R.id.irButtonOk) {
            key = "OK";



        } else if (i == R.id.irButton1) {
            key = "1";

        } else if (i == R.id.irButton2) {
            key = "2";

        } else if (i == R.id.irButton3) {
            key = "3";

        } else if (i == R.id.irButton4) {
            key = "4";

        } else if (i == R.id.irButton5) {
            key = "5";

        } else if (i == R.id.irButton6) {
            key = "6";

        } else if (i == R.id.irButton7) {
            key = "7";

        } else if (i == R.id.irButton8) {
            key = "8";

        } else if (i == R.id.irButton9) {
            key = "9";

        } else if (i == R.id.irButtonDotDash) {
            key = "-/--";


        } else if (i == R.id.irButton0) {
            key = "0";


        } else if (i == R.id.btn_program_add) {
            key = "CH+";


        } else if (i == R.id.btn_program_minus) {
            key = "CH-";

        } else if (i == R.id.btn_voice_up) {
            key = "VOL+";

        } else if (i == R.id.btn_voice_down) {
            key = "VOL-";

        } else if (i == R.id.irButtonMore || i == R.id.action_button) {
            // Cleared so the shared send step at the end of onClick sends nothing for a panel
            // toggle.
            key = "";

            if (!ismore) {

                mRecyclerView.setVisibility(View.GONE);
                Animation toDown = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                toDown.setInterpolator(new AccelerateInterpolator());
                toDown.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                mRecyclerView.setAnimation(toDown);
                ismore = true;
                irMore.setBackgroundResource(R.drawable.rc_omit);
                // Hiding the container here assumes the digit pad is already closed, which holds
                // because opening the list closes the pad.
                bottomRelativeLayout.setVisibility(View.GONE);


            } else {

                // Keeps the panels mutually exclusive by closing the digit pad before the list
                // opens.
                if (!isdigit) {

                    digitLinearLayout.setVisibility(View.GONE);
                    Animation toDown1 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                    toDown1.setInterpolator(new AccelerateInterpolator());
                    toDown1.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                    digitLinearLayout.setAnimation(toDown1);
                    isdigit = true;
                    irDigit.setBackgroundResource(R.drawable.rc_number);


                }
                irMore.setBackgroundResource(R.drawable.rc_control_down);

                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerView.setAnimation(AnimationUtils.makeInChildBottomAnimation(getActivity()));
                // bringToFront keeps the list above the digit pad inside the shared container.
                mRecyclerView.bringToFront();
                ismore = false;
                bottomRelativeLayout.setVisibility(View.VISIBLE);

            }


        } else if (i == R.id.irButtonDigit || i == R.id.action_buttonr) {
            key = "";
            if (!isdigit) {

                bottomRelativeLayout.setVisibility(View.GONE);
                digitLinearLayout.setVisibility(View.GONE);
                Animation toDown = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                toDown.setInterpolator(new AccelerateInterpolator());
                toDown.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                digitLinearLayout.setAnimation(toDown);
                isdigit = true;
                irDigit.setBackgroundResource(R.drawable.rc_number);
            } else {

                if (!ismore) {

                    mRecyclerView.setVisibility(View.GONE);
                    Animation toDown1 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                    toDown1.setInterpolator(new AccelerateInterpolator());
                    toDown1.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                    mRecyclerView.setAnimation(toDown1);
                    ismore = true;
                    irMore.setBackgroundResource(R.drawable.rc_omit);


                }
                // The container may have been hidden by the list branch, so it is shown again
                // before the pad becomes visible.
                bottomRelativeLayout.setVisibility(View.VISIBLE);
                irDigit.setBackgroundResource(R.drawable.rc_control_down);

                digitLinearLayout.setVisibility(View.VISIBLE);
                digitLinearLayout.setAnimation(AnimationUtils.makeInChildBottomAnimation(getActivity()));
                digitLinearLayout.bringToFront();
                isdigit = false;

            }

        }


        // Shared send step for every button. In control mode the key goes out with its onoff
        // state; otherwise the activity is asked for that single key's code.
        if (!key.equals("")) {

            if (getHoldingActivity().isControl) {
                getHoldingActivity().sendCode(key, onoff);
            } else {
                getHoldingActivity().getOneCode(key);
            }
        }

        // Set on every press that passes the click throttle, including panel toggles that send no
        // key.
        isBtn = true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initEven so the bus stops delivering events to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN runs this on the main thread, so mainList changes here do not race with list
     * taps. Only the "UP_UI" message acts; any other message is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TVAnyEventType event) {
        BaseApplication.getLogger().e("onEventMainThread收到了消息：" + event.getMsg());

        if (event.getMsg().equals("UP_UI")) {

            // Cleared first, so a tap delayed from before the refill can index a shorter list,
            // which the bounds check in the tap runnable handles.
            mainList.clear();
            for (SupportedKey sk : SupportedKeyManage.getInstance().getSupportedKey()) {

                // Skips the 25 labels that already have fixed buttons, the same names onClick
                // assigns, so the list holds only extra keys. For example, supported keys POWER,
                // VOL+ and SLEEP leave only SLEEP.
                if (!sk.getKeyLabel7().equals("POWER") && !sk.getKeyLabel7().equals("INPUT") && !sk.getKeyLabel7().equals("MUTE") && !sk.getKeyLabel7().equals("BACK") && !sk.getKeyLabel7().equals("MENU") && !sk.getKeyLabel7().equals("UP") && !sk.getKeyLabel7().equals("DOWN") && !sk.getKeyLabel7().equals("LEFT") && !sk.getKeyLabel7().equals("RIGHT") && !sk.getKeyLabel7().equals("OK") && !sk.getKeyLabel7().equals("1") && !sk.getKeyLabel7().equals("2") && !sk.getKeyLabel7().equals("3") && !sk.getKeyLabel7().equals("4") && !sk.getKeyLabel7().equals("5") && !sk.getKeyLabel7().equals("6") && !sk.getKeyLabel7().equals("7") && !sk.getKeyLabel7().equals("8") && !sk.getKeyLabel7().equals("9") && !sk.getKeyLabel7().equals("-/--") && !sk.getKeyLabel7().equals("0") && !sk.getKeyLabel7().equals("CH+") && !sk.getKeyLabel7().equals("CH-") && !sk.getKeyLabel7().equals("VOL+") && !sk.getKeyLabel7().equals("VOL-")) {

                    // Each "UP_UI" event refills the list from scratch.
                    mainList.add(sk);

                }
            }


            // The adapter is notified from the handler after the loop, so a filtered list of zero
            // entries still clears the old rows.
            mHandler.sendEmptyMessage(MESSAGE_UP_DATA);

        }

    }


}

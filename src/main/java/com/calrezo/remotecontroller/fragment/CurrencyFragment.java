/*
 * Turns the device's supported remote keys into a TV remote screen and sends or learns a code for
 * each press. The view setup calls initEven, which creates both key lists and their adapters,
 * before initData fills them, so that order must hold. initData runs at setup only when the
 * holding activity is in control mode, and again whenever an "UP_UI" bus event arrives. Every
 * press, from a list row or a fixed button, resolves to a key label and goes through the same
 * branch: sendCode with the current onoff value in control mode, otherwise getOneCode. The shared
 * key, onoff and panel flags are only touched on the main thread.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CurrencyFragment extends RCBaseFragment implements View.OnClickListener {

    /**
     * List of the keys that have no fixed button, backed by mainList through mAdapter; hidden
     * until the "more" button opens it.
     */
    private FamiliarRefreshRecyclerView mRecyclerView;
    private TVBoxAdapter mAdapter;
    private boolean isOnoff = false;
    /**
     * Second argument to sendCode: the fixed buttons reset it to 2, and a POWER press in the top
     * list sets it to 1 or 0. List rows other than POWER send whatever value it holds at that
     * moment.
     */
    private int onoff = 2;
    /**
     * Label of the most recent key pressed; an empty string means nothing is sent.
     */
    private String key = "";

    private LinearLayout mainLinearLayout;
    private FrameLayout topFrameLayout;
    private FamiliarRefreshRecyclerView currencyRecyclerView;
    private CurrencyAdapter currencyAdapter;

    private LinearLayout digitLinearLayout;

    private CardView cvVoice;
    private LinearLayout btnVoiceUp;
    private TextView irTextVolume;
    private LinearLayout btnVoiceDown;

    private CardView cvProgram;
    private LinearLayout btnProgramAdd;
    private TextView rcTextProgram;
    private LinearLayout btnProgramMinus;

    private ImageButton irMore;
    private ImageButton irDigit;
    private RelativeLayout bottomRelativeLayout;

    /**
     * True means the digit pad is hidden; the bottom buttons flip it and use it to pick between
     * opening and closing.
     */
    private boolean isdigit = true;
    /**
     * True means the "more" list is hidden, with the same toggle rule as isdigit.
     */
    private boolean ismore = true;
    /**
     * Flipped on each POWER press in the top list to alternate onoff between 1 and 0; it starts
     * false, so the first press sends 1.
     */
    private boolean ispower = false;

    /**
     * Keys whose labels fall outside the fixed set, filled by initData and shown by mAdapter.
     */
    private ArrayList<SupportedKey> mainList;
    /**
     * Top-row keys (POWER, INPUT, MUTE, BACK, MENU) from the supported set, sorted by list number
     * before display.
     */
    private ArrayList<SupportedKey> currencyList;




    @Override
    protected int getLayoutId() {
        return R.layout.fragment_currency;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

        irMore = (ImageButton) rootView.findViewById(R.id.btn_bottom_more);
        irDigit = (ImageButton) rootView.findViewById(R.id.btn_bottom_one);

        mainLinearLayout = (LinearLayout) rootView.findViewById(R.id.mainLinearLayout);
        topFrameLayout = (FrameLayout) rootView.findViewById(R.id.topFrameLayout);

        currencyRecyclerView = (FamiliarRefreshRecyclerView) rootView.findViewById(R.id.currency_RecyclerView);
        digitLinearLayout = (LinearLayout) rootView.findViewById(R.id.digitLinearLayout);

        cvVoice = (CardView) rootView.findViewById(R.id.cv_voice);
        btnVoiceUp = (LinearLayout) rootView.findViewById(R.id.btn_voice_up);
        irTextVolume = (TextView) rootView.findViewById(R.id.irTextVolume);
        btnVoiceDown = (LinearLayout) rootView.findViewById(R.id.btn_voice_down);

        cvProgram = (CardView) rootView.findViewById(R.id.cv_program);
        btnProgramAdd = (LinearLayout) rootView.findViewById(R.id.btn_program_add);
        rcTextProgram = (TextView) rootView.findViewById(R.id.rc_text_program);
        btnProgramMinus = (LinearLayout) rootView.findViewById(R.id.btn_program_minus);

        // The "more" list is bound here but its click handling and adapter are set up in initEven.
        mRecyclerView = (FamiliarRefreshRecyclerView) rootView.findViewById(R.id.mRecyclerView);
        bottomRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.bottomRelativeLayout);
        // The bottom area starts hidden and is shown again only when a bottom button opens one of
        // the two panels.
        bottomRelativeLayout.setVisibility(View.GONE);

        // initEven must come first: it creates mainList and currencyList, and initData clears
        // them, so the reverse order would hit null lists.
        initEven(rootView);
        if (getHoldingActivity().isControl) {
            initData();
        }
    }

    /**
     * The one message type this handler reacts to; initData posts it after rebuilding the lists.
     */
    private static final int MESSAGE_UP_DATA = 1024;

    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment, so the sort
     * and adapter refresh run on that thread on a later loop pass rather than inside initData.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == MESSAGE_UP_DATA)
            {
                // Sorts only currencyList, in descending list number: keys with numbers 3 and 7
                // compare as 3 − 7 = −4, so 7 comes first. mainList keeps the order it had in the
                // supported set.
                Collections.sort(currencyList, new Comparator<SupportedKey>() {
                    @Override
                    public int compare(SupportedKey o1, SupportedKey o2) {
                        int mResult = o2.getListNumb() - o1.getListNumb();
                        return mResult;
                    }

                });
                // Both adapters wrap the same list objects that initData filled, so refreshing
                // them is enough to show the new contents.
                mAdapter.notifyDataSetChanged();
                currencyAdapter.notifyDataSetChanged();
            }
        }
    };

    // Keys without a fixed button go to the "more" list; power/input/mute/back/menu go to the top list
    private void initData() {
        // Clearing first lets an "UP_UI" event rebuild the lists without doubling entries; a key
        // listed twice in the supported set still appears twice.
        mainList.clear();
        currencyList.clear();
        for (SupportedKey key : SupportedKeyManage.getInstance().getSupportedKey()) {
            // Keys with an empty label are logged and left out of both lists.
            if (SmartHomeUtils.isEmptyString(key.getKeyLabel7())) {
                BaseApplication.getLogger().d("数据为空");
            }else {

                // These 25 labels have dedicated controls (d-pad, digits, channel, volume) or
                // belong to the top row, so none of them go to the "more" list.
                if (key.getKeyLabel7().equals("POWER") || key.getKeyLabel7().equals("INPUT") || key.getKeyLabel7().equals("MUTE") || key.getKeyLabel7().equals("BACK") || key.getKeyLabel7().equals("MENU")
                        || key.getKeyLabel7().equals("UP") || key.getKeyLabel7().equals("DOWN") || key.getKeyLabel7().equals("LEFT") || key.getKeyLabel7().equals("RIGHT") || key.getKeyLabel7().equals("OK")
                        || key.getKeyLabel7().equals("1") || key.getKeyLabel7().equals("2") || key.getKeyLabel7().equals("3") || key.getKeyLabel7().equals("4") || key.getKeyLabel7().equals("5")
                        || key.getKeyLabel7().equals("6") || key.getKeyLabel7().equals("7") || key.getKeyLabel7().equals("8") || key.getKeyLabel7().equals("9") || key.getKeyLabel7().equals("-/--")
                        || key.getKeyLabel7().equals("0") || key.getKeyLabel7().equals("CH+") || key.getKeyLabel7().equals("CH-") || key.getKeyLabel7().equals("VOL+") || key.getKeyLabel7().equals("VOL-")) {

                    // Of the matched labels only these five go to the top list; the d-pad, digit,
                    // channel and volume labels are dropped here because the fixed buttons send
                    // them.
                    if (key.getKeyLabel7().equals("POWER") || key.getKeyLabel7().equals("INPUT") || key.getKeyLabel7().equals("MUTE") || key.getKeyLabel7().equals("BACK") || key.getKeyLabel7().equals("MENU")) {
                        currencyList.add(key);
                        BaseApplication.getLogger().d("没添加：" + key.getKeyLabel7());
                    }

                }else {
                    BaseApplication.getLogger().d("添加：" + key.getKeyLabel7());
                    mainList.add(key);
                }

            }
        }
        // Sorting and refreshing are left to the handler, so this method returns as soon as the
        // lists are filled.
        mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
    }

    /**
     * Wires every click source, registers with the event bus, and creates the two lists and
     * adapters that initData later fills.
     */
    private void initEven(View rootView) {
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
        // Registration is undone in onDestroy; while registered, onEventMainThread receives
        // TVAnyEventType posts.
        EventBus.getDefault().register(this);

        mainList = new ArrayList<>();
        mAdapter = new TVBoxAdapter(getActivity(), mainList);
        mRecyclerView.setAdapter(mAdapter);

        currencyList = new ArrayList<>();
        currencyAdapter = new CurrencyAdapter(getActivity(), currencyList);
        currencyRecyclerView.setAdapter(currencyAdapter);

        mRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, final int position) {
                // Plays a 400 ms press animation and delays the key handling by the same 400 ms,
                // so the send starts after the animation ends.
                ElasticAction.doAction(view, 400 /* duration */,0.85f /* scaleX */, 0.85f /* scaleY */  );
                Handler handler = new Handler();
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // AntiShake filters a second tap that comes too soon after the last one,
                        // so a double tap sends one code.
                        if (!AntiShake.isFastDoubleClick()) {
                            SupportedKey key = mainList.get(position);
                            BaseApplication.getLogger().e("点击"+key.getKeyLabel7());

                            CurrencyFragment.this.key = key.getKeyLabel7();
                            if (CurrencyFragment.this.key.equals("")) {

                            } else if (getHoldingActivity().isControl) {

                                // Unlike the top list, this path does not change onoff, so it
                                // sends the value left by the last fixed button or POWER press.
                                getHoldingActivity().sendCode(CurrencyFragment.this.key, onoff);

                            } else {

                                getHoldingActivity().getOneCode(CurrencyFragment.this.key);

                            }

                            // isBtn is an inherited field; it is set after every handled press,
                            // whether a code was sent or requested.
                            isBtn = true;
                        }
                    }
                },400 /* delay */);
            }
        });

        // Top-list rows act at once, with no animation delay, and are the only place POWER toggles
        // ispower and onoff.
        currencyRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                if (!AntiShake.isFastDoubleClick()) {
                    SupportedKey key = currencyList.get(position);
                    BaseApplication.getLogger().e("点击"+key.getKeyLabel7());

                    CurrencyFragment.this.key = key.getKeyLabel7();
                    if (CurrencyFragment.this.key.equals("")) {

                    } else if (getHoldingActivity().isControl) {
                        // Only POWER changes onoff; e.g. first press ispower false→true, onoff =
                        // 1; second press true→false, onoff = 0. Other top keys reuse the current
                        // value.
                        if (CurrencyFragment.this.key.equals("POWER")) {
                            ispower = !ispower;
                            if (ispower) {
                                onoff = 1;
                            } else {
                                onoff = 0;
                            }
                        }
                        getHoldingActivity().sendCode(CurrencyFragment.this.key, onoff);

                    } else {

                        getHoldingActivity().getOneCode(CurrencyFragment.this.key);

                    }

                    isBtn = true;
                }
            }
        });

        // The adapter's own item callback repeats the row-click logic; it ignores the passed key
        // and reads the label again from currencyList by position.
        currencyAdapter.setmItemOnClickListener(new CurrencyAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClickListener(View view, SupportedKey key, int position) {
                if (!AntiShake.isFastDoubleClick()) {
                    key = currencyList.get(position);
                    BaseApplication.getLogger().e("点击"+key.getKeyLabel7());

                    CurrencyFragment.this.key = key.getKeyLabel7();
                    if (CurrencyFragment.this.key.equals("")) {

                    } else if (getHoldingActivity().isControl) {
                        if (CurrencyFragment.this.key.equals("POWER")) {
                            ispower = !ispower;
                            if (ispower) {
                                onoff = 1;
                            } else {
                                onoff = 0;
                            }
                        }
                        getHoldingActivity().sendCode(CurrencyFragment.this.key, onoff);

                    } else {

                        getHoldingActivity().getOneCode(CurrencyFragment.this.key);

                    }

                    isBtn = true;
                }
            }
        });

        // Both lists hold a fixed key set, so pull-to-refresh and load-more are turned off.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        currencyRecyclerView.setLoadMoreEnabled(false);
        currencyRecyclerView.setPullRefreshEnabled(false);

    }
    /**
     * Handles the two panel toggles directly and all fixed key buttons after a delayed animation.
     */
    @Override
    public void onClick(final View view) {

        int viewId = view.getId();
        if (viewId == R.id.btn_bottom_more) {
                // Opening or closing a panel is not a key press, so the pending label is cleared.
                key = "";
                // The bottom area is shown when the list was hidden and about to open, and hidden
                // when the list is about to close.
                bottomRelativeLayout.setVisibility(ismore?View.VISIBLE:View.GONE);
                // ismore false means the list is open, so this branch closes it with a slide-out
                // animation and restores the "more" icon.
                if (!ismore) {
                    //更多
                    mRecyclerView.setVisibility(View.GONE);
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                    animation.setInterpolator(new AccelerateInterpolator());
                    // setAnimation alone does not start the animation; setting its start time to
                    // now makes it run on the next draw.
                    animation.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                    mRecyclerView.setAnimation(animation);
                    ismore = true;
                    irMore.setImageResource(R.drawable.rc_currency_more);
                }else {
                    // Only one panel is open at a time: from the start state, tapping "more" opens
                    // the list; then tapping the digit button closes the list here and opens the
                    // pad.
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
                    // Brought to the front so the opened list draws over the other views in its
                    // parent.
                    mRecyclerView.bringToFront();
                    ismore = false;
                }
        } else if (viewId == R.id.btn_bottom_one) {
                key = "";
                // Same rule as the "more" button: visible when the pad is about to open, gone when
                // it closes.
                bottomRelativeLayout.setVisibility(isdigit?View.VISIBLE:View.GONE);
                if (!isdigit) {
                    //数字
                    digitLinearLayout.setVisibility(View.GONE);
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                    animation.setInterpolator(new AccelerateInterpolator());
                    animation.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                    digitLinearLayout.setAnimation(animation);

                    isdigit = true;
                    irDigit.setImageResource(R.drawable.rc_currency_1);
                }else {
                    // Closes the "more" list before showing the digit pad, mirroring the check in
                    // the "more" branch.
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
                    digitLinearLayout.bringToFront();
                    isdigit = false;
                }
        } else {
                // Every other registered view is a fixed key; it gets the same 400 ms animation
                // and delay as the "more" list rows.
                ElasticAction.doAction(view, 400 /* duration */,0.85f /* scaleX */, 0.85f /* scaleY */  );
                Handler handler = new Handler();
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (!AntiShake.isFastDoubleClick()) {
                            int id = view.getId();
                            // Fixed buttons always send mode 2, discarding any 1 or 0 left by a
                            // POWER press.
                            onoff = 2;
                            // Maps the button's view id to the key label; every id registered in
                            // initEven except the two panel buttons has a label here.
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

                            // An empty label sends nothing; otherwise the same control-mode branch
                            // as the list handlers applies.
                            if (key.equals("")) {

                            } else if (getHoldingActivity().isControl) {

                                getHoldingActivity().sendCode(key, onoff);
                            } else {

                                getHoldingActivity().getOneCode(key);

                            }

                            isBtn = true;
                        }
                    }
                }, 400 /* delay */);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEven so the bus stops delivering events once the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so initData can clear the lists that the adapters display.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TVAnyEventType event) {
        BaseApplication.getLogger().e("onEventMainThread收到了消息：" + event.getMsg());
        // Only "UP_UI" rebuilds the lists; any other message is logged and otherwise ignored.
        if (event.getMsg().equals("UP_UI")) {
            initData();
        }

    }
}

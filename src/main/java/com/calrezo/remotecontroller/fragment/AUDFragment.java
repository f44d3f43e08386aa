/*
 * Runs a remote-control screen. It has fixed buttons for arrows, OK, digits, channel and volume,
 * plus two key lists built from the keys that SupportedKeyManage reports. initData sorts those
 * keys three ways: power, playback and menu keys go to a shortcut list, keys with no fixed button
 * go to a "more" list, and the rest are dropped. Every tap turns into a key label; in control mode
 * it goes to sendCode with an on/off state, otherwise to getOneCode. Long presses, wired only in
 * some activity modes, go to perGetOneCode. The lists are filled at start in control or ZigBee
 * mode and again on each "UP_UI" EventBus event; initEven must run before initData because it
 * creates the lists and adapters.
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

public class AUDFragment extends RCBaseFragment implements View.OnClickListener,View.OnLongClickListener{

    /**
     * The only message code mHandler handles; initData posts it once both lists have been
     * refilled.
     */
    private static final int MESSAGE_UP_DATA=1024;
    private ImageButton irMore;
    private ImageButton irDigit;
    private LinearLayout mainLinearLayout;
    private FrameLayout topFrameLayout;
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


    private boolean isOnoff = false;
    /**
     * State argument passed with sendCode: 1 or 0 for a POWER shortcut press depending on ispower,
     * and 2 for every other key; the shortcut handlers reset it to 2 right after sending.
     */
    private int onoff=2;
    /**
     * Label of the key most recently chosen by any handler; an empty label means nothing is sent.
     */
    private String key="";

    private FamiliarRefreshRecyclerView mRecyclerView;
    private TVBoxAdapter mAdapter;
    /**
     * The same list object is handed to mAdapter, so initData edits what the adapter shows and
     * only a notify is needed afterwards.
     */
    private ArrayList<SupportedKey> mainList;
    private FamiliarRefreshRecyclerView currencyRecyclerView;
    private CurrencyAdapter currencyAdapter;
    /**
     * Shortcut keys (power, playback, back, menu), shared by reference with currencyAdapter.
     */
    private ArrayList<SupportedKey> currencyList;
    /**
     * isdigit and ismore are true while their panel is hidden, matching the start state where both
     * are gone; ispower starts false, so the first POWER shortcut press sends 1.
     */
    private boolean isdigit=true,ismore=true,ispower=false;

    // refreshes both key lists after the data has been reloaded
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MESSAGE_UP_DATA:
                    // With no extra keys the "more" button is hidden but keeps its space, since
                    // INVISIBLE is used rather than GONE.
                    if(SmartHomeUtils.isEmptyList(mainList))
                    {
                        irMore.setVisibility(View.INVISIBLE);
                    }
                    else
                    {
                        irMore.setVisibility(View.VISIBLE);
                    }
                    // Orders shortcuts by getListNumb from high to low: for keys with 7 and 3,
                    // compare(7, 3) returns 3 - 7 = -4, so the 7 key comes first. mainList is not
                    // sorted and keeps the order SupportedKeyManage returns.
                    Collections.sort(currencyList,new Comparator<SupportedKey>() {
                        @Override
                        public int compare(SupportedKey o1, SupportedKey o2) {
                            return o2.getListNumb()-o1.getListNumb();
                        }
                    });
                    // Both adapters hold the lists themselves, so these notifies are what make the
                    // refilled contents appear.
                    mAdapter.notifyDataSetChanged();
                    currencyAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };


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

        mRecyclerView=view.findViewById(R.id.mRecyclerView);

        bottomRelativeLayout=view.findViewById(R.id.bottomRelativeLayout);
        // The bottom panel stays hidden until the "more" or digit button opens it in onClick.
        bottomRelativeLayout.setVisibility(View.GONE);
        // Must come before initData: initEven creates mainList and currencyList, which initData
        // clears at once.
        initEven(view);
        // In any other mode the lists stay empty until a "UP_UI" event reaches onEventMainThread.
        if(getHoldingActivity().isControl||getHoldingActivity()instanceof ZigBeeRCTControlActivity)
            initData();

    }

    private void initData() {
        // Both lists are cleared before refilling, so a repeated reload from an event does not
        // duplicate keys.
        mainList.clear();
        currencyList.clear();
        for (SupportedKey supportedKey:SupportedKeyManage.getInstance().getSupportedKey())
        {
            // A key with an empty label7 has nothing to send and is left out of both lists.
            if(SmartHomeUtils.isEmptyString(supportedKey.getKeyLabel7()))
            {
                BaseApplication.getLogger().d("数据为空");
                continue;
            }
            // keys with a fixed button are skipped, except power/playback/menu keys which go to the shortcut list
            if(supportedKey.getKeyLabel7().equals("POWER")||supportedKey.getKeyLabel7().equals("BACK")||supportedKey.getKeyLabel7().equals("MENU")
                    ||supportedKey.getKeyLabel7().equals("UP")||supportedKey.getKeyLabel7().equals("DOWN")||supportedKey.getKeyLabel7().equals("LEFT")
                    ||supportedKey.getKeyLabel7().equals("RIGHT")||supportedKey.getKeyLabel7().equals("OK")||supportedKey.getKeyLabel7().equals("1")
                    ||supportedKey.getKeyLabel7().equals("2")||supportedKey.getKeyLabel7().equals("3")||supportedKey.getKeyLabel7().equals("4")
                    ||supportedKey.getKeyLabel7().equals("5")||supportedKey.getKeyLabel7().equals("6")||supportedKey.getKeyLabel7().equals("7")
                    ||supportedKey.getKeyLabel7().equals("8")||supportedKey.getKeyLabel7().equals("9")||supportedKey.getKeyLabel7().equals("-/--")
                    ||supportedKey.getKeyLabel7().equals("0")||supportedKey.getKeyLabel7().equals("CH+")||supportedKey.getKeyLabel7().equals("CH-")
                    ||supportedKey.getKeyLabel7().equals("VOL+")||supportedKey.getKeyLabel7().equals("VOL-")||supportedKey.getKeyLabel7().equals("PLAY")||supportedKey.getKeyLabel7().equals("PAUSE")
                    ||supportedKey.getKeyLabel7().equals("STOP"))
            {
                // Inside the fixed-button set, the labels in this check (for example "VOL+" or
                // "5") are dropped because the screen already has a button for them. "POWER",
                // "PLAY", "PAUSE", "BACK", "MENU" and "STOP" fall through to the shortcut list.
                if(!supportedKey.getKeyLabel7().equals("POWER")&&!supportedKey.getKeyLabel7().equals("PLAY")&&!supportedKey.getKeyLabel7().equals("PAUSE")
                        &&!supportedKey.getKeyLabel7().equals("BACK")&&!supportedKey.getKeyLabel7().equals("MENU")&&!supportedKey.getKeyLabel7().equals("STOP"))
                {
                    continue;
                }
                currencyList.add(supportedKey);
                BaseApplication.getLogger().d("没添加："+supportedKey.getKeyLabel7());
                continue;
            }
            BaseApplication.getLogger().d("添加："+supportedKey.getKeyLabel7());
          // Any label outside the fixed set, such as "MUTE", lands in the "more" list.
          this.mainList.add(supportedKey);
        }
        // The sort and adapter refresh run in mHandler after both lists are complete, not while
        // they are being filled.
        mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
    }

    private void initEven(View view) {
        // The "more" list starts hidden to agree with ismore being true.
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
        // Paired with the unregister in onDestroy; events arrive in onEventMainThread.
        EventBus.getDefault().register(this);
        mainList=new ArrayList<>();
        // The adapters are built over the empty lists; initData fills those same objects later.
        mAdapter=new TVBoxAdapter(getActivity(),mainList);
        mRecyclerView.setAdapter(mAdapter);

        currencyList=new ArrayList<>();
        currencyAdapter=new CurrencyAdapter(getActivity(),currencyList);
        currencyRecyclerView.setAdapter(currencyAdapter);
        // Taps in the "more" list play a 400 ms elastic shrink, then do the send 400 ms later so
        // it follows the bounce.
        mRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, final int i) {
                ElasticAction.doAction(view, 400, 0.85f, 0.85f);
                final Handler mHanlder=new Handler();
                mHanlder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Taps that come too fast after the previous one are dropped inside the
                        // delayed task, after the animation has already played.
                        if (AntiShake.isFastDoubleClick()) {
                            return;
                        }
                        // The index is checked again after the 400 ms delay, because an
                        // event-driven initData may have cleared or shortened mainList in the
                        // meantime.
                        if (i < 0 || i >= mainList.size()) {
                            return;
                        }
                        SupportedKey supportedKey=mainList.get(i);
                        BaseApplication.getLogger().e("点击"+supportedKey.getKeyLabel7());
                        key=supportedKey.getKeyLabel7();
                        if(!key.equals(""))
                        {
                            // Control mode sends the key at once; otherwise getOneCode is called
                            // with the label instead.
                            if (getHoldingActivity().isControl) {
                                // onoff is 2 here: the shortcut list resets it after POWER.
                                getHoldingActivity().sendCode(key,onoff);
                            } else {
                                getHoldingActivity().getOneCode(key);
                            }
                        }
                        // isBtn is set after every tap that gets past the debounce, even when the
                        // label was empty.
                        isBtn=true;
                    }
                }, 400);
            }
        });
        currencyRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, final int i) {
                if (AntiShake.isFastDoubleClick()) {
                    return;
                }
                // Shortcut taps act at once, with no animation or delay.
                SupportedKey supportedKey=currencyList.get(i);
                BaseApplication.getLogger().e("点击"+supportedKey.getKeyLabel7());
                key=supportedKey.getKeyLabel7();
                if(!key.equals(""))
                {
                    if (getHoldingActivity().isControl) {
                        // Only POWER flips the state: the first press sends 1, the next 0, and so
                        // on. Other shortcuts send 2.
                        if (key.equals("POWER")) {
                            // Trace: ispower starts false, so the first POWER press makes it true
                            // and sends 1, the second sends 0, and the third sends 1 again.
                            // Presses of other shortcuts leave ispower alone.
                            ispower = !ispower;
                            if (ispower) {
                                onoff = 1;
                            } else {
                                onoff = 0;
                            }
                        }
                        getHoldingActivity().sendCode(key,onoff);
                        // Reset so the next non-POWER send, from any handler, carries 2.
                        onoff=2;
                    } else {
                        getHoldingActivity().getOneCode(key);
                    }
                }
                isBtn=true;

            }
        });
        // The adapter's own item callback repeats the shortcut-tap logic and shares ispower and
        // onoff with it, so POWER keeps alternating whichever path reports the tap.
        currencyAdapter.setmItemOnClickListener(new CurrencyAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClickListener(View v, SupportedKey supportedKey,int i) {
                if (AntiShake.isFastDoubleClick()) {
                    return;
                }
                // The list entry is looked up by index; the supportedKey argument passed in is not
                // used.
                SupportedKey supportedKey1=currencyList.get(i);
                BaseApplication.getLogger().e("点击"+supportedKey1.getKeyLabel7());
                key=supportedKey1.getKeyLabel7();
                if(!key.equals(""))
                {
                    if (getHoldingActivity().isControl) {
                        if (key.equals("POWER")) {
                            ispower = !ispower;
                            if (ispower) {
                                onoff = 1;
                            } else {
                                onoff = 0;
                            }
                        }
                        getHoldingActivity().sendCode(key,onoff);
                        onoff=2;
                    } else {
                        getHoldingActivity().getOneCode(key);
                    }
                }
                isBtn=true;
            }
        });

        // Paging and pull-to-refresh are off on both lists; their contents change only through
        // initData.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        currencyRecyclerView.setLoadMoreEnabled(false);
        currencyRecyclerView.setPullRefreshEnabled(false);

        // Long-press handlers are wired only when isSub is set and neither is_rc_link nor
        // is_rc_scene is; otherwise long presses do nothing here, and onLongClick never runs.
        if(getHoldingActivity().isSub&&!getHoldingActivity().is_rc_link&&!getHoldingActivity().is_rc_scene) {
            mRecyclerView.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(FamiliarRecyclerView familiarRecyclerView, View view, int i) {
                    if (i < 0 || i >= mainList.size())
                        return false;
                    SupportedKey supportedKey = mainList.get(i);
                    BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());
                    key = supportedKey.getKeyLabel7();
                    if (!key.equals("")) {
                        // A long press passes the label to perGetOneCode instead of sending it,
                        // and it ignores control mode and onoff.
                        getHoldingActivity().perGetOneCode(key);
                    }
                    return false;
                }
            });
            currencyRecyclerView.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(FamiliarRecyclerView familiarRecyclerView, View view, int i) {
                    if (i < 0 || i >= currencyList.size())
                        return false;
                    SupportedKey supportedKey = currencyList.get(i);
                    BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());
                    key = supportedKey.getKeyLabel7();
                    if (!key.equals("")) {
                        getHoldingActivity().perGetOneCode(key);
                    }
                    return false;
                }
            });

            // Adapter-level long press, matching the list long-press handler above; it has no
            // result to return.
            currencyAdapter.setmItemOnLongClickListener(new CurrencyAdapter.ItemOnLongClickListener() {
                @Override
                public void itemOnLongClickListener(View view, SupportedKey supportedKey, int i) {
                    if (i < 0 || i >= currencyList.size())
                        return;
                    SupportedKey supportedKey1 = currencyList.get(i);
                    BaseApplication.getLogger().e("点击" + supportedKey1.getKeyLabel7());
                    key = supportedKey1.getKeyLabel7();
                    if (!key.equals("")) {
                        getHoldingActivity().perGetOneCode(key);
                    }
                }
            });

            // The same fixed buttons wired for clicks in this method also get long-click handling,
            // resolved in onLongClick.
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

    @Override
    public void onClick(View v) {

        if(v.getId()==R.id.btn_bottom_more)
        {
            // The panel toggles clear the shared key but send nothing.
            key="";
            // ismore false means the list is open, so this tap closes it and hides the whole
            // bottom panel.
            if(!ismore)
            {
                bottomRelativeLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                Animation animation =  AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                animation.setInterpolator(new AccelerateInterpolator());
                animation.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                mRecyclerView.setAnimation(animation);
                ismore = true;
                irMore.setImageResource(R.drawable.rc_currency_more);
            }
            else
            {
                // Opening the "more" list first closes the digit pad if it is open, so at most one
                // panel shows over bottomRelativeLayout.
                bottomRelativeLayout.setVisibility(View.VISIBLE);
                if(!isdigit)
                {
                    digitLinearLayout.setVisibility(View.GONE);
                    Animation animation =  AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                    animation.setInterpolator(new AccelerateInterpolator());
                    animation.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                    digitLinearLayout.setAnimation(animation);
                    isdigit = true;
                    irDigit.setImageResource(R.drawable.rc_currency_1);
                }
                irMore.setImageResource(R.drawable.rc_currency_down);
                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerView.setAnimation(AnimationUtils.makeInChildBottomAnimation(getActivity()));
                // Raised above its siblings so the list draws over the digit pad that shares the
                // bottom panel.
                mRecyclerView.bringToFront();
                ismore = false;
            }
        }
        else if(v.getId()==R.id.btn_bottom_one)
        {
            key="";
            // Mirror of the "more" toggle: a tap closes the pad if it is open, otherwise it closes
            // the "more" list and opens the pad.
            if(!isdigit)
            {
                bottomRelativeLayout.setVisibility(View.GONE);
                digitLinearLayout.setVisibility(View.GONE);
                Animation animation =  AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                animation.setInterpolator(new AccelerateInterpolator());
                animation.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                digitLinearLayout.setAnimation(animation);
                isdigit = true;
                irDigit.setImageResource(R.drawable.rc_currency_1);
            }
            else
            {
                bottomRelativeLayout.setVisibility(View.VISIBLE);
                if(!ismore)
                {
                    mRecyclerView.setVisibility(View.GONE);
                    Animation animation =  AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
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
        }
        else
        {
            // Every other clicked view is a fixed key button: it plays the same 400 ms elastic
            // animation, and its key is resolved and sent after the same delay.
            ElasticAction.doAction(v, 400, 0.85f, 0.85f);
            final Handler mHanlder=new Handler();
            final View finalV = v;
            mHanlder.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AntiShake.isFastDoubleClick()) {
                        return;
                    }
                    // The view id is mapped to the label fixed buttons send; for example
                    // irButtonDotDash becomes "-/--" and btn_voice_up becomes "VOL+".
                    int id = finalV.getId();
                    if (id == R.id.irButtonUp) {
                        key="UP";
                    } else if (id == R.id.irButtonDown) {
                        key="DOWN";
                    } else if (id == R.id.irButtonLeft) {
                        key="LEFT";
                    } else if (id == R.id.irButtonRight) {
                        key="RIGHT";
                    } else if (id == R.id.irButtonOk) {
                        key="OK";
                    } else if (id == R.id.irButton1) {
                        key="1";
                    } else if (id == R.id.irButton2) {
                        key="2";
                    } else if (id == R.id.irButton3) {
                        key="3";
                    } else if (id == R.id.irButton4) {
                        key="4";
                    } else if (id == R.id.irButton5) {
                        key="5";
                    } else if (id == R.id.irButton6) {
                        key="6";
                    } else if (id == R.id.irButton7) {
                        key="7";
                    } else if (id == R.id.irButton8) {
                        key="8";
                    } else if (id == R.id.irButton9) {
                        key="9";
                    } else if (id == R.id.irButtonDotDash) {
                        key="-/--";
                    } else if (id == R.id.irButton0) {
                        key="0";
                    } else if (id == R.id.btn_program_add) {
                        key="CH+";
                    } else if (id == R.id.btn_program_minus) {
                        key="CH-";
                    } else if (id == R.id.btn_voice_up) {
                        key="VOL+";
                    } else if (id == R.id.btn_voice_down) {
                        key="VOL-";
                    }
                    // Fixed buttons always send state 2 and never change ispower.
                    onoff=2;
                    if(!key.equals(""))
                    {
                        if (getHoldingActivity().isControl) {
                            getHoldingActivity().sendCode(key,onoff);
                        } else {
                            getHoldingActivity().getOneCode(key);
                        }
                    }
                    isBtn=true;
                }
            }, 400);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration done in initEven so the bus stops delivering to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TVAnyEventType tvAnyEventType) {
        BaseApplication.getLogger().e("onEventMainThread"+"收到了消息："+tvAnyEventType.getMsg());
        // Only the "UP_UI" message rebuilds the lists; other messages are only logged. Delivery is
        // on the main thread, so initData runs on it too.
        if(tvAnyEventType.getMsg().equals("UP_UI"))
            initData();
    }

    @Override
    public boolean onLongClick(View v) {
        // Same id-to-label mapping as the delayed click task, but the label goes to perGetOneCode
        // at once, with no animation, delay or debounce.
        int id = v.getId();
        if (id == R.id.irButtonUp) {
            key="UP";
        } else if (id == R.id.irButtonDown) {
            key="DOWN";
        } else if (id == R.id.irButtonLeft) {
            key="LEFT";
        } else if (id == R.id.irButtonRight) {
            key="RIGHT";
        } else if (id == R.id.irButtonOk) {
            key="OK";
        } else if (id == R.id.irButton1) {
            key="1";
        } else if (id == R.id.irButton2) {
            key="2";
        } else if (id == R.id.irButton3) {
            key="3";
        } else if (id == R.id.irButton4) {
            key="4";
        } else if (id == R.id.irButton5) {
            key="5";
        } else if (id == R.id.irButton6) {
            key="6";
        } else if (id == R.id.irButton7) {
            key="7";
        } else if (id == R.id.irButton8) {
            key="8";
        } else if (id == R.id.irButton9) {
            key="9";
        } else if (id == R.id.irButtonDotDash) {
            key="-/--";
        } else if (id == R.id.irButton0) {
            key="0";
        } else if (id == R.id.btn_program_add) {
            key="CH+";
        } else if (id == R.id.btn_program_minus) {
            key="CH-";
        } else if (id == R.id.btn_voice_up) {
            key="VOL+";
        } else if (id == R.id.btn_voice_down) {
            key="VOL-";
        } else {
            // For a view not in the mapping, key is not changed, so perGetOneCode gets whatever
            // label was set last; returning false leaves the press unconsumed.
            getHoldingActivity().perGetOneCode(key);
            return false;
        }
        getHoldingActivity().perGetOneCode(key);
        // Returning true consumes the long press, so Android does not also run onClick when the
        // finger lifts.
        return true;
    }
}

/*
 * Shows a projector remote with fixed volume and channel buttons, a pull-up digit keypad with
 * direction keys, a list of common keys and a pull-up list of every other supported key. initData
 * splits the keys from SupportedKeyManage into the two lists and passes the refresh to mHandler,
 * which sorts the common list and redraws both adapters; an "UP_UI" event from EventBus runs the
 * same rebuild. Each tap becomes a label in the shared field key; in control mode the label and
 * onoff go to the holding activity's sendCode, otherwise the label goes to getOneCode, and long
 * presses, wired only in some activity states, go to perGetOneCode. initView must call initEven
 * before initData, because initEven creates the lists and adapters that initData fills.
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

public class ProjectorFragment extends RCBaseFragment implements View.OnClickListener,View.OnLongClickListener {

    /**
     * irMore and irDigit are the two bottom toggles, for the multi-function list and the digit
     * keypad; onClick swaps each icon when its panel opens or closes.
     */
    private ImageButton irMore;
    private ImageButton irDigit;
    private LinearLayout mainLinearLayout;
    private FrameLayout topFrameLayout;
    /**
     * Shows currencyList through currencyAdapter; unlike mRecyclerView it is never hidden by the
     * bottom toggles.
     */
    private FamiliarRefreshRecyclerView currencyRecyclerView;
    private LinearLayout digitLinearLayout;
    private CardView cvVoice;
    private LinearLayout btnVoiceUp;
    private TextView irTextVolume;
    private LinearLayout btnVoiceDown;
    private CardView cvProgram;
    private LinearLayout btnProgramAdd;
    private TextView rcTextProgram;
    private LinearLayout btnProgramMinus;
    /**
     * Shows mainList through mAdapter; it starts GONE and is visible only while the multi-function
     * panel is open.
     */
    private FamiliarRefreshRecyclerView mRecyclerView;
    private RelativeLayout bottomRelativeLayout;
    private CurrencyAdapter currencyAdapter;
    private TVBoxAdapter mAdapter;
    /**
     * Both lists are created once in initEven and afterwards only cleared and refilled, so each
     * adapter keeps pointing at the list it was built with.
     */
    private ArrayList<SupportedKey> mainList;
    private ArrayList<SupportedKey> currencyList;

    private boolean isOnoff = false;
    /**
     * Second argument to sendCode: 2 for every key, except POWER tapped in the common list in
     * control mode, which sends 1 or 0 from the ispower toggle.
     */
    private int onoff = 2;
    /**
     * Label of the key being acted on, shared by every click path; an empty string means there is
     * nothing to send.
     */
    private String key = "";
    /**
     * isdigit and ismore are true while the keypad and the list are closed, so the next tap on
     * their toggle opens them; opening one closes the other, so at most one of the two is false at
     * a time.
     */
    private boolean isdigit = true;
    private boolean ismore = true;
    /**
     * Local power flag flipped on each POWER tap in the common list; it starts false, so the first
     * POWER tap sends onoff 1.
     */
    private boolean ispower = false;

    /**
     * mHandler uses the looper of the thread that creates the fragment, so the list refresh runs
     * as its own message after initData has returned.
     */
    private static final int MESSAGE_UP_DATA = 0x400;
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case MESSAGE_UP_DATA:
                    // The more button is hidden when no key is left for the multi-function list,
                    // and shown again once a rebuild brings some.
                    if(SmartHomeUtils.isEmptyList(mainList)){
                        irMore.setVisibility(View.INVISIBLE);
                    }else{
                        irMore.setVisibility(View.VISIBLE);
                    }
                    // Sorts the common keys by getListNumb, largest first: for numbers 5 and 2 the
                    // compare gives 2 - 5 = -3, so the key numbered 5 comes first. The sort comes
                    // before the notify calls so the adapter draws the new order.
                    Collections.sort(currencyList, new Comparator<SupportedKey>() {
                        @Override
                        public int compare(SupportedKey object1, SupportedKey object2) {// 实现接口中的方法
                            return object2.getListNumb()-object1.getListNumb(); // 降序排列
                        }
                    });
                    // The adapters hold these same list objects, so a notify is enough to show the
                    // rebuilt contents.
                    mAdapter.notifyDataSetChanged();
                    currencyAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * 将支持的按键分到多功能列表和常用列表
     */
    private void initData() {
        // Clearing both lists first makes every call a full rebuild, so repeated "UP_UI" events do
        // not duplicate keys.
        mainList.clear();
        currencyList.clear();
        // Each key is routed by getKeyLabel7: with no label it is only logged; with one of the
        // fixed labels below it is either put in currencyList or dropped; with any other label it
        // goes to mainList.
        for (SupportedKey ite : SupportedKeyManage.getInstance().getSupportedKey()) {
            if (SmartHomeUtils.isEmptyString(ite.getKeyLabel7())) {
                BaseApplication.getLogger().d("数据为空");
            } else if (ite.getKeyLabel7().equals("POWER") || ite.getKeyLabel7().equals("BACK") || ite.getKeyLabel7().equals("MENU")
                    || ite.getKeyLabel7().equals("UP") || ite.getKeyLabel7().equals("DOWN") || ite.getKeyLabel7().equals("LEFT") || ite.getKeyLabel7().equals("RIGHT")
                    || ite.getKeyLabel7().equals("OK") || ite.getKeyLabel7().equals("1") || ite.getKeyLabel7().equals("2") || ite.getKeyLabel7().equals("3")
                    || ite.getKeyLabel7().equals("4") || ite.getKeyLabel7().equals("5") || ite.getKeyLabel7().equals("6") || ite.getKeyLabel7().equals("7")
                    || ite.getKeyLabel7().equals("8") || ite.getKeyLabel7().equals("9") || ite.getKeyLabel7().equals("-/--") || ite.getKeyLabel7().equals("0")
                    || ite.getKeyLabel7().equals("CH+") || ite.getKeyLabel7().equals("CH-") || ite.getKeyLabel7().equals("VOL+")
                    || ite.getKeyLabel7().equals("VOL-") || ite.getKeyLabel7().equals("PLAY") || ite.getKeyLabel7().equals("PAUSE")
                    || ite.getKeyLabel7().equals("STOP")){
                // Of the fixed labels only these six reach the common list. Digits, directions,
                // OK, -/--, CH+/- and VOL+/- are dropped because onClick and onLongClick already
                // map them to fixed buttons. For example, "VOL+" is dropped, "STOP" goes to
                // currencyList and a label outside the set such as "INPUT" goes to mainList.
                if (ite.getKeyLabel7().equals("POWER") || ite.getKeyLabel7().equals("PLAY") || ite.getKeyLabel7().equals("PAUSE")
                        || ite.getKeyLabel7().equals("BACK") || ite.getKeyLabel7().equals("MENU") || ite.getKeyLabel7().equals("STOP")){
                    currencyList.add(ite);
                    BaseApplication.getLogger().d("没添加："+ite.getKeyLabel7());
                }
            } else {
                BaseApplication.getLogger().d("添加："+ite.getKeyLabel7());
                mainList.add(ite);
            }

        }
        // The UI work is posted rather than done here, so it runs on mHandler's looper after the
        // loop ends, including the check that hides irMore when mainList is empty.
        mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
    }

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
        // The bottom container starts hidden; onClick shows it only while one of the two panels is
        // open.
        bottomRelativeLayout.setVisibility(View.GONE);

        // Must come before initData: it creates mainList, currencyList and both adapters, and
        // registers with EventBus.
        initEven(view);
        // The lists are filled now only in control mode or under a ZigBeeRCTControlActivity; in
        // any other case they stay empty until an "UP_UI" event arrives.
        if (getHoldingActivity().isControl) {
            initData();
        } else if (getHoldingActivity() instanceof ZigBeeRCTControlActivity) {
            initData();
        }

    }

    private void initEven(View view) {
        // Starts hidden to match ismore being true. Every fixed button registered below reports to
        // onClick, which maps its view id to a label.
        mRecyclerView.setVisibility(View.GONE);
        //常量
        btnVoiceUp.setOnClickListener(this);//VOL+
        btnVoiceDown.setOnClickListener(this);//VOL-
        btnProgramAdd.setOnClickListener(this);//CH+
        btnProgramMinus.setOnClickListener(this);//CH-
        //底下2个大按钮
        irMore.setOnClickListener(this);
        // Both bottom toggles return early in onClick, so they only open and close panels and
        // never send a code.
        irDigit.setOnClickListener(this);
        //多功能键盘上
        view.findViewById(R.id.irButton1).setOnClickListener(this);//1
        view.findViewById(R.id.irButton2).setOnClickListener(this);//2
        view.findViewById(R.id.irButton3).setOnClickListener(this);//3
        view.findViewById(R.id.irButton4).setOnClickListener(this);//4
        view.findViewById(R.id.irButton5).setOnClickListener(this);//5
        view.findViewById(R.id.irButton6).setOnClickListener(this);//6
        view.findViewById(R.id.irButton7).setOnClickListener(this);//7
        view.findViewById(R.id.irButton8).setOnClickListener(this);//8
        view.findViewById(R.id.irButton9).setOnClickListener(this);//9
        view.findViewById(R.id.irButtonDotDash).setOnClickListener(this);//-/--
        view.findViewById(R.id.irButton0).setOnClickListener(this);//0
        //多功能方向按键
        view.findViewById(R.id.irButtonUp).setOnClickListener(this);
        view.findViewById(R.id.irButtonDown).setOnClickListener(this);
        view.findViewById(R.id.irButtonLeft).setOnClickListener(this);
        view.findViewById(R.id.irButtonRight).setOnClickListener(this);
        view.findViewById(R.id.irButtonOk).setOnClickListener(this);
        // Paired with the unregister in onDestroy; while registered, onEventMainThread rebuilds
        // the lists on "UP_UI".
        EventBus.getDefault().register(this);
        mainList = new ArrayList<>();
        mAdapter = new TVBoxAdapter(getActivity(), mainList);
        mRecyclerView.setAdapter(mAdapter);
        currencyList = new ArrayList<>();
        currencyAdapter = new CurrencyAdapter(getActivity(), currencyList);
        currencyRecyclerView.setAdapter(currencyAdapter);
        // The send for a tap on the multi-function list waits 400 ms, the same length as the
        // ElasticAction bounce on the item.
        mRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, final View view, final int position) {
                ElasticAction.doAction(view, 400,
                        0.85f,
                        0.85f);
                // 延时执行
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The AntiShake check runs inside the delayed runnable, so it is made when
                        // the send would happen, not at tap time.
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
                        // Keys from this list send onoff 2 in control mode; outside control mode
                        // getOneCode receives only the label.
                        if (!key.equals("")) {
                            onoff = 2;
                            if (getHoldingActivity().isControl) {
                                getHoldingActivity().sendCode(key, onoff);
                            } else {
                                getHoldingActivity().getOneCode(key);
                            }

                        }
                        // isBtn is set after any run that passed both checks, even when key was
                        // empty.
                        isBtn = true;
                    }
                }, 400L);

            }

        });
        // Taps on the common list send at once, with no bounce and no delay, unlike the
        // multi-function list.
        currencyRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                if (AntiShake.isFastDoubleClick()) {
                    return;
                }
                SupportedKey supportedKey = currencyList.get(position);
                BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());
                key = supportedKey.getKeyLabel7();
                if (!key.equals("")) {
                    if (getHoldingActivity().isControl) {
                        onoff = 2;
                        // Only POWER in control mode flips ispower: the first tap sends 1, the
                        // second 0, the third 1 again; every other key sends 2. Outside control
                        // mode ispower is left unchanged.
                        if (key.equals("POWER")){
                            ispower = !ispower;
                            if (ispower){
                                onoff = 1;
                            }else{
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
        // The adapter's own item callback repeats the list's tap logic and shares ispower with it,
        // so a POWER tap through either route flips the same flag. The supportedKey argument is
        // replaced by the entry at position in currencyList.
        currencyAdapter.setmItemOnClickListener(new CurrencyAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClickListener(View v, SupportedKey supportedKey, int position) {
                if (AntiShake.isFastDoubleClick()) {
                    return;
                }
                supportedKey = currencyList.get(position);
                BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());
                key = supportedKey.getKeyLabel7();
                if (!key.equals("")) {
                    if (getHoldingActivity().isControl) {
                        onoff = 2;
                        if (key.equals("POWER")){
                            ispower = !ispower;
                            if (ispower){
                                onoff = 1;
                            }else{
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
        // Paging and pull-to-refresh are off on both lists; their contents change only through
        // initData.
        mRecyclerView.setLoadMoreEnabled(false);//加载更多
        mRecyclerView.setPullRefreshEnabled(false);//下拉刷新
        currencyRecyclerView.setLoadMoreEnabled(false);//加载更多
        currencyRecyclerView.setPullRefreshEnabled(false);//下拉刷新
        // Long-press listeners are set only when the activity isSub and is neither is_rc_link nor
        // is_rc_scene; in any other state this fragment sets none. Each long press ends in
        // perGetOneCode with the pressed key's label.
        if (getHoldingActivity().isSub && !getHoldingActivity().is_rc_link && !getHoldingActivity().is_rc_scene) {

            mRecyclerView.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(FamiliarRecyclerView parent, View view, int position) {
                    // A position outside mainList is ignored; returning false leaves the long
                    // press unconsumed.
                    if (position >= 0 && position < mainList.size()) {
                        SupportedKey supportedKey = mainList.get(position);
                        BaseApplication.getLogger().e("点击" + supportedKey.getKeyLabel7());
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
                    // Same bounds check as above, against currencyList.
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
            currencyAdapter.setmItemOnLongClickListener(new CurrencyAdapter.ItemOnLongClickListener() {
                @Override
                public void itemOnLongClickListener(View v, SupportedKey supportedKey, int position) {
                    if (position >= 0 && position < currencyList.size()) {
                        SupportedKey supportedKey1 = currencyList.get(position);
                        BaseApplication.getLogger().e("点击" + supportedKey1.getKeyLabel7());
                        key = supportedKey1.getKeyLabel7();
                        if (!key.equals("")) {
                            getHoldingActivity().perGetOneCode(key);
                        }
                    }
                }
            });
            // The fixed buttons share onLongClick, which maps their ids to the same labels that
            // onClick uses.
            btnVoiceUp.setOnLongClickListener(ProjectorFragment.this);
            btnVoiceDown.setOnLongClickListener(ProjectorFragment.this);
            btnProgramAdd.setOnLongClickListener(ProjectorFragment.this);
            btnProgramMinus.setOnLongClickListener(ProjectorFragment.this);
            //多功能键盘上
            view.findViewById(R.id.irButton1).setOnLongClickListener(ProjectorFragment.this);//1
            view.findViewById(R.id.irButton2).setOnLongClickListener(ProjectorFragment.this);//2
            view.findViewById(R.id.irButton3).setOnLongClickListener(ProjectorFragment.this);//3
            view.findViewById(R.id.irButton4).setOnLongClickListener(ProjectorFragment.this);//4
            view.findViewById(R.id.irButton5).setOnLongClickListener(ProjectorFragment.this);//5
            view.findViewById(R.id.irButton6).setOnLongClickListener(ProjectorFragment.this);//6
            view.findViewById(R.id.irButton7).setOnLongClickListener(ProjectorFragment.this);//7
            view.findViewById(R.id.irButton8).setOnLongClickListener(ProjectorFragment.this);//8
            view.findViewById(R.id.irButton9).setOnLongClickListener(ProjectorFragment.this);//9

            view.findViewById(R.id.irButtonDotDash).setOnLongClickListener(ProjectorFragment.this);//-/--
            view.findViewById(R.id.irButton0).setOnLongClickListener(ProjectorFragment.this);//0
            //多功能方向按键
            view.findViewById(R.id.irButtonUp).setOnLongClickListener(ProjectorFragment.this);
            view.findViewById(R.id.irButtonDown).setOnLongClickListener(ProjectorFragment.this);
            view.findViewById(R.id.irButtonLeft).setOnLongClickListener(ProjectorFragment.this);
            view.findViewById(R.id.irButtonRight).setOnLongClickListener(ProjectorFragment.this);
            view.findViewById(R.id.irButtonOk).setOnLongClickListener(ProjectorFragment.this);
        }
    }

    /**
     * EventBus calls this on the main thread; any message other than "UP_UI" is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TVAnyEventType event) {
        BaseApplication.getLogger().e("onEventMainThread收到了消息：" + event.getMsg());
        if (event.getMsg().equals("UP_UI")) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in initEven; without it EventBus would keep a reference to
        // the destroyed fragment and keep calling it.
        EventBus.getDefault().unregister(this);
    }

    // 长按：读取对应按键的码
    @Override
    public boolean onLongClick(View view) {
        // Each fixed button maps to the same label it has in onClick and is passed to
        // perGetOneCode; returning true consumes the long press.
        int id = view.getId();
        if (id == R.id.irButtonUp) {//UP方向上
            key = "UP";
        } else if (id == R.id.irButtonDown) {//DOWN方向下
            key = "DOWN";
        } else if (id == R.id.irButtonLeft) {//LEFT方向左
            key = "LEFT";
        } else if (id == R.id.irButtonRight) {//RIGHT方向右
            key = "RIGHT";
        } else if (id == R.id.irButtonOk) {//OK中间
            key = "OK";
        } else if (id == R.id.irButton1) {//1
            key = "1";
        } else if (id == R.id.irButton2) {//2
            key = "2";
        } else if (id == R.id.irButton3) {//3
            key = "3";
        } else if (id == R.id.irButton4) {//4
            key = "4";
        } else if (id == R.id.irButton5) {//5
            key = "5";
        } else if (id == R.id.irButton6) {//6
            key = "6";
        } else if (id == R.id.irButton7) {//7
            key = "7";
        } else if (id == R.id.irButton8) {//8
            key = "8";
        } else if (id == R.id.irButton9) {//9
            key = "9";
        } else if (id == R.id.irButtonDotDash) {//-/--
            key = "-/--";
        } else if (id == R.id.irButton0) {//0
            key = "0";
        } else if (id == R.id.btn_program_add) {//节目+
            key = "CH+";
        } else if (id == R.id.btn_program_minus) {//节目-
            key = "CH-";
        } else if (id == R.id.btn_voice_up) {//声音+
            key = "VOL+";
        } else if (id == R.id.btn_voice_down) {//声音-
            key = "VOL-";
        } else {
            // An id outside the table still calls perGetOneCode with whatever key already holds,
            // then returns false.
            getHoldingActivity().perGetOneCode(key);
            return false;
        }
        getHoldingActivity().perGetOneCode(key);
        return true;
    }

    @Override
    public void onClick(final View view) {
        // The two bottom toggles are handled first and return, so they never reach the delayed
        // send further down.
        int viewId = view.getId();
        if (viewId == R.id.btn_bottom_more) {
            // Clearing key removes the label of an earlier tap from the shared field while panels
            // change.
            key = "";
            // Shown when the list is about to open (ismore true) and hidden when it is about to
            // close, so the container is visible exactly while a panel is open.
            bottomRelativeLayout.setVisibility(ismore ? View.VISIBLE : View.GONE);
            if (!ismore) {
                mRecyclerView.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                animation.setInterpolator(new AccelerateInterpolator());
                // Setting the start time to the current animation clock makes the attached
                // slide-out start now, because setAnimation only attaches the animation and does
                // not start it.
                animation.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                mRecyclerView.setAnimation(animation);
                ismore = true;
                irMore.setImageResource(R.drawable.rc_currency_more);
            } else {
                // Opening the list first closes the keypad if it is open. Trace: with the keypad
                // open (isdigit false), a tap on more slides the keypad out, sets isdigit true,
                // slides the list in and sets ismore false.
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
                // bringToFront draws the opened list above its siblings in the shared parent.
                mRecyclerView.bringToFront();
                ismore = false;
            }
            return;
        }
        // Mirrors the more toggle for the digit keypad: it opens or closes the keypad and closes
        // the list first when opening.
        if (viewId == R.id.btn_bottom_one) {
            key = "";
            bottomRelativeLayout.setVisibility(isdigit ? View.VISIBLE : View.GONE);
            if (!isdigit) {
                digitLinearLayout.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                animation.setInterpolator(new AccelerateInterpolator());
                animation.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                digitLinearLayout.setAnimation(animation);
                isdigit = true;
                irDigit.setImageResource(R.drawable.rc_currency_1);
            } else {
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

            return;
        }
        // Every other view is a fixed key: it bounces for 400 ms and its code is sent after a 400
        // ms delay.
        ElasticAction.doAction(view, 400,
                0.85f,
                0.85f);
        // 延时执行
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AntiShake.isFastDoubleClick()) {
                    return;
                }
                // The id is read inside the runnable from the view captured at tap time.
                int id = view.getId();
                // Keypad and side buttons always send onoff 2, which also undoes a value left
                // behind by POWER. Item clicks in mRecyclerView send onoff 2 as well.
                onoff = 2;
                // Ids map to the same labels as in onLongClick; an id not listed here keeps the
                // current value of key.
                if (id == R.id.irButtonUp) {//UP方向上
                    key = "UP";
                } else if (id == R.id.irButtonDown) {//DOWN方向下
                    key = "DOWN";
                } else if (id == R.id.irButtonLeft) {//LEFT方向左
                    key = "LEFT";
                } else if (id == R.id.irButtonRight) {//RIGHT方向右
                    key = "RIGHT";
                } else if (id == R.id.irButtonOk) {//OK中间
                    key = "OK";
                } else if (id == R.id.irButton1) {//1
                    key = "1";
                } else if (id == R.id.irButton2) {//2
                    key = "2";
                } else if (id == R.id.irButton3) {//3
                    key = "3";
                } else if (id == R.id.irButton4) {//4
                    key = "4";
                } else if (id == R.id.irButton5) {//5
                    key = "5";
                } else if (id == R.id.irButton6) {//6
                    key = "6";
                } else if (id == R.id.irButton7) {//7
                    key = "7";
                } else if (id == R.id.irButton8) {//8
                    key = "8";
                } else if (id == R.id.irButton9) {//9
                    key = "9";
                } else if (id == R.id.irButtonDotDash) {//-/--
                    key = "-/--";
                } else if (id == R.id.irButton0) {//0
                    key = "0";
                } else if (id == R.id.btn_program_add) {//节目+
                    key = "CH+";
                } else if (id == R.id.btn_program_minus) {//节目-
                    key = "CH-";
                } else if (id == R.id.btn_voice_up) {//声音+
                    key = "VOL+";
                } else if (id == R.id.btn_voice_down) {//声音-
                    key = "VOL-";
                }

                // key is empty only when it was cleared and not set since, for example after a
                // bottom toggle followed by a view not in the table above; nothing is sent then.
                if (!key.equals("")) {
                    if (getHoldingActivity().isControl) {
                        getHoldingActivity().sendCode(key, onoff);
                    } else {
                        getHoldingActivity().getOneCode(key);
                    }

                }
                // Set whether or not a code was sent, as in the list handlers.
                isBtn = true;
            }
        }, 400L);

    }

}

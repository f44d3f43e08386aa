/*
 * A remote-control screen for a sound device. It turns each button or list press into a key label
 * and hands that label to the holding activity. initView looks up the views and calls initEven,
 * which wires the listeners, registers with EventBus and builds both adapters over mainList and
 * currencyList. initData then splits the supported-key catalogue between those lists and posts
 * MESSAGE_UP_DATA, so that mHandler sorts currencyList and refreshes both adapters. A press stores
 * its label in the shared field key, then calls sendCode in control mode or getOneCode otherwise.
 * Long presses call perGetOneCode, and an "UP_UI" EventBus message reruns initData.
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

/***
 * 遥控器 公用 页面
 *
 * ***********************/
public class SoundFragment extends RCBaseFragment implements View.OnClickListener, View.OnLongClickListener {

    private boolean isOnoff = false;// 是否已经启动或关闭
    /**
     * Second argument to sendCode. It is 2 for every key but POWER in the common list, which
     * sends 1 or 0 and then sets it back to 2.
     */
    private int onoff = 2;
    /**
     * The only message code mHandler acts on; initData posts it once it has refilled both lists,
     * and any other code is ignored.
     */
    private final static int MESSAGE_UP_DATA = 1024;// 更新UI
    /**
     * Label of the most recent press, shared by every click and long-press path; each path writes
     * it and then reads it back to decide what to send, and the more button sets it to empty.
     */
    private String key = "";

    private FrameLayout topFrameLayout;
    private ImageButton irDigit, irMore;
    private LinearLayout digitLinearLayout;
    private CardView cvVoice, cvProgram;
    private LinearLayout btnVoiceUp, btnVoiceDown, btnProgramAdd, btnProgramMinus;
    private TextView irTextVolume, rcTextProgram;

    /**
     * mRecyclerView shows mainList and stays hidden until the more button opens it;
     * currencyRecyclerView shows currencyList and is not hidden by this class.
     */
    private FamiliarRefreshRecyclerView mRecyclerView, currencyRecyclerView;
    /**
     * Both lists are filled only by initData and are the same objects the adapters were built
     * with, so they must be refilled in place and never reassigned.
     */
    private ArrayList<SupportedKey> mainList, currencyList;
    private TVBoxAdapter mAdapter;
    private CurrencyAdapter currencyAdapter;

    /**
     * isdigit and ismore are true while their panel is closed, so the next press of the more
     * button opens the list; ispower flips on each POWER press in control mode to pick 1 or 0 for
     * onoff.
     */
    private boolean isdigit = true, ismore = true, ispower = false;
    /**
     * Hidden in initView and shown or hidden together with the more list in onClick.
     */
    private RelativeLayout bottomRelativeLayout;
    private LinearLayout mainLinearLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_currency;
    }

    /**
     * Runs once the layout is inflated; initEven must run before initData, because initEven
     * creates the lists and adapters that initData fills.
     */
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
        // The program card is relabelled with the song string, but its buttons still send "CH+"
        // and "CH-".
        rcTextProgram.setText(getString(R.string.Song));
        bottomRelativeLayout = view.findViewById(R.id.bottomRelativeLayout);
        bottomRelativeLayout.setVisibility(View.GONE);

        initEven(view);
        // Keys load at startup only in control mode or under a ZigBeeRCTControlActivity; in any
        // other case the lists stay empty until an "UP_UI" event calls initData.
        if (getHoldingActivity().isControl || getHoldingActivity() instanceof ZigBeeRCTControlActivity) {
            initData();
        }

    }

    /**
     * Sets tap listeners on every fixed button and creates the adapters and list listeners. It
     * adds long-press handlers only when the holding activity has isSub set and neither is_rc_link
     * nor is_rc_scene.
     */
    private void initEven(View view) {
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
        // EventBus throws if the same subscriber registers twice, hence the check; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mainList = new ArrayList<>();
        mAdapter = new TVBoxAdapter(getActivity(), mainList);
        mRecyclerView.setAdapter(mAdapter);

        currencyList = new ArrayList<>();
        currencyAdapter = new CurrencyAdapter(getActivity(), currencyList);
        currencyRecyclerView.setAdapter(currencyAdapter);
        // The bottom "one" button shows a stop icon and, in onClick, sends "STOP".
        irDigit.setImageResource(R.drawable.rc_currency_stop);

        mRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, final int position) {
                // The elastic press animation lasts 400 ms and the send is posted with the same
                // 400 ms delay, so the code goes out as the animation ends.
                ElasticAction.doAction(view, 400, 0.85F, 0.85F);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The double-click check runs after the delay, so a rapid second tap still
                        // animates but sends nothing.
                        if (AntiShake.isFastDoubleClick()) {
                            return;
                        }
                        // mainList may have been rebuilt during the delay.
                        if (position < 0 || position >= mainList.size()) {
                            return;
                        }
                        SupportedKey item = mainList.get(position);
                        BaseApplication.getLogger().e("点击" + item.getKeyLabel7());
                        key = item.getKeyLabel7();
                        if (!key.equals("")) {
                            if (getHoldingActivity().isControl) {
                                // onoff is 2 here, because every path that changes it sets it back
                                // to 2 right after its own send on the same thread.
                                getHoldingActivity().sendCode(key, onoff);
                            } else {
                                getHoldingActivity().getOneCode(key);
                            }

                        }
                        isBtn = true;
                    }
                }, 400);


            }
        });
        // Unlike the extra-key list, this list sends at once with no animation or delay. In
        // control mode, POWER alternates its second argument: the first press turns ispower true
        // and sends ("POWER", 1), the next sends ("POWER", 0), and onoff returns to 2 after each.
        currencyRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                if (AntiShake.isFastDoubleClick()) {
                    return;
                }
                SupportedKey item = currencyList.get(position);
                BaseApplication.getLogger().e("点击" + item.getKeyLabel7());
                key = item.getKeyLabel7();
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
        // The adapter's own item callback repeats the list-click steps and shares ispower with
        // them, so POWER keeps alternating whichever of the two delivers the press.
        currencyAdapter.setmItemOnClickListener(new CurrencyAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClickListener(View view, SupportedKey supportedKey, int position) {
                if (AntiShake.isFastDoubleClick()) {
                    return;
                }
                SupportedKey item = currencyList.get(position);
                BaseApplication.getLogger().e("点击" + item.getKeyLabel7());
                key = item.getKeyLabel7();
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
        // Pull-to-refresh and load-more are off on both lists; their content changes only through
        // initData.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        currencyRecyclerView.setLoadMoreEnabled(false);
        currencyRecyclerView.setPullRefreshEnabled(false);

        // The long-press handlers below call perGetOneCode instead of sending a code, and they
        // exist only in this activity mode.
        if (getHoldingActivity().isSub && !getHoldingActivity().is_rc_link && !getHoldingActivity().is_rc_scene) {
            mRecyclerView.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(FamiliarRecyclerView parent, View view, int position) {
                    if (position < 0 || position >= mainList.size()) {
                        return false;
                    }
                    SupportedKey item = mainList.get(position);
                    BaseApplication.getLogger().e("点击" + item.getKeyLabel7());
                    key = item.getKeyLabel7();
                    if (!key.equals("")) {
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
                    SupportedKey item = currencyList.get(position);
                    BaseApplication.getLogger().e("点击" + item.getKeyLabel7());
                    key = item.getKeyLabel7();
                    if (!key.equals("")) {
                        getHoldingActivity().perGetOneCode(key);
                    }
                    return false;
                }
            });
            currencyAdapter.setmItemOnLongClickListener(new CurrencyAdapter.ItemOnLongClickListener() {
                @Override
                public void itemOnLongClickListener(View view, SupportedKey supportedKey, int position) {
                    if (position < 0 || position >= currencyList.size()) {
                        return;
                    }
                    SupportedKey item = currencyList.get(position);
                    BaseApplication.getLogger().e("点击" + item.getKeyLabel7());
                    key = item.getKeyLabel7();
                    if (!key.equals("")) {
                        getHoldingActivity().perGetOneCode(key);
                    }
                }
            });


            // The fixed buttons and irDigit share onLongClick, which also maps irDigit to "STOP";
            // irMore gets no long-press handler.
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
            irDigit.setOnLongClickListener(this);
        }

    }

    /**
     * Rebuilds both lists from the SupportedKeyManage catalogue, logging and skipping entries with
     * an empty label. A label outside the big exclusion set goes to mainList. Among excluded
     * labels only POWER, PLAY, PAUSE, MUTE, BACK and MENU go to currencyList; the rest, such as
     * arrows, digits and VOL±, are dropped, since fixed buttons send them. For example, SLEEP goes
     * to mainList, POWER to currencyList, and 5 to neither. INPUT is not in the exclusion set, so
     * it lands in mainList.
     */
    private void initData() {
        // Clearing first keeps a rerun from an "UP_UI" event from adding each key a second time.
        mainList.clear();
        currencyList.clear();
        for (SupportedKey key : SupportedKeyManage.getInstance().getSupportedKey()) {
            if (SmartHomeUtils.isEmptyString(key.getKeyLabel7())) {
                BaseApplication.getLogger().d("数据为空");
            } else {
                if (!key.getKeyLabel7().equals("POWER") &&
                        !key.getKeyLabel7().equals("MUTE") &&
                        !key.getKeyLabel7().equals("BACK") &&
                        !key.getKeyLabel7().equals("MENU") &&
                        !key.getKeyLabel7().equals("UP") &&
                        !key.getKeyLabel7().equals("DOWN") &&
                        !key.getKeyLabel7().equals("LEFT") &&
                        !key.getKeyLabel7().equals("RIGHT") &&
                        !key.getKeyLabel7().equals("OK") &&
                        !key.getKeyLabel7().equals("1") &&
                        !key.getKeyLabel7().equals("2") &&
                        !key.getKeyLabel7().equals("3") &&
                        !key.getKeyLabel7().equals("4") &&
                        !key.getKeyLabel7().equals("5") &&
                        !key.getKeyLabel7().equals("6") &&
                        !key.getKeyLabel7().equals("7") &&
                        !key.getKeyLabel7().equals("8") &&
                        !key.getKeyLabel7().equals("9") &&
                        !key.getKeyLabel7().equals("-/--") &&
                        !key.getKeyLabel7().equals("0") &&
                        !key.getKeyLabel7().equals("SKIP+") &&//快进即时跳
                        !key.getKeyLabel7().equals("SKIP-") &&//快退即时跳
                        !key.getKeyLabel7().equals("VOL+") &&//音量+
                        !key.getKeyLabel7().equals("VOL-") &&//音量-
                        !key.getKeyLabel7().equals("PLAY") &&//播放
                        !key.getKeyLabel7().equals("PAUSE") &&//暂停
                        !key.getKeyLabel7().equals("STOP")) {
                    BaseApplication.getLogger().d("添加：" + key.getKeyLabel7());
                    this.mainList.add(key);
                } else {
                    if (key.getKeyLabel7().equals("POWER") ||
                            key.getKeyLabel7().equals("PLAY") ||
                            key.getKeyLabel7().equals("PAUSE") ||
                            key.getKeyLabel7().equals("MUTE") ||
                            key.getKeyLabel7().equals("BACK") ||
                            key.getKeyLabel7().equals("MENU") ||
                            key.getKeyLabel7().equals("INPUT")) {
                        this.currencyList.add(key);
                        BaseApplication.getLogger().d("没添加：" + key.getKeyLabel7());
                    }


                }
            }

        }
        // Sorting and adapter refresh are left to mHandler and happen after this method returns.
        mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
    }

    /**
     * Has three branches. The more button toggles the extra-key panel, the bottom button sends
     * "STOP" at once, and any other registered button animates and then sends its mapped key after
     * 400 ms.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_bottom_more) {
            key = "";
            // The panel is shown when ismore is true (about to open) and hidden when it is false
            // (about to close), i.e. using the value before this press flips it.
            bottomRelativeLayout.setVisibility(ismore ? View.VISIBLE : View.GONE);
            if (!ismore) {
                // 关闭
                mRecyclerView.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                animation.setInterpolator(new AccelerateInterpolator());
                // Setting the start time to now makes the animation run from the next draw,
                // instead of waiting for a later start.
                animation.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                mRecyclerView.setAnimation(animation);
                ismore = true;
                irMore.setImageResource(R.drawable.rc_currency_more);
            } else {
                // Opening the extra-key list first slides the digit panel away if it is open, so
                // the two panels are never up together.
                if (!isdigit) {
                    digitLinearLayout.setVisibility(View.GONE);
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
                    animation.setInterpolator(new AccelerateInterpolator());
                    animation.setStartTime(AnimationUtils.currentAnimationTimeMillis());
                    digitLinearLayout.setAnimation(animation);
                    isdigit = true;
                }
                irMore.setImageResource(R.drawable.rc_currency_down);

                // 出现
                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerView.setAnimation(AnimationUtils.makeInChildBottomAnimation(getActivity()));
                // Brought to the front so the opened list draws above sibling views that overlap
                // it.
                mRecyclerView.bringToFront();
                ismore = false;
            }
        } else if (v.getId() == R.id.btn_bottom_one) {
            // "STOP" is sent immediately, with no animation, delay or double-click check, using
            // the current onoff.
            key = "STOP";
            if (!key.equals("")) {
                if (getHoldingActivity().isControl) {
                    getHoldingActivity().sendCode(key, onoff);
                } else {
                    getHoldingActivity().getOneCode(key);
                }
            }
            isBtn = true;
        } else {
            ElasticAction.doAction(v, 400, 0.85F, 0.85F);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AntiShake.isFastDoubleClick()) {
                        return;
                    }
                    // Fixed buttons always send with onoff 2, whatever a POWER press left before.
                    onoff = 2;
                    // unknown ids keep the previous key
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

    /**
     * Undoes the registration made in initEven, so EventBus no longer holds this fragment after it
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Built with no Looper argument, this Handler binds to the thread that creates the fragment,
     * so its messages run there and are queued behind the calls that posted them.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_UP_DATA) {
                // The more button is hidden when no extra keys exist, and shown again once a
                // later rebuild fills mainList.
                if (SmartHomeUtils.isEmptyList(mainList)) {
                    irMore.setVisibility(View.INVISIBLE);
                } else {
                    irMore.setVisibility(View.VISIBLE);
                }
                // Sorted by getListNumb from high to low: numbers 3, 7 and 5 give the order 7, 5,
                // 3.
                Collections.sort(currencyList, new Comparator<SupportedKey>() {
                    @Override
                    public int compare(SupportedKey o1, SupportedKey o2) {
                        return o2.getListNumb() - o1.getListNumb();
                    }
                });
                // Both adapters are notified after the sort, so the shown rows match the new list
                // order.
                mAdapter.notifyDataSetChanged();
                currencyAdapter.notifyDataSetChanged();
            }

        }
    };

    /**
     * MAIN delivery runs initData on the main thread, where the lists and views are changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) // 默认 threadMode= ThreadMode.POSTING
    public void onEventMainThread(TVAnyEventType event) {
        String msg = "onEventMainThread收到了消息：" + event.getMsg();
        BaseApplication.getLogger().e(msg);

        // Only "UP_UI" rebuilds the lists; any other message is just logged.
        if (event.getMsg().equals("UP_UI")) {
            initData();
        }

    }

    /**
     * Maps the pressed id to a label like the delayed tap path, plus "STOP" for the bottom button.
     * It calls perGetOneCode directly, with no control-mode check, animation, delay or
     * double-click guard.
     */
    @Override
    public boolean onLongClick(View v) {
        // unknown ids reuse the previous key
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
        } else if (id == R.id.btn_bottom_one) {
            key = "STOP";
        }
        getHoldingActivity().perGetOneCode(key);
        // Returning true consumes the long press, so Android does not run onClick on release.
        return true;
    }
}

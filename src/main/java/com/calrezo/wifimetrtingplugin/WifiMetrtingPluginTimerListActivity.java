/*
 * Shows and edits the timers of a Wi-Fi metering plug as a list. It talks to the device only
 * through JSON command strings sent with sendData, and replies come back in deviceData. onResume
 * asks the device for the full timer list. deviceData parses each reply into the shared timings
 * list and posts MSG_TIMER_LIST_CHANGE, whose handler either repaints rows through the holders in
 * holderMap or, when the count changed, rebinds the adapter. Adding and editing go through
 * TimerActivity, with modifyTimerId carrying the edited timer's TD from the tap to
 * onActivityResult. Long-press deletes and toggle changes are sent as commands, and the list
 * changes only when the device's reply arrives.
 */
package com.calrezo.wifimetrtingplugin;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.WifiMetrtingPluginTiming;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.TimerActivity;
import com.calrezo.metrtingplugin.R;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.MLAlertDialog;
import com.calrezo.widget.togglebutton.ToggleButton;
import com.calrezo.wifimetrtingplugin.json.WifiMetrtingPluginJson;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity itself receives long clicks and toggle changes from the views of every row. Each
 * handler therefore reads the timer from the view's tag, which is set during binding.
 */
public class WifiMetrtingPluginTimerListActivity extends GwBaseActivity implements View.OnLongClickListener,
        ToggleButton.OnToggleChanged {

    /**
     * Request codes that tell onActivityResult whether the TimerActivity result creates a new
     * timer or replaces the one whose TD is held in modifyTimerId.
     */
    private static final int REQUEST_ADD_TIMER = 1000;
    private static final int REQUEST_MODIFY_TIMER = 1001;
    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private ImageView titleBarShare;
    private FamiliarRecyclerView recyclerViewTimerList;


    /**
     * Built once in initData over the timings list. Every row bind reads timings.get(position)
     * directly, so the list must be changed before notifyDataSetChanged is called.
     */
    private FamiliarEasyAdapter<WifiMetrtingPluginTiming> timingAdapter;
    /**
     * Maps an adapter position to the holder last bound there, so the message handler can repaint
     * rows in place without a full rebind. A recycled row view appears under at most one position,
     * because onBindViewHolder drops its old entry first.
     */
    private Map<Integer,ItemViewHolder> holderMap = new HashMap<>();
    /**
     * TD of the timer opened for editing. It is set in onClickListener before TimerActivity is
     * launched and read back in onActivityResult for REQUEST_MODIFY_TIMER, so it always refers to
     * the last row tapped.
     */
    private int modifyTimerId;
    /**
     * Timers in display order, as reported by the device. Only deviceData fills, patches and
     * prunes this list.
     */
    private List<WifiMetrtingPluginTiming> timings = new ArrayList<>();
    private static final int MSG_TIMER_LIST_CHANGE = 10000;
    /**
     * Created with the no-argument constructor while the activity is being constructed, so it is
     * bound to the main thread's looper. deviceData only posts a message here, and all view
     * updates happen in handleMessage.
     */
    private Handler mHandler =
            new Handler() {

                @Override
                public void handleMessage(Message msg) {

                    switch (msg.what) {

                        case MSG_TIMER_LIST_CHANGE:
                        BaseApplication.getLogger().e("data change size:" + timings.size());
                            // Sizes match when the list changed in content but not in length, such
                            // as an enable or time change; each row is then repainted through its
                            // stored holder. A change in count takes the else branch, which clears
                            // the holders and lets the adapter rebind every row, refilling
                            // holderMap.
                            if (timings.size()==holderMap.size()) {
                                for (int i = 0; i < timings.size(); i++) {
                                    ItemViewHolder itemViewHolder = holderMap.get(i);
                                    // A position with no recorded holder, such as a row not yet
                                    // bound, ends handling of this message, and the remaining rows
                                    // are left as they were.
                                    if (itemViewHolder==null){
                                        return;
                                    }
                                    WifiMetrtingPluginTiming pluginTiming = timings.get(i);
                                    // getWkString turns the WFr week flag into a day label. An
                                    // empty result falls back to the one-time label below.
                                    String weekFlag = SmartHomeUtils.getWkString(BaseApplication.getMyApplication(), pluginTiming.getWFr());
                                    // Only the divider under the last row is hidden.
                                    if (i == timings.size()-1) {
                                        itemViewHolder.viewDivide.setVisibility(View.INVISIBLE);
                                    }else{
                                        itemViewHolder.viewDivide.setVisibility(View.VISIBLE);
                                    }
                                    if (TextUtils.isEmpty(weekFlag)) {
                                        weekFlag = BaseApplication.getMyApplication().obtainString(R.string.one_time);
                                    }
                                    String startTime = "";
                                    String endTime = "";
                                    try {

                                        // WFr values of 128 and 0 format both ends from all four
                                        // slots as "aa-bb cc:dd"; any other value shows only slots
                                        // 2 and 3 as "cc:dd". For example, TSr [3,5,7,30] gives
                                        // "03-05 07:30" for a one-time timer and "07:30"
                                        // otherwise.
                                        if (pluginTiming.getWFr() == 128||pluginTiming.getWFr() == 0) {  //单次定时
                                            startTime = numFormat(pluginTiming.getTSr().get(0)) + "-" + numFormat(pluginTiming.getTSr().get(1)) + " "
                                                            + numFormat(pluginTiming.getTSr().get(2)) + ":" + numFormat(pluginTiming.getTSr().get(3));
                                            endTime = numFormat(pluginTiming.getTEr().get(0)) + "-" + numFormat(pluginTiming.getTEr().get(1)) + " "
                                                    + numFormat(pluginTiming.getTEr().get(2)) + ":" + numFormat(pluginTiming.getTEr().get(3));

                                        } else {
                                            startTime = numFormat(pluginTiming.getTSr().get(2)) + ":" + numFormat(pluginTiming.getTSr().get(3));
                                            endTime = numFormat(pluginTiming.getTEr().get(2)) + ":" + numFormat(pluginTiming.getTEr().get(3));
                                        }

                                    }catch (Exception e){
                                        BaseApplication.getLogger().e(e);
                                    }
                                    // A WFr at or above 128 is shown as enabled, with the toggle
                                    // on and the pressed colour. onToggle flips a timer by adding
                                    // or subtracting 128.
                                    if (pluginTiming.getWFr() >= 128) {
                                        itemViewHolder.toggleTimerEnable.setToggleOn();
                                        itemViewHolder.txtStartTime.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.txt_wifi_metrting_plugin_timer_pressed));
                                        itemViewHolder.txtWeekFlag.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.txt_wifi_metrting_plugin_timer_pressed));
                                    } else {
                                        itemViewHolder.toggleTimerEnable.setToggleOff();
                                        itemViewHolder.txtStartTime.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.txt_wifi_metrting_plugin_timer));
                                        itemViewHolder.txtWeekFlag.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.txt_wifi_metrting_plugin_timer));
                                    }
                                    // Each clickable view carries the timer object as its tag.
                                    // onClickListener, onLongClick and onToggle read the timer
                                    // back from the tag instead of using the position.
                                    itemViewHolder.toggleTimerEnable.setTag(pluginTiming);
                                    itemViewHolder.txtWeekFlag.setTag(pluginTiming);
                                    itemViewHolder.txtStartTime.setTag(pluginTiming);
                                    itemViewHolder.itemView.setTag(pluginTiming);
                                    itemViewHolder.txtWeekFlag.setText(weekFlag);
                                    itemViewHolder.txtStartTime.setText(startTime + "-" + endTime);
                                    // When either end formats as 255 in every slot, the row shows
                                    // only the other end. If both do, the start text wins, because
                                    // the second check runs last and overwrites the first.
                                    if(startTime.equals("255:255")||startTime.equals("255-255 255:255")){
                                        itemViewHolder.txtStartTime.setText(endTime);
                                    }
                                    if(endTime.equals("255:255")||endTime.equals("255-255 255:255")){
                                        itemViewHolder.txtStartTime.setText(startTime);
                                    }


                                }
                            }else{
                                // Before the adapter exists there is nothing to rebind. Otherwise
                                // the stale holders are dropped, so later messages repaint only
                                // rows that were bound afresh.
                                if(timingAdapter!=null) {
                                    holderMap.clear();
                                    timingAdapter.notifyDataSetChanged();
                                }
                            }


                            break;


                    }
                }
            };

    /**
     * Zero-pads values below 10 to two digits: 7 gives "07" and 12 gives "12".
     */
    private static String numFormat(int num) {
        if (num >= 10) {
            return num + "";
        } else {
            return "0" + num;
        }
    }

    /**
     * Creates the adapter over timings and attaches it to the recycler view. onCreate calls this
     * once, after the recycler view has been looked up, which this method needs.
     */
    private void initData() {
        BaseApplication.getLogger().e("initData");
        timingAdapter = new FamiliarEasyAdapter<WifiMetrtingPluginTiming>(this, R.layout.item_timer, timings) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // Before the holder is stored under this position, any entry whose itemView is the
                // same recycled view is removed. holderMap then never maps two positions to one
                // view, and the handler cannot paint an old position into it.
                ItemViewHolder itemViewHolder = new ItemViewHolder(holder);
                Iterator<ItemViewHolder> holderIterator = holderMap.values().iterator();
                while (holderIterator.hasNext()) {
                    if (holderIterator.next().itemView == itemViewHolder.itemView) {
                        holderIterator.remove();
                    }
                }
                holderMap.put(position,itemViewHolder);
                // This body repeats the handler's per-row painting. A change to the row layout or
                // formatting has to be made in both places to keep binding and in-place updates in
                // step.
                WifiMetrtingPluginTiming pluginTiming = timings.get(position);
                String weekFlag = SmartHomeUtils.getWkString(BaseApplication.getMyApplication(), pluginTiming.getWFr());
                if (position == timings.size()-1) {
                    itemViewHolder.viewDivide.setVisibility(View.INVISIBLE);
                }else{
                    itemViewHolder.viewDivide.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(weekFlag)) {
                    weekFlag = BaseApplication.getMyApplication().obtainString(R.string.one_time);
                }
                String startTime = "";
                String endTime = "";
                try {

                    if (pluginTiming.getWFr() == 128||pluginTiming.getWFr() == 0) {  //单次定时
                        startTime = numFormat(pluginTiming.getTSr().get(0)) + "-" + numFormat(pluginTiming.getTSr().get(1)) + " "
                                + numFormat(pluginTiming.getTSr().get(2)) + ":" + numFormat(pluginTiming.getTSr().get(3));
                        endTime = numFormat(pluginTiming.getTEr().get(0)) + "-" + numFormat(pluginTiming.getTEr().get(1)) + " "
                                + numFormat(pluginTiming.getTEr().get(2)) + ":" + numFormat(pluginTiming.getTEr().get(3));


                    } else {
                        startTime = numFormat(pluginTiming.getTSr().get(2)) + ":" + numFormat(pluginTiming.getTSr().get(3));
                        endTime = numFormat(pluginTiming.getTEr().get(2)) + ":" + numFormat(pluginTiming.getTEr().get(3));


                    }
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
                if (pluginTiming.getWFr() >= 128) {
                    itemViewHolder.toggleTimerEnable.setToggleOn();
                    itemViewHolder.txtStartTime.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.txt_wifi_metrting_plugin_timer_pressed));
                    itemViewHolder.txtWeekFlag.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.txt_wifi_metrting_plugin_timer_pressed));
                } else {
                    itemViewHolder.toggleTimerEnable.setToggleOff();
                    itemViewHolder.txtStartTime.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.txt_wifi_metrting_plugin_timer));
                    itemViewHolder.txtWeekFlag.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.txt_wifi_metrting_plugin_timer));
                }
                itemViewHolder.toggleTimerEnable.setTag(pluginTiming);
                itemViewHolder.txtWeekFlag.setTag(pluginTiming);
                itemViewHolder.txtStartTime.setTag(pluginTiming);
                itemViewHolder.itemView.setTag(pluginTiming);
                itemViewHolder.txtWeekFlag.setText(weekFlag);
                itemViewHolder.txtStartTime.setText(startTime + "-" + endTime);
                if(startTime.equals("255:255")||startTime.equals("255-255 255:255")){
                    itemViewHolder.txtStartTime.setText(endTime);
                }
                if(endTime.equals("255:255")||endTime.equals("255-255 255:255")){
                    itemViewHolder.txtStartTime.setText(startTime);
                }
                // Listeners are set again on every bind, and the activity handles taps, long
                // presses and toggles for all rows.
                itemViewHolder.toggleTimerEnable.setOnToggleChanged(WifiMetrtingPluginTimerListActivity.this);
                itemViewHolder.txtStartTime.setOnClickListener(WifiMetrtingPluginTimerListActivity.this);
                itemViewHolder.txtWeekFlag.setOnClickListener(WifiMetrtingPluginTimerListActivity.this);
            }
        };
        recyclerViewTimerList.setAdapter(timingAdapter);
        // Row taps are routed by ItemViewHolder to the start-time text, not through this listener.
        recyclerViewTimerList.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView recyclerView, View itemView, int position) {

            }
        });
    }

    /**
     * Looks up a row's views once and wires the listeners that do not depend on the bound timer.
     */
    public class ItemViewHolder {
        public View itemView;
        public TextView txtStartTime;
        public TextView txtWeekFlag;
        public ToggleButton toggleTimerEnable;
        public View viewDivide;


        public ItemViewHolder(FamiliarEasyAdapter.ViewHolder holder) {

            itemView = holder.findView(R.id.item_timer);
            txtStartTime = (TextView) holder.findView(R.id.txt_start_time);
            txtWeekFlag = (TextView) holder.findView(R.id.txt_week_flag);
            toggleTimerEnable = (ToggleButton) holder.findView(R.id.toggle_timer_enable);
            viewDivide = holder.findView(R.id.view_divide);
            // A tap anywhere on the row is forwarded to txtStartTime, so it opens the edit screen
            // just as tapping the time text does.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txtStartTime.callOnClick();
                }
            });
            // A long press on any of the four views opens the delete dialog, since all of them
            // carry the same timer tag.
            itemView.setOnLongClickListener(WifiMetrtingPluginTimerListActivity.this);
            txtStartTime.setOnLongClickListener(WifiMetrtingPluginTimerListActivity.this);
            txtWeekFlag.setOnLongClickListener(WifiMetrtingPluginTimerListActivity.this);
            toggleTimerEnable.setOnLongClickListener(WifiMetrtingPluginTimerListActivity.this);
            // Shared press feedback: the row background turns transparent on touch down and back
            // to white on up or cancel. Returning false leaves the event unconsumed, so click and
            // long-click detection still run.
            View.OnTouchListener onTouchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:

                            itemView.setBackgroundColor(BaseApplication.getMyApplication().getResources().getColor(R.color.transparent));

                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            itemView.setBackgroundColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));
                            break;
                        default:
                             break;

                    }

                    return false;
                }
            };

            txtStartTime.setOnTouchListener(onTouchListener);
            txtWeekFlag.setOnTouchListener(onTouchListener);
            itemView.setOnTouchListener(onTouchListener);

        }


    }

    /**
     * Handles taps on the title bar buttons registered in onCreate and on the row text views
     * registered in onBindViewHolder.
     */
    @Override
    public void onClickListener(View view) {
        // Taps that judgeClick rejects with the 500 window are dropped; the log text reads
        // "clicked too fast".
        if(!UsefullUtill.judgeClick(R.layout.activity_wifi_metrting_plugin_timer_list, 500)){
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        if (view.getId() == R.id.title_bar_return) {
            finish();
        } else if (view.getId() == R.id.title_bar_more) {//添加定时
            // Adding a timer needs a known device whose state is not 0. Otherwise an offline tip
            // is shown and nothing is launched.
            if(device==null||device.getDeviceState()==0){
                XlinkUtils.shortTips(BaseApplication.getMyApplication(),getResources().getString(R.string.device_offline_operation_failed),2,null);
                return;
            }
            // At most six timers are allowed. At six or more, only a tip is shown and
            // TimerActivity is not opened.
            if (timings.size() >= 6) {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.wifi_metrting_plug_timer_max_6), 2, null);
            }else {
                Intent intent = new Intent(this, TimerActivity.class);
                if(device!=null){
                    // When adding, TimerActivity receives only the device type.
                    Bundle bundle = new Bundle();
                    bundle.putInt("deviceType",device.getDeviceType());
                    intent.putExtras(bundle);
                }
                startActivityForResult(intent, REQUEST_ADD_TIMER);
            }
        } else if (view.getId() == R.id.txt_start_time || view.getId() == R.id.txt_week_flag) {
            if(view.getTag()!=null){
                if(view.getTag()instanceof WifiMetrtingPluginTiming){
                    WifiMetrtingPluginTiming iTDPlug = (WifiMetrtingPluginTiming) view.getTag();
                    if(device==null||device.getDeviceState()==0){
                        XlinkUtils.shortTips(BaseApplication.getMyApplication(),getResources().getString(R.string.device_offline_operation_failed),2,null);
                    }else {
                        Intent intent = new Intent(this, TimerActivity.class);
                        if(device!=null){
                            Bundle bundle = new Bundle();
                            bundle.putInt("deviceType",device.getDeviceType());
                            // Prefills TimerActivity from the timer: sh/sm and eh/em come from
                            // slots 2 and 3, and smm/sdd and emm/edd from slots 0 and 1. This is
                            // the same order onActivityResult uses when it builds the command
                            // arrays. If a list is short, the keys after the failing read are
                            // simply not put.
                            try {
                                bundle.putInt("wf", iTDPlug.getWFr());
                                bundle.putInt("sh", iTDPlug.getTSr().get(2));
                                bundle.putInt("sm", iTDPlug.getTSr().get(3));
                                bundle.putInt("eh", iTDPlug.getTEr().get(2));
                                bundle.putInt("em", iTDPlug.getTEr().get(3));
                                bundle.putInt("smm", iTDPlug.getTSr().get(0));
                                bundle.putInt("sdd", iTDPlug.getTSr().get(1));
                                bundle.putInt("emm", iTDPlug.getTEr().get(0));
                                bundle.putInt("edd", iTDPlug.getTEr().get(1));
                            }catch (Exception e){
                                BaseApplication.getLogger().e(e);
                            }
                            // Kept so that the result of this edit is sent against the same TD.
                            modifyTimerId = iTDPlug.getTD();
                            intent.putExtras(bundle);
                        }
                        startActivityForResult(intent, REQUEST_MODIFY_TIMER);
                    }

                }
            }
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up before initData, because initData attaches the adapter to
        // recyclerViewTimerList.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_metrting_plugin_timer_list);
        StatusBarUtil.setTranslucent(this, 0);
        XlinkUtils.StatusBarLightMode(this);

        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
        recyclerViewTimerList = (FamiliarRecyclerView) findViewById(R.id.recycler_timer_list);

        titleBarReturn.setOnClickListener(this);
        titleBarMore.setOnClickListener(this);
        // The title bar's more button serves as the add-timer button, with the add icon.
        titleBarMore.setVisibility(View.VISIBLE);
        titleBarMore.setImageResource(R.mipmap.home_add);
        titleBarTitle.setText(R.string.wifi_metrting_plug_timer_title);
        initData();

    }
    @Override
    protected void onDestroy() {
        // Drops pending redraws so that no message touches the views after destruction.
        // removeCallbacksAndMessages(null) also clears anything else queued on this handler.
        mHandler.removeMessages(MSG_TIMER_LIST_CHANGE);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Asks for confirmation and, on OK, sends a delete command for the tagged timer's TD. The row
     * is removed only when the device's reply reaches deviceData. Returns true when the dialog was
     * shown, which consumes the long press so no click follows; views without a timer tag return
     * false.
     */
    @Override
    public boolean onLongClick(View view) {
        if(view.getTag()!=null){
            if(view.getTag()instanceof WifiMetrtingPluginTiming){
                WifiMetrtingPluginTiming pluginTiming = (WifiMetrtingPluginTiming) view.getTag();
                MLAlertDialog.Builder mlBuilder = new MLAlertDialog.Builder(WifiMetrtingPluginTimerListActivity.this);
                //设置Title
                mlBuilder.setTitle(getString(R.string.wifi_metrting_plug_timer_delete_timer));
                //设置Message
                mlBuilder.setMessage(getString(R.string.wifi_metrting_plug_timer_make_sure_delete_timer));

                mlBuilder.setPositiveButton(getString(R.string.ok_button), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The progress HUD is shown before sending and is dismissed when any
                        // non-empty data arrives in deviceData.
                        showHUDProgress();
                        String jsonCmd = WifiMetrtingPluginJson.jsonCmdTimingDelete(pluginTiming.getTD());
                        if (TextUtils.isEmpty(jsonCmd)) {
                            BaseApplication.getLogger().e("jsonCmd is empty");
                        } else {
                            sendData(jsonCmd);
                            BaseApplication.getLogger().e(jsonCmd);

                        }
                    }
                });

                // Cancel closes the dialog without sending anything.
                mlBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                    }
                });


                mlBuilder.create();
                mlBuilder.show();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Requests the full timer list each time the screen becomes visible, including on return from
     * TimerActivity. The list is therefore reloaded from the device rather than from local edits.
     * Without a device, nothing is sent and no HUD is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(device!=null){
            String jsonCmd = WifiMetrtingPluginJson.jsonCmdGetTiming();
            if (TextUtils.isEmpty(jsonCmd)) {
                BaseApplication.getLogger().e("jsonCmd is empty");
            } else {
                sendData(jsonCmd);
                BaseApplication.getLogger().e(jsonCmd);
                showHUDProgress();

            }
        }
    }


    /**
     * Sends the timer's week flag with its enable state flipped: WFr 131 is sent as 3, and 3 is
     * sent as 131. The local timing is not changed here, so the row repaints only after the
     * device's reply updates WFr through deviceData.
     */
    @Override
    public void onToggle(View view, boolean on) {

        if (view.getTag() != null) {
            if (view.getTag() instanceof WifiMetrtingPluginTiming) {
                WifiMetrtingPluginTiming pluginTiming = (WifiMetrtingPluginTiming) view.getTag();
                int flag = pluginTiming.getWFr();
                if (flag >= 128) {
                    flag = flag - 128;
                } else {
                    flag = flag + 128;
                }
                String jsonCmd = WifiMetrtingPluginJson.jsonCmdTimingEnable(pluginTiming.getTD(), flag);
                if (TextUtils.isEmpty(jsonCmd)) {
                    BaseApplication.getLogger().e("jsonCmd is empty");
                } else {
                    sendData(jsonCmd);
                    BaseApplication.getLogger().e(jsonCmd);
                }

            }
        }
    }

    /**
     * Dispatches a device reply by the keys of its PL object. Any non-empty payload dismisses the
     * progress HUD, whether or not it concerns timers. Parse errors of any kind are logged, and
     * timings keeps whatever changes were made before the failure.
     */
    @Override
    public void deviceData(String dataJson) {
        if(!TextUtils.isEmpty(dataJson)){
            dismissHUMProgress();
            BaseApplication.getLogger().e(dataJson);

            try {
                JSONObject jsonObject = new JSONObject(dataJson);
                if(jsonObject.has("PL")){
                    JSONObject jsonObjectPl = jsonObject.getJSONObject("PL");
                    //回复添加单个定时任务,删除
                    String timerStr = "2.1.1.5.index";
                    if (jsonObjectPl.has("2.1.1.5")) {
                        JSONArray heirarchies = jsonObjectPl.getJSONArray("2.1.1.5");
                        timings.clear();
                        for (int i = 0; i < heirarchies.length(); i++) {
                            String timeStr = heirarchies.getString(i);
                            BaseApplication.getLogger().e(timeStr);
                            WifiMetrtingPluginTiming iTDPlug = UsefullUtill.getModelFromJSONStr(timeStr, WifiMetrtingPluginTiming.class);
                            timings.add(iTDPlug);
                        }
                        mHandler.sendEmptyMessage(MSG_TIMER_LIST_CHANGE);

                    }
                    //定时特殊处理
                    else if (jsonObjectPl.has(timerStr.replace("index", "0"))) {
                        // The key "2.1.1.5.0" appends its entries to the current list without
                        // clearing it. Entries already present stay, so a timer whose TD is
                        // already listed would appear twice.
                        JSONArray heirarchies = jsonObjectPl.getJSONArray(timerStr.replace("index", "0"));
                        for (int i = 0; i < heirarchies.length(); i++) {
                            String timeStr = heirarchies.getString(i);
                            BaseApplication.getLogger().e(timeStr);
                            WifiMetrtingPluginTiming iTDPlug = UsefullUtill.getModelFromJSONStr(timeStr, WifiMetrtingPluginTiming.class);
                            timings.add(iTDPlug);
                        }
                        mHandler.sendEmptyMessage(MSG_TIMER_LIST_CHANGE);


                    }
                    // 定时变化
                    else {

                        // Any other reply is matched key by key against the timers' TD after
                        // splitting on dots. A five-part key whose last part equals a TD patches
                        // that timer; for example, "2.1.1.5.3" matches TD 3. A six-part key ending
                        // in "254" whose fifth part equals a TD removes it. The method returns
                        // after the first matching key, so later keys in the same reply are not
                        // applied.
                        Iterator<String> iterator = jsonObjectPl.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            BaseApplication.getLogger().e("key:" + key);
                            String[] arr = key.split("\\.");
                            for (int i = 0; i < timings.size(); i++) {
                                if (arr.length == 5) {
                                    if (arr[4].equals(timings.get(i).getTD() + "")) {
                                        WifiMetrtingPluginTiming pluginTiming = timings.get(i);
                                        JSONObject objects = jsonObjectPl.getJSONObject(key);
                                        if (objects.has(WifiMetrtingPluginJson.WFr)) {
                                            int week = objects.getInt(WifiMetrtingPluginJson.WFr);
                                            pluginTiming.setWFr(week);
                                        }
                                        // TEr is copied only when TSr is also present, because
                                        // both are read from the same parsed model. A reply that
                                        // carries TEr alone leaves the end time unchanged.
                                        if (objects.has(WifiMetrtingPluginJson.TSr)) {
                                            WifiMetrtingPluginTiming iTDPlug = UsefullUtill.getModelFromJSONStr(objects.toString(), WifiMetrtingPluginTiming.class);
                                            pluginTiming.setTSr(iTDPlug.getTSr());

                                            if (objects.has(WifiMetrtingPluginJson.TEr)) {
                                                pluginTiming.setTEr(iTDPlug.getTEr());
                                            }
                                        }
                                        mHandler.sendEmptyMessage(MSG_TIMER_LIST_CHANGE);

                                        return;
                                    }
                                } else if (arr.length == 6) {
                                    // The loop is left right after remove, so the shifted indices
                                    // are never visited.
                                    if (arr[5].equals("254") && (arr[4].equals(timings.get(i).getTD() + ""))) {
                                        timings.remove(i);

                                        mHandler.sendEmptyMessage(MSG_TIMER_LIST_CHANGE);

                                        return;
                                    }
                                }
                            }


                        }
                    }

                }else{
                    BaseApplication.getLogger().e("dataString not contains PL");
                }
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }


    /**
     * Turns TimerActivity's result into a device command; results other than RESULT_OK send
     * nothing. Missing extras read as 0 through Bundle.getInt. Start and end are packed as {MM,
     * DD, H, M} arrays, matching the slot order that the rows and the edit prefill read. Android
     * calls this before onResume, which then requests the full list again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                //添加定时
                case REQUEST_ADD_TIMER:
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        int weekFalg = extras.getInt("weekFalg");
                        int startH = extras.getInt("startH");
                        int startM = extras.getInt("startM");
                        int startMM = extras.getInt("startMM");
                        int startDD = extras.getInt("startDD");
                        int endH = extras.getInt("endH");
                        int endM = extras.getInt("endM");
                        int endMM = extras.getInt("endMM");
                        int endDD = extras.getInt("endDD");
                        if(device==null){
                            BaseApplication.getLogger().e("device is null");
                        }else {
                            // A fresh serial from SmartPlug.mgetSN is stored as text in the
                            // inherited cmdSn and embedded in the command.
                            int cmdsn = SmartPlug.mgetSN();
                            cmdSn = cmdsn + "";
                            String jsonCmd = WifiMetrtingPluginJson.jsonCmdSetTiming(cmdsn,new int[]{startMM,startDD,startH,startM}, new int[]{endMM,endDD,endH,endM}, weekFalg);
                            if (TextUtils.isEmpty(jsonCmd)) {
                                BaseApplication.getLogger().e("jsonCmd is empty");
                            } else {
                                sendData(jsonCmd);
                                BaseApplication.getLogger().e(jsonCmd);

                            }
                        }
                    }
                    break;
                case REQUEST_MODIFY_TIMER:
                    extras = data.getExtras();
                    if (extras != null) {
                        int weekFalg = extras.getInt("weekFalg");
                        int startH = extras.getInt("startH");
                        int startM = extras.getInt("startM");
                        int startMM = extras.getInt("startMM");
                        int startDD = extras.getInt("startDD");
                        int endH = extras.getInt("endH");
                        int endM = extras.getInt("endM");
                        int endMM = extras.getInt("endMM");
                        int endDD = extras.getInt("endDD");
                        if(device==null){
                            BaseApplication.getLogger().e("device is null");
                        }else {
                            int cmdsn = SmartPlug.mgetSN();
                            cmdSn = cmdsn + "";
                            // Uses modifyTimerId from the last row tapped. The updated timer
                            // arrives later through deviceData rather than being written into
                            // timings here.
                            String jsonCmd = WifiMetrtingPluginJson.jsonCmdModifyTiming(cmdsn, modifyTimerId, new int[]{startMM,startDD,startH,startM}, new int[]{endMM,endDD,endH,endM}, weekFalg);
                            if (TextUtils.isEmpty(jsonCmd)) {
                                BaseApplication.getLogger().e("jsonCmd is empty");
                            } else {
                                sendData(jsonCmd);
                                BaseApplication.getLogger().e(jsonCmd);

                            }
                        }
                    }
                    break;

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Lets the user pick one or more alarm states for a device and hands them back to the caller as
 * one combined bit mask. onCreate calls initView, then initEven, then initData, and that order
 * matters: initView creates the list, initEven wraps that same list in the adapter, and initData
 * fills it and refreshes the adapter. The list is shared by the adapter, the row-click listener
 * and the completion handler. Tapping a row flips its choice flag, and the right title button ORs
 * the chosen alarm values into an Intent result.
 */
package com.calrezo.devicecommon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.modle.ChoiceAlarm;
import com.calrezo.utils.UsefullUtill;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the click listener and the touch listener for the right-hand title text, and this
 * is the only view given those two listeners.
 */
public class ChoiceAlarmTypeActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener{
    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private ImageView titleBarShare;
    private TextView titleTvRight;
    /**
     * Built in initEven over the same list object as choiceAlarms, so changes to that list appear
     * once notifyDataSetChanged is called.
     */
    private FamiliarEasyAdapter<ChoiceAlarm> mAdapter;//适配器
    private FamiliarRecyclerView recyclerDevice;
    /**
     * A single instance created in initView and never reassigned; initData clears and refills it
     * rather than replacing it, so the adapter keeps seeing it.
     */
    private List<ChoiceAlarm> choiceAlarms;
    /**
     * Read from the "device-up-type" extra; Bundle.getInt gives 0 when the key is absent, and 0
     * matches no case below.
     */
    private int deviceType;
    private String name;

    /**
     * Must run first, because initEven and initData both use the views and the list set up here.
     */
    private void initView() {
        recyclerDevice = (FamiliarRecyclerView) findViewById(R.id.recycler_device);
        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
        titleTvRight = (TextView) findViewById(R.id.title_tv_Right);
        titleTvRight.setVisibility(View.VISIBLE);
        choiceAlarms = new ArrayList<ChoiceAlarm>();

    }

    /**
     * If the Intent has no extras, this returns early: the title stays unset and the list stays
     * empty.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if(bundle==null) {
            return;
        }
        deviceType=bundle.getInt("device-up-type");
        name=bundle.getString("name");
        titleBarTitle.setText(name);

        choiceAlarms.clear();
        // From here on, name refers to this local array, not to the field holding the title.
        String[] name=null;

        // Several types share one array, for example 12 and 32 reuse device_1_alarm. Any type not
        // listed leaves name null, which gives an empty list.
        switch (deviceType) {
            case 1:
            case 12:
            case 32:
                name=getResources().getStringArray(R.array.device_1_alarm);
                break;
            case 2:
                name = getResources().getStringArray(R.array.device_2_alarm);
                break;
            case 3:
                name=getResources().getStringArray(R.array.device_3_alarm);

                break;
            case 4:
                name=getResources().getStringArray(R.array.device_4_alarm);

                break;
            case 5:
                name=getResources().getStringArray(R.array.device_5_alarm);

                break;
            case 6:
                name=getResources().getStringArray(R.array.device_6_alarm);

                break;
            case 16:
            case 30:
            case 31:
                name=getResources().getStringArray(R.array.device_7_alarm);

                break;
            case 8:
                name=getResources().getStringArray(R.array.device_8_alarm);

                break;
            case 9:
            case 13:
            case 14:
            case 15:
                name=getResources().getStringArray(R.array.device_9_alarm);

                break;
            case 10:
                name=getResources().getStringArray(R.array.device_10_alarm);

                break;
            case 11:
                name=getResources().getStringArray(R.array.device_11_alarm);

                break;
            case 17:
                name=getResources().getStringArray(R.array.device_17_alarm);

                break;
            case 18:
                name=getResources().getStringArray(R.array.device_18_alarm);
                break;
            case 19:
                name=getResources().getStringArray(R.array.device_19_alarm);
                break;
            case 20:
                name=getResources().getStringArray(R.array.device_20_alarm);
                break;
            case 21:
                name=getResources().getStringArray(R.array.device_21_alarm);
                break;
            case 22:
                name=getResources().getStringArray(R.array.device_22_alarm);
                break;
            case 23:
                name=getResources().getStringArray(R.array.device_23_alarm);
                break;
            case 24:
                name=getResources().getStringArray(R.array.device_24_alarm);
                break;
            case 25:
                name=getResources().getStringArray(R.array.device_25_alarm);
                break;
            case 26:
                name=getResources().getStringArray(R.array.device_26_alarm);
                break;
            case 27:
                name=getResources().getStringArray(R.array.device_27_alarm);
                break;
            case 28:
                name=getResources().getStringArray(R.array.device_28_alarm);
                break;
            case 67:
                name=getResources().getStringArray(R.array.device_67_alarm);
                break;
            case 68:
            case 71:
                name=getResources().getStringArray(R.array.device_68_alarm);
                break;
            case 69:
                name=getResources().getStringArray(R.array.device_69_alarm);
                break;
            case 70:
                name=getResources().getStringArray(R.array.device_70_alarm);
                break;
            case 49:
                name=getResources().getStringArray(R.array.device_49_alarm);
                break;
            case 50:
                name=getResources().getStringArray(R.array.device_50_alarm);
                break;
            default:
                break;
        }
        BaseApplication.getLogger().e("DeviceTyoe:"+deviceType);
        // Each string becomes one unselected row. The shown text is the string formatted with an
        // empty argument and trimmed, so a %s placeholder disappears. The raw string, together
        // with deviceType, goes to getSoundAlarm to get the row's alarm value.
        if (name != null) {
            for (String planets : name) {
                ChoiceAlarm choiceAlarm = new ChoiceAlarm();
                choiceAlarm.setChoice(false);
                choiceAlarm.setName(String.format(planets, "").trim());
                BaseApplication.getLogger().i("planets:"+SmartHomeUtils.getSoundAlarm(deviceType,planets));
                choiceAlarm.setAlarm(SmartHomeUtils.getSoundAlarm(deviceType,planets));
                choiceAlarms.add(choiceAlarm);
            }
        }
        // This works only because initEven has already created mAdapter.
        mAdapter.notifyDataSetChanged();

    }


    /**
     * Sets up the title bar, the list adapter and the listeners. It must run before initData,
     * which calls mAdapter.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initEven() {
        titleBarReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarMore.setVisibility(View.GONE);
        titleBarShare.setVisibility(View.GONE);
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        // For a selected row the binding puts a check icon at the text's right end. Otherwise it
        // clears the drawables, so a recycled view does not keep a stale icon.
        mAdapter = new FamiliarEasyAdapter<ChoiceAlarm>(this, R.layout.devicecommon_item_device_exec, choiceAlarms) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                ChoiceAlarm choiceAlarm = choiceAlarms.get(position);
                TextView textView = (TextView) holder.findView(R.id.txt_device_exec);
                textView.setText(choiceAlarm.getName());
                if(choiceAlarm.isChoice()) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_device_exec_sel, 0);
                }
                else{
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                }
            }
        };
        recyclerDevice.setAdapter(mAdapter);
        // Flips the tapped row's flag. The remove and add put the same object back at the same
        // index, so order is unchanged, and the full refresh then redraws the icon.
        recyclerDevice.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {

            @Override
            public void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int position) {
                ChoiceAlarm choiceAlarm = choiceAlarms.get(position);
                boolean choice = choiceAlarm.isChoice();
                choiceAlarm.setChoice(!choice);
                choiceAlarms.remove(position);
                choiceAlarms.add(position, choiceAlarm);
                mAdapter.notifyDataSetChanged();
            }
        });
        // Turns the right title text into the completion button. Its clicks go to onClick and its
        // touches go to onTouch for the press feedback.
        titleTvRight.setText(getString(R.string.btn_complete));
        titleTvRight.setTextColor(getResources().getColor(R.color.btn_regist_pressed_color));
        titleTvRight.setOnClickListener(this);

        titleTvRight.setOnTouchListener(this);

    }


    /**
     * initEven must come before initData, because initData ends by notifying the adapter that
     * initEven builds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_menu);
        initView();
        initEven();
        initData();
        // The status bar styling is applied after setContentView, once the window content exists.
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * When UsefullUtill.judgeClick rejects the click, with a 500 ms window passed in, the click is
     * only logged and nothing else happens.
     */
    @Override
    public void onClick(View v) {
        //防止点击过快
        if (!UsefullUtill.judgeClick(R.layout.devicecommon_activity_timer, 500L)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        if (v.getId() == R.id.title_bar_return) {
            finish();
        }
        if (v.getId()==R.id.title_tv_Right) {
            // Combines the alarm values of the chosen rows with bitwise OR. For example, rows with
            // alarms 1 and 4 give 5, and two rows that both have 1 still give 1. A result of 0
            // means nothing was chosen, or every chosen row carries 0.
            int cloiceAlarm=0;
            for (ChoiceAlarm choiceAlarm:choiceAlarms){
                if(choiceAlarm.isChoice()){
                    cloiceAlarm|=choiceAlarm.getAlarm();
                }
            }
            // With nothing to report, the user gets an error toast and the screen stays open.
            if(cloiceAlarm==0){
                BaseApplication.getLogger().e("请选择关联的设备状态！");
                XlinkUtils.shortErrTips(getString(R.string.toast_choose_exec));
           }else {
                // The MAC extras are copied from the launching Intent unchanged, so the caller can
                // tell which device the mask belongs to. They are null if the launcher did not
                // send them.
                Intent intent = new Intent();
                intent.putExtra("Cloice_Alarm", cloiceAlarm);
                intent.putExtra("zigbee-mac",getIntent().getStringExtra("zigbee-mac"));
                intent.putExtra("device-mac",getIntent().getStringExtra("device-mac"));
                setResult(Activity.RESULT_OK, intent);
                BaseApplication.getLogger().e("cloiceAlarm:"+cloiceAlarm);
                finish();
            }
        }
    }

    /**
     * Dims the button to half opacity while pressed and restores it on release or cancel.
     * Returning false leaves the event unconsumed, so the click listener still fires.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1.0f);
                break;
        }
        return false;
    }
}

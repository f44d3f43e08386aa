/*
 * Displays one gang of a switch sub-device. refreshData picks the onoff value and control image
 * from the device type and the gang index, and updateOnOffState paints the power text, colors,
 * light icon and background. createOnOffFragment stores the device, a caller-owned click listener
 * and the gang index. The timing text, control image and light image forward clicks to that
 * listener, and the timing text and control image shrink while pressed. Until onViewCreated binds
 * the views and sets isCreate, refreshData only logs, so callers can push new state with
 * refreshData(SubDevice) at any time.
 */
package com.calrezo.onoff.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.BaseFragment;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.onoff.R;

public class OnOffFragment extends BaseFragment implements View.OnTouchListener {

    private ImageView imgLightOnOffState;
    private ImageView imgSwitchOnOffControl;
    private TextView txtTiming;
    private TextView txtSwitchLightState;
    private View.OnClickListener onClickListener;
    private TextView txtSwitchLightPowerState;
    private ImageView imgLightOnBg;
    private SubDevice subDevice;
    private boolean isCreate;
    private int indexSwitch;
    private View mainContainer;
    public static final int INDEX_FIRST_SWITCH = 1;
    public static final int INDEX_SECOND_SWITCH = 2;
    public static final int INDEX_THREED_SWITCH = 3;

    /**
     * 创建 OnOffFragment
     * @param subDevice 子设备
     * @param onClickListener 点击监听
     * @param pos 第几组开关
     * @return OnOffFragment
     */
    public static OnOffFragment createOnOffFragment(SubDevice subDevice, View.OnClickListener onClickListener, int pos){
        // The values are assigned to fields rather than to an arguments Bundle, so they exist only
        // on this instance. pos should be one of the INDEX_* constants.
        OnOffFragment onOffFragment = new OnOffFragment();
        onOffFragment.subDevice = subDevice;
        onOffFragment.onClickListener = onClickListener;
        onOffFragment.indexSwitch = pos;
        return onOffFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onoff_fragment_on_off,null);
    }


    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
    }




    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The view shrinks to 90% on ACTION_DOWN and returns to full size on ACTION_UP or
        // ACTION_CANCEL. Every branch returns false, so the event continues to the click listener
        // and the press still counts as a click.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                v.setScaleX(0.9f);
                v.setScaleY(0.9f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setScaleX(1);
                v.setScaleY(1);
                break;
            default:
                return false;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainContainer = view.findViewById(R.id.ll_main_container);
        imgLightOnBg = (ImageView) view.findViewById(R.id.img_on_off_light_on_bg);
        imgLightOnOffState = (ImageView) view.findViewById(R.id.img_on_off_light_state);
        txtSwitchLightState = (TextView) view.findViewById(R.id.txt_switch_light_state);
        txtSwitchLightPowerState = (TextView) view.findViewById(R.id.txt_switch_power_state);
        imgSwitchOnOffControl = (ImageView) view.findViewById(R.id.img_switch_on_off_control);
        txtTiming = (TextView) view.findViewById(R.id.txt_timing);
        // Clicks go to the caller's listener, which tells these views apart by their ids.
        txtTiming.setOnClickListener(onClickListener);
        imgSwitchOnOffControl.setOnClickListener(onClickListener);
        imgLightOnOffState.setOnClickListener(onClickListener);

        txtTiming.setOnTouchListener(this);
        imgSwitchOnOffControl.setOnTouchListener(this);
        // isCreate must be set before this first refreshData call; otherwise the call would only
        // log that the view is not created.
        isCreate = true;
        refreshData();
    }



    public void refreshData() {
        if(subDevice == null){
            BaseApplication.getLogger().e("subDevice is null!");
        }else if(!isCreate){
            BaseApplication.getLogger().e("view is not create!");
        }else{
            // Device type 4 has three gangs: indices 1, 2 and 3 read onoff1, onoff2 and onoff3 and
            // use the left, middle and right images. Only a value of 1 counts as on; any other
            // value draws the off state. An index outside the handled range changes nothing, so
            // the layout's initial images stay.
            if(subDevice.getDeviceType() == 4){
                if(indexSwitch== INDEX_FIRST_SWITCH){
                    if(subDevice.getOnoff1() == 1){
                        updateOnOffState(true);
                        imgSwitchOnOffControl.setImageResource(R.drawable.icon_three_switch_left_on);
                    }else{
                        updateOnOffState(false);
                        imgSwitchOnOffControl.setImageResource(R.drawable.icon_three_switch_left_off);
                    }
                }else if(indexSwitch == INDEX_SECOND_SWITCH){
                    if(subDevice.getOnoff2() == 1){
                        updateOnOffState(true);
                        imgSwitchOnOffControl.setImageResource(R.drawable.icon_three_switch_middle_on);
                    }else{
                        updateOnOffState(false);
                        imgSwitchOnOffControl.setImageResource(R.drawable.icon_three_switch_middle_off);
                    }
                }else if(indexSwitch == INDEX_THREED_SWITCH){
                    if(subDevice.getOnoff3() == 1){
                        updateOnOffState(true);
                        imgSwitchOnOffControl.setImageResource(R.drawable.icon_three_switch_right_on);
                    }else{
                        updateOnOffState(false);
                        imgSwitchOnOffControl.setImageResource(R.drawable.icon_three_switch_right_off);
                    }
                }
            }else if(subDevice.getDeviceType() == 3){
                if(indexSwitch== INDEX_FIRST_SWITCH){
                    if(subDevice.getOnoff1() == 1){
                        updateOnOffState(true);
                        imgSwitchOnOffControl.setImageResource(R.drawable.icon_two_switch_left_on);
                    }else{
                        updateOnOffState(false);
                        imgSwitchOnOffControl.setImageResource(R.drawable.icon_two_switch_left_off);
                    }
                }else  if(indexSwitch == INDEX_SECOND_SWITCH) {
                    if (subDevice.getOnoff2() == 1) {
                        updateOnOffState(true);
                        imgSwitchOnOffControl.setImageResource(R.drawable.icon_two_switch_right_on);
                    } else {
                        updateOnOffState(false);
                        imgSwitchOnOffControl.setImageResource(R.drawable.icon_two_switch_right_off);
                    }
                }
            }else{
                if(indexSwitch== INDEX_FIRST_SWITCH){
                    if(subDevice.getOnoff1() == 1){
                        updateOnOffState(true);
                        imgSwitchOnOffControl.setImageResource(R.drawable.icon_one_switch_on);
                    }else{
                        updateOnOffState(false);
                        imgSwitchOnOffControl.setImageResource(R.drawable.icon_one_switch_off);
                    }
                }
            }
        }


    }

    /**
     * Replaces the stored device and redraws it under the same null and view-created checks.
     */
    public void refreshData(SubDevice subDevice){
        this.subDevice = subDevice;
        refreshData();
    }

    /**
     * 更新电源状态
     * @param isOn 是否打开
     */
    private void updateOnOffState(boolean isOn){
        // When on, the texts turn white and the glow image is shown. When off, the texts use the
        // off-state color and the glow becomes INVISIBLE, which keeps its space in the layout so
        // nothing shifts.
        if(isOn){
            txtSwitchLightPowerState.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));
            txtSwitchLightState.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));
            txtSwitchLightPowerState.setText(R.string.switch_power_on);
            imgLightOnBg.setVisibility(View.VISIBLE);
            imgLightOnOffState.setImageResource(R.drawable.icon_on_off_light_on);
            mainContainer.setBackgroundResource(R.drawable.bg_on_off_on);

        }else{
            txtSwitchLightPowerState.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.txt_on_off_switch_off_state_color));
            txtSwitchLightState.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.txt_on_off_switch_off_state_color));
            txtSwitchLightPowerState.setText(R.string.switch_power_off);
            imgLightOnBg.setVisibility(View.INVISIBLE);
            imgLightOnOffState.setImageResource(R.drawable.icon_on_off_light_off);
            mainContainer.setBackgroundResource(R.drawable.bg_on_off_off);
        }
    }
}

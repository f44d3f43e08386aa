/*
 * Shows one power channel of the plug held by SecondPlugActivity, either the relay or the USB
 * output as chosen by setRelay, and forwards taps to that activity's static methods. onViewCreated
 * binds the views and listeners, and onResume reads the plug through SecondPlugActivity.getPlug()
 * to set the title and repaint the on/off state. Apart from the isRelay flag, the fragment keeps
 * no device state: toggles, timers, the more menu and closing all go through SecondPlugActivity.
 * setRelay should therefore be called before the fragment resumes, so that the first repaint and
 * every later tap use the intended channel.
 */
package com.calrezo.onoff.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.skydoves.ElasticAction;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.onoff.R;
import com.calrezo.onoff.SecondPlugActivity;
import com.calrezo.utils.UsefullUtill;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class PlugFragment extends Fragment implements  View.OnClickListener, View.OnTouchListener {

    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private ImageView titleBarShare;

    private View mainContainer;
    private ImageButton imgBtnPlugOnOff;
    private TextView txtPlugState;
    private TextView txtPlugOnOff;
    private TextView txtPlugTiming;
    /**
     * Chooses the channel this fragment shows and controls: true for relay, false (the default)
     * for USB. Both showOnOffState and onClick branch on it.
     */
    private boolean isRelay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onoff_fragment_plug, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleBar = view.findViewById(R.id.title_bar);
        titleBarReturn = view.findViewById(R.id.title_bar_return);
        titleBarTitle = view.findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = view.findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = view.findViewById(R.id.sub_title_bar_title);
        titleBarMore = view.findViewById(R.id.title_bar_more);
        titleBarRedpoint = view.findViewById(R.id.title_bar_redpoint);
        titleBarShare = view.findViewById(R.id.title_bar_share);

        imgBtnPlugOnOff = view.findViewById(R.id.img_btn_plugin_on_off);
        txtPlugState = view.findViewById(R.id.txt_plugin_state);
        txtPlugOnOff = view.findViewById(R.id.txt_plugin_power_onoff);
        txtPlugTiming = view.findViewById(R.id.txt_plugin_timing);

        mainContainer = view.findViewById(R.id.ll_bg);

        // The return and more icons get both a click listener and a touch listener. onTouch
        // returns false, so the touch scaling does not stop the click from being delivered.
        titleBarReturn.setOnClickListener(this);
        titleBarMore.setOnClickListener(this);
        imgBtnPlugOnOff.setOnClickListener(this);
        txtPlugOnOff.setOnClickListener(this);
        txtPlugTiming.setOnClickListener(this);

        titleBarReturn.setOnTouchListener(this);
        titleBarMore.setOnTouchListener(this);

        titleBarMore.setVisibility(View.VISIBLE);
        titleBarShare.setVisibility(View.GONE);

        // The title bar is made transparent with a white title and white icons, so it sits over
        // the on/off background painted by showOnOffState.
        titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        titleBarTitle.setTextColor(getResources().getColor(R.color.white));
        titleBarReturn.setImageResource(R.drawable.icon_back_white);
        titleBarMore.setImageResource(R.drawable.icon_more_white);

    }

    /**
     * Gives press feedback by shrinking the view to 90% on ACTION_DOWN and restoring 100% on
     * ACTION_UP or ACTION_CANCEL. MOVE and other actions leave the scale unchanged. It returns
     * false on every path, so normal click handling still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float scaleFactor;

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                scaleFactor = 0.9f;
                break;
            case MotionEvent.ACTION_MOVE:
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scaleFactor = 1.0f;
                break;
            default:
                return false;
        }
        v.setScaleX(scaleFactor);
        v.setScaleY(scaleFactor);
        return false;
    }

    /**
     * Only stores the flag and does not redraw. The new channel appears on the next showOnOffState
     * call, for example from onResume.
     */
    public void setRelay(boolean relay) {
        isRelay = relay;
    }

    /**
     * Repaints the background, button icon, state text and its underline from the relay or USB
     * value: 0 means off and any other value means on. It returns without changes when the
     * activity has no plug. It must run only after onViewCreated has bound the views.
     */
    public void showOnOffState() {
        SubDevice plug = SecondPlugActivity.getPlug();
        if (plug == null) return;

        if (isRelay) {
            if (plug.getRelayOnoff() == 0) {
                mainContainer.setBackgroundResource(R.drawable.plug_off_bg);
                imgBtnPlugOnOff.setImageResource(R.drawable.icon_power_off);
                // Passing 0 for the left, top and right slots leaves them empty, so only the state
                // line drawable appears, below the text.
                txtPlugState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.line_power_state_off);
                txtPlugState.setText(R.string.onoff_relay_off);
            } else {
                mainContainer.setBackgroundResource(R.drawable.plug_on_bg);
                imgBtnPlugOnOff.setImageResource(R.drawable.icon_power_on);
                txtPlugState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.line_power_state_on);
                txtPlugState.setText(R.string.onoff_relay_on);
            }
        } else {
            if (plug.getUsbOnoff() == 0) {
                mainContainer.setBackgroundResource(R.drawable.plug_off_bg);
                imgBtnPlugOnOff.setImageResource(R.drawable.icon_usb_power_off);
                txtPlugState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.line_power_state_off);
                txtPlugState.setText(R.string.onoff_usb_off);
            } else {
                mainContainer.setBackgroundResource(R.drawable.plug_on_bg);
                imgBtnPlugOnOff.setImageResource(R.drawable.icon_usb_power_on);
                txtPlugState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.line_power_state_on);
                txtPlugState.setText(R.string.onoff_usb_on);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // judgeClick, keyed on this layout id, screens out rapid repeated taps; a rejected tap is
        // logged and otherwise ignored.
        if (!UsefullUtill.judgeClick(R.layout.onoff_fragment_plug, 100)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }

        if (v.getId() == titleBarReturn.getId()) {
            // The activity is finished only if SecondPlugActivity still returns an instance.
            GwBaseActivity activity = SecondPlugActivity.getInstance();
            if (activity != null)
                activity.finish();
        } else if (v.getId() == titleBarMore.getId()) {
            SecondPlugActivity.openMoreMenu();
        } else if (v.getId() == imgBtnPlugOnOff.getId() || v.getId() == txtPlugOnOff.getId()) {
            // Plays an elastic shrink (400, 0.85 on both axes) on the tapped view, then asks the
            // activity to toggle the relay or USB channel. The fragment's own display is not
            // changed here; it changes only when showOnOffState runs again.
            ElasticAction.doAction(v, 400, 0.85f, 0.85f);
            if (isRelay) {
                SecondPlugActivity.relayOnOffStateChange();
            } else {
                SecondPlugActivity.usbOnOffStateChange();
            }
        } else if (v.getId() == txtPlugTiming.getId()) {
            // Plays the same elastic effect, then opens the timer flow for whichever channel
            // isRelay selects.
            ElasticAction.doAction(v, 400, 0.85f, 0.85f);
            if (isRelay) {
                SecondPlugActivity.relayTiming();
            } else {
                SecondPlugActivity.usbTiming();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the title and the state each time the fragment comes back to the foreground.
        // If there is no plug, whatever was shown before stays as it was.
        SubDevice plug = SecondPlugActivity.getPlug();
        if(plug == null) return;
        titleBarTitle.setText(plug.getDeviceName());
        showOnOffState();
    }

}

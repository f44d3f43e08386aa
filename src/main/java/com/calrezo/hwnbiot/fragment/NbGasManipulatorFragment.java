/*
 * Shows and drives the hand valve screen for a gas device inside NbGasActivity. The host pushes
 * the reported valve state through showHandOnOff and the alarm level through setGasAlarmLeve, and
 * the user switches the valve through a confirm dialog. Confirming changes handonoff, posts
 * MSG_EXEC_HAND_ON_OFF_CONTROL so that both this fragment and the activity's main gas fragment
 * animate, and sends a "handonoff" set-point request over HTTP. The dial animation is a chain of
 * handler messages that moves currentDegress one degree every 80 ms between 0 (shown as opened)
 * and 90 (shown as closed).
 */
package com.calrezo.hwnbiot.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.BaseFragment;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.hwnbiot.NbGasActivity;
import com.calrezo.hwnbiot.R;
import com.calrezo.hwnbiot.http.Dialogback;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.hwnbiot.modle.HmSetPoint;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.listener.OnBtnClickL;
import com.calrezo.widget.dialog.widget.NormalDialog;
import com.calrezo.widget.manipulator.ManipulatorControl;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lzy.okgo.model.Response;

public class NbGasManipulatorFragment extends BaseFragment implements View.OnClickListener,View.OnTouchListener {
	
	//--------------------------------定义消息类型---------------------------------
	private static final int MSG_MANIPULATOR_OPEN = 10000;
	private static final int MSG_MANIPULATOR_CLOSE = 10001;
	/**
	 * Carries the new handonoff value in msg.obj as an Integer. The handler ignores the message
	 * when obj is null or is not an Integer.
	 */
	private static final int MSG_EXEC_HAND_ON_OFF_CONTROL = 100011;
	
	/**
	 * Alarm level at which the confirm dialog refuses to open the valve. It is compared against
	 * gasAlarmLeve.
	 */
	private static final int GAS_SERIOUS_GAS_LEAKAGE = 2;

	/**
	 * Dial angle in degrees. The handler steps keep it within 0..90, and showHandOnOff sets it
	 * directly to 0, 45 or 90.
	 */
	private int currentDegress;
	
	/**
	 * Holds the last level pushed through setGasAlarmLeve. It stays 0 until then, so opening the
	 * valve is allowed by default.
	 */
	private int gasAlarmLeve ;
	
	private View setting;
	
	private View tittle;//标题
	private MaterialSpinner titleBarTitleSpinner;
	private TextView titleBarTitle;
	private TextView subTitleBarTitle;
	private ImageView titleBarReturn;
	private ImageView titleBarMore;

	private ManipulatorControl manipulatorController;
	private TextView txtManipulatorControl;
	private TextView txtValveState;
	
	private ImageView titleBarShare;//分享
	private ImageView titleBarRedpoint;
	private TextView titleTvRight;
	private View viewNew;
	private ImageView imgManipulatorNotConnect;
	private TextView txtValveStateNotice;
	private View manipulatorContainer;
	private View manipulatorContainerBottom;
	
	/**
	 * Starts at 2, so any click before the first showHandOnOff only shows the not-connected tip.
	 */
	private int handonoff = 2;//0 关闭 1 打开 2 不可操作 3 正在连接
	
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{
			switch (msg.what)
			{
			case MSG_MANIPULATOR_OPEN:
			{
				// Clearing both message kinds first keeps a single chain running. If a reversal
				// starts mid-animation, it takes over instead of two chains competing over
				// currentDegress.
				mHandler.removeMessages(MSG_MANIPULATOR_OPEN);
				mHandler.removeMessages(MSG_MANIPULATOR_CLOSE);
				currentDegress += 1;
				manipulatorController.setCurrentDegress(currentDegress);
				// Reschedules itself every 80 ms. Starting from 0, it takes 90 steps, about 7.2 s,
				// to reach 90, where the labels switch to the closed text and close icon.
				if(currentDegress < 90)
				{
					mHandler.sendEmptyMessageDelayed(MSG_MANIPULATOR_OPEN,80);
				}
				else
				{
					txtValveState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.status_gas_valve_closed));
					txtManipulatorControl.setText(BaseApplication.getMyApplication().obtainString(R.string.devicecommon_onoff));
					txtManipulatorControl.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_manipulator_close_selector, 0, 0);
				}
			}
			break;
			case MSG_MANIPULATOR_CLOSE:
			{
				mHandler.removeMessages(MSG_MANIPULATOR_OPEN);
				mHandler.removeMessages(MSG_MANIPULATOR_CLOSE);
				currentDegress -= 1;
				manipulatorController.setCurrentDegress(currentDegress);
				// Mirrors the OPEN branch. It stops once currentDegress reaches 0 and then shows
				// the opened text and open icon.
				if(currentDegress > 0)
				{
					mHandler.sendEmptyMessageDelayed(MSG_MANIPULATOR_CLOSE,80);
				}
				else
				{
					txtValveState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.status_gas_valve_opened));
					txtManipulatorControl.setText(BaseApplication.getMyApplication().obtainString(R.string.devicecommon_onoff));
					txtManipulatorControl.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_manipulator_open_selector, 0, 0);
				}
			}
			break;
			case MSG_EXEC_HAND_ON_OFF_CONTROL:
			{
				Object object = msg.obj;
				if(object != null && object instanceof Integer)
				{
					int activation = (Integer)object;
					// Animates locally first, then forwards the same value to the activity's main
					// gas fragment so both views move together. This requires getActivity() to be
					// an NbGasActivity.
					execHandOnOffControl(activation);
					((NbGasActivity)(getActivity())).gasMainFragment.exeHandOnOffControl(activation);
				}
			}
			break;
			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) 
	{
		int fastClickDelayTime = 100;
		// judgeClick decides from this layout key and the 100 ms delay whether the click counts.
		// When it returns false, the click is only logged and nothing else happens.
		if(!UsefullUtill.judgeClick(R.layout.layout_gas_main_fragment,fastClickDelayTime))
		{
			BaseApplication.getLogger().e("点击过快！");
			return;
		}
		if(v.getId() == titleBarReturn.getId())
		{
			NbGasActivity activity = NbGasActivity.getInstance();
			if(activity != null)
			{
				activity.finish();
			}
		}
		else if(v.getId() == titleBarMore.getId())
		{
			NbGasActivity.openNbMoreActivity();
		}
		else if(v.getId() == txtManipulatorControl.getId() || v.getId() == manipulatorController.getId())
		{
			if(handonoff == 0)//手阀关闭
			{
				// Opening uses a titled dialog with cancel/continue texts. Closing, below, passes
				// an empty title, which hides the title row and centres the content.
				NormalDialogCustomAttr(
						BaseApplication.getMyApplication().getResources().getString(R.string.tip_gas_manipulator_open_content),
						BaseApplication.getMyApplication().obtainString(R.string.tip_gas_manipulator_open_title),
						BaseApplication.getMyApplication().getResources().getString(R.string.btn_text_gas_manipulator_open_cancel),
						BaseApplication.getMyApplication().getResources().getString(R.string.btn_text_gas_manipulator_open_continue));
			}
			else if(handonoff == 1)//手阀打开
			{
				NormalDialogCustomAttr(
						BaseApplication.getMyApplication().getResources().getString(R.string.Determine_closing_manipulator),
						"",
						BaseApplication.getMyApplication().getResources().getString(R.string.cancel),
						BaseApplication.getMyApplication().getResources().getString(R.string.ok_button));
			}
			else if(handonoff == 2)//手阀不可操作
			{
				XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.Gas_Manipulator_not_connected));
			}
			else if(handonoff == 3)//手阀正在连接
			{
				XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.Gas_Manipulator_connecting));
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		
		setting = inflater.inflate(R.layout.layout_gas_manipulator_fragment, container,false);
		return setting;
	}

	@Override
	public void onDestroy() 
	{
		// Drops pending animation steps and control messages, so none of them runs against this
		// fragment's views after it is destroyed.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void onPause() 
	{
		super.onPause();
	}

	@Override
	public void onResume() 
	{
		super.onResume();
	}
	
	/**
	 * Dims the touched view to half opacity while pressed and restores it on release or cancel.
	 * Returning false leaves the event to the view's own handling, so clicks still fire.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		{
			v.setAlpha(0.5f);
		}
		break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		{
			v.setAlpha(1.0f);
		}
		break;
		default:
			break;
		}
		return false;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) 
	{
		super.onViewCreated(view, savedInstanceState);
		// setting is the view returned by onCreateView, so this is the same lookup as on view.
		tittle = setting.findViewById(R.id.title_bar);
		titleBarReturn = (ImageView) view.findViewById(R.id.title_bar_return);
		titleBarTitle = (TextView) view.findViewById(R.id.title_bar_title);
		titleBarTitleSpinner = (MaterialSpinner) view.findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) view.findViewById(R.id.sub_title_bar_title);
		titleBarMore = (ImageView) view.findViewById(R.id.title_bar_more);
		titleBarRedpoint = (ImageView) view.findViewById(R.id.title_bar_redpoint);
		titleTvRight = (TextView) view.findViewById(R.id.title_tv_Right);
		titleBarShare = (ImageView) view.findViewById(R.id.title_bar_share);
		txtManipulatorControl = (TextView)view.findViewById(R.id.txt_manipulator_controller);
		manipulatorController = (ManipulatorControl)view.findViewById(R.id.manipulator_controller);
		txtValveState = (TextView)view.findViewById(R.id.txt_valve_state);
		txtValveStateNotice = (TextView)view.findViewById(R.id.txt_valve_state_notice);
		manipulatorContainer = view.findViewById(R.id.manipulator_container);
		manipulatorContainerBottom = view.findViewById(R.id.manipulator_container_bottom);
		imgManipulatorNotConnect = (ImageView)view.findViewById(R.id.img_manipulator_not_connected);
		
		viewNew = view.findViewById(R.id.title_bar_new);
		titleBarReturn.setOnClickListener(this );
		titleBarMore.setOnClickListener(this );
		txtManipulatorControl.setOnClickListener(this);
		manipulatorController.setOnClickListener(this);
		titleBarShare.setVisibility(View.GONE);
		titleBarMore.setVisibility(View.VISIBLE);
		
		tittle.setBackgroundColor(BaseApplication.getMyApplication().getResources().getColor(R.color.transparent));
		titleBarTitle.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));

		titleBarReturn.setImageResource(R.drawable.icon_back_white);
		titleBarMore.setImageResource(R.drawable.icon_more_white);
		// The title keeps its layout text when the activity has no device yet.
		HmDeviceBase device = NbGasActivity.getGasDevice();
		if(device != null)
		{
			titleBarTitle.setText(device.getName());
		}
	}
	
	/**
	 * Builds and shows the confirm dialog. The left button only dismisses it; the right button
	 * carries the state change. An empty or null title hides the title row and centres the
	 * content.
	 */
	private void NormalDialogCustomAttr(String content, String title, String leftBtnText, String rightBtnText){
        final NormalDialog dialog = new NormalDialog(NbGasActivity.getInstance());
         dialog.isTitleShow(TextUtils.isEmpty(title) ? false : true)//
                 .bgColor(BaseApplication.getMyApplication().getResources().getColor(R.color.encode_view))//
                 .cornerRadius(8)//
                 .content(content)//
                 .title(title)//
                 .titleLineColor(BaseApplication.getMyApplication().getResources().getColor(R.color.transparent))
                 .titleLineVisible(View.GONE)
                 .titleTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.black))
                 .titleTextSize(19)
                 .contentGravity(TextUtils.isEmpty(title) ? Gravity.CENTER : Gravity.LEFT)
                 .contentTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.class_C))
                 .contentTextSize(15)
                 .dividerColor(BaseApplication.getMyApplication().getResources().getColor(R.color.gas_alert_divider_color))
                 .btnTextSize(19, 19)//
                 .btnText(leftBtnText, rightBtnText)
                 .btnTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.gas_alert_btn_txt_color), 
                		 BaseApplication.getMyApplication().getResources().getColor(R.color.gas_alert_btn_txt_color))
                      .btnPressColor(BaseApplication.getMyApplication().getResources().getColor(R.color.dialog_btnpress))
                      .widthScale(0.85f)
                      .show();
        dialog.setOnBtnClickL(
                 new OnBtnClickL() {
                     @Override
                     public void onBtnClick() {
                         dialog.dismiss();
                     }
                 },
                 new OnBtnClickL() {
                     @Override
                     public void onBtnClick() {
                        // handonoff is read when the button is pressed, not when the dialog was
                        // opened, so the action follows the state at that moment.
                        if(handonoff == 1)
                        {
                        	handonoff = 0;
                        }
                        else if(handonoff == 0)
                        {
                        	// Opening is refused while the alarm level equals serious leakage. In
                        	// that case handonoff stays 0 and no message or request is sent.
                        	if(gasAlarmLeve == GAS_SERIOUS_GAS_LEAKAGE)
                        	{
                        		XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().getResources().getString(R.string.gas_manipulator_can_not_open), 2, null);
                        		dialog.dismiss();
                        		return;
                        	}
                        	handonoff = 1;
                        }
                        else
                        {
                        	dialog.dismiss();
                        	return;
                        }
                        // If handonoff changed to 2 or 3 while the dialog was showing, nothing
                        // is sent. execHandOnOffControl acts only on 0 and 1.
                        Message msg = new Message();
                        msg.what = MSG_EXEC_HAND_ON_OFF_CONTROL;
                        msg.obj = handonoff;
                        mHandler.sendMessage(msg);
						HmDeviceBase device = NbGasActivity.getGasDevice();
						HmSetPoint	beanHmSetPoint = new HmSetPoint();
						// The request body is an HmSetPoint with method "handonoff" and the new 0
						// or 1 as its parameter. It is sent with the id of the activity's current
						// device.
						beanHmSetPoint.setMethod("handonoff");
						HmSetPoint.ParamsBean beanParams = new HmSetPoint.ParamsBean();
						beanParams.setHandonoff(handonoff);
						beanHmSetPoint.setParams(beanParams);
						HmHttpManage.getInstance().setNBPoint(beanHmSetPoint.getJsonString(), device.getId(), new Dialogback<Object>(NbGasActivity.getInstance()){
							
							// A successful response is only logged. It does not change handonoff
							// or the dial.
							@Override
							public void onSuccess(Response<Object> response) {
								if (response==null||response.body() ==null) {
									return;
								}
								BaseApplication.getLogger().e(response.body().toString());
							}
							
						});
                        dialog.dismiss();
                     }
                 });
		
	}
	/**
	 * Animates from the current angle toward the target. Activation 1 runs the CLOSE chain toward
	 * 0 (opened), activation 0 runs the OPEN chain toward 90 (closed), and any other value does
	 * nothing. Example: starting from 90, activation 1 shows the opening text, and the dial
	 * reaches 0 about 7.2 s later.
	 */
	public void execHandOnOffControl(int activation)
	{
		if(activation == 1)//正在打开手阀
		{
			mHandler.removeMessages(MSG_MANIPULATOR_OPEN);
			mHandler.removeMessages(MSG_MANIPULATOR_CLOSE);
			mHandler.sendEmptyMessageDelayed(MSG_MANIPULATOR_CLOSE,80);
			txtValveState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.status_gas_valve_opening));
		}
		else if(activation == 0)//正在关闭手阀
		{
			mHandler.removeMessages(MSG_MANIPULATOR_OPEN);
			mHandler.removeMessages(MSG_MANIPULATOR_CLOSE);
			mHandler.sendEmptyMessageDelayed(MSG_MANIPULATOR_OPEN,80);
			txtValveState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.status_gas_valve_closing));
		}
	}
	
	/**
	 * Only the open confirmation in the dialog reads this value.
	 */
	public void setGasAlarmLeve(int leve)
	{
		gasAlarmLeve = leve;
	}
	
	/**
	 * Applies a reported state without animation. It first restores the connected look, then each
	 * case sets the text, icon and angle. Any value outside 0..3 keeps the connected look, but
	 * handonoff then matches no click branch, so taps do nothing.
	 */
	public void showHandOnOff(int activation)
	{
		handonoff = activation;
		txtManipulatorControl.setVisibility(View.VISIBLE);
		manipulatorController.setVisibility(View.VISIBLE);
		txtValveStateNotice.setVisibility(View.VISIBLE);
		imgManipulatorNotConnect.setVisibility(View.INVISIBLE);
		manipulatorContainer.setBackgroundResource(R.drawable.bg_manipulator);
		manipulatorContainerBottom.setBackgroundResource(R.drawable.bg_manipulator_bottom);
		// Each case stops any running animation, so a late step cannot overwrite the angle set
		// here.
		switch (activation)
		{
		case 0:
		{
			mHandler.removeMessages(MSG_MANIPULATOR_OPEN);
			mHandler.removeMessages(MSG_MANIPULATOR_CLOSE);
			txtValveState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.status_gas_valve_closed));
			txtManipulatorControl.setText(BaseApplication.getMyApplication().obtainString(R.string.devicecommon_onoff));
			txtManipulatorControl.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_manipulator_close_selector, 0, 0);
			currentDegress = 90;
			manipulatorController.setCurrentDegress(currentDegress);
		}
		break;
		case 1:
		{
			mHandler.removeMessages(MSG_MANIPULATOR_OPEN);
			mHandler.removeMessages(MSG_MANIPULATOR_CLOSE);
			txtValveState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.status_gas_valve_opened));
			txtManipulatorControl.setText(BaseApplication.getMyApplication().obtainString(R.string.devicecommon_onoff));
			txtManipulatorControl.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_manipulator_open_selector, 0, 0);
			currentDegress = 0;
			manipulatorController.setCurrentDegress(currentDegress);
		}
		break;
		case 2:
		{
			mHandler.removeMessages(MSG_MANIPULATOR_OPEN);
			mHandler.removeMessages(MSG_MANIPULATOR_CLOSE);
			// Case 2 hides the controls and the notice, shows the not-connected image, and
			// switches both containers to the disabled backgrounds.
			txtManipulatorControl.setVisibility(View.INVISIBLE);
			manipulatorController.setVisibility(View.INVISIBLE);
			txtValveStateNotice.setVisibility(View.INVISIBLE);
			imgManipulatorNotConnect.setVisibility(View.VISIBLE);
			txtValveState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.Gas_Manipulator_not_connected));
			manipulatorContainer.setBackgroundResource(R.drawable.bg_manipulator_unenable);
			manipulatorContainerBottom.setBackgroundResource(R.drawable.bg_manipulator_bottom_unenable);
		}
		break;
		case 3:
		{
			mHandler.removeMessages(MSG_MANIPULATOR_CLOSE);
			mHandler.removeMessages(MSG_MANIPULATOR_OPEN);
			// While connecting, the dial sits at 45, halfway between the opened and closed
			// positions.
			currentDegress = 45;
			manipulatorController.setCurrentDegress(currentDegress);
			txtValveState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.Gas_Manipulator_connecting));
		}
		break;
		default:
			break;
		}
	}

}

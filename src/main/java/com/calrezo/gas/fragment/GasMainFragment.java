/*
 * Shows a gas detector's reading, alarm level and valve state, and runs a self-check that starts
 * when the circular progress bar is held down. A press held past 200 ms starts a single-thread
 * scheduler that ticks every 40 ms into addhandler, filling the bar from 0 to 100; releasing early
 * cancels the fill. At 100 a worker thread validates the device and sends the check command, or
 * for a virtual device schedules a success result. While isTwinkle is true, handlerb then cycles
 * the bar through three colours. The check ends when selfCheckResult runs or when a 40-second
 * timeout message reaches mHandler.
 */
package com.calrezo.gas.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.BaseFragment;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.gas.R;
import com.calrezo.gas.activity.SecondGasActivity;
import com.calrezo.gas.json.GasJson;
import com.calrezo.utils.UsefullUtill;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class GasMainFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {
	/**
	 * Message codes handled by mHandler's switch; a press moves through prepare first and may then
	 * end in cancel, fail or time-out.
	 */
	private static final int MSG_CANCEL_SELF_CHECK = 10001;
	private static final int MSG_PREPARE_SELF_CHECK = 10002;
	private static final int MSG_SEND_SELF_CHECK_CMD_FAIL = 10007;
	private static final int MSG_SELF_CHECK_TIME_OUT = 10008;

	private ImageView titleBarReturn;
	private TextView titleBarTitle;
	private MaterialSpinner titleBarTitleSpinner;
	private TextView subTitleBarTitle;
	private ImageView titleBarMore;
	private TextView txtGasData;
	private TextView txtGasTemp;
	private TextView txtGasCompany;
	private TextView txtDeviceState;
	private TextView txtValveState;
	private TextView txtGasState;

	private ImageView titleBarShare;
	private TextView titleTvRight;
	private View setting;
	private ImageView titleBarRedpoint;
	private ImageView imgGas;
	private View tittle;
	private View lineVertical;

	private View viewNew;

	private CircularProgressBar mCirProgressBar;
	/**
	 * Non-null only while a press is counting; stopAddOrSubtract uses this null check so its reset
	 * runs once per press.
	 */
	private ScheduledExecutorService scheduledExecutor;
	/**
	 * While true, handlerb's green step queues the red step again, keeping the colour cycle going;
	 * it is written from both the main thread and the worker thread started in addhandler.
	 */
	private boolean isTwinkle = false;

	/**
	 * Handler() binds to the looper of the thread that builds the fragment, normally the main
	 * thread, so worker code posts here to touch views.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Reached only if the finger is still down 200 ms after ACTION_DOWN; restarts the fill
			// from 0 and starts the 40 ms ticker for the pressed view.
			case MSG_PREPARE_SELF_CHECK: {
				Object obj = msg.obj;
				if (obj != null && obj instanceof View) {
					final View view = (View) obj;
					value=0;
					isTwinkle = false;
					updateAddOrSubtract(view.getId());
				}
			}
				break;

			// Sent 1 s after an early release; shows the tip and animates the bar to 100 over 100
			// ms so the partial fill is no longer shown.
			case MSG_CANCEL_SELF_CHECK: {
				XlinkUtils.shortTips(BaseApplication.getMyApplication(),
						BaseApplication.getMyApplication().obtainString(R.string.Cancel_self_check), 3, null);
				mCirProgressBar.setProgressWithAnimation(100f, 100);
			}
				break;

			// The device was missing, had state 0 or had no AES key, so the bar is dimmed to
			// translucent white and the long-press hint is restored.
			case MSG_SEND_SELF_CHECK_CMD_FAIL: {
				mCirProgressBar.setColor(0x8FFFFFFF);
				XlinkUtils.shortTips(BaseApplication.getMyApplication(),
						BaseApplication.getMyApplication().getResources().getString(R.string.send_self_check_cmd_fail),
						2, null);
				txtGasTemp.setText(BaseApplication.getMyApplication().obtainString(R.string.Long_press_self_chek));
			}
				break;

			// Queued 40 s after the check starts and removed by selfCheckResult; reaching here
			// means no result arrived in time, so blinking stops and the readings hidden during
			// the check are shown again.
			case MSG_SELF_CHECK_TIME_OUT: {
				isTwinkle = false;
				handlerb.removeCallbacksAndMessages(null);
				mCirProgressBar.setColor(0x8FFFFFFF);
				XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication()
						.getResources().getString(R.string.gas_self_check_time_out), 2, null);
				txtGasTemp.setText(BaseApplication.getMyApplication().obtainString(R.string.Long_press_self_chek));
				txtGasCompany.setVisibility(View.VISIBLE);
				txtGasData.setVisibility(View.VISIBLE);
			}
				break;

			default:
				break;
			}
		}
	};
	/**
	 * Fill level of the long press, from 0 to 100, raised one step per 40 ms tick, so a full fill
	 * takes about 4 s; reset to 0 at start and by stopAddOrSubtract.
	 */
	private int value = 0;
	private Handler addhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The ticker sends the pressed view's id as the message code, and only the progress
			// bar's id is acted on.
			if (msg.what == R.id.circleProgress_gas) {
				// Example: ticks 1 to 100 raise value to 100 in about 4 s, and tick 101 finds
				// value at 100 and starts the check.
				if (value < 100) {
					value++;
					mCirProgressBar.setProgress(value);
				} else {
					// Device validation and the command send run off the main thread; view changes
					// are posted back through mHandler.
					new Thread(new Runnable() {
						@Override
						public void run() {
							boolean bValidSendSelfCheckCmd = true;
							// A virtual device skips validation and is always treated as valid.
							if (!SecondGasActivity.isVirtualDevice()) {
								XlinkDevice device = SecondGasActivity.getGasDevice();
								if (null == device || (0 == device.getDeviceState())
										|| TextUtils.isEmpty(device.getAesKey())) {
									bValidSendSelfCheckCmd = false;
								}
							}

							if (!bValidSendSelfCheckCmd) {
								isTwinkle = false;
								mHandler.sendEmptyMessage(MSG_SEND_SELF_CHECK_CMD_FAIL);
							} else {
								// The virtual result arrives at 38 s, before the 40 s timeout, and
								// selfCheckResult removes that timeout.
								if (SecondGasActivity.isVirtualDevice()) {
									mHandler.postDelayed(new Runnable() {

										@Override
										public void run() {
											selfCheckResult(0);
										}
									}, 38 * 1000);
								} else {
									SecondGasActivity.sendJsonCmd(GasJson.SetGasCheck(1));
								}
								mHandler.post(new Runnable() {

									@Override
									public void run() {
										txtGasTemp.setText(BaseApplication.getMyApplication().obtainString(
												R.string.status_gas_self_testing));
										txtGasCompany.setVisibility(View.GONE);
										txtGasData.setVisibility(View.GONE);
									}
								});
								// Starts handlerb's red, yellow, green cycle, which ends after its
								// next green step once isTwinkle turns false.
								isTwinkle = true;
								handlerb.sendEmptyMessage(0);
								mHandler.sendEmptyMessageDelayed(MSG_SELF_CHECK_TIME_OUT, 40 * 1000);
							}
						}
					}).start();
					// Runs on the handler's thread right after the worker starts; it resets value
					// to 0, so the later ACTION_UP sees 0 and posts no cancel tip.
					stopAddOrSubtract();
				}
			}

		}
	};

	/**
	 * Colour cycle: code 0 sets red and queues 1, code 1 sets yellow and queues 2, and code 2 sets
	 * green and queues 0 only while isTwinkle holds, so one round takes 2.4 s at 800 ms per step.
	 * Each step removes the next code before queuing it, so at most one copy is pending.
	 */
	private Handler handlerb = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				mCirProgressBar.setColor(BaseApplication.getMyApplication().getResources()
						.getColor(R.color.gas_image_color_r));
				handlerb.removeMessages(1);
				handlerb.sendEmptyMessageDelayed(1, 800);
				break;
			case 1:
				mCirProgressBar.setColor(BaseApplication.getMyApplication().getResources()
						.getColor(R.color.gas_image_color_y));
				handlerb.removeMessages(2);
				handlerb.sendEmptyMessageDelayed(2, 800);
				break;
			case 2:
				mCirProgressBar.setColor(BaseApplication.getMyApplication().getResources()
						.getColor(R.color.gas_image_color_g));
				if (isTwinkle) {
					handlerb.removeMessages(0);
					handlerb.sendEmptyMessageDelayed(0, 800);
				}
				break;
			}
		}
	};

	/**
	 * 停止循环任务
	 */
	private void stopAddOrSubtract() {
		// The null check makes a second call harmless, for example when ACTION_UP follows a fill
		// that already finished and stopped the ticker.
		if (null != scheduledExecutor) {
			value = 0;
			// shutdownNow stops further ticks, but a tick already sent may still be queued, so the
			// handler's queue is cleared as well.
			scheduledExecutor.shutdownNow();
			addhandler.removeCallbacksAndMessages(null);
			scheduledExecutor = null;
		}
	}

	/**
	 * 更新ScheduledExecutorService及任务
	 * 
	 * @param vid
	 *            按钮资源id
	 */
	private void updateAddOrSubtract(final int vid) {
		// Ticks start at once (delay 0) and repeat 40 ms after each previous tick ends.
		scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
		scheduledExecutor.scheduleWithFixedDelay(new Runnable() {
			public void run() {
				Message msg = new Message();
				msg.what = vid;
				addhandler.sendMessage(msg);
			}
		}, 0, 40, TimeUnit.MILLISECONDS);
	}

	/*
	 * 显示燃气阀门状态
	 */
	public void exeHandOnOffControl(int status) {
		// Status 1 shows the opening icon and text and 0 the closing ones; any other value leaves
		// the label unchanged.
		if (status == 1) {
			txtValveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gas_valve_opening, 0, 0, 0);
			txtValveState.setText(BaseApplication.getMyApplication().getResources()
					.getString(R.string.status_gas_valve_opening));
		} else if (status == 0) {
			txtValveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gas_valve_closing, 0, 0, 0);
			txtValveState.setText(BaseApplication.getMyApplication().getResources()
					.getString(R.string.status_gas_valve_closing));
		}
	}

	/*
	 * 停止闪烁并恢复默认颜色
	 */
	public void gasPerHeating() {
		// Clearing isTwinkle lets handlerb finish its current round, whose final green step then
		// replaces this colour.
		isTwinkle = false;
		mCirProgressBar.setColor(0x8FFFFFFF);
	}

	@Override
	public void onClick(View v) {
		// Clicks that UsefullUtill.judgeClick rejects, keyed by this layout id with 100 as its
		// second argument, are logged and dropped.
		if (!UsefullUtill.judgeClick(R.layout.layout_gas_main_fragment, 100)) {
			BaseApplication.getLogger().e("点击过快！");
			return;
		}
		// The progress bar is registered here too, but it matches neither id, so clicking it does
		// nothing.
		if (v.getId() == titleBarReturn.getId()) {
			SecondGasActivity.finishSecondGasActivity();
		} else if (v.getId() == titleBarMore.getId()) {
			SecondGasActivity.openGasMoreActivity();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root is kept in setting because onViewCreated finds every child view through it.
		setting = inflater.inflate(R.layout.layout_gas_main_fragment, container, false);
		return setting;
	}

	@Override
	public void onDestroy() {
		// Clears pending delayed work, such as the 40 s timeout, the 38 s virtual result and the
		// 10 s label hide, so none of it runs against the views after the fragment is gone.
		mHandler.removeCallbacksAndMessages(null);
		addhandler.removeCallbacksAndMessages(null);
		handlerb.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		XlinkDevice device = SecondGasActivity.getGasDevice();
		// The marker by the title appears when the device reports isNews or isupdevice, and it is
		// checked again on each resume.
		if (null != device && (device.isNews() || device.isupdevice())) {
			viewNew.setVisibility(View.VISIBLE);
		} else {
			viewNew.setVisibility(View.GONE);
		}
	}

	/**
	 * Shrinks the touched title-bar button to 90% while it is pressed; returning false leaves the
	 * event to the click listener.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			v.setScaleX(0.9f);
			v.setScaleY(0.9f);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			v.setScaleX(1f);
			v.setScaleY(1f);
			break;
		}
		return false;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		tittle = setting.findViewById(R.id.title_bar);
		titleBarReturn = (ImageView) setting.findViewById(R.id.title_bar_return);
		titleBarTitle = (TextView) setting.findViewById(R.id.title_bar_title);
		titleBarTitleSpinner = (MaterialSpinner) setting.findViewById(R.id.title_bar_title_spinner);
		subTitleBarTitle = (TextView) setting.findViewById(R.id.sub_title_bar_title);
		titleBarMore = (ImageView) setting.findViewById(R.id.title_bar_more);
		titleBarRedpoint = (ImageView) setting.findViewById(R.id.title_bar_redpoint);
		titleTvRight = (TextView) setting.findViewById(R.id.title_tv_Right);
		titleBarShare = (ImageView) setting.findViewById(R.id.title_bar_share);

		mCirProgressBar = (CircularProgressBar) setting.findViewById(R.id.circleProgress_gas);
		imgGas = (ImageView) setting.findViewById(R.id.image_gas);
		txtGasCompany = (TextView) setting.findViewById(R.id.tv_gasPPM);
		txtGasData = (TextView) setting.findViewById(R.id.tv_gasData);
		txtGasTemp = (TextView) setting.findViewById(R.id.tv_gasTemp);
		txtDeviceState = (TextView) setting.findViewById(R.id.txt_device_state);
		lineVertical = setting.findViewById(R.id.line_vertical);
		txtGasState = (TextView) setting.findViewById(R.id.txt_gas_state);
		txtValveState = (TextView) setting.findViewById(R.id.txt_valve_state);

		viewNew = setting.findViewById(R.id.title_bar_new);
		titleBarReturn.setOnClickListener(this);
		titleBarMore.setOnClickListener(this);

		titleBarReturn.setOnTouchListener(this);
		titleBarMore.setOnTouchListener(this);

		titleBarShare.setVisibility(View.GONE);
		titleBarMore.setVisibility(View.VISIBLE);
		tittle.setBackgroundColor(BaseApplication.getMyApplication().getResources().getColor(R.color.transparent));
		XlinkDevice gasDevice = SecondGasActivity.getGasDevice();

		titleBarTitle.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));
		titleBarReturn.setColorFilter(getResources().getColor(R.color.white));
		titleBarMore.setColorFilter(getResources().getColor(R.color.white));

		if (gasDevice != null) {
			titleBarTitle.setText(gasDevice.getDeviceName());
		}

		mCirProgressBar.setOnClickListener(this);
		// Drives the self-check long press; returning false lets the event still reach the click
		// listener.
		mCirProgressBar.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Message msg = new Message();
					msg.what = MSG_PREPARE_SELF_CHECK;
					msg.obj = v;
					// The 200 ms delay separates a tap from a hold.
					mHandler.sendMessageDelayed(msg, 200);
				} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					// A pending prepare message means the press ended before 200 ms, so no fill
					// started and there is nothing to stop.
					if (mHandler.hasMessages(MSG_PREPARE_SELF_CHECK)) {
						mHandler.removeMessages(MSG_PREPARE_SELF_CHECK);
						return false;
					} else if (value < 99 && value != 0) {// 加载时间不够长
						// Removing any pending cancel first leaves only one cancel tip when
						// presses come quickly.
						mHandler.removeMessages(MSG_CANCEL_SELF_CHECK);
						mHandler.sendEmptyMessageDelayed(MSG_CANCEL_SELF_CHECK, 1000);
					}
					stopAddOrSubtract();
				}

				return false;
			}
		});

		// A virtual device has no live data, so 100 ms after setup it shows zero ppm, the normal
		// alarm level and a closed valve.
		if (SecondGasActivity.isVirtualDevice()) {
			mHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					showGasData(0, 0, 0);
					showHandOnOff(0);
				}
			}, 100);
		}
	}

	/*
	 * 自检结果
	 */
	public void selfCheckResult(int state) {
		// Ends the check from either path: stops the colour cycle, restores the hint and readings,
		// and removes the 40 s timeout so it cannot fire as well.
		isTwinkle = false;
		handlerb.removeCallbacksAndMessages(null);
		txtDeviceState.setVisibility(View.VISIBLE);
		txtGasTemp.setText(BaseApplication.getMyApplication().obtainString(R.string.Long_press_self_chek));
		txtGasCompany.setVisibility(View.VISIBLE);
		txtGasData.setVisibility(View.VISIBLE);
		mHandler.removeMessages(MSG_SELF_CHECK_TIME_OUT);

		// State 0 is success with a green bar; any other value marks a fault in red.
		if (state == 0) {
			mCirProgressBar
					.setColor(BaseApplication.getMyApplication().getResources().getColor(R.color.gas_image_color_g));
			txtDeviceState.setText(BaseApplication.getMyApplication().obtainString(R.string.tip_self_check_succeed));
			txtDeviceState.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));
		} else {
			mCirProgressBar
					.setColor(BaseApplication.getMyApplication().getResources().getColor(R.color.gas_image_color_r));
			txtDeviceState.setText(BaseApplication.getMyApplication().obtainString(R.string.Gas_Fault));
			txtDeviceState.setTextColor(BaseApplication.getMyApplication().getResources()
					.getColor(R.color.gas_image_color_r));
		}
		// The result label stays for 10 s, then turns invisible while keeping its space in the
		// layout.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				txtDeviceState.setVisibility(View.INVISIBLE);
			}
		}, 10 * 1000);
	}

	/*
	 * 显示可燃气体浓度
	 */
	public void showGasData(int temp, int gasppm, int gasalarm) {
		// Any exception from updating the views is logged instead of being passed to the caller.
		try {
			// Adding an empty string turns the number into its decimal text.
			txtGasData.setText(gasppm + "");
			BaseApplication.getLogger().e("gas:" + gasppm);
			lineVertical.setVisibility(View.VISIBLE);
			txtGasState.setVisibility(View.VISIBLE);
			// Levels 0, 1 and 2 set normal, slight and serious with green, yellow and red, and
			// each sets the bar full; other levels leave the state label showing its old text.
			switch (gasalarm) {
			case 0:
				txtGasState.setText(BaseApplication.getMyApplication().getResources()
						.getString(R.string.Gas_Normal));
				txtGasState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gas_normal, 0, 0, 0);
				imgGas.setImageResource(R.drawable.gas_g);
				mCirProgressBar.setColor(BaseApplication.getMyApplication().getResources()
						.getColor(R.color.gas_image_color_g));
				mCirProgressBar.setProgress(100);
				break;
			case 1:

				txtGasState.setText(BaseApplication.getMyApplication().getResources()
						.getString(R.string.Gas_Slight));
				txtGasState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gas_slight, 0, 0, 0);
				imgGas.setImageResource(R.drawable.gas_y);

				mCirProgressBar.setColor(BaseApplication.getMyApplication().getResources()
						.getColor(R.color.gas_image_color_y));
				mCirProgressBar.setProgress(100);
				// Levels 1 and 2 clear isTwinkle, so a running colour cycle ends after its green
				// step, which then replaces the alarm colour; level 0 leaves isTwinkle unchanged.
				isTwinkle = false;
				break;
			case 2:
				txtGasState.setText(BaseApplication.getMyApplication().getResources()
						.getString(R.string.Gas_Serious));
				txtGasState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gas_serious, 0, 0, 0);
				imgGas.setImageResource(R.drawable.gas_red);

				mCirProgressBar.setColor(BaseApplication.getMyApplication().getResources()
						.getColor(R.color.gas_image_color_r));
				mCirProgressBar.setProgress(100);
				isTwinkle = false;
				break;
			default:
				break;
			}
		} catch (Exception e) {
			BaseApplication.getLogger().e(e);
		}
	}

	/*
	 * 气阀状态：0关，1开，2未连接，3连接中
	 */
	public void showHandOnOff(int onoff) {
		// The label and divider are shown even for codes outside 0 to 3, which keep the previous
		// text.
		txtValveState.setVisibility(View.VISIBLE);
		lineVertical.setVisibility(View.VISIBLE);
		switch (onoff) {
		case 0:
			txtValveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gas_valve_close, 0, 0, 0);
			txtValveState.setText(BaseApplication.getMyApplication().getResources()
					.getString(R.string.status_gas_valve_closed));
			break;
		case 1:
			txtValveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gas_valve_open, 0, 0, 0);
			txtValveState.setText(BaseApplication.getMyApplication().getResources()
					.getString(R.string.status_gas_valve_opened));
			break;
		case 2:
			txtValveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gas_manipulator_not_connecting, 0, 0, 0);
			txtValveState.setText(BaseApplication.getMyApplication().getResources()
					.getString(R.string.Gas_Manipulator_not_connected));
			break;
		case 3:
			txtValveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gas_valve_opening, 0, 0,0);
			txtValveState.setText(BaseApplication.getMyApplication().getResources()
					.getString(R.string.Gas_Manipulator_connecting));
			break;
		default:
			break;
		}
	}
}

/*
 * Shows a gas detector's live status screen and sends it commands. Replies arrive as JSON strings
 * in deviceData, which parses them into Messages for mHandler; mHandler then updates the alarm
 * text, ring color and manipulator state on the main thread. Outgoing commands are built by
 * GasJson or CalrezoCom, added to jsonCmdQueue by putJsonCmd, and sent by the loop started in
 * onCreate, which calls sendData with retries. A long press on the ring counts a progress value up
 * to 100 through a scheduled executor and addhandler; at 100 it sends the self-check command and
 * starts the handlerb color cycle, which runs until a result, a timeout or a new press stops it.
 * onResume restarts the polling and the tip rotation, and onPause and onDestroy clear every
 * handler.
 */
package com.calrezo.gas.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calrezo.air.AirChartActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.gas.R;
import com.calrezo.gas.json.GasJson;
import com.calrezo.gas.modle.GasBasicDataModle;
import com.calrezo.gas.modle.GasDataModle;
import com.calrezo.gas.widget.AutoTextView;
import com.calrezo.gas.widget.BlurBehind;
import com.calrezo.gas.widget.OnBlurCompleteListener;
import com.calrezo.gas.widget.shadowviewhelper.ShadowProperty;
import com.calrezo.gas.widget.shadowviewhelper.ShadowViewHelper;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.utils.styleabletoastlibrary.Utils;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class GasActivity extends GwBaseActivity {

	/**
	 * Runs only the queue-draining loop submitted in onCreate; shutdownNow in onDestroy interrupts
	 * that loop's take() or sleep, which ends it through the InterruptedException branch.
	 */
	private ExecutorService mExecutor = Executors.newCachedThreadPool();
	/**
	 * Unbounded FIFO of command strings. The producers are mHandler cases and the self-check
	 * thread, and the single consumer is the onCreate loop, so commands go out in the order they
	 * were queued.
	 */
	private BlockingQueue<String> jsonCmdQueue = new LinkedBlockingQueue<>();
	// UI
	private ImageView imageGas, imgGasTip, imageHand, imageIsConnetHand , imageLine , img_new;
	private AutoTextView autoTextView;
	private CircularProgressBar circularProgressBar;
	private ScrollView slGasbg;

	private ImageButton btnback, btnok;
	private TextView title, tvGasAlarm, tvIsConnetHand, tvGasData, tvGasTemp, tvGasPPM, tvIsOpenHand;
	/**
	 * Drives the tip rotation in runnable; onPause and onDestroy clear it, and onResume reposts
	 * it.
	 */
	private Handler handler = new Handler();
	private static final int ANIMATIONEACHOFFSET = 100;
	private static final int MSG_ANIMATION_RUN = 1;
	/**
	 * count picks the next entry of arrList for runnable, and counts picks the next entry of gList
	 * for runnableg; both only grow and are reduced modulo the list size when read.
	 */
	private int count = 0 , counts = 0;
	private List<String> arrList = new ArrayList<>();
	private List<Integer> gList = new ArrayList<>();
	private boolean isresume = true;
	/**
	 * Latest gas reading as text, forwarded to GasMoreActivity and AirChartActivity; it holds a
	 * single space until the first MSG_ANIMATION_RUN arrives.
	 */
	private  String stGas = " ";
	/**
	 * Receives the gasAlarm level in MSG_ANIMATION_RUN.
	 */
	private  String stTemp = " ";
	/**
	 * Static handle set in initView so finishGasActivity can close the current screen; cleared
	 * there, by the back button, and in onDestroy.
	 */
	private static GasActivity instance ;
	/**
	 * Filled from the basic-data reply in deviceData and passed to GasMoreActivity; it stays empty
	 * until that reply arrives.
	 */
	private String language = "";
	/**
	 * These what-codes share mHandler with MSG_ANIMATION_RUN (1); every value is distinct, so no
	 * two switch cases collide.
	 */
	private static final int MSG_SEND_CMD_GET_AESKEY = 10000;
	private static final int MSG_CANCEL_SELF_CHECK = 10001;
	private static final int MSG_SEND_CMD_SET_DEVICE_NAME = 10002;
	private static final int MSG_SET_TITLE_DEVICE_NAME_SHOW = 10003;
	private static final int MSG_SHOW_HANDONOFF_STATE = 10004;
	private static final int MSG_UPDATE_CHECK_RESULT = 10005;
	private static final int MSG_WIFI_GAS_PERHEATING = 10006;
	private static final int MSG_SEND_SELF_CHECK_CMD_FAIL = 10007;
	private static final int MSG_SELF_CHECK_TIME_OUT = 10008;
	private static final int MSG_CONNECT_DEVICE_TIME_OUT = 10009;
	private static final int MSG_SEND_CMD_GET_DEVICE_BASIC = 10010;
	/**
	 * Built without a Looper argument, so it binds to the thread creating the activity, the main
	 * thread; deviceData and worker threads post here so that only this handler touches views.
	 */
	public Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			String oid;
			Bundle data;
			switch (msg.what)
			{
				// Queued from onResume only when the device has no AES key; unlike the polling
				// cases it does not reschedule itself.
				case MSG_SEND_CMD_GET_AESKEY:
					List<String> arr = new ArrayList<String>();
					arr.add("2.1.1.1.1");
					oid = CalrezoCom.getOID(SmartPlug.mgetSN(), 0, arr);
					putJsonCmd(oid);
					break;
				// Applies one reading from deviceData. If parsing the model returned null, the
				// bundle is empty and every getInt returns 0, so the screen shows gas "0" in the
				// normal green state.
				case MSG_ANIMATION_RUN:
					dismissHUMProgress();
					int temp = msg.getData().getInt("temp");
					int gas = msg.getData().getInt("gas");
					int gasalarm = msg.getData().getInt("gasAlarm");
					stGas = gas + "";
					stTemp = gasalarm + "";
					tvGasData.setText(gas + "");
					BaseApplication.getLogger().e("gas:" + gas);
					if (temp != 0)
					{
						int tempValue = temp / 100;
					}
					// Alarm level 0 shows normal and green, 1 shows slight and yellow, 2 shows
					// serious and red; any other non-zero level falls through the inner switch and
					// leaves the previous display unchanged.
					if (gasalarm != 0)
					{
						switch (gasalarm)
						{
							case 1:
								tvGasAlarm.setText(getResources().getString(R.string.Gas_Slight));
								imageGas.setImageResource(R.drawable.gas_y);
								circularProgressBar.setColor(getResources().getColor(R.color.gas_image_color_y));
								circularProgressBar.setProgress(100);
								// Clearing isTwinkle lets the handlerb cycle end at its next green
								// step, because only case 2 reschedules, and only while the flag
								// is set.
								isTwinkle = false;
								break;
							case 2:
								tvGasAlarm.setText(getResources().getString(R.string.Gas_Serious));
								imageGas.setImageResource(R.drawable.gas_red);
								circularProgressBar.setColor(getResources().getColor(R.color.gas_image_color_r));
								circularProgressBar.setProgress(100);
								isTwinkle = false;
								break;
						}
					}
					else
					{
						tvGasAlarm.setText(getResources().getString(R.string.Gas_Normal));
						imageGas.setImageResource(R.drawable.gas_g);
						circularProgressBar.setColor(getResources().getColor(R.color.gas_image_color_g));
						circularProgressBar.setProgress(100);
					}
					break;
				// Posted one second after a release that stopped the long press between 1 and 98;
				// it shows a toast and animates the ring back to full over 100 ms.
				case MSG_CANCEL_SELF_CHECK:
					{
						String contentToast = getString(R.string.Cancel_self_check);
						XlinkUtils.shortTips(BaseApplication.getMyApplication(), contentToast,2,null);

						circularProgressBar.setProgressWithAnimation(100, 100);
					}
				break;
				case MSG_SEND_CMD_SET_DEVICE_NAME:
					if (null != device)
					{
						oid  = GasJson.SetGasName(device.getDeviceName());
						putJsonCmd(oid);
						mHandler.sendEmptyMessageDelayed(MSG_SEND_CMD_SET_DEVICE_NAME, 5 * 1000);
					}
				break;
				case MSG_SET_TITLE_DEVICE_NAME_SHOW:
					if (null != device)
					{
						title.setText(device.getDeviceName());
					}
					dismissHUMProgress();
				break ;
				// Updates only when the bundle carries a non-empty language, so a reply whose
				// model failed to parse leaves the display alone. handonoff 0 and 1 both show the
				// manipulator as connected, with the off or on hand image; 2 shows it not
				// connected; 3 shows it connecting.
				case MSG_SHOW_HANDONOFF_STATE:
					{
						dismissHUMProgress();
						if (!TextUtils.isEmpty(msg.getData().getString("language")))
						{
							int handonoff = msg.getData().getInt("handonoff");
							int bo = msg.getData().getInt("beepsounlevel");
							switch (handonoff)
							{
								case 0:
									tvIsOpenHand.setVisibility(View.VISIBLE);
									tvIsConnetHand.setVisibility(View.GONE);
									tvIsOpenHand.setText(getResources().getString(R.string.Gas_Manipulator_off));
									imageIsConnetHand.setImageResource(R.drawable.gas_connect_successfully);
									imageLine.setImageResource(R.drawable.gas_connection_line);
									imageHand.setImageResource(R.drawable.gas_self_check_hand_off);
									break;
								case 1:
									tvIsOpenHand.setVisibility(View.VISIBLE);
									tvIsConnetHand.setVisibility(View.GONE);
									tvIsOpenHand.setText(getResources().getString(R.string.Gas_Manipulator_on));
									imageIsConnetHand.setImageResource(R.drawable.gas_connect_successfully);
									imageLine.setImageResource(R.drawable.gas_connection_line);
									imageHand.setImageResource(R.drawable.gas_self_check_hand_on);
									break;
								case 2:
									tvIsConnetHand.setVisibility(View.VISIBLE);
									tvIsOpenHand.setVisibility(View.GONE);
									tvIsConnetHand.setText(getResources().getString(R.string.Gas_Manipulator_not_connected));
									imageIsConnetHand.setImageResource(R.drawable.gas_connection_fail);
									imageLine.setImageResource(R.drawable.gas_no_connection_line);
									break;
								case 3:
									tvIsConnetHand.setVisibility(View.VISIBLE);
									tvIsOpenHand.setVisibility(View.GONE);
									tvIsConnetHand.setText(getResources().getString(R.string.Gas_Manipulator_connecting));
									imageIsConnetHand.setImageResource(R.drawable.gas_connect_successfully);
									imageLine.setImageResource(R.drawable.gas_connection_line);
									break;
								default:
									break;
							}
						}
					}

				break ;
				// Stops the flashing by clearing all of handlerb's messages before showing the
				// result. Integer 0 gives a green ring and the normal toast; any other integer
				// gives a red ring and the fault toast. A non-Integer obj only stops the flashing.
				case MSG_UPDATE_CHECK_RESULT:
					{
						Object obj = msg.obj;
						handlerb.removeCallbacksAndMessages(null);
						if (null != obj && obj instanceof Integer)
						{
							if (((int)obj)==0)
							{
								circularProgressBar.setColor(getResources().getColor(R.color.gas_image_color_g)); //正常
								XlinkUtils.shortTips(BaseApplication.getMyApplication(),getResources().getString(R.string.Gas_Normals), 2,null);
							}
							else
							{
								circularProgressBar.setColor(getResources().getColor(R.color.gas_image_color_r));  //故障
								XlinkUtils.shortTips(BaseApplication.getMyApplication(),getResources().getString(R.string.Gas_Fault), 2,null);
							}
						}
					}
					break ;
				// Sent when a reply has RC 10000. It stops the flashing, restores green and
				// cancels the pending self-check timeout so that no second toast follows.
				case MSG_WIFI_GAS_PERHEATING:
					{
						dismissHUMProgress();
						XlinkUtils.shortTips(BaseApplication.getMyApplication(),getResources().getString(R.string.wifi_gas_perheating), 2,null);
						isTwinkle = false;
						circularProgressBar.setColor(getResources().getColor(R.color.gas_image_color_g));
						mHandler.removeMessages(MSG_SELF_CHECK_TIME_OUT);
					}
					break;
				case MSG_SEND_SELF_CHECK_CMD_FAIL:
					dismissHUMProgress();
					XlinkUtils.shortTips(BaseApplication.getMyApplication(),getResources().getString(R.string.send_self_check_cmd_fail), 2,null);
					break;
				// Fires 40 s after the self-check command is queued, unless a result or an RC
				// 10000 reply removes it first; it ends the flashing back on green.
				case MSG_SELF_CHECK_TIME_OUT:
					isTwinkle = false;
					circularProgressBar.setColor(getResources().getColor(R.color.gas_image_color_g));
					XlinkUtils.shortTips(BaseApplication.getMyApplication(),getResources().getString(R.string.gas_self_check_time_out), 2,null);
					break;
				// Scheduled 10 s after initView; any non-empty deviceData call removes it first.
				case MSG_CONNECT_DEVICE_TIME_OUT:
					dismissHUMProgress();
					XlinkUtils.shortTips(BaseApplication.getMyApplication(),getResources().getString(R.string.gas_device_connect_time_out), 2,null);
					break;
				// Polls basic data every 3 s. deviceData removes the pending repeat when the
				// "2.1.1.255.4.1" reply arrives; onPause also clears it, and onResume starts it
				// again.
				case MSG_SEND_CMD_GET_DEVICE_BASIC:
					 oid = GasJson.GetDeviceGasDate();
					putJsonCmd(oid);
					mHandler.sendEmptyMessageDelayed(MSG_SEND_CMD_GET_DEVICE_BASIC, 3 * 1000);
				break ;
				default:
					break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Synchronized on the class; it finishes the recorded instance once and clears it, so a second
	 * call does nothing.
	 */
	public static synchronized void finishGasActivity()
	{
		if( null != instance )
		{
			instance.finish();
			instance = null ;
		}
	}

	/**
	 * Fills the six tips that runnable cycles through; it is called once from onCreate, since each
	 * call appends another six entries.
	 */
	private void getData()
	{
		arrList.add(getResources().getString(R.string.Gas_tips1));
		arrList.add(getResources().getString(R.string.Gas_tips2));
		arrList.add(getResources().getString(R.string.Gas_tips3));
		arrList.add(getResources().getString(R.string.Gas_tips4));
		arrList.add(getResources().getString(R.string.Gas_tips5));
		arrList.add(getResources().getString(R.string.Gas_tips6));
	}

	/**
	 * Fifteen colors that rise and then fall symmetrically, so stepping through them with counts %
	 * 15 makes the shadow pulse instead of jumping back to the first color.
	 */
	private void getclorData()
	{
		gList.add(getResources().getColor(R.color.white11));
		gList.add(getResources().getColor(R.color.white22));
		gList.add(getResources().getColor(R.color.white44));
		gList.add(getResources().getColor(R.color.white88));
		gList.add(getResources().getColor(R.color.whiteaa));
		gList.add(getResources().getColor(R.color.whitebb));
		gList.add(getResources().getColor(R.color.whitec0));
		gList.add(getResources().getColor(R.color.whitecc));
		gList.add(getResources().getColor(R.color.whitec0));
		gList.add(getResources().getColor(R.color.whitebb));
		gList.add(getResources().getColor(R.color.whiteaa));
		gList.add(getResources().getColor(R.color.white88));
		gList.add(getResources().getColor(R.color.white44));
		gList.add(getResources().getColor(R.color.white22));
		gList.add(getResources().getColor(R.color.white11));
	}

	/**
	 * Must run after initView, which finds the views used here. circularProgressBar is assigned
	 * only here, so the mHandler and handlerb cases that color the ring rely on this having run.
	 */
	private void initEven()
	{
		// A zero delay shows the first tip immediately; runnable then reschedules itself.
		handler.postDelayed(runnable, 0);
		if (null != device)
		{
			title.setText(device.getDeviceName());
		}

		tvGasTemp.setText(getResources().getString(R.string.Long_press_self_chek));
		imgGasTip.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Blurs the current screen first and opens the tip screen only in the completion
				// callback, with no transition animation.
				BlurBehind.getInstance().execute(GasActivity.this, new OnBlurCompleteListener()
				{
					@Override
					public void onBlurComplete()
					{
						Intent intent = new Intent(GasActivity.this,GasTipActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						startActivity(intent);
					}
				});
			}
		});

		btnback.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
				instance = null ;
			}
		});

		btnok.setImageResource(R.drawable.icon_more);
		// opens the detector's "more" screen
		btnok.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// Shows white while pressed and pink on release, and opens the more screen only on
				// ACTION_UP. Returning false leaves the event to the button's own handling.
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					btnok.setColorFilter(getResources().getColor(R.color.white));
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					btnok.setColorFilter(getResources().getColor(R.color.pink));
					Intent intent = new Intent();
					intent.putExtra("isdevice", true);
					if (null != device)
					{
						intent.putExtra("device-mac",device.getDeviceMac());
					}
					intent.putExtra("stGas", stGas);
					intent.putExtra("language", language);
					intent.setClass(GasActivity.this,GasMoreActivity.class);
					startActivity(intent);
				}
				return false;
			}
		});

		imageGas.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent();
				if (null != device)
				{
					intent.putExtra("device-mac", device.getDeviceMac());
				}
				// Tells AirChartActivity which chart to show (type 6) and passes the current
				// reading.
				intent.putExtra("air-type", 6);
				intent.putExtra("air-data", stGas);
				intent.setClass(GasActivity.this,AirChartActivity.class);
				startActivity(intent);
			}
		});
		circularProgressBar = (CircularProgressBar)findViewById(R.id.circleProgress_gas);
		circularProgressBar.setProgress(100);
		// ACTION_DOWN starts a 40 ms tick that adds 1 to value. Going from 0 to 100 takes 100
		// ticks (about 4 s), and the 101st tick sends the self-check. Returning true consumes the
		// DOWN event so that UP and CANCEL reach this listener.
		circularProgressBar.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					stopAddOrSubtract();
					// Zeroed here as well, because stopAddOrSubtract resets value only when an
					// executor exists.
					value = 0;
					// A new press ends any flashing still left from an earlier self-check.
					isTwinkle = false;
					updateAddOrSubtract(v.getId());
				}
				else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					// released before the long press completed: self-check cancelled
					if (value < 99 && value != 0)
					{
						// value 0 means the press never started or the command was already sent,
						// since addhandler zeroes value through stopAddOrSubtract at 100. So only
						// a release between 1 and 98 queues a cancel; removing the earlier message
						// keeps a single pending cancel.
						mHandler.removeMessages(MSG_CANCEL_SELF_CHECK);
						mHandler.sendEmptyMessageDelayed(MSG_CANCEL_SELF_CHECK,1000);
					}
					stopAddOrSubtract();
				}
				return true;
			}
		});
	}

	private void initTheme()
	{
		// FLAG_TRANSLUCENT_STATUS exists from API 19 (KITKAT) on, so older versions skip it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			setTranslucentStatus(true);
		}
	}

	private ScheduledExecutorService scheduledExecutor;

	private int value = 0;
	/**
	 * Each press creates a new single-thread scheduler. The ticks only post a Message to
	 * addhandler, so value and the ring change on the main thread; msg.what carries the view id
	 * that addhandler checks.
	 */
	private void updateAddOrSubtract(final int vid)
	{
		scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
		scheduledExecutor.scheduleWithFixedDelay(new Runnable()
		{
			public void run() {
				Message msg = new Message();
				msg.what = vid;
				addhandler.sendMessage(msg);
			}
		}, 0, 40, TimeUnit.MILLISECONDS);

	}

	/**
	 * shutdownNow stops new ticks, and removeCallbacksAndMessages drops ticks already posted, so
	 * value cannot move after the stop. With a null executor the call does nothing.
	 */
	private void stopAddOrSubtract()
	{
		if ( null != scheduledExecutor) {
			value = 0;
			scheduledExecutor.shutdownNow();
			addhandler.removeCallbacksAndMessages(null);
			scheduledExecutor = null;
		}
	}

	/* 自检时长 关闭和再次长按处理 */
	private boolean isTwinkle = false;
	/**
	 * Cycles the ring red, yellow, green with 800 ms between steps, so one full cycle takes 2.4 s;
	 * it repeats only if isTwinkle is still true at the green step. Each step removes its next
	 * message before sending it, so a restart such as onResume's does not start a second chain.
	 */
	Handler handlerb = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 0:
					circularProgressBar.setColor(getResources().getColor(R.color.gas_image_color_r));
					handlerb.removeMessages(1);
					handlerb.sendEmptyMessageDelayed(1, 800);
					break;
				case 1:
					circularProgressBar.setColor(getResources().getColor(R.color.gas_image_color_y));
					handlerb.removeMessages(2);
					handlerb.sendEmptyMessageDelayed(2, 800);
					break;
				case 2:
					circularProgressBar.setColor(getResources().getColor(R.color.gas_image_color_g));
					if (isTwinkle)
					{
						handlerb.removeMessages(0);
						handlerb.sendEmptyMessageDelayed(0, 800);
					}
					break;
			}

		}

	};

	/* long-press progress; sends the self-check command once it reaches 100 */
	private Handler addhandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Ignores ticks that do not come from the ring's id.
			if (msg.what == R.id.circleProgress_gas)
			{
				if (value < 100)
				{
					++value;
					circularProgressBar.setProgress(value);
				}
				else
				{
					// Checks the device on a worker thread and sends only if the device exists,
					// its state is non-zero and its AES key is non-empty. On success it queues the
					// check command, starts the red-yellow-green cycle and arms the 40 s timeout;
					// otherwise mHandler shows the send-failure toast.
					new Thread(new Runnable()
					{
						@Override
						public void run() {
							boolean isSend = true;
							if (null == device || 0 == device.getDeviceState() || TextUtils.isEmpty(device.getAesKey())) {
								isSend = false;
							}
							if (isSend) {
								String oid = GasJson.SetGasCheck(1);
								putJsonCmd(oid);
								isTwinkle = true;
								handlerb.sendEmptyMessage(0);
								mHandler.sendEmptyMessageDelayed(MSG_SELF_CHECK_TIME_OUT, 10 * 1000 * 4);//10 * 4 s
							} else {
								isTwinkle = false;
								mHandler.sendEmptyMessage(MSG_SEND_SELF_CHECK_CMD_FAIL);

							}
						}
					}).start();
					// Stops the ticks and zeroes value right away, so each long press sends the
					// command at most once.
					stopAddOrSubtract();
				}
			}
		}
	};

	/**
	 * Sets the flag bits with OR or clears them with AND-NOT, leaving the window's other flags
	 * unchanged.
	 */
	@SuppressLint("InlinedApi")
	private void setTranslucentStatus(boolean on)
	{
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on)
		{
			winParams.flags |= bits;
		}
		else
		{
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	/**
	 * Reschedules itself before touching the view, so an exception is logged and the rotation
	 * continues. Example: count 7 selects 7 % 6 = 1, the second tip.
	 */
	Runnable runnable = new Runnable()
	{
		@Override
		public void run()
		{
			try
			{
				{
					handler.postDelayed(this, 3000);
					autoTextView.next();
					autoTextView.setText(arrList.get(count % arrList.size()));
					count++;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	};
	/**
	 * Every 100 ms it rebinds image_gas's shadow with the next color from gList; the ring radius
	 * is 100 dp and the shadow radius 15 dp.
	 */
	Runnable runnableg = new Runnable()
	{
		@Override
		public void run()
		{
			try
			{
				{
					mhandler.postDelayed(this, 100);
					float radius = (Utils.dip2px(GasActivity.this, 100));
					ShadowViewHelper.bindShadowHelper(
							new ShadowProperty().setShadowColor(gList.get(counts % gList.size())).setShadowRadius(Utils.dip2px(GasActivity.this, 15)),
							findViewById(R.id.image_gas), getResources().getColor(R.color.whitecc), radius, radius);
					counts++;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	};
	/**
	 * Separate handler for runnableg, cleared together with the others in onPause and onDestroy.
	 */
	private Handler mhandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gas);

		// This check uses the device field as it stands before initView, which then reassigns
		// device from the intent's device-mac extra.
		if (null == device)
		{
			finish();
			BaseApplication.sendDeviceSyncErrBroadcast();
			return ;
		}

		StatusBarUtil.setTranslucent(this,50);
		XlinkUtils.StatusBarLightMode(this);
		initView();
		getData();
		getclorData();
		initEven();

		// sends queued commands one by one, trying each up to three times
		mExecutor.execute(new Runnable()
		{
			@Override
			public void run()
			{
				// Counts failed sendData calls for the current command: failures raise it to 1, 2
				// and then 3, which breaks out, so each command is tried at most three times, 500
				// ms apart. The finally block resets it for the next command.
				int reportCount = 0 ;
				while(true)
				{
					try
					{
						// Blocks until putJsonCmd adds a command; an interrupt from shutdownNow
						// lands here and ends the loop.
						String cmd = jsonCmdQueue.take();
						BaseApplication.getLogger().json(cmd);
						while( ! sendData(cmd) ){
							BaseApplication.getLogger().e("发送失败！");
							Thread.currentThread().sleep(500);
							if (++reportCount >= 3)
							{
								break;
							}
						}

						BaseApplication.getLogger().e( "" + System.currentTimeMillis());
						// Keeps at least one second between consecutive commands, whether or not
						// the last one was sent.
						Thread.currentThread().sleep(1000);
						BaseApplication.getLogger().e( "" + System.currentTimeMillis());
					}
					catch (InterruptedException e)
					{
						break;
					}
					catch (Exception e)
					{
						BaseApplication.getLogger().e(e);
					}
					finally
					{
						reportCount = 0 ;
					}
				}
			}
		});

		// Clears the device's news flag and stores the device again in DeviceManage.
		device.setNews(false);
		DeviceManage.getInstance().addDevice(device);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Cleared only if it still points here, so a newer GasActivity registered in its own
		// initView keeps its handle.
		if (instance == this)
		{
			instance = null ;
		}
		isTwinkle = false;
		isresume = false;
		try
		{
			// Interrupts the sender loop so that its thread exits.
			mExecutor.shutdownNow();
		}
		catch (Exception e)
		{
			BaseApplication.getLogger().e(e);
		}
		mHandler.removeCallbacksAndMessages(null);
		mhandler.removeCallbacksAndMessages(null);
		handlerb.removeCallbacksAndMessages(null);
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		isresume = false;
		// Also drops the pending connect and self-check timeouts and the polling. isTwinkle is
		// kept, so onResume restarts the flashing with a fresh 40 s timeout.
		mHandler.removeCallbacksAndMessages(null);
		mhandler.removeCallbacksAndMessages(null);
		handlerb.removeCallbacksAndMessages(null);
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		isresume = true ;
		handler.removeCallbacks(runnable);
		handler.post(runnable);
		if (isTwinkle)
		{
			handlerb.sendEmptyMessage(0);
			mHandler.removeMessages(MSG_SELF_CHECK_TIME_OUT);
			mHandler.sendEmptyMessageDelayed(MSG_SELF_CHECK_TIME_OUT, 10 * 1000 * 4);
		}

		if (null != device)
		{
			title.setText(device.getDeviceName());
			img_new.setVisibility(device.isupdevice()||device.isNews()?View.VISIBLE:View.GONE);
		}

		// Either requests the AES key or starts basic-data polling, never both. With no device,
		// nothing is sent.
		if(null != device && TextUtils.isEmpty(device.getAesKey()))
		{
			mHandler.sendEmptyMessage(MSG_SEND_CMD_GET_AESKEY);
		}
		else
		{
			if (null == device)
			{
				return ;
			}
			mHandler.sendEmptyMessage(MSG_SEND_CMD_GET_DEVICE_BASIC);
		}
	}

	/**
	 * Resolves device from the intent's device-mac extra, shows the connecting progress and arms
	 * the 10 s connect timeout. The manipulator shows "not connected" until basic data arrives.
	 */
	private void initView()
	{
		imageGas = (ImageView)findViewById(R.id.image_gas);
		imgGasTip = (ImageView)findViewById(R.id.image_gastip);
		imageHand = (ImageView)findViewById(R.id.image_Hand);
		imageIsConnetHand = (ImageView)findViewById(R.id.image_isConnetHand);
		imageLine = (ImageView)findViewById(R.id.image_line);
		autoTextView = (AutoTextView)findViewById(R.id.autoTextView);

		title = (TextView)findViewById(R.id.hd_title);
		btnback = (ImageButton)findViewById(R.id.zigbee_back);
		btnok = (ImageButton)findViewById(R.id.zigbee_ok);

		tvGasAlarm = (TextView)findViewById(R.id.tv_gasAlarm);
		tvIsConnetHand = (TextView)findViewById(R.id.tv_isConnetHand);
		tvGasData = (TextView)findViewById(R.id.tv_gasData);
		tvGasTemp = (TextView)findViewById(R.id.tv_gasTemp);
		tvGasPPM = (TextView)findViewById(R.id.tv_gasPPM);
		tvIsOpenHand = (TextView)findViewById(R.id.tv_isOpenHand);
		img_new = (ImageView)findViewById(R.id.img_new);

		slGasbg = (ScrollView)findViewById(R.id.sl_gasbg);

		Bundle bundle = getIntent().getExtras();
		String mac = null;
		if (null != bundle)
		{
			mac = bundle.getString("device-mac");
			device = DeviceManage.getInstance().getDevice(mac);
		}

		showHUDProgress(getResources().getString(R.string.connecting_network));
		mHandler.sendEmptyMessageDelayed(MSG_CONNECT_DEVICE_TIME_OUT,10 * 1000);
		instance = this ;
		tvIsConnetHand.setVisibility(View.VISIBLE);

		tvIsOpenHand.setVisibility(View.GONE);
		tvIsConnetHand.setText(getResources().getString(R.string.Gas_Manipulator_not_connected));
		imageIsConnetHand.setImageResource(R.drawable.gas_connection_fail);
		imageLine.setImageResource(R.drawable.gas_no_connection_line);
	}

	@Override
	public void onClickListener(View v)
	{

	}

	/**
	 * Any non-empty data cancels the connect timeout. RC 10000 is handed to the preheating case;
	 * any RC other than 1 is logged and dropped. The keys inside PL are checked independently, so
	 * one reply can trigger several updates. A missing RC or a malformed value throws, and the
	 * exception is caught and logged below.
	 */
	@Override
	public void deviceData(String DataPoint)
	{
		if( TextUtils.isEmpty(DataPoint))
		{
			return ;
		}

		mHandler.removeMessages(MSG_CONNECT_DEVICE_TIME_OUT);
		dismissHUMProgress();

		BaseApplication.getLogger().e(DataPoint);

		try
		{
			JSONObject jsonObject = new JSONObject(DataPoint);
			int RC = jsonObject.getInt("RC");
			if (10000 == RC )
			{
				mHandler.sendEmptyMessage(MSG_WIFI_GAS_PERHEATING);
				return;
			}

			if (1 != RC)
			{
				BaseApplication.getLogger().e("RC:" + RC);
				return;
			}

			final String PL = "PL";
			if( ! jsonObject.has(PL) )
			{
				return;
			}

			jsonObject = jsonObject.getJSONObject(PL);

			// Its presence confirms the name was set, so the 5 s resend stops.
			if (jsonObject.has("2.1.1.254"))
			{
				mHandler.removeMessages(MSG_SEND_CMD_SET_DEVICE_NAME);
			}

			if (jsonObject.has("2.1.1.255.4.5"))
			{
				Message msg = new Message();
				msg.what = MSG_ANIMATION_RUN;
				Bundle b = new Bundle();
				GasDataModle gwDataModel = UsefullUtill.getModelFromJSONStr(jsonObject.getString("2.1.1.255.4.5"),
						GasDataModle.class);

				if (null != gwDataModel)
				{
					b.putInt("temp", gwDataModel.getTemp());
					b.putInt("gas", gwDataModel.getGAS());
					b.putInt("gasAlarm", gwDataModel.getGASAlarm());
				}
				msg.setData(b);
				mHandler.sendMessage(msg);
			}

			if (jsonObject.has("2.1.1.255.4.1"))
			{
				// The first basic-data reply stops the 3 s poll even if its model fails to parse.
				mHandler.removeMessages(MSG_SEND_CMD_GET_DEVICE_BASIC);
				Message msg = new Message();
				msg.what = MSG_SHOW_HANDONOFF_STATE ;
				Bundle b = new Bundle();
				GasBasicDataModle gwDataModle = UsefullUtill.getModelFromJSONStr(jsonObject.getString("2.1.1.255.4.1"),
						GasBasicDataModle.class);

				if (null != gwDataModle)
				{
					language = gwDataModle.getLanguage();
					b.putString("language", gwDataModle.getLanguage());
					b.putInt("handonoff", gwDataModle.getHandonoff());
					b.putInt("beepsounlevel", gwDataModle.getBeepsoundlevel());
				}
				msg.setData(b);
				mHandler.sendMessage(msg);
			}

			// Cancels the self-check timeout and passes the numeric result as msg.obj; a
			// non-numeric value makes getInt throw before any message is sent.
			if(jsonObject.has("2.1.1.255.4.6"))
			{
				mHandler.removeMessages(MSG_SELF_CHECK_TIME_OUT);
				isTwinkle = false ;
				int flag =  jsonObject.getInt("2.1.1.255.4.6");
				Message msg = new Message();
				msg.what = MSG_UPDATE_CHECK_RESULT;
				msg.obj = flag;
				mHandler.sendMessage(msg);
			}
		}
		catch (JSONException e)
		{
			BaseApplication.getLogger().e(e);
		}
		catch (Exception e)
		{
			BaseApplication.getLogger().e(e);
		}
	}

	/**
	 * Null or empty commands are ignored. put on the unbounded queue never waits for space; if
	 * interrupted, the command is logged and dropped.
	 */
	private void putJsonCmd(String cmdStr)
	{
		if (TextUtils.isEmpty(cmdStr))
		{
			return;
		}

		try
		{
			jsonCmdQueue.put(cmdStr);
		}
		catch (InterruptedException e)
		{
			BaseApplication.getLogger().e(e);
		}
	}
}

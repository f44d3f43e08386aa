/*
 * Runs a gas detector's self-check screen: it rotates safety tips, colours the screen by the
 * reported gas alarm level, shows the manipulator state, and lets the user start a self-check.
 * Device JSON reaches deviceData, which splits it by PL key into Messages for mHandler, and
 * mHandler then updates the views. Outgoing commands go through putJsonCmd into jsonCmdQueue,
 * which one worker thread started in onCreate drains with retries and a one-second gap between
 * commands. onResume queues the first requests 500 ms later, and onDestroy stops the tip rotation
 * and interrupts the worker.
 */
package com.calrezo.gas.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.gas.R;
import com.calrezo.gas.json.GasJson;
import com.calrezo.gas.modle.GasBasicDataModle;
import com.calrezo.gas.modle.GasData;
import com.calrezo.gas.modle.GasDataModle;
import com.calrezo.gas.modle.GasDatabean;
import com.calrezo.gas.modle.GasmData;
import com.calrezo.gas.widget.AutoTextView;
import com.calrezo.gas.widget.BlurBehind;
import com.calrezo.gas.widget.OnBlurCompleteListener;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.listener.OnBtnClickL;
import com.calrezo.widget.dialog.widget.NormalDialog;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class GasSelfCheckActivity extends GwBaseActivity {

	private TextView hdTitle;
	private ImageButton btnback;
	private ImageView imageGas;
	private ImageView imageManipulator;
	private ImageView imageManipulatorConnect;
	private TextView tvManipulatorOnoff;
	private ImageView imageGastip;
	private AutoTextView autoTextView;
	/**
	 * Filled by getData with six tip strings; runnable cycles through them by index count modulo
	 * the list size.
	 */
	private List<String> arrList = new ArrayList<String>();
	/**
	 * Drives only the tip rotation, so onDestroy can remove that runnable without touching
	 * mHandler's messages.
	 */
	private Handler handler = new Handler();
	/**
	 * Counts tip ticks and grows by one every three seconds; only its remainder modulo
	 * arrList.size() picks a tip.
	 */
	private int count = 0;
	private ImageView imageGasRed;
	private ScrollView slGasbg;
	private boolean isanimation = false;
	private TextView tvCheck;

	/**
	 * Hosts the single command-sending loop submitted in onCreate; shutdownNow in onDestroy
	 * interrupts it.
	 */
	private ExecutorService mExecutor = Executors.newCachedThreadPool();
	/**
	 * Filled on the main thread by putJsonCmd and drained by the worker; LinkedBlockingQueue built
	 * with no capacity is unbounded, so put does not wait for space.
	 */
	private BlockingQueue<String> jsonCmdQueue = new LinkedBlockingQueue<>();

	@Override
	public void onClickListener(View v) {

	}

	/**
	 * mHandler's message codes; only MSG_SET_GAS_DATA_SHOW is small, and none equals the default
	 * what of 0 that a new Message carries.
	 */
	private static final int MSG_SET_GAS_DATA_SHOW = 1;
	private static final int MSG_SEND_CMD_GET_AESKEY = 10000;
	private static final int MSG_CANCEL_SELF_CHECK = 10001;
	private static final int MSG_SEND_CMD_GET_DEVICE_NAME = 10002;
	private static final int MSG_SET_TITLE_DEVICE_NAME_SHOW = 10003;
	private static final int MSG_SHOW_HANDONOFF_STATE = 10004;
	private static final int MSG_UPDATE_CHECK_RESULT = 10005;
	private static final int MSG_WIFI_GAS_PERHEATING = 10006;

	/**
	 * Looked up by MAC in initView; when it is null, onResume sends nothing.
	 */
	private XlinkDevice device;

	/**
	 * Created with the no-argument constructor on the main thread, so it is tied to that looper
	 * and every view change below runs there, whichever thread sent the message.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String value = null;
			String cmd = null;
			switch (msg.what) {
			case MSG_SEND_CMD_GET_AESKEY:
				List<String> oids = new ArrayList<>();
				oids.add("2.1.1.1.1");

				// Builds a query for OID "2.1.1.1.1" addressed with the serial from
				// SmartPlug.mgetSN(); putJsonCmd drops it if the result is null or empty.
				value = CalrezoCom.getOID(SmartPlug.mgetSN(), 0, oids);
				putJsonCmd(value);
				break;

			case MSG_SET_GAS_DATA_SHOW:

				// A bundle without "temp", for example when deviceData could not build a model,
				// reads as 0 here and leaves the screen unchanged.
				if (msg.getData().getInt("temp") != 0) {
					int gasValue = msg.getData().getInt("gas");

					int gasAlarm = msg.getData().getInt("gasAlarm");
					// Alarm levels 0, 1 and 2 pick the g, o and r colours for the background,
					// check label and manipulator label; any other level keeps the previous
					// colours.
					switch (gasAlarm) {
					case 0:
						slGasbg.setBackgroundColor(getResources().getColor(R.color.gas_bg_color_g));
						tvCheck.setTextColor(getResources().getColor(R.color.gas_bg_color_g));
						tvManipulatorOnoff.setTextColor(getResources().getColor(R.color.gas_bg_color_g));
						break;

					case 1:
						slGasbg.setBackgroundColor(getResources().getColor(R.color.gas_bg_color_o));
						tvCheck.setTextColor(getResources().getColor(R.color.gas_bg_color_o));
						tvManipulatorOnoff.setTextColor(getResources().getColor(R.color.gas_bg_color_o));
						break;

					case 2:
						slGasbg.setBackgroundColor(getResources().getColor(R.color.gas_bg_color_r));
						tvCheck.setTextColor(getResources().getColor(R.color.gas_bg_color_r));
						tvManipulatorOnoff.setTextColor(getResources().getColor(R.color.gas_bg_color_r));
						break;
					}
				}
				break;

			// Queues two requests back to back; the worker sends them at least one second apart.
			case MSG_SEND_CMD_GET_DEVICE_NAME:
				cmd = GasJson.GetDeviceMessage();
				putJsonCmd(cmd);
				cmd = GasJson.GetDeviceGasDate();
				putJsonCmd(cmd);

				break;

			case MSG_SHOW_HANDONOFF_STATE:
				String language = msg.getData().getString("language");

				// Language serves as the marker of a parsed basic-data model, so an empty bundle
				// is ignored.
				if (!TextUtils.isEmpty(language)) {

					int beepsounlevel = msg.getData().getInt("beepsounlevel");
					int handonoff = msg.getData().getInt("Handonoff");

					// Values 0 and 1 show off/open with the connect image on; 2 and 3 show
					// connected/connecting with the connect image off. Other values change
					// nothing.
					switch (handonoff) {
					case 0:
						tvManipulatorOnoff.setText(getResources().getString(R.string.off));
						imageManipulatorConnect.setImageResource(R.drawable.gas_self_check_on);
						imageManipulator.setImageResource(R.drawable.gas_self_check_hand_off);
						break;

					case 1:
						tvManipulatorOnoff.setText(getResources().getString(R.string.open));
						imageManipulatorConnect.setImageResource(R.drawable.gas_self_check_on);
						imageManipulator.setImageResource(R.drawable.gas_self_check_hand_on);
						break;

					case 2:
						tvManipulatorOnoff.setText(getResources().getString(R.string.connected));
						imageManipulatorConnect.setImageResource(R.drawable.gas_self_check_off);
						imageManipulator.setImageResource(R.drawable.gas_self_check_hand_on);
						break;

					case 3:
						tvManipulatorOnoff.setText(getResources().getString(R.string.connecting));
						imageManipulatorConnect.setImageResource(R.drawable.gas_self_check_off);
						imageManipulator.setImageResource(R.drawable.gas_self_check_hand_on);
						break;
					}
				}

				break;

			case MSG_UPDATE_CHECK_RESULT:
				Object obj = msg.obj;
				// The result arrives boxed in obj; 0 shows the normal tip and any other integer
				// shows the fault tip, after the progress, flicker and red overlay started by the
				// confirm button are cleared.
				if (obj != null && obj instanceof Integer) {
					dismissHUMProgress();
					stopFlickerAnimation();
					imageGasRed.setVisibility(View.GONE);
					if (((Integer) msg.obj) == 0) {
						XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.Gas_Normals),
								2, null);
					} else {
						XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.Gas_Fault), 2,
								null);
					}
				}
				break;

			// Sent when a reply carries RC 10000; it closes the sending progress and shows the
			// preheating tip instead of a result.
			case MSG_WIFI_GAS_PERHEATING:
				dismissHUMProgress();
				XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.wifi_gas_perheating), 2,
						null);
				break;

			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	Animation animation = null;

	/**
	 * Asks for confirmation with cancel on the left and confirm on the right; only confirm starts
	 * a self-check.
	 */
	private void NormalDialogCustomAttr(String contetMessage) {
		final NormalDialog dialog = new NormalDialog(GasSelfCheckActivity.this);

		dialog.isTitleShow(false)//
				.bgColor(getResources().getColor(R.color.encode_view))//
				.cornerRadius(8)//
				.content(contetMessage)//
				.contentGravity(Gravity.CENTER)//
				.contentTextColor(Color.parseColor("#333333"))//
				.dividerColor(getResources().getColor(R.color.dialog_divider))//
				.btnTextSize(15.5f, 15.5f)//
				.btnText(getResources().getString(R.string.cancel), getResources().getString(R.string.confirm))//
				.btnTextColor(Color.parseColor("#037BFF"), Color.parseColor("#037BFF"))//
				.btnPressColor(getResources().getColor(R.color.dialog_btnpress))//
				.widthScale(0.85f)//
				.show();

		dialog.setOnBtnClickL(new OnBtnClickL() {
			@Override
			public void onBtnClick() {

				dialog.dismiss();
			}
		}, new OnBtnClickL() {
			@Override
			public void onBtnClick() {
				// Shows and flickers the red overlay and a sending progress that stay until a
				// check result or preheating reply arrives.
				imageGasRed.setVisibility(View.VISIBLE);
				starFlickerAnimation(imageGasRed);
				isanimation = true;
				showHUDProgress(getResources().getString(R.string.sending));
				// Only queues the command; the actual send happens later on the worker thread.
				setSelfCheck();
				dialog.dismiss();
			}
		});
	}

	private void getData() {
		arrList.add(getResources().getString(R.string.Gas_tips1));
		arrList.add(getResources().getString(R.string.Gas_tips2));
		arrList.add(getResources().getString(R.string.Gas_tips3));
		arrList.add(getResources().getString(R.string.Gas_tips4));
		arrList.add(getResources().getString(R.string.Gas_tips5));
		arrList.add(getResources().getString(R.string.Gas_tips6));
	}

	/**
	 * Wires the title, back button, tip page and self-check triggers, and starts the tip rotation.
	 */
	private void initEven() {
		// A delay of 0 still runs the first tick on a later looper pass, after onCreate has
		// returned.
		handler.postDelayed(runnable, 0);
		hdTitle.setText(getResources().getString(R.string.Gas_Self_check));
		btnback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		imageGastip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tip screen opens only once the blur of this screen is ready, with no
				// activity transition animation.
				BlurBehind.getInstance().execute(GasSelfCheckActivity.this, new OnBlurCompleteListener() {
					@Override
					public void onBlurComplete() {
						Intent intent = new Intent(GasSelfCheckActivity.this, GasTipActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						startActivity(intent);
					}
				});
			}
		});

		// Tapping the gas image or the manipulator label opens the same confirmation dialog.
		imageGas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NormalDialogCustomAttr(getResources().getString(R.string.Whether_mode));
			}
		});
		tvManipulatorOnoff.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NormalDialogCustomAttr(getResources().getString(R.string.Whether_mode));
			}
		});
	}

	private void initTheme() {

		// FLAG_TRANSLUCENT_STATUS exists only from API 19, hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}
	}

	private void initView() {
		slGasbg = (ScrollView) findViewById(R.id.sl_gasbg);
		hdTitle = (TextView) findViewById(R.id.hd_title);
		btnback = (ImageButton) findViewById(R.id.zigbee_back);
		imageGas = (ImageView) findViewById(R.id.image_gas);
		imageManipulator = (ImageView) findViewById(R.id.image_manipulator);
		imageManipulatorConnect = (ImageView) findViewById(R.id.image_manipulator_connect);
		tvManipulatorOnoff = (TextView) findViewById(R.id.tv_manipulator_onoff);
		imageGastip = (ImageView) findViewById(R.id.image_gastip);
		autoTextView = (AutoTextView) findViewById(R.id.autoTextView);
		imageGasRed = (ImageView) findViewById(R.id.image_gas_red);
		tvCheck = (TextView) findViewById(R.id.tv_check);
		// The caller must pass the MAC under "device-mac"; DeviceManage resolves it to the device
		// used by onResume.
		Bundle bundle = getIntent().getExtras();
		String deviceMac = bundle.getString("device-mac");
		device = DeviceManage.getInstance().getDevice(deviceMac);
	}

	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			try {
				// Reposting before doing the work keeps the three-second cycle going even if the
				// lines below throw.
				handler.postDelayed(this, 3000);
				autoTextView.next();
				// Example: with six tips and count 7, index 7 % 6 = 1 shows the second tip; an
				// empty list throws ArithmeticException, which the catch logs while the cycle goes
				// on.
				autoTextView.setText(arrList.get(count % arrList.size()));
				count++;
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gas_self_check);
		StatusBarUtil.setTranslucent(this, 50);
		XlinkUtils.StatusBarLightMode(this);
		initView();
		getData();
		initEven();

		// The worker blocks on take until a command arrives, so commands go out one at a time in
		// the order putJsonCmd queued them.
		mExecutor.execute(new Runnable() {

			@Override
			public void run() {
				while (true) {
					try {
						String value = jsonCmdQueue.take();
						BaseApplication.getLogger().json(value);
						int retry = 0;
						// sendData is tried at most three times: after each failure it sleeps 500
						// ms and counts, and on the third failure retry reaches 3 and the command
						// is dropped, after about 1.5 s of waiting.
						while (!sendData(value)) {
							BaseApplication.getLogger().e("发送失败！");
							Thread.currentThread().sleep(500);
							retry++;
							if (retry >= 3) {
								break;
							}
						}

						BaseApplication.getLogger().e(System.currentTimeMillis() + "");
						// Holds the next command back for one second whether or not this one was
						// sent.
						Thread.currentThread().sleep(1000);
						BaseApplication.getLogger().e(System.currentTimeMillis() + "");
					} catch (InterruptedException e) {
						break;
					} catch (Exception e) {
						BaseApplication.getLogger().e(e);
					}
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the tip cycle so it no longer touches views once the activity is destroyed.
		handler.removeCallbacks(runnable);
		mExecutor.shutdownNow();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on every resume, so each return to the screen queues a fresh request: the AES key
		// query when the key is empty, otherwise the device message and gas data requests, each
		// after 500 ms.
		if (device != null && TextUtils.isEmpty(device.getAesKey())) {
			mHandler.sendEmptyMessageDelayed(MSG_SEND_CMD_GET_AESKEY, 500);
		} else if (device == null) {
			return;
		} else {
			mHandler.sendEmptyMessageDelayed(MSG_SEND_CMD_GET_DEVICE_NAME, 500);
		}
	}

	@SuppressLint("InlinedApi")
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		// Sets the flag bit with OR or clears it with AND NOT, leaving other window flags as they
		// were, then applies the new attributes.
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	private void starFlickerAnimation(ImageView imageView) {
		// Builds the animation only when none is active, so tapping confirm again while it
		// flickers does not restart it.
		if (animation == null) {
			// Fades from opaque to clear in 500 ms and back again, without end, giving a
			// one-second blink.
			animation = new AlphaAnimation(1, 0);
			animation.setDuration(500);// 设置动画持续时间
			animation.setInterpolator(new LinearInterpolator());
			animation.setRepeatCount(Animation.INFINITE);

			animation.setRepeatMode(Animation.REVERSE);

			imageView.setAnimation(animation);
		}
	}

	private void stopFlickerAnimation() {
		if (animation != null) {
			animation.cancel();
			// Clearing the field lets the next self-check build a fresh animation.
			animation = null;
		}
	}

	private void setSelfCheck() {
		// Passes 1 to the check command builder and queues the result like any other command.
		String cmd = GasJson.SetGasCheck(1);

		putJsonCmd(cmd);
	}

	/**
	 * Tries four reply shapes in turn, each in its own try, so a failure to parse one shape does
	 * not stop the others from being tried; all errors are swallowed.
	 */
	private void parseJSON(String json1) {

		try {
			GasData gasdata = Convert.fromJson(json1, GasData.class);

			Message msg = new Message();
			Bundle data = new Bundle();
			data.putInt("gas", gasdata.getPL().getData().getGAS());
			data.putInt("gasAlarm", gasdata.getPL().getData().getGASAlarm());
			data.putInt("temp", gasdata.getPL().getData().getTemp());
			data.putInt("beepsounlevel", gasdata.getPL().getMData().getBeepsoundlevel());
			data.putInt("Handonoff", gasdata.getPL().getMData().getHandonoff());
			data.putString("language", gasdata.getPL().getMData().getLanguage());
			msg.setData(data);
			mHandler.sendMessage(msg);
			msg.what = MSG_SET_GAS_DATA_SHOW;
		} catch (Exception e) {

		}

		try {
			GasmData gasmdata = Convert.fromJson(json1, GasmData.class);

			Message msg = new Message();
			Bundle data = new Bundle();
			data.putInt("beepsounlevel", gasmdata.getPL().getMData().getBeepsoundlevel());
			data.putInt("Handonoff", gasmdata.getPL().getMData().getHandonoff());
			data.putString("language", gasmdata.getPL().getMData().getLanguage());
			data.putString("temp", null);
			msg.setData(data);
			mHandler.sendMessage(msg);
			msg.what = MSG_SET_GAS_DATA_SHOW;
		} catch (Exception e) {

		}

		try {
			GasDatabean gasdata = Convert.fromJson(json1, GasDatabean.class);

			Message msg = new Message();
			Bundle data = new Bundle();
			data.putInt("gas", gasdata.getPL().getData().getGAS());
			data.putInt("gasAlarm", gasdata.getPL().getData().getGASAlarm());
			// Temp comes as a decimal string such as "16.30"; the cast keeps its whole degrees.
			data.putInt("temp", (int) Float.parseFloat(gasdata.getPL().getData().getTemp()));
			msg.setData(data);
			mHandler.sendMessage(msg);
			msg.what = MSG_SET_GAS_DATA_SHOW;
		} catch (Exception e) {

		}

		// Reads the check result straight from PL key "2.1.1.255.4.6" and updates the views
		// directly rather than through mHandler.
		try {
			JSONObject root = new JSONObject(json1);
			JSONObject PLObject = root.getJSONObject("PL");
			int Alarm = PLObject.getInt("2.1.1.255.4.6");
			imageGasRed.setVisibility(View.GONE);
			stopFlickerAnimation();

			if (Alarm == 0) {
				XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.Gas_Normals), 2, null);
			} else {
				XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.Gas_Fault), 2, null);
			}

		} catch (Exception e) {
		}

	}

	/**
	 * Turns each device reply into mHandler messages; no view is touched here.
	 */
	@Override
	public void deviceData(String json) {

		// A null or empty reply is ignored without logging.
		if (TextUtils.isEmpty(json)) {
			return;
		}

		BaseApplication.getLogger().e(json);
		try {
			JSONObject object = new JSONObject(json);
			// RC 10000 reports preheating and RC 1 carries data; any other code is logged and
			// dropped.
			int RC = object.getInt("RC");
			if (RC == 10000) {
				mHandler.sendEmptyMessage(MSG_WIFI_GAS_PERHEATING);
				return;
			} else if (RC != 1) {
				BaseApplication.getLogger().e("RC:" + RC);
				return;
			}

			if (!object.has("PL")) {
				return;
			}

			JSONObject pl = object.getJSONObject("PL");
			// Each PL key is checked on its own, so one reply can post up to three messages: gas
			// data, basic data and check result.
			if (pl.has("2.1.1.255.4.5")) {
				Message message = new Message();
				message.what = MSG_SET_GAS_DATA_SHOW;
				Bundle data = new Bundle();

				GasDataModle model = UsefullUtill.getModelFromJSONStr(pl.getString("2.1.1.255.4.5"),
						GasDataModle.class);
				// If the model cannot be built, the empty bundle is still sent and the handler
				// ignores it because temp reads as 0.
				if (model != null) {
					data.putInt("temp", model.getTemp());
					data.putInt("gas", model.getGAS());
					data.putInt("gasAlarm", model.getGASAlarm());
				}

				message.setData(data);
				mHandler.sendMessage(message);
			}

			if (pl.has("2.1.1.255.4.1")) {
				Message message = new Message();
				message.what = MSG_SHOW_HANDONOFF_STATE;
				Bundle data = new Bundle();
				GasBasicDataModle basicDataModle = UsefullUtill.getModelFromJSONStr(pl.getString("2.1.1.255.4.1"),
						GasBasicDataModle.class);

				// Without a model the bundle lacks language, so the handler leaves the manipulator
				// views unchanged.
				if (basicDataModle != null) {
					data.putString("language", basicDataModle.getLanguage());
					data.putInt("Handonoff", basicDataModle.getHandonoff());
					data.putInt("beepsounlevel", basicDataModle.getBeepsoundlevel());
				}
				message.setData(data);
				mHandler.sendMessage(message);
			}

			// The result is boxed as an Integer in obj, which is the type MSG_UPDATE_CHECK_RESULT
			// checks for.
			if (pl.has("2.1.1.255.4.6")) {
				int result = pl.getInt("2.1.1.255.4.6");
				Message message = new Message();
				message.what = MSG_UPDATE_CHECK_RESULT;
				message.obj = result;
				mHandler.sendMessage(message);
			}
		} catch (JSONException e) {
			BaseApplication.getLogger().e(e);
		} catch (Exception e) {
			BaseApplication.getLogger().e(e);
		}

	}

	/**
	 * Queues a command for the worker; null or empty values are dropped so the worker never sends
	 * them.
	 */
	private void putJsonCmd(String value) {
		if (TextUtils.isEmpty(value)) {
			return;
		}
		try {
			jsonCmdQueue.put(value);
		} catch (InterruptedException e) {
			BaseApplication.getLogger().e(e);
		}
	}

}

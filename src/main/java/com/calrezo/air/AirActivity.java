/*
 * Shows readings from one air-quality device: a TVOC level, PM2.5, CHCO, temperature, humidity and
 * battery. onCreate reads the device MAC from the launching intent, looks the device up through
 * DeviceManage and shows a connecting progress until mHandler receives a message. JsonAnalysis
 * parses a JSON payload on a worker thread and passes the values to mHandler in a Bundle, and
 * mHandler colours and fills the views on the UI thread. The static istmpec is written by the
 * parser and read by the handler, and it chooses Celsius or Fahrenheit display.
 */
package com.calrezo.air;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.utils.ThemeUtils;
import com.calrezo.utils.Stringtotype;
import com.calrezo.widget.listview.WaveSwipeRefreshLayout;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TVOC和PM2.5
 *
 */
public class AirActivity extends GwBaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener{
	private WaveSwipeRefreshLayout mWaveSwipeRefreshLayout;

	private TextView tvoc, pm25, chco, temp, hum, bateery, title,tcTvoc,tTempc;
	/**
	 * Refers to the most recently created activity; onDestroy clears it only while it still points
	 * at that same activity, so a newer instance is not wiped.
	 */
	public static AirActivity instance;
	private String mac = "";
	private LinearLayout tvoclayout, pm25layout, chcolayout, templayout,
			humlayout;
	private int betimer;
	private ImageButton btnback, btnok;
	private RelativeLayout setlayout;
	private TextView devicemac;
	private ImageView progress;
	/**
	 * 0 shows temperature as received in Celsius; any other value converts it to Fahrenheit in
	 * mHandler.
	 */
	public static int istmpec = 0;// 温度 单位
	private String language;
	private RelativeLayout themetable;

	/**
	 * Built with the activity on the main thread, so it runs on the main looper and lets the
	 * JsonAnalysis worker update views safely through messages.
	 */
	public Handler mHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// what 1 comes after the settings object is parsed and only ends the progress shown by
			// initView.
			case 1:
				dismissHUMProgress();
				break;
			case 2:
				dismissHUMProgress();
				int tvocInt = msg.getData().getInt("TVOC");
				int pm25Int = msg.getData().getInt("PM25");
				int chcoInt = msg.getData().getInt("CHCO");
				try {
					int aqiInt = msg.getData().getInt("AQI");
					int pm10Int = msg.getData().getInt("PM10");
				}catch (Exception e){

				}
				String temp1 = msg.getData().getString("temp");
				temp1 = temp1.replaceAll(" ", "");
				String hum1 = msg.getData().getString("humidity");
				String bat = msg.getData().getString("batteryPercent");
				int batType = msg.getData().getInt("batteryAlm");

				// CHCO of 100 or more gets the airr background, so 120 is highlighted and 99 is
				// not.
				if (chcoInt >= 100) {
					chcolayout.setBackgroundColor(getResources().getColor(
							R.color.airr));
				} else {
					chcolayout.setBackgroundColor(getResources().getColor(
							R.color.airlayout));
				}

				if (pm25Int >= 75) {
					pm25layout.setBackgroundColor(getResources().getColor(
							R.color.airr));
				} else {
					pm25layout.setBackgroundColor(getResources().getColor(
							R.color.airlayout));
				}

				Resources resources = getResources();

				// TVOC is a level: 0, 1 and 2 set the icon, text, progress tint and layout colour;
				// any other value leaves the previous state on screen.
				switch (tvocInt) {
				case 0:
					Drawable drawabletvocN = resources
							.getDrawable(R.drawable.air_smilingw);
					// setCompoundDrawables draws nothing unless bounds are already set, hence
					// setBounds before every call.
					drawabletvocN.setBounds(0, 0, drawabletvocN
							.getMinimumWidth(), drawabletvocN
							.getMinimumHeight());
					tvoc.setCompoundDrawables(null, null, drawabletvocN, null);

					tvoc.setText(getResources().getString(R.string.TOVC_N));
					tcTvoc.setText(getResources().getString(R.string.TOVC_N));

					progress.setColorFilter(getResources().getColor(
							R.color.airlayout));
					tvoclayout.setBackgroundColor(getResources().getColor(
							R.color.airlayout));
					break;
				case 1:
					Drawable drawable1S = resources.getDrawable(R.drawable.air_cryw);
					drawable1S.setBounds(0, 0, drawable1S.getMinimumWidth(),
							drawable1S.getMinimumHeight());
					tvoc.setCompoundDrawables(null, null, drawable1S, null);
					tvoc.setText(getResources().getString(R.string.TOVC_S));

					tcTvoc.setText(getResources().getString(R.string.TOVC_S));

					progress.setColorFilter(getResources().getColor(
							R.color.airy));
					tvoclayout.setBackgroundColor(getResources().getColor(
							R.color.airy));

					break;
				case 2:
					Drawable drawable1H = resources.getDrawable(R.drawable.air_skullw);
					drawable1H.setBounds(0, 0, drawable1H.getMinimumWidth(),
							drawable1H.getMinimumHeight());
					tvoc.setCompoundDrawables(null, null, drawable1H, null);
					tvoc.setText(getResources().getString(R.string.TOVC_H));
					tcTvoc.setText(getResources().getString(R.string.TOVC_H));
					progress.setColorFilter(getResources().getColor(
							R.color.airr));
					tvoclayout.setBackgroundColor(getResources().getColor(
							R.color.airr));
					break;
				}

				pm25.setText(pm25Int + "");
				// CHCO is shown divided by 1000, so 1500 displays as "1.5" and 25 as "0.025".
				chco.setText(chcoInt / 1000.0 + "");

				if (istmpec == 0) {// 摄氏度
					tTempc.setText(getResources().getString(R.string.cCompany));
					temp.setText(temp1);

				} else {// 華氏度
					tTempc.setText(getResources().getString(R.string.fCompany));
					DecimalFormat df = new DecimalFormat("##0.0");
					// Converts the space-stripped Celsius string, e.g. "25.0" gives 1.8*25+32 =
					// 77, shown as "77.0" by the ##0.0 format.
					float temp2 = (float) (1.8 * Stringtotype.stringToFloat(temp1) + 32.0);
					temp.setText(df.format(temp2) + "");
				}

				hum.setText(hum1);

				Resources resources2 = getResources();
				Drawable drawable2 = null;
				// batteryAlm picks the icon: 0 full, 1 charging, 2 low; each case appends "%" to
				// the raw percent string.
				switch (batType) {
				case 0:
					drawable2 = resources2.getDrawable(R.drawable.fullcapacity);
					drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
							drawable2.getMinimumHeight());
					bateery.setText(bat+"%");
					bateery.setCompoundDrawables(drawable2, null, null, null);
					break;
				case 1:
					drawable2 = resources2.getDrawable(R.drawable.charging);
					drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
							drawable2.getMinimumHeight());
					bateery.setText(bat+"%");
					bateery.setCompoundDrawables(drawable2, null, null, null);
					break;
				case 2:
					drawable2 = resources2.getDrawable(R.drawable.lowpower);
					drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
							drawable2.getMinimumHeight());
					bateery.setText(bat+"%");
					bateery.setCompoundDrawables(drawable2, null, null, null);
					break;
				}
				int batInt = Stringtotype.stringToInt(bat.replaceAll(" ", ""));
				// Runs after the switch and overrides its icon, so batteryAlm 1 with a percent of
				// "20" still shows the low-power icon.
				if (batInt < 25) {
					Drawable drawable22 = resources2
							.getDrawable(R.drawable.lowpower);
					drawable22.setBounds(0, 0, drawable22.getMinimumWidth(),
							drawable22.getMinimumHeight());
					bateery.setText(bat+"%");
					bateery.setCompoundDrawables(drawable22, null, null, null);
				}

				break;
			default:
				break;
			}
			super.handleMessage(msg);
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_air);
		instance = this;
		initView();
		initEvent();
		initTheme();
	}

	private void initEvent() {

		tvoclayout.setOnClickListener(this);
		pm25layout.setOnClickListener(this);
		chcolayout.setOnClickListener(this);
		templayout.setOnClickListener(this);
		humlayout.setOnClickListener(this);

		// Returns false so the touch is not consumed; lifting the finger closes the screen with a
		// slide-out animation.
		btnback.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch (arg1.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btnback.setImageResource(R.drawable.personal_back);
					break;
				case MotionEvent.ACTION_UP:
					AirActivity.this.finish();
					overridePendingTransition(android.R.anim.slide_in_left,
							android.R.anim.slide_out_right);
					btnback.setImageResource(R.drawable.personal_back);
					break;
				}
				return false;
			}
		});
		btnok.setImageResource(R.drawable.icon_more);
		// Lifting the finger opens AirMoreActivity, passing the same MAC under "device-mac".
		btnok.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch (arg1.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btnok.setImageResource(R.drawable.icon_more);
					break;
				case MotionEvent.ACTION_UP:
					btnok.setImageResource(R.drawable.icon_more);
					Intent intent = new Intent();
					intent.putExtra("device-mac", mac);
					intent.setClass(AirActivity.this, AirMoreActivity.class);
					startActivity(intent);
					break;
				}
				return false;
			}
		});

	}

	/**
	 * Applies the current theme colour to the title and settings areas and tints the status bar;
	 * translucency is requested only from KitKat on, where FLAG_TRANSLUCENT_STATUS exists.
	 */
	private void initTheme() {
		themetable = (RelativeLayout) findViewById(R.id.theme_table);
		setlayout = (RelativeLayout) findViewById(R.id.set_layout);
		ThemeUtils.Theme theme = ThemeUtils.getCurrentTheme(this);
		themetable.setBackgroundColor(getResources().getColor(
				ThemeUtils.changeTheme(theme)));
		setlayout.setBackgroundColor(getResources().getColor(
				ThemeUtils.changeTheme(theme)));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(ThemeUtils.changeTheme(theme));
	}

	@SuppressLint("InlinedApi")
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		// OR sets the flag and AND NOT clears it, leaving the window's other flags unchanged.
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	private void initView() {
		tvoc = (TextView) findViewById(R.id.tvoc);
		pm25 = (TextView) findViewById(R.id.pm25);
		chco = (TextView) findViewById(R.id.chco);
		temp = (TextView) findViewById(R.id.temp);
		hum = (TextView) findViewById(R.id.hum);
		bateery = (TextView) findViewById(R.id.bateery);
		title = (TextView) findViewById(R.id.zigbee_title);
		devicemac = (TextView) findViewById(R.id.devicemac);
		tcTvoc = (TextView) findViewById(R.id.tc_tvoc);
		tTempc = (TextView) findViewById(R.id.t_tempc);


		tvoclayout = (LinearLayout) findViewById(R.id.tvoc_layout);
		pm25layout = (LinearLayout) findViewById(R.id.pm25_layout);
		chcolayout = (LinearLayout) findViewById(R.id.chco_layout);
		templayout = (LinearLayout) findViewById(R.id.temp_layout);
		humlayout = (LinearLayout) findViewById(R.id.hum_layout);

		btnback = (ImageButton) findViewById(R.id.zigbee_back);
		btnok = (ImageButton) findViewById(R.id.zigbee_ok);
		progress = (ImageView) findViewById(R.id.progress);
		
		ThemeUtils.Theme theme = ThemeUtils.getCurrentTheme(this);
        // Pulling down fires onRefresh; the wave uses the theme colour and the spinner is white.
        mWaveSwipeRefreshLayout = (WaveSwipeRefreshLayout) findViewById(R.id.main_swipe);
        mWaveSwipeRefreshLayout.setColorSchemeColors(Color.WHITE, Color.WHITE);
        mWaveSwipeRefreshLayout.setOnRefreshListener(this);
        mWaveSwipeRefreshLayout.setWaveColor(getResources().getColor(ThemeUtils.changeTheme(theme)));
        
		// Stays visible until mHandler receives message 1 or 2.
		showHUDProgress(getResources().getString(R.string.connecting_network));
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The launching intent must carry a "device-mac" extra; the device found for it supplies
		// the title and MAC text.
		mac = bundle.getString("device-mac");
		device = DeviceManage.getInstance().getDevice(mac);
		title.setText(device.getDeviceName());
		devicemac.setText("Mac:" + device.getDeviceMac());
		
		ImageView  img_new = (ImageView) findViewById(R.id.img_new);
		
	}

	@Override
	public void onClickListener(View v) {
		switch (v.getId()) {
		case R.id.tvoc_layout:

			break;
		case R.id.pm25_layout:

			break;
		case R.id.chco_layout:

			break;
		case R.id.temp_layout:

			break;
		case R.id.hum_layout:

			break;
		}
	}

	@Override
	public void deviceData(String data) {
	}

	/**
	 * Parses on a new thread and reports through mHandler, because the UI views may only be
	 * touched on the main thread.
	 */
	private void JsonAnalysis(final String res, final String tag) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject json = new JSONObject(res);
					JSONObject pl = json.getJSONObject("PL");
					// Settings live under the "PL" object at this key; language, betimer and
					// istmpec are stored before message 1 is sent.
					JSONObject time = pl.getJSONObject("2.1.1.7.248");
					language = time.getString("language");
					betimer = time.getInt("betimer");
					istmpec = time.getInt("istmpec");

					mHandler.sendEmptyMessage(1);

				} catch (JSONException e) {
				}

				// A separate try, so a missing settings object does not stop the readings from
				// being sent, and the reverse.
				try {
					JSONObject json = new JSONObject(res);
					JSONObject info = json.getJSONObject("PL");
					JSONObject details = info.getJSONObject("2.1.1.7.240");
					Message msg = new Message();
					Bundle bundle = new Bundle();
					bundle.putInt("TVOC", details.getInt("TVOC"));
					bundle.putInt("PM25", details.getInt("PM25"));
					bundle.putInt("CHCO", details.getInt("CHCO"));
					// PM10 and AQI are optional; the inner catch keeps the other fields. PM10 is
					// read first, so when it is missing AQI is not stored either.
					try {
						bundle.putInt("PM10", details.getInt("PM10"));
						bundle.putInt("AQI", details.getInt("AQI"));
					}catch (Exception e){

					}
					bundle.putString("temp", details.getString("temp"));
					bundle.putString("humidity", details.getString("humidity"));
					bundle.putString("batteryPercent",
							details.getString("batteryPercent"));
					bundle.putInt("batteryAlm", details.getInt("batteryAlm"));
					msg.setData(bundle);
					// what 2 tells mHandler to render the Bundle.
					msg.what = 2;
					mHandler.sendMessage(msg);
				} catch (JSONException e) {
				}
			}
		}).start();
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	private void refresh() {
        // Only hides the refresh indicator 3000 ms after the pull; this method requests no new
        // data.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            	
                mWaveSwipeRefreshLayout.setRefreshing(false);
            }
        }, 3000);
    }

	@Override
	public void onRefresh() {
		refresh();
	}
}

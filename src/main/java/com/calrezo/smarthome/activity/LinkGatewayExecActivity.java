/*
 * Lets the user pick the gateway actions a linkage should run and returns them as a JSON ExecBean.
 * The actions are one of three mutually exclusive alarm modes, a light on/off state for one device
 * type, a ring number and an optional delay. onCreate binds the views and posts MSG_INIT_DATA,
 * whose handler reads the link, any existing ExecBean and the device from the intent extras and
 * pre-fills the controls. Every control change calls setTimeDelayMessage, which builds a preview
 * ExecBean from the current fields and shows its text together with the delay. The ring number
 * comes back from LinkGwRingExecActivity through onActivityResult, and the confirm button builds
 * the final ExecBean from the same fields and finishes with RESULT_OK.
 */
package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.mode.Link;
import com.calrezo.baselibrary.mode.SEBean;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ExecBean;
import com.calrezo.baselibrary.utils.ExecBeanUtil;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.togglebutton.ToggleButton;
import com.jaeger.library.StatusBarUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 网关执行动作
 */
public class LinkGatewayExecActivity extends GwBaseActivity implements CompoundButton.OnCheckedChangeListener, ToggleButton.OnToggleChanged {

	private Link link;

	/**
	 * Request code that lets onActivityResult recognise the ring screen's result.
	 */
	private static final int REQUEST_SELECT_RING = 10086;


	/**
	 * The only message mHandler handles; it triggers loading and pre-filling from the intent
	 * extras.
	 */
	private static final int MSG_INIT_DATA = 10000;


	/**
	 * Parsed from the "execBean" extra during init and replaced by a fresh bean on confirm.
	 */
	private ExecBean execBean;

	private TextView txtTitleRight;

	private CheckBox cbxGatewayHomeAlarm;
	private CheckBox cbxGatewayOutAlarm;
	private CheckBox cbxGatewayDisAlarm;
	private TextView txtGatewayLightState;
	private ToggleButton toggleGatewayLightOnOff;
	private View containerGatewayLightOnOff;
	private TextView txtAddTimeExecDelay;
	private TextView txtTimeExecDelay;

	private TextView txtGatewayLightOnOff;

	private ImageView imgBack;
	private TextView txtTitle;

	/**
	 * A Boolean rather than a boolean, so null can mean the light was neither toggled nor
	 * pre-filled. In that case no LO value is written; true and false become 1 and 0.
	 */
	private Boolean lightOnOff;

	/**
	 * Delay in seconds, taken from the picker or from the incoming bean. 0 means no delay, and
	 * confirm does not write a zero delay into the bean.
	 */
	private int countDown;

	private View viewSelectRing;
	private TextView txtSelectedRing;

	/**
	 * Ring number from the ring screen or the incoming bean. Values of 0 or less mean no ring and
	 * leave AU unset.
	 */
	private int selectedRingNum;

	/**
	 * Looked up by MAC only when the "isdevice" extra is true. While it is null, the pre-fill is
	 * skipped and confirm finishes without returning a result.
	 */
	private XlinkDevice device;

	/**
	 * Hides both delay views when no alarm mode, light state or ring is chosen, so a delay alone
	 * is never offered. Otherwise it formats countDown as minutes and seconds and appends the text
	 * of a throwaway ExecBean built with the same rules as confirm. For example, countDown 125
	 * gives m = 2 and sec = 5, so the prefix reads 2 minutes 5 seconds.
	 */
	private void setTimeDelayMessage() {
			if (!cbxGatewayHomeAlarm.isChecked() && !cbxGatewayOutAlarm.isChecked() && !cbxGatewayDisAlarm.isChecked() && lightOnOff == null && selectedRingNum <= 0) {
				txtTimeExecDelay.setVisibility(View.INVISIBLE);
				txtAddTimeExecDelay.setVisibility(View.INVISIBLE);
				return;
			}
		txtTimeExecDelay.setVisibility(View.VISIBLE);
		txtAddTimeExecDelay.setVisibility(View.VISIBLE);
		String s = null;
		// The modulo drops whole hours; the picker only offers minutes and seconds, so values from
		// it stay below 3600.
		int intTmp = countDown % 3600;
		int m = intTmp / 60;
		int sec = intTmp % 60;
		s = sec + " " + getString(R.string.second);
		if (m != 0) {
			s = m + " " + getString(R.string.minite) + " " + s;
		}
		String tmp = String.format(getString(R.string.scene_mana_time_delay_action), s);
		SEBean seBean = new SEBean();

		// Checked in the order disarm, home, out, the same as the confirm path, so the preview
		// matches the saved bean. AT stays unset when no box is checked.
		if (cbxGatewayDisAlarm.isChecked()) {
			seBean.setAT(0);
		} else
			if (cbxGatewayHomeAlarm.isChecked()) {
				seBean.setAT(2);
			} else
				if (cbxGatewayOutAlarm.isChecked()) {
					seBean.setAT(1);
				}

		if (lightOnOff != null) {
			if (lightOnOff) seBean.setLO(1);
			else seBean.setLO(0);
		}

		if(selectedRingNum > 0){
			seBean.setAU(selectedRingNum);
		}

		// Type 1 and the SE bean are set the same way as on confirm. The delay is left off because
		// the prefix already shows it.
		ExecBean exec = new ExecBean();
		exec.setType(1);
		exec.setSE(seBean);

		tmp += "\t" + ExecBeanUtil.execToString(exec, this.device);
		txtTimeExecDelay.setText(tmp);
	}


	/**
	 * Opens a cyclic picker that starts at zero with only the minute and second columns enabled.
	 * On selection, the hours, minutes and seconds are summed into countDown in seconds and the
	 * preview is refreshed.
	 */
	private void showSetTimeDelay() {
		Calendar selectedDate = Calendar.getInstance();
		// Zeroing every field makes the picker open at 00:00.
		selectedDate.set(0,0,0,0,0,0);

		TimePickerView pvTimeSec = new TimePickerView.Builder(this,
				new TimePickerView.OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {

						try {
							BaseApplication.getLogger().e("h:" + date.getHours() + "\tm:" + date.getMinutes() + "\ts:" + date.getSeconds());

							String tmp = getString(R.string.scene_mana_time_delay_action).replace("0", date.getSeconds() + "");

							if (date.getHours() == 0) {
								if (date.getMinutes() != 0) {
									tmp = date.getMinutes() + getString(R.string.picker_minite) + tmp;
								}
							} else {
								tmp = date.getHours() + getString(R.string.hour) + date.getMinutes() + getString(R.string.picker_minite) + tmp;
							}
							BaseApplication.getLogger().e(tmp);
							txtTimeExecDelay.setVisibility(View.VISIBLE);
							// Example: 2 minutes 5 seconds gives 5 + 2 * 60 + 0 = 125 seconds.
							countDown = date.getSeconds() + date.getMinutes() * 60 + date.getHours() * 60 * 60;
							setTimeDelayMessage();

						} catch (Exception e) {
							BaseApplication.getLogger().e(e.getMessage());
						}
					}
				})
				.setType(new boolean[]{false, false, false, false, true, true})
				.setDate(selectedDate)
				.isCyclic(true)
				.setTextColorCenter(getResources().getColor(R.color.ml_blue))
				.setCancelColor(getResources().getColor(R.color.btn_regist_color))
				.setSubmitColor(getResources().getColor(R.color.btn_regist_color))
				.build();
		pvTimeSec.show();
	}


	@Override
	public void onClickListener(View v) {
		// Taps that UsefullUtill.judgeClick rejects as too quick are dropped before any action
		// runs.
		if (!UsefullUtill.judgeClick(R.layout.activity_link_gateway_exec, 100)) {
			BaseApplication.getLogger().e("点击过快！");
			return;
		}
		switch (v.getId()) {
			case R.id.title_bar_return:
				finish();
				break;
			case R.id.container_select_ring:
				// All incoming extras are forwarded so the ring screen sees the same device. The
				// current ring is added so that screen can show it preselected.
				Intent intent = new Intent(this, LinkGwRingExecActivity.class);
				intent.putExtras(getIntent().getExtras());
				intent.putExtra("selectedRingNum", selectedRingNum);
				startActivityForResult(intent, REQUEST_SELECT_RING);
				break;
			case R.id.txt_link_exec_add_time_delay:
				showSetTimeDelay();
				break;
			case R.id.title_tv_Right:
				BaseApplication.getLogger().e("点击提交！");
				// Without a device the screen closes without setting a result, so the caller gets
				// no RESULT_OK.
				if (device == null) {
					BaseApplication.getLogger().e("device = null!");
					finish();
					return;
				}

				// Uses the same emptiness test as setTimeDelayMessage: at least one alarm mode,
				// light state or ring must be chosen.
				if(!cbxGatewayHomeAlarm.isChecked() && !cbxGatewayOutAlarm.isChecked() && !cbxGatewayDisAlarm.isChecked() && lightOnOff == null && selectedRingNum <= 0)
				{
					Toast.makeText(this, R.string.toast_do_not_set_operation,Toast.LENGTH_SHORT).show();
					return ;
				}

				SEBean seBean = new SEBean();

				if (cbxGatewayDisAlarm.isChecked()) {
					seBean.setAT(0);
				} else
					if (cbxGatewayHomeAlarm.isChecked()) {
						seBean.setAT(2);
					} else
						if (cbxGatewayOutAlarm.isChecked()) {
							seBean.setAT(1);
						}

				if (lightOnOff != null) {
					if (lightOnOff) seBean.setLO(1);
					else seBean.setLO(0);
				}

				if(this.selectedRingNum > 0){
					seBean.setAU(selectedRingNum);
				}

				execBean = new ExecBean();
				execBean.setType(1);
				execBean.setSE(seBean);

				// A zero delay is left out of the bean rather than written as 0.
				if (countDown != 0) {
					execBean.setDelay(countDown);
				}
				Intent retIntent = new Intent();

				// The bean goes back as a JSON string under "execBean", the same key this screen
				// reads on init.
				retIntent.putExtra("execBean", UsefullUtill.getJSONStr(execBean));

				setResult(RESULT_OK, retIntent);
				finish();
				break;

			default:
				break;
		}
	}

	/**
	 * Makes the three alarm checkboxes behave as a single choice.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// isPressed filters out changes made by setChecked in code, both the resets below and the
		// handler's pre-fill, so they don't re-enter this logic.
		if (buttonView.isPressed()) {
			// Unchecking by hand just clears that mode and refreshes the preview.
			if (!isChecked) {
				setTimeDelayMessage();
				return;
			}
			// All three boxes are cleared, then only the tapped one is checked again.
			cbxGatewayHomeAlarm.setChecked(false);
			cbxGatewayOutAlarm.setChecked(false);
			cbxGatewayDisAlarm.setChecked(false);

			switch (buttonView.getId()) {
				case R.id.cbx_exec_gateway_at_home:
					cbxGatewayHomeAlarm.setChecked(true);
					break;
				case R.id.cbx_gateway_out_alarm:
					cbxGatewayOutAlarm.setChecked(true);
					break;
				case R.id.cbx_gateway_dis_alarm:
					cbxGatewayDisAlarm.setChecked(true);
					break;
			}
			setTimeDelayMessage();
		}
	}


	/**
	 * Runs the init on a later pass of the main thread's looper, after onCreate has bound every
	 * view.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_INIT_DATA:

					Intent intent = getIntent();
					Bundle bundle = intent.getExtras();
					String execbeanJson;
					if (bundle != null) {
						String linkJson = bundle.getString("link");
						execbeanJson = bundle.getString("execBean");
						execBean = UsefullUtill.getModelFromJSONStr(execbeanJson, ExecBean.class);

						link = UsefullUtill.getModelFromJSONStr(linkJson, Link.class);

						// The device is resolved only when the caller sets this flag. An empty MAC
						// leaves it null, and then the whole pre-fill below is skipped.
						if (bundle.getBoolean("isdevice", false)) {
							String mac = bundle.getString("device-mac", "");

							if (!TextUtils.isEmpty(mac)) {
								device = DeviceManage.getInstance().getDevice(mac);
							}
						}

						if (device != null) {
							txtTitle.setText(device.getDeviceName());

							SmartHomeUtils.loadImageToTextLeft(LinkGatewayExecActivity.this, txtGatewayLightOnOff, SmartHomeUtils.typeToIcon(device.getDeviceType(),device.getIconNumber()), R.drawable.main_right_image_head, true);

							//设置报警和响铃类型
							if(execBean != null && execBean.getSE() != null){
								// Integer.MAX_VALUE means no delay was set, so it becomes 0.
								countDown = execBean.getDelay() == Integer.MAX_VALUE ? 0 : execBean.getDelay();
								// Integer.MAX_VALUE in AT, AU or LO is treated as unset and leaves
								// the related control untouched.
								if(execBean.getSE().getAT() != Integer.MAX_VALUE){
									if (execBean.getSE().getAT() == 0) {
										cbxGatewayDisAlarm.setChecked(true);
									} else if (execBean.getSE().getAT() == 1){
										cbxGatewayOutAlarm.setChecked(true);
									} else if (execBean.getSE().getAT() == 2){
										cbxGatewayHomeAlarm.setChecked(true);
									}
								}
								if(execBean.getSE().getAU() != Integer.MAX_VALUE){
									selectedRingNum = execBean.getSE().getAU();
									if(selectedRingNum > 0){
										txtSelectedRing.setText(getString(R.string.txt_link_ring) + selectedRingNum);
									}
								}
							}

							// The light controls are shown and pre-filled only for device type
							// 770. For other types the container keeps its layout visibility and
							// lightOnOff stays null.
							if (device.getDeviceType() == 770) {
								containerGatewayLightOnOff.setVisibility(View.VISIBLE);

								if(execBean != null && execBean.getSE() != null){
									if(execBean.getSE().getLO() != Integer.MAX_VALUE){
										if (execBean.getSE().getLO() == 0) {
											txtGatewayLightState.setText(BaseApplication.getMyApplication().obtainString(R.string.gateway_rgb_off));
											lightOnOff = false;
											toggleGatewayLightOnOff.setToggleOff();
										} else
											if (execBean.getSE().getLO() == 1) {
												txtGatewayLightState.setText(BaseApplication.getMyApplication().obtainString(R.string.gateway_rgb_on));
												lightOnOff = true;
												toggleGatewayLightOnOff.setToggleOn();
											}
									}
								}
							}
							// Refreshes the preview once every field has been restored.
							setTimeDelayMessage();
						}
					}
					break;
			}
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_link_gateway_exec);
		StatusBarUtil.setTranslucent(this, 50);

		txtTitleRight = (TextView) findViewById(R.id.title_tv_Right);
		cbxGatewayHomeAlarm = (CheckBox) findViewById(R.id.cbx_exec_gateway_at_home);
		cbxGatewayOutAlarm = (CheckBox) findViewById(R.id.cbx_gateway_out_alarm);
		cbxGatewayDisAlarm = (CheckBox) findViewById(R.id.cbx_gateway_dis_alarm);
		txtGatewayLightState = (TextView) findViewById(R.id.txt_gateway_light_state);
		toggleGatewayLightOnOff = (ToggleButton) findViewById(R.id.toggle_gateway_light_on_off);
		containerGatewayLightOnOff = findViewById(R.id.container_gateway_light_on_off);

		txtAddTimeExecDelay = (TextView) findViewById(R.id.txt_link_exec_add_time_delay);
		txtTimeExecDelay = (TextView) findViewById(R.id.txt_link_exec_time_delay);
		txtGatewayLightOnOff = (TextView) findViewById(R.id.txt_gateway_light_on_off);

		imgBack = (ImageView) findViewById(R.id.title_bar_return);
		txtTitle = (TextView) findViewById(R.id.title_bar_title);
		viewSelectRing = findViewById(R.id.container_select_ring);
		txtSelectedRing = (TextView) findViewById(R.id.tv_Right);

		// Gives the light label the icon for type 770 up front. The handler replaces it with the
		// real device's icon once the device is known.
		SmartHomeUtils.loadImageToTextLeft(BaseApplication.getMyApplication(), txtGatewayLightOnOff, SmartHomeUtils.typeToIcon(770), R.drawable.main_right_image_head, true);


		txtTitleRight.setOnClickListener(this);
		txtAddTimeExecDelay.setOnClickListener(this);
		imgBack.setOnClickListener(this);
		viewSelectRing.setOnClickListener(this);
		cbxGatewayHomeAlarm.setOnCheckedChangeListener(this);
		cbxGatewayOutAlarm.setOnCheckedChangeListener(this);
		cbxGatewayDisAlarm.setOnCheckedChangeListener(this);

		toggleGatewayLightOnOff.setOnToggleChanged(this);

		txtTitleRight.setVisibility(View.VISIBLE);
		txtTitleRight.setText(R.string.confirm);


		final int textColorRes = getResources().getColor(R.color.btn_regist_color);
		txtTitleRight.setTextColor(textColorRes);


		// Init is posted rather than run inline, so it runs only after onCreate returns.
		mHandler.sendEmptyMessage(MSG_INIT_DATA);
	}

	/**
	 * Records the toggle state and makes lightOnOff non-null, so both the preview and confirm
	 * write LO.
	 */
	@Override
	public void onToggle(View button, final boolean isOn) {
			if (button.getId() == R.id.toggle_gateway_light_on_off) {
				lightOnOff = isOn;
				txtGatewayLightState.setText(isOn ? BaseApplication.getMyApplication().obtainString(R.string.gateway_rgb_on) : BaseApplication.getMyApplication().obtainString(R.string.gateway_rgb_off));
				setTimeDelayMessage();
			}
	}

	@Override
	public void deviceData(String sn) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a RESULT_OK carrying data is used. A positive ring updates the label, and the
		// preview is refreshed either way.
		if (resultCode == RESULT_OK && data != null) {
			if(requestCode == REQUEST_SELECT_RING){


				this.selectedRingNum = data.getIntExtra("selectedRingNum",0);

				if(selectedRingNum > 0){
					txtSelectedRing.setText(getString(R.string.txt_link_ring) + selectedRingNum);
				}

				setTimeDelayMessage();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}

/*
 * Edits one scene-execution action for a four-way light sub-device. For each of the four ways it
 * keeps an optional on/off flag, a palette colour index and a brightness percent, plus one delay
 * in seconds shared by all ways. A handler posted from onCreate parses the action passed as JSON
 * in the launching intent, fills the twelve nullable per-way fields, and then brings the toggle,
 * palette and opacity bar in line with the checked way through onCheckedChanged. The toggle,
 * palette and opacity listeners write only into the fields of the way whose radio button is
 * checked. Confirm packs the fields into a new ExecBean, using -1 for every unset slot, and
 * returns it as JSON in the result intent.
 */
package com.calrezo.smarthome.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SEBean;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ExecBean;
import com.calrezo.baselibrary.utils.ExecBeanUtil;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.holocolorpicker.ColorPickerPalette;
import com.calrezo.widget.holocolorpicker.ColorPickerSwatch;
import com.calrezo.widget.holocolorpicker.OpacityBar;
import com.calrezo.widget.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 四路灯控执行界面
 */
public class LinkFourLightControlExeActivity extends BaseActivity implements
		View.OnClickListener, ToggleButton.OnToggleChanged,
		ColorPickerSwatch.OnColorSelectedListener,
		OpacityBar.OnOpacitySelectedListener,
		RadioGroup.OnCheckedChangeListener, View.OnTouchListener {

	private ToggleButton toggleLightControl;
	private TextView txtLightControlSetting, txtLightControl, txtTitleRight,
			txtAddTimeDelay, txtTimeDelay;
	private RadioButton rdoFirstWayControl, rdoSecondWayControl,
			rdoThirdWayControl, rdoFourthWayControl;
	private ImageView imgMin, imgMax;
	private RadioGroup rgpFourWayLightControl;
	private ColorPickerPalette colorPickerPalette;
	private OpacityBar mOpacityBar;
	/**
	 * Per-way settings, indexed 1 to 4 in radio-button order; null means the way is not set for
	 * that property. cwl holds an index into colors, not a colour value, and lel holds a
	 * brightness percent from 0 to 100.
	 */
	private Integer cwl1, cwl2, cwl3, cwl4, lel1, lel2, lel3, lel4;

	/**
	 * Ten palette entries handed to the colour picker; the stored cwl values are positions in this
	 * array, so reordering it changes which colour a saved action refers to.
	 */
	private int[] colors = { -16371, -12227, -7936, -6615, -5556, -2304,
			-4496, -3180, -2120, -1061 };

	/**
	 * Action parsed from the "execBean" intent extra; it is only read to seed the fields, and
	 * confirm always builds a fresh bean.
	 */
	private ExecBean execListBean;

	/**
	 * Device looked up from the "device-mac" extra; it stays null when that extra is absent and is
	 * passed as-is to ExecBeanUtil.execToString for the preview text.
	 */
	private XlinkDevice device;
	/**
	 * Sub-device being configured; it stays null unless both the MAC and the zigbee MAC extras are
	 * present, and confirm refuses to proceed while it is null.
	 */
	private SubDevice subDevice;

	/**
	 * Tri-state: null is encoded as -1 in the OFL list, true as 1 and false as 0.
	 */
	private Boolean firstWayOnOff, // 第一路是否开启
			secondWayOnOff, // 第二路是否开启
			thirdWayOnOff, // 第三路是否开启
			fourthWayOnOff; // 第四路是否开启

	/**
	 * Seconds; 0 means no delay, in which case the bean's delay is left untouched on confirm and
	 * no preview is refreshed.
	 */
	private int countDown; // 时间延时

	/**
	 * Binds views and listeners, sets up the title bar and palette, then defers intent parsing to
	 * mHandler so it runs after onCreate returns.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_link_four_light_control_exec);
		txtTitleRight = (TextView) findViewById(R.id.title_tv_Right);
		txtLightControlSetting = (TextView) findViewById(R.id.txt_light_control_setting);
		toggleLightControl = (ToggleButton) findViewById(R.id.toggle_light_control);
		txtLightControl = (TextView) findViewById(R.id.txt_light_control);
		colorPickerPalette = (ColorPickerPalette) findViewById(R.id.color_picker);
		imgMin = (ImageView) findViewById(R.id.img_brightness_min);
		imgMax = (ImageView) findViewById(R.id.img_brightness_max);
		mOpacityBar = (OpacityBar) findViewById(R.id.opacitybar);
		rgpFourWayLightControl = (RadioGroup) findViewById(R.id.rgp_four_way_light_control);
		txtAddTimeDelay = (TextView) findViewById(R.id.txt_link_exec_add_time_delay);
		txtTimeDelay = (TextView) findViewById(R.id.txt_link_exec_time_delay);
		rdoFirstWayControl = (RadioButton) findViewById(R.id.rdo_first_way_light_control);
		rdoSecondWayControl = (RadioButton) findViewById(R.id.rdo_second_way_light_control);
		rdoThirdWayControl = (RadioButton) findViewById(R.id.rdo_third_way_light_control);
		rdoFourthWayControl = (RadioButton) findViewById(R.id.rdo_fourth_way_light_control);

		txtTitleRight.setOnClickListener(this);
		imgMin.setOnClickListener(this);
		imgMax.setOnClickListener(this);
		txtAddTimeDelay.setOnClickListener(this);

		// Touch listeners only dim the views while pressed; the clicks themselves are still
		// handled by onClick because onTouch returns false.
		txtTitleRight.setOnTouchListener(this);
		imgMin.setOnTouchListener(this);
		imgMax.setOnTouchListener(this);
		txtAddTimeDelay.setOnTouchListener(this);

		toggleLightControl.setOnToggleChanged(this);
		mOpacityBar.setOnOpacitySelectedListener(this);
		rgpFourWayLightControl.setOnCheckedChangeListener(this);

		txtTitleRight.setVisibility(View.VISIBLE);
		txtTitleRight.setText(R.string.confirm);
		txtTitleRight.setTextColor(getResources().getColor(
				R.color.btn_regist_color));
		showHeadView(true);
		showReturnView(true);
		showTitleView(true);
		setTitle(getString(R.string.device_name_plug));
		setReturnImage(R.drawable.personal_back);

		// Palette starts with selection 0, so no entry is highlighted until a way's stored colour
		// is applied in onCheckedChanged.
		colorPickerPalette.init(2, 5, this);
		colorPickerPalette.drawPalette(colors, 0);

		SmartHomeUtils.loadImageToTextLeft(BaseApplication.getMyApplication(),
				txtLightControl,
				SmartHomeUtils.typeToIcon(10),
				R.drawable.main_right_image_head, true);
		// The message is queued on the main looper, so the views above are already bound when
		// handleMessage reads the intent.
		mHandler.sendEmptyMessage(MSG_INIT_DATA);
	}

	/**
	 * Main-thread handler whose only case loads the intent extras into the per-way fields.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_INIT_DATA:
				Bundle bundle = getIntent().getExtras();
				if (bundle != null) {
					// With "isdevice" false, device and subDevice stay null, so the branch below
					// shows the sync error toast.
					boolean isDevice = bundle.getBoolean("isdevice", false);
					String jsonStr = bundle.getString("execBean");
					execListBean = UsefullUtill.getModelFromJSONStr(jsonStr,
							ExecBean.class);
					if (isDevice) {
						String deviceMac = bundle.getString("device-mac", "");
						if (!TextUtils.isEmpty(deviceMac)) {
							device = DeviceManage.getInstance().getDevice(
									deviceMac);
						}
						// The sub-device needs both MACs; "is-sub" without a zigbee MAC leaves
						// subDevice null.
						boolean isSub = bundle.getBoolean("is-sub", false);
						if (isSub) {
							String zigbeeMac = bundle.getString("zigbee-mac",
									"");
							if (!TextUtils.isEmpty(deviceMac)
									&& !TextUtils.isEmpty(zigbeeMac)) {
								subDevice = SubDeviceManage.getInstance()
										.getDevice(deviceMac, zigbeeMac);
							}
						}
					}
					// Only device type 10 is accepted here; any other type, or a missing
					// sub-device, leaves every field null and shows the sync error toast.
					if (subDevice != null
							&& subDevice.getDeviceType() == 10) {
						setTitle(subDevice.getDeviceName());
						SmartHomeUtils.loadImageToTextLeft(
								LinkFourLightControlExeActivity.this,
								txtLightControl,
								SmartHomeUtils.typeToIcon(
										10, subDevice
												.getIconNumber()),
								R.drawable.main_right_image_head, true);

						// Custom way names are applied only when at least four names exist;
						// otherwise the layout's default labels remain.
						String[] splitName = subDevice.getSplitName();
						if (splitName.length >= 4) {
							rdoFirstWayControl.setText(splitName[0]);
							rdoSecondWayControl.setText(splitName[1]);
							rdoThirdWayControl.setText(splitName[2]);
							rdoFourthWayControl.setText(splitName[3]);
						}

						// 初始化开关值
						if (execListBean != null
								&& execListBean.getSE() != null
								&& execListBean.getSE().getOFL() != null
								&& execListBean.getSE().getOFL().size() == 4) {
							// OFL decoding: 0 becomes false and 1 becomes true, while null, -1 or
							// any other value becomes null (unset). A list whose size is not
							// exactly 4 clears all four flags.
							if (execListBean.getSE().getOFL().get(0) != null) {
								if (execListBean.getSE().getOFL().get(0) == 0) {
									firstWayOnOff = false;
								} else if (execListBean.getSE().getOFL().get(0) == 1) {
									firstWayOnOff = true;
								} else {
									firstWayOnOff = null;
								}
							} else {
								firstWayOnOff = null;
							}
							if (execListBean.getSE().getOFL().get(1) != null) {
								if (execListBean.getSE().getOFL().get(1) == 0) {
									secondWayOnOff = false;
								} else if (execListBean.getSE().getOFL().get(1) == 1) {
									secondWayOnOff = true;
								} else {
									secondWayOnOff = null;
								}
							} else {
								secondWayOnOff = null;
							}
							if (execListBean.getSE().getOFL().get(2) != null) {
								if (execListBean.getSE().getOFL().get(2) == 0) {
									thirdWayOnOff = false;
								} else if (execListBean.getSE().getOFL().get(2) == 1) {
									thirdWayOnOff = true;
								} else {
									thirdWayOnOff = null;
								}
							} else {
								thirdWayOnOff = null;
							}
							if (execListBean.getSE().getOFL().get(3) != null) {
								if (execListBean.getSE().getOFL().get(3) == 0) {
									fourthWayOnOff = false;
								} else if (execListBean.getSE().getOFL().get(3) == 1) {
									fourthWayOnOff = true;
								} else {
									fourthWayOnOff = null;
								}
							} else {
								fourthWayOnOff = null;
							}
						} else {
							firstWayOnOff = null;
							secondWayOnOff = null;
							thirdWayOnOff = null;
							fourthWayOnOff = null;
						}

						// 初始化颜色值
						if (execListBean != null
								&& execListBean.getSE() != null
								&& execListBean.getSE().getCWL() != null
								&& execListBean.getSE().getCWL().size() == 4) {
							// A colour index is kept only if it falls in 0 to colors.length-1, so
							// with ten colours a stored 10 or -1 becomes null rather than an
							// out-of-range index.
							if (execListBean.getSE().getCWL().get(0) != null
									&& execListBean.getSE().getCWL().get(0) >= 0
									&& execListBean.getSE().getCWL().get(0) < colors.length) {
								cwl1 = execListBean.getSE().getCWL().get(0);
							} else {
								cwl1 = null;
							}
							if (execListBean.getSE().getCWL().get(1) != null
									&& execListBean.getSE().getCWL().get(1) >= 0
									&& execListBean.getSE().getCWL().get(1) < colors.length) {
								cwl2 = execListBean.getSE().getCWL().get(1);
							} else {
								cwl2 = null;
							}
							if (execListBean.getSE().getCWL().get(2) != null
									&& execListBean.getSE().getCWL().get(2) >= 0
									&& execListBean.getSE().getCWL().get(2) < colors.length) {
								cwl3 = execListBean.getSE().getCWL().get(2);
							} else {
								cwl3 = null;
							}
							if (execListBean.getSE().getCWL().get(3) != null
									&& execListBean.getSE().getCWL().get(3) >= 0
									&& execListBean.getSE().getCWL().get(3) < colors.length) {
								cwl4 = execListBean.getSE().getCWL().get(3);
							} else {
								cwl4 = null;
							}
						} else {
							cwl1 = null;
							cwl2 = null;
							cwl3 = null;
							cwl4 = null;
						}

						// 初始化亮度值
						if (execListBean != null
								&& execListBean.getSE() != null
								&& execListBean.getSE().getLEL() != null
								&& execListBean.getSE().getLEL().size() == 4) {
							// Brightness is kept only in 0 to 100 inclusive; the -1 placeholder
							// and out-of-range values become null.
							if (execListBean.getSE().getLEL().get(0) != null
									&& execListBean.getSE().getLEL().get(0) >= 0
									&& execListBean.getSE().getLEL().get(0) <= 100) {
								lel1 = execListBean.getSE().getLEL().get(0);
							} else {
								lel1 = null;
							}
							if (execListBean.getSE().getLEL().get(1) != null
									&& execListBean.getSE().getLEL().get(1) >= 0
									&& execListBean.getSE().getLEL().get(1) <= 100) {
								lel2 = execListBean.getSE().getLEL().get(1);
							} else {
								lel2 = null;
							}
							if (execListBean.getSE().getLEL().get(2) != null
									&& execListBean.getSE().getLEL().get(2) >= 0
									&& execListBean.getSE().getLEL().get(2) <= 100) {
								lel3 = execListBean.getSE().getLEL().get(2);
							} else {
								lel3 = null;
							}
							if (execListBean.getSE().getLEL().get(3) != null
									&& execListBean.getSE().getLEL().get(3) >= 0
									&& execListBean.getSE().getLEL().get(3) <= 100) {
								lel4 = execListBean.getSE().getLEL().get(3);
							} else {
								lel4 = null;
							}
						} else {
							lel1 = null;
							lel2 = null;
							lel3 = null;
							lel4 = null;
						}

						// The delay row is revealed only when the incoming action sets at least
						// one value; otherwise it appears on the first user change.
						if (execListBean != null
								&& (firstWayOnOff != null
										|| secondWayOnOff != null
										|| thirdWayOnOff != null
										|| fourthWayOnOff != null || cwl1 != null
										|| cwl2 != null || cwl3 != null
										|| cwl4 != null || lel1 != null
										|| lel2 != null || lel3 != null || lel4 != null)) {
							txtAddTimeDelay.setVisibility(View.VISIBLE);
							// Integer.MAX_VALUE in the bean is treated as no delay, so countDown
							// becomes 0 and the preview stays hidden.
							countDown = execListBean.getDelay() == Integer.MAX_VALUE ? 0
									: execListBean.getDelay();
							if (countDown != 0) {
								txtTimeDelay.setVisibility(View.VISIBLE);
								setTimeDelayMessage();
							}
						}
					} else {
						Toast.makeText(LinkFourLightControlExeActivity.this,
								R.string.sync_data_error, Toast.LENGTH_SHORT)
								.show();
					}
					// Runs even when the sub-device was rejected, so the controls always show the
					// initially checked way; if no radio button is checked, no case matches.
					onCheckedChanged(rgpFourWayLightControl,
							rgpFourWayLightControl.getCheckedRadioButtonId());
				}
				break;
			}
		}

	};

	/**
	 * Renders the delay plus a text description of the pending action into txtTimeDelay. It builds
	 * a preview bean the same way confirm does, but without the delay, and leaves the previous
	 * text in place when there is no sub-device or nothing is set.
	 */
	private void setTimeDelayMessage() {
		// Splits seconds into h, m and s; for example 3725 gives hour 1, min 2 and sec 5, while 45
		// gives only the seconds part.
		int hour = countDown / 3600;
		int min = (countDown % 3600) / 60;
		int sec = countDown % 60;
		String time = sec + " " + getString(R.string.second);
		if (hour == 0) {
			if (min != 0) {
				time = min + " " + getString(R.string.picker_minite) + " "
						+ time;
			}
		} else {
			time = hour + " " + getString(R.string.hour) + min + " "
					+ getString(R.string.picker_minite) + " " + time;
		}
		// The formatted time is substituted into the localized delay template.
		String delayText = String.format(
				getString(R.string.scene_mana_time_delay_action), time);

		if (subDevice == null) {
			return;
		}

		if (firstWayOnOff == null && secondWayOnOff == null
				&& thirdWayOnOff == null && fourthWayOnOff == null
				&& cwl1 == null && cwl2 == null && cwl3 == null && cwl4 == null
				&& lel1 == null && lel2 == null && lel3 == null && lel4 == null) {
			return;
		}
		// Type 0 and the sub-device index mirror the bean assembled on confirm, so the preview
		// describes what will be returned.
		ExecBean execBean = new ExecBean();
		execBean.setType(0);
		execBean.setDeviceId(subDevice.getIndex());

		SEBean seBean = new SEBean();
		List<Integer> oflList = new ArrayList<Integer>();
		List<Integer> cwlList = new ArrayList<Integer>();
		List<Integer> lelList = new ArrayList<Integer>();

		seBean.setOFL(oflList);
		seBean.setCWL(cwlList);
		seBean.setLEL(lelList);
		execBean.setSE(seBean);

		// Each list always receives exactly four entries in way order, with -1 for unset ways,
		// matching the size-4 check used when parsing.
		if (firstWayOnOff != null) {
			seBean.getOFL().add(firstWayOnOff ? 1 : 0);
		} else {
			seBean.getOFL().add(-1);
		}
		if (secondWayOnOff != null) {
			seBean.getOFL().add(secondWayOnOff ? 1 : 0);
		} else {
			seBean.getOFL().add(-1);
		}
		if (thirdWayOnOff != null) {
			seBean.getOFL().add(thirdWayOnOff ? 1 : 0);
		} else {
			seBean.getOFL().add(-1);
		}
		if (fourthWayOnOff != null) {
			seBean.getOFL().add(fourthWayOnOff ? 1 : 0);
		} else {
			seBean.getOFL().add(-1);
		}
		if (cwl1 != null && cwl1 >= 0 && cwl1 < colors.length) {
			seBean.getCWL().add(cwl1);
		} else {
			seBean.getCWL().add(-1);
		}
		if (cwl2 != null && cwl2 >= 0 && cwl2 < colors.length) {
			seBean.getCWL().add(cwl2);
		} else {
			seBean.getCWL().add(-1);
		}
		if (cwl3 != null && cwl3 >= 0 && cwl3 < colors.length) {
			seBean.getCWL().add(cwl3);
		} else {
			seBean.getCWL().add(-1);
		}
		if (cwl4 != null && cwl4 >= 0 && cwl4 < colors.length) {
			seBean.getCWL().add(cwl4);
		} else {
			seBean.getCWL().add(-1);
		}

		if (lel1 != null && lel1 >= 0 && lel1 <= 100) {
			seBean.getLEL().add(lel1);
		} else {
			seBean.getLEL().add(-1);
		}
		if (lel2 != null && lel2 >= 0 && lel2 <= 100) {
			seBean.getLEL().add(lel2);
		} else {
			seBean.getLEL().add(-1);
		}
		if (lel3 != null && lel3 >= 0 && lel3 <= 100) {
			seBean.getLEL().add(lel3);
		} else {
			seBean.getLEL().add(-1);
		}
		if (lel4 != null && lel4 >= 0 && lel4 <= 100) {
			seBean.getLEL().add(lel4);
		} else {
			seBean.getLEL().add(-1);
		}

		// A tab separates the delay phrase from the action description produced by ExecBeanUtil.
		String str = delayText + "\t"
				+ ExecBeanUtil.execToString(execBean, device);
		txtTimeDelay.setText(str);
	}

	/**
	 * 设置延时时间
	 */
	private void showSetTimeDelay() {
		// Opens a picker for the delay; the chosen hours, minutes and seconds become countDown and
		// refresh the preview.
		Calendar calendar = Calendar.getInstance();
		// All fields are zeroed so the picker starts at zero rather than at the current clock
		// time.
		calendar.set(0, 0, 0, 0, 0, 0);
		TimePickerView pvTime = new TimePickerView.Builder(this,
				new TimePickerView.OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {// 选中事件回调
						try {
							BaseApplication.getLogger().e(
									"h:" + date.getHours() + "\tm:"
											+ date.getMinutes() + "\ts:"
											+ date.getSeconds());
							String time = getString(R.string.scene_mana_time_delay_action);
							time = time.replace("0", date.getSeconds() + "");
							if (date.getHours() == 0) {
								if (date.getMinutes() != 0) {
									time = date.getMinutes()
											+ " "
											+ getString(R.string.picker_minite)
											+ time;
								}
							} else {
								time = date.getHours() + getString(R.string.hour)
										+ date.getMinutes() + " "
										+ getString(R.string.picker_minite)
										+ time;
							}
							BaseApplication.getLogger().e(time);
							txtTimeDelay.setVisibility(View.VISIBLE);
							// Total seconds; for example 2 minutes 30 seconds gives 30 + 2*60 =
							// 150.
							countDown = date.getSeconds() + date.getMinutes()
									* 60 + date.getHours() * 60 * 60;
							// Called after countDown is updated so the preview uses the new delay;
							// any exception is only logged and leaves the previous value.
							setTimeDelayMessage();
						} catch (Exception e) {
							BaseApplication.getLogger().e(e.getMessage());
						}
					}
				})
				.setType(new boolean[] { false, false, false, false, true, true })
				.setDate(calendar)
				.isCyclic(true)
				.setTextColorCenter(getResources().getColor(R.color.ml_blue))
				.setCancelColor(
						getResources().getColor(R.color.btn_regist_color))
				.setSubmitColor(
						getResources().getColor(R.color.btn_regist_color))
				.build();
		pvTime.show();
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

	/**
	 * Stores the toggle state only for the checked way; the on/off label updates even if no way is
	 * checked.
	 */
	@Override
	public void onToggle(View v, boolean on) {
		txtLightControlSetting
				.setText(on ? R.string.rgb_on_off_state_on
						: R.string.rgb_on_off_state_off);
		// Any edit reveals the add-delay row, because once something is set a delay becomes
		// meaningful.
		txtAddTimeDelay.setVisibility(View.VISIBLE);
		if (v.getId() == R.id.toggle_light_control) {
			switch (rgpFourWayLightControl.getCheckedRadioButtonId()) {
			case R.id.rdo_first_way_light_control:
				firstWayOnOff = on;
				break;
			case R.id.rdo_second_way_light_control:
				secondWayOnOff = on;
				break;
			case R.id.rdo_third_way_light_control:
				thirdWayOnOff = on;
				break;
			case R.id.rdo_fourth_way_light_control:
				fourthWayOnOff = on;
				break;
			}
		}

		// The preview is refreshed only when a delay exists, since txtTimeDelay is hidden
		// otherwise.
		if (countDown != 0) {
			setTimeDelayMessage();
		}
	}

	/**
	 * Copies the stored settings of the newly checked way into the shared controls. Unset values
	 * show as toggle off with a "not set" label, an unselected palette, a black bar colour and
	 * zero opacity.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Reads the group's current selection rather than checkedId, so the direct call from the
		// handler behaves the same as a real change.
		switch (group.getCheckedRadioButtonId()) {
		case R.id.rdo_first_way_light_control:
			txtLightControl.setText(R.string.tittle_first_way_light_control);
			if (firstWayOnOff != null) {
				if (firstWayOnOff) {
					toggleLightControl.setToggleOn();
					txtLightControlSetting
							.setText(R.string.rgb_on_off_state_on);
				} else {
					toggleLightControl.setToggleOff();
					txtLightControlSetting
							.setText(R.string.rgb_on_off_state_off);
				}
			} else {
				toggleLightControl.setToggleOff();
				txtLightControlSetting
						.setText(R.string.devicecommon_not_settings);
			}
			if (cwl1 != null && cwl1 >= 0 && cwl1 < colors.length) {
				colorPickerPalette.drawPalette(colors, colors[cwl1]);
				mOpacityBar.setColor(colors[cwl1]);
			} else {
				colorPickerPalette.drawPalette(colors, 0);
				mOpacityBar.setColor(0xFF000000);
			}
			if (lel1 != null && lel1 >= 0 && lel1 <= 100) {
				// Percent is converted to the bar's 0 to 255 alpha; 50 gives 50*255/100 = 127.
				mOpacityBar.setOpacity(lel1 * 255 / 100);
			} else {
				mOpacityBar.setOpacity(0);
			}
			break;
		case R.id.rdo_second_way_light_control:
			txtLightControl.setText(R.string.tittle_second_way_light_control);
			if (secondWayOnOff != null) {
				if (secondWayOnOff) {
					toggleLightControl.setToggleOn();
					txtLightControlSetting
							.setText(R.string.rgb_on_off_state_on);
				} else {
					toggleLightControl.setToggleOff();
					txtLightControlSetting
							.setText(R.string.rgb_on_off_state_off);
				}
			} else {
				toggleLightControl.setToggleOff();
				txtLightControlSetting
						.setText(R.string.devicecommon_not_settings);
			}
			if (cwl2 != null && cwl2 >= 0 && cwl2 < colors.length) {
				colorPickerPalette.drawPalette(colors, colors[cwl2]);
				mOpacityBar.setColor(colors[cwl2]);
			} else {
				colorPickerPalette.drawPalette(colors, 0);
				mOpacityBar.setColor(0xFF000000);
			}
			if (lel2 != null && lel2 >= 0 && lel2 <= 100) {
				mOpacityBar.setOpacity(lel2 * 255 / 100);
			} else {
				mOpacityBar.setOpacity(0);
			}
			break;
		case R.id.rdo_third_way_light_control:
			txtLightControl.setText(R.string.tittle_third_way_light_control);
			if (thirdWayOnOff != null) {
				if (thirdWayOnOff) {
					toggleLightControl.setToggleOn();
					txtLightControlSetting
							.setText(R.string.rgb_on_off_state_on);
				} else {
					toggleLightControl.setToggleOff();
					txtLightControlSetting
							.setText(R.string.rgb_on_off_state_off);
				}
			} else {
				toggleLightControl.setToggleOff();
				txtLightControlSetting
						.setText(R.string.devicecommon_not_settings);
			}
			if (cwl3 != null && cwl3 >= 0 && cwl3 < colors.length) {
				colorPickerPalette.drawPalette(colors, colors[cwl3]);
				mOpacityBar.setColor(colors[cwl3]);
			} else {
				colorPickerPalette.drawPalette(colors, 0);
				mOpacityBar.setColor(0xFF000000);
			}
			if (lel3 != null && lel3 >= 0 && lel3 <= 100) {
				mOpacityBar.setOpacity(lel3 * 255 / 100);
			} else {
				mOpacityBar.setOpacity(0);
			}
			break;
		case R.id.rdo_fourth_way_light_control:
			txtLightControl.setText(R.string.tittle_fourth_way_light_control);
			if (fourthWayOnOff != null) {
				if (fourthWayOnOff) {
					toggleLightControl.setToggleOn();
					txtLightControlSetting
							.setText(R.string.rgb_on_off_state_on);
				} else {
					toggleLightControl.setToggleOff();
					txtLightControlSetting
							.setText(R.string.rgb_on_off_state_off);
				}
			} else {
				toggleLightControl.setToggleOff();
				txtLightControlSetting
						.setText(R.string.devicecommon_not_settings);
			}
			if (cwl4 != null && cwl4 >= 0 && cwl4 < colors.length) {
				colorPickerPalette.drawPalette(colors, colors[cwl4]);
				mOpacityBar.setColor(colors[cwl4]);
			} else {
				colorPickerPalette.drawPalette(colors, 0);
				mOpacityBar.setColor(0xFF000000);
			}
			if (lel4 != null && lel4 >= 0 && lel4 <= 100) {
				mOpacityBar.setOpacity(lel4 * 255 / 100);
			} else {
				mOpacityBar.setOpacity(0);
			}
			break;
		}
	}

	/**
	 * Stores the palette index of the chosen colour for the checked way. The bar colour and
	 * palette highlight change even if the colour is not found, in which case no index is stored.
	 */
	@Override
	public void onColorSelected(int color) {
		BaseApplication.getLogger().e("color:" + Integer.toHexString(color));
		txtAddTimeDelay.setVisibility(View.VISIBLE);
		mOpacityBar.setColor(color);
		colorPickerPalette.drawPalette(colors, color);
		// Linear search maps the colour value back to its index; the break stops at the first
		// match, so the first of any duplicate entries wins.
		for (int i = 0; i < colors.length; i++) {
			if (color == colors[i]) {
				switch (rgpFourWayLightControl.getCheckedRadioButtonId()) {
				case R.id.rdo_first_way_light_control:
					cwl1 = i;
					break;
				case R.id.rdo_second_way_light_control:
					cwl2 = i;
					break;
				case R.id.rdo_third_way_light_control:
					cwl3 = i;
					break;
				case R.id.rdo_fourth_way_light_control:
					cwl4 = i;
					break;
				}
				break;
			}
		}
		if (countDown != 0) {
			setTimeDelayMessage();
		}
	}

	/**
	 * Converts the bar's 0 to 255 alpha into a 0 to 100 percent for the checked way.
	 */
	@Override
	public void onOpacitySelected(int alpha) {
		// Integer division truncates: alpha 128 gives 12800/255 = 50, and converting back gives
		// 127, so a round trip can shift by one step.
		int opacity = alpha * 100 / 255;
		BaseApplication.getLogger().e("opacityBar:" + opacity);
		txtAddTimeDelay.setVisibility(View.VISIBLE);
		switch (rgpFourWayLightControl.getCheckedRadioButtonId()) {
		case R.id.rdo_first_way_light_control:
			lel1 = opacity;
			break;
		case R.id.rdo_second_way_light_control:
			lel2 = opacity;
			break;
		case R.id.rdo_third_way_light_control:
			lel3 = opacity;
			break;
		case R.id.rdo_fourth_way_light_control:
			lel4 = opacity;
			break;
		}
		if (countDown != 0) {
			setTimeDelayMessage();
		}
	}

	/**
	 * Handles the delay picker, the brightness min/max shortcuts and the confirm button.
	 */
	@Override
	public void onClick(View v) {
		// When judgeClick returns false, the click is only logged and dropped.
		if (!UsefullUtill.judgeClick(R.layout.activity_link_four_light_control_exec, 100L)) {
			BaseApplication.getLogger().e("点击过快！");
			return;
		}
		switch (v.getId()) {
		case R.id.txt_link_exec_add_time_delay:
			showSetTimeDelay();
			break;
		case R.id.img_brightness_max:
			// 最大亮度
			onOpacitySelected(255);
			mOpacityBar.setOpacity(255);
			break;
		case R.id.img_brightness_min:
			// 最小亮度
			onOpacitySelected(0);
			mOpacityBar.setOpacity(0);
			break;
		// Confirm requires a sub-device and at least one set value, and otherwise shows a toast
		// and stays on the screen.
		case R.id.title_tv_Right:
			if (subDevice == null) {
				Toast.makeText(this, R.string.sync_data_error,
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (firstWayOnOff == null && secondWayOnOff == null
					&& thirdWayOnOff == null && fourthWayOnOff == null
					&& cwl1 == null && cwl2 == null && cwl3 == null
					&& cwl4 == null && lel1 == null && lel2 == null
					&& lel3 == null && lel4 == null) {
				Toast.makeText(this, R.string.toast_do_not_set_operation,
						Toast.LENGTH_SHORT).show();
				return;
			}
			// Built the same way as the preview in setTimeDelayMessage: type 0, the sub-device
			// index, and three four-entry lists with -1 for each unset slot.
			ExecBean execBean = new ExecBean();
			execBean.setType(0);
			execBean.setDeviceId(subDevice.getIndex());

			SEBean seBean = new SEBean();
			List<Integer> oflList = new ArrayList<Integer>();
			List<Integer> cwlList = new ArrayList<Integer>();
			List<Integer> lelList = new ArrayList<Integer>();

			seBean.setOFL(oflList);
			seBean.setCWL(cwlList);
			seBean.setLEL(lelList);
			execBean.setSE(seBean);

			if (firstWayOnOff != null) {
				seBean.getOFL().add(firstWayOnOff ? 1 : 0);
			} else {
				seBean.getOFL().add(-1);
			}
			if (secondWayOnOff != null) {
				seBean.getOFL().add(secondWayOnOff ? 1 : 0);
			} else {
				seBean.getOFL().add(-1);
			}
			if (thirdWayOnOff != null) {
				seBean.getOFL().add(thirdWayOnOff ? 1 : 0);
			} else {
				seBean.getOFL().add(-1);
			}
			if (fourthWayOnOff != null) {
				seBean.getOFL().add(fourthWayOnOff ? 1 : 0);
			} else {
				seBean.getOFL().add(-1);
			}

			if (cwl1 != null && cwl1 >= 0 && cwl1 < colors.length) {
				seBean.getCWL().add(cwl1);
			} else {
				seBean.getCWL().add(-1);
			}
			if (cwl2 != null && cwl2 >= 0 && cwl2 < colors.length) {
				seBean.getCWL().add(cwl2);
			} else {
				seBean.getCWL().add(-1);
			}
			if (cwl3 != null && cwl3 >= 0 && cwl3 < colors.length) {
				seBean.getCWL().add(cwl3);
			} else {
				seBean.getCWL().add(-1);
			}
			if (cwl4 != null && cwl4 >= 0 && cwl4 < colors.length) {
				seBean.getCWL().add(cwl4);
			} else {
				seBean.getCWL().add(-1);
			}

			if (lel1 != null && lel1 >= 0 && lel1 <= 100) {
				seBean.getLEL().add(lel1);
			} else {
				seBean.getLEL().add(-1);
			}
			if (lel2 != null && lel2 >= 0 && lel2 <= 100) {
				seBean.getLEL().add(lel2);
			} else {
				seBean.getLEL().add(-1);
			}
			if (lel3 != null && lel3 >= 0 && lel3 <= 100) {
				seBean.getLEL().add(lel3);
			} else {
				seBean.getLEL().add(-1);
			}
			if (lel4 != null && lel4 >= 0 && lel4 <= 100) {
				seBean.getLEL().add(lel4);
			} else {
				seBean.getLEL().add(-1);
			}

			// With no delay the bean's delay is not set, so it keeps whatever default ExecBean
			// gives it.
			if (countDown != 0) {
				execBean.setDelay(countDown);
			}
			
			BaseApplication.getLogger().e("jsonStr:"+UsefullUtill.getJSONStr(execBean));

			Intent intent = new Intent();
			// The caller receives the action under the same "execBean" key that this screen reads
			// on entry, so the result can be passed straight back in for editing.
			intent.putExtra("execBean", UsefullUtill.getJSONStr(execBean));
			setResult(RESULT_OK, intent);
			finish();
			break;
		}
	}

	/**
	 * what value of the only message mHandler handles; it is queued once from onCreate.
	 */
	private static final int MSG_INIT_DATA = 10000;

	/**
	 * Gives pressed feedback by halving the view's alpha on down and restoring it on up or cancel.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			v.setAlpha(0.5f);
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			v.setAlpha(1f);
			break;
		}
		}
		// Returning false leaves the event unconsumed so the click listener still fires.
		return false;
	}

}

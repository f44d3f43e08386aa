/*
 * Lets the user choose what a curtain controller sub-device does in a linkage: open or close from
 * a list, or a position from 0 to 100 on a seek bar, with an optional delay. onCreate wires the
 * views and posts MSG_INIT_DATA. The handler reads the intent extras, looks up the sub-device and
 * calls initDeviceExec, which builds the list and restores any earlier choice. The list selection
 * (execAdapter), the seek-bar position (limit) and the delay (countDown) are shared by every
 * handler. On confirm, onClick turns them into an ExecBean and returns it as JSON under
 * "execBean".
 */
package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.TimePickerView;
import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.Link;
import com.calrezo.baselibrary.mode.SEBean;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ExecBean;
import com.calrezo.baselibrary.utils.ExecBeanUtil;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.adapter.ExecAdapter;
import com.calrezo.smarthome.modle.DeviceCondition;
import com.calrezo.widget.view.DeviceActionDecoration;
import com.calrezo.utils.UsefullUtill;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LinkCurtainControllerExecActivity extends BaseActivity
		implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {
	private static final int MSG_INIT_DATA = 10000;
	private TextView txtTitleRight;
	private SwipeMenuRecyclerView recyclerDeviceExec;
	private XlinkDevice device;
	private SubDevice subDevice;
	private ExecAdapter execAdapter;
	private ExecBean execBean;
	private Link link;
	/**
	 * Seek-bar position chosen as the action, 0 to 100; null when the action comes from the list
	 * instead.
	 */
	private Integer limit;
	private SeekBar seekBar;
	private TextView txtAddTimeDelay;
	private TextView txtTimeDelay;
	/**
	 * Delay in seconds before the action runs; 0 means no delay and hides the delay text.
	 */
	private int countDown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_link_curtain_controller_exec);
		txtTitleRight = findViewById(R.id.title_tv_Right);
		recyclerDeviceExec = findViewById(R.id.recycler_device_exec);
		seekBar = findViewById(R.id.seekBar_brightness);
		txtAddTimeDelay = findViewById(R.id.txt_link_exec_add_time_delay);
		txtTimeDelay = findViewById(R.id.txt_link_exec_time_delay);
		txtTitleRight.setOnClickListener(this);
		txtAddTimeDelay.setOnClickListener(this);
		seekBar.setOnSeekBarChangeListener(this);
		txtTitleRight.setOnTouchListener(this);
		txtAddTimeDelay.setOnTouchListener(this);
		showHeadView(true);
		showReturnView(true);
		showTitleView(true);
		txtTitleRight.setVisibility(View.VISIBLE);
		txtTitleRight.setText(R.string.confirm);
		txtTitleRight.setTextColor(getResources().getColor(R.color.btn_regist_color));
		setTitle(getString(R.string.device_name_curtain_controller));
		setReturnImage(R.drawable.personal_back);
		seekBar.setMax(100);
		// Posting to the handler runs the extras parsing after onCreate returns, on the thread the
		// handler is bound to, once all views are found.
		mHandler.sendEmptyMessage(MSG_INIT_DATA);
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


	@Override
	public void onClick(View v) {
		// Clicks that judgeClick rejects are logged and dropped.
		if (!UsefullUtill.judgeClick(R.layout.activity_link_curtain_controller_exec, 100)) {
			BaseApplication.getLogger().e("点击过快！");
			return;
		}
		switch (v.getId()) {
			case R.id.title_tv_Right:
				BaseApplication.getLogger().e("点击提交！");
				// subDevice stays null when the extras did not name a sub-device. Without it there
				// is no device index to put in the bean.
				if (subDevice == null) {
					Toast.makeText(this, R.string.sync_data_error, Toast.LENGTH_SHORT).show();
					return;
				}
				// Confirm needs either a list selection or a seek-bar position.
				if (TextUtils.isEmpty(execAdapter.getSelectedExec()) && limit == null) {
					Toast.makeText(this, R.string.toast_do_not_set_operation, Toast.LENGTH_SHORT).show();
					return;
				}
				ExecBean bean = new ExecBean();
				bean.setType(0);
				bean.setDeviceId(subDevice.getIndex());
				bean.setSE(new SEBean());
				// A list selection wins over limit. Open maps to 1, close to 0, pause to 2, change
				// direction to 3 and clear to 4. Only open and close are added to the list in
				// initDeviceExec.
				if (!TextUtils.isEmpty(execAdapter.getSelectedExec())) {
					String status = execAdapter.getSelectedExec();
					if (status.equals(getString(R.string.curtain_controller_exec_status_open))) {
						bean.getSE().setOnoff(1);
					} else if (status.equals(getString(R.string.curtain_controller_exec_status_close))) {
						bean.getSE().setOnoff(0);
					} else if (status.equals(getString(R.string.curtain_controller_exec_status_pause))) {
						bean.getSE().setOnoff(2);
					} else if (status.equals(getString(R.string.curtain_controller_exec_status_change_direction))) {
						bean.getSE().setOnoff(3);
					} else if (status.equals(getString(R.string.curtain_controller_exec_status_clear))) {
						bean.getSE().setOnoff(4);
					}
				} else if (limit != null) {
					bean.getSE().setMA(limit);
				}
				// The delay is only written when non-zero, so an unset delay leaves the bean's
				// default.
				if (countDown != 0) {
					bean.setDelay(countDown);
				}
				BaseApplication.getLogger().e("jsonStr:" + UsefullUtill.getJSONStr(bean));
				Intent intent = new Intent();
				// The key matches the one read at start-up, so a caller can pass this result back
				// in to edit it.
				intent.putExtra("execBean", UsefullUtill.getJSONStr(bean));
				setResult(RESULT_OK, intent);
				finish();
				break;
			// List item click; its tag holds the item's label text.
			case R.id.txt_device_exec:
				if (v.getTag() != null) {
					String status = v.getTag().toString();
					BaseApplication.getLogger().e("选中了：" + status);
					execAdapter.setSelectedExec(status);
					// setProgress here is not a user press, so onProgressChanged leaves the
					// selection alone. The bar just mirrors open as 100 and close as 0.
					if (status.equals(getString(R.string.curtain_controller_exec_status_open))) {
						seekBar.setProgress(100);
					} else if (status.equals(getString(R.string.curtain_controller_exec_status_close))) {
						seekBar.setProgress(0);
					}
					// Clearing limit makes the list selection the only action that is submitted.
					limit = null;
					txtAddTimeDelay.setVisibility(View.VISIBLE);
					if (countDown != 0) {
						txtTimeDelay.setVisibility(View.VISIBLE);
						setTimeDelayMessage();
					}
				}
				break;
			case R.id.txt_link_exec_add_time_delay:
				showSetTimeDelay();
				break;
		}
	}

	/**
	 * No-argument Handler, bound to the looper of the thread that creates the activity.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_INIT_DATA) {
				Bundle extras = getIntent().getExtras();
				if (extras != null) {
					String linkStr = extras.getString("link");
					// The previously chosen action, if any, is restored by initDeviceExec.
					execBean = UsefullUtill.getModelFromJSONStr(extras.getString("execBean"), ExecBean.class);
					link = UsefullUtill.getModelFromJSONStr(linkStr, Link.class);
					// 是否为设备触发
					boolean isDevice = extras.getBoolean("isdevice", false);
					// subDevice is only resolved when both isdevice and is-sub are true and both
					// MACs are non-empty. Otherwise execAdapter is never created and the title
					// stays generic.
					if (isDevice) {
						String deviceMac = extras.getString("device-mac", "");
						if (!TextUtils.isEmpty(deviceMac))
							device = DeviceManage.getInstance().getDevice(deviceMac);
						// 是否为子设备
						boolean isSub = extras.getBoolean("is-sub", false);
						if (isSub) {
							String subMac = extras.getString("zigbee-mac", "");
							if (!TextUtils.isEmpty(deviceMac) && !TextUtils.isEmpty(subMac)) {
								subDevice = SubDeviceManage.getInstance().getDevice(deviceMac, subMac);
							}
						}
					}
					if (subDevice != null) {
						setTitle(subDevice.getDeviceName());
						initDeviceExec();
					}
				}
			}
		}
	};

	/**
	 * Builds the open/close list, preselects the earlier action and shows any earlier delay.
	 */
	private void initDeviceExec() {
		List<DeviceCondition> conditions = new ArrayList<>();

		ExecBean lastBean = execBean;
		String preSelect = "";
		// An onoff of 1 or 0 restores a list selection. Any other onoff restores the MA position
		// instead, but only if it lies in 0 to 100. For example, MA 40 sets limit to 40 and the
		// bar to 40.
		if (lastBean != null && lastBean.getSE() != null) {
			int onoff = lastBean.getSE().getOnoff();
			if (onoff == 1) {
				preSelect = getString(R.string.curtain_controller_exec_status_open);
				txtAddTimeDelay.setVisibility(View.VISIBLE);
				seekBar.setProgress(100);
			} else if (onoff == 0) {
				preSelect = getString(R.string.curtain_controller_exec_status_close);
				txtAddTimeDelay.setVisibility(View.VISIBLE);
				seekBar.setProgress(0);
			} else {
				int ma = lastBean.getSE().getMA();
				if (ma >= 0 && ma <= 100) {
					limit = ma;
					txtAddTimeDelay.setVisibility(View.VISIBLE);
					seekBar.setProgress(ma);
				}
			}
			// Integer.MAX_VALUE from getDelay is treated as no delay and leaves countDown at 0.
			if (lastBean.getDelay() != Integer.MAX_VALUE) {
				countDown = lastBean.getDelay();
			}
		}
		conditions.add(new DeviceCondition(0, getString(R.string.curtain_controller_exec_status_open)));
		conditions.add(new DeviceCondition(0, getString(R.string.curtain_controller_exec_status_close)));
		// Empty list, so no item is disabled.
		ArrayList<String> disables = new ArrayList<>();
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		execAdapter = new ExecAdapter(this, conditions, this);
		execAdapter.setDisableds(disables);
		execAdapter.setSelectedExec(preSelect);
		recyclerDeviceExec.addItemDecoration(new DeviceActionDecoration());
		recyclerDeviceExec.setAdapter(execAdapter);
		recyclerDeviceExec.setLayoutManager(layoutManager);
		if (countDown != 0) {
			txtTimeDelay.setVisibility(View.VISIBLE);
			setTimeDelayMessage();
		}
	}

	/**
	 * Renders countDown plus a text form of the current action into txtTimeDelay. For example,
	 * 3725 s gives hour 1, minite 2 and second 5. With hours 0, 125 s gives "2 <minute> 5
	 * <second>", and 5 s gives only the seconds part.
	 */
	private void setTimeDelayMessage() {
		int seconds = countDown;
		int hour = seconds / 3600;
		int minite = (seconds % 3600) / 60;
		int second = seconds % 60;
		String time = second + " " + getString(R.string.second);
		if (hour == 0) {
			if (minite != 0)
				time = minite + " " + getString(R.string.picker_minite) + " " + time;
		} else {
			time = hour + " " + getString(R.string.hour) + minite + " " + getString(R.string.picker_minite) + " " + time;
		}
		String delay = String.format(getString(R.string.scene_mana_time_delay_action), time);
		// Returns before setText when there is no device or no action, so the label keeps its
		// earlier text.
		if (subDevice == null) return;
		if (TextUtils.isEmpty(execAdapter.getSelectedExec()) && limit == null) return;
		ExecBean bean = new ExecBean();
		bean.setType(0);
		bean.setDeviceId(subDevice.getIndex());
		bean.setSE(new SEBean());
		// Unlike onClick, limit is applied first and onoff afterwards, so both fields are set if
		// both are present.
		if (limit != null) {
			bean.getSE().setMA(limit);
		}
		if (!TextUtils.isEmpty(execAdapter.getSelectedExec())) {
			String status = execAdapter.getSelectedExec();
			if (status.equals(getString(R.string.curtain_controller_exec_status_open))) {
				bean.getSE().setOnoff(1);
			} else if (status.equals(getString(R.string.curtain_controller_exec_status_close))) {
				bean.getSE().setOnoff(0);
			} else if (status.equals(getString(R.string.curtain_controller_exec_status_pause))) {
				bean.getSE().setOnoff(2);
			} else if (status.equals(getString(R.string.curtain_controller_exec_status_change_direction))) {
				bean.getSE().setOnoff(3);
			} else if (status.equals(getString(R.string.curtain_controller_exec_status_clear))) {
				bean.getSE().setOnoff(4);
			}
		}
		// The action description from ExecBeanUtil follows the delay text after a tab.
		delay = delay + "\t" + ExecBeanUtil.execToString(bean, device);
		txtTimeDelay.setText(delay);
	}

	private void showSetTimeDelay() {
		Calendar selectedDate = Calendar.getInstance();
		// All fields are zeroed so the picker opens at 0.
		selectedDate.set(0, 0, 0, 0, 0, 0);

		TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				try {
					BaseApplication.getLogger().e("h:" + date.getHours() + "\tm:" + date.getMinutes() + "\ts:" + date.getSeconds());
					// This string is only logged. The shown text is rebuilt by setTimeDelayMessage
					// from countDown.
					String delay = getString(R.string.scene_mana_time_delay_action).replace("0", "" + date.getSeconds());
					if (date.getHours() == 0) {
						if (date.getMinutes() != 0) {
							delay = date.getMinutes() + " " + getString(R.string.picker_minite) + delay;
						}
					} else {
						delay = date.getHours() + getString(R.string.hour) + date.getMinutes() + " " + getString(R.string.picker_minite) + delay;
					}
					BaseApplication.getLogger().e(delay);
					txtTimeDelay.setVisibility(View.VISIBLE);
					// Converts the picked time to seconds; for example, 2 min 5 s gives 5 + 120 =
					// 125.
					countDown = date.getSeconds() + date.getMinutes() * 60 + date.getHours() * 60 * 60;
					setTimeDelayMessage();
				} catch (Exception e) {
					BaseApplication.getLogger().e(e.getMessage());
				}
			}
		}).setType(new boolean[]{false, false, false, false, true, true})
				.setDate(selectedDate)
				.isCyclic(true)
				.setTextColorCenter(getResources().getColor(R.color.ml_blue))
				.setCancelColor(getResources().getColor(R.color.btn_regist_color))
				.setSubmitColor(getResources().getColor(R.color.btn_regist_color))
				.build();
		// The delay is stored and shown only when a time is confirmed in onTimeSelect.
		pvTime.show();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
		BaseApplication.getLogger().e("i:" + i + "\tb:" + b);
		BaseApplication.getLogger().e("progress:" + seekBar.getProgress());
		// isPressed is true only while the user drags, so setProgress calls made by code do not
		// overwrite the list selection. A drag makes the position the action and clears the
		// selection.
		if (seekBar.isPressed()) {
			limit = seekBar.getProgress();
			txtAddTimeDelay.setVisibility(View.VISIBLE);
			// execAdapter is null when initDeviceExec never ran.
			if (execAdapter != null) {
				execAdapter.setSelectedExec("");
			}
			if (countDown != 0) {
				txtTimeDelay.setVisibility(View.VISIBLE);
				setTimeDelayMessage();
			}
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	/**
	 * Dims the confirm and add-delay buttons to half alpha while pressed and restores them on up
	 * or cancel. Returning false lets the click still reach onClick.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float alpa = 1.0f;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				alpa = 0.5f;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				alpa = 1.0f;
				break;
			default:
				return false;
		}
		v.setAlpha(alpa);
		return false;
	}
}

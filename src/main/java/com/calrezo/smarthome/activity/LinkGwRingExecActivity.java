/*
 * Lists the gateway's rings and lets the user pick one; each tap is sent to the gateway right away
 * through the inherited sendData. onCreate reads the preselected ring from the intent, then builds
 * the list in initDeviceRings, which must run after that read so the selection can be marked. On
 * confirm, a sub-device gets the ring as JSON while a progress HUD shows; otherwise
 * selectedRingNum goes back to the caller as a RESULT_OK extra.
 */
package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.mode.CalrezoSet;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.adapter.ExecAdapter;
import com.calrezo.smarthome.modle.DeviceCondition;
import com.calrezo.widget.view.DeviceActionDecoration;
import com.calrezo.utils.UsefullUtill;
import com.jaeger.library.StatusBarUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LinkGwRingExecActivity extends GwBaseActivity {

	private TextView txtTitleRight;

	private SwipeMenuRecyclerView recyclerRings;

	private ExecAdapter execAdapter;

	private ImageView imgBack;
	private TextView txtTitle;

	private int selectedRingNum;

	/**
	 * Builds one row per ring, numbered from 1 and labelled with the ring string plus its number.
	 * The count is 5 when there is no device and the device's ring number otherwise. Labels double
	 * as selection keys, so the preselected ring is matched by rebuilding its label.
	 */
	private void initDeviceRings(){

		List<DeviceCondition> list = new ArrayList<>();

		int ringNum = 5;

		if(device != null){
			ringNum = device.getRingNumber();
		}


		for (int i = 1;i <= ringNum;i++){
			list.add(new DeviceCondition(R.drawable.icon_gw_ring, getString(R.string.txt_link_ring) + i));
		}


		LinearLayoutManager manager = new LinearLayoutManager(this);

		execAdapter = new ExecAdapter(this, list, this);

		execAdapter.setDisableds(new ArrayList<String>());



		if(selectedRingNum > 0){
			execAdapter.setSelectedExec(getString(R.string.txt_link_ring) + selectedRingNum);
		}

		recyclerRings.addItemDecoration(new DeviceActionDecoration());

		recyclerRings.setAdapter(execAdapter);
		recyclerRings.setLayoutManager(manager);
	}

	@Override
	public void onClickListener(View v) {
		if (!UsefullUtill.judgeClick(R.layout.activity_link_gateway_exec, 100)) {
			BaseApplication.getLogger().e("点击过快！");
			return;
		}
		switch (v.getId()) {
			case R.id.title_bar_return:
				finish();
				break;
			case R.id.txt_device_exec:
				// Row taps carry their label in the view tag, and a tap without a tag is ignored.
				if(v.getTag() == null ) return;
				String tag = v.getTag().toString();

				BaseApplication.getLogger().e("选中了：" + tag);

				String cmd;
				// Tapping the selected row deselects it, sets the ring to 0 and sends a mute
				// command. Any other row has its number parsed back from the label (the ring
				// string plus 3 gives 3) and is sent as the basic ring setting.
				if(tag.equals(execAdapter.getSelectedExec())){
					execAdapter.setSelectedExec("");
					selectedRingNum = 0;
					cmd = CalrezoCom.setMute(SmartPlug.mgetSN(),1,true);
				}else{
					selectedRingNum = UsefullUtill.stringToInt(tag.replace(getString(R.string.txt_link_ring),""));
					execAdapter.setSelectedExec(tag);
					CalrezoSet.PLBean.GwBasicOID gwBasicOID = new CalrezoSet.PLBean.GwBasicOID();
					gwBasicOID.setRingNumber(selectedRingNum);
					cmd = CalrezoCom.setBasic(SmartPlug.mgetSN(),1,gwBasicOID);
				}
				BaseApplication.getLogger().json(cmd);
				sendData(cmd);
				break;
			case R.id.title_tv_Right:
				// A virtual sub-device just closes. A real one gets the ring under key "BL", cmdSn
				// records the serial that was sent, and the screen stays open with a progress HUD
				// instead of finishing.
				if(isSub){
					if(isVirtualDevice){
						finish();
						return;
					}
					try{
						JSONObject jsonObject = new JSONObject();

						jsonObject.put("BL",selectedRingNum);

						int sn = SmartPlug.mgetSN();
						String jsonCmd = CalrezoCom.setSubData(sn, 1, subDevice.getDeviceType(), subDevice.getIndex() + "", jsonObject.toString());
						BaseApplication.getLogger().e("jsonCmd:" + jsonCmd);
						cmdSn = sn +"";
						sendData(jsonCmd);
						showHUDProgress();
						return;
					}catch (Exception e){
						BaseApplication.getLogger().e(e);
						return;
					}
				}else {
						// The picked ring goes back under the same key LinkGatewayExecActivity
						// reads, with 0 meaning no ring.
						Intent retIntent = new Intent();
						retIntent.putExtra("selectedRingNum", this.selectedRingNum);
						setResult(RESULT_OK, retIntent);
				}
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_link_gw_ring_exec);
		StatusBarUtil.setTranslucent(this, 50);

		txtTitleRight = (TextView) findViewById(R.id.title_tv_Right);

		imgBack = (ImageView) findViewById(R.id.title_bar_return);
		txtTitle = (TextView) findViewById(R.id.title_bar_title);

		recyclerRings = findViewById(R.id.recycler_rings);

		txtTitleRight.setOnClickListener(this);
		imgBack.setOnClickListener(this);

		txtTitleRight.setVisibility(View.VISIBLE);
		txtTitleRight.setText(R.string.confirm);


		final int textColorRes = getResources().getColor(R.color.btn_regist_color);
		txtTitleRight.setTextColor(textColorRes);


		// Read before initDeviceRings so the matching row can be preselected.
		selectedRingNum = getIntent().getIntExtra("selectedRingNum",0);

		// When there is neither a device nor a sub-device, initDeviceRings never runs and the list
		// stays empty.
		if(device != null && !isSub){
			txtTitle.setText(device.getDeviceName());
			initDeviceRings();
		}

		if(isSub){
			txtTitle.setText(subDevice.getDeviceName());
			initDeviceRings();
		}

	}

	@Override
	public void deviceData(String sn) {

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

/*
 * Lets the user pick one scene icon from a fixed set shown in a three-column grid and returns it
 * to the caller. onCreate inflates the layout and sets up the title bar. Each onResume posts a
 * message whose handler decides the preselected icon and calls initData, which rebuilds the
 * adapter. The confirm button in the title bar reads the adapter's selection. If there is one, the
 * screen ends with RESULT_OK and the icon under the "selectedSceneIcon" extra, the same key read
 * from the starting intent.
 */
package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.mode.SceneIcon;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.adapter.SceneIconAdapter;
import com.calrezo.widget.view.DeviceActionDecoration;
import com.calrezo.utils.UsefullUtill;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SceneIconChooseActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Message code sent from onResume and matched in mHandler.
	 */
	private static final int MSG_INIT_ICON_DATA = 10000;
	
	private TextView txtTitleRight;
	private SwipeMenuRecyclerView recyclerSceneIcons;
	private View contentView;
	/**
	 * Carries the chosen icon between the adapter instances that each initData pass creates.
	 */
	private SceneIcon selectedSceneIcon;
	private SceneIconAdapter sceneIconAdapter;
	
	/**
	 * Created on the main thread, so its messages are handled on the main thread after onResume
	 * has returned.
	 */
	private Handler mHandler = new Handler() {
		
		//操作处理
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				//初始化图标数据
				case MSG_INIT_ICON_DATA:
					// On later passes the adapter's current pick is kept. On the first pass the
					// preselection comes from the launching intent when that extra is present.
					if (null != sceneIconAdapter) {
						selectedSceneIcon = sceneIconAdapter.getSelectedSceneIcon();
					} else if (getIntent().hasExtra("selectedSceneIcon")) {
						selectedSceneIcon = (SceneIcon) getIntent().getSerializableExtra("selectedSceneIcon");
					}
					
					// initData replaces the adapter, so the selection must be read from the old
					// adapter first or the pick would be lost on resume.
					initData();
					break;

			default:
				break;
			}
		};
	};
	
	/**
	 * 页面析构
	 * */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	
	
	/**
	 * 页面入口
	 * */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_scene_icon_choose);
		
		//初始化视图
		initView();
	}



	/**
	 * 页面resume
	 * */
	@Override
	protected void onResume() {
		super.onResume();
		// Posted rather than called directly, so the grid is rebuilt every time the screen returns
		// to the foreground, once the current lifecycle call finishes.
		mHandler.sendEmptyMessage(MSG_INIT_ICON_DATA);
	}
	
	
	/**
	 * 页面pause
	 * */
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	
	/**
	 * 初始化视图
	 * */
	private void initView() {
		txtTitleRight = (TextView) findViewById(R.id.title_tv_Right);
		recyclerSceneIcons = (SwipeMenuRecyclerView) findViewById(R.id.recycler_scene_icons);
		contentView = findViewById(R.id.ll_scene_icon_choose);
		
		// The activity itself is the listener, and onClick dispatches by view id.
		txtTitleRight.setOnClickListener(this);
		
		//设置title
		txtTitleRight.setVisibility(View.VISIBLE);
		txtTitleRight.setText(R.string.confirm);
		txtTitleRight.setTextColor(getResources().getColor(R.color.btn_regist_color));
		
		//设置背景
		contentView.setBackgroundResource(R.drawable.main_room);
		
		showHeadView(true);
		showReturnView(true);
		showTitleView(true);
		
		setTitle(getString(R.string.title_choose_scene_icon));
		setReturnImage(R.drawable.personal_back);
	}
	
	@Override
	public void onClick(View v) {
		//过滤快速点击
		if(!UsefullUtill.judgeClick(R.layout.activity_scene_icon_choose, 100L)){
			BaseApplication.getLogger().e("点击过快！");
			return;
		}
		
		switch (v.getId()) {
			//点击提交
			case R.id.title_tv_Right:
				BaseApplication.getLogger().e("点击提交！");
				
				// Reads the live selection from the adapter so the field matches what is
				// highlighted.
				selectedSceneIcon = sceneIconAdapter.getSelectedSceneIcon();
				
				// With nothing selected the screen stays open and only a toast is shown.
				if (null == selectedSceneIcon) {
					Toast.makeText(this, R.string.toast_choose_scene_icon, Toast.LENGTH_SHORT).show();
				} else {
					//返回数据
					Intent intent = new Intent();
					// SceneIcon is stored as a Serializable, matching how the handler reads it
					// back from the starting intent.
					intent.putExtra("selectedSceneIcon", selectedSceneIcon);
					setResult(RESULT_OK, intent);
					finish();
				}
				
				break;
			default:
				break;
		}
	}
	
	
	/**
	 * 初始化数据
	 * */
	private void initData() {
		// The list is rebuilt on every call, and the order of these twelve adds is the grid order,
		// filled row by row at three per row, giving four rows.
		List<SceneIcon> mDatas = new ArrayList<SceneIcon>();
		
		mDatas.add(SceneIcon.coffee);
		mDatas.add(SceneIcon.game);
		mDatas.add(SceneIcon.home);
		mDatas.add(SceneIcon.home_arming);
		mDatas.add(SceneIcon.home_disarmed);
		mDatas.add(SceneIcon.home_eat);
		mDatas.add(SceneIcon.home_getup);
		mDatas.add(SceneIcon.home_outarm);
		mDatas.add(SceneIcon.light_close);
		mDatas.add(SceneIcon.light_open);
		mDatas.add(SceneIcon.movie);
		mDatas.add(SceneIcon.sleep);
		
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
		sceneIconAdapter = new SceneIconAdapter(this, mDatas);
		
		// Restores the pick carried over from the previous adapter or from the starting intent.
		if(null != selectedSceneIcon){
			sceneIconAdapter.setSelectedSceneIcon(selectedSceneIcon);
		}
		
        // initData runs on every resume, so the divider is added only when none exists; otherwise
        // each resume would stack another decoration.
        if (recyclerSceneIcons.getItemDecorationCount() == 0) {
            recyclerSceneIcons.addItemDecoration(new DeviceActionDecoration(R.drawable.scene_icon_divider));
        }
        // Setting the new adapter replaces the old one, and the grid is drawn from the fresh list.
        recyclerSceneIcons.setAdapter(sceneIconAdapter);
        recyclerSceneIcons.setLayoutManager(gridLayoutManager);
	}
}

/*
 * Shows a static natural-gas safety tips page: onCreate loads the layout, initView sets the title,
 * makes the return button finish the screen and hides the more button, and the status bar is made
 * translucent with light mode.
 */
package com.calrezo.devicecommon;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.jaeger.library.StatusBarUtil;

/**
 * 
 * 气体术语说明
 *
 */
public class GasInstructionsActity extends GwBaseActivity{

	// 头布局控件
	private ImageView btnback;
	private ImageView btnok;
	private TextView title;

	private RelativeLayout setLayout;
	private RelativeLayout themetable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gas_instructions);
		initView();
		StatusBarUtil.setTranslucent(this,50);
		XlinkUtils.StatusBarLightMode(this);
	}

	private void initTheme() {
//		android版本4.4及以上才会生效

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}
	}

	@SuppressLint("InlinedApi")
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;

		} else {
			winParams.flags &= ~bits;

		}
		win.setAttributes(winParams);

	}

	private void initView() {
		btnback = (ImageView) findViewById(R.id.title_bar_return);
		btnok = (ImageView) findViewById(R.id.title_bar_more);
		title = (TextView) findViewById(R.id.title_bar_title);
		title.setText(getResources().getString(
				R.string.Natural_Gas_Safety_Tips));
		
		btnback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GasInstructionsActity.this.finish();
			}
		});
		
		btnok.setVisibility(View.GONE);
	}

	/**
	 * Clicks are wired directly in initView, so this required callback does nothing, and the page
	 * expects no device data.
	 */
	@Override
	public void onClickListener(View view) {
		
	}

	@Override
	public void deviceData(String data) {
		
	}


}

/*
 * Wraps an androidx DialogFragment whose layout, size, margin, gravity, dim, cancelability and
 * window animation are set through chained setters. Those values are applied to the dialog window
 * each time the fragment starts. Sizes are given in dp and turned into pixels with dp2px.
 */
package com.calrezo.widget.dialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class BaseDialogFragment extends DialogFragment {

	private int dialogLayout;

	private int mWidth = 0;
	private int mHeight = 0;
	private int mMargin = 0;
	private boolean mCancelAble = true;
	private int layoutGravity = Gravity.CENTER;
	private float dimAmount = 0.5f; //阴影度
	private  int mAnimStyle = 0;//动画效果

	/**
	 * Multiplies by display density and adds 0.5 so the int cast rounds to nearest for positive
	 * input; for example 3dp at density 1.5 gives 4.5 + 0.5 = 5px.
	 */
	public static int dp2px(Context context,float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}


	@SuppressWarnings("deprecation")
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	private void initParams() {
		Window mWindow = getDialog().getWindow();
		if (mWindow != null) {
			WindowManager.LayoutParams lp = mWindow.getAttributes();
			lp.gravity = layoutGravity;
			lp.dimAmount = dimAmount;
			// A width of 0 means full screen width minus the margin on each side: on a 1080px
			// screen at density 3 with a 16dp margin, 1080 - 48 * 2 = 984px; any other width is
			// read as dp, and a height of 0 becomes WRAP_CONTENT.
			lp.width = mWidth == 0 ? getScreenWidth(getContext()) - dp2px(getContext(), mMargin) * 2 : dp2px(getContext(), mWidth);
			lp.height = mHeight == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : dp2px(getContext(), mHeight);
			// A style of 0 leaves the window's own animations in place.
			if (mAnimStyle != 0) {
				mWindow.setWindowAnimations(mAnimStyle);
			}
			mWindow.setAttributes(lp);
		}
		setCancelable(mCancelAble);
	}

	public int getDialogLayout() {
		return dialogLayout;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The resource id must be set through setDialogLayout before the view is created, since
		// the field starts at 0.
		return inflater.inflate(getDialogLayout(), container);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Parameters are applied here, once the dialog exists, so setter calls made before show
		// take effect.
		initParams();
	}

	public BaseDialogFragment setDialogLayout(int dialogLayout) {
		this.dialogLayout = dialogLayout;
		return this;
	}

	public BaseDialogFragment setDimAmount(float mDimAmount) {
		this.dimAmount = mDimAmount;
		return this;
	}

	public BaseDialogFragment setLayoutGravity(int layoutGravity) {
		this.layoutGravity = layoutGravity;
		return this;
	}

	/**
	 * 设置窗口尺寸
	 *
	 * @param width
	 *            宽度
	 * @param height
	 *            高度
	 * @return
	 */
	public BaseDialogFragment setSize(int width, int height) {
		this.mWidth = width;
		this.mHeight = height;
		return this;
	}

	public BaseDialogFragment setmCancelAble(boolean mCancelAble) {
		this.mCancelAble = mCancelAble;
		return this;
	}

	public BaseDialogFragment setmMargin(int mMargin) {
		this.mMargin = mMargin;
		return this;
	}

		public void show(FragmentManager fm) {
			// Uses the current time in milliseconds, as text, as the fragment tag.
			show(fm, System.currentTimeMillis()+"");
		}

}
